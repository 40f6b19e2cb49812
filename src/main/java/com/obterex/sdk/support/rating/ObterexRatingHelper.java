package com.obterex.sdk.support.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.obterex.sdk.social.R;
import com.obterex.sdk.utils.ContextUtils;
import com.obterex.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用商店评分弹窗
 */
public class ObterexRatingHelper {

    private static final ObterexRatingHelper instance = new ObterexRatingHelper();

    private OnAlertToRateListener listener;

    /**
     * 主题文字：title, desc, appstore, feedback, close；缺少的键用字符串资源
     */
    private JSONObject theme = new JSONObject();

    public static ObterexRatingHelper getInstance() {
        return instance;
    }

    public interface OnAlertToRateListener {
        void onRateAction(String content);

        void onFeedbackAction(String content);

        void onCloseUIAction(String content);
    }

    public void registerRateListener(OnAlertToRateListener listener) {
        this.listener = listener;
    }

    public void setRateTheme(String content) {
        try {
            theme = new JSONObject(content);
        } catch (JSONException e) {
            LogUtil.terminal(LogUtil.LogType.e, null, "ObterexRatingHelper", "setRateTheme not a JSON object: " + content);
        }
    }

    /**
     * 在当前 Activity 的 UI 线程显示评分弹窗
     *
     * @param packageName
     */
    public void showRateAlert(final String packageName) {
        final Activity activity = ContextUtils.getCurrentActivity();
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(text(activity, "title", R.string.cg__rate_title))
                .setMessage(text(activity, "desc", R.string.cg__rate_desc))
                .setPositiveButton(text(activity, "appstore", R.string.cg__rate_appstore), (dialog, which) -> {
                    gotoRating(packageName);
                    listener.onRateAction(packageName);
                })
                .setNeutralButton(text(activity, "feedback", R.string.cg__rate_feedback),
                        (dialog, which) -> listener.onFeedbackAction(packageName))
                .setNegativeButton(text(activity, "close", R.string.cg__rate_close),
                        (dialog, which) -> listener.onCloseUIAction(packageName))
                .show());
    }

    private String text(Activity activity, String key, int resId) {
        return theme.optString(key, activity.getString(resId));
    }

    /**
     * 跳转应用商店页面
     *
     * @param packageName
     */
    public void gotoRating(String packageName) {
        ContextUtils.getCurrentActivity().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
