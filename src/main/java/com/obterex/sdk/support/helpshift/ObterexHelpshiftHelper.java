package com.obterex.sdk.support.helpshift;

import android.app.Activity;

import com.helpshift.Helpshift;
import com.obterex.sdk.utils.ContextUtils;

import java.util.Map;

/**
 * Helpshift 客服
 */
public class ObterexHelpshiftHelper {

    private static final ObterexHelpshiftHelper instance = new ObterexHelpshiftHelper();

    private Delegate delegate;
    private Map<String, Object> customTags;
    private String customTheme;

    public static ObterexHelpshiftHelper getInstance() {
        return instance;
    }

    public interface Delegate {
        void unreadCacheCount(int count);

        void unreadServerCount(int count);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取未读消息数，fromServer 为 false 时取缓存
     *
     * @param fromServer
     */
    public void RequestUnreadMessageCount(boolean fromServer) {
        Helpshift.requestUnreadMessageCount(fromServer, (count, isFromServer) -> {
            if (isFromServer) {
                delegate.unreadServerCount(count);
            } else {
                delegate.unreadCacheCount(count);
            }
        });
    }

    public void showConversation() {
        final Activity activity = ContextUtils.getCurrentActivity();
        activity.runOnUiThread(() -> Helpshift.showConversation(activity, customTags, customTheme));
    }

    public void showFAQs() {
        final Activity activity = ContextUtils.getCurrentActivity();
        activity.runOnUiThread(() -> Helpshift.showFAQs(activity, customTags, customTheme));
    }

    public void setCustomTheme(String colorcode) {
        customTheme = colorcode;
    }

    public void setCustomTags(Map<String, Object> tags) {
        customTags = tags;
    }
}
