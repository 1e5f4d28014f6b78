package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which no registry serves: it logs each message under the
 * tag "Unity" in place of handing it to the game's scripts.
 */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
