/*
 * Here data is a single object, not a list, so an answer whose data is an array fails with a
 * JsonParseException from Gson.
 */
package com.jalterel.api.response;

/**
 * The app-start configuration: notice text, exit image, contact text and an optional ad image.
 */
public class ProgramListResponse extends BaseHttpResponse {

    ProgramBean data;

    public ProgramBean getData() {
        return data;
    }

    public static class ProgramBean {
        String marqueeText;

        String exitImageUrl;

        String contactInfo;

        /**
         * Null when the answer leaves this key out; the other three strings behave the same way.
         */
        String adImageUrl;

        public String getMarqueeText() {
            return marqueeText;
        }

        public String getExitImageUrl() {
            return exitImageUrl;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public String getAdImageUrl() {
            return adImageUrl;
        }
    }
}
