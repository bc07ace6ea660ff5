/*
 * Stand-in for uCrop (com.yalantis:ucrop; Maven Central serves only 2.2.0, whose crop callback
 * lacks the image size the app reads).
 * Told where the cropped image was written, or why cropping failed.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
