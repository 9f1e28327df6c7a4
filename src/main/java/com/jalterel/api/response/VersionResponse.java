/*
 * Version answer whose data object holds a code, name, download address and description, filled by
 * Gson by field name.
 */
package com.jalterel.api.response;

public class VersionResponse extends BaseHttpResponse {

    VersionBean data;

    public VersionBean getData() {
        return data;
    }

    public static class VersionBean {
        /**
         * A primitive int, so a missing versionCode reads as 0 rather than null.
         */
        int versionCode;

        String versionName;

        String downloadUrl;

        String description;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
