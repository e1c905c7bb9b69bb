package com.android_x.base_clean.newclean.bean;

import unnamed.JunkListItem;

/** One kind of garbage under an app in the clean list (row type 2), with its size in bytes. */
public class SecondLevelGarbageInfo implements JunkListItem {
    private GarbageType garbageType;
    private long garbageSize;

    @Override
    public int getItemType() {
        return 2;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public long getGarbageSize() {
        return garbageSize;
    }
}
