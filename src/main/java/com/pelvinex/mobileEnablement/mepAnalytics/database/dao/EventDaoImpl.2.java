package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.protect.core.CharShuffler;
import com.protect.core.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent;
import java.lang.reflect.Method;

public final class EventDaoImpl implements EventDao {
    private static int cipherIndex;
    private static int flowCounterPrimary;
    private static int flowCounterSecondary;
    private static int dispatchState;
    private static long keyMask;
    final RoomDatabase __db;
    final EntityInsertionAdapter<AnalyticsEvent> __insertionAdapterOfAnalyticsEvent;

    // Decodes an obfuscated string through reflectively resolved helpers; the result goes into out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int unusedRemainder = 2 % 2;
            int counter = flowCounterPrimary + 71;
            flowCounterSecondary = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null encoded string is passed on as a null array rather than rejected here.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharShuffler shuffler = new CharShuffler();
            char[] chars = CharShuffler.prepare(keyMask ^ 0x32793fc4f1b20554L, input, seed);
            shuffler.position = 4;
            while (shuffler.position < chars.length) {
                // The offset counts from the start of the payload, so position 4 gives offset 0.
                shuffler.offset = shuffler.position - 4;
                // The index is kept before the reflective calls, and the decoded char is written
                // back at this saved index.
                int position = shuffler.position;
                // Each character from index 4 on is XORed with one of the first four, chosen by
                // position modulo 4; position 9 pairs with chars[1].
                long mixed = chars[shuffler.position] ^ chars[shuffler.position % 4];
                long offset = shuffler.offset;
                long key = keyMask;
                Throwable failure;
                decodeStep: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        // The arguments reach the target in the order mixed, offset, key, matching
                        // the three long parameters.
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ReflectionRegistry.ReflectionCache.lookup(958091084);
                        // The method is resolved only when the cache lookup returns null.
                        if (method == null) {
                            int classIndex = TextUtils.getTrimmedLength("") + 19;
                            char nameKey = (char) (60168 - TextUtils.lastIndexOf("", '0'));
                            float minVolume = AudioTrack.getMinVolume();
                            int nameLength = 238 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte first = (byte) (cipherIndex - 2);
                            byte second = (byte) (first - 1);
                            method = ReflectionRegistry.ReflectionCache.resolve(classIndex, nameKey, nameLength, -1648595741, false, decodeName(first, second, (byte) -second),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    chars[position] = charValue;
                    // The loop never advances position itself; the method called here receives the
                    // shuffler and has to move position forward, or the loop would not end.
                    try {
                        Object[] args = new Object[2];
                        args[1] = shuffler;
                        args[0] = shuffler;
                        Object method = ReflectionRegistry.ReflectionCache.lookup(-1903242130);
                        if (method == null) {
                            int classIndex = 19 - Color.blue(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char nameKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64012);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1093;
                            byte first = (byte) (cipherIndex - 2);
                            byte second = (byte) (first - 1);
                            method = ReflectionRegistry.ReflectionCache.resolve(classIndex, nameKey, nameLength, 707393473, false, decodeName(first, second, (byte) (second + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    int stepCounter = flowCounterPrimary + 103;
                    flowCounterSecondary = stepCounter % 128;
                    int unusedParity = stepCounter % 2;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown to give callers the original
                // error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The first four characters are dropped from the result, so a prepared array of 10
            // chars yields a 6-char string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
