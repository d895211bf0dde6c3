/*
 * Runs a foreground Android service that acts as a BLE peripheral and turns nearby-device
 * sightings into contact records that are uploaded. initBluetooth opens a GATT server, adds a
 * primary service with a read-only characteristic holding the user's id, and starts connectable
 * advertising of that service UUID. The listener callbacks keep isAdvertising in step with the
 * platform's advertise result and answer client writes. onScanResult estimates distance, merges
 * each sighting into a shared-preferences JSON record keyed by the device name, and uploads
 * records older than 15 minutes. Unless a stop command arrived first, onDestroy and onTaskRemoved
 * tear everything down with closeServer and set an alarm that restarts the service.
 */
package com.caldetra.guvenlekal.bluetoooth.server

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED
import android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE
import android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED
import android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR
import android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.ParcelUuid
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ble2.AdvertiseListener
import app.ble2.BleGattServer
import app.ble2.AdvertiseResultCallback
import app.ble2.GattServerListener
import com.google.gson.reflect.TypeToken
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.internal.RxBleLog
import com.caldetra.guvenlekal.data.model.BluetoothContact
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.ui.activity.SplashActivity
import app.helper.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import app.hes.HesRepository
import app.api.MapService
import app.client.core.extension.RxExtensions.addTo
import app.dispatch3.ListenerAdapter
import dispatch.CallbackDispatcher
import app.helper.BluetoothContactStore
import id.BleUuids.characteristicNameUuid as CHARACTERISTIC_NAME_UUID
import id.BleUuids.serviceUuid as SERVICE_UUID
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.patloew.rxlocation.RxLocation
import location2.LocationStream
import com.polidea.rxandroidble2.scan.ScanResult as BluetoothDeviceResult
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import tr.gov.saglik.hayatevesigar.R

/**
 * Implements both listener interfaces so that the GATT server callback (BleGattServer) and the
 * advertise callback (AdvertiseResultCallback) can report back into this service. Both are
 * constructed with this instance inside initBluetooth.
 */
@RequiresApi(Build.VERSION_CODES.O)
@AndroidEntryPoint
class HESBluetoothGattService : Hilt_HESBluetoothGattService(),
    GattServerListener,
    AdvertiseListener {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var repository: HesRepository

    @Inject
    lateinit var mapService: MapService

    @Inject
    lateinit var locationProvider: LocationStream

    @Inject
    lateinit var locationClient: RxLocation

    private val binder: IBinder = LocalBinder()
    /**
     * Holds every Rx subscription this service makes and is also handed to BleGattServer.
     * closeServer disposes it, and RxJava disposes anything added to a disposed
     * CompositeDisposable at once, so later subscriptions in the same instance do not stay alive.
     */
    @JvmField
    val disposables = CompositeDisposable()

    private var rxBleClient: RxBleClient? = null
    private var bluetoothManager: BluetoothManager? = null
    private var gattServer: BluetoothGattServer? = null
    private var advertiser: BluetoothLeAdvertiser? = null
    private var advertiseCallback: AdvertiseResultCallback? = null

    /**
     * Only reset here and in stop(); isRunning() reports it.
     */
    @JvmField
    var isScanning = false
    @JvmField
    var inProgress = false
    /**
     * Set optimistically in startAdvertising before the platform answers and cleared by
     * onAdvertiseFailed or closeServer. initBluetooth opens a new GATT server only while this is
     * false.
     */
    private var isAdvertising = false
    /**
     * Cleared on every onStartCommand and set only by the stop command; onDestroy and
     * onTaskRemoved schedule a restart only while it is false.
     */
    private var isStopRequested = false

    /**
     * Keyed by the MAC address reported in a scan result. onScanResult ignores any result whose
     * address has no entry here. The value becomes the contact id and the preferences key.
     */
    @JvmField
    val deviceNames = mutableMapOf<String, String>()
    @JvmField
    val scanResults = ArrayList<BluetoothDeviceResult>()
    @JvmField
    val scanLock = Semaphore(1)
    @JvmField
    val pendingAddresses = ArrayList<String>()

    override fun onAdvertiseStarted(settingsInEffect: AdvertiseSettings) {
        Log.d(TAG, "Peripheral advertising started.")
        isAdvertising = true
    }

    override fun onAdvertiseFailed(errorCode: Int) {
        // Clearing the flag lets the next initBluetooth call open a server and try advertising
        // again.
        isAdvertising = false
        Log.e(
            TAG, "Peripheral advertising failed: " + errorCode + ", " + when (errorCode) {
                ADVERTISE_FAILED_DATA_TOO_LARGE -> "Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes."
                ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> "Failed to start advertising because no advertising instance is available."
                ADVERTISE_FAILED_ALREADY_STARTED -> "Failed to start advertising as the advertising is already started."
                ADVERTISE_FAILED_INTERNAL_ERROR -> "Operation failed due to an internal error."
                ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> "This feature is not supported on this platform."
                else -> "Unknown error"
            }
        )
    }

    override fun onDeviceDisconnected(device: BluetoothDevice) {
        Log.d(TAG, "removeDevice: " + device.address);
        // Drops the server-side link so the connection does not linger after the client leaves.
        gattServer?.cancelConnection(device)
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // The false argument asks for a direct connection rather than a background auto-connect.
        gattServer?.connect(device, false)
        Log.d(TAG, "addDevice: " + device.address);
    }

    override fun onWriteReceived(
        device: BluetoothDevice,
        requestId: Int,
        status: Int,
        offset: Int,
        value: ByteArray
    ) {
        Log.d(TAG, "sendResponse to device: ${ device.name.toString()}   value: ${ value.toString(
            StandardCharsets.UTF_8)}   status: $status")
        // Replies with the received status, offset and bytes unchanged, so the client reads back
        // exactly what it wrote.
        gattServer?.sendResponse(device, requestId, status, offset, value)
    }

    override fun onResponseReady(value: ByteArray) {
        Log.d(TAG, "notifyCharacteristicEcho: ${value.toString(StandardCharsets.UTF_8)}")
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returns LocalBinder, which adds no members, so a bound client gets no direct reference
        // to the service through it.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Promotes the service to the foreground as soon as it is created, before any
            // Bluetooth or location work starts.
            startForegroundNotification()
        }

        Log.d(TAG, "onCreate")

        initBluetooth()

        // Keeps the newest fix in lastLocation, which onScanResult reads to place contacts. Errors
        // are printed and end this subscription.
        locationProvider.getLocations()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { location: Location? ->
                    lastLocation = location

                },
                { error -> error.printStackTrace() }
            )
            .addTo(disposables)

        // A second subscription to the same stream forwards each non-null fix to ListenerAdapter,
        // but only while the user is logged in.
        locationProvider.getLocations()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { location: Location? ->
                    if (userContext.isLoggedIn()) {
                        if (location != null) {
                            Log.e(TAG, "Post location called ${System.currentTimeMillis()}")
                            ListenerAdapter(this).accept(location)
                        }

                    }
                },
                { error -> error.printStackTrace() }
            )
            .addTo(disposables)
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy so the server and advertiser are released while the
        // service is still alive.
        closeServer()

        super.onDestroy()

        if (!isStopRequested) {
            // For example, a system kill without a stop command leaves isStopRequested false, so
            // an alarm is set for ten seconds later.
            scheduleRestart()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each new command re-arms auto-restart until a stop command sets the flag again.
        isStopRequested = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification()
        }
        // The default passed to getIntExtra is the START constant itself, so an intent without the
        // extra counts as a start. A null intent yields null and matches neither branch.
        if (intent?.getIntExtra(EXTRAS_COMMAND_TYPE, COMMAND_START_FOREGROUND_SERVICE) == COMMAND_START_FOREGROUND_SERVICE) {
            Log.d(TAG, "start fg service")
            // startWith emits the current state first, so a READY adapter triggers initBluetooth
            // at once instead of waiting for a state change.
            getRxBleClient().observeStateChanges()
                .startWith(getRxBleClient().state)
                .subscribe(
                    { state: RxBleClient.State ->
                        when (state) {
                            RxBleClient.State.READY -> {
                                initBluetooth()
                                CallbackDispatcher(this).accept(state)
                            }
                            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE,
                            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED,
                            RxBleClient.State.BLUETOOTH_NOT_ENABLED,
                            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> Log.d(TAG, "Bluetooth state: $state")
                        }
                    },
                    { error -> error.printStackTrace() }
                )
                .addTo(disposables)
        } else if (intent?.getIntExtra(EXTRAS_COMMAND_TYPE, COMMAND_STOP_FOREGROUND_SERVICE) == COMMAND_STOP_FOREGROUND_SERVICE) {
            Log.d(TAG, "stop fg service")
            stopForeground(true)
            stopSelf()
            // Set in this same main-thread call, before onDestroy runs and reads it, so no restart
            // alarm is scheduled.
            isStopRequested = true
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)

        // Removing the app's task tears down the server and stops the service. A restart is still
        // scheduled unless a stop command came first.
        closeServer()
        stopSelf()

        if (!isStopRequested) {
            scheduleRestart()
        }
    }

    private fun closeServer() {
        Log.d(TAG, "close")
        try {
            // Clears and then disposes the container, so subscriptions added later in this
            // instance are disposed immediately.
            disposables.clear()
            disposables.dispose()

            gattServer?.clearServices()
            gattServer?.close()

            // Uses the same callback object that started advertising.
            advertiser?.stopAdvertising(advertiseCallback)
            isAdvertising = false
        } catch (e: Exception) {
        }
    }

    /**
     * Creates the client lazily on first use. Global RxBle log options are applied only at that
     * moment, with logging level NONE.
     */
    fun getRxBleClient(): RxBleClient {

        if (rxBleClient == null) {
            rxBleClient = RxBleClient.create(this)
            RxBleLog.updateLogOptions(
                LogOptions.Builder()
                    .setLogLevel(LogConstants.NONE)
                    .setMacAddressLogSetting(LogConstants.MAC_ADDRESS_FULL)
                    .setUuidsLogSetting(LogConstants.UUIDS_FULL)
                    .setShouldLogAttributeValues(true)
                    .build()
            )
        }
        return rxBleClient!!
    }

    fun bleClient(): RxBleClient = getRxBleClient()

    /**
     * Wraps a non-null flag, so the result is never null.
     */
    fun isRunning(): Boolean? = isScanning

    fun stop() {
        isScanning = false
        scanResults.clear()
    }

    fun onLocationProcessed() {
        initBluetooth()
    }

    /**
     * Safe to call more than once: the manager, advertiser and callback are created only when
     * missing. Each step returns early, after logging, when the adapter is absent or off, LE is
     * unsupported, or multiple advertisement is unavailable.
     */
    fun initBluetooth() {
        if (bluetoothManager == null) {
            bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }
        val bluetoothAdapter = bluetoothManager?.adapter
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.")
            return
        }
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Log.e(TAG, "No LE Support.")
            return;
        }

        if (!bluetoothAdapter.isMultipleAdvertisementSupported) {
            Log.e(TAG, "No Advertising Support.")
            return;
        }


        if (advertiser == null) {
            advertiser = bluetoothAdapter.bluetoothLeAdvertiser
        }
        if (!isAdvertising) {
            // Opens a new server only while not advertising, which keeps a second server from
            // being opened next to one that is already advertising.
            gattServer = bluetoothManager?.openGattServer(this, BleGattServer(this, disposables))
        }

        if (advertiseCallback == null) {
            advertiseCallback = AdvertiseResultCallback(this)
        }

        if (bluetoothAdapter.isEnabled) {
            // Advertising starts only after the service exists on the server, whether it was
            // already present or just added.
            if (setupServer() == true) {
                startAdvertising()
            }
        }
    }

    fun scheduleRestart() {
        val restartServiceIntent =
            Intent(applicationContext, HESBluetoothGattService::class.java)
        val restartServicePendingIntent: PendingIntent
        // Request code 0 and an identical intent give the same PendingIntent each time, so
        // repeated calls replace the pending alarm rather than adding another.
        restartServicePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(
                applicationContext, 0, restartServiceIntent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                applicationContext, 0, restartServiceIntent, 0
            )
        }

        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.SECOND, 10)
        // Kotlin's indexed-set syntax calls AlarmManager.set(type, time, intent): one wakeup ten
        // seconds from now.
        alarmService[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = restartServicePendingIntent
    }

    fun uploadContact(contacts: BluetoothContact): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // Clears the in-process marker on the record before it is uploaded.
        contacts.inProcess = null
        repository.userCache.uploadContact(contacts)
            .subscribeOn(Schedulers.io())
            .doOnEvent { error -> result.postValue(error == null) }
            .subscribe()
        return result
    }

    var lastLocation: Location? = null;

    fun onScanResult(result: BluetoothDeviceResult) {
        // Sightings of devices without a known name are dropped before any work is done.
        val deviceName = deviceNames[result.bleDevice.macAddress] ?: return

        val txPower =  -70.0
        val rssi: Double = result.rssi.toDouble()

        // With the -70.0 reference, rssi -63 gives ratio 0.9 < 1, so 0.9^10 ≈ 0.349. rssi -77
        // gives ratio 1.1, so 0.89976·1.1^7.7095 + 0.111 ≈ 1.99. An rssi of exactly 0 yields -1.0.
        val calculatedDistance = when {
            rssi == 0.0 -> -1.0

            rssi / txPower < 1.0 -> (rssi/txPower).pow(10.0)

            else -> {
                val accuracy = (0.89976) * (rssi/txPower).pow(7.7095) + 0.111
                accuracy
            }
        }

        val location = lastLocation
        val sp = getSharedPreferences(
            CONTACTS_SHARED_PREF_TAG,
            Context.MODE_PRIVATE
        )

        var bluetoothContact: BluetoothContact
        var isNew = 0;
        val oldContactJson = sp.getString(deviceName, null)
        // No stored record means a first sighting; beamDate is stamped now and isNew triggers an
        // immediate upload further down.
        if (oldContactJson == null) {
            isNew = 1
            bluetoothContact =
                BluetoothContact(
                    contactDeviceId = deviceName,
                    distance = calculatedDistance,
                    beamDate = System.currentTimeMillis()
                )
            if (location != null) {
                bluetoothContact.latitude = location.latitude
                bluetoothContact.longitude = location.longitude
            }
        } else {
            bluetoothContact =
                BluetoothContactStore.gson.fromJson(
                    oldContactJson,
                    BluetoothContact::class.java
                )
            // Keeps the smallest distance seen. The stored beamDate is kept, so the 15-minute
            // window counts from the first sighting.
            bluetoothContact.distance =
                min(bluetoothContact.distance, calculatedDistance)
            // Location is overwritten only when this reading matches the new minimum, tying the
            // position to the closest approach.
            if (bluetoothContact.distance == calculatedDistance) {
                if (location != null) {
                    bluetoothContact.latitude = location.latitude
                    bluetoothContact.longitude = location.longitude
                }
            }
        }

        val newJson =
            BluetoothContactStore.gson.toJson(bluetoothContact)
        sp.edit().putString(deviceName, newJson).apply()

        //Clear contacts after 15 minutes
        val mSharedPref = getSharedPreferences(
            CONTACTS_SHARED_PREF_TAG,
            Context.MODE_PRIVATE
        )
        val targetTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(15)
        // Joins every stored JSON value into one JSON array string so Gson can parse all contacts
        // in a single call. Each value must be a string for the cast to succeed.
        val contactsFromPref = mSharedPref
            .all.entries.map { it.value as String }
            .joinToString(", ", "[", "]") { it }

        val prefContacts: List<BluetoothContact> = BluetoothContactStore.gson.fromJson(
            contactsFromPref,
            object : TypeToken<List<BluetoothContact>>() {}.type
        )
        // Takes records first seen more than 15 minutes ago that are not already marked as
        // uploading, which keeps one record from being sent twice.
        prefContacts.filter { it.beamDate < targetTime && it.inProcess != true }
            .forEach {
                if (it.contactDeviceId.isNotEmpty()) {
                    it.inProcess = true
                    BluetoothContactStore.remove(this, it);
                    // The service itself is the lifecycle owner. The result callback clears the
                    // marker and either removes the record (success) or saves it back (failure).
                    uploadContact(it).observe(this) { status ->
                        it.inProcess = false
                        if (status) {

                            BluetoothContactStore.remove(this, it);
                        } else BluetoothContactStore.save(this, it);
                    }
                } else {
                    BluetoothContactStore.save(this, it);
                }
            }

        // A first sighting is uploaded right away with a fresh timestamp; a missing location is
        // sent as 0.0/0.0.
        if (isNew == 1) {
            val newLocation = lastLocation
            if (deviceName.isNotEmpty()) {
                uploadContact(
                    BluetoothContact(
                        contactDeviceId = deviceName,
                        distance = calculatedDistance,
                        beamDate = System.currentTimeMillis(),
                        latitude = newLocation?.latitude ?: 0.0,
                        longitude = newLocation?.longitude ?: 0.0
                    )
                )
            }
        }
    }

    fun setupServer() : Boolean? {
        // Returns true without changes when the service is already registered, so repeated
        // initBluetooth calls do not add duplicates.
        val service: BluetoothGattService? = gattServer?.getService(SERVICE_UUID)
        if (service !=null)
            return true
        else {
            var result = false
            val new_service =
                BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            val nameCharacteristic =
                BluetoothGattCharacteristic(
                    CHARACTERISTIC_NAME_UUID,
                    BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ
                )
            // The characteristic carries the user's id as its value and can only be read.
            nameCharacteristic.setValue(userContext.user.userId)

            new_service.addCharacteristic(nameCharacteristic)

            if (gattServer != null) {
                // Stays false when no server is open, and in that case the caller does not start
                // advertising.
                result = gattServer!!.addService(new_service)
            }
            Log.d(TAG, "setupServer: $result")
            return result
        }
    }

    fun startAdvertising() {
        if (advertiser == null) {
            Log.d(TAG, "startAdvertising error - bluetoothLeAdvertiser == null")
            return
        }
        // The flag is set before the asynchronous result arrives, so a second call made meanwhile
        // does nothing; onAdvertiseFailed clears it again.
        if (isAdvertising) return
        isAdvertising = true
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
            .setConnectable(true)
            .setTimeout(0)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW)
            .build()
        val parcelUuid = ParcelUuid(SERVICE_UUID)
        // Only the tx power level and the service UUID are advertised, which keeps the payload
        // small.
        val data: AdvertiseData = AdvertiseData.Builder()
            .setIncludeTxPowerLevel(true)
            .addServiceUuid(parcelUuid)
            .build()

        advertiser?.startAdvertising(settings, data, advertiseCallback)
    }

    fun startForegroundNotification() {
        var notification: Notification
        val builder: NotificationCompat.Builder
        var NOTIFICATION_CHANNEL_ID = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = "Hayat Eve Sığar"
            val channelName = "Hayat Eve Sığar"
            val chan = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                channelName,
                NotificationManager.IMPORTANCE_NONE
            )
            chan.lightColor = Color.BLUE
            chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(chan)
        }

        val pendingIntentFlags: Int =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val activity = PendingIntent.getActivity(
            this,
            0,
            Intent(this, SplashActivity::class.java),
            pendingIntentFlags
        )
        builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).apply {
            setContentTitle(getText(R.string.notification_title))
            setSmallIcon(R.mipmap.ic_launcher)
            setContentIntent(activity)
        }

        notification = builder.build()
        val serviceID: Int = 9
        // Uses fixed id 9, so the repeated calls from onCreate and onStartCommand update the same
        // notification.
        startForeground(serviceID, notification)
    }

    inner class LocalBinder : Binder()

    companion object {
        private const val TAG = "HESBluetoothGattService"
        private const val CONTACTS_SHARED_PREF_TAG = "BLE_CONTACTS"
        const val EXTRAS_COMMAND_TYPE = "EXTRAS_COMMAND_TYPE"
        /**
         * Values read through EXTRAS_COMMAND_TYPE in onStartCommand to pick starting or stopping.
         */
        const val COMMAND_START_FOREGROUND_SERVICE = 177
        const val COMMAND_STOP_FOREGROUND_SERVICE = 178
        const val DEFAULT_FLAG = 0

    }
}
