package com.android_x.base_clean.newclean.bean;

/** What a found piece of garbage is. */
public enum GarbageType {
    /** An APK file whose app is installed. */
    TYPE_APK_INSTALLED,
    /** An APK file whose app is not installed. */
    TYPE_APK_UNINSTALLED
}
