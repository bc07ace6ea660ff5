/*
 * Collects one log message: start seeds a StringBuilder and each chained append adds a value's
 * string form, with null appended as "null". toString returns the text.
 */
package com.belvonix.ble;

/**
 * Builds one log line.
 */
public class LogBuilder {
    private final StringBuilder text;

    private LogBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static LogBuilder start(String text) {
        return new LogBuilder(text);
    }

    public LogBuilder append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
