/*
 * Gson fills code and message from the answer's keys of the same names; subclasses add a data
 * field.
 */
package com.jalterel.api.response;

import com.jalterel.support.rx.exception.SupportResult;

/**
 * The envelope of every server answer: a code, 0 on success, and a message.
 */
public class BaseHttpResponse {

    public static final int CODE_SUCCESS = 0;

    /**
     * Integer rather than int, so a missing code stays null and resolveSuccess can tell it apart
     * from 0.
     */
    Integer code;

    String message;

    /**
     * An answer that carries no code at all counts as the given default.
     */
    public boolean resolveSuccess(boolean defaultValue) {
        return code == null ? defaultValue : code == CODE_SUCCESS;
    }

    public SupportResult toSupportResult() {
        // A missing code or message prints as null, for example "null: ok".
        return new SupportResult(code + ": " + message);
    }
}
