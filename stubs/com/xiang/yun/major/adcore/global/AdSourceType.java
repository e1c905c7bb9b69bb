// Stand-in for the maker's ad SDK (com.xiang.yun, available nowhere): the kinds of ad a source delivers.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    NATIVE
}
