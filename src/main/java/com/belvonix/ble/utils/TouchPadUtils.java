/*
 * Turns raw touch-pad packets into strokes. init registers a CustomTransfer callback that reads x,
 * y and a status byte from each packet, addData collects points and measures the line from the
 * stroke's first point to its newest, and clear closes the stroke. A stroke ends when the status
 * byte is neither 0 nor 32, when a coordinate is 255, or when 50 ms pass without a point. The
 * closed stroke is kept for updateControllerData.
 */
package com.belvonix.ble.utils;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.belvonix.bean.NControllerDataNew;
import com.belvonix.ble.LogBuilder;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.sdk.resolv.CustomTransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * 触摸统计算法
 */
public class TouchPadUtils {
    private static final String TAG = "TouchPadUtils";

    private static final int CODE_TIMEOUT = 90001;
    private OnTouchStateListener onTouchStateListener;
    private int xAbs;
    private int yAbs;
    private double realLength;
    private int interval;
    private int direct;
    private String currentDirectStr;
    /**
     * startTime is when the stroke's first point arrived. currentKey holds the same value and
     * identifies the stroke to listeners. A nonzero currentKey is what clear treats as an open
     * stroke.
     */
    private long startTime, currentKey;
    private Handler handler;
    //触摸数据缓存
    private List<Point> touchPointCache;
    private double angle;
    /**
     * Counts the packets still to skip after the status byte has ended a stroke.
     */
    private int dropIndex;
    /**
     * Replaced with a new object each time clear closes a stroke. It is null until the first
     * stroke closes.
     */
    public NControllerDataNew nControllerDataNewOldTemp;//上次触摸结束时的数据


    /**
     * Holder idiom: INSTANCE is created once, when getInstance first loads this class.
     */
    public static class InstanceHolder {
        public static final TouchPadUtils INSTANCE = new TouchPadUtils();
    }


    private TouchPadUtils() {
    }

    public static TouchPadUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setTouchStateListener(OnTouchStateListener l) {
        this.onTouchStateListener = l;
    }

    /**
     * Must run before any point arrives or clear is called, because it creates the handler and the
     * point list.
     */
    public void init() {
        handler = new ClearHandler(Looper.getMainLooper());
        touchPointCache = new ArrayList<>();
        CustomTransfer.getInstance().setDataCallback(new CustomTransfer.OnData() {
            @Override
            public void onData(byte[] data) {
                // Packets must be at least 13 bytes long, since bytes 10 to 12 are read. Masking
                // with 0xff puts x and y in the range 0 to 255.
                int x = data[10] & 0xff;
                int y = data[11] & 0xff;
                byte c = data[12];
                if (c != 0) {
                    NoLoLog.v(TAG, "onData: " + c);
                }
                //第12字节不为0或32时结束本次触摸，并丢弃之后的若干条数据
                if (c == 32 || c == 0) {
                    // After a status end, the next MAX_DROP_COUNT packets with status 0 or 32 are
                    // skipped. With 50, packet 51 starts a new stroke. Another non-0/32 status
                    // during the skip resets the count to 50.
                    if (dropIndex >= 1) {
                        dropIndex--;
                        return;
                    }
                    onPointData(x, y, data[1] & 0xff);
                } else {
                    dropIndex = MAX_DROP_COUNT;
                    clear();
                }
            }
        });
    }

    private void onPointData(int x, int y, int type) {
        // A value of 255 on either axis is out of range and ends the stroke instead of adding a
        // point.
        if (!(x >= 0 && y >= 0 && x < 255 && y < 255)) {
            clear();
            return;
        }
        addData(x, y);
        // 点输出（序号，x,y）
        if (onTouchStateListener != null) {
            onTouchStateListener.onPoint(currentKey, type, x, y);
        }
    }

    public static void setMaxDropCount(int maxDropCount) {
        MAX_DROP_COUNT = maxDropCount;
    }

    private static int MAX_DROP_COUNT = 50;//触摸时丢弃的条数
    private static int MIN_TIME_INTERVAL = 20;//时间间隔
    private static int MIN_LENGTH_MOVE = 80;//移动接口区间值
    private static float MIN_X_Y = 0.5f;//x，y轴跳动值

    /**
     * setMinLengthMove and setMinTimeInterval also copy the value into NControllerDataNew, so both
     * classes test the same limits.
     */
    public static void setMinLengthMove(int minLengthMove) {
        MIN_LENGTH_MOVE = minLengthMove;
        NControllerDataNew.MIN_LENGTH_MOVE = minLengthMove;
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
    public void addData(int x, int y) {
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
        touchPointCache.add(new Point(x, y));
        if (touchPointCache.size() > 1) {
            // Measures from the first cached point to the newest, not between consecutive points.
            // Example: first (10,10), newest (100,40) gives dx 90, dy 30 and ratio 0.33, which is
            // not above 0.5. The stroke is left-to-right with length sqrt(9000), about 94.9. At 30
            // ms both limits pass and onUpdateMove fires.
            angle = calNow(touchPointCache.get(0), touchPointCache.get(touchPointCache.size() - 1));
            interval = (int) (SystemClock.elapsedRealtime() - startTime);
            NoLoLog.v(TAG, LogBuilder.start("addData: ").append(angle).append(" direct->").append(direct).append(" realLength->").append(realLength).append("interval->").append(interval).append(" per->").append(interval / realLength).toString());
            // Once both limits are exceeded, this fires on every later point, not once per stroke.
            if (onTouchStateListener != null && interval > MIN_TIME_INTERVAL && realLength > MIN_LENGTH_MOVE) {
                onTouchStateListener.onUpdateMove(currentKey, currentDirectStr, direct, realLength, xAbs, yAbs, interval, angle);
            }

        }
    }

    /**
     * Returns |dy|/|dx| and, as side effects, sets xAbs, yAbs, realLength, direct and
     * currentDirectStr. A pure vertical move returns 1, but diagonal ratios are not capped: dx 10,
     * dy 30 returns 3.
     */
    public double calNow(Point start, Point end) {
        //x,y轴正负值
        int dy0 = end.y - start.y;
        int dx0 = end.x - start.x;
        xAbs = Math.abs(dx0);
        yAbs = Math.abs(dy0);
        // With no movement, direct and currentDirectStr keep their earlier values.
        if (dx0 == 0 && dy0 == 0) {
            realLength = 0;
            NoLoLog.v(TAG, String.format("calNow: x->%d y->%d", dx0, dy0));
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
            double innerAngle = Math.abs(dy0) * 1.0 / Math.abs(dx0);
            NoLoLog.v(TAG, String.format("addData1:  ac->%.2f x0>%d y-%d", innerAngle, dy0, dx0));
            // The test is strictly greater, so dx 10, dy 5 gives 0.5 and counts as horizontal at
            // the default.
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
            realLength = Math.sqrt(v_distance_ac_1 + v_distance_ac_2);
            return innerAngle;
        }
    }

    /**
     * 清除统计数据
     */
    public void clear() {
        touchPointCache.clear();
        // A stroke with a single point still reports onTouchEnd here, with zero offsets.
        if (currentKey != 0) {
            if (onTouchStateListener != null) {
                onTouchStateListener.onTouchEnd(currentKey, currentDirectStr, direct, realLength, xAbs, yAbs, interval, angle);
            }
            //记录本次触摸数据
            nControllerDataNewOldTemp = new NControllerDataNew();
            nControllerDataNewOldTemp.update(currentKey, xAbs, yAbs, (float) realLength, interval,direct);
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
     * For each stroke, onTouchStart comes first. Each accepted point may then raise onUpdateMove
     * followed by onPoint, and onTouchEnd comes from clear. key is the stroke's start time in
     * elapsedRealtime milliseconds.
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
        void onUpdateMove(long key, String directStr, int direct, double realLength, int xAbs, int yAbs, int interval, double angle);


        /**
         * 触摸结束
         */
        void onTouchEnd(long key, String currentDirectStr, int direct, double realLength, int xAbs, int yAbs, int interval, double angle);

        /**
         * 每个点的坐标通知
         */
        void onPoint(long key, int type, int x, int y);
    }

    /**
     * A null argument gets a new object. Current values are copied in only when the onUpdateMove
     * limits pass. The last closed stroke is attached either way.
     */
    public NControllerDataNew updateControllerData(NControllerDataNew data) {
        if (data == null) {
            data = new NControllerDataNew();
        }
        if (interval > MIN_TIME_INTERVAL && realLength > MIN_LENGTH_MOVE) {
            data.update(currentKey, xAbs, yAbs, (float) realLength, interval,direct);
        }
        //附上上次触摸的数据
        data.setLast(nControllerDataNewOldTemp);
        return data;
    }
}
