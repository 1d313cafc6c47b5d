package xin.unwrap.xiami.share;

import android.content.Intent;

import xin.unwrap.xiami.util.LogUtil;

public class ShareUtil {
    private static ShareUtil instance;

    public static ShareUtil instance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /** Nothing in the game starts a share, so a result is only logged. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.log("share result " + requestCode + " " + resultCode + " " + data);
    }
}
