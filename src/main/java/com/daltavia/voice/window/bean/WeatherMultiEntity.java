/*
 * Wraps a weather item for the multi-type list, fixing its header or forecast row type when built.
 */
package com.daltavia.voice.window.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WeatherMultiEntity implements MultiItemEntity {
    private int type;
    private WeatherItem item;

    public WeatherMultiEntity(WeatherItem item) {
        // Copied once; a later change on the item has no effect on the row.
        this.type = item.getWeatherItemType();
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public WeatherItem getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
