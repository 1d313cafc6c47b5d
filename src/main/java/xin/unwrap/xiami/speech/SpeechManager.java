package xin.unwrap.xiami.speech;

import android.app.Activity;

public class SpeechManager {
    private static SpeechManager instance;
    private Activity activity;

    public static SpeechManager instance() {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    /** Keeps the activity that the speech module works in. */
    public void setContent(Activity activity) {
        this.activity = activity;
    }
}
