package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.UUID;

/**
 * Stand-in for the YSDK sign-in and billing service. It keeps one login record in memory, tells
 * the user listener of logins and wake-ups, and answers every purchase unpaid.
 */
public class YSDKApi {
    private static UserListener userListener;
    private static UserLoginRet record;
    private static boolean paid;

    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** There is no crash reporter here to ask the listener. */
    public static void setBuglyListener(BuglyListener listener) {
    }

    /** A recorded login is reported to the new listener at once, as an auto-login. */
    public static void setUserListener(UserListener listener) {
        userListener = listener;
        if (record != null) {
            notifyLogin();
        }
    }

    /** An intent with a platform extra is a wake-up from that platform. */
    public static void handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("platform") || userListener == null) {
            return;
        }
        WakeupRet ret = new WakeupRet();
        ret.platform = intent.getIntExtra("platform", 0);
        ret.flag = intent.getIntExtra("flag", 0);
        userListener.OnWakeupNotify(ret);
    }

    public static void login(ePlatform platform) {
        record = new UserLoginRet();
        record.flag = 0;
        record.platform = platform.ordinal();
        record.open_id = newToken();
        record.access_token = newToken();
        record.pay_token = newToken();
        record.pf = "yyb-" + platform.name().toLowerCase();
        record.pf_key = newToken();
        if (userListener != null) {
            notifyLogin();
        }
    }

    private static void notifyLogin() {
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        userListener.OnLoginNotify(ret);
    }

    public static void logout() {
        record = null;
    }

    /** Copies the login record into ret; without one, ret keeps a nonzero flag and platform None. */
    public static void getLoginRecord(UserLoginRet ret) {
        UserLoginRet from = record == null ? new UserLoginRet() : record;
        ret.flag = from.flag;
        ret.platform = from.platform;
        ret.open_id = from.open_id;
        ret.access_token = from.access_token;
        ret.pay_token = from.pay_token;
        ret.pf = from.pf;
        ret.pf_key = from.pf_key;
    }

    public static String getPf() {
        return record == null ? "" : record.pf;
    }

    public static String getPfKey() {
        return record == null ? "" : record.pf_key;
    }

    /** Unpaid: 3100 (login needed) without a login, else 4001 (cancelled). */
    public static void buyGoods(String zoneId, String goodsUrl, byte[] appResData, String extra, PayListener listener) {
        PayRet ret = new PayRet();
        if (paid) {
            ret.ret = 0;
            ret.payState = 0;
        } else {
            ret.ret = 1;
            ret.flag = record == null ? 3100 : 4001;
        }
        listener.OnPayNotify(ret);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
