package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's wake-up result. */
public class WakeupRet {
    public int flag;
    public int platform;
}
