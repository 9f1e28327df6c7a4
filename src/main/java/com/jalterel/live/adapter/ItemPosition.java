/*
 * Immutable wrapper of one index; BaseAdapter creates a fresh one on every bind.
 */
package com.jalterel.live.adapter;

/**
 * The adapter index of the item being bound.
 */
public class ItemPosition {

    private final int index;

    public ItemPosition(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
