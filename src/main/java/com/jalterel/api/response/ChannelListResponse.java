/*
 * Channel list answer: data holds ChannelBean entries, each filled by Gson from keys matching the
 * field names, so renaming a field changes the key it reads.
 */
package com.jalterel.api.response;

import java.io.Serializable;
import java.util.List;

public class ChannelListResponse extends BaseHttpResponse {

    /**
     * Null when the answer has no data key, and empty for an empty array.
     */
    List<ChannelBean> data;

    public List<ChannelBean> getData() {
        return data;
    }

    /**
     * Lets code other than Gson replace the list after parsing.
     */
    public void setData(List<ChannelBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a bean can travel whole through Java serialization; its two fields are
     * plain strings.
     */
    public static class ChannelBean implements Serializable {
        String channelCode;

        String channelName;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public static class ShowBean {
            /**
             * Filled by Gson from a showName key when a ShowBean is parsed.
             */
            String showName;

            public String getShowName() {
                return showName;
            }
        }
    }
}
