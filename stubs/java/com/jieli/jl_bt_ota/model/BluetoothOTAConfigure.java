/*
 * Stand-in for JieLi's Bluetooth OTA settings (vendor AAR, not served by Maven Central).
 * Holds the transfer settings and the firmware (a file path or the bytes).
 */
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {
    private int priority;
    private boolean useReconnect;
    private boolean useAuthDevice;
    private int mtu = 20;
    private boolean needChangeMtu;
    private boolean useJLServer;
    private long timeoutMs;
    private String firmwareFilePath;
    private byte[] firmwareFileData;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUseReconnect(boolean useReconnect) {
        this.useReconnect = useReconnect;
    }

    public boolean isUseAuthDevice() {
        return useAuthDevice;
    }

    public void setUseAuthDevice(boolean useAuthDevice) {
        this.useAuthDevice = useAuthDevice;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public void setNeedChangeMtu(boolean needChangeMtu) {
        this.needChangeMtu = needChangeMtu;
    }

    public void setUseJLServer(boolean useJLServer) {
        this.useJLServer = useJLServer;
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public void setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
        this.firmwareFileData = null;
    }

    public byte[] getFirmwareFileData() {
        return firmwareFileData;
    }

    public void setFirmwareFileData(byte[] firmwareFileData) {
        this.firmwareFileData = firmwareFileData;
        this.firmwareFilePath = null;
    }
}
