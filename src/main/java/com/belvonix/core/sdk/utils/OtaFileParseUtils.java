/*
 * Reads a whole firmware stream into memory, then scans it as text for the first
 * digits.digits.digits run. It reports that run, or ERROR_NO_VERSION, to the listener. Read errors
 * propagate as IOException without calling the listener.
 */
package com.belvonix.core.sdk.utils;

import com.belvonix.core.sdk.helper.ota.OtaConstant;
import com.belvonix.core.sdk.listener.OtaFileVersionListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the firmware version in an update file: the first "major.minor.patch" text it holds.
 */
public class OtaFileParseUtils {
    private static final Pattern VERSION = Pattern.compile("\\d+\\.\\d+\\.\\d+");

    public static void parseVersionFormInput(InputStream stream, OtaFileVersionListener listener) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The caller's stream is closed here, even when reading fails.
        try (InputStream in = stream) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // ISO-8859-1 maps each byte to exactly one char, so binary content decodes without errors
        // and the version digits are found wherever they appear as ASCII.
        Matcher matcher = VERSION.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        if (matcher.find()) {
            listener.onDeviceVersionParsed(matcher.group());
        } else {
            // The listener hears exactly once per call that finishes reading: either the parsed
            // version or this error.
            listener.onDeviceVersionParseError(OtaConstant.ERROR_NO_VERSION, "No version in the firmware file");
        }
    }
}
