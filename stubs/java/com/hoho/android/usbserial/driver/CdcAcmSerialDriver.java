/*
 * Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, served only by
 * JitPack, not by Maven Central).
 * Driver for USB CDC ACM (virtual COM port) devices: it claims the control and data interfaces,
 * sets the line coding with SET_LINE_CODING, and moves data over the bulk endpoints.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port;

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        this.port = new CdcAcmSerialPort();
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private class CdcAcmSerialPort implements UsbSerialPort {
        private static final int SET_LINE_CODING = 0x20;
        private static final int REQUEST_TYPE_CLASS_INTERFACE_OUT = 0x21;

        private UsbDeviceConnection connection;
        private UsbInterface controlInterface;
        private UsbInterface dataInterface;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) throw new IOException("Already open");
            if (connection == null) throw new IOException("No connection");
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && controlInterface == null) {
                    controlInterface = usbInterface;
                } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA && dataInterface == null) {
                    dataInterface = usbInterface;
                }
            }
            // Some devices put everything on a single interface.
            if (dataInterface == null && device.getInterfaceCount() > 0) dataInterface = device.getInterface(0);
            if (controlInterface == null) controlInterface = dataInterface;
            if (dataInterface == null) throw new IOException("No data interface");
            for (int i = 0; i < dataInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = dataInterface.getEndpoint(i);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) readEndpoint = endpoint;
                else writeEndpoint = endpoint;
            }
            if (readEndpoint == null || writeEndpoint == null) throw new IOException("No bulk endpoints");
            if (!connection.claimInterface(controlInterface, true)
                    || (dataInterface != controlInterface && !connection.claimInterface(dataInterface, true))) {
                throw new IOException("Cannot claim interface");
            }
            this.connection = connection;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            UsbDeviceConnection c = requireOpen();
            byte charFormat;
            switch (stopBits) {
                case STOPBITS_1: charFormat = 0; break;
                case STOPBITS_1_5: charFormat = 1; break;
                case STOPBITS_2: charFormat = 2; break;
                default: throw new IllegalArgumentException("Bad stop bits: " + stopBits);
            }
            if (parity < 0 || parity > 4) throw new IllegalArgumentException("Bad parity: " + parity);
            if (dataBits < 5 || dataBits > 8) throw new IllegalArgumentException("Bad data bits: " + dataBits);
            byte[] lineCoding = {
                    (byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    charFormat, (byte) parity, (byte) dataBits};
            int sent = c.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE_OUT, SET_LINE_CODING, 0,
                    controlInterface.getId(), lineCoding, lineCoding.length, 5000);
            if (sent < 0) throw new IOException("SET_LINE_CODING failed");
        }

        @Override
        public void write(byte[] src, int timeoutMillis) throws IOException {
            UsbDeviceConnection c = requireOpen();
            int packet = Math.max(1, writeEndpoint.getMaxPacketSize());
            int offset = 0;
            while (offset < src.length) {
                int len = Math.min(packet, src.length - offset);
                int written = c.bulkTransfer(writeEndpoint, src, offset, len, timeoutMillis);
                if (written <= 0) throw new IOException("Write failed after " + offset + " of " + src.length + " bytes");
                offset += written;
            }
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            UsbDeviceConnection c = requireOpen();
            int len = c.bulkTransfer(readEndpoint, dest, dest.length, timeoutMillis);
            return Math.max(len, 0);
        }

        @Override
        public void close() throws IOException {
            UsbDeviceConnection c = requireOpen();
            connection = null;
            c.releaseInterface(dataInterface);
            if (controlInterface != dataInterface) c.releaseInterface(controlInterface);
            c.close();
        }

        private UsbDeviceConnection requireOpen() throws IOException {
            if (connection == null) throw new IOException("Port not open");
            return connection;
        }
    }
}
