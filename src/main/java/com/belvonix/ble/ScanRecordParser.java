/*
 * Walks an advertising payload one AD structure at a time (length byte, type byte, data) and fills
 * a Record with flags, service UUIDs, service data, manufacturer data, TX power and local name.
 * Short UUIDs are expanded against the Bluetooth base UUID. Repeated structures overwrite the
 * name, flags, TX power and map entries, while service UUIDs accumulate in order.
 */
package com.belvonix.ble;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Parses the advertising data of a scan record (length-type-value structures).
 */
public class ScanRecordParser {
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    public static class Record {
        public int advertiseFlags = -1;
        public final List<ParcelUuid> serviceUuids = new ArrayList<>();
        public final SparseArray<byte[]> manufacturerData = new SparseArray<>();
        public final Map<ParcelUuid, byte[]> serviceData = new HashMap<>();
        public int txPowerLevel = Integer.MIN_VALUE;
        public String deviceName;
        public byte[] bytes;
    }

    private static ParcelUuid uuid(byte[] b, int offset, int length) {
        if (length == 16) {
            long lsb = 0, msb = 0;
            // The bytes are little-endian: bytes 0–7 build the low 64 bits and bytes 8–15 the high
            // 64 bits. Each half is read from its last byte down, so that byte ends up most
            // significant.
            for (int i = 7; i >= 0; i--) lsb = (lsb << 8) | (b[offset + i] & 0xFF);
            for (int i = 15; i >= 8; i--) msb = (msb << 8) | (b[offset + i] & 0xFF);
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long value = 0;
        for (int i = length - 1; i >= 0; i--) value = (value << 8) | (b[offset + i] & 0xFF);
        // A 16- or 32-bit value is added into bits 32–63 of the base UUID. For example, bytes
        // 0x0F,0x18 give 0x180F and so 0000180F-0000-1000-8000-00805F9B34FB.
        return new ParcelUuid(new UUID(BASE_UUID.getMostSignificantBits() + (value << 32), BASE_UUID.getLeastSignificantBits()));
    }

    /** Null or malformed data gives null. */
    public static Record parse(byte[] data) {
        if (data == null) return null;
        Record record = new Record();
        record.bytes = data;
        int i = 0;
        while (i < data.length) {
            // length counts the type byte plus the data. A zero length marks trailing padding, so
            // parsing stops and the record built so far is returned.
            int length = data[i] & 0xFF;
            if (length == 0) break;
            // The structure's last byte is at index i + length, so one running past the end
            // rejects the whole record. For example, length 5 at i = 26 of a 31-byte array would
            // need index 31.
            if (i + length >= data.length) return null;
            int type = data[i + 1] & 0xFF;
            int start = i + 2, size = length - 1;
            // A structure that has a type but no data is skipped.
            if (size == 0) {
                i += length + 1;
                continue;
            }
            switch (type) {
                case 0x01:
                    record.advertiseFlags = data[start] & 0xFF;
                    break;
                case 0x02: case 0x03: case 0x04: case 0x05: case 0x06: case 0x07: {
                    // Types 0x02–0x03 hold 16-bit UUIDs, 0x04–0x05 hold 32-bit ones, and 0x06–0x07
                    // hold 128-bit ones. A trailing partial UUID is ignored.
                    int width = type <= 0x03 ? 2 : type <= 0x05 ? 4 : 16;
                    for (int k = 0; k + width <= size; k += width) record.serviceUuids.add(uuid(data, start + k, width));
                    break;
                }
                case 0x08: case 0x09:
                    // Both the shortened and the complete name are decoded as UTF-8, and the last
                    // one seen wins.
                    record.deviceName = new String(data, start, size, StandardCharsets.UTF_8);
                    break;
                case 0x0A:
                    // TX power is a signed byte, so it is not masked with 0xFF. It stays
                    // Integer.MIN_VALUE when the record has none.
                    record.txPowerLevel = data[start];
                    break;
                case 0x16: case 0x20: case 0x21: {
                    int width = type == 0x16 ? 2 : type == 0x20 ? 4 : 16;
                    // Service data shorter than its UUID rejects the record. The bytes after the
                    // UUID become the value, which may be empty.
                    if (size < width) return null;
                    byte[] value = new byte[size - width];
                    System.arraycopy(data, start + width, value, 0, value.length);
                    record.serviceData.put(uuid(data, start, width), value);
                    break;
                }
                case 0xFF: {
                    if (size < 2) return null;
                    // The manufacturer id is the first two data bytes, little-endian: 0x34,0x12
                    // gives 0x1234. The rest becomes the value.
                    int id = (data[start] & 0xFF) | ((data[start + 1] & 0xFF) << 8);
                    byte[] value = new byte[size - 2];
                    System.arraycopy(data, start + 2, value, 0, value.length);
                    record.manufacturerData.put(id, value);
                    break;
                }
                default:
                    break;
            }
            i += length + 1;
        }
        return record;
    }
}
