/*
 * Stand-in for uCrop (com.yalantis:ucrop; Maven Central serves only 2.2.0, whose crop callback
 * lacks the image size the app reads).
 * The image view that crops: the crop area is the largest centred rectangle of the target
 * aspect ratio (0 = the image's own), scaled down to the maximum result size, and written to the
 * output Uri in the requested format.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    interface OnCropAreaChangeListener {
        void onCropAreaChanged(RectF cropRectInView);
    }

    private float targetAspectRatio;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    OnCropAreaChangeListener cropAreaChangeListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ratio in use: the one set, or the image's own when 0 was set and an image is loaded. */
    public float getTargetAspectRatio() {
        if (targetAspectRatio == 0 && bitmap != null) return bitmap.getWidth() / (float) bitmap.getHeight();
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        notifyCropArea();
    }

    @Override
    protected void onImageLoaded() {
        notifyCropArea();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        notifyCropArea();
    }

    /** Tells the overlay where the crop area shows on screen. */
    private void notifyCropArea() {
        if (cropAreaChangeListener == null || bitmap == null) return;
        RectF shown = new RectF(cropRect());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        cropAreaChangeListener.onCropAreaChanged(shown);
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    /** Nothing animates in this view. */
    public void cancelAllAnimations() {
    }

    /** The crop area in image pixels. */
    Rect cropRect() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = getTargetAspectRatio();
        if (!(ratio > 0) || Float.isInfinite(ratio)) return new Rect(0, 0, w, h);
        int cw = w;
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + Math.max(cw, 1), top + Math.max(ch, 1));
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null) throw new IllegalStateException("No image loaded");
            if (outputUri == null) throw new IllegalStateException("No output Uri");
            Rect r = cropRect();
            Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            float scale = 1f;
            if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0) {
                scale = Math.min(1f, Math.min(maxResultImageSizeX / (float) r.width(), maxResultImageSizeY / (float) r.height()));
            }
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(r.width() * scale)),
                        Math.max(1, Math.round(r.height() * scale)), true);
            }
            try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
                if (out == null || !cropped.compress(format, quality, out)) throw new IOException("Cannot write " + outputUri);
            }
            final int width = cropped.getWidth();
            final int height = cropped.getHeight();
            mainHandler.post(() -> callback.onBitmapCropped(outputUri, r.left, r.top, width, height));
        } catch (Exception e) {
            mainHandler.post(() -> callback.onCropFailure(e));
        }
    }
}
