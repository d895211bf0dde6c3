/*
 * Runs one of three deferred actions, picked by the constructor used: finishing a scheduled job,
 * collecting and storing one gauge reading, or queuing a camera preview request. Each constructor
 * sets kind and stores the matching target and argument. run switches on kind and casts the fields
 * to the types that constructor took.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import camera.CameraInstance;
import camera.PreviewCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.util.Timer;

import gauge.GaugeCollector;

import perf.PerfConfig;

import readings.GaugeReading;

import support.PreviewRequest;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // Kinds 0 and 1 return inside their cases. Any other kind, which is 2 from the camera
        // constructor, falls past the switch to the preview path.
        switch (this.kind) {
            case 0: {
                JobService service = (JobInfoSchedulerService)this.target;
                JobParameters jobParameters = (JobParameters)this.argument;
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(jobParameters, false);
                return;
            }
            case 1: {
                GaugeCollector collector = (GaugeCollector)this.target;
                Timer timer = (Timer)this.argument;
                PerfConfig config = GaugeCollector.config;
                GaugeReading reading = collector.collectReading(timer);
                // A null reading is dropped, so only non-null readings are added to the
                // collector's list.
                if (reading == null) {
                    return;
                }
                collector.readings.add(reading);
                return;
            }
        }
        CameraInstance instance = (CameraInstance)this.target;
        PreviewCallback callback = (PreviewCallback)this.argument;
        // A closed camera gets no request. The call only logs and returns.
        if (!instance.open) {
            Log.d((String)"b", (String)"Camera is closed, not requesting preview");
            return;
        }
        instance.cameraThread.enqueue(new PreviewRequest(instance, callback));
    }

    public ActionRunnable(JobInfoSchedulerService service, JobParameters jobParameters) {
        this.kind = 0;
        this.target = service;
        this.argument = jobParameters;
    }

    public ActionRunnable(GaugeCollector collector, Timer timer) {
        this.kind = 1;
        this.target = collector;
        this.argument = timer;
    }

    public ActionRunnable(CameraInstance instance, PreviewCallback callback) {
        this.kind = 2;
        this.target = instance;
        this.argument = callback;
    }
}
