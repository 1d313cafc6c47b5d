package xin.unwrap.xiami.util;

import com.unity3d.player.UnityPlayer;

public class UnityUtil {
    /** The game object whose script receives the SDK's messages. */
    private static final String GAME_OBJECT = "SDKManager";

    public static void SendMessage2Unity(String method, String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, msg);
    }
}
