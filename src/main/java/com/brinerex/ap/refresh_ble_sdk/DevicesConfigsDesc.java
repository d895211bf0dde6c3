/*
 * Carries a list of DeviceConfigs together with an int version number, with plain accessors.
 */
package com.brinerex.ap.refresh_ble_sdk;

import java.util.List;

public class DevicesConfigsDesc {
	
	private List<DeviceConfigs> result;
	private int version;
	
	public List<DeviceConfigs> getResult() {
		return result;
	}
	
	public int getVersion() {
		return version;
	}

	public void setResult(List<DeviceConfigs> result) {
		this.result = result;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
	
	/**
	 * Prints only the list size, or null when no list is set, instead of every config.
	 */
	@Override
	public String toString() {
		return "DevicesConfigsDesc{" +
				"deviceConfigsSize=" + ((result == null) ? null : result.size()) +
				", version=" + version +
				'}';
	}
}
