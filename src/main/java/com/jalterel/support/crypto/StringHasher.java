/*
 * Turns a text into its 32-character signature hash; a null text throws.
 */
package com.jalterel.support.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash the server checks request signatures with: MD5 of the UTF-8 bytes, lower-case hex.
 */
public class StringHasher {

    private StringHasher() {
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Example: the byte 0xAB, read as -85, gives (b >> 4) & 0xf = 10 and b & 0xf = 11,
                // so "a" then "b"; the masks undo sign extension. Sixteen digest bytes give 32
                // characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
