/*
 * Runs on a worker to route one received packet. It walks the connected-device map and picks the
 * first entry whose device MAC matches its key. Packets that arrived on the history notify UUID go
 * to that MAC's DeviceHistoricalDataManager, and all other packets go to the device's onRecvData.
 * The loop stops after that one device.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.manager.DeviceHistoricalDataManager;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;

import java.util.concurrent.ConcurrentHashMap;

class InnerTask implements Runnable {

	private String mac;
	private byte[] data;
	private boolean isToDevice;
	private String uuid;

	public InnerTask(String mac, byte[] data, boolean isToDevice, String uuid) {
		this.mac = mac;
		this.data = data;
		this.isToDevice = isToDevice;
		this.uuid = uuid;
	}

	@Override
	public void run() {

		ConcurrentHashMap<String, BLEInstrument> devicesMap = BluetoothDeviceManager.getInstance().getConnectedDeviceList();
		LogUtil.d("recvByte", "device No -> " + devicesMap.size());
		for (String s: devicesMap.keySet()){

			BLEInstrument device = devicesMap.get(s);
			// The entry can be gone by the time get runs, since the map may change during
			// iteration, so a null device is skipped.
			if (device == null) continue;

			String deviceMac = device.getMac();

			// Compares ignoring case, so a key stored in lower case still matches an upper-case
			// device MAC.
			if (deviceMac.equalsIgnoreCase(s)) {
				LogUtil.d(s, (s + "recvByte-> ") + BytesUtil.toHexString(data));

				// Compares the UUID string ignoring case, since UUID text may arrive in either
				// case.
				if (UUID_Config.UUID_NOTIFY_HIS.toString().equalsIgnoreCase(uuid)) {
					DeviceHistoricalDataManager.getInstance(s).handleHistoryData(data);
				} else {
					device.onRecvData(null, device.getBaseDevice(), data);
				}
				break;
			}
		}
	}
}
