/*
 * Static bridge from Unity to ObterexHelpshiftHelper that opens the conversation and FAQ screens,
 * sets the theme and custom tags, and requests unread message counts. Counts come back through the
 * delegate installed by setDelegate, which sends them as a small JSON string to the GameObject
 * stored by setGameObject. Call both of these before RequestUnreadMessageCount so that the result
 * has a receiver. setCustomTags turns a JSON object string into a map before handing it to the
 * helper.
 */
package com.obterex.sdk.unity3d;

import android.app.Activity;
import android.text.TextUtils;

import com.obterex.sdk.support.helpshift.ObterexHelpshiftHelper;
import com.obterex.sdk.utils.ContextUtils;
import com.obterex.sdk.utils.LogUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ObterexHelpshiftWrapper {
    private static String gameObject;
    private static Activity activity;

    /**
     * 注册 Unity 的接收对象
     *
     * @param unityObject
     */
    public static void setGameObject(String unityObject) {
        activity = ContextUtils.getCurrentActivity();
        gameObject = unityObject;
    }

    /**
     * Both callbacks send to the same Unity method, so the receiver cannot tell a cached count
     * from a server count.
     */
    public static void setDelegate() {
        ObterexHelpshiftHelper.getInstance().setDelegate(new ObterexHelpshiftHelper.Delegate() {
            @Override
            public void unreadCacheCount(int count) {
                // The count is quoted as a string: a count of 3 is sent as
                // {"hsMessagesCount":"3"}.
                UnityPlayer.UnitySendMessage(gameObject, "DidReceiveUnreadMessagesCount",
                        String.format("{\"hsMessagesCount\":\"%d\"}", count));
            }

            @Override
            public void unreadServerCount(int count) {
                UnityPlayer.UnitySendMessage(gameObject, "DidReceiveUnreadMessagesCount",
                        String.format("{\"hsMessagesCount\":\"%d\"}", count));
            }
        });
    }

    public static void RequestUnreadMessageCount(boolean fromServer) {
        ObterexHelpshiftHelper.getInstance().RequestUnreadMessageCount(fromServer);
    }

    public static void showConversation() {
        ObterexHelpshiftHelper.getInstance().showConversation();
    }

    public static void showFAQs() {
        ObterexHelpshiftHelper.getInstance().showFAQs();
    }

    public static void setCustomTheme(String colorcode) {
        ObterexHelpshiftHelper.getInstance().setCustomTheme(colorcode);
    }

    public static void setCustomTags(String strTag) {
        // Null or empty input is logged and returns without calling the helper.
        if (TextUtils.isEmpty(strTag)) {
            LogUtil.terminal(LogUtil.LogType.e,null, "ObterexHelpshiftWrapper", "setCustomTags has null strTag");
            return;
        }
        try {
            LogUtil.terminal(LogUtil.LogType.e,null, "ObterexHelpshiftWrapper", "setCustomTags strTag" + strTag);
            // Text that is not a JSON object, such as an array, throws JSONException; it is caught
            // below, so malformed input is only printed.
            JSONObject jsonObject = new JSONObject(strTag);
            Map<String, Object> tags = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values keep their JSON types: {"vip":true,"level":5} yields Boolean true and
                // Integer 5, and nested objects stay JSONObject instances.
                tags.put(key, jsonObject.get(key));
            }
            // An empty object "{}" produces no tags, so the helper is not called.
            if (tags.isEmpty()) {
                return;
            }
            ObterexHelpshiftHelper.getInstance().setCustomTags(tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
