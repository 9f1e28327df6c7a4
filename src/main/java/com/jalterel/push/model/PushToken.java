/*
 * Mutable holder for one push token string, which is null until setToken is called.
 */
package com.jalterel.push.model;

public class PushToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
