/*
 * Holds one timestamped measurement value, with a display string for its time built once in the
 * constructor. Channel, interval, bearing and tag are optional extras that callers set.
 */
package com.brinerex.ap.refresh_ble_sdk.bean;

import com.brinerex.ap.refresh_ble_sdk.utils.DateUtil;

public class MeasuringRecord
{
    private long time;
    private float value;
    private String bearing;
    private String timeTag;
    /**
     * Caller-supplied data that this class stores but never reads.
     */
    private Object tag;
    /**
     * 通道，采样间隔
     */
    private int dataChannel;
    private int dataInterval;
    private int channel;

    /**
     * Leaves dataChannel and dataInterval at 0 unless they are set later.
     */
    public MeasuringRecord(long time, float value)
    {
        this.time = time;
        this.value = value;
        // timeTag is only derived here, and time has no setter, so the two stay consistent.
        timeTag = DateUtil.formatLongToHourMinutesSeconds(this.time).trim();
    }

    public MeasuringRecord(long time, float value, int channel, int interval)
    {
        this.time = time;
        this.value = value;
        this.dataChannel = channel;
        this.dataInterval = interval;
        timeTag = DateUtil.formatLongToHourMinutesSeconds(this.time).trim();
    }

    public String getBearing()
    {
        return bearing;
    }

    public int getDataChannel()
    {
        return dataChannel;
    }

    public int getDataInterval()
    {
        return dataInterval;
    }

    public Object getTag()
    {
        return tag;
    }

    public long getTime()
    {
        return time;
    }

    public String getTimeTag()
    {
        return timeTag;
    }

    public float getValue()
    {
        return value;
    }

    public void setBearing(String bearing)
    {
        this.bearing = bearing;
    }

    public void setDataChannel(int dataChannel)
    {
        this.dataChannel = dataChannel;
    }

    public void setDataInterval(int dataInterval)
    {
        this.dataInterval = dataInterval;
    }

    public void setTag(Object tag)
    {
        this.tag = tag;
    }
}
