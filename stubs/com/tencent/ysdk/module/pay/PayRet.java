package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's purchase result: ret 0 is answered, then payState tells how it went; else flag. */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
}
