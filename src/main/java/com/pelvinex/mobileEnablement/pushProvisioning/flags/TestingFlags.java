/*
 * Exposes ENABLED, which the static initializer always sets to true; the other calls there and the
 * counter fields do not affect its value.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.flags;

import android.view.Gravity;
import android.view.KeyEvent;

/**
 * Holder for a constant flag.
 *
 */
public final class TestingFlags {

    private static int counterSeed;

    public static final Boolean ENABLED;

    private static int counterState;

    static {
        counterState = 1;
        initialize();
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getDeadChar(0, 0);

        ENABLED = true;
        counterState = (counterSeed + 51) % 128;
    }

    static void initialize() {

    }

}
