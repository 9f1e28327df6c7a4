/*
 * Owns one PushToken made in the constructor. setToken changes that object's string, so a
 * PushToken obtained from getToken sees later updates.
 */
package com.jalterel.push;

import com.jalterel.push.model.PushToken;

public class PushHelper {

    private PushToken token;

    public PushHelper() {
        token = new PushToken();
    }

    public PushToken getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token.setToken(token);
    }
}
