/*
 * Opens a byte stream for a uri-like string, choosing the source by the scheme that
 * SourceScheme.ofUri reports. For the file and assets schemes, crop turns the uri into the path
 * that is opened. Any other string is opened as a file path just as given. The caller owns the
 * returned stream and must close it.
 */
package com.daltavia.ym.sdk;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class InputStreamSource {

    /**
     * The read buffer for file streams holds 32 send-size units of the YModem transfer.
     */
    private static final int BUFFER_SIZE = 32 * YModem.mSize;

    InputStream getStream(Context context, String imageUri) throws IOException {
        switch (SourceScheme.ofUri(imageUri)) {
            case FILE:
                return getStreamFromFile(imageUri);
            case ASSETS:
                return getStreamFromAssets(context, imageUri);
            default:
                return getStreamFromOtherSource(imageUri);
        }
    }

    private InputStream getStreamFromFile(String imageUri) throws IOException {
        String filePath = SourceScheme.FILE.crop(imageUri);
        return new BufferedInputStream(new FileInputStream(filePath), BUFFER_SIZE);
    }

    private InputStream getStreamFromAssets(Context context, String imageUri) throws IOException {
        String filePath = SourceScheme.ASSETS.crop(imageUri);
        // Assets streams are returned without the extra buffer.
        return context.getAssets().open(filePath);
    }

    private InputStream getStreamFromOtherSource(String imageUri) throws IOException {
        // Unknown scheme: treat the uri as a plain file path
        return new BufferedInputStream(new FileInputStream(imageUri), BUFFER_SIZE);
    }
}
