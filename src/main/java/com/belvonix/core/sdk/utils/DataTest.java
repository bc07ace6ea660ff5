/*
 * A singleton that counts received packets and missing sequence numbers, but only while test mode
 * is on. setTestMode and init reset the counters, and sendData is called once per packet with its
 * sequence byte.
 */
package com.belvonix.core.sdk.utils;

/**
 * Packet-loss check for test mode: each packet carries a sequence byte; gaps are counted.
 */
public class DataTest {
    private static final DataTest INSTANCE = new DataTest();

    private boolean testMode;
    /**
     * -1 means no packet has been seen yet, so the first packet after a reset counts no gap.
     */
    private int lastSequence = -1;
    private int received;
    private int lost;

    public static DataTest get() {
        return INSTANCE;
    }

    public synchronized void init() {
        lastSequence = -1;
        received = 0;
        lost = 0;
    }

    public synchronized void setTestMode(boolean testMode) {
        this.testMode = testMode;
        init();
    }

    public synchronized void sendData(int sequence) {
        if (!testMode) return;
        received++;
        if (lastSequence >= 0) {
            // Sequence numbers wrap at 256, so 255 followed by 1 gives (1 - 255 - 1 + 256) % 256 =
            // 1 lost packet. A repeated number counts as 255 lost.
            int gap = (sequence - lastSequence - 1 + 256) % 256;
            if (gap > 0) {
                lost += gap;
                NoLoLog.e("DataTest", "lost " + gap + " packets, " + lost + " of " + (received + lost) + " so far");
            }
        }
        lastSequence = sequence;
    }
}
