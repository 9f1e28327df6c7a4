/*
 * Serializable entity with three string fields, which ChannelTableInfo writes to and reads from
 * the Channel table.
 */
package com.jalterel.db.entity;

import com.c.a.a.a.a_2;
import com.c.a.a.a.c_2;

import java.io.Serializable;

@c_2
public class Channel implements Serializable {

    /**
     * ChannelTableInfo stores this field in column id, which its CREATE TABLE makes the primary
     * key, and registers it under the name channelCode.
     */
    @a_2(a = "id", b = true)
    String channelCode;

    @a_2
    String channelName;

    /**
     * Kept as raw text, and nothing here parses it.
     */
    @a_2
    String json;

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

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "channelCode='" + channelCode + '\'' +
                ", channelName='" + channelName + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
