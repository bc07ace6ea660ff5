/*
 * Stand-in for uCrop (com.yalantis:ucrop; Maven Central serves only 2.2.0, whose crop callback
 * lacks the image size the app reads).
 * An ImageView that loads the input image from its Uri (scaled down to the maximum bitmap size)
 * and reports loading to a listener on the main thread.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        /**
         * Never called in this stub, which neither rotates nor zooms the image; uCrop's view
         * reports each rotation angle and scale change here.
         */
        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri outputUri;
    private int maxBitmapSize;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows the whole image fitted and centred, whereas uCrop's view uses the matrix scale
        // type so it can pan, zoom and rotate the image.
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    /** 0 or less means the larger side of the display. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    /**
     * Decodes on the calling thread before returning, whereas uCrop decodes the bitmap in a
     * background task and then reports the result.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        this.outputUri = outputUri;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(imageUri, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not an image: " + imageUri);
            int max = maxBitmapSize > 0 ? maxBitmapSize : Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (max > 0 && Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > max) {
                options.inSampleSize *= 2;
            }
            Bitmap loaded = decode(imageUri, options);
            if (loaded == null) throw new IOException("Cannot decode " + imageUri);
            bitmap = loaded;
            setImageBitmap(loaded);
            onImageLoaded();
            mainHandler.post(() -> {
                if (transformImageListener != null) transformImageListener.onLoadComplete();
            });
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (transformImageListener != null) transformImageListener.onLoadFailure(e);
            });
        }
    }

    protected void onImageLoaded() {
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
