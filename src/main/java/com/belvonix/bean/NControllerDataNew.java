/*
 * Holds the result of one swipe gesture: its id, direction code, start and end points, length,
 * duration, optional point list, nested controller data, last x/y and a link to another instance.
 * update() records a gesture, stamps it with the elapsed-realtime clock and arms a one-shot
 * counter. isEffective() then uses up that counter and checks that the gesture is recent, so a
 * gesture can be accepted once. isFast() tests length and speed against static thresholds, and
 * clear() resets the gesture fields. Every field, including the nested instance, travels through
 * the Parcel.
 */
package com.belvonix.bean;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NControllerDataNew implements Parcelable {

    /**
     * clear() sets direct to TYPE_ERROR. A freshly constructed instance has direct 0, which equals
     * TYPE_LEFT_RIGHT.
     */
    public static final int TYPE_ERROR = -1;
    public static final int TYPE_LEFT_RIGHT = 0;
    public static final int TYPE_RIGHT_LEFT = 1;
    public static final int TYPE_BOTTOM_TOP = 2;
    public static final int TYPE_TOP_BOTTOM = 3;

    /**
     * These thresholds are static and not final, so changing one changes isFast() for every
     * instance at once.
     */
    public static int MIN_TIME_INTERVAL = 20;// 手势操作最短间隔时间(moveUp)
    public static int MIN_LENGTH_MOVE = 80;// 实际上是手势控制器 moveUp 的两个  point 节点位置最小相差距离大小
    /**
     * isFast() compares this value with interval divided by realLength, that is, time per unit of
     * length.
     */
    public static int MIN_FAST_RATION = 3;// 移动实际距离需要 速读快慢比例

    private long currentId;// 当前点触摸事件唯一标识(触摸控制Id)
    private int direct;// 手势按压触发移动方向
    private Point start;// 单点控制器延滑操作（起点）
    private Point end;// 单点控制器延滑操作（终点）
    private float realLength;// 滑动移动距离
    private int interval;// 调动移动时间间隔
    private List<Point> cachePoint;// 滑动移动的坐标点集合

    private NControllerData nControllerData;// 控制器 Sensor 数据

    private long uptime;// 启动解析时间
    /**
     * update() sets this to 1 and clear() sets it to 0. Each isEffective() call decrements it,
     * even when the result is false.
     */
    private int upCount;// 滑动解析结束FINISH次数

    private int x;// 最后操作点坐标 x
    private int y;// 最后操作点坐标 y
    /**
     * writeToParcel writes this link through writeParcelable, which serializes it in turn, so a
     * chain of last links is written in full.
     */
    private NControllerDataNew last;// 最后一次确认信息

    /**
     * Reads the fields in the same order writeToParcel writes them. A null cachePoint written by
     * writeTypedList comes back as null from createTypedArrayList.
     */
    protected NControllerDataNew(Parcel in) {
        currentId = in.readLong();
        direct = in.readInt();
        start = in.readParcelable(Point.class.getClassLoader());
        end = in.readParcelable(Point.class.getClassLoader());
        realLength = in.readFloat();
        interval = in.readInt();
        cachePoint = in.createTypedArrayList(Point.CREATOR);
        nControllerData = in.readParcelable(NControllerData.class.getClassLoader());
        uptime = in.readLong();
        upCount = in.readInt();
        x = in.readInt();
        y = in.readInt();
        last = in.readParcelable(NControllerDataNew.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentId);
        dest.writeInt(direct);
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeFloat(realLength);
        dest.writeInt(interval);
        dest.writeTypedList(cachePoint);
        dest.writeParcelable(nControllerData, flags);
        dest.writeLong(uptime);
        dest.writeInt(upCount);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeParcelable(last, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NControllerDataNew> CREATOR = new Creator<NControllerDataNew>() {
        @Override
        public NControllerDataNew createFromParcel(Parcel in) {
            return new NControllerDataNew(in);
        }

        @Override
        public NControllerDataNew[] newArray(int size) {
            return new NControllerDataNew[size];
        }
    };

    public NControllerDataNew() {
    }

    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }


    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public Point getStart() {
        return start;
    }

    public void setStart(Point start) {
        this.start = start;
    }

    public Point getEnd() {
        return end;
    }

    public void setEnd(Point end) {
        this.end = end;
    }

    public float getRealLength() {
        return realLength;
    }

    public void setRealLength(float realLength) {
        this.realLength = realLength;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<Point> getCachePoint() {
        return cachePoint;
    }

    public void setCachePoint(List<Point> cachePoint) {
        this.cachePoint = cachePoint;
    }

    public NControllerData getnControllerData() {
        return nControllerData;
    }

    public void setnControllerData(NControllerData nControllerData) {
        this.nControllerData = nControllerData;
    }

    public long getUptime() {
        return uptime;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public NControllerDataNew getLast() {
        return last;
    }

    public void setLast(NControllerDataNew last) {
        this.last = last;
    }

    /**
     * 是否是有效触摸动作
     *
     * @return
     */
    public boolean isEffective() {
        // The post-decrement compares the old count and then lowers it, and && stops early once a
        // test fails. Example: update() at 1000 ms with interval 50 and length 40, then a call at
        // 1200 ms gives 1 > 0, 200 < 300, 50 > 0 and 40 > 10, so the result is true and the count
        // drops to 0. A second call fails the first test. A first call at 1400 ms instead returns
        // false, and the count is still used up.
        return upCount-- > 0 && ((SystemClock.elapsedRealtime() - uptime) < 300
                && interval > 0 && realLength > 10);// 是否是有效触摸
    }

    /**
     * Leaves cachePoint, nControllerData and last untouched.
     */
    public void update(long currentId, Point start, Point end, int x, int y, float realLength, int interval, int direct) {
        this.currentId = currentId;
        // Uses the same clock that isEffective() compares against, so changes to the wall clock do
        // not move the 300 ms window.
        this.uptime = SystemClock.elapsedRealtime();
        this.start = start;
        this.end = end;
        this.realLength = realLength;
        this.interval = interval;
        // Arms exactly one successful isEffective() check.
        this.upCount = 1;
        this.direct = direct;
        this.x = x;
        this.y = y;
    }

    public void update(long currentId, int x, int y, float realLength, int interval, int direct) {
        // Passes null for start and end, so this overload clears any previously stored points.
        update(currentId, null, null, x, y, realLength, interval, direct);
    }

    /**
     * 评估触屏是否是快速滑动触摸
     * 1. 单次触摸操作实际移动距离不能小于 MIN_LENGTH_MOVE
     * 2. 单次触摸操作移动时间不能小于 MIN_TIME_INTERVAL
     * 3. 单次触摸操作平均每个单位长度滑动时间不能大于 MIN_FAST_RATION
     * @return 触屏是否是快速滑动触摸
     */
    public boolean isFast() {
        // Division is done in float because realLength is a float, and the first test keeps the
        // divisor at 80 or more. Example: length 100 with interval 200 gives 2 < 3, which is fast.
        // Interval 300 gives 3, which is not fast. Length 79 fails regardless of speed.
        return realLength >= MIN_LENGTH_MOVE
                && interval >= MIN_TIME_INTERVAL
                && (interval / realLength) < MIN_FAST_RATION;
    }

    /**
     * Keeps currentId, uptime, x, y, cachePoint, nControllerData and last. Setting upCount to 0
     * makes isEffective() false until the next update().
     */
    public void clear() {
        direct = TYPE_ERROR;
        realLength = 0;
        interval = 0;
        start = null;
        end = null;
        upCount = 0;
    }

    @Override
    public String toString() {
        // Omits the points, the cached list, the nested data and last, so printing never walks the
        // last chain.
        return "NControllerDataNew{" +
                "currentId=" + currentId +
                ", direct=" + direct +
                ", realLength=" + realLength +
                ", interval=" + interval +
                ", x=" + x +
                ", y=" + y +
                '}';
    }

    // 滑动方向取值 (TYPE_ERROR ... TYPE_TOP_BOTTOM)
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_DIRECT {

    }

}
