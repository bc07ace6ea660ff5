/*
 * Lays out a full-width content view with menu views parked just past one edge, and reveals the
 * menus by scrolling the whole group rather than moving children. onMeasure sums the visible menu
 * widths into menuWidth. onLayout places the menus beside the content. The touch methods drag
 * scrollX between 0 and plus or minus menuWidth, then snap open or shut. The static openRow links
 * all instances, so a touch on one row can close another.
 */
package com.daltavia.kit.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children are buttons laid out beside it;
 * a horizontal swipe reveals them (from the right with leftSwipe, else from the left). With ios on,
 * an open row closes when another row is touched.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Shared by every instance; smoothExpand sets it, and smoothClose clears it only while it
     * still points at that row.
     */
    private static SwipeMenuLayout openRow;

    private boolean ios = true;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled for screen density; a horizontal move must exceed it before the row takes the
        // gesture from its children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean getIos() { return ios; }

    public void setIos(boolean ios) { this.ios = ios; }

    public boolean getLeftSwipe() { return leftSwipe; }

    public void setLeftSwipe(boolean leftSwipe) { this.leftSwipe = leftSwipe; }

    public boolean getSwipeEnable() { return swipeEnable; }

    public void setSwipeEnable(boolean swipeEnable) { this.swipeEnable = swipeEnable; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on each measure pass so menu widths from an earlier pass are not added again.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                // The content is measured at exactly the parent's width, so the menus laid out
                // next to it start outside the visible area.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // The height is the tallest visible child, fitted to the parent's spec. For example,
        // content 120 and menus 100 and 140 give 140.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // With leftSwipe the menus start at the right edge, and scrollX in 0..menuWidth reveals
        // them; otherwise they end at the left edge, and scrollX in -menuWidth..0 does. For
        // example, width 1080 and menus 200 and 160 are placed at 1080–1280 and 1280–1440, fully
        // shown at scrollX 360.
        int left = leftSwipe ? width : -menuWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                child.layout(0, 0, width, child.getMeasuredHeight());
            } else {
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // With ios on, a new touch on another row first closes whichever row is open.
                if (ios && openRow != null && openRow != this) openRow.smoothClose();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                break;
        }
        // Once dragging is set, the group intercepts the gesture from its children and
        // onTouchEvent handles the rest.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true keeps the rest of the gesture here when no child consumed the
                // down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers x and raises scrollX. For example, scrollX 100,
                // lastX 500 and x 440 give 160, which is then clamped to the menu range.
                int next = getScrollX() + (int) (lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, next)) : Math.min(0, Math.max(-menuWidth, next)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the row snaps open, otherwise shut; with menuWidth 360
                // the threshold is 180.
                if (Math.abs(getScrollX()) > menuWidth / 2) smoothExpand(); else smoothClose();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the buttons. */
    public void smoothExpand() {
        scrollTo(leftSwipe ? menuWidth : -menuWidth, 0);
        openRow = this;
    }

    /** Hides the buttons. */
    public void smoothClose() {
        // Jumps straight back to scrollX 0, then releases openRow only if this row holds it, so
        // closing one row does not clear another open one.
        scrollTo(0, 0);
        if (openRow == this) openRow = null;
    }
}
