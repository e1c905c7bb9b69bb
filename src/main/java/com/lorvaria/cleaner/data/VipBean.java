package com.lorvaria.cleaner.data;

/** The VIP info answer (JSON fields named as these). */
public class VipBean {
    /** The VIP gate applies to this user. */
    public boolean isThresholdStatus;
    public boolean isMember;
    public boolean permanentMember;
}
