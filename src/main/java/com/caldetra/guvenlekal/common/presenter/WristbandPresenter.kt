package com.caldetra.guvenlekal.common.presenter

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.core.common.util.location.LocationClientFactory
import app.core.common.util.location.callback.LocationCallback
import com.brinerex.ap.refresh_ble_sdk.DeviceManager
import com.caldetra.guvenlekal.ble.BleProvider
import com.brinerex.ap.refresh_ble_sdk.OnSingleDeviceStatusAndOperationCallback
import com.caldetra.guvenlekal.ui.activity.WristbandActivity
import io.reactivex.schedulers.Schedulers
import extensions.addTo
import org.json.JSONObject
import tr.gov.saglik.hayatevesigar.R

/**
 * Pairs a wristband: the SDK connects to the MAC address once its scan has found the wristband;
 * when connected, the wristband is added to the account (where the phone is) and kept as this
 * phone's wristband, and the screen goes on with its setup. The SDK calls this object back.
 */
class WristbandPresenter(private val activity: WristbandActivity) : OnSingleDeviceStatusAndOperationCallback {

    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var mac: String = ""

    /** Set while a pairing waits for its connection: the SDK may report the same connection more than once. */
    @Volatile
    private var pairing = false

    val contract: WristbandContract = object : WristbandContract {
        override fun connectToDevice(mac: String) = connect(mac)
    }

    private fun connect(mac: String) {
        this.mac = mac
        pairing = true
        val platform = BleProvider.platform ?: return failed()
        // The scan started with the connect request needs a moment to find the wristband (98: not found yet).
        var result = platform.connDevice(mac, this)
        var tries = 0
        while (result == 98 && tries++ < SCAN_TRIES) {
            Thread.sleep(SCAN_WAIT_MILLIS)
            result = platform.connDevice(mac, this)
        }
        if (result != 0) return failed()
        activity.device = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)
    }

    private fun failed() {
        pairing = false
        main.post {
            activity.loadingDialog?.dismiss()
            activity.showWarning(activity.getString(R.string.wristband_connection_failed))
        }
    }

    override fun onDeviceConnected() {
        if (!pairing) return
        pairing = false
        main.post {
            LocationClientFactory(activity).client.requestLocation(object : LocationCallback {
                override fun onLocation(location: Location) = paired(location)
                override fun onError(message: String?) = paired(null)
            })
        }
    }

    private fun paired(location: Location?) {
        val vm = activity.viewModel
        vm.repository.addWristband(mac, location)
            .subscribeOn(Schedulers.io())
            .subscribe({
                main.post {
                    activity.loadingDialog?.dismiss()
                    vm.onCreate()
                }
            }, { failed() })
            .addTo(vm.disposables)
    }

    override fun onDeviceConnFailed() {
        if (pairing) failed()
    }

    override fun onBatteryRemaining(battery: Int) {}
    override fun onCommandSend(command: ByteArray?) {}
    override fun <T : Number?> onChannelDataRefreshed(channel: Int, value: T) {}
    override fun onSamplingStopped() {}
    override fun onConnectStateChanged(state: String?) {}
    override fun onDeviceConnecting() {}
    override fun onRecvHisData(history: JSONObject?) {}
    override fun onRemoteRssi(rssi: Int) {}
    override fun onDeviceRemoved() {}
    override fun onDeviceReconnected() {}
    override fun onSamplingStarted() {}
    override fun onDeviceDisconnected() {}
    override fun onRecvData(data: ByteArray?) {}
    override fun onDeviceReconnecting() {}

    companion object {
        private const val SCAN_TRIES = 10
        private const val SCAN_WAIT_MILLIS = 1000L
    }
}
