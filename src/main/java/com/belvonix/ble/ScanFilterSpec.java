/*
 * Tests a BleResult against optional criteria: address, local name, one service UUID with an
 * optional mask, service data under a UUID, and manufacturer data under an id. Every criterion
 * that is set must hold. Data criteria compare a prefix of the advertised bytes under a per-byte
 * mask.
 */
package com.belvonix.ble;

import android.os.ParcelUuid;

/**
 * What a scan registration wants to see; null fields match anything. Masks select the bits that
 * must match.
 */
public class ScanFilterSpec {
    public String deviceName;
    public String deviceAddress;
    public ParcelUuid serviceUuid;
    public ParcelUuid serviceUuidMask;
    public ParcelUuid serviceDataUuid;
    public byte[] serviceData;
    public byte[] serviceDataMask;
    public int manufacturerId = -1;
    public byte[] manufacturerData;
    public byte[] manufacturerDataMask;

    private static boolean maskedEquals(byte[] want, byte[] mask, byte[] have) {
        if (want == null) return true;
        if (have == null || have.length < want.length) return false;
        for (int i = 0; i < want.length; i++) {
            // Bytes past the mask's end are compared exactly, and extra advertised bytes are
            // ignored. For example, want {0x12,0x34} with mask {0xF0} accepts have
            // {0x1F,0x34,0x99}: 0x12 and 0x1F agree on 0x10 under 0xF0, and 0x34 matches exactly.
            int m = mask != null && i < mask.length ? mask[i] : 0xFF;
            if ((want[i] & m) != (have[i] & m)) return false;
        }
        return true;
    }

    public boolean matches(BleResult result) {
        if (deviceAddress != null && (result.device == null || !deviceAddress.equals(result.device.getAddress()))) return false;
        ScanRecordParser.Record record = result.record;
        // With no parsed record, any record-based criterion fails the match, so only the address
        // test can have passed.
        if (record == null) {
            return deviceName == null && serviceUuid == null && serviceDataUuid == null && manufacturerId < 0;
        }
        if (deviceName != null && !deviceName.equals(record.deviceName)) return false;
        if (serviceUuid != null) {
            boolean found = false;
            for (ParcelUuid uuid : record.serviceUuids) {
                // With a mask, both 64-bit halves of the advertised UUID and of the wanted UUID
                // are ANDed with the mask and then compared. Without a mask, full equality is
                // needed. One matching advertised UUID is enough.
                if (serviceUuidMask == null ? uuid.equals(serviceUuid) : (
                        (uuid.getUuid().getMostSignificantBits() & serviceUuidMask.getUuid().getMostSignificantBits())
                                == (serviceUuid.getUuid().getMostSignificantBits() & serviceUuidMask.getUuid().getMostSignificantBits())
                                && (uuid.getUuid().getLeastSignificantBits() & serviceUuidMask.getUuid().getLeastSignificantBits())
                                == (serviceUuid.getUuid().getLeastSignificantBits() & serviceUuidMask.getUuid().getLeastSignificantBits()))) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        // If the record has no data for serviceDataUuid, the lookup gives null, which fails the
        // test unless serviceData is null. A null serviceData only checks nothing.
        if (serviceDataUuid != null && !maskedEquals(serviceData, serviceDataMask, record.serviceData.get(serviceDataUuid))) return false;
        // A null manufacturerData becomes an empty array, so the id must be present in the record
        // but any payload is accepted. The id is looked up after the -1 default is ruled out.
        if (manufacturerId >= 0 && !maskedEquals(manufacturerData == null ? new byte[0] : manufacturerData,
                manufacturerDataMask, record.manufacturerData.get(manufacturerId))) return false;
        return true;
    }
}
