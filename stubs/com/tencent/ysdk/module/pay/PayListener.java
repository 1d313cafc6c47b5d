package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's purchase callback. */
public interface PayListener {
    void OnPayNotify(PayRet ret);
}
