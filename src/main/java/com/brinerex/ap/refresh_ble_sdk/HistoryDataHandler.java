/*
 * Collects history chunks for each device MAC in its own buffer. Each buffer holds 4096 data bytes
 * followed by two length bytes. handleHistoryData appends a chunk after the stored length and
 * reports whether the whole chunk fit. A chunk that would pass 4096 bytes is dropped entirely, not
 * cut. clearHistoryData discards a device's buffer so its next chunk starts at offset 0.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.text.TextUtils;

import java.util.Hashtable;

public class HistoryDataHandler {

	/**
	 * All-zero template, so each buffer cloned from it starts with a stored length of 0.
	 */
	public byte[] mHistoryDataTemplate;
	public Hashtable<String, byte[]> mDeviceHistoryMap;

	private static int NUM_4K = 4 * 1024; // 4096
	public HistoryDataHandler() {

		mHistoryDataTemplate = new byte[NUM_4K + 2];
		mDeviceHistoryMap = new Hashtable<>();
	}

	// the two bytes after the data area hold the stored length, low byte first
	private int getDataLength(byte[] data) {
		// Example: data[4096] = 0x2C and data[4097] = 0x01 give 0x012C, which is 300.
		return ((data[NUM_4K + 1] & 0xff) << 8) + (data[NUM_4K] & 0xff);
	}

	/**
	 * Copies only when the chunk fits. At position 4000, a 100-byte chunk would end at 4100, past
	 * 4096, so neither the data nor the length changes.
	 */
	private void mergeData(int position, byte[] target, byte[] source) {

		int totalL = position + source.length;
		if ((totalL) > NUM_4K) {
			return;
		}

		System.arraycopy(source, 0, target, position, source.length);
		target[NUM_4K] = (byte) (totalL & 0xff);
		target[NUM_4K + 1] = (byte)((totalL >> 8 ) & 0xff);
	}

	public void clearHistoryData(String deviceMac) {
		if (!TextUtils.isEmpty(deviceMac)) {
			mDeviceHistoryMap.remove(deviceMac);
		}
	}

	public boolean handleHistoryData(String deviceMac, byte[] his) {

		byte[] target = mDeviceHistoryMap.get(deviceMac);

		if (target == null) {
			target = mHistoryDataTemplate.clone();
			mDeviceHistoryMap.put(deviceMac, target);
		}

		int position = getDataLength(target);

		// A full buffer rejects every further chunk until clearHistoryData is called for that MAC.
		if (position == NUM_4K) {
			return false;
		}
		mergeData(position, target, his);

		// True only if the stored length grew by exactly the chunk size; a dropped chunk leaves
		// the length unchanged and gives false, except for an empty chunk.
		return getDataLength(target) == position + his.length;
	}
}
