/*
 * Wraps a session item for the multi-type list and fixes its row type when the wrapper is built.
 */
package com.daltavia.voice.window.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Dialog item
 */
public class SessionItemMultiEntity implements MultiItemEntity {
    private int type;
    private SessionItem item;

    public SessionItemMultiEntity(SessionItem item) {
        // The type is copied once, so a later change to the item's type does not move the row to
        // another layout.
        this.type = item.getType();
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public SessionItem getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
