// Stand-in for RxLocation (com.patloew.rxlocation:rxlocation, which no registry serves): only the
// members the app calls.
package com.patloew.rxlocation;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class RxLocation {
    private final Context context;
    private Long timeoutTime;
    private TimeUnit timeoutUnit;

    public RxLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDefaultTimeout(long time, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new IllegalArgumentException("timeUnit parameter must not be null");
        }
        this.timeoutTime = time;
        this.timeoutUnit = timeUnit;
    }
}
