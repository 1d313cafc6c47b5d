package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's login record: flag 0 is a login, platform is an ePlatform ordinal. A new one
 * is no login: flag -1, platform None.
 */
public class UserLoginRet {
    public int flag = -1;
    public int platform;
    public String open_id = "";
    public String access_token = "";
    public String pay_token = "";
    public String pf = "";
    public String pf_key = "";

    public String getAccessToken() {
        return access_token;
    }

    public String getPayToken() {
        return pay_token;
    }
}
