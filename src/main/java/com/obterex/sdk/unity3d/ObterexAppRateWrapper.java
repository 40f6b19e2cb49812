/*
 * Static bridge that lets Unity scripts open the rating dialog, set its theme and jump to the
 * store page for the current activity's package. It also forwards the user's choices in that
 * dialog back to a named Unity GameObject as messages. setGameObject must be called first, because
 * it both stores the receiver name and registers the delegate; dialog actions are forwarded only
 * after that.
 */
package com.obterex.sdk.unity3d;

import com.obterex.sdk.support.rating.ObterexRatingHelper;
import com.obterex.sdk.utils.ContextUtils;
import com.unity3d.player.UnityPlayer;

/**
 * 应用商店评分
 */
public class ObterexAppRateWrapper {

    /**
     * Receiver name read by every RatingDelegate when it sends, so a later setGameObject call
     * redirects messages from delegates registered earlier.
     */
    private static String gameObject;

    /**
     * 注册 Unity 的接收对象
     *
     * @param unityObject
     */
    public static void setGameObject(String unityObject) {
        gameObject = unityObject;
        ObterexRatingHelper.getInstance().registerRateListener(new RatingDelegate());
    }

    /**
     * 显示评分界面
     */
    public static void showAppRate() {
        // The package name of the current activity identifies the app to rate, so an activity must
        // be available when this is called.
        ObterexRatingHelper.getInstance().showRateAlert(ContextUtils.getCurrentActivity().getPackageName());
    }

    /**
     * 设置评分主题
     *
     * @param content
     */
    public static void setTheme(String content) {
        ObterexRatingHelper.getInstance().setRateTheme(content);
    }

    /**
     * 跳转应用商店
     */
    public static void gotoAppStore() {
        ObterexRatingHelper.getInstance().gotoRating(ContextUtils.getCurrentActivity().getPackageName());
    }

    /**
     * Maps each rating UI action to its own Unity method name and passes the helper's content
     * string through unchanged.
     */
    static class RatingDelegate implements ObterexRatingHelper.OnAlertToRateListener {

        /**
         * 点击评分
         *
         * @param content
         */
        @Override
        public void onRateAction(String content) {
            UnityPlayer.UnitySendMessage(gameObject, "OnCGAppRateClickRate", content);
        }

        /**
         * 点击反馈
         *
         * @param content
         */
        @Override
        public void onFeedbackAction(String content) {
            UnityPlayer.UnitySendMessage(gameObject, "OnCGAppRateClickFeedback", content);
        }

        /**
         * 关闭界面
         *
         * @param content
         */
        @Override
        public void onCloseUIAction(String content) {
            UnityPlayer.UnitySendMessage(gameObject, "OnCGAppRateClose", content);
        }

    }
}
