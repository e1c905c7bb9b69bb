package com.lorvaria.cleaner.module.home.boost.consts;

/** Constants of the phone boost. */
public interface IBoostConsts {

    /** Packages the boost never lists nor stops: the system's own parts, the phone, the input method, Play services. */
    String[] IGNORE_PACKAGES = {
            "android",
            "com.android.systemui",
            "com.android.phone",
            "com.android.settings",
            "com.android.inputmethod.latin",
            "com.google.android.inputmethod.latin",
            "com.google.android.gms",
    };
}
