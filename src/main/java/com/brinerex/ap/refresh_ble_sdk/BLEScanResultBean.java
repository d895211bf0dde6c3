/*
 * Holds one BLE scan hit (MAC, name, RSSI and raw advertising bytes), built either from an Android
 * ScanResult or through chained setters, and orders hits by signal strength.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import androidx.annotation.NonNull;

public class BLEScanResultBean implements Comparable<BLEScanResultBean> {
    private String mac;
    private String name;
    private byte[] scanRecord;
    private int rssi;
    private BluetoothDevice device;

    public BLEScanResultBean() {

    }

    /**
     * Returns null for a null result; otherwise takes the device address, name and RSSI, plus the
     * scan record bytes, or null when the result has no scan record. Requires API 21, where
     * ScanResult exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static BLEScanResultBean transferScanResult(ScanResult scanResult) {
        if (scanResult == null)
            return null;
        return new BLEScanResultBean(scanResult.getDevice().getAddress(), scanResult.getDevice().getName(), scanResult
                .getRssi(), scanResult.getScanRecord() == null ? null : scanResult.getScanRecord().getBytes());
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    /**
     * Each setter returns this, so a bean can be built as new
     * BLEScanResultBean().setMac(m).setRssi(r).
     */
    public BLEScanResultBean setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public BLEScanResultBean setName(String name) {
        this.name = name;
        return this;
    }

    public BLEScanResultBean setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    public BLEScanResultBean setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
        return this;
    }

    public BLEScanResultBean(String mac, String name, int rssi, byte[] scanRecord) {
        this.mac = mac;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /**
     * Sorts by descending RSSI so stronger signals come first: comparing a -40 bean with a -70
     * bean returns -1, placing -40 ahead; equal RSSI gives 0 even when the MACs differ.
     */
    @Override
    public int compareTo(@NonNull BLEScanResultBean o) {
        if (this.rssi > o.rssi)
            return -1;
        else if (this.rssi == o.rssi)
            return 0;
        else
            return 1;
    }
}
