/*
 * Stand-in for uCrop (com.yalantis:ucrop; Maven Central serves only 2.2.0, whose crop callback
 * lacks the image size the app reads).
 * Draws the crop area (placed by the crop image view) over the image: the outside dimmed (or a circle cut out), a frame and a
 * grid, in the colours and widths set.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private final Path path = new Path();
    private int dimmedColor = 0x8c000000;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int gridRows = 2;
    private int gridColumns = 2;
    private int gridCornerColor = 0xffffffff;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xffffffff);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80ffffff);
    }

    void setCropRect(RectF rectInView) {
        cropRect.set(rectInView);
        invalidate();
    }

    /**
     * Has no effect, and this view takes no touch input; in uCrop, enabling this lets the user
     * drag the crop frame's edges and corners to resize it.
     */
    public void setFreestyleCropEnabled(boolean enabled) {
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int rows) {
        gridRows = rows;
        invalidate();
    }

    public void setCropGridColumnCount(int columns) {
        gridColumns = columns;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridCornerColor(int color) {
        gridCornerColor = color;
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        float cw = cropRect.width();
        float ch = cropRect.height();
        path.reset();
        if (circleDimmedLayer) {
            path.addCircle(cropRect.centerX(), cropRect.centerY(), Math.min(cw, ch) / 2, Path.Direction.CW);
        } else {
            path.addRect(cropRect, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipOutPath(path);
        canvas.drawColor(dimmedColor);
        canvas.restore();

        if (showCropGrid) {
            for (int i = 1; i <= gridRows; i++) {
                float y = cropRect.top + cropRect.height() * i / (gridRows + 1);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
            for (int i = 1; i <= gridColumns; i++) {
                float x = cropRect.left + cropRect.width() * i / (gridColumns + 1);
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, framePaint);
            int frameColor = framePaint.getColor();
            framePaint.setColor(gridCornerColor);
            float corner = Math.min(cw, ch) / 10;
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.left + corner, cropRect.top, framePaint);
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.top + corner, framePaint);
            canvas.drawLine(cropRect.right, cropRect.bottom, cropRect.right - corner, cropRect.bottom, framePaint);
            canvas.drawLine(cropRect.right, cropRect.bottom, cropRect.right, cropRect.bottom - corner, framePaint);
            framePaint.setColor(frameColor);
        }
    }
}
