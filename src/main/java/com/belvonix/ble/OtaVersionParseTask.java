/*
 * Reads version information from an OTA file stream and reports it to the listener, running as a
 * Runnable so it can be posted off the caller's thread. An IOException during parsing is reported
 * as ERROR_FILE_READ_EXCEPTION with the exception message and also logged. The BleImpl argument is
 * not stored.
 */
package com.belvonix.ble;

import com.belvonix.core.sdk.helper.ota.OtaConstant;
import com.belvonix.core.sdk.listener.OtaFileVersionListener;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.core.sdk.utils.OtaFileParseUtils;

import java.io.IOException;
import java.io.InputStream;

public class OtaVersionParseTask implements Runnable {

    public final InputStream stream;
    public final OtaFileVersionListener listener;

    public OtaVersionParseTask(BleImpl bleImpl, InputStream stream, OtaFileVersionListener listener) {
        this.stream = stream;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            OtaFileParseUtils.parseVersionFormInput(stream, listener);
        } catch (IOException e) {
            listener.onDeviceVersionParseError(OtaConstant.ERROR_FILE_READ_EXCEPTION, e.getMessage());
            NoLoLog.e("BleImpl", e.getMessage());
        }
    }
}
