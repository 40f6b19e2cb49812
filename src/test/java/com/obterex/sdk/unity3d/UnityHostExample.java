package com.obterex.sdk.unity3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.helpshift.Helpshift;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the part of the Unity game that loads this library: it sets the game's activity, calls
 * the wrappers as the game's C# would, and prints the Unity messages and the screens that opened.
 * Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    private Activity activity;

    @Test
    public void playTheGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        System.out.println("-- Helpshift support");
        ObterexHelpshiftWrapper.setGameObject("HelpshiftObject");
        ObterexHelpshiftWrapper.setDelegate();
        ObterexHelpshiftWrapper.setCustomTheme("#3366CC");
        ObterexHelpshiftWrapper.setCustomTags("{\"level\":\"27\",\"vip\":true}");
        Helpshift.receiveMessage();
        ObterexHelpshiftWrapper.RequestUnreadMessageCount(false);
        ObterexHelpshiftWrapper.RequestUnreadMessageCount(true);
        ObterexHelpshiftWrapper.showConversation();
        printOpened();
        ObterexHelpshiftWrapper.showFAQs();
        printOpened();

        System.out.println("-- App rating");
        ObterexAppRateWrapper.setGameObject("RateObject");
        ObterexAppRateWrapper.setTheme("{\"title\":\"Having fun?\"}");
        ObterexAppRateWrapper.showAppRate();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("alert: " + shadowOf(alert).getTitle() + " / " + shadowOf(alert).getMessage()
                + " [" + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                + "] [" + alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText()
                + "] [" + alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        printOpened();
        ObterexAppRateWrapper.gotoAppStore();
        printOpened();
    }

    private void printOpened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("opened: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData()
                : intent.getExtras().get(Helpshift.EXTRA_TAGS) + " " + intent.getStringExtra(Helpshift.EXTRA_THEME_COLOR)));
    }
}
