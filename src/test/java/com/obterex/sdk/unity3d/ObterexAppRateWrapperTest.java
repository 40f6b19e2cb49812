package com.obterex.sdk.unity3d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ObterexAppRateWrapperTest {

    private static final String STORE_PAGE = "market://details?id=com.obterex.sdk.social";

    private UnityGame game;

    @Before
    public void setUp() {
        game = new UnityGame();
        ObterexAppRateWrapper.setGameObject("RateObject");
        ObterexAppRateWrapper.setTheme("{}");
    }

    @After
    public void tearDown() {
        game.close();
    }

    private AlertDialog showAlert() {
        ObterexAppRateWrapper.showAppRate();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(int button) {
        showAlert().getButton(button).performClick();
        shadowOf(game.activity.getMainLooper()).idle();
    }

    @Test
    public void alertShowsResourceTextsAndEachButtonMessagesUnity() {
        AlertDialog alert = showAlert();
        assertEquals("Enjoying the game?", shadowOf(alert).getTitle().toString());
        assertEquals("Rate now", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Send feedback", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, thanks", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("UnitySendMessage RateObject.OnCGAppRateClickRate(com.obterex.sdk.social)", game.take());
        assertEquals(STORE_PAGE, shadowOf(game.activity).getNextStartedActivity().getDataString());

        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("UnitySendMessage RateObject.OnCGAppRateClickFeedback(com.obterex.sdk.social)", game.take());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("UnitySendMessage RateObject.OnCGAppRateClose(com.obterex.sdk.social)", game.take());
        assertEquals(null, shadowOf(game.activity).getNextStartedActivity());
    }

    @Test
    public void themeReplacesGivenTextsAndIgnoresContentThatIsNotJson() {
        ObterexAppRateWrapper.setTheme("{\"title\":\"Rate us\"}");
        ObterexAppRateWrapper.setTheme("not json");
        AlertDialog alert = showAlert();
        assertEquals("Rate us", shadowOf(alert).getTitle().toString());
        assertEquals("If you like playing, please take a moment to rate it. Thanks for your support!",
                shadowOf(alert).getMessage().toString());
    }

    @Test
    public void gotoAppStoreOpensTheGamesStorePage() {
        ObterexAppRateWrapper.gotoAppStore();
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }
}
