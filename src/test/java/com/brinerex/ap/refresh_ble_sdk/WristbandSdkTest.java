package com.brinerex.ap.refresh_ble_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brinerex.ap.refresh_ble_sdk.converters.ThermometerCMDConverter;
import com.brinerex.ap.refresh_ble_sdk.manager.DeviceHistoricalDataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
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
        public final List<String> events = new ArrayList<>();
        public Number lastValue;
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
        public <T extends Number> void onChannelDataRefreshed(int channel, T data) {
            lastChannel = channel;
            lastValue = data;
        }
    }

    @Before
    public void setUp() {
        RefreshBLEPlatform.getInstance(RuntimeEnvironment.getApplication(), null);
    }

    private BaseDevice newThermometer(String mac, RecordingCallback callback) {
        BaseDevice device = DeviceManager.getInstance().genRawDeviceByName("R-TMP04_P04W", mac, false);
        DeviceManager.getInstance().addOrUpdateDevice(device);
        device.registerCurrentDeviceStateCallback(callback);
        return device;
    }

    private static byte[] realTimeFrame(int channel, float value) {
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
        assertEquals(1, configs.getDeviceChannelConfigVo().get(0).getChannelNum());
        assertEquals(1, configs.getDeviceChannelConfigVo().get(0).getChannelEnable());
    }

    @Test
    public void buildsTheThermometerCommands() {
        BaseDevice device = newThermometer("AA:BB:CC:DD:EE:01", new RecordingCallback());
        assertTrue(device.mCMDConverter instanceof ThermometerCMDConverter);

        byte[] connect = device.genStartConnectCommand();
        assertArrayEquals(new byte[]{0x55, 0x00, 0x09, 0x01}, Arrays.copyOf(connect, 4));

        byte[] intervals = device.genCommand(2, 0x6).getCommand();
        assertArrayEquals(new byte[]{0x55, 0x00, 0x02, 0x06, 8, 0}, Arrays.copyOf(intervals, 6));
        assertEquals(15, intervals.length);

        // Neither writes into an empty array any more; with no GATT open nothing is written.
        device.WriteStartTimeByte();
        device.changeDeviceDataInterval(1);
        assertEquals(1, device.getDataInterval()[1]);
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
        assertEquals(85, callback.battery);

        device.parseData(new byte[]{0x55, 0x00, 0x09, 0x03, 0x00, 0x00, 0x00});
        assertTrue(callback.events.contains("connected"));
        assertEquals(BaseDevice.WorkingState.WORKING, device.workingState);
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
            int at = 30 + 12 * r;
            System.arraycopy(times[r], 0, frame, at, 6);
            int bits = Float.floatToIntBits(values[r]);
            for (int i = 0; i < 4; i++) frame[at + 8 + i] = (byte) (bits >> (8 * i));
        }

        DeviceHistoricalDataManager manager = DeviceHistoricalDataManager.getInstance(mac);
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
}
