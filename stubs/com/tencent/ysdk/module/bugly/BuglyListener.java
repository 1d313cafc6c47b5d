package com.tencent.ysdk.module.bugly;

/** Stand-in for YSDK's crash-reporter callback. */
public interface BuglyListener {
    byte[] OnCrashExtDataNotify();

    String OnCrashExtMessageNotify();
}
