/*
 * Pairs a name with a long timestamp; the name is null and the timestamp 0 until their setters
 * run.
 */
package com.bean;

/**
 * Record time JavaBean
 *
 */

public class RecordTimeBean {
    private String tsName;                                       // Ts Name
    private long timestamp;                                      // Time Stamp

    public long getTimestamp() {
        return timestamp;
    }

    public String getTsName() {
        return tsName;
    }

    public void setTimestamp(long timeStamp) {
        this.timestamp = timeStamp;
    }

    public void setTsName(String tsName) {
        this.tsName = tsName;
    }
}
