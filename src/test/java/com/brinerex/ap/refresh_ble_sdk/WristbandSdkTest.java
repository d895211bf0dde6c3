/*
 * Robolectric tests of the BLE SDK running under a plain Application, with no app screens
 * involved. setUp hands the RefreshBLEPlatform singleton the test context. Each test then builds a
 * thermometer through the DeviceManager singleton under its own MAC and registers a
 * RecordingCallback. It then asks the device for command frames or feeds it frames through
 * parseData, the history manager or the shadow GATT callback. The managers are shared by every
 * test, so distinct MACs keep the devices apart. The last test runs the whole path: connect
 * request, simulated GATT connection and discovery, notifications, and the bytes written back.
 */
package com.brinerex.ap.refresh_ble_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brinerex.ap.refresh_ble_sdk.converters.ThermometerCMDConverter;
import com.brinerex.ap.refresh_ble_sdk.manager.DeviceHistoricalDataManager;
import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Arrays;
import java.util.List;

/**
 * The wristband SDK on its own: the bundled device params, the 0x55 0x00 command frames, and the
 * frames a thermometer sends back reaching the app's per-device callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WristbandSdkTest {

    /** Records what the SDK delivers, the way WristbandBgService's callback receives it. */
    public static class RecordingCallback implements OnSingleDeviceStatusAndOperationCallback {
        /**
         * Callback names in arrival order; only the callbacks the tests look for add an entry.
         */
        public final List<String> events = new ArrayList<>();
        public Number lastValue;
        /**
         * -1 means no channel value or battery reading has arrived yet.
         */
        public int lastChannel = -1;
        public int battery = -1;
        public JSONObject history;

        public void onDeviceConnecting() { events.add("connecting"); }
        public void onDeviceConnFailed() { events.add("connFailed"); }
        public void onDeviceConnected() { events.add("connected"); }
        public void onConnectStateChanged(String state) { events.add("state"); }
        public void onDeviceDisconnected() { events.add("disconnected"); }
        public void onDeviceReconnecting() { }
        public void onDeviceReconnected() { }
        public void onDeviceRemoved() { }
        public void onSamplingStarted() { events.add("samplingStarted"); }
        public void onSamplingStopped() { }
        public void onCommandSend(byte[] data) { }
        public void onRecvData(byte[] data) { events.add("data"); }
        public void onRecvHisData(JSONObject jsonObject) { history = jsonObject; }
        public void onBatteryRemaining(int remaining) { battery = remaining; }
        public void onRemoteRssi(int rssi) { }
        /**
         * Keeps the channel and the value; the tests read the value through floatValue, whatever
         * Number subtype arrives.
         */
        public <T extends Number> void onChannelDataRefreshed(int channel, T data) {
            lastChannel = channel;
            lastValue = data;
        }
    }

    @Before
    public void setUp() {
        // Runs before every test, so the platform singleton holds the application context before
        // any device or manager is built.
        RefreshBLEPlatform.getInstance(RuntimeEnvironment.getApplication(), null);
    }

    private BaseDevice newThermometer(String mac, RecordingCallback callback) {
        // Builds the device from the bundled params for this name, which
        // loadsTheBundledDeviceParams checks, and registers it so lookups by MAC find it.
        BaseDevice device = DeviceManager.getInstance().genRawDeviceByName("R-TMP04_P04W", mac, false);
        DeviceManager.getInstance().addOrUpdateDevice(device);
        device.registerCurrentDeviceStateCallback(callback);
        return device;
    }

    private static byte[] realTimeFrame(int channel, float value) {
        // Layout as set here: 0x55 first, the header bytes at 2 to 4, the channel at 12 and the
        // float at 14 to 17, least significant byte first, so bits >> 0 lands in byte 14 and bits
        // >> 24 in byte 17.
        byte[] frame = new byte[19];
        frame[0] = 0x55; frame[2] = 0x0a; frame[3] = 0x01; frame[4] = 12;
        frame[12] = (byte) channel;
        int bits = Float.floatToIntBits(value);
        for (int i = 0; i < 4; i++) frame[14 + i] = (byte) (bits >> (8 * i));
        return frame;
    }

    @Test
    public void loadsTheBundledDeviceParams() {
        DeviceConfigs configs = DeviceTypeManager.getInstance().getDeviceConfigByName("R-TMP04_P04W");
        assertNotNull(configs);
        // The first channel config carries channel number 1 and is enabled.
        assertEquals(1, configs.getDeviceChannelConfigVo().get(0).getChannelNum());
        assertEquals(1, configs.getDeviceChannelConfigVo().get(0).getChannelEnable());
    }

    @Test
    public void buildsTheThermometerCommands() {
        BaseDevice device = newThermometer("AA:BB:CC:DD:EE:01", new RecordingCallback());
        // The name alone selects the thermometer command converter.
        assertTrue(device.mCMDConverter instanceof ThermometerCMDConverter);

        byte[] connect = device.genStartConnectCommand();
        assertArrayEquals(new byte[]{0x55, 0x00, 0x09, 0x01}, Arrays.copyOf(connect, 4));

        byte[] intervals = device.genCommand(2, 0x6).getCommand();
        // genCommand(2, 0x6) puts its two arguments at bytes 2 and 3, after the 0x55 0x00 prefix,
        // in a 15-byte frame.
        assertArrayEquals(new byte[]{0x55, 0x00, 0x02, 0x06, 8, 0}, Arrays.copyOf(intervals, 6));
        assertEquals(15, intervals.length);

        // Neither writes into an empty array any more; with no GATT open nothing is written.
        device.WriteStartTimeByte();
        // changeDeviceDataInterval stores its value at index 1 of the interval array.
        device.changeDeviceDataInterval(1);
        assertEquals(1, device.getDataInterval()[1]);
        // With no GATT connection open for this MAC, the write reports false.
        assertFalse(BluetoothDeviceManager.getInstance().writeBytesBy_Mac(device.getMac(), connect));
    }

    @Test
    public void deliversTemperatureBatteryAndConnectionToTheDeviceCallback() {
        RecordingCallback callback = new RecordingCallback();
        BaseDevice device = newThermometer("AA:BB:CC:DD:EE:02", callback);

        device.parseData(realTimeFrame(1, 37.9f));
        assertEquals(1, callback.lastChannel);
        assertEquals(37.9f, callback.lastValue.floatValue(), 0.001f);

        device.parseData(new byte[]{0x55, 0x00, 0x03, 0x01, 0x01, 0x00, 85, 0x00});
        // The 85 at byte 6 of this frame comes back as the remaining battery.
        assertEquals(85, callback.battery);

        device.parseData(new byte[]{0x55, 0x00, 0x09, 0x03, 0x00, 0x00, 0x00});
        assertTrue(callback.events.contains("connected"));
        assertEquals(BaseDevice.WorkingState.WORKING, device.workingState);
    }

    @Test
    public void connectsWhenTheDeviceAnswersWithAUserMatch() {
        RecordingCallback callback = new RecordingCallback();
        BaseDevice device = newThermometer("AA:BB:CC:DD:EE:07", callback);
        // 55 00 09 07: the device accepts the connect request because the user id matches.
        device.parseData(new byte[]{0x55, 0x00, 0x09, 0x07, 0x00, 0x00, 0x00});
        // The event is counted, so a second connected callback from this one frame would fail the
        // test.
        assertEquals(1, java.util.Collections.frequency(callback.events, "connected"));
    }

    @Test
    public void startsTheMonitorAgainWhenConnectedAfterADisconnect() throws Exception {
        BaseDevice device = newThermometer("AA:BB:CC:DD:EE:09", new RecordingCallback());
        // The first connect starts the monitor thread held in myThread.
        device.onBLE_Connected();
        Thread monitor = device.myThread;
        device.disconnect();
        // Advances the main looper by four seconds of virtual time, so that the work disconnect
        // posted there runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        monitor.interrupt(); // cuts its 10 s wait short, so it sees the disconnect and ends
        monitor.join();

        device.onBLE_Connected();
        // A connect after the old thread has ended must start a live thread.
        assertTrue(device.myThread.isAlive());
        // Sets exit and interrupts, so the new thread is not left waiting after the test.
        device.myThread.exit = true;
        device.myThread.interrupt();
    }

    @Test
    public void readsNumbersAndMacsFromBytes() {
        // Four bytes read big-endian, with 0x80 and 0x81 taken as unsigned: 01 80 80 81 gives
        // 0x01808081.
        assertEquals(0x01808081, BytesUtil.parseBytesToInt(new byte[]{1, (byte) 0x80, (byte) 0x80, (byte) 0x81}));
        // Two bytes from offset 0, low byte first: 0x90 then 0x01 give 0x0190.
        assertEquals(0x0190, BytesUtil.parseTwoBytesToIntLen(new byte[]{(byte) 0x90, 1}, 0));
        // Each byte becomes two upper-case hex digits joined by colons, so 10 gives 0A.
        assertEquals("C0:14:00:00:0A:01", BytesUtil.parseBytesToMac(new byte[]{(byte) 0xC0, 0x14, 0, 0, 10, 1}));
    }

    @Test
    public void collectsHistoryPacketsIntoJson() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        String mac = "AA:BB:CC:DD:EE:03";
        newThermometer(mac, callback);

        // Type 2 history: 6-byte header, ids at 10/14/18/22, two 12-byte records from 30, checksum.
        byte[] frame = new byte[55];
        frame[0] = 0x55; frame[2] = 0x0a; frame[3] = 0x02; frame[4] = 48;
        frame[10] = 7;  // test id
        frame[14] = 5;  // app user id
        byte[][] times = {{24, 3, 5, 14, 7, 9}, {24, 3, 5, 14, 8, 9}};
        float[] values = {36.5f, 38.2f};
        for (int r = 0; r < 2; r++) {
            // Record r starts at 30 + 12r, so at 30 and 42; its float fills at + 8 to at + 11,
            // least significant byte first, ending at 53 for the second record.
            int at = 30 + 12 * r;
            System.arraycopy(times[r], 0, frame, at, 6);
            int bits = Float.floatToIntBits(values[r]);
            for (int i = 0; i < 4; i++) frame[at + 8 + i] = (byte) (bits >> (8 * i));
        }

        // The manager is looked up per MAC; its JSON is expected on the callback of the device
        // registered under that MAC.
        DeviceHistoricalDataManager manager = DeviceHistoricalDataManager.getInstance(mac);
        // The 55 bytes arrive as packets of 20, 20 and 15, so the manager must join them before it
        // builds the JSON.
        manager.handleHistoryData(Arrays.copyOfRange(frame, 0, 20));
        manager.handleHistoryData(Arrays.copyOfRange(frame, 20, 40));
        manager.handleHistoryData(Arrays.copyOfRange(frame, 40, 55));

        assertNotNull(callback.history);
        assertEquals(7, callback.history.getInt("testId"));
        assertEquals(5, callback.history.getInt("appUserId"));
        JSONArray data = callback.history.getJSONArray("data");
        assertEquals(2, data.length());
        assertEquals(36.5, data.getJSONObject(0).getDouble("value"), 0.001);
        assertEquals(38.2, data.getJSONObject(1).getDouble("value"), 0.001);
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The descriptor UUID is the standard Bluetooth Client Characteristic Configuration
        // descriptor, the one written to switch notifications on.
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, and returns quietly on timeout, so the
        // assertion after it reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    public void connectsOverGattAndReadsTheWristbandFrames() throws Exception {
        // The SDK keeps the adapter of the context it was first given.
        android.bluetooth.BluetoothAdapter adapter = BluetoothDeviceManager.getInstance().getBluetoothAdapter();
        // Turns the shadow adapter on so that the connect call can go ahead.
        shadowOf(adapter).setEnabled(true);
        String mac = "AA:BB:CC:DD:EE:05";
        // Registers the device as found by a scan, so connDevice can look it up by MAC.
        DeviceManager.getInstance().addBleFoundDevice(DeviceManager.getInstance().genRawDeviceByName("R-TMP04_P04W", mac, false));

        RecordingCallback callback = new RecordingCallback();
        // The test expects 0 from a connect request that has started.
        assertEquals(0, RefreshBLEPlatform.getInstance().connDevice(mac, callback));
        assertTrue(callback.events.contains("connecting"));

        BluetoothDevice remote = adapter.getRemoteDevice(mac);
        // The shadow device records each GATT opened on it; the first is the one connDevice made.
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // The service carries write, notify and history characteristics under the SDK's own UUIDs,
        // so discovery finds what the SDK looks for.
        BluetoothGattService service = new BluetoothGattService(UUID_Config.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID_Config.UUID_NOTIFY_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = notifying(UUID_Config.UUID_NOTIFY);
        BluetoothGattCharacteristic history = notifying(UUID_Config.UUID_NOTIFY_HIS);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        service.addCharacteristic(history);
        shadowGatt.addDiscoverableService(service);
        // Allows notification on both notifying characteristics in the shadow GATT, since the SDK
        // subscribes to them after discovery.
        shadowGatt.allowCharacteristicNotification(notify);
        shadowGatt.allowCharacteristicNotification(history);

        // Connected: the SDK discovers the service and subscribes to both notifying characteristics.
        BluetoothGattCallback gattCallback = shadowGatt.getGattCallback();
        // Simulates the link coming up by calling the SDK's own GATT callback directly.
        gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Runs the main-looper tasks due within the next 600 ms of virtual time, so work the
        // connection queued there is done before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The connect request went out on the write characteristic.
        assertTrue(BluetoothDeviceManager.getInstance().getConnectedDeviceList().containsKey(mac));

        notify.setValue(new byte[]{0x55, 0x00, 0x09, 0x03, 0x00, 0x00, 0x00});
        // Each frame is set as the characteristic's value and then reported as changed, the way a
        // notification arrives.
        gattCallback.onCharacteristicChanged(gatt, notify);
        // Polls, since delivery may finish after onCharacteristicChanged returns.
        waitFor(() -> callback.events.contains("connected"));
        assertTrue(callback.events.contains("connected"));

        notify.setValue(realTimeFrame(1, 38.1f));
        gattCallback.onCharacteristicChanged(gatt, notify);
        waitFor(() -> callback.lastValue != null);
        assertEquals(38.1f, callback.lastValue.floatValue(), 0.001f);
        assertNotNull(shadowGatt.getLatestWrittenBytes());
        // The last bytes written to the shadow GATT start with 0x55, the same first byte as the
        // frames above.
        assertEquals(0x55, shadowGatt.getLatestWrittenBytes()[0]);
    }
}
