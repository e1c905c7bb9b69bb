/*
 * Holds one top-level row of the clean list: the row's size, names, path and kind, plus two check
 * flags. The second-level rows it expands to are kept by the adapter base class it extends.
 * getItemType always returns 1, which lets a multi-type list tell these rows from the type 2 child
 * rows.
 */
package com.android_x.base_clean.newclean.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import unnamed.JunkListItem;

/** One app or APK file in the clean list (row type 1); for an APK, garbageCatalog is the file's path. */
public class OneLevelGarbageInfo extends AbstractExpandableItem<SecondLevelGarbageInfo> implements JunkListItem {
    /**
     * Whether this row itself is ticked; allChecked is a separate flag, set and read only through
     * its own accessors.
     */
    private boolean checked;
    private boolean allChecked;
    /**
     * Size of the row's garbage; it stays 0 until setTotalSize is called.
     */
    private long totalSize;
    private String appGarbageName;
    private String garbageCatalog;
    private String appPackageName;
    private GarbageType garbageType;

    @Override
    public int getItemType() {
        return 1;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }
}
