package com.jalterel.api.response;

import java.util.List;

/**
 * List answer whose TopicBean entries carry a name and url; data and each field are null when
 * their key is missing.
 */
public class TopicListResponse extends BaseHttpResponse {

    List<TopicBean> data;

    public List<TopicBean> getData() {
        return data;
    }

    public static class TopicBean {
        String name;

        String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
