/*
 * Holds the settings for recording and for reaching the evaluation server: the server URL, the
 * audio format, the token and group id, the logging flags, two timeouts and a record interval. It
 * only stores values and never checks ranges or fills defaults, so the int fields read 0 and the
 * others null until set.
 */
package com.bean;

/**
 * Record Config JavaBean
 *
 */

public class RecordConfigBean {
    private String evaServerUrl;
    private int recordFrequency;
    private int recordChannels;
    private int recordBits;
    private String audioType;
    private String token;
    private String groupId;
    /**
     * The two logging flags are Boolean objects, so they start as null, and unboxing them to
     * boolean before they are set throws NullPointerException.
     */
    private Boolean logOn;
    private Boolean streamLogOn;
    /**
     * Both timeouts are plain ints, with no unit stated here, and default to 0.
     */
    private int readServerDataTimeout;
    private int connectSercerTimeout;
    private int recordInterval;

    public String getAudioType() {
        return audioType;
    }

    public int getConnectSercerTimeout() {
        return connectSercerTimeout;
    }

    public String getEvaServerUrl() {
        return evaServerUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public Boolean getLogOn() {
        return logOn;
    }

    public int getReadServerDataTimeout() {
        return readServerDataTimeout;
    }

    public int getRecordBits() {
        return recordBits;
    }

    public int getRecordChannels() {
        return recordChannels;
    }

    public int getRecordFrequency() {
        return recordFrequency;
    }

    public int getRecordInterval() {
        return recordInterval;
    }

    public Boolean getStreamLogOn() {
        return streamLogOn;
    }

    public String getToken() {
        return token;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    /**
     * The parameter name differs from the field, but the value lands in connectSercerTimeout and
     * is read back by getConnectSercerTimeout.
     */
    public void setConnectSercerTimeout(int connectCloudTimeout) {
        this.connectSercerTimeout = connectCloudTimeout;
    }

    public void setEvaServerUrl(String evaServerUrl) {
        this.evaServerUrl = evaServerUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLogOn(Boolean logOn) {
        this.logOn = logOn;
    }

    public void setReadServerDataTimeout(int readServerDataTimeout) {
        this.readServerDataTimeout = readServerDataTimeout;
    }

    public void setRecordBits(int recordBits) {
        this.recordBits = recordBits;
    }

    public void setRecordChannels(int recordChannels) {
        this.recordChannels = recordChannels;
    }

    public void setRecordFrequency(int recordFrequency) {
        this.recordFrequency = recordFrequency;
    }

    public void setRecordInterval(int recordInterval) {
        this.recordInterval = recordInterval;
    }

    public void setStreamLogOn(Boolean streamLogOn) {
        this.streamLogOn = streamLogOn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
