/*
 * Lazily created singleton that the game calls for YSDK login, logout, purchase and the order
 * arguments for payment. It keeps the latest login flag that YSDKCallback reports until initSDK
 * runs. initSDK runs once: with a zero flag it reads YSDK's stored login record and sends
 * onLoginSuccess to Unity, otherwise it sends onLoginFail. Later login results reach Unity
 * directly from the callback.
 */
package com.tencent.tmgp.xxmcjh;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.json.JSONObject;

import xin.unwrap.xiami.util.UnityUtil;

public class YSDKUtil{

    /**
     * Once set to true it is never reset, so the replay runs only once and later setLoginFlag
     * calls are ignored.
     */
    private Boolean isInit = false;
    /**
     * Starts nonzero, so initSDK reports failure unless a successful login callback came before
     * it.
     */
    private int mLoginFlag = 3100;

    private static YSDKUtil m_instance;

    /**
     * Created on the first call; every caller then shares the same flag and init state.
     */
    public static YSDKUtil instance() {
        if(m_instance == null)
            m_instance = new YSDKUtil();
        return m_instance;
    }

    public void setLoginFlag(int flag){
        if(!isInit){
            mLoginFlag = flag;
        }
    }

    public void initSDK(){
        if(!isInit){
            isInit = true;
            if(mLoginFlag == 0){
                //登录状态正常，读取登录记录
                UserLoginRet ret = new UserLoginRet();
                // Fills ret in place from YSDK's stored login record, not from the callback
                // result, and sends the same JSON shape as OnLoginNotify.
                YSDKApi.getLoginRecord(ret);
                try {
                    String openid = ret.open_id;
                    ePlatform platform = ePlatform.getEnum(ret.platform);
                    String channel = "qq";
                    if (ePlatform.WX == platform){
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
            }else{
                //未登录成功，通知登录失败
                UnityUtil.SendMessage2Unity("onLoginFail", "登录失败");
            }
        }
    }

    public void loginQQ(){
        // A QQ login starts only when no record with flag 0 exists; if a user is already logged in
        // on any platform, this does nothing. loginWeChat has no such check.
        ePlatform platform = getPlatform();
        if(ePlatform.None == platform)
            YSDKApi.login(ePlatform.QQ);
    }

    public void loginWeChat(){
        YSDKApi.login(ePlatform.WX);
    }

    public void logout(){
        YSDKApi.logout();
    }

    /**
     * Returns "" if building the JSON throws. For a record that is neither QQ nor WX, the session
     * fields and keys stay as empty strings.
     */
    public String getOrderArgs(){
        String args = "";
        try{
            UserLoginRet lr = new UserLoginRet();
            YSDKApi.getLoginRecord(lr);
            String session_id = "";
            String session_type = "";
            String openkey = "";
            String pay_token = "";
            ePlatform platform = ePlatform.getEnum(lr.platform);
            // QQ puts the pay token in both openkey and pay_token; WX puts its access token in
            // openkey and leaves pay_token empty.
            if (platform == ePlatform.QQ) {
                openkey = lr.getPayToken();
                session_type = "kp_actoken";
                session_id = "openid";
                pay_token = openkey;
            } else if (platform == ePlatform.WX) {
                openkey = lr.getAccessToken();
                session_type = "wc_actoken";
                session_id = "hy_gameid";
                pay_token = "";
            }
            JSONObject json = new JSONObject();
            json.put("session_id", session_id);
            json.put("session_type", session_type);
            json.put("openkey", openkey);
            json.put("pay_token", pay_token);
            json.put("pf", YSDKApi.getPf());
            json.put("pfkey", YSDKApi.getPfKey());
            json.put("open_id", lr.open_id);
            args = json.toString();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return args;
    }

    public void pay(String offerUrl){
        String zoneId = "1"; // 分区ID
        String extra = "ysdkExt"; // 扩展参数
        // Each purchase gets a new YSDKCallback, which receives the result in OnPayNotify; the
        // callback holds no state of its own.
        YSDKApi.buyGoods(zoneId, offerUrl, null, extra, new YSDKCallback());
    }

    private ePlatform getPlatform(){
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        // A record with a nonzero flag is treated as not logged in.
        if(ret.flag == 0){
            return ePlatform.getEnum(ret.platform);
        }
        return ePlatform.None;
    }

}
