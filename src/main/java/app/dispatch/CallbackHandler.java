/*
 * Maps several unrelated callback interfaces onto one class. Each constructor stores an owner, an
 * argument and a kind code, and the framework decides which callback method runs. accept(value,
 * error) posts a query result and clears loading. execute records dropped log events. onChanged
 * shows a risky or riskless dialog for a scanned code. onFailure applies local config defaults.
 * accept(Object) switches on kind between handling BLE scan results and showing a form error. Only
 * accept(Object) reads kind, so each instance must be given only to the callback whose casts match
 * its constructor's types, or a ClassCastException follows.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.binding3.FormContentBinding;

import app.ble.scan.BleDeviceRegistry;

import com.polidea.rxandroidble2.scan.ScanResult;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;
import com.caldetra.guvenlekal.data.model.cymetra.HealthStatus;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;

import io.reactivex.internal.functions.Functions;

import app.sylavan.CymeTraCheckInfoDialog;

import app.rx.functions.ThrowingBiConsumer;
import app.rx.functions.ThrowingConsumer;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.helper.ViewUtils;

import app.ui.MernisCheckFragment;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import processing.ScanResultProcessor;

import config.RemoteConfig;

import scan.RiskyResultListener;
import scan.SafeResultListener;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableFromCallable;

import app.dispatch3.NameFormatter;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import tr.gov.saglik.hayatevesigar.R;

public final class CallbackHandler implements SynchronizationGuard.CriticalSection, io.reactivex.functions.Consumer, OnFailureListener, Observer, io.reactivex.functions.BiConsumer {
    // Selects which callback accept(Object) performs
    public final int kind;
    /**
     * The object the callback acts on. Its runtime type depends on which constructor ran.
     */
    public final Object owner;
    /**
     * Extra input for the callback, such as a map, a registry, a binding or a function, depending
     * on the constructor.
     */
    public final Object argument;

    @Override
    public final void accept(Object value, Object error) {
        MutableLiveData resultData = (MutableLiveData)this.owner;
        CymeTraViewModel viewModel = (CymeTraViewModel)this.argument;
        CymeTraQueryResult cymeTraQueryResult = (CymeTraQueryResult)value;
        Throwable throwable = (Throwable)error;
        resultData.postValue(cymeTraQueryResult);
        viewModel.loading.postValue(Boolean.FALSE);

    }

    @Override
    public final Object execute() {

        ClientHealthMetricsStore registrar = (ClientHealthMetricsStore)this.owner;
        Map map = (Map)this.argument;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            registrar.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;

    }

    @Override
    public final void onChanged(Object object) {
        CymeTraQRScanActivity activity = (CymeTraQRScanActivity)this.owner;
        String cymeTra = (String)this.argument;
        CymeTraQueryResult cymeTraQueryResult = (CymeTraQueryResult)object;
        int cameraId = CymeTraQRScanActivity.BACK_CAMERA_ID;
        activity.setScanning(true);
        if (cymeTraQueryResult != null) {
            // Only RISKY gets the warning dialog. Every other status, including null, takes the
            // success branch.
            if (cymeTraQueryResult.getCurrentHealthStatus() == HealthStatus.RISKY) {
                Integer icon = R.drawable.icon_warning_red_bg;
                Integer icon1 = R.drawable.icon_warning_fg;
                String maskedNumber = cymeTraQueryResult.getMaskedIdentityNumber();
                // A missing masked number becomes an empty string here, and a single space in the
                // riskless branch.
                if (maskedNumber == null) {
                    maskedNumber = "";
                }
                // The format arguments are the masked number and a full name built by
                // NameFormatter with a space as separator.
                Object[] objectArray = new Object[]{maskedNumber, NameFormatter.fullName(cymeTraQueryResult, new StringBuilder(), ' ')};
                String message = activity.getString(R.string.person_with_tckn_number_and_name_risky, objectArray);
                String title = activity.getString(R.string.is_risky);
                Integer color = R.color.red;

                RiskyResultListener listener = new RiskyResultListener(activity);
                CymeTraCheckInfoDialog infoDialog = new CymeTraCheckInfoDialog(icon, icon1, message, title, color, listener, cymeTraQueryResult);
                // Both branches show their dialog under the same fragment tag.
                infoDialog.show(activity.getSupportFragmentManager(), "CymeTraCheckInfoDialogWarning");
            } else {
                Integer icon = R.drawable.icon_success_green_bg;
                Integer icon1 = R.drawable.icon_success_fg;
                String maskedNumber = cymeTraQueryResult.getMaskedIdentityNumber();
                if (maskedNumber == null) {
                    maskedNumber = " ";
                }
                Object[] objectArray = new Object[]{maskedNumber, NameFormatter.fullName(cymeTraQueryResult, new StringBuilder(), ' ')};
                String message = activity.getString(R.string.person_with_tckn_number_and_name, objectArray);
                String title = activity.getString(R.string.is_riskless);
                Integer color = R.color.colorPrimary;

                SafeResultListener listener = new SafeResultListener(activity);
                CymeTraCheckInfoDialog infoDialog = new CymeTraCheckInfoDialog(icon, icon1, message, title, color, listener, cymeTraQueryResult);
                infoDialog.show(activity.getSupportFragmentManager(), "CymeTraCheckInfoDialogWarning");
            }
        } else {
            activity.getBarcodeScannerView().resume();
        }

    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 1: {
                HESBluetoothGattService service = (HESBluetoothGattService)this.owner;
                BleDeviceRegistry registry = (BleDeviceRegistry)this.argument;
                List list = (List)object;
                int flag = HESBluetoothGattService.DEFAULT_FLAG;
                // While isScanning is false, a ScanResultProcessor starts over the registry's
                // current devices on the io scheduler, and its results and errors are ignored.
                // Setting the flag afterwards makes later calls skip this step.
                if (!service.isScanning) {
                    Collection<ScanResult> collection = registry.devicesByAddress.values();
                    Iterator<ScanResult> iterator = collection.iterator();
                    ScanResultProcessor processor = new ScanResultProcessor(iterator, service);
                    new ObservableFromCallable(processor).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    service.isScanning = true;
                }
                // Devices whose MAC address already has a name are reported at once. The rest are
                // cached in scanResults, and the contains check keeps each one out of the cache
                // twice.
                for (ScanResult deviceResult : (Iterable<ScanResult>) registry.devicesByAddress.values()) {
                    if (service.deviceNames.containsKey(deviceResult.getBleDevice().getMacAddress())) {
                        service.onScanResult(deviceResult);
                        continue;
                    }
                    if (!service.scanResults.contains(deviceResult)) service.scanResults.add(deviceResult);
                }
                // Walking the cache backward lets remove(index) run without shifting entries not
                // yet visited. A cached device that now has a name is reported and removed.
                // Otherwise a stale entry is removed: with elapsed time at 100 s, any timestamp
                // before 70 s is dropped.
                for (int index = service.scanResults.size() - 1; index >= 0; --index) {
                    Object cachedObject = service.scanResults.get(index);
                    ScanResult cached = (ScanResult)cachedObject;
                    if (service.deviceNames.containsKey(cached.getBleDevice().getMacAddress())) {
                        service.onScanResult(cached);
                        service.scanResults.remove(index);
                    } else if (cached.getTimestampNanos() < android.os.SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(30L)) {
                        // Drop cached results older than 30 seconds
                        service.scanResults.remove(index);
                    }
                }
                return;
            }
            default: {
                // Handles a failed fetch of passport country codes: an error is shown, the citizen
                // content is shown, and the foreigner content is hidden.
                MernisCheckFragment fragment = (MernisCheckFragment)this.owner;
                FormContentBinding formBinding = (FormContentBinding)this.argument;
                Throwable throwable = (Throwable)object;
                fragment.showError(fragment.getString(R.string.passport_country_codes_fetch_error));
                Group group = formBinding.citizenTabContent;
                ViewUtils.show(group);
                // The serial number field is hidden only when the checked value is exactly TRUE.
                // False or null leaves it as it is.
                if (Objects.equals(fragment.getViewModel().getChecked().getValue(), Boolean.TRUE)) {
                    TextInputLayout inputLayout = formBinding.serialNumberLayout;
                    ViewUtils.hide(inputLayout);
                }
                Group secondaryGroup = formBinding.foreignerTabContent;
                ViewUtils.hide(secondaryGroup);
                fragment.setupMrzButton();
                TabLayout tabs = formBinding.tabLayout;
                // Selecting the first tab keeps the tab strip in line with the content group just
                // shown.
                tabs.selectTab(tabs.getTabAt(0), true);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfig huaweiRemoteConfigServiceImpl = (RemoteConfig)this.owner;
        Function0 cancelAction = (Function0)this.argument;
        RemoteConfig instance = RemoteConfig.INSTANCE;
        huaweiRemoteConfigServiceImpl.getConfig().applyDefault(R.xml.huawei_remote_config_defaults);
        cancelAction.invoke();
    }

    /**
     * Each constructor sets a distinct kind from 0 to 5 and fixes the owner and argument types its
     * callback later casts to.
     */
    public CallbackHandler(MutableLiveData resultData, CymeTraViewModel viewModel) {
        this.kind = 5;
        this.owner = resultData;
        this.argument = viewModel;
    }

    public CallbackHandler(ClientHealthMetricsStore runtime, Map map) {
        this.kind = 0;
        this.owner = runtime;
        this.argument = map;
    }

    public CallbackHandler(HESBluetoothGattService service, BleDeviceRegistry registry) {
        this.kind = 1;
        this.owner = service;
        this.argument = registry;
    }

    public CallbackHandler(CymeTraQRScanActivity activity, String cymeTra) {
        this.kind = 3;
        this.owner = activity;
        this.argument = cymeTra;
    }

    public CallbackHandler(MernisCheckFragment fragment, FormContentBinding formBinding) {
        this.kind = 4;
        this.owner = fragment;
        this.argument = formBinding;
    }

    public CallbackHandler(RemoteConfig service, Function0 successListener) {
        this.kind = 2;
        this.owner = service;
        this.argument = successListener;
    }
}
