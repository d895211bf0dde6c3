/*
 * Represents one BLE instrument: it builds device commands through a CMDConverter, sends them
 * through its Instrument, and turns device events into calls on a single listener stored under its
 * MAC address. Each OnDeviceStatusAndOperationCallback override forwards its arguments, minus the
 * device, to the listener method whose name matches the overriding method. That name is found by
 * reading the call stack, and the method is invoked by reflection. Start and stop commands are
 * each debounced by a 3-second window. A background MyThread, started on BLE connection, polls
 * every 10 seconds and reconnects devices that are WORKING but disconnected or silent too long;
 * disconnect() tells it to exit after 4 seconds.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.brinerex.ap.refresh_ble_sdk.manager.DeviceHistoricalDataManager;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.StringUtils;
import com.brinerex.ap.refresh_ble_sdk.utils.ThreadPool;
import com.brinerex.ap.refresh_ble_sdk.utils.ThreadUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ToastUtil;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

public class BaseDevice implements OnDeviceStatusAndOperationCallback {
    /**
     * Minimum gap in milliseconds between two accepted doStart calls, and likewise between two
     * doStop calls; receiveHisDataSuccess also resets the start timestamp, so it delays the next
     * doStart.
     */
    private static long SafetyInterval = 3000;
    private DeviceConfigs deviceConfigs;
    public final String TAG = getClass().getSimpleName();
    /**
     * Holds one listener per MAC address; each register call replaces the entry for getMac(), so
     * mac must be set before registering.
     */
    private ConcurrentHashMap<String, OnSingleDeviceStatusAndOperationCallback> mConvenientInfoMap = new ConcurrentHashMap<>();
    public String mac;
    public String sn = "";
    /**
     * Sampling-interval level (1 to 6) per channel, indexed by channel minus one; index 1, which
     * is channel 2, drives the connection timeout check.
     */
    public int[] dataInterval = new int[8];
    public CurrentDeviceSampleParams curSampleParams;
    public int firmwareCode = 0;
    public long testID;
    public int batteryRemaining;
    public DeviceType deviceType;
    public CMDConverter mCMDConverter;
    public WorkingState workingState;
    /**
     * Starts as OTHER, so the first onBLE_Connected sends the start-connect command.
     */
    public ConnectState connectState = ConnectState.OTHER;
    public boolean isForceConn = true;
    public boolean isAppAuthorMode = true;
    public Object value;
    public DeviceSampleData sampleData = new DeviceSampleData<Float>(this);
    public DeviceUser deviceUser;
    public MyThread myThread = new MyThread();
    /**
     * Millisecond timestamps for the start/stop debounce and for the last received packet;
     * lastReceTime feeds isDeviceConnectionTimeout.
     */
    private long lastStopTime = 0;
    private long lastStartTime = 0;
    private long lastReceTime = 0;
    public Instrument instrument;

    /**
     * Registers itself with the instrument so the two refer to each other; sendCommand later
     * routes every command through this instrument.
     */
    public BaseDevice(Instrument instrument) {
        this.instrument = instrument;
        instrument.setBaseDevice(this);
        sampleData = new DeviceSampleData<Float>(this);
    }


    /**
     * Looks up the listener for this device's MAC and invokes the first public method whose name
     * equals callbackMethodName ignoring case, passing args as its parameters. With no listener
     * nothing happens. Access and target exceptions are logged and swallowed. Only the first name
     * match is tried, so which overload runs depends on the order reflection returns them in.
     */
    private void callInCallCommon(ConcurrentHashMap<String, OnSingleDeviceStatusAndOperationCallback> callbackMap, String callbackMethodName,
                                  Object... args) {
        LogUtil.d(TAG, "callInCallCommon -> " + callbackMethodName);
        OnSingleDeviceStatusAndOperationCallback currentDeviceStatusCallback = mConvenientInfoMap.get(getMac());
        if (currentDeviceStatusCallback == null) {
            return;
        }
        // 通过反射调用与回调方法同名（忽略大小写）的方法
        for (Method method : currentDeviceStatusCallback.getClass().getMethods()) {
            if (method.getName().equalsIgnoreCase(callbackMethodName)) {
                try {
                    method.invoke(currentDeviceStatusCallback, args);
                    return;
                } catch (IllegalAccessException e) {
                    LogUtil.d(TAG, callbackMethodName + ", reflect invoke error, caused by " + e.getMessage());
                    e.printStackTrace();
                    return;
                } catch (InvocationTargetException e) {
                    LogUtil.d(TAG, callbackMethodName + ", reflect invoke error, caused by " + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * 定时查询设备的RSSI
     */
    private void changeDeviceRSSI() {
        // readRemoteRssi is asynchronous and answers through the GATT callback; nothing is
        // requested when no GATT exists for this MAC.
        BluetoothGatt gatt = BluetoothDeviceManager.getInstance().checkDuplicatedGATT(getMac());
        if (gatt != null) {
            gatt.readRemoteRssi();
        }

    }

    /**
     * Returns the name of the method that called informConvenientLocalCallback, such as
     * onDeviceConnected, so forwarding needs no explicit name; if that frame is not found it falls
     * back to a fixed stack depth.
     */
    private String getPreviousMethodName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The callback is the frame after informConvenientLocalCallback: index 4 on ART, 3 on a JVM.
        for (int i = 0; i < trace.length - 1; i++) {
            if (trace[i].getMethodName().equals("informConvenientLocalCallback")) return trace[i + 1].getMethodName();
        }
        return trace[4].getMethodName();
    }

    /**
     * Must be called directly from the overriding method, because any extra wrapper frame would
     * become the name that is looked up on the listener.
     */
    private void informConvenientLocalCallback(Object... args) {
        String callbackMethodName = getPreviousMethodName();
        callInCallCommon(mConvenientInfoMap, callbackMethodName, args);
    }

    /**
     * 判断蓝牙连接是否异常 (app已经接收不到数据，查询离线时间)
     */
    private boolean isDeviceConnectionTimeout(BaseDevice device) {
        if (device == null) return false;
        // The default of 300 seconds covers levels outside 1 to 6.
        long interval = 300000L;
        switch (device.getDataInterval()[1]) {
            case 1:
                interval = 15 * 1000;
                break;
            case 2:
                interval = 75 * 1000;
                break;
            case 3:
                interval = 150 * 1000;
                break;
            case 4:
                interval = 450 * 1000;
                break;
            case 5:
                interval = 900 * 1000;
                break;
            case 6:
                interval = 1800 * 1000;
                break;
        }
        // If nothing was ever received, lastReceTime is 0, this is the full current epoch time,
        // and the device counts as timed out.
        long offlineTime = (System.currentTimeMillis() - device.getLastReceTime());
        // Adds 30 seconds of slack to the level's interval: at level 1 the device times out only
        // after more than 45 seconds without data, and at level 6 after more than 1830 seconds.
        if ((offlineTime - 30 * 1000) > interval) {
            LogUtil.debug(TAG, " Device connection timeout, no data returned from three sampling intervals :   reconnect  -> " + offlineTime / 1000);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both historical-data initialisers only call DeviceHistoricalDataManager.getInstance for this
     * MAC.
     */
    private void initHistoricalDataOnBleConnected() {
        DeviceHistoricalDataManager.getInstance(mac);
    }

    private void initHistoricalDataOnConnected() {
        DeviceHistoricalDataManager.getInstance(mac);
    }

    /**
     * Runs on the thread pool through queryDeviceInfo, so the 80 ms gaps between the two queries
     * do not block the caller.
     */
    private void sendDeviceInfoQuery() {
        ThreadUtil.sleep(80);
        sendDeviceSN();
        ThreadUtil.sleep(80);
        sendDeviceFirmwareVersion();
    }

    /**
     * Reaches the listener directly rather than by reflection, so a listener must be registered
     * for this MAC.
     */
    private void onDeviceConnFailed() {
        mConvenientInfoMap.get(getMac()).onDeviceConnFailed();
    }

    private void sendDeviceFirmwareVersion() {
        sendCommand(genCommand(1, 0x3).getCommand());
    }

    private void sendDeviceSN() {
        sendCommand(new byte[]{});
    }

    /**
     * Writes the phone's local time into bytes 6 to 11 of the genCommand(2, 0x1) command as year
     * within century, month, day, hour, minute and second. Month gets one added because Calendar
     * months count from 0, so January is sent as 1. The command must be at least 12 bytes long.
     */
    public void WriteStartTimeByte() {
        Calendar ldt = Calendar.getInstance();
        int year = ldt.get(Calendar.YEAR) % 100;
        int mon = ldt.get(Calendar.MONTH) + 1;
        int day = ldt.get(Calendar.DATE);
        int hour = ldt.get(Calendar.HOUR_OF_DAY);
        int min = ldt.get(Calendar.MINUTE);
        int sec = ldt.get(Calendar.SECOND);
        byte[] data = genCommand(2, 0x1).getCommand();
        data[6] = (byte) (year & 0xFF);
        data[7] = (byte) (mon & 0xFF);
        data[8] = (byte) (day & 0xFF);
        data[9] = (byte) (hour & 0xFF);
        data[10] = (byte) (min & 0xFF);
        data[11] = (byte) (sec & 0xFF);
        sendCommand(data);
    }

    /**
     * Applies the level to channel 2 only, through the two-argument overload.
     */
    public void changeDeviceDataInterval(int setAllChannels) {
        changeDeviceDataInterval(2, setAllChannels);
    }


    /**
     * @param channel  通道 1~8
     * @param interval 采样间隔档位 1~6
     */
    public void changeDeviceDataInterval(int channel, int interval) {
        // An invalid channel or level is logged and the method returns before anything is stored
        // or sent.
        byte[] data = genCommand(2, 0x6).getCommand();
        if (!(channel >= 1 && channel <= 8)) {
            LogUtil.i("changeDeviceDataInterval ", "channel value error,  only in [1,8].");
            return;
        }
        if (!(interval >= 1 && interval <= 6)) {
            LogUtil.i("changeDeviceDataInterval ", "dataInterval value error,  only in [1,6].");
            return;
        }
        // The cached level is updated before sending, whether or not the device accepts it.
        dataInterval[channel - 1] = interval;
        // Channel 1 goes to byte 6 and channel 8 to byte 13; parsing the single digit as hex
        // leaves levels 1 to 6 unchanged, so level 4 is sent as byte 4.
        data[channel + 5] = Byte.valueOf(String.valueOf(interval), 16);
        sendCommand(data);

    }

    /**
     * Marks the device IDLE first, so the monitor thread no longer tries to reconnect it. It then
     * drops the device from both managers and returns the Bluetooth manager's result.
     */
    public boolean disconnect() {
        setWorkingState(WorkingState.IDLE);
        DeviceManager.getInstance().disconnectRemove(getMac());
        LogUtil.i(TAG, " Device is disconnect for remove from Scan queue. ");
        boolean isDiscon = BluetoothDeviceManager.getInstance().removeDevice(getMac());
        LogUtil.i(TAG, " Device is disconnect.");
        // The listener stays registered for 4 seconds, so callbacks raised during teardown still
        // reach it; only then is it removed and the monitor thread told to exit.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mConvenientInfoMap.remove(mac);
                myThread.exit = true;
            }
        }, 4000);

        return isDiscon;
    }

    /**
     * Ignored within 3 seconds of the previous accepted start. Otherwise it sends the current
     * time, then the start command, and records the start time and WORKING state locally without
     * waiting for a reply.
     */
    public void doStart() {
        if ((System.currentTimeMillis() - getLastStartTime()) > SafetyInterval) {
            WriteStartTimeByte();
            CommandBean commandBena = genCommand(2, 0x2);
            sendCommand(commandBena.getCommand());
            setLastStartTime(System.currentTimeMillis());
            setWorkingState(WorkingState.WORKING);
        }
    }

    /**
     * Ignored within 3 seconds of the previous accepted stop; otherwise sends the stop command and
     * marks the device IDLE.
     */
    public void doStop() {
        if ((System.currentTimeMillis() - getLastStopTime()) > SafetyInterval) {
            sendCommand(genCommand(2, 0x3).getCommand());
            setLastStopTime(System.currentTimeMillis());
            setWorkingState(WorkingState.IDLE);

        }
    }

    /**
     * All command building goes through mCMDConverter, so setCMDConverter must run before any
     * command method.
     */
    public CommandBean genCommand(int param1, int param2, Object... otherargs) {
        return mCMDConverter.genCommand(param1, param2, otherargs);
    }

    public byte[] genStartConnectCommand() {
        CommandBean commandBena = mCMDConverter.genCommand(9, 0x1);
        return commandBena.getCommand();
    }

    /**
     * Returns the test name of the first config entry with this channel number. With no configs or
     * no match it shows a toast and returns the number as text, so channel 3 becomes "3".
     */
    public String getChannelNameById(int channelNum) {

        DeviceConfigs deviceConfigs = this.deviceConfigs;

        if (deviceConfigs != null) {
            for (DeviceChannelConfigVo deviceChannelConfigVo : deviceConfigs.getDeviceChannelConfigVo()) {
                if (deviceChannelConfigVo.getChannelNum() == channelNum) {
                    return deviceChannelConfigVo.getChannelTestName();
                }
            }
        }

        ToastUtil.makeShortToast("No channel config found " + mac);

        return channelNum + "";
    }

    /**
     * Same lookup as getChannelNameById but for the unit; the fallback is an empty string.
     */
    public String getChannelSampleUnitById(int channelNum) {

        DeviceConfigs deviceConfigs = this.deviceConfigs;

        if (deviceConfigs != null) {
            for (DeviceChannelConfigVo deviceChannelConfigVo : deviceConfigs.getDeviceChannelConfigVo()) {
                if (deviceChannelConfigVo.getChannelNum() == channelNum) {
                    return deviceChannelConfigVo.getChannelTestUnit();
                }
            }
        }

        ToastUtil.makeShortToast("No channel config found " + mac + " " + channelNum);

        return "";
    }

    public int[] getDataInterval() {
        return dataInterval;
    }

    public DeviceConfigs getDeviceConfigs() {
        return deviceConfigs;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public int getFirmwareCode() {
        return firmwareCode;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public long getLastReceTime() {
        return lastReceTime;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public long getLastStopTime() {
        return lastStopTime;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Returns "0" instead of the stored serial when it fails StringUtils.isLetterDigit.
     */
    public String getSn() {
        if (StringUtils.isLetterDigit(sn)) {
            return sn;
        }
        return "0";
    }

    /**
     * Maps device status codes 0, 1 and 2 to IDLE, WORKING and PAUSED; any other code gives OTHER.
     */
    public WorkingState getWorkingStateByCode(int code) {
        WorkingState workState = WorkingState.OTHER;
        switch (code) {
            case 0:
                workState = WorkingState.IDLE;
                break;
            case 1:
                workState = WorkingState.WORKING;
                break;
            case 2:
                workState = WorkingState.PAUSED;
                break;
            default:
        }
        return workState;
    }

    /**
     * Marks the device DISCONNECTED, shows a toast and tells the listener directly.
     */
    public void onBLE_ConnectFailed() {
        connectState = ConnectState.DISCONNECTED;
        ToastUtil.makeShortToast("Device connection failed.");
        onDeviceConnFailed();
    }

    /**
     * Runs on the calling thread and blocks it for 600 ms before sampling starts.
     */
    public void onBLE_Connected() {
        LogUtil.d(TAG, mac + " -> onBLE_Connected()" + " connectState:" + connectState + "\tworkingState :" + workingState);
        // The start-connect command goes out only on a transition to CONNECTED, so repeated BLE
        // connect events do not resend it.
        if (connectState != null && connectState != ConnectState.CONNECTED) {
            LogUtil.d(TAG, mac + " -> BLE connect build.");
            sendCommandByInstrument(genStartConnectCommand());
            setConnectState(ConnectState.CONNECTED);
        }
        ThreadUtil.sleep(600);
        doStart();
        if (0 == getFirmwareCode()) {//无程序编号时查询设备参数版本
            queryDeviceInfo();
        }
        ThreadPool.getInstance().addTask(() -> initHistoricalDataOnBleConnected());

        // A finished Thread cannot be started again, so a fresh MyThread replaces one that has
        // exited.
        if (!myThread.isAlive()) {
            myThread = new MyThread();
            myThread.start();
        }
    }

    /**
     * Sends channel number and value to the listener's onChannelDataRefreshed; the device argument
     * is dropped, as in the other forwarding overrides.
     */
    @Override
    public <T extends Number> void onChannelDataRefreshed(BaseDevice currentDevice, int channelNum, T channelValue) {
        informConvenientLocalCallback(channelNum, channelValue);
    }

    @Override
    public void onConnectStateChanged(BaseDevice currentDevice, String newState) {
        informConvenientLocalCallback(newState);
    }

    @Override
    public void onDeviceConnRejected(BaseDevice currentDevice, int connResult, String reason) {
        informConvenientLocalCallback(connResult, reason);
    }

    /**
     * Blocks the caller for 600 ms and then starts sampling on the device passed in rather than on
     * this object. Last, it calls the listener's onDeviceConnected with no arguments.
     */
    @Override
    public void onDeviceConnected(BaseDevice currentDevice) {
        connectState = ConnectState.CONNECTED;
        LogUtil.d(TAG, mac + " -> onDeviceConnected() 自动开启测试" + " connectState:" + connectState + "\tworkingState :" + workingState);
        ThreadUtil.sleep(600);
        currentDevice.doStart();

        if (null == getSn()) {
            queryDeviceInfo();
        }
        ThreadPool.getInstance().addTask(() -> initHistoricalDataOnConnected());
        informConvenientLocalCallback();
    }

    @Override
    public void onDeviceConnecting(BaseDevice currentDevice) {
        informConvenientLocalCallback();
    }

    @Override
    public void onDeviceDisconnected(BaseDevice currentDevice) {
        connectState = ConnectState.DISCONNECTED;
        informConvenientLocalCallback();
    }

    @Override
    public void onDeviceReconnected(BaseDevice currentDevice) {
        connectState = ConnectState.CONNECTED;
        informConvenientLocalCallback();
    }

    @Override
    public void onDeviceReconnecting(BaseDevice currentDevice) {
        informConvenientLocalCallback();
    }

    /**
     * Updates lastReceTime before parsing, so the monitor thread sees the device as alive even if
     * parsing throws.
     */
    @Override
    public void onRecvData(BaseDevice currentDevice, byte[] response) {
        LogUtil.debug("TAGEE", "onRecv Data()");
        setLastReceTime(System.currentTimeMillis());
        parseData(response);
        informConvenientLocalCallback(response);

    }

    @Override
    public void onRecvHisData(BaseDevice currentDevice, JSONObject data) {
        LogUtil.debug(TAG, "onRecvHisData() ");
        informConvenientLocalCallback(data);
    }

    @Override
    public void onRemoteRssi(int rssi) {
        LogUtil.debug(TAG, "onRemoteRssi() ");
        informConvenientLocalCallback(rssi);
    }

    public void parseData(byte[] data) {
        mCMDConverter.parseCommand(data);
    }

    public void queryDeviceInfo() {
        ThreadPool.getInstance().addTask(() -> sendDeviceInfoQuery());
    }

    public void receiveHisData() {
        sendCommand(genCommand(0x0A, 0x2).getCommand());
    }

    /**
     * Because the start timestamp is reset here, a doStart within the next 3 seconds is ignored.
     */
    public void receiveHisDataSuccess() {

        sendCommand(genCommand(0x0A, 0x4).getCommand());
        setLastStartTime(System.currentTimeMillis());//设置收取历史数据 标志间隔时间
    }

    //注册/取消注册 回调
    public synchronized boolean registerCurrentDeviceStateCallback(OnSingleDeviceStatusAndOperationCallback callback) {
        // A null callback is rejected; otherwise it replaces any listener already stored for this
        // MAC.
        if (callback == null) {
            return false;
        }
        mConvenientInfoMap.put(getMac(), callback);
        return true;
    }

    /**
     * Both send methods pass the bytes straight to instrument.sendCMD.
     */
    public void sendCommand(byte[] param1) {
        instrument.sendCMD(param1);
    }

    public void sendCommandByInstrument(byte[] param1) {
        instrument.sendCMD(param1);
    }

    /**
     * Runs the interface's default onBatteryRemaining, then calls the listener directly, so a
     * listener must be registered for this MAC.
     */
    public void setBatteryRemaining(int batteryRemaining) {
        LogUtil.debug(TAG, "Battery：" + batteryRemaining);
        onBatteryRemaining(batteryRemaining);

        mConvenientInfoMap.get(mac).onBatteryRemaining(batteryRemaining);
    }

    public void setCMDConverter(CMDConverter cmdConverter) {
        mCMDConverter = cmdConverter;
    }

    public void setConnectState(ConnectState connectState) {
        this.connectState = connectState;
    }

    public void setDataInterval(int[] dataInterval) {
        this.dataInterval = dataInterval;
    }

    public void setDeviceConfigs(DeviceConfigs deviceConfigs) {
        this.deviceConfigs = deviceConfigs;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUser(DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
    }



    public void setFirmwareCode(int firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public void setLastReceTime(long lastReceTime) {
        this.lastReceTime = lastReceTime;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setLastStopTime(long lastStopTime) {
        this.lastStopTime = lastStopTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Stores the latest reading in value and forwards channel and value to the listener; when
     * LogUtil.isDebugModel is set it also toasts the MAC, channel and value.
     */
    public <T extends Number> void setValue(int channel, long timeStamp, float value) {
        if (LogUtil.isDebugModel)
            ToastUtil.makeShortToast(getMac() + "*" + channel + ":" + value);
        this.value = value;
        onChannelDataRefreshed(this, channel, value);
    }

    public void setWorkingState(WorkingState workingState) {
        LogUtil.debug(TAG, "setTheFuckingWorkingState() " + workingState + ", mac -> " + mac + "" + this.hashCode());
        this.workingState = workingState;
    }

    /**
     * deviceType must be set, since its type name is read; mac and state are inserted without
     * quotes.
     */
    @Override
    public String toString() {
        return "{\"mac\":" + mac + ",\"deviceType\":" + deviceType.getTypeName() + ",\" state\":" + workingState + "}";
    }

    /**
     * Removes whatever listener is stored for this MAC, not only the one passed in; only a null
     * argument returns false.
     */
    public synchronized boolean unregisterCurrentDeviceStateCallback(OnSingleDeviceStatusAndOperationCallback callback) {
        if (callback == null) {
            return false;
        }
        mConvenientInfoMap.remove(getMac());
        return true;
    }

    @Override
    public void onSamplingStarted(BaseDevice device) {

    }


    @Override
    public void onSamplingStopped(BaseDevice device) {

    }

    /**
     * This class reports no parent device, and the three id setters below do nothing here.
     */
    public BaseDevice getFatherDevice() {
        return null;
    }

    public void setSampleDummyId(int sdId) {

    }

    public void setDeviceUserId(int userId) {

    }

    public void setAppUserId(int userId) {

    }

    @Override
    public void onBatteryRemaining(int batteryRemaining) {
        OnDeviceStatusAndOperationCallback.super.onBatteryRemaining(batteryRemaining);
    }

    @Override
    public void onCommandSend(BaseDevice currentDevice, byte[] cmd) {
    }

    @Override
    public void onCommandSendFailed(BaseDevice currentDevice, byte[] cmd) {

        OnDeviceStatusAndOperationCallback.super.onCommandSendFailed(currentDevice, cmd);
    }

    @Override
    public void onDeviceBLE_Connected(BaseDevice currentDevice) {

        OnDeviceStatusAndOperationCallback.super.onDeviceBLE_Connected(currentDevice);
    }

    /**
     * Calls the listener's onDeviceConnFailed with no arguments; the private onDeviceConnFailed()
     * reaches the same listener method directly.
     */
    @Override
    public void onDeviceConnFailed(BaseDevice currentDevice) {

        informConvenientLocalCallback();
    }

    @Override
    public void onDeviceRemoved(BaseDevice currentDevice) {

        OnDeviceStatusAndOperationCallback.super.onDeviceRemoved(currentDevice);
    }

    public enum ConnectState {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
        OFFLINE,
        BLE_FOUND,
        HIS_CONN,
        OTHER,
        BLE_CONNECTED,
        BLE_CONN_FAILED,
        NO_AUTHOR;
    }

    public enum WorkingState {
        IDLE,
        WORKING,
        PAUSED,
        OTHER;
    }

    /**
     * Monitoring loop over every MAC key in mConvenientInfoMap; each device is looked up again
     * through DeviceManager and skipped when absent.
     */
    public class MyThread extends Thread {
        /**
         * Volatile, so the write from the main-thread handler in disconnect is seen by this loop.
         */
        public volatile boolean exit = false;

        @Override
        public void run() {
            while (!exit) {
                try {
                    boolean isConn = false;
                    // The 10-second wait comes before each pass, so the first check happens 10
                    // seconds after start.
                    Thread.sleep(10000);
                    LogUtil.debug(TAG, " reconnect  -> size:" + mConvenientInfoMap.size());
                    for (Map.Entry<String, OnSingleDeviceStatusAndOperationCallback> entry : mConvenientInfoMap.entrySet()) {
                        String key = entry.getKey();
                        BaseDevice baseDevice = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(key);

                        if (baseDevice == null) continue;
                        if (baseDevice.connectState == ConnectState.CONNECTED) {
                            isConn = true;
                        } else {
                            isConn = false;
                        }
                        LogUtil.debug(TAG, baseDevice.connectState + "*" + baseDevice.workingState + " reconnect  -> isConn:" + isConn);
                        // Only devices in WORKING state are checked; IDLE and PAUSED devices are
                        // left alone.
                        if (WorkingState.WORKING == baseDevice.workingState) {
                            if (!isConn) {

                                BluetoothAdapter adapter = BluetoothDeviceManager.getInstance().getBluetoothAdapter();
                                // With Bluetooth off no reconnect is tried, and the listener is
                                // told the connection failed on every pass until Bluetooth is back
                                // on.
                                if (!adapter.isEnabled()) {
                                    baseDevice.onDeviceConnFailed();
                                    continue;
                                } else {
                                    int i = RefreshBLEPlatform.getInstance().connDevice(key, entry.getValue());
                                    // A result of 0 pauses the whole loop for 30 more seconds
                                    // before any other device is checked.
                                    if (0 == i) {
                                        Thread.sleep(30000);
                                    }
                                }

                            } else {
                                BaseDevice device = baseDevice;
                                //读取rssi
                                device.changeDeviceRSSI();
                                // A connected device that has sent nothing for its channel-2
                                // interval plus 30 seconds is reconnected the same way.
                                if (isDeviceConnectionTimeout(device)) {
                                    int i = RefreshBLEPlatform.getInstance().connDevice(key, entry.getValue());
                                    LogUtil.debug(TAG, baseDevice.connectState + " Device connection timeout, no data returned from three sampling intervals :   reconnect  ->" + i);
                                    if (0 == i) {
                                        Thread.sleep(30000);
                                    }
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // Interruption is only logged; the loop keeps running until exit is set.
                    e.printStackTrace();
                }
            }
        }
    }
}
