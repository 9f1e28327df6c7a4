/*
 * Serializable event carrying one PushMessage.
 */
package com.jalterel.event;

import com.jalterel.push.model.PushMessage;

import java.io.Serializable;

public class PushMessageEvent implements Serializable{

    PushMessage msg;

    public PushMessageEvent(PushMessage msg) {
        this.msg = msg;
    }

    public PushMessage getMsg() {
        return msg;
    }

    /**
     * Reads straight through msg, so a null msg throws NullPointerException.
     */
    public String getText() {
        return msg.getText();
    }

    public void setMsg(PushMessage msg) {
        this.msg = msg;
    }
}
