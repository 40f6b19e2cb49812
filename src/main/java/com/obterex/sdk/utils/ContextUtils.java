package com.obterex.sdk.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class ContextUtils {

    /**
     * 当前的游戏 Activity，由 Unity 设置
     */
    public static Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }
}
