/*
 * A foreground service that keeps one BLE wristband connected, publishes its temperature readings
 * to TemperatureRepository's LiveData, uploads each reading with the current location, and raises
 * a notification and alarm tone when a reading exceeds the alarm threshold. onCreate builds the
 * foreground notification, reads the wristband MAC from the repository and calls startMonitoring.
 * startMonitoring takes a wake lock, starts a scan thread, makes one connect attempt after 3 s and
 * then runs a loop that retries every 20 s. BleDeviceCallback receives the SDK's device events,
 * and its failure handler counts failures in the shared count and reconnects. The fields device,
 * count and dataReceived are shared between SDK callbacks and IO coroutines, and a STOP intent or
 * onDestroy releases the wake lock and cancels the scope.
 */
package com.caldetra.guvenlekal.service.wristband

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import app.core.common.ble.PlatformHolder
import app.core.common.data.repository.WristbandRepository
import app.core.common.util.LocationUtils
import app.core.common.util.location.LocationClient
import app.core.common.util.location.LocationClientFactory
import app.core.common.util.location.callback.LocationCallback
import com.brinerex.ap.refresh_ble_sdk.BLEScanResultBean
import com.brinerex.ap.refresh_ble_sdk.BaseDevice
import com.brinerex.ap.refresh_ble_sdk.DeviceManager
import com.brinerex.ap.refresh_ble_sdk.OnLocalBLEScanCallback
import com.brinerex.ap.refresh_ble_sdk.OnSingleDeviceStatusAndOperationCallback
import com.brinerex.ap.refresh_ble_sdk.RefreshBLEPlatform
import com.caldetra.guvenlekal.data.model.wristband.DeviceStatus
import com.caldetra.guvenlekal.data.model.wristband.TemperatureBody
import com.caldetra.guvenlekal.data.model.wristband.TemperatureData
import com.caldetra.guvenlekal.data.model.wristband.TemperatureRepository
import com.caldetra.guvenlekal.ui.activity.SplashActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import tr.gov.saglik.hayatevesigar.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * onBind returns null, so clients cannot bind to this service. It is driven only by start intents
 * whose action is an Actions name.
 */
class WristbandBgService : Service() {
    /**
     * Passed to repository.setServiceState: STARTED when monitoring begins and STOPPED when a STOP
     * intent is handled.
     */
    enum class ServiceState {
        STARTED,
        STOPPED
    }

    /**
     * Acquired in startMonitoring and released only when a STOP intent is handled or in onDestroy.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Set to true by startMonitoring and back to false by STOP. Both onCreate and a START intent
     * call startMonitoring, which returns at once while this is true.
     */
    private var running = false
    private var locationClient: LocationClient? = null


    /**
     * Koin resolves this lazily on first use. It supplies the MAC and the service state, and it
     * stores the temperature and history uploads.
     */
    private val repository: WristbandRepository by inject()

    /**
     * The callback gets null when location services are off, fine-location permission is missing
     * or the client reports an error. It is never invoked when locationClient is null, so
     * whatever the caller does inside it is skipped in that case.
     */
    fun requestLocation(callback: (Location?) -> Unit) {
        // Without fine-location permission the client is never asked, and the caller still gets an
        // answer.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke(null)
            return
        }

        if (!LocationUtils.isEnabled(this)) {
            callback.invoke(null)
        } else {
            locationClient?.requestLocation(
                callback = object : LocationCallback {
                    override fun onLocation(location: Location) {
                        callback.invoke(location)
                    }

                    // Errors become null, so callers handle a single shape: a location, or none.
                    override fun onError(message: String?) {
                        callback.invoke(null)
                    }
                }
            )
        }
    }

    /**
     * The SDK's handle for the wristband, looked up by MAC. It is null until the SDK knows the
     * device, and it is reassigned by connect attempts on IO coroutines while SDK callbacks read
     * it.
     */
    var device: BaseDevice? = null
    /**
     * One mutable body that each reading overwrites. Readings copy it before the asynchronous
     * upload.
     */
    lateinit var temperatureBody: TemperatureBody
    lateinit var innerBleCallback: OnSingleDeviceStatusAndOperationCallback
    lateinit var platform: RefreshBLEPlatform
    lateinit var temperatureRepository: TemperatureRepository
    /**
     * Counts consecutive connect failures. onDeviceConnFailed increments it, while a reading or
     * onDeviceConnecting sets it back to 0.
     */
    lateinit var count: AtomicInteger
    /**
     * The default alarm tone. If the system has none, ringtone stays null and a high reading only
     * posts the notification.
     */
    var defaultUri: Uri? = null
    private var ringtone: Ringtone? = null

    /**
     * Receives SDK events for the wristband with this mac. Several instances can exist
     * (innerBleCallback and the ones the periodic loop creates), but they all read and write the
     * service's fields.
     */
    inner class BleDeviceCallback(
        private val mac: String
    ) : OnSingleDeviceStatusAndOperationCallback {

        override fun onSamplingStarted() {
        }

        override fun onSamplingStopped() {
            Log.d("WristbandBgService", "onSamplingStopped")
        }


        /**
         * The payload is ignored. On the first packet since the service was created, it sets the
         * device data interval to 1 once. dataReceived is never reset, so later reconnects do not
         * send this again.
         */
        override fun onRecvData(bytes: ByteArray?) {
            if (!dataReceived) {
                device!!.changeDeviceDataInterval(1)
                dataReceived = true
            }
        }

        /**
         * Null history payloads are dropped. Others are uploaded with a location through
         * handleHistoryData.
         */
        override fun onRecvHisData(jsonObject: JSONObject?) {
            Log.d("WristbandBgService", "onRecvHisData $jsonObject")

            jsonObject?.let { handleHistoryData(this@WristbandBgService, jsonObject) }
        }

        override fun onCommandSend(bytes: ByteArray?) {
            Log.d("WristbandBgService", "onCommandSend")

        }

        override fun onConnectStateChanged(state: String?) {
            Log.d("WristbandBgService", "onConnectStateChanged")
        }

        override fun onRemoteRssi(rssi: Int) {
            Log.d("WristbandBgService", "onRemoteRssi")
        }

        override fun onBatteryRemaining(percentage: Int) {
            Log.d("WristbandBgService", "onBatteryRemaining")
            // postValue lets this run on the SDK's thread. Observers see only the latest
            // percentage.
            temperatureRepository._deviceBattery.postValue(percentage)
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        @SuppressLint("SimpleDateFormat")
        override fun <T : Number?> onChannelDataRefreshed(ch: Int, value: T) {
            Log.d("WristbandBgService", "onChannelDataRefreshed")

            // device?.mac leaves the MAC null if the device handle is null at this point.
            temperatureBody.macAdress = device?.mac
            // The pattern puts the month first, includes milliseconds and ends with a numeric zone
            // offset such as +0300.
            temperatureBody.processDate = dateFormat.format(Date(System.currentTimeMillis()))
            temperatureBody.temperature = value?.toDouble()

            // A reading shows that the link works, so the failure streak starts over.
            count.set(0)
            val deviceStatus =
                DeviceStatus(true, this@WristbandBgService.getString(R.string.wristband_connection_success))

            temperatureRepository._deviceStatus.postValue(deviceStatus)
            // From here the value is treated as non-null. A null reading ends the callback with an
            // exception after the status above has already been posted.
            temperatureRepository._lastTemperatureValue.postValue(value!!.toDouble())

            // Posts a single point stamped with the current time. Observers that miss intermediate
            // posts see only the newest point, while the queue below keeps every reading.
            temperatureRepository._historyTemperature.postValue(
                    TemperatureData(
                        Date(System.currentTimeMillis()),
                        value.toDouble()
                    )
                    )
            // The reading also joins the queue of this start's readings (oldest first) that the history lists.
            temperatureRepository._historyQueue.value!!.let { queue ->
                synchronized(queue) { queue.add(TemperatureData(Date(System.currentTimeMillis()), value.toDouble())) }
                temperatureRepository._historyQueue.postValue(queue)
            }

            // The insert runs only once a location answer arrives, which may be null.
            // It gets a copy, so a later reading cannot change what it sends.
            val body = temperatureBody.copy()
            requestLocation { location: Location? ->
                repository.insertTemperatureAction(location, body) { }
            }
            try {
                // The comparison is strict. With a threshold of 38.0, a reading of 38.0 takes the
                // else branch and stops the tone, while 38.1 notifies. A missing threshold value
                // throws and is logged by the catch below.
                if (value.toDouble() > temperatureRepository.alarmTemperatureValue.value!!) {
                    var manager = this@WristbandBgService.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    // Reusing id 10 makes each high reading replace the previous alert instead of
                    // stacking. The id is distinct from the foreground notification's id 1.
                    manager.notify(
                        10,
                        buildNotification(
                            this@WristbandBgService,
                            value.toString(),
                            "Ateşiniz Yüksek"
                        )
                    )

                    // The tone starts only if it is not already playing, so consecutive high
                    // readings do not restart it.
                    ringtone?.let {
                        if (!it.isPlaying) it.play()
                    }


                } else {
                    // The first reading at or below the threshold silences an alarm that is
                    // playing.
                    ringtone?.let {
                        if (it.isPlaying) it.stop()
                    }
                }
            } catch (e: Exception) {
                // This catch covers only the threshold and alarm block. Everything posted above
                // has already happened.
                Log.e("", "Wristband", e)
            }
        }

        override fun onDeviceConnected() {
            Log.d("WristbandBgService", "onDeviceConnected")
        }

        /**
         * Every call posts "connection failed". A reconnect starts only when the count exceeds 3,
         * and the count is not reset here. Failures 1 to 3 only post status, and each of failures
         * 4, 5 and later launches its own retry until a reading or onDeviceConnecting resets the
         * count.
         */
        override fun onDeviceConnFailed() {
            Log.d("WristbandBgService", "onDeviceConnFailed")
            count.incrementAndGet()
            if (count.get() > 3) {
                scope.launch(IO) {
                    device?.disconnect()
                    // The retry disconnects and then waits 3.7 s before connecting again.
                    delay(3700)
                    launch(IO) {
                        try {
                            // A retry runs only when a device handle exists. When device is null,
                            // the periodic loop in startMonitoring tries to connect instead.
                            if (device != null) {

                                // If PlatformHolder.platform is null the result is null, and the
                                // else branch re-registers the callback on the existing device.
                                val codeResut = PlatformHolder.platform?.connDevice(mac, innerBleCallback)
                                when (codeResut) {
                                    0 -> {
                                        device =
                                            DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)
                                    }
                                    // Posts "unable to reach", looks the device up again and
                                    // starts a new scan on its own thread.
                                    98 -> {
                                        val deviceStatus = DeviceStatus(
                                            false,
                                            this@WristbandBgService.getString(R.string.wristband_unable_to_reach)
                                        )
                                        temperatureRepository._deviceStatus.postValue(deviceStatus)
                                        device =
                                            DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)
                                        Thread {
                                            this@WristbandBgService.platform = PlatformHolder.platform!!
                                            platform.scanBleDevices(bleScanCallback, true)
                                        }.start()

                                    }
                                    else -> {
                                        device?.registerCurrentDeviceStateCallback(innerBleCallback)
                                    }
                                }

                                // doStart runs after every branch whenever the lookups left a
                                // device handle.
                                device?.doStart()
                            }
                        } catch (e: Exception) {
                            Log.e("", "Wristband", e)
                        }
                    }
                }
            }

            val deviceStatus = DeviceStatus(
                false,
                this@WristbandBgService.getString(R.string.wristband_connection_failed)
            )

            temperatureRepository._deviceStatus.postValue(deviceStatus)
        }

        override fun onDeviceDisconnected() {
            Log.d("WristbandBgService", "onDeviceDisconnected")

            val deviceStatus = DeviceStatus(
                false,
                this@WristbandBgService.getString(R.string.wristband_connection_failed)
            )

            temperatureRepository._deviceStatus.postValue(deviceStatus)
        }

        override fun onDeviceReconnecting() {
            Log.d("WristbandBgService", "onDeviceReconnecting")
        }

        override fun onDeviceReconnected() {
            Log.d("WristbandBgService", "onDeviceReconnected")
        }

        override fun onDeviceConnecting() {
            count.set(0)
        }

        override fun onDeviceRemoved() {
            Log.d("WristbandBgService", "onDeviceRemoved")
        }

    }


    /**
     * Created in startMonitoring and passed to every scanBleDevices call. Its methods are empty,
     * so scan results are not handled in this class.
     */
    lateinit var bleScanCallback: BleScanCallback

    inner class BleScanCallback : OnLocalBLEScanCallback {
        override fun onScanStart() {
        }

        override fun onBLEDeviceFound(bleScanResultBean: BLEScanResultBean?) {
        }

        override fun onBLEScanFailed(errCode: Int, message: String?) {}
        override fun onScanEnd() {}
        override fun onScanTimeFlowed(remaining: Int) {}
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * SupervisorJob keeps one failing child, such as a single retry, from cancelling the periodic
     * loop. Only scope.cancel in STOP or onDestroy ends that loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set in onCreate before startMonitoring reads it. It is an empty string when the repository
     * lookup fails.
     */
    lateinit var mac: String

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSSZ")
    /**
     * A single-thread executor handed to TemperatureRepository when the repository instance is
     * obtained.
     */
    private val temperatureSingleExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set on the first raw packet. It gates the one-time interval change in onRecvData.
     */
    private var dataReceived = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    @SuppressLint("NewApi")
    override fun onCreate() {
        super.onCreate()
        // Must exist before any reading arrives. Otherwise requestLocation never calls back and
        // that reading is not uploaded.
        locationClient = LocationClientFactory(this).client


        count = AtomicInteger(0)
        defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        var ctx: Context? = applicationContext
        defaultUri?.let {
            ctx?.let {
                ringtone = RingtoneManager.getRingtone(ctx, defaultUri)
            }
        }

        // Uses the shared repository instance, so LiveData posted here reaches whatever UI
        // observes that same instance.
        temperatureRepository = TemperatureRepository.getInstance(this, temperatureSingleExecutor)
        // The history starts over with each start of the service.
        temperatureRepository._historyQueue.value = LinkedList()

        temperatureBody = TemperatureBody()
        val mContext: Context = this

        val notificationIntent = Intent(mContext, SplashActivity::class.java)
        // Tapping the notification opens SplashActivity. buildNotification builds an identical
        // intent with request code 0, so both resolve to the same PendingIntent.
        val intent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        var builder: Notification.Builder

        // On API 26 and above the notification must name a channel, so a high-importance channel
        // with lights is created under the builder's channel id.
        if (SDK_INT >= Build.VERSION_CODES.O) {

            val notificationId = "HES WRISTBAND SERVICE CHANNEL"
            val mNotificationManager = mContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            builder = Notification.Builder(mContext, notificationId)
                .setContentTitle(this.getString(R.string.wristband_notification_title))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                .setContentIntent(intent)
                .setPriority(Notification.PRIORITY_HIGH) as Notification.Builder

            val name = "Hayat Eve Sığar Bileklik Servisi"
            val description = "Hayat Eve Sığar Bileklik Servisi"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(notificationId, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.BLUE
            mNotificationManager.createNotificationChannel(mChannel)

        } else {
            builder = Notification.Builder(mContext)
                .setContentTitle(this.getString(R.string.wristband_notification_title))
                .setContentIntent(intent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                .setPriority(Notification.PRIORITY_HIGH) as Notification.Builder

        }
        // blockingGet holds onCreate until the repository answers. Any failure yields an empty MAC
        // instead of stopping creation.
        mac = try {
            repository.getRecentWristbandMAC().blockingGet()
        } catch (e: Exception) {
            ""
        }


        // Monitoring starts before startForeground is called with notification id 1.
        if (!this.running) {
            startMonitoring()
        }
        startForeground(1, builder.build())
    }


    /**
     * Takes the service explicitly and inserts the history JSON once a location answer arrives,
     * which may be null.
     */
    fun handleHistoryData(service: WristbandBgService, jsonObject: JSONObject) {
        service.requestLocation { location: Location? ->
            service.repository.insertHistoryTemperature(
                jsonObject = jsonObject,
                location = location,
            ) {
                Log.d("WristbandBgService", "insertHistoryTemperature")
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startMonitoring() {
        if (this.running) {
            // Service is already running.
            return
        }
        this.running = true
        repository.setServiceState(ServiceState.STARTED)

        // We need to keep the device awake.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running while the screen is off. It has no timeout and
        // is released by STOP or onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BackgroundService::lock").apply {
            acquire()
        }


        Log.d("WristbandBgService", "startServiceMac: $mac")


        // This single instance is reused by the first connect attempt and by reconnects from
        // onDeviceConnFailed.
        innerBleCallback = BleDeviceCallback(mac)
        bleScanCallback = BleScanCallback()
        // Returns null when the SDK does not know the MAC yet, and the connect below then goes
        // through connDevice.
        device = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)


        // A separate thread sets the platform field, which the periodic loop's scanBleDevices call
        // reads later.
        Thread {
            this@WristbandBgService.platform = PlatformHolder.platform!!
            platform.scanBleDevices(bleScanCallback, true)
        }.start()

        // One connect attempt 3 s after start. A known device only gets the callback registered
        // and doStart. Otherwise it connects by MAC and branches on the result code.
        scope.launch(IO) {
            delay(3000)
            launch(IO) {
                try {
                    if (device == null) {
                        var codeResut = PlatformHolder.platform?.connDevice(mac, innerBleCallback)
                        Log.d("WristbandBgService", "codeResut: $codeResut")

                        when (codeResut) {
                            0 -> { //connection result ok
                                device = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)
                            }
                            98 -> { //connection result null = not found

                                val deviceStatus = DeviceStatus(false, this@WristbandBgService.getString(R.string.wristband_unable_to_reach))
                                temperatureRepository._deviceStatus.postValue(deviceStatus)
                                device = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)
                                Thread {
                                    this@WristbandBgService.platform = PlatformHolder.platform!!
                                    platform.scanBleDevices(bleScanCallback, true)
                                }.start()

                            }
                            else -> {
                                device?.registerCurrentDeviceStateCallback(innerBleCallback)
                            }
                        }


                        device?.doStart()
                    } else {
                        device!!.registerCurrentDeviceStateCallback(innerBleCallback)
                        device!!.doStart()
                    }

                } catch (e: Exception) {
                    Log.e("", "Wristband", e)
                }
            }
        }

        // The first check runs at 20 s and then every 20 s (20, 40, 60 s and so on) until
        // scope.cancel. Each check runs in its own child coroutine, so a slow connect does not
        // delay the timer.
        scope.launch {
            delay(20000)
            while (true) {
                launch(IO) {
                    try {

                        // Only retry when there is no device yet or it was merely found, not connected.
                        var bleFound = false
                        if (device != null) {
                            if (device?.connectState != null) {
                                val connectState = device?.connectState!!
                                bleFound = connectState == BaseDevice.ConnectState.BLE_FOUND
                            }
                        }
                        if (device != null && !bleFound) {
                            return@launch
                        }

                        // Each attempt builds a new callback object, but those callbacks share the
                        // service's count, device and dataReceived fields.
                        val codeResut = PlatformHolder.platform?.connDevice(mac, BleDeviceCallback(mac))
                        when (codeResut) {
                            0 -> { //connection result ok
                                device = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac)
                            }
                            // Either code posts "unable to reach" and rescans on this coroutine's
                            // thread, using the platform field set by the scan thread.
                            98, 86 -> { //connection result null = not found

                                val deviceStatus = DeviceStatus(false, this@WristbandBgService.getString(R.string.wristband_unable_to_reach))
                                temperatureRepository._deviceStatus.postValue(deviceStatus)
                                platform.scanBleDevices(bleScanCallback, true)
                            }
                            else -> {
                                // Other results re-register a new callback on the existing device.
                                // If device is null here this throws, and the catch below logs it.
                                device!!.registerCurrentDeviceStateCallback(BleDeviceCallback(mac))
                            }
                        }

                    } catch (e: Exception) {
                        Log.e("", "Wristband", e)
                    }
                }

                delay(20000)
            }
        }

    }


    @SuppressLint("WrongConstant")
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {

        // A null intent, which the system delivers when restarting a START_STICKY service, skips
        // both actions.
        if (intent != null) {
            val action = intent.action

            when (action) {

                Actions.START.name -> startMonitoring()
                // Stopping runs in this order: disconnect, release the wake lock, remove the
                // foreground notification, stopSelf, and cancel the scope so the periodic loop
                // ends. Any exception is logged, and the state is still stored as STOPPED.
                Actions.STOP.name -> {
                    running = false
                    try {
                        device?.disconnect()

                        wakeLock?.let {
                            if (it.isHeld) {
                                it.release()
                            }
                        }
                        stopForeground(true)
                        stopSelf()
                        scope.cancel()
                    } catch (e: Exception) {
                        Log.e("", "Wristband", e)
                    }
                    repository.setServiceState(ServiceState.STOPPED)
                    return START_STICKY
                }
            }

        }


        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then starts monitoring again.
        return START_STICKY
    }

    override fun onDestroy() {
        // Release mirrors the STOP path in case the service is destroyed without a STOP intent. It
        // also silences an alarm tone that is still playing.
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        ringtone?.let {
            if (it.isPlaying) it.stop()
        }
        scope.cancel()
        compositeDisposable.dispose()
        super.onDestroy()
    }


    enum class Actions {
        START,
        STOP
    }

    companion object {
        /**
         * Builds the high-temperature alert with the given title and body. On API 26 and above it
         * creates a channel with a different id string from onCreate's channel, and this channel
         * also vibrates.
         */
        fun buildNotification(service: WristbandBgService, messageBody: String, title: String): Notification {
            val mContext: Context = service

            if (SDK_INT >= Build.VERSION_CODES.O) {
                val notificationId = "HES WRISTBAND SERVICE CHANNEL\""
                val mNotificationManager = mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                val name = "Hayat Eve Sığar Bileklik Servisi"
                val description = "Hayat Eve Sığar Bileklik Servisi"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(notificationId, name, importance)
                mChannel.description = description
                mChannel.enableLights(true)
                mChannel.lightColor = Color.BLUE
                mChannel.enableVibration(true)
                // The pattern alternates wait and vibrate durations in milliseconds: no initial
                // wait, then 500, 600, 700 and 1000 ms of vibration separated by 100 ms gaps, 3100
                // ms in all.
                mChannel.vibrationPattern = longArrayOf(0, 500, 100, 600, 100, 700, 100, 1000)

                mNotificationManager.createNotificationChannel(mChannel)
            }


            val notificationIntent = Intent(mContext, SplashActivity::class.java)
            val intent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            var builder: Notification.Builder
            // The builder uses the same channel id string as the channel created above, so on API
            // 26 and above the alert goes to that channel.
            builder = if (SDK_INT >= Build.VERSION_CODES.O) {
                val notificationId = "HES WRISTBAND SERVICE CHANNEL\""
                Notification.Builder(mContext, notificationId)
            } else {
                Notification.Builder(mContext)
            }
            builder = builder
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                .setTicker("Kortsis #güvendekal")
                .setContentIntent(intent)
                .setPriority(Notification.PRIORITY_HIGH) as Notification.Builder
            return builder.build()
        }

    }
}
