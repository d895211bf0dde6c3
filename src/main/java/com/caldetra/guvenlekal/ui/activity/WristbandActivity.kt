/*
 * Drives the wristband setup and monitoring screen from the view model's step events. Each setup
 * step swaps the fragment in the container, toggles the progress bar and hides the info panel.
 * When Bluetooth is allowed, the screen starts the background service, observes the view model's
 * temperature, status and server-message data, clears all fragments and fetches the remote user.
 * Companion helpers, which listeners and fragments call with this activity, start the service,
 * connect to a device behind a loading dialog, and add the info or history fragment on top. These
 * paths share the view model, presenter, loading dialog and coroutine scope, and presenter must be
 * set in onCreate before any helper that uses it runs.
 */
package com.caldetra.guvenlekal.ui.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer

import com.brinerex.ap.refresh_ble_sdk.BaseDevice
import com.brinerex.ap.refresh_ble_sdk.OnSingleDeviceStatusAndOperationCallback
import com.brinerex.ap.refresh_ble_sdk.RefreshBLEPlatform
import com.caldetra.guvenlekal.ble.BleProvider
import extensions.addTo
import config.RemoteConfig
import app.helper.hide as gone
import com.caldetra.guvenlekal.common.presenter.WristbandContract
import com.caldetra.guvenlekal.common.presenter.WristbandPresenter
import app.helper.show as visible
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.service.wristband.WristbandBgService
import com.caldetra.guvenlekal.ui.fragment.AddWristbandGuideFragment
import com.caldetra.guvenlekal.ui.fragment.ChooseWristbandLocationFragment
import com.caldetra.guvenlekal.ui.fragment.ContentDialogFragment
import com.caldetra.guvenlekal.ui.fragment.wristband.BluetoothPermissionFragment
import com.caldetra.guvenlekal.ui.fragment.wristband.WristbandInfoFragment
import com.caldetra.guvenlekal.ui.fragment.wristband.history.TemperatureHistoryFragment
import com.caldetra.guvenlekal.viewmodel.RemoteUserErrorConsumer
import com.caldetra.guvenlekal.viewmodel.RemoteUserSubscribeConsumer
import com.caldetra.guvenlekal.viewmodel.RemoteUserSuccessConsumer
import com.caldetra.guvenlekal.viewmodel.WristbandVM

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_wristband.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import tr.gov.saglik.hayatevesigar.R

class WristbandActivity : BaseActivity(), LifecycleObserver {

    /**
     * Resolved lazily through Koin on first access; onCreate also registers it as a lifecycle
     * observer.
     */
    val viewModel: WristbandVM by viewModel()

    /**
     * Reading this before onCreate assigns it throws, and connectToDevice reads it from an IO
     * coroutine.
     */
    lateinit var presenter: WristbandContract

    /**
     * Read once when the activity is constructed; if it is null, connectToDevice skips the scan
     * through the safe call.
     */
    private val blePlatform: RefreshBLEPlatform? = BleProvider.platform

    /**
     * Only onPause and onResume read this, and while it is null both skip the interval change.
     */
    var device: BaseDevice? = null

    /**
     * Shared with connectToDevice, which rewrites the text of a visible dialog instead of stacking
     * a second one; the BLUETOOTH_ALLOWED step dismisses it.
     */
    var loadingDialog: ContentDialogFragment? = null

    /**
     * Backed by a plain Job, so onDestroy can cancel every launched coroutine, and a child that
     * throws also cancels its siblings.
     */
    val uiScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Every callback body here is empty, so any event delivered to this object has no effect.
     */
    private val deviceCallback = object : OnSingleDeviceStatusAndOperationCallback {
        override fun onBatteryRemaining(battery: Int) {}
        override fun onCommandSend(command: ByteArray?) {}
        @RequiresApi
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
        override fun onDeviceConnFailed() {}
        override fun onDeviceConnected() {}
        override fun onRecvData(data: ByteArray?) {}
        override fun onDeviceReconnecting() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the layout is set, so the view model receives lifecycle events from
        // the start of creation.
        lifecycle.addObserver(viewModel)
        setContentView(R.layout.activity_wristband)
        setupToolbar()

        // Built before the step observer is attached, so a step that leads to connectToDevice
        // finds presenter already assigned.
        presenter = WristbandPresenter(this).contract

        // LiveData hands the latest step to a new observer, so a recreated activity rebuilds the
        // screen for the current step; null steps are ignored.
        viewModel.stepEvents.observe(this, Observer { step ->
            step?.let {
                when (it) {
                    // Without the identity check there is no wristband to set up: the screen says so and closes.
                    WristbandVM.Step.MERNIS_CHECK -> {
                        progressBar.gone()
                        showAlertWithAction(getString(R.string.error), getString(R.string.wristband_identity_check_needed)) { finish() }
                    }
                    WristbandVM.Step.LOADING -> {
                        progressBar.visible()
                    }
                    // replace swaps out whichever setup fragment currently occupies the container,
                    // so only one guide step shows at a time.
                    WristbandVM.Step.ADD_DEVICE -> {
                        clWristbandInfo.gone()
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.flFragmentContainer, AddWristbandGuideFragment.newInstance())
                            .commit()
                        progressBar.gone()
                    }
                    WristbandVM.Step.DEVICE_ADDED -> {
                        clWristbandInfo.gone()
                        val message = getString(R.string.pick_isolation_location_title)
                        val fragment = ChooseWristbandLocationFragment()
                        // Fragment arguments are kept across recreation, so the title survives a
                        // configuration change, unlike the listener set below.
                        fragment.arguments = Bundle().apply {
                            putString("BUNDLE_MESSAGE_STRING", message)
                        }
                        fragment.selectionListener = LocationSelectedListener(this)
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.flFragmentContainer, fragment)
                            .commit()
                        progressBar.gone()
                    }
                    WristbandVM.Step.LOCATION_SELECTED -> {
                        clWristbandInfo.gone()
                        val fragment = BluetoothPermissionFragment()
                        fragment.onAccepted = BluetoothAcceptedListener(fragment, this)
                        fragment.onDeclined = BluetoothDeclinedListener(fragment, this)
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.flFragmentContainer, fragment)
                            .commit()
                        progressBar.gone()
                    }
                    // The data observers are attached only in this step, so no temperature, status
                    // or server message reaches the screen before Bluetooth is allowed.
                    WristbandVM.Step.BLUETOOTH_ALLOWED -> {
                        startBgService(this, WristbandBgService.Actions.START)
                        viewModel.temperatureBody.observe(this, DeviceStatusUpdatedObserver(this))
                        viewModel.lastTemperature.observe(this, LastTempRecordedObserver(this))
                        viewModel.deviceStatus.observe(this, DeviceConnectivityUpdatedObserver(this))
                        viewModel.statusMessage.observe(this, ServerResponseObserver(this))

                        // Removes every fragment the manager holds, not only the container's, in
                        // one transaction.
                        supportFragmentManager.beginTransaction().apply {
                            supportFragmentManager.fragments.forEach {
                                this.remove(it)
                            }
                            commit()
                        }
                        loadingDialog?.dismiss()
                        // Launched on the shared scope, so destroying the activity cancels it if
                        // it has not run yet.
                        uiScope.launch(Dispatchers.Main) { fetchRemoteUser() }
                    }
                }
            }
        })

        llReportIssue.setOnClickListener { startActivity(Intent(this, ReportWristbandIssueActivity::class.java)) }
        btnTempHistory.setOnClickListener { showTempHistoryFragment(this) }
    }

    override fun onPause() {
        device?.run {
            // Remote config returns a Long and toInt keeps only its low 32 bits, so values beyond
            // the Int range do not arrive unchanged.
            changeDeviceDataInterval(RemoteConfig.getInstance().getLong("wristband_max_interval").toInt())
        }
        super.onPause()
    }

    override fun onResume() {
        // On resume the minimum interval is applied, mirroring the maximum set in onPause.
        device?.run { changeDeviceDataInterval(RemoteConfig.getInstance().getLong("wristband_min_interval").toInt()) }
        super.onResume()
    }

    override fun onDestroy() {
        // Cancelled first so no launched work touches the activity while it is torn down.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Stays false unless an overlay fragment is removed, in which case the press is consumed
        // here.
        var shouldPopFragment = false
        supportFragmentManager.fragments.forEach {
            if ((it is WristbandInfoFragment || it is TemperatureHistoryFragment) &&
                it.isVisible
            ) {
                // commitNow removes the fragment at once. If both the history and info fragments
                // are visible, one press removes both.
                supportFragmentManager.beginTransaction().remove(it).commitNow()
                shouldPopFragment = true
            }
        }

        // Dismissing the permission fragment does not set the flag, so the press also falls
        // through to the default back handling.
        supportFragmentManager.fragments.firstOrNull { it is BluetoothPermissionFragment }?.let {
            if (it.isVisible) {
                (it as? BluetoothPermissionFragment)?.dismiss()
            }
        }

        if (!shouldPopFragment) super.onBackPressed()
    }

    /**
     * Subscribes and delivers on IO threads, so the three consumers run off the main thread. The
     * subscription goes into the view model's disposables, so its lifetime follows the view model
     * rather than this activity.
     */
    fun fetchRemoteUser() {
        val vm = viewModel
        vm.repository.getRemoteUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(RemoteUserSubscribeConsumer(vm))
            .subscribe(RemoteUserSuccessConsumer(vm), RemoteUserErrorConsumer(vm))
            .addTo(vm.disposables)
    }

    companion object {

        @JvmStatic
        fun startBgService(activity: WristbandActivity, action: WristbandBgService.Actions) {
            val info = activity.viewModel.repository.getServiceState()
            if (info == WristbandBgService.ServiceState.STOPPED && action == WristbandBgService.Actions.STOP) return
            try {
                val intent = Intent(activity, WristbandBgService::class.java).apply {
                    setAction(action.name)
                }

                // From API 26 the intent goes through startForegroundService, which expects the
                // service to call startForeground promptly; older versions use startService.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d(
                        "MNTTAG",
                        "WristWatchActivity -> " + "Starting the service in >=26 Mode"
                    )
                    activity.startForegroundService(intent)
                    return
                }
                Log.d("MNTTAG", "WristWatchActivity -> " + "Starting the service in < 26 Mode")
                activity.startService(intent)
            } catch (ignore: Exception) {
            }
        }

        @JvmStatic
        fun connectToDevice(activity: WristbandActivity, mac: String) {
            val message = activity.getString(R.string.wristband_connecting_to_device)
            if (activity.loadingDialog?.isVisible == true) {
                activity.loadingDialog?.view?.findViewById<AppCompatTextView>(R.id.tvText)?.text = message
            } else {
                // Both cancel flags are true, so the user can dismiss the dialog while the
                // connection attempt continues.
                activity.loadingDialog = ContentDialogFragment.newInstance(DialogContent(
                    message = message,
                    isCancellable = true,
                    isCancellableOutside = true,
                    animation = R.drawable.animation_loading
                )).also {
                    it.show(activity.supportFragmentManager, ContentDialogFragment::class.java.simpleName)
                }
            }

            // getDefaultAdapter returns null on hardware without Bluetooth, and the safe call then
            // skips enabling.
            BluetoothAdapter.getDefaultAdapter()?.enable()
            activity.blePlatform?.scanBleDevices(null, true)
            // The IO dispatcher keeps the presenter's connect call off the main thread; cancelling
            // uiScope cancels this coroutine as well.
            activity.uiScope.launch(Dispatchers.IO) { activity.presenter.connectToDevice(mac) }
        }

        @JvmStatic
        fun getViewModelOf(activity: WristbandActivity) = activity.viewModel

        @JvmStatic
        fun showInfoFragment(activity: WristbandActivity) {
            WristbandInfoFragment().apply {
                onAddClickedEvent = WristbandInfoFragmentEventListener(activity)
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.flFragmentContainer, this)
                    .commit()
            }
        }

        @JvmStatic
        fun showTempHistoryFragment(activity: WristbandActivity) {
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.flFragmentContainer, TemperatureHistoryFragment())
                .commit()
        }
    }
}
