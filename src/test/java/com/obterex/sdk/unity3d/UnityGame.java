package com.obterex.sdk.unity3d;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.robolectric.Robolectric;

/**
 * The game's side in a test: its activity, set as Unity sets it, and the lines that the Unity
 * stand-in prints for each message the game receives.
 */
final class UnityGame {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PrintStream original = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    UnityGame() {
        UnityPlayer.currentActivity = activity;
        System.setOut(new PrintStream(out, true));
    }

    String take() {
        String lines = out.toString().trim();
        out.reset();
        return lines;
    }

    void close() {
        System.setOut(original);
    }
}
