/*
 * A plain Serializable holder of device details: string ids and parameters, plus a width and a
 * height. Every field has a matching getter and setter, and nothing is validated.
 * LocalDataSource.loadBitmap takes it as its argument.
 */
package com.jalterel.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape.
 */
public class DeviceInfo implements Serializable {
    private String uuId;
    private String deviceId;
    private String commonParams;
    private String pushDeviceToken;
    private String vid;
    /**
     * width and height stay 0 until they are set.
     */
    private int width;
    private int height;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCommonParams() {
        return commonParams;
    }

    public void setCommonParams(String commonParams) {
        this.commonParams = commonParams;
    }

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }

    public void setPushDeviceToken(String pushDeviceToken) {
        this.pushDeviceToken = pushDeviceToken;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
