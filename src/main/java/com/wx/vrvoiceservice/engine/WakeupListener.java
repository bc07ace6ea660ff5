package com.wx.vrvoiceservice.engine;

/**
 * Receives only wakeups scoring at least 750 whose keyword matches a handled phrase.
 */
public interface WakeupListener {

    /**
     * 通过接口实现类将唤醒结果进行回调（唤醒数据格式）
     * @param angle    唤醒角度
     * @param beam    麦克风方位
     * @param score    唤醒得分
     * @param keyword    唤醒词,里面包含了三个唤醒词xiao3 lai2 xiao3 lai2（小来小来）da3 kai1 wu2 xian4 wang3 luo4（打开无线网络）guan1 bi4 wu2 xian4 wang3 luo4（关闭无线网络）,判断处理唤醒事件
     */
    void onWakeup(int angle, int beam, int score, String keyword);

}
