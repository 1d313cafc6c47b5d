package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's sign-in callback. */
public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
