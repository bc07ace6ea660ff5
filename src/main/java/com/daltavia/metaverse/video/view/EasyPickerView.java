/*
 * Draws a list of strings as a vertical wheel and lets a drag choose one of them. Touch handling
 * adds up the drag distance in offsetY and steps curIndex each time the offset passes half a row.
 * onDraw lays the rows out around the vertical centre from curIndex and offsetY, shrinking and
 * fading them by their distance from the centre. setDataList resets both values, and onMeasure
 * sizes the view to the widest scaled string and maxShowNum rows.
 */
package com.daltavia.metaverse.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daltavia.metaverse.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical wheel of strings; dragging moves the centred item, which is curIndex.
 */
public class EasyPickerView extends View {

    /**
     * One Paint is used both for measuring and for every item drawn; onDraw changes its size and
     * alpha for each item and restores the alpha afterwards.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private int textSize;
    private int textPadding;
    private int maxShowNum;
    private boolean recycleMode;
    private float textMaxScale;
    private float textMinAlpha;
    private int curIndex = 0;
    private float downY;
    /**
     * offsetY is the drag distance not yet turned into an index step. The move handling keeps it
     * within half a row either way, except at the ends when the wheel does not wrap, and a release
     * resets it to 0.
     */
    private float offsetY;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default sizes are in dp and converted to pixels: 16 dp and 12 dp become 48 px and 36 px
        // at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fos_res_EasyPickerView, defStyleAttr, 0);
        textSize = a.getDimensionPixelSize(R.styleable.fos_res_EasyPickerView_fos_res_epvTextSize, (int) (16 * density));
        textPadding = a.getDimensionPixelSize(R.styleable.fos_res_EasyPickerView_fos_res_epvTextPadding, (int) (12 * density));
        maxShowNum = a.getInteger(R.styleable.fos_res_EasyPickerView_fos_res_epvMaxShowNum, 3);
        recycleMode = a.getBoolean(R.styleable.fos_res_EasyPickerView_fos_res_epvRecycleMode, false);
        textMaxScale = a.getFloat(R.styleable.fos_res_EasyPickerView_fos_res_epvTextMaxScale, 1.5f);
        textMinAlpha = a.getFloat(R.styleable.fos_res_EasyPickerView_fos_res_epvTextMinAlpha, 0.4f);
        paint.setColor(a.getColor(R.styleable.fos_res_EasyPickerView_fos_res_epvTextColor, Color.BLACK));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * The items are copied into the view's own list, so later changes to the caller's list do not
     * reach the view; a null list gives an empty wheel.
     */
    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        curIndex = 0;
        offsetY = 0;
        // requestLayout is needed because the measured width depends on the strings.
        requestLayout();
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    /**
     * One row's height is the text size plus padding, for example 48 + 36 = 84 px, and it is the
     * step used for both layout and dragging.
     */
    private int itemHeight() {
        return textSize + textPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        paint.setTextSize(textSize);
        for (String s : dataList) {
            // The width allows for the centre item drawn at textMaxScale plus padding on both
            // sides. For example, a 100 px string at scale 1.5 with 36 px padding needs 150 + 72 =
            // 222 px.
            width = Math.max(width, (int) (paint.measureText(s) * textMaxScale) + textPadding * 2);
        }
        // The desired height is maxShowNum rows, for example 3 × 84 = 252 px, and resolveSize fits
        // it to the parent's constraint.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight() * maxShowNum, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        if (size == 0) return;
        float centerY = getHeight() / 2f;
        // half is one row more than the visible half, so that items sliding in during a drag are
        // already drawn. With maxShowNum 3, half is 2 and rows −2 to 2 are drawn.
        int half = maxShowNum / 2 + 1;
        int baseAlpha = paint.getAlpha();
        for (int i = -half; i <= half; i++) {
            int index = curIndex + i;
            if (recycleMode) {
                // The double modulo also wraps negative indices: with size 5, index −1 becomes
                // ((−1 % 5) + 5) % 5 = 4.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight() + offsetY;
            // distance is 0 at the centre and reaches 1 at half rows away or more.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight() * half));
            // The scale runs from textMaxScale at the centre down to 1 at distance 1, and alpha
            // runs from full down to textMinAlpha. At distance 0.5 with scale 1.5 and alpha 0.4,
            // the text is drawn at 1.25× with 0.7 of the base alpha.
            paint.setTextSize(textSize * (textMaxScale - (textMaxScale - 1f) * distance));
            paint.setAlpha((int) (baseAlpha * (1f - (1f - textMinAlpha) * distance)));
            // The baseline is shifted by half of descent plus ascent so the text sits centred on
            // y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The alpha is restored so the next draw starts from the colour's own alpha and not from
        // the last faded value.
        paint.setAlpha(baseAlpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view does not claim the gesture.
        if (dataList.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Stops the parent from taking over the later moves of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // downY is updated on every move, so each event adds only the distance moved since
                // the previous one.
                offsetY += event.getY() - downY;
                downY = event.getY();
                // a whole item dragged past the centre moves the selection by one
                while (offsetY >= itemHeight() / 2f && (recycleMode || curIndex > 0)) {
                    offsetY -= itemHeight();
                    curIndex = (curIndex - 1 + dataList.size()) % dataList.size();
                }
                // Dragging up moves to later items in the same way, wrapping from the last item to
                // 0 only in recycle mode.
                while (offsetY <= -itemHeight() / 2f && (recycleMode || curIndex < dataList.size() - 1)) {
                    offsetY += itemHeight();
                    curIndex = (curIndex + 1) % dataList.size();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the leftover offset is dropped, so the current item snaps to the
                // centre at once.
                offsetY = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
