/*
 * Serializable push payload with public fields type, url, packageName and text. Text has a getter
 * but no setter, so it is set only through the public field, and toString leaves it out.
 */
package com.jalterel.push.model;

import java.io.Serializable;

public class PushMessage implements Serializable {

    public String type;

    public String url;

    public String packageName;

    /**
     * PushMessageEvent.getText reads this value.
     */
    public String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
