package com.tencent.ysdk.framework.common;

/** Stand-in for YSDK's login platforms; the int form is the ordinal. */
public enum ePlatform {
    None, QQ, WX;

    public static ePlatform getEnum(int value) {
        for (ePlatform platform : values()) {
            if (platform.ordinal() == value) {
                return platform;
            }
        }
        return None;
    }
}
