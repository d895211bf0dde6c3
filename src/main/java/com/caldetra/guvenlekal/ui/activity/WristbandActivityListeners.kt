package com.caldetra.guvenlekal.ui.activity

import android.bluetooth.BluetoothAdapter
import android.location.Location
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.caldetra.guvenlekal.data.model.wristband.DeviceStatus
import com.caldetra.guvenlekal.ui.fragment.wristband.BluetoothPermissionFragment
import com.caldetra.guvenlekal.viewmodel.WristbandVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import extensions.addTo
import tr.gov.saglik.hayatevesigar.R

// The listeners and observers of WristbandActivity's setup steps and readings.

/** The isolation location was chosen: it is sent, and the setup goes on from the account as the server now has it. */
class LocationSelectedListener(private val activity: WristbandActivity) : (Location) -> Unit {
    override fun invoke(location: Location) {
        val vm = activity.viewModel
        vm.repository.saveIsolationLocation(location)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vm.onCreate() }, { activity.showWarning(activity.getString(R.string.error_default_message)) })
            .addTo(vm.disposables)
    }
}

/** Bluetooth was allowed: it is turned on and the wristband service starts. */
class BluetoothAcceptedListener(private val fragment: BluetoothPermissionFragment, private val activity: WristbandActivity) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        BluetoothAdapter.getDefaultAdapter()?.enable()
        activity.viewModel.stepEvents.value = WristbandVM.Step.BLUETOOTH_ALLOWED
    }
}

/** Without Bluetooth the wristband cannot be read, so the screen closes. */
class BluetoothDeclinedListener(private val fragment: BluetoothPermissionFragment, private val activity: WristbandActivity) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        activity.finish()
    }
}

/** Shows the wristband's battery level. */
class DeviceStatusUpdatedObserver(private val activity: WristbandActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.findViewById<android.view.View>(R.id.clWristbandInfo).visibility = android.view.View.VISIBLE
        activity.findViewById<TextView>(R.id.tvBattery).text = activity.getString(R.string.wristband_battery, value)
    }
}

/** Shows the last temperature the wristband measured. */
class LastTempRecordedObserver(private val activity: WristbandActivity) : Observer<Double> {
    override fun onChanged(value: Double) {
        activity.findViewById<android.view.View>(R.id.clWristbandInfo).visibility = android.view.View.VISIBLE
        activity.findViewById<TextView>(R.id.tvTemperature).text = activity.getString(R.string.wristband_temperature, value)
    }
}

/** Shows whether the wristband is connected, or why not. */
class DeviceConnectivityUpdatedObserver(private val activity: WristbandActivity) : Observer<DeviceStatus> {
    override fun onChanged(value: DeviceStatus) {
        activity.findViewById<TextView>(R.id.tvDeviceStatus).text = when {
            !value.statusMessage.isNullOrEmpty() -> value.statusMessage
            value.isConnected == true -> activity.getString(R.string.wristband_connection_success)
            else -> activity.getString(R.string.wristband_unable_to_reach)
        }
    }
}

/** A message from the server (e.g. the account could not be read) is shown briefly. */
class ServerResponseObserver(private val activity: WristbandActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_LONG).show()
    }
}

/** "Add" on the wristband info pairs another wristband. */
class WristbandInfoFragmentEventListener(private val activity: WristbandActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.stepEvents.value = WristbandVM.Step.ADD_DEVICE
    }
}
