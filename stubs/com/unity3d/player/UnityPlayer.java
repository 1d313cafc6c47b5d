package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view. It records what the activity hands it, and
 * UnitySendMessage prints and keeps each message that would reach a game script.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    /** Each message sent to Unity, as {game object, method, message}. */
    public static final List<String[]> messages = new ArrayList<String[]>();

    /** Everything the activity handed over: input events, lifecycle calls and their arguments. */
    public final List<Object> received = new ArrayList<Object>();

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("Unity <- " + gameObject + "." + method + "(" + message + ")");
        messages.add(new String[] {gameObject, method, message});
    }

    public boolean injectEvent(android.view.InputEvent event) {
        received.add(event);
        return true;
    }

    public void pause() {
        received.add("pause");
    }

    public void resume() {
        received.add("resume");
    }

    public void quit() {
        received.add("quit");
    }

    public void configurationChanged(Configuration newConfig) {
        received.add(newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        received.add(hasFocus);
    }
}
