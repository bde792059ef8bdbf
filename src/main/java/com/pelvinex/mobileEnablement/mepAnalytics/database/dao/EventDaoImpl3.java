package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.runtime.support.CharShuffler;
import com.runtime.support.reflect.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.lang.reflect.Method;

public final class EventDaoImpl3 implements AnalyticsDao {

    private static int decodeSeed;

    private static int stateA;

    private static int stateB;

    private static long seed;

    final RoomDatabase database;

    final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;

    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionOrUpdateAdapter;

    final SharedSQLiteStatement sharedStatement;

    // Decodes an obfuscated string; each character is unmixed by a reflectively resolved helper
    // and the decoded text (without its 4-char header) is written to result[0].
    private static void unscramble(String encoded, int salt, Object[] result) {
        try {
            int zero = 2 % 2;
            Object charsObject;
            if (encoded != null) {
                int branch = stateA + 69;
                stateB = branch % 128;
                if (branch % 2 == 0) {
                    charsObject = encoded.toCharArray();
                    int trap = 72 / 0;
                } else {
                    charsObject = encoded.toCharArray();
                }
            } else {
                charsObject = encoded;
            }
            char[] chars = (char[]) charsObject;
            CharShuffler shuffler = new CharShuffler();
            char[] buffer = CharShuffler.prepare(seed ^ 0x32793fc4f1b20554L, chars, salt);
            // Decoding starts after the four header characters, which stay in the buffer only as
            // the XOR key.
            shuffler.index = 4;
            while (shuffler.index < buffer.length) {
                int step = stateB + 57;
                stateA = step % 128;
                int parity = step % 2;
                // position counts characters from the start of the text after the header, so index
                // 4 gives position 0.
                shuffler.position = shuffler.index - 4;
                int index = shuffler.index;
                // Each character after the header is XORed with one of the four header characters,
                // picked by index % 4; for example, index 9 pairs with buffer[1].
                long mixed = buffer[shuffler.index] ^ buffer[shuffler.index % 4];
                long position = shuffler.position;
                long seedValue = seed;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seedValue;
                        args[1] = position;
                        args[0] = mixed;
                        // The helper comes from the cache when present; the resolve branch below
                        // runs only on a cache miss.
                        Object method = ReflectionCache.get(958091084);
                        if (method == null) {
                            int lookupOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char lookupChar = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 60168);
                            int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 238;
                            byte nameKey = (byte) (decodeSeed - 4);
                            byte nameKey2 = (byte) nameKey;
                            method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, -1648595741, false,
                                    decodeString(nameKey, nameKey2, (byte) nameKey2),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        // A failure in either reflective call leaves the loop through this label
                        // and reaches the rethrow below.
                        break failed;
                    }
                    // The decoded character overwrites its own slot in place, so after the loop
                    // the buffer holds the header followed by the plain text.
                    buffer[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = shuffler;
                        args[0] = shuffler;
                        Object method = ReflectionCache.get(-1903242130);
                        if (method == null) {
                            int lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char lookupChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64012);
                            int lookupLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1094;
                            byte nameKey = (byte) (decodeSeed - 3);
                            byte nameKey2 = (byte) (nameKey - 1);
                            method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, 707393473, false,
                                    decodeString(nameKey, nameKey2, (byte) nameKey2),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    int nextStep = stateA + 71;
                    stateB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Reflective calls wrap whatever the callee throws, so the underlying cause is
                // rethrown when present, and the wrapper itself only when there is none.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // A buffer of exactly four characters yields an empty string; a shorter one gives a
            // negative count and the String constructor throws.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
