/*
 * data is a bare string; an object there fails Gson parsing.
 */
package com.jalterel.api.response;

public class StringDataResponse extends BaseHttpResponse {

    String data;

    public String getData() {
        return data;
    }
}
