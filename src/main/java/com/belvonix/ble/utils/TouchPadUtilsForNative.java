/*
 * Computes stroke direction, length and duration from float points that callers pass to addData,
 * measuring from each stroke's first point to its newest and reporting through
 * OnTouchStateListener. init must run first, since it creates the main-looper handler and the
 * point list; nothing here subscribes to packets. A stroke ends when clear is called or when 50 ms
 * pass without a point, and the next addData then opens a new stroke.
 */
package com.belvonix.ble.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.belvonix.bean.NControllerDataNew;
import com.belvonix.ble.LogBuilder;
import com.belvonix.ble.TouchPoint;
import com.belvonix.core.sdk.utils.NoLoLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 触摸统计算法
 */
public class TouchPadUtilsForNative {
    private static final String TAG = "TouchPadUtils";

    private static final int CODE_TIMEOUT = 90001;
    private OnTouchStateListener onTouchStateListener;
    /**
     * State of the open stroke, set by calNow and addData and zeroed by clear. A nonzero
     * currentKey, equal to the stroke's start time, marks a stroke as open.
     */
    private float xAbs;
    private float yAbs;
    private float realLength;
    private float interval;
    private int direct;
    private String currentDirectStr;
    private long startTime, currentKey;
    private Handler handler;
    //触摸数据缓存
    private List<TouchPoint> touchPointCache;
    private float angle;
    private int dropIndex;
    public NControllerDataNew nControllerDataNewOldTemp;


    /**
     * Holder idiom: INSTANCE is created once, when getInstance first loads this class.
     */
    public static class InstanceHolder {
        public static final TouchPadUtilsForNative INSTANCE = new TouchPadUtilsForNative();
    }


    private TouchPadUtilsForNative() {
    }

    public static TouchPadUtilsForNative getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setTouchStateListener(OnTouchStateListener l) {
        this.onTouchStateListener = l;
    }

    public void init() {
        handler = new ClearHandler(Looper.getMainLooper());
        touchPointCache = new ArrayList<>();
    }

    private void onPointData(int x, int y, int type) {
        if (!(x >= 0 && y >= 0 && x < 255 && y < 255)) {
            clear();
            return;
        }
        addData(x, y);
    }

    public static void setMaxDropCount(int maxDropCount) {
        MAX_DROP_COUNT = maxDropCount;
    }

    private static int MAX_DROP_COUNT = 50;//触摸时丢弃的条数
    private static int MIN_TIME_INTERVAL = 20;//时间间隔
    private static float MIN_LENGTH_MOVE = 0.4f;//移动接口区间值
    private static float MIN_X_Y = 0.5f;//x，y轴跳动值

    /**
     * Only this class's limit changes here; unlike setMinTimeInterval, nothing is copied to
     * NControllerDataNew.
     */
    public static void setMinLengthMove(float minLengthMove) {
        MIN_LENGTH_MOVE = minLengthMove;
    }

    public static void setMinTimeInterval(int minTimeInterval) {
        //触摸时矫正的参数值
        MIN_TIME_INTERVAL = minTimeInterval;
        NControllerDataNew.MIN_TIME_INTERVAL = minTimeInterval;
    }

    public static void setMinXY(float minXY) {
        MIN_X_Y = minXY;
    }

    /**
     * 新增点
     *
     * @param x 对应触摸板x轴
     * @param y 对应触摸板y轴
     */
    public void addData(float x, float y) {
        // The first point of a stroke stamps startTime and currentKey and fires onTouchStart.
        if (startTime <= 0) {
            startTime = SystemClock.elapsedRealtime();
            currentKey = startTime;
            if (onTouchStateListener != null) {
                onTouchStateListener.onTouchStart(startTime);
            }
        }
        // Every point pushes the 50 ms timeout back, so the stroke closes 50 ms after its last
        // point.
        handler.removeMessages(CODE_TIMEOUT);
        handler.sendEmptyMessageDelayed(CODE_TIMEOUT, 50);
        touchPointCache.add(new TouchPoint(x, y));
        if (touchPointCache.size() > 1) {
            // Example: first (0.1,0.1), newest (0.4,0.5) gives dx 0.3, dy 0.4 and ratio about
            // 1.33, which is above 0.5. The stroke is top-to-bottom with length about 0.5, past
            // the 0.4 default, so onUpdateMove fires at 30 ms.
            angle = calNow(touchPointCache.get(0), touchPointCache.get(touchPointCache.size() - 1));
            // The cast to int means interval always holds whole milliseconds, despite its float
            // type.
            interval = (int) (SystemClock.elapsedRealtime() - startTime);
            NoLoLog.v(TAG, LogBuilder.start("addData: ").append(angle).append(" direct->").append(direct).append(" realLength->").append(realLength).append("interval->").append(interval).append(" per->").append(interval / realLength).toString());
            // Once both limits are exceeded, this fires on every later point, not once per stroke.
            if (onTouchStateListener != null && interval > MIN_TIME_INTERVAL && realLength > MIN_LENGTH_MOVE) {
                onTouchStateListener.onUpdateMove(currentKey, currentDirectStr, direct, realLength, xAbs, yAbs, interval, angle);
            }
        }
    }

    public void addOnePoint() {
    }

    /**
     * Returns |dy|/|dx| and sets the stroke fields as side effects. The zero tests compare floats
     * exactly, so only identical coordinates take the pure vertical or horizontal branches; any
     * small offset goes through the ratio test.
     */
    public float calNow(TouchPoint start, TouchPoint end) {
        //x,y轴正负值
        float dy0 = end.y - start.y;
        float dx0 = end.x - start.x;
        xAbs = Math.abs(dx0);
        yAbs = Math.abs(dy0);
        if (dx0 == 0 && dy0 == 0) {
            realLength = 0;
            NoLoLog.v(TAG, String.format("calNow: x->%.2f y->%.2f", dx0, dy0));
            return 0;
        }
        NoLoLog.v(TAG, LogBuilder.start("calNow: start->").append(start.toString()).append(" end->").append(end.toString()).toString());

        if (dx0 == 0) {
            if (dy0 > 0) {
                direct = NControllerDataNew.TYPE_TOP_BOTTOM;
                currentDirectStr = "向下";
            } else {
                direct = NControllerDataNew.TYPE_BOTTOM_TOP;
                currentDirectStr = "向上";
            }
            realLength = Math.abs(dy0);
            return 1;
        } else if (dy0 == 0) {
            if (dx0 > 0) {
                direct = NControllerDataNew.TYPE_LEFT_RIGHT;
                currentDirectStr = "向右";
            } else {
                direct = NControllerDataNew.TYPE_RIGHT_LEFT;
                currentDirectStr = "向左";
            }
            realLength = Math.abs(dx0);
            return 0;
        } else {
            float innerAngle = Math.abs(dy0) * 1.f / Math.abs(dx0);
            NoLoLog.v(TAG, String.format("addData1:  ac->%.2f x0>%.2f y-%.2f", innerAngle, dy0, dx0));
            // The test is strictly greater, so a ratio of exactly 0.5 counts as horizontal.
            // Diagonal ratios above 1 are returned uncapped.
            if (innerAngle > MIN_X_Y) {
                //竖向
                NoLoLog.v(TAG, LogBuilder.start("addData: 竖向 ").append(dy0 > 0 ? "正" : "反").toString());
                if (dy0 > 0) {
                    direct = NControllerDataNew.TYPE_TOP_BOTTOM;
                    currentDirectStr = "向下";
                } else {
                    direct = NControllerDataNew.TYPE_BOTTOM_TOP;
                    currentDirectStr = "向上";
                }
            } else {
                //横向
                NoLoLog.v(TAG, LogBuilder.start("addData: 横向 ").append(dx0 > 0 ? "正" : "反").toString());
                if (dx0 > 0) {
                    direct = NControllerDataNew.TYPE_LEFT_RIGHT;
                    currentDirectStr = "向右";
                } else {
                    direct = NControllerDataNew.TYPE_RIGHT_LEFT;
                    currentDirectStr = "向左";
                }
            }
            //勾股定理解法
            double v_distance_ac_1 = Math.pow(dx0, 2.0);
            double v_distance_ac_2 = Math.pow(dy0, 2.0);
            realLength = (float) Math.sqrt(v_distance_ac_1 + v_distance_ac_2);
            return innerAngle;
        }
    }

    /**
     * 清除统计数据
     */
    public void clear() {
        touchPointCache.clear();
        // Unlike TouchPadUtils, no snapshot of the closed stroke is kept, and this class never
        // assigns nControllerDataNewOldTemp.
        if (currentKey != 0) {
            if (onTouchStateListener != null) {
                onTouchStateListener.onTouchEnd(currentKey, currentDirectStr, direct, realLength, xAbs, yAbs, interval, angle);
            }
        }
        handler.removeMessages(CODE_TIMEOUT);
        // angle and currentDirectStr are not reset, so they hold the last stroke's values until
        // calNow next sets them.
        xAbs = 0;
        yAbs = 0;
        realLength = 0;
        interval = 0;
        direct = NControllerDataNew.TYPE_ERROR;
        startTime = 0;
        currentKey = 0;
    }


    public int getDirect(boolean horizontal) {
        return 0;
    }


    /**
     * A non-static inner class, so the timeout message calls this instance's clear on the main
     * thread.
     */
    public class ClearHandler extends Handler {
        public ClearHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_TIMEOUT) {
                clear();
            } else
                super.handleMessage(msg);
        }
    }

    /**
     * Callbacks come in the same order as in TouchPadUtils' listener, but offsets, interval and
     * points arrive as floats. key is the stroke's start time in elapsedRealtime milliseconds.
     */
    public interface OnTouchStateListener {
        /**
         * 触摸初始
         */
        void onTouchStart(long key);


        /**
         * 方向和移动
         *
         * @param key        标记此次触摸
         * @param directStr  方向
         * @param direct     方向码
         * @param realLength 移动距离
         * @param xAbs       x位移
         * @param yAbs       y位移
         * @param interval   时间间隔
         * @param angle      y位移与x位移的比值（竖直移动为1，水平移动为0）
         */
        void onUpdateMove(long key, String directStr, int direct, double realLength, float xAbs, float yAbs, float interval, double angle);


        /**
         * 触摸结束
         */
        void onTouchEnd(long key, String currentDirectStr, int direct, double realLength, float xAbs, float yAbs, float interval, double angle);

        /**
         * 每个点的坐标通知
         */
        void onPoint(long key, int type, float x, float y);
    }
}
