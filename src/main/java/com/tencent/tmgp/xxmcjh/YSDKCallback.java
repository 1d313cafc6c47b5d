/*
 * Handles YSDK login, wakeup, payment and crash-data callbacks in one listener. Login and wakeup
 * results become messages to Unity through UnityUtil.SendMessage2Unity, with JSON bodies for
 * success and wakeup. Payment and login problems show a toast on UnityPlayer.currentActivity. Each
 * login result also stores its flag in the shared YSDKUtil instance, which initSDK later reads to
 * replay success or failure to Unity.
 */
package com.tencent.tmgp.xxmcjh;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import xin.unwrap.xiami.util.UnityUtil;
import xin.unwrap.xiami.util.Util;

public class YSDKCallback implements UserListener, BuglyListener, PayListener {

    /**
     * 支付回调通知
     *
     * @param ret 支付返回结果。ret.ret 为 0 时按 payState 处理：
     *            <p>-1：用户支付结果未知。
     *            <p>1 ：用户取消支付。
     *            <p>2 ：支付异常。
     *            <p>否则按 flag 处理：3100：登录态过期；4001：用户取消支付；4002：参数错误。
     */
    @Override
    public void OnPayNotify(PayRet ret) {
        // When ret.ret is 0 and payState is none of the listed values, the default branch runs, so
        // a successful purchase shows no toast and sends nothing to Unity.
        if (ret.ret == 0) {
            // 支付成功
            switch (ret.payState) {
                case -1:
                    Util.toastMessage(UnityPlayer.currentActivity, "用户支付结果未知，建议查询余额");
                    break;
                case 1:
                    Util.toastMessage(UnityPlayer.currentActivity, "取消支付");
                    break;
                case 2:
                    Util.toastMessage(UnityPlayer.currentActivity, "支付异常");
                    break;
                default:
                    break;
            }
        } else {
            // 支付失败
            switch (ret.flag) {
                case 3100:
                    // Only this failure flag also notifies Unity, through "payNeedLogin", so the
                    // game can ask for a new login; every other failure only shows a toast.
                    UnityUtil.SendMessage2Unity("payNeedLogin", "登录态过期，请重新登录");
                    Util.toastMessage(UnityPlayer.currentActivity, "登录态过期，请重新登录");
                    break;
                case 4001:
                    Util.toastMessage(UnityPlayer.currentActivity, "用户取消支付");
                    break;
                case 4002:
                    Util.toastMessage(UnityPlayer.currentActivity, "支付失败，参数错误");
                    break;
                default:
                    Util.toastMessage(UnityPlayer.currentActivity, "支付异常");
                    break;
            }
        }
    }

    /**
     * 获取 crash 附加信息，不提供。
     */
    @Override
    public byte[] OnCrashExtDataNotify() {
        return null;
    }

    /**
     * 获取 crash 附加信息，不提供。
     */
    @Override
    public String OnCrashExtMessageNotify() {
        return null;
    }

    /**
     * 登录回调
     */
    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        // This switch only picks the toast text; a nonzero flag not listed here shows no toast but
        // still reaches the onLoginFail message below.
        switch (ret.flag) {
            case 0:
                break;
            case 1001:
                Util.toastMessage(UnityPlayer.currentActivity, "用户取消授权，请重试");
                break;
            case 1002:
                Util.toastMessage(UnityPlayer.currentActivity, "QQ登录失败，请重试");
                break;
            case 1003:
                Util.toastMessage(UnityPlayer.currentActivity, "QQ登录异常，请重试");
                break;
            case 1004:
                Util.toastMessage(UnityPlayer.currentActivity, "手机未安装手Q，请安装后重试");
                break;
            case 1005:
                Util.toastMessage(UnityPlayer.currentActivity, "手机手Q版本太低，请升级后重试");
                break;
            case 2000:
                Util.toastMessage(UnityPlayer.currentActivity, "手机未安装微信，请安装后重试");
                break;
            case 2001:
                Util.toastMessage(UnityPlayer.currentActivity, "手机微信版本太低，请升级后重试");
                break;
            case 2002:
                Util.toastMessage(UnityPlayer.currentActivity, "用户取消授权，请重试");
                break;
            case 2003:
                Util.toastMessage(UnityPlayer.currentActivity, "用户拒绝了授权，请重试");
                break;
            case 2004:
                Util.toastMessage(UnityPlayer.currentActivity, "微信登录失败，请重试");
                break;
            case 3101:
                Util.toastMessage(UnityPlayer.currentActivity, "您的账号没有进行实名认证，请实名认证后重试");
                break;
        }
        // 登录成功做好相关处理。
        if (ret.flag == 0) {
            // An exception while building the JSON is printed and swallowed, so Unity then gets
            // neither onLoginSuccess nor onLoginFail for this login.
            try {
                String openid = ret.open_id;
                ePlatform platform = ePlatform.getEnum(ret.platform);
                // Every platform other than WX, including an unrecognized one, is reported as
                // "qq".
                String channel = "qq";
                if (ePlatform.WX == platform) {
                    channel = "wx";
                }
                String token = ret.getAccessToken();
                JSONObject json = new JSONObject();
                json.put("ops", "yyb");
                json.put("channel", channel);
                json.put("openid", openid);
                json.put("token", token);
                UnityUtil.SendMessage2Unity("onLoginSuccess", json.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // 统一处理失败的情况
        if (ret.flag != 0) {
            // The message text is fixed, so Unity cannot tell which flag caused the failure.
            UnityUtil.SendMessage2Unity("onLoginFail", "登录失败");
        }

        // This runs after Unity has been notified. YSDKUtil ignores the flag once initSDK has run,
        // so it only affects the state that initSDK replays.
        YSDKUtil.instance().setLoginFlag(ret.flag);
    }

    /**
     * 查询好友回调
     */
    @Override
    public void OnRelationNotify(UserRelationRet ret) {
    }

    /**
     * 唤醒回调
     */
    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        ePlatform platform = ePlatform.getEnum(ret.platform);
        String channel = "qq";
        if (ePlatform.WX == platform) {
            channel = "wx";
        }
        // 3301 对应 "1"，3303 对应 "2"，其余为 "0"
        String flag = "0";
        if (ret.flag == 3301) {
            flag = "1";
        } else if (ret.flag == 3303) {
            flag = "2";
        }

        // For example, a WX wakeup with flag 3303 sends onWakeup with platform "wx" and flag "2".
        try {
            JSONObject json = new JSONObject();
            json.put("platform", channel);
            json.put("flag", flag);
            UnityUtil.SendMessage2Unity("onWakeup", json.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
