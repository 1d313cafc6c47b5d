/*
 * Tests YSDKUtil and YSDKCallback against YSDKApi's in-memory login record. Each login, init,
 * order or payment call is judged by the last Unity message, toast or JSON it produces. setUp
 * wipes the singleton, the paid flag, the record and the messages, then launches
 * UnityPlayerActivity.
 */
package com.tencent.tmgp.xxmcjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class YSDKUtilTest {
    private YSDKUtil sdk;

    @Before
    public void setUp() throws Exception {
        // Private statics survive between tests in one JVM, so they are reset by reflection before
        // each test.
        setStatic(YSDKUtil.class, "m_instance", null);
        setStatic(YSDKApi.class, "paid", false);
        YSDKApi.logout();
        UnityPlayer.messages.clear();
        // Launching also sets UnityPlayer.currentActivity, which SPUtil reads.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        sdk = YSDKUtil.instance();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static UserLoginRet record() {
        UserLoginRet ret = new UserLoginRet();
        // A fresh copy of the current record, so tokens are compared against what login stored.
        YSDKApi.getLoginRecord(ret);
        return ret;
    }

    private static String[] lastMessage() {
        return UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
    }

    private static JSONObject lastJson(String method) throws Exception {
        assertEquals(method, lastMessage()[1]);
        return new JSONObject(lastMessage()[2]);
    }

    @Test
    public void loginSendsChannelAndTokens() throws Exception {
        // YSDKApi.login makes random tokens, so they are compared with the record, not with
        // literals.
        sdk.loginQQ();
        JSONObject qq = lastJson("onLoginSuccess");
        assertEquals("yyb", qq.getString("ops"));
        assertEquals("qq", qq.getString("channel"));
        assertEquals(record().open_id, qq.getString("openid"));
        assertEquals(record().getAccessToken(), qq.getString("token"));
        // A second QQ login while logged in must add no message; the count stays 1.
        sdk.loginQQ();
        assertEquals(1, UnityPlayer.messages.size());

        sdk.logout();
        sdk.loginWeChat();
        assertEquals("wx", lastJson("onLoginSuccess").getString("channel"));
        sdk.logout();
        sdk.loginQQ();
        // After each logout a new login sends again: QQ, WeChat, QQ gives 3 messages.
        assertEquals(3, UnityPlayer.messages.size());
    }

    @Test
    public void loginFailureToastsAndTellsUnity() {
        UserLoginRet ret = new UserLoginRet();
        // Flag 1004 must give the exact toast below and an onLoginFail message.
        ret.flag = 1004;
        new YSDKCallback().OnLoginNotify(ret);
        assertEquals("手机未安装手Q，请安装后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("onLoginFail", lastMessage()[1]);
    }

    @Test
    public void initSdkReplaysLoginOnce() throws Exception {
        sdk.loginWeChat();
        UnityPlayer.messages.clear();
        // YSDKApi.setUserListener replays a stored record as soon as a listener is set; calling
        // initSDK twice must still yield one message.
        sdk.initSDK();
        sdk.initSDK();
        assertEquals(1, UnityPlayer.messages.size());
        JSONObject json = lastJson("onLoginSuccess");
        assertEquals("wx", json.getString("channel"));
        assertEquals(record().open_id, json.getString("openid"));
    }

    @Test
    public void initSdkWithoutLoginFails() {
        // With no record the first initSDK reports onLoginFail; after loginQQ the second adds
        // nothing, leaving 2.
        sdk.initSDK();
        sdk.loginQQ();
        sdk.initSDK();
        assertEquals("onLoginFail", UnityPlayer.messages.get(0)[1]);
        assertEquals(2, UnityPlayer.messages.size());
    }

    @Test
    public void orderArgsFollowPlatform() throws Exception {
        sdk.loginQQ();
        JSONObject qq = new JSONObject(sdk.getOrderArgs());
        assertEquals("openid", qq.getString("session_id"));
        assertEquals("kp_actoken", qq.getString("session_type"));
        // QQ orders pass the pay token as both openkey and pay_token.
        assertEquals(record().getPayToken(), qq.getString("openkey"));
        assertEquals(record().getPayToken(), qq.getString("pay_token"));
        assertEquals(YSDKApi.getPf(), qq.getString("pf"));
        assertEquals(YSDKApi.getPfKey(), qq.getString("pfkey"));
        assertEquals(record().open_id, qq.getString("open_id"));

        sdk.logout();
        sdk.loginWeChat();
        JSONObject wx = new JSONObject(sdk.getOrderArgs());
        assertEquals("hy_gameid", wx.getString("session_id"));
        assertEquals("wc_actoken", wx.getString("session_type"));
        // WeChat orders pass the access token as openkey and leave pay_token empty.
        assertEquals(record().getAccessToken(), wx.getString("openkey"));
        assertEquals("", wx.getString("pay_token"));
    }

    @Test
    public void payAnswersByState() throws Exception {
        // With no record, buyGoods answers flag 3100, which is expected to give payNeedLogin plus
        // a toast.
        sdk.pay("offer");
        assertEquals("payNeedLogin", lastMessage()[1]);
        assertEquals("登录态过期，请重新登录", ShadowToast.getTextOfLatestToast());

        sdk.loginQQ();
        sdk.pay("offer");
        // Logged in but unpaid gives 4001: a toast and no new message, so the last message stays
        // onLoginSuccess.
        assertEquals("onLoginSuccess", lastMessage()[1]);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());

        setStatic(YSDKApi.class, "paid", true);
        sdk.pay("offer");
        // A paid answer must show no further toast, leaving the count at 2.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void crashReportsGetNoExtras() {
        // Both crash hooks must return null.
        assertNull(new YSDKCallback().OnCrashExtDataNotify());
        assertNull(new YSDKCallback().OnCrashExtMessageNotify());
    }
}
