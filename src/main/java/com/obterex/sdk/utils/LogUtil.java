package com.obterex.sdk.utils;

import android.util.Log;

public class LogUtil {

    public enum LogType {
        e
    }

    /**
     * 写入 Android 日志；e 是唯一用到的级别
     */
    public static void terminal(LogType type, Throwable tr, String tag, String msg) {
        Log.e(tag, msg, tr);
    }
}
