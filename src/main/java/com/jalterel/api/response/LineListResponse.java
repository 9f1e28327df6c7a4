/*
 * List answer whose LineBean entries have one field, lineUrl, read from the key of that name; data
 * is null when absent.
 */
package com.jalterel.api.response;

import java.util.List;

public class LineListResponse extends BaseHttpResponse {

    List<LineBean> data;

    public List<LineBean> getData() {
        return data;
    }

    public static class LineBean {
        String lineUrl;

        public String getLineUrl() {
            return lineUrl;
        }
    }
}
