/*
 * Stand-in for the Unity engine's player, which can't be had here: it holds the game's activity
 * that Unity itself sets, and prints each message that the plug-in sends to the game, so a run
 * shows what the game's C# receives.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
    }
}
