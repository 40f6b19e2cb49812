package com.obterex.sdk.unity3d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.helpshift.Helpshift;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObterexHelpshiftWrapperTest {

    private UnityGame game;

    @Before
    public void setUp() {
        game = new UnityGame();
        ObterexHelpshiftWrapper.setGameObject("Support");
        ObterexHelpshiftWrapper.setDelegate();
    }

    @After
    public void tearDown() {
        game.close();
    }

    private Intent screen(String action) {
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void unreadCountComesFromCacheOrServer() {
        Helpshift.receiveMessage();
        Helpshift.receiveMessage();
        ObterexHelpshiftWrapper.RequestUnreadMessageCount(false);
        assertEquals("UnitySendMessage Support.DidReceiveUnreadMessagesCount({\"hsMessagesCount\":\"0\"})", game.take());
        ObterexHelpshiftWrapper.RequestUnreadMessageCount(true);
        assertEquals("UnitySendMessage Support.DidReceiveUnreadMessagesCount({\"hsMessagesCount\":\"2\"})", game.take());
        Helpshift.receiveMessage();
        ObterexHelpshiftWrapper.RequestUnreadMessageCount(false);
        assertEquals("UnitySendMessage Support.DidReceiveUnreadMessagesCount({\"hsMessagesCount\":\"2\"})", game.take());
    }

    @Test
    public void screensGetTheTagsAndThemeFromTheGame() {
        ObterexHelpshiftWrapper.setCustomTheme("#FF8800");
        ObterexHelpshiftWrapper.setCustomTags("{\"level\":12,\"vip\":true}");
        ObterexHelpshiftWrapper.showConversation();
        Intent conversation = screen(Helpshift.ACTION_CONVERSATION);
        ObterexHelpshiftWrapper.showFAQs();
        for (Intent intent : new Intent[] {conversation, screen(Helpshift.ACTION_FAQS)}) {
            assertEquals(Map.of("level", 12, "vip", true), intent.getSerializableExtra(Helpshift.EXTRA_TAGS));
            assertEquals("#FF8800", intent.getStringExtra(Helpshift.EXTRA_THEME_COLOR));
        }
    }

    @Test
    public void tagsThatAreEmptyOrNotJsonReachNoScreen() {
        ObterexHelpshiftWrapper.setCustomTags("{\"level\":3}");
        ObterexHelpshiftWrapper.setCustomTags("");
        ObterexHelpshiftWrapper.setCustomTags("not json");
        ObterexHelpshiftWrapper.showConversation();
        assertEquals(Map.of("level", 3), screen(Helpshift.ACTION_CONVERSATION).getSerializableExtra(Helpshift.EXTRA_TAGS));
    }
}
