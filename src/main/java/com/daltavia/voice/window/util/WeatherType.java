/*
 * Row type codes: header row and forecast rows.
 */
package com.daltavia.voice.window.util;

public class WeatherType {
    public static final int WEATHER_HEADER = 0;
    public static final int WEATHER_ITEM = 1;
}
