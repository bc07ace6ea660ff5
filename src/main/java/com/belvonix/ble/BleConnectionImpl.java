/*
 * Keeps at most one GATT link. connect closes any open link, opens a new one, reports CONNECTING,
 * and starts a timeout on the main looper. Services are discovered after the link comes up. If a
 * data channel is found, notifications are enabled, a session is made around the write
 * characteristic, and the pending device becomes the connected one. Every disconnect path,
 * including timeout and link loss, goes through disconnect(BluetoothGatt), which clears all state
 * only for the current GATT. Notifications arriving on the current GATT are forwarded to the
 * owner.
 */
package com.belvonix.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.core.sdk.utils.SPUtils;

import java.util.UUID;

/**
 * GATT connection: connects, discovers the data channel, turns its notifications on and hands
 * every notification to the host. device is set once the channel is ready, and cleared on
 * disconnect.
 */
@SuppressLint("MissingPermission")
public class BleConnectionImpl extends BleConnection {
    private static final String TAG = "BleConnection";
    /**
     * This is the descriptor whose write tells the device to start sending notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The preference key under which bindDevice stores the bound address.
     */
    public static final String KEY_BOUND_DEVICE = "BLE_DEVICES_BIND";

    /**
     * These are the status codes passed to onConnectionChanged.
     */
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_DISCONNECTED = 2;
    public static final int STATUS_TIMEOUT = 3;

    /**
     * device is non-null only after the channel is ready. pendingDevice is set only between
     * connect and then.
     */
    public volatile NoLoDevice device;
    public volatile BleSession session;
    private NoLoDevice pendingDevice;
    /**
     * The timer is posted to the main looper, whatever thread connect is called on.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable connectTimeout = () -> {
        NoLoDevice pending = pendingDevice;
        // Acts only if the link never became ready. On timeout the listener first gets
        // DISCONNECTED for the pending device from disconnect, and then TIMEOUT.
        if (device == null && pending != null) {
            NoLoLog.e(TAG, "connect timeout: " + pending);
            disconnect(currentGatt);
            onConnectionChanged(pending, STATUS_TIMEOUT);
        }
    };

    public BleConnectionImpl(Context context, ConnectionHost owner) {
        super(context, owner);
    }

    @Override
    public boolean isAvailable() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public int connect(NoLoDevice target) {
        // Returns -1 for a null target or when Bluetooth is off or absent.
        if (target == null || !isAvailable()) return -1;
        // The old link is closed and reported as DISCONNECTED before the new target becomes
        // pending.
        if (currentGatt != null) disconnect(currentGatt);
        pendingDevice = target;
        BluetoothDevice bluetoothDevice = target.getBluetoothDevice();
        // Opens a direct link over LE transport rather than waiting to auto-connect.
        currentGatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (currentGatt == null) {
            pendingDevice = null;
            return -1;
        }
        onConnectionChanged(target, STATUS_CONNECTING);
        int timeout = Config.getConnectTimeOutInterval();
        // A timeout of zero or less means no timeout is set.
        if (timeout > 0) timeoutHandler.postDelayed(connectTimeout, timeout);
        return 0;
    }

    @Override
    public void disconnect(NoLoDevice target) {
        // Devices are matched by address. A null target, or no known device, closes whatever link
        // is open.
        NoLoDevice current = device != null ? device : pendingDevice;
        if (target == null || current == null || target.getAddress().equals(current.getAddress())) {
            disconnect(currentGatt);
        }
    }

    @Override
    public void disconnect(BluetoothGatt gatt) {
        // The timer is cancelled first, even when there is no GATT to close.
        timeoutHandler.removeCallbacks(connectTimeout);
        if (gatt == null) return;
        // The device is captured before the fields are cleared, so that the DISCONNECTED report
        // can name it.
        NoLoDevice lost = device != null ? device : pendingDevice;
        gatt.disconnect();
        gatt.close();
        // Closing a GATT that is no longer current leaves the newer connection's state untouched.
        if (gatt == currentGatt) {
            currentGatt = null;
            session = null;
            profile = null;
            device = null;
            pendingDevice = null;
            if (lost != null) onConnectionChanged(lost, STATUS_DISCONNECTED);
        }
    }

    @Override
    public boolean write(byte[] data) {
        // A local copy is taken, so a concurrent disconnect cannot null the session between the
        // check and the write.
        BleSession s = session;
        return s != null && s.write(data);
    }

    /** Keeps the device as the bound one (scans connect it again) and connects it. */
    @Override
    public void bindDevice(NoLoDevice target) {
        if (target == null) return;
        // The address is stored even when that device is already connected. Connecting happens
        // only if the connected address differs.
        SPUtils.put(context, KEY_BOUND_DEVICE, target.getAddress());
        if (device == null || !device.getAddress().equals(target.getAddress())) {
            connect(target);
        }
    }

    /** Connection state for the host's listeners. */
    protected void onConnectionChanged(NoLoDevice target, int status) {
    }

    @SuppressWarnings("deprecation")
    private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        // This enables the callbacks locally. The descriptor write that follows asks the device to
        // send notifications. Without that descriptor, only the local flag is set.
        gatt.setCharacteristicNotification(c, true);
        BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) return;
        // From Tiramisu the value is passed to writeDescriptor. Before that, it is set on the
        // descriptor first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Events from a GATT that was already replaced or closed are ignored.
            if (gatt != currentGatt) return;
            // A connected state that comes with an error status matches neither branch, so it is
            // left for the connect timeout, if one is set.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnect(gatt);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (gatt != currentGatt) return;
            // A failed discovery and a profile without a data channel are treated the same way.
            GattProfile found = status == BluetoothGatt.GATT_SUCCESS ? GattProfile.discover(gatt) : null;
            if (found == null) {
                NoLoLog.e(TAG, "no data channel on " + gatt.getDevice().getAddress());
                disconnect(gatt);
                return;
            }
            // The timer is cancelled only once the channel is found, so a slow discovery can still
            // time out.
            timeoutHandler.removeCallbacks(connectTimeout);
            BleSession s = new BleSession(gatt);
            s.writeCharacteristic = found.writeCharacteristic;
            enableNotification(gatt, found.notifyCharacteristic);
            profile = found;
            session = s;
            // device is written after session and profile. Because all three fields are volatile,
            // a thread that sees device set also sees the new session and profile.
            device = pendingDevice;
            pendingDevice = null;
            onConnectionChanged(device, STATUS_CONNECTED);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleSession s = session;
            // An MTU reported before the session exists, or with an error status, is not kept.
            if (s != null && status == BluetoothGatt.GATT_SUCCESS) s.config.mtu = mtu;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // This overload is delivered from Tiramisu onward and carries the value directly.
            if (gatt == currentGatt) owner.onCharacteristicChanged(value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Below Tiramisu only, so that the same notification is never forwarded by both
            // overloads.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && gatt == currentGatt) {
                owner.onCharacteristicChanged(characteristic.getValue());
            }
        }
    };
}
