/*
 * Stand-in for the Helpshift support SDK, which no registry serves and whose service can't be
 * reached here. Written from what ObterexHelpshiftHelper needs: a screen opens as an intent,
 * started from the given activity, that names the screen and carries the tags and theme colour it
 * was handed; the unread count is what the stand-in holds for the support service.
 */
package com.helpshift;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Helpshift {

    public static final String ACTION_CONVERSATION = "com.helpshift.CONVERSATION";
    public static final String ACTION_FAQS = "com.helpshift.FAQS";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_THEME_COLOR = "themeColor";

    public interface UnreadCountListener {
        void onUnreadCount(int count, boolean fromServer);
    }

    /** Unread messages on the support service, and the count last fetched from it. */
    private static int serverCount;
    private static int cachedCount;

    /** The support service receives a message for the player, as the real service would. */
    public static void receiveMessage() {
        serverCount++;
    }

    public static void requestUnreadMessageCount(boolean fromServer, UnreadCountListener listener) {
        if (fromServer) {
            cachedCount = serverCount;
        }
        listener.onUnreadCount(cachedCount, fromServer);
    }

    public static void showConversation(Activity activity, Map<String, Object> tags, String themeColor) {
        show(activity, ACTION_CONVERSATION, tags, themeColor);
    }

    public static void showFAQs(Activity activity, Map<String, Object> tags, String themeColor) {
        show(activity, ACTION_FAQS, tags, themeColor);
    }

    private static void show(Activity activity, String screen, Map<String, Object> tags, String themeColor) {
        Serializable copy = tags == null ? null : new HashMap<>(tags);
        activity.startActivity(new Intent(screen).putExtra(EXTRA_TAGS, copy).putExtra(EXTRA_THEME_COLOR, themeColor));
    }
}
