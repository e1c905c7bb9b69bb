package com.lorvaria.cleaner.module.home.boost.data;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

/** A running app in the boost list: the memory it holds and whether it is to be stopped (checked). */
public class BoostAppInfo extends AppInfoBean {

    private long memorySize;
    private boolean checked = true;
    private boolean inSystemWhiteList;

    public BoostAppInfo(String packageName, String appName) {
        super(packageName, appName);
    }

    /** Bytes held by the app's processes. */
    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isInSystemWhiteList() {
        return inSystemWhiteList;
    }

    public void setInSystemWhiteList(boolean inSystemWhiteList) {
        this.inSystemWhiteList = inSystemWhiteList;
    }
}
