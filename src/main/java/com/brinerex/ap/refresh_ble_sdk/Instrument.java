package com.brinerex.ap.refresh_ble_sdk;

/**
 * Default implement of instrument
 */
public abstract class Instrument implements OnDeviceStatusAndOperationCallback {

	/**
	 * bind-ed for every device that will being operated
	 */
	public BaseDevice mBaseDevice;

	public BaseDevice getBaseDevice() {
		return mBaseDevice;
	}

	public void setBaseDevice(BaseDevice baseDevice) {
		this.mBaseDevice = baseDevice;
	}

	public abstract boolean sendCMD(byte[] cmd);

	/**
	 * Use for some device where is need by batch commands
	 */
	public abstract boolean sendCMD(byte[][] cmd);

	/**
	 * By default every response is accepted.
	 */
	public boolean onRecvCMD(byte[] response) {
		return true;
	}

	@Override
	public void onDeviceRemoved(BaseDevice dev) {
		DeviceCallbackDispatcher.notifyDeviceDisconnected(this, dev);
	}

	@Override
	public void onBatteryRemaining(int remaining) {
		DeviceCallbackDispatcher.notifyStatus(this, remaining);
	}

	/**
	 * A failed send is passed on as device data carrying the same bytes, not as a separate failure
	 * event.
	 */
	@Override
	public void onCommandSendFailed(BaseDevice device, byte[] data) {
		DeviceCallbackDispatcher.notifyDeviceData(this, device, data);
	}

	@Override
	public void onDeviceBLE_Connected(BaseDevice baseDevice) {
		DeviceCallbackDispatcher.notifyDeviceConnected(this, baseDevice);
	}

	/**
	 * Does nothing here.
	 */
	public void disconnThisDevice() {
	}
}
