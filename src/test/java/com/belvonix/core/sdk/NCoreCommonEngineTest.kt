/*
 * Drives the BLE engine end to end on Robolectric's shadowed Bluetooth, location and looper, with
 * no real radio. The first test grants permissions, switches on the adapter and GPS, and registers
 * the scan, connection and data listeners before it scans. It then connects, feeds one
 * notification packet through the GATT callback, and checks the parsed state, a haptic write, an
 * OTA refusal and the disconnect. The other tests start an OTA from a file and trigger the
 * right-controller and headset refreshes on CustomTransfer. Each test gets the engine through
 * getInstance(app) and calls release() at its end.
 */
package com.belvonix.core.sdk

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvonix.bean.NControllerData
import com.belvonix.bean.NoLoDevice
import com.belvonix.core.sdk.listener.ConnectStatusListener
import com.belvonix.core.sdk.listener.InitListener
import com.belvonix.core.sdk.listener.OtaBlockListener
import com.belvonix.core.sdk.listener.ScanResultListener
import com.belvonix.sdk.resolv.CustomTransfer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The BLE SDK against Robolectric's Bluetooth: scan, find the ring, connect, data, vibrate, OTA. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NCoreCommonEngineTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the main looper 50 ms per step for at most 100 steps, about 5 s of app time, and
     * sleeps 20 ms of real time between steps so work on other threads can post back. On timeout
     * it returns quietly and leaves the failure to the assertion after it.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Only the service UUID is fixed here; both characteristics get random UUIDs, so they can be
     * told apart only by their write or notify property.
     */
    private fun ringService(): BluetoothGattService {
        val service = BluetoothGattService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE))
        })
        return service
    }

    @Test
    fun scanConnectParseVibrateAndRefuseOtaOnLowBattery() {
        // With these permissions, the adapter on and the GPS provider on, init must report
        // nothing; any missing one would add its tag to initProblems.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val engine = NCoreCommonEngine.getInstance(app)
        val initProblems = mutableListOf<String>()
        engine.init(object : InitListener {
            override fun onNoBlePermission() { initProblems += "ble" }
            override fun onNoFilePermission() { initProblems += "file" }
            override fun onNoGPSPermission() { initProblems += "gps" }
            override fun onBluetoothOFF() { initProblems += "off" }
            override fun onGPSOff() { initProblems += "gpsOff" }
        })
        assertEquals(emptyList<String>(), initProblems)

        val found = mutableListOf<List<NoLoDevice>>()
        engine.registerScanListener(object : ScanResultListener {
            override fun onScanResult(devices: List<NoLoDevice>) { found += devices }
            override fun onScanTimeOut() {}
        })
        val statuses = mutableListOf<Int>()
        engine.registerConnectStatusListener(object : ConnectStatusListener {
            override fun onConnectStatusChanged(device: NoLoDevice, status: Int) { statuses += status }
        })
        val data = CountDownLatch(1)
        var controllerData: NControllerData? = null
        // The latch is released by the first parsed packet, which may arrive on another thread, so
        // the test waits on it rather than on the looper.
        engine.registerN3DoFDataListener { controllerData = it; data.countDown() }

        // scan: the radio reports a headset and a ring; only the ring counts
        val headset = adapter.getRemoteDevice("11:22:33:44:55:66").also { shadowOf(it).setName("Headset") }
        val ring = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01").also { shadowOf(it).setName("NIO Ring 7") }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The ring is the stronger signal (-50 against -60), and the assertion below expects the
        // listener's latest list to hold only its address.
        scanner.addScanResult(ScanResult(headset, null, -60, 0))
        scanner.addScanResult(ScanResult(ring, null, -50, 0))
        assertEquals(0, engine.startScan())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AA:BB:CC:DD:EE:01"), found.last().map { it.address })

        // connect: GATT connects, the data channel is discovered
        assertEquals(0, engine.connect(found.last().first()))
        // The last GATT the shadow recorded for the ring is the one connect() opened.
        val gatt = shadowOf(ring).bluetoothGatts.last()
        // The service is made discoverable before the connection change is simulated, so a
        // discovery that runs after connecting can find it.
        shadowOf(gatt).addDiscoverableService(ringService())
        shadowOf(ring).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idleUntil { statuses.contains(1) }
        // Statuses must arrive in order, 0 first and then 1, with nothing between them.
        assertEquals(listOf(0, 1), statuses)

        // a data packet: buttons 5, touch at the right edge, level rotation, battery 20 %
        val packet = byteArrayOf(0x01, 9, 5, 1, 0xFF.toByte(), 0x80.toByte(), 0, 0x40, 0, 0, 0, 0, 0, 0, 20, 0)
        // There is one service, and this picks its characteristic whose properties include notify.
        val notify = gatt.services.first().characteristics.first { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
        // Calls the GATT callback directly, as an incoming notification would.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify, packet)
        assertTrue(data.await(2, TimeUnit.SECONDS))
        // From that one packet the test expects buttons 5, touch x 1f, rotation w 1f and a battery
        // level of 20.
        assertEquals(5, controllerData!!.getnControllerState().buttons)
        assertEquals(1f, controllerData!!.getnControllerState().touchpadAxis.x)
        assertEquals(1f, controllerData!!.getnTrackedPose().rot.w)
        assertEquals(20, engine.electricityValue)

        // vibrate
        engine.triggerHapticPulse(3)
        // Only the first two bytes of the latest write are compared; any bytes after them are
        // ignored.
        assertArrayEquals(byteArrayOf(0xE1.toByte(), 0x30), shadowOf(gatt).latestWrittenBytes.copyOf(2))

        // OTA is refused below 25 % battery
        val otaErrors = mutableListOf<Int>()
        // The battery is still 20, below the 25 % limit, so the only expected callback is error
        // code 16386.
        engine.startOta(ByteArray(64) { it.toByte() }, errorsInto(otaErrors))
        idleUntil { otaErrors.isNotEmpty() }
        assertEquals(listOf(16386), otaErrors)

        // disconnect drops the link (it used to send the bind command and connect again)
        engine.disconnect(found.last().first())
        // The status list must end with 2 and the GATT must be closed, not reconnected.
        idleUntil { statuses.last() == 2 }
        assertEquals(listOf(0, 1, 2), statuses)
        assertTrue(shadowOf(gatt).isClosed)

        engine.release()
    }

    @Test
    fun otaFromFilePathBeforeAnyOtherOtaStartRuns() {
        // an OTA from a file as the first OTA start: it runs 3.5 s later and is refused below 25 % battery
        val engine = NCoreCommonEngine.getInstance(app)
        // Without a listener, init reports nothing, and this test grants no permissions.
        engine.init(null)
        val otaErrors = mutableListOf<Int>()
        // The OTA starts 3.5 s later, which fits inside idleUntil's 5 s of looper time; with no
        // ring connected it still fails with code 16386.
        engine.startOTA(File(app.filesDir, "ring.bin").apply { writeBytes(ByteArray(64)) }.path, errorsInto(otaErrors))
        idleUntil { otaErrors.isNotEmpty() }
        assertEquals(listOf(16386), otaErrors)
        engine.release()
    }

    @Test
    fun rightControllerAndHeadsetRefreshesReadTheirDataFromTheNativeLayer() {
        val engine = NCoreCommonEngine.getInstance(app)
        engine.init(null)
        // Both callbacks are set on CustomTransfer's shared instance; each refresh call with 1
        // must produce exactly one NControllerData, so two are expected.
        val transfer = CustomTransfer.getInstance()
        val refreshed = mutableListOf<NControllerData>()
        val listener = object : CustomTransfer.NControllerRefreshData {
            override fun refreshNControllerData(controllerData: NControllerData) { refreshed += controllerData }
            override fun onCallback(i: Int) {}
        }
        transfer.setRightHandleRefreshDataCallBack(listener)
        transfer.setHmdHandleRefreshDataCallBack(listener)
        transfer.rightHandleRefreshDataCallBack(1)
        transfer.hmdHandleRefreshDataCallBack(1)
        assertEquals(2, refreshed.size)
        refreshed.forEach { assertNotNull(it.getnControllerState()); assertNotNull(it.getnTrackedPose()) }
        // Clearing both callbacks keeps this listener from receiving refreshes after the test
        // ends.
        transfer.setRightHandleRefreshDataCallBack(null)
        transfer.setHmdHandleRefreshDataCallBack(null)
        engine.release()
    }

    /** An OTA listener that only collects the error codes into [codes]. */
    private fun errorsInto(codes: MutableList<Int>) = object : OtaBlockListener {
        override fun onStart(device: NoLoDevice?, name: String?) {}
        override fun onProgress(device: NoLoDevice?, progress: Int) {}
        override fun onOtaSuccess(device: NoLoDevice?) {}
        override fun onOtaError(device: NoLoDevice?, code: Int, message: String?) { codes += code }
        override fun onEnd(device: NoLoDevice?) {}
    }
}
