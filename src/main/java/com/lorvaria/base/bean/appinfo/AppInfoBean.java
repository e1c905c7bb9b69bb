package com.lorvaria.base.bean.appinfo;

/** An installed app as the lists show it: package, name, and whether the user put it on the white list. */
public class AppInfoBean {

    private String packageName;
    private String appName;
    private boolean inWhiteList;

    public AppInfoBean(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isInWhiteList() {
        return inWhiteList;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }
}
