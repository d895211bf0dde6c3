/*
 * Mutable holder for one sample: a float value with its time and channel, plus optional time tag
 * and bearing strings. Setters return this so calls can be chained.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class SampleDataUnit {
    private float value;
    private long time;
    private String timeTag;
    private int channel;
    private String bearing;

    /**
     * timeTag and bearing are not set here and stay null until their setters are called.
     */
    public SampleDataUnit(long time, float value, int channel) {
        this.time = time;
        this.value = value;
        this.channel = channel;
    }

    public String getBearing() {
        return bearing;
    }

    public int getChannel() {
        return channel;
    }

    public long getTime() {
        return time;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public float getValue() {
        return value;
    }

    /**
     * Returning this allows chaining, e.g. new SampleDataUnit(t, v,
     * 1).setTimeTag(tag).setBearing(b).
     */
    public SampleDataUnit setBearing(String bearing) {
        this.bearing = bearing;
        return this;
    }

    public SampleDataUnit setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public SampleDataUnit setTime(long time) {
        this.time = time;
        return this;
    }

    public SampleDataUnit setTimeTag(String timeTag) {
        this.timeTag = timeTag;
        return this;
    }

    public SampleDataUnit setValue(float value) {
        this.value = value;
        return this;
    }
}
