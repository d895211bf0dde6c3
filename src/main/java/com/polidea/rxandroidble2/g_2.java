/*
 * Scan client assembled from injected collaborators held in final fields. a() reports readiness
 * from four ordered checks, and b() returns the stream from the injected provider. c() packs all
 * scan setup into a Callable: a location check, a scan request built from the settings and
 * filters, a result stream passed through d, and an error stream derived from the events in h,
 * after which the two streams are combined.
 */
package com.polidea.rxandroidble2;

import ah.r_2;

import bleshadow.javax.inject.Inject;

import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import dc.w_2;
import dc.x_2;

import app.ble.m_2;
import app.ble.s_2;
import app.ble.y_2;
import app.ble.z_2;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import ng.p_2;

public class g_2 extends e_2 {

    public final ec.a_2 a;

    public final y_2 g;

    public final ng.j_2<d_2.b_2> h;

    public final s_2 i;

    public final x1.a_2<m_2> j;

    public final x_2 b;

    public final dc.i_2 c;

    public final rg.g_2<dc.g_2, gc.c_2> d;

    public final p_2 f;

    public final wb.a_2 e;

    public final gc.a_2 k;

    /**
     * Each stored collaborator is assigned once here and never replaced, so every scan started by
     * c() uses the same scanner, scheduler and mapper.
     */
    @Inject
    public g_2(
            y_2 bluetoothTester,
            ec.a_2 rawScanner,
            ng.j_2<d_2.b_2> scanEvents,
            z_2 uuidFactory,
            s_2 locationState,
            x1.a_2<m_2> stateProvider,
            yb.k_2 schedulerConfig,
            x_2 scanRequestFactory,
            dc.i_2 locationChecker,
            rg.g_2<dc.g_2, gc.c_2> resultMapper,
            p_2 scheduler,
            wb.a_2 closer,
            gc.a_2 resultFactory,
            fc.g_2 dependencies
    ) {
        new HashMap<>();
        this.a = rawScanner;
        this.g = bluetoothTester;
        this.h = scanEvents;
        this.i = locationState;
        this.j = stateProvider;
        this.b = scanRequestFactory;
        this.c = locationChecker;
        this.d = resultMapper;
        this.f = scheduler;
        this.e = closer;
        this.k = resultFactory;
    }

    /**
     * The checks run in a fixed order and the first failure decides the result: with Bluetooth
     * unavailable and location permission missing, a() returns BLUETOOTH_NOT_AVAILABLE, not the
     * permission error. READY requires all four checks to pass.
     */
    @Override
    public e_2.a_2 a() {
        if (!g.a()) {
            return e_2.a_2.BLUETOOTH_NOT_AVAILABLE;
        }

        if (!i.a()) {
            return e_2.a_2.LOCATION_PERMISSION_NOT_GRANTED;
        }

        if (!g.b()) {
            return e_2.a_2.BLUETOOTH_NOT_ENABLED;
        }

        if (!i.b()) {
            return e_2.a_2.LOCATION_SERVICES_NOT_ENABLED;
        }

        return e_2.a_2.READY;
    }

    @Override
    public ng.j_2<e_2.a_2> b() {
        // get() is called again on every b() call.
        return j.get();
    }

    @Override
    public ng.j_2<gc.c_2> c(
            ScanSettings settings,
            ScanFilter... filters
    ) {
        Callable scanCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                // Runs first, so if the location check throws, call() fails before any request is
                // built or the scanner is touched.
                g_2.this.c.a(settings.shouldCheckLocationProviderState());
                // The request has two parts: a is given to the scanner, and b is applied to the
                // scanner's stream.
                w_2 scanRequest = g_2.this.b.a(settings, filters);
                cc.i_2<dc.g_2> scanBatch = scanRequest.a;
                // Chains the stream from the scanner with scheduler f, then the request's b, then
                // mapper d, in that order.
                ng.j_2 results = g_2.this.a.b(scanBatch).E(g_2.this.f).i(scanRequest.b).v(g_2.this.d);
                // Inside the anonymous Callable, this refers to the Callable, not to g_2; g_2.this
                // is used wherever the client is needed.
                f_2 onNextConsumer = new f_2(this);
                rg.f_2<Object> emptyConsumer = tg.a_2.d;
                rg.a_2 emptyAction = tg.a_2.c;
                ng.j_2 scanResults = results.m(onNextConsumer, emptyConsumer, emptyAction, emptyAction);
                g_2 client = g_2.this;
                // Only stop events that AdapterNotOnFilter lets through, meaning anything other than d_2.b_2.c,
                // can end the scan.
                ng.j_2 stopEvents = client.h.o(new AdapterNotOnFilter(client));
                // first matching stop event becomes a scan error
                r_2 firstStop = new r_2<>(stopEvents, 0L);
                // Whatever the stop event is, BluetoothDisabledErrorMapper replaces it with a BleScanException(1) error.
                BluetoothDisabledErrorMapper errorMapper = new BluetoothDisabledErrorMapper(client);
                yg.d_2 stopError = new yg.d_2<>(firstStop, errorMapper);
                ng.j_2 errorObservable;
                // When stopError is a ug.b_2, its b() result is used directly; in every other case
                // stopError is wrapped in yg.g_2.
                if ((Object) stopError instanceof ug.b_2) {
                    errorObservable = ((ug.b_2) (Object) stopError).b();
                } else {
                    errorObservable = new yg.g_2<>(stopError);
                }
                // Throws NullPointerException with the message other is null if no error stream
                // was produced.
                Objects.requireNonNull(errorObservable, "other is null");
                // Joins the result stream and the error stream into the single stream that call()
                // returns.
                return ng.j_2.w(scanResults, errorObservable);
            }
        };
        // c() only builds the Callable and returns it wrapped in ah.i_2; when call() runs depends
        // on that wrapper.
        return new ah.i_2<>(scanCallable);
    }

    @Override
    public void finalize() throws Throwable {
        // e.a() runs before the superclass finalizer, and finalizers run only if and when the
        // garbage collector collects this object.
        e.a();
        super.finalize();
    }
}
