package com.obterex.sdk.unity3d;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Catches the lines that the Unity stand-in prints for each message the game receives. */
final class UnityMessages {

    private final PrintStream original = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    UnityMessages() {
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
