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
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.guard.cipher.CipherState;
import com.guard.cipher.reflect.ReflectionRegistry;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
/**
 * Concrete DAO that reads the database and the two prepared statements as members it does not
 * declare itself; each query method builds a Callable that captures this instance as dao and
 * reaches the database through it.
 */
public final class EventDaoImpl3 extends AnalyticsDaoImpl implements UserPropertyDao {

    /**
     * Hands the RoomDatabase to the superclass, which makes it reachable as the database member
     * used by every callable below.
     */
    public EventDaoImpl3(final RoomDatabase database) {
        super(database);
    }


    /**
     * Byte key source for unscramble: it subtracts 4 and 3 from this value to build the arguments
     * passed to decodeString(short, byte, byte).
     */
    private static int decodeSeed;

    /**
     * stateA and stateB form a counter pair: each step adds a constant to one and stores the sum
     * modulo 128 in the other, so both stay in 0..127.
     */
    private static int stateA;

    private static int stateB;

    /**
     * Key material for unscramble: it is XORed with a fixed 64-bit constant before
     * CharShuffler.prepare and is also passed as the third long argument of the per-character
     * helper.
     */
    private static long seed;





    // Decodes an obfuscated string; each character is unmixed by a reflectively resolved helper
    // and the decoded text (without its 4-char header) is written to result[0].
    private static void unscramble(String encoded, int salt, Object[] result) {
        // Every Throwable raised in here, checked or not, reaches rethrow at the end, so callers
        // see the original exception type even though the method declares none.
        try {
            Object charsObject;
            // A null input is passed through as a null char array, and what prepare then does with
            // it is left to CharShuffler.
            if (encoded != null) {
                // The sum's parity selects the branch, and the sum modulo 128 becomes the new
                // stateB.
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
            // prepare turns the input into a working buffer whose first four chars act as a header
            // key; the loop below rewrites only positions 4 and up, in place.
            char[] buffer = CharShuffler.prepare(seed ^ 0x32793fc4f1b20554L, chars, salt);
            // Decoding starts after the four-char header, because those chars are the rolling key
            // read through index % 4 and are dropped from the result.
            shuffler.index = 4;
            while (shuffler.index < buffer.length) {
                int step = stateB + 57;
                stateA = step % 128;
                // position is the output offset of the current char: the buffer index minus the
                // four header slots, so index 4 maps to 0.
                shuffler.position = shuffler.index - 4;
                int index = shuffler.index;
                // Each encoded char is XORed with one of the four header chars picked by index %
                // 4; for example index 9 uses buffer[1] and index 12 uses buffer[0].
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
                        // The per-character helper is cached under an integer id; only when the
                        // cache has no entry is it resolved with a name from decodeString and a
                        // (long, long, long) signature.
                        Object method = ReflectionCache.get(958091084);
                        if (method == null) {
                            // The resolve arguments combine constants with results of platform
                            // calls; how they are interpreted is up to ReflectionCache.resolve.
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
                        // The helper is static (invoked with a null receiver) and its Character
                        // result replaces the encoded char at the same index.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    buffer[index] = charValue;
                    // The second helper receives the shuffler in both argument slots. Nothing else
                    // in the loop body changes shuffler.index, so the loop ends only if this call
                    // moves it forward.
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
                    continue;
                }
                // Reflection wraps a helper's exception, so the cause is rethrown when present;
                // otherwise the reflection failure itself propagates.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the decoded chars after the header are returned; a buffer of length n gives a
            // string of n - 4 chars.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            // rethrow's generic throws clause lets a checked Throwable leave this method
            // undeclared.
            throw rethrow(undeclared);
        }
    }

    private static byte[] decodeTable = null;
    private static int decodeSeed2;
    private static int stateA2;
    private static int stateB2;
    private static int counter;
    private static int deleteSlot;
    private static long seed2;

    /**
     * Runs countStatement for userId in a transaction and returns the affected-row count that
     * executeUpdateDelete reports. The return value is whatever CoroutinesRoom.execute hands back
     * for the suspended call.
     */
    @Override
    public Object countByUserId(final long userId, final Continuation<? super Integer> $completion) {
        int unusedMod = 2 % 2;
        EventDaoImpl3 dao = this;
        // With the true flag, CoroutinesRoom runs the callable within a Room transaction context;
        // the callable also opens its own transaction around the statement.
        Object result = CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            // Static state of the callable: nameBytes feeds decodeName, lookupBytes feeds
            // decodeBytes, alphabet and gridKey feed decodePairs, and cipherKey keys decodeXor.
            private static byte[] lookupBytes = null;
            private static int lookupSeed;
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static char[] alphabet;
            private static char gridKey;
            private static int mixA;
            private static int mixB;
            private static int flowA;
            private static int flowB;
            private static int flowC;
            private static int flowD;
            private static long cipherKey;

            static {
                // The tables are filled before the counters and cipherKey are set, so every
                // builder finds its table assigned by the time any method runs.
                initNameBytes();
                mixA = 0;
                mixB = 1;
                initLookupBytes();
                flowA = 0;
                flowB = 1;
                flowC = 0;
                flowD = 1;
                initAlphabet();
                // The same 64-bit mask as in the outer unscramble is XORed onto this key inside
                // decodeXor.
                cipherKey = 3269059239565758997L;
                int step = flowA + 19;
                flowB = step % 128;
                if (step % 2 == 0) {
                    int trap = 54 / 0;
                }
            }

            // Decodes a string by xoring each character against a rolling key resolved through reflection.
            private static void decodeXor(String encoded, int count, Object[] out) throws Throwable {
                // The counter step's parity decides which path converts the input; both paths hand
                // a null input through unchanged.
                int step = mixB + 123;
                mixA = step % 128;
                Object source;
                charsReady: {
                    if (step % 2 != 0) {
                        int trap = 7 / 0;
                        if (encoded == null) {
                            source = encoded;
                            break charsReady;
                        }
                    } else if (encoded == null) {
                        source = encoded;
                        break charsReady;
                    }
                    source = encoded.toCharArray();
                    int nextStep = mixB + 105;
                    mixA = nextStep % 128;
                }
                char[] chars = (char[]) source;
                CipherState state = new CipherState();
                // CipherState.decode returns a buffer whose first four chars form the header key,
                // as in unscramble; count is passed through as its third argument.
                char[] decoded = CipherState.decode(cipherKey ^ 0x32793fc4f1b20554L, chars, count);
                // Decoding starts at index 4 because slots 0..3 are the rolling key read through
                // index % 4 and are cut from the output.
                state.index = 4;
                int loopStep = mixA + 83;
                mixB = loopStep % 128;
                while (state.index < decoded.length) {
                    state.offset = state.index - 4;
                    int target = state.index;
                    // Each char is XORed with header char index % 4, then passed with its output
                    // offset and the key to the helper cached under id 958091084.
                    long mixed = decoded[state.index] ^ decoded[state.index % 4];
                    long offset = state.offset;
                    long key = cipherKey;
                    Throwable failure;
                    failed: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            Object method = ReflectionRegistry.lookup(958091084);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                                char nameKey = (char) (android.os.Process.getGidForName("") + 60170);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int nameOffset = 239 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                byte zero = (byte) 0;
                                // On a cache miss the helper is resolved with a one-byte name from
                                // decodeName and a (long, long, long) signature; the other
                                // arguments mix constants with platform call results.
                                method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -1648595741, false,
                                        decodeName(zero, (byte) (zero | 0x2d), (byte) (nameBytes[1] + 1)),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The helper's result overwrites the encoded char in place, so later
                        // iterations read only chars that have not been decoded yet.
                        decoded[target] = charValue;
                        // The state object is passed twice to the helper cached under id
                        // -1903242130. The loop body changes state.index nowhere else, so progress
                        // depends on that call.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionRegistry.lookup(-1903242130);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", "", 0, 0) + 19;
                                char nameKey = (char) (View.resolveSize(0, 0) + 64013);
                                int nameOffset = KeyEvent.getDeadChar(0, 0) + 1094;
                                byte zero = (byte) 0;
                                method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 707393473, false,
                                        decodeName(zero, (byte) (zero | 0x2e), (byte) (nameBytes[1] + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Success goes straight to the next character; only a caught failure
                            // falls through to the rethrow code below.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The output drops the four header chars, so a decoded buffer of 10 chars yields a
                // 6-char string.
                out[0] = new String(decoded, 4, decoded.length - 4);
            }

            // Decodes a string pair by pair over a character grid, then xors every character.
            private static void decodePairs(byte shift, int length, String encoded, Object[] out) throws Throwable {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                com.guard.cipher.CharShuffler shuffler = new com.guard.cipher.CharShuffler();
                // The static alphabet is never changed: when present, each of its chars is mapped
                // through the helper cached under id 1560689926 into a fresh array, and that
                // mapped copy is used as the grid.
                char[] table = alphabet;
                Throwable failure;
                failed: {
                    if (table != null) {
                        int step = mixB + 11;
                        mixA = step % 128;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int slot = 0; slot < tableLength; slot++) {
                            char entry = table[slot];
                            char charValue;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionRegistry.lookup(1560689926);
                                if (method == null) {
                                    int nameLength = ExpandableListView.getPackedPositionChild(0L) + 21;
                                    char nameKey = (char) (53162 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    int nameOffset = 1435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    byte zero = (byte) 0;
                                    method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                            decodeName(zero, (byte) (zero + 5), (byte) (nameBytes[1] + 1)), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decodedTable[slot] = charValue;
                        }
                        table = decodedTable;
                    }
                    // The grid width is gridKey passed through the same mapping helper; every row
                    // and column calculation below uses it as the row length.
                    char key = gridKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Object method = ReflectionRegistry.lookup(1560689926);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
                            char nameKey = (char) (53162 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            int nameOffset = 1435 - View.resolveSizeAndState(0, 0, 0);
                            byte zero = (byte) 0;
                            method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                    decodeName(zero, (byte) (zero + 5), (byte) (nameBytes[1] + 1)), new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The output length comes from the length argument, not from the input string,
                    // so the input must hold at least length chars or indexing fails.
                    char[] result = new char[length];
                    int pairEnd;
                    // An odd length leaves one char over: for length 5 pairs cover positions 0..3
                    // and position 4 is just shifted down, result[4] = chars[4] - shift.
                    if (length % 2 != 0) {
                        int step = mixA + 73;
                        mixB = step % 128;
                        pairEnd = length - 1;
                        result[pairEnd] = (char) (chars[pairEnd] - shift);
                    } else {
                        pairEnd = length;
                    }
                    // Pairs are handled at positions 0, 2, 4 and so on; position grows by 2 at the
                    // end of each pass, and pairEnd is always even, so the loop stops exactly at
                    // pairEnd.
                    if (pairEnd > 1) {
                        shuffler.position = 0;
                        while (shuffler.position < pairEnd) {
                            shuffler.firstChar = chars[shuffler.position];
                            shuffler.secondChar = chars[shuffler.position + 1];
                            // A pair of two identical chars is not looked up in the grid; it is
                            // only shifted down by shift.
                            if (shuffler.firstChar == shuffler.secondChar) {
                                int step = mixA + 1;
                                mixB = step % 128;
                                if (step % 2 == 0) {
                                    result[shuffler.position] = (char) (shuffler.firstChar % shift);
                                    result[shuffler.position] = (char) (shuffler.secondChar - shift);
                                } else {
                                    result[shuffler.position] = (char) (shuffler.firstChar - shift);
                                    result[shuffler.position + 1] = (char) (shuffler.secondChar - shift);
                                }
                            } else {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = shuffler;
                                    args[11] = (int) width;
                                    args[10] = shuffler;
                                    args[9] = shuffler;
                                    args[8] = (int) width;
                                    args[7] = shuffler;
                                    args[6] = shuffler;
                                    args[5] = (int) width;
                                    args[4] = shuffler;
                                    args[3] = shuffler;
                                    args[2] = (int) width;
                                    args[1] = shuffler;
                                    args[0] = shuffler;
                                    // The helper under id 13762802 receives the shuffler and the
                                    // width and returns a value that is compared with
                                    // secondColumn. The row and column fields read afterwards are
                                    // set nowhere else in this method, so they come from that
                                    // call.
                                    Object method = ReflectionRegistry.lookup(13762802);
                                    if (method == null) {
                                        int nameLength = 16 - (android.os.Process.myTid() >> 22);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ReflectionRegistry.resolve(nameLength,
                                                (char) ((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 65, -1535827107, false, "",
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                // Same column: the first char's cell comes from the helper under
                                // id -207662413, and the second is taken directly at secondRow *
                                // width + secondColumn.
                                if (firstIndex == shuffler.secondColumn) {
                                    int firstCell;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = shuffler;
                                        args[9] = (int) width;
                                        args[8] = shuffler;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = shuffler;
                                        args[4] = shuffler;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = shuffler;
                                        args[0] = shuffler;
                                        Object method = ReflectionRegistry.lookup(-207662413);
                                        if (method == null) {
                                            int nameLength = 20 - View.getDefaultSize(0, 0);
                                            char nameKey = (char) (-16771031 - Color.rgb(0, 0, 0));
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int nameOffset = 1239 - (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1);
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                                                    decodeName(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstCell = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    int secondCell = shuffler.secondRow * width + shuffler.secondColumn;
                                    result[shuffler.position] = table[firstCell];
                                    result[shuffler.position + 1] = table[secondCell];
                                } else if (shuffler.firstRow == shuffler.secondRow) {
                                    shuffler.firstColumn = (shuffler.firstColumn + width - 1) % width;
                                    shuffler.secondColumn = (shuffler.secondColumn + width - 1) % width;
                                    int firstCell = shuffler.firstRow * width + shuffler.firstColumn;
                                    int secondCell = shuffler.secondRow * width + shuffler.secondColumn;
                                    result[shuffler.position] = table[firstCell];
                                    result[shuffler.position + 1] = table[secondCell];
                                } else {
                                    int firstCell = shuffler.firstRow * width + shuffler.secondColumn;
                                    int secondCell = shuffler.secondRow * width + shuffler.firstColumn;
                                    result[shuffler.position] = table[firstCell];
                                    result[shuffler.position + 1] = table[secondCell];
                                }
                            }
                            // The counter update after each pair has no effect on the output.
                            shuffler.position += 2;
                            int step = mixB + 11;
                            mixA = step % 128;
                            if (step % 2 != 0) {
                                int trap = 5 / 3;
                            }
                        }
                    }
                    int step = mixB + 39;
                    mixA = step % 128;
                    // Every output char, including an odd trailing one, is finally XORed with
                    // 0x359a; for example 0x3600 becomes 0x039a.
                    for (int slot = 0; slot < length; slot++) {
                        result[slot] ^= 0x359a;
                    }
                    out[0] = new String(result);
                    return;
                }
                // A failed reflective call leaves through here, with the wrapped cause preferred
                // over the reflection exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Room calls this on its executor; the result is whatever runUpdate returns.
            @Override
            public Integer call() throws Exception {
                int step = flowC + 33;
                flowD = step % 128;
                Integer integer = runUpdate();
                int nextStep = flowC + 53;
                flowD = nextStep % 128;
                return integer;
            }

            public Integer runUpdate() throws Exception {
                int step = flowC + 9;
                flowD = step % 128;
                // The prepared statement is reused between calls, so it is acquired here and
                // released in the outer finally, even when binding succeeds and execution throws.
                SupportSQLiteStatement statement = dao.countStatement.acquire();
                // Binding uses SQLite's 1-based parameter index, so userId fills the statement's
                // first placeholder.
                statement.bindLong(1, userId);
                Integer integer;
                try {
                    dao.database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows the statement changed,
                        // which is what the callable returns.
                        integer = statement.executeUpdateDelete();
                        // Marking the transaction successful before endTransaction makes it
                        // commit; an exception skips this line and endTransaction rolls the change
                        // back.
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                } finally {
                    dao.countStatement.release(statement);
                }
                int nextStep = flowD + 117;
                flowC = nextStep % 128;
                return integer;
            }

            // Sets the grid source and its width key that decodePairs reads; the static
            // initializer calls this before checkEnvironment can run.
            static void initAlphabet() {
                alphabet = new char[]{};
                gridKey = '\u1a3a';
            }

            // Probes the runtime environment; returns {null, status, token, code}.
            public static Object[] checkEnvironment(Context context, int code, int flags, int tokenSeed) throws Throwable {
                // A null context skips every probe: status stays equal to code and the token is
                // derived only from tokenSeed and the current thread priority.
                if (context == null) {
                    Object[] result = new Object[4];
                    int[] status = (int[]) (result[1] = new int[1]);
                    result[2] = new int[1];
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    status[0] = code;
                    result[0] = null;
                    int priority = Thread.currentThread().getPriority();
                    int notPriority = ~priority;
                    int value = tokenSeed + (652269402 + (~(0xe4005923 | notPriority) | 0x11dd244c) * 98
                            + (~(notPriority | 0xf1dd756c) | 0xe4005923 | ~(0xe228a93 | priority)) * -49
                            + (~(priority | 0xe4005923) | 0xe0005120) * 49);
                    // The token is finished with the xorshift steps 13, 17 and 5; for an input of
                    // 1 they give 8193, then 8193, then 270369.
                    int shifted = value ^ value << 13;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) result[2])[0] = mixed ^ mixed << 5;
                    int step = flowC + 65;
                    flowD = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                }
                Object reflected;
                try {
                    // The class name and the method name are each decoded by decodePairs; the byte
                    // shift and the length passed in mix constants with platform call results.
                    byte classShift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 4);
                    int classLength = 22 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] className = new Object[1];
                    decodePairs(classShift, classLength,
                            "",
                            className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte methodShift = (byte) (102 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int methodLength = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    decodePairs(methodShift, methodLength,
                            "",
                            methodName);
                    // A public no-argument method is looked up by name and called on the context;
                    // its return value is the object whose field is read next.
                    reflected = contextClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                float maxVolume = AudioTrack.getMaxVolume();
                byte ownerShift = (byte) (87 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int ownerLength = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] ownerName = new Object[1];
                decodePairs(ownerShift, ownerLength,
                        "",
                        ownerName);
                // A second class and one of its public int fields are resolved by decoded names,
                // and bit 0x2 of that field, read on the reflected object, decides the next
                // result.
                Class<?> ownerClass = Class.forName((String) ownerName[0]);
                byte fieldShift = (byte) (113 - (ViewConfiguration.getTapTimeout() >> 16));
                int fieldLength = Color.rgb(0, 0, 0) + 16777221;
                Object[] fieldName = new Object[1];
                decodePairs(fieldShift, fieldLength, "", fieldName);
                int flagSet;
                if ((ownerClass.getField((String) fieldName[0]).getInt(reflected) & 2) != 0) {
                    int step = flowD + 37;
                    flowC = step % 128;
                    flagSet = 1;
                } else {
                    flagSet = 0;
                }
                Object[] result;
                // When the bit is set the status becomes code ^ 1 (code 4 gives 5), and the token
                // is derived from code instead of from a runtime value.
                if (flagSet != 0) {
                    result = new Object[4];
                    int[] status = (int[]) (result[1] = new int[1]);
                    int[] token = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    status[0] = code ^ 1;
                    result[0] = null;
                    int masked = ~(0x5f729fe | code);
                    int value = tokenSeed + ((0x21dc2e8f | masked) * -658 - 579703189 + (masked | 0x20080601) * 658 + 16);
                    int shifted = value << 13 ^ value;
                    int mixed = shifted ^ shifted >>> 17;
                    token[0] = mixed ^ mixed << 5;
                } else {
                    result = new Object[4];
                    int[] status = (int[]) (result[1] = new int[1]);
                    result[2] = new int[1];
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    status[0] = code;
                    result[0] = null;
                    // When the bit is clear the status stays equal to code, and the token mixes
                    // tokenSeed with the low 32 bits of the runtime's total memory.
                    int masked = ~(int) Runtime.getRuntime().totalMemory();
                    int value = tokenSeed + (1322007421 + (0xdfbfd7ff | masked) * 494 + (~(masked | 0x5b204ef) | 0xde3dd790) * 494);
                    int shifted = value << 13 ^ value;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) result[2])[0] = mixed ^ mixed << 5;
                }
                // code ^ 1 always differs from code, so a set bit returns here and only the
                // unchanged status continues to the later probes.
                if (((int[]) result[1])[0] != code) {
                    return result;
                }
                Set<?> entries;
                try {
                    // A static no-argument method, cached under id 1320853972 and otherwise
                    // resolved by a name from decodeBytes, supplies a Set of entries to test.
                    Object method = ReflectionRegistry.lookup(1320853972);
                    if (method == null) {
                        int nameLength = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char nameKey = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        int nameOffset = View.resolveSize(0, 0) + 1014;
                        byte zero = (byte) 0;
                        byte tableLength = (byte) lookupBytes.length;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) zero, tableLength, name);
                        method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -367164805, false, (String) name[0], new Class[0]);
                    }
                    entries = (Set<?>) ((Method) method).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Two static fields are read with Field.get(null); if the set contains either
                // value, the code reaches the API-level test below, and if it contains neither it
                // skips that test.
                Object firstField = ReflectionRegistry.lookup(-1971830538);
                if (firstField == null) {
                    int nameLength = View.MeasureSpec.getMode(0) + 20;
                    char nameKey = (char) View.combineMeasuredStates(0, 0);
                    int nameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1014;
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                    firstField = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 786391897, false, (String) name[0], null);
                }
                flagged: {
                    if (!entries.contains(((Field) firstField).get(null))) {
                        Object secondField = ReflectionRegistry.lookup(-1972754059);
                        if (secondField == null) {
                            int nameLength = 19 - ExpandableListView.getPackedPositionChild(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            char nameKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int nameOffset = 1015 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            secondField = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 785189594, false, (String) name[0], null);
                        }
                        if (!entries.contains(((Field) secondField).get(null))) {
                            break flagged;
                        }
                    }
                    // Only an exact API level of 30 returns early here, with status equal to code
                    // and a priority-based token; on other levels execution continues to the flag
                    // test.
                    if (Build.VERSION.SDK_INT == 30) {
                        Object[] sdkResult = new Object[4];
                        int[] status = (int[]) (sdkResult[1] = new int[1]);
                        sdkResult[2] = new int[1];
                        ((int[]) (sdkResult[3] = new int[1]))[0] = code;
                        status[0] = code;
                        sdkResult[0] = null;
                        int priority = Thread.currentThread().getPriority();
                        int value = tokenSeed + (312724259 + ~(~priority | 0xfe11f8ef) * -116 + (0x3c11f8e6 | priority) * 116
                                + (~(priority | 0x11efc776) | 0x2c103880) * 116);
                        int shifted = value ^ value << 13;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) sdkResult[2])[0] = mixed ^ mixed << 5;
                        return sdkResult;
                    }
                }
                // The property probes run only when bit 0x20 of flags is clear; with that bit set,
                // control goes straight to the fallback result.
                if ((flags & 0x20) == 0) {
                    int step = flowD + 97;
                    flowC = step % 128;
                    int parity = step % 2;
                    boolean matched;
                    decided: {
                        mismatch: {
                            match: {
                                try {
                                    // The counter's parity picks the API level threshold (62 or
                                    // 33). Above it, a long property is checked; at or below it, a
                                    // property value is compared with a decoded string.
                                    if (parity != 0 ? Build.VERSION.SDK_INT > 62 : Build.VERSION.SDK_INT > 33) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        byte propertyShift = (byte) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 100);
                                        int propertyLength = TextUtils.getOffsetAfter("", 0) + 28;
                                        Object[] propertyName = new Object[1];
                                        decodePairs(propertyShift, propertyLength,
                                                "",
                                                propertyName);
                                        String property = (String) propertyName[0];
                                        long longValue;
                                        try {
                                            Object[] args = {property};
                                            Object method = ReflectionRegistry.lookup(-1216195543);
                                            if (method == null) {
                                                int nameLength = TextUtils.lastIndexOf("", '0', 0) + 20;
                                                char nameKey = (char) (View.MeasureSpec.getMode(0) + 14897);
                                                int nameOffset = 1317 - Color.alpha(0);
                                                byte zero = (byte) 0;
                                                byte zeroCopy = (byte) zero;
                                                Object[] name = new Object[1];
                                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                                method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 321222534, false, (String) name[0],
                                                        new Class[]{String.class});
                                            }
                                            // The helper under id -1216195543 takes the decoded
                                            // property name and returns a Long, which is then
                                            // folded with the thread priority.
                                            longValue = (Long) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        long magic = 178819905;
                                        int priority = Thread.currentThread().getPriority();
                                        long factor = -948;
                                        long allOnes = -1;
                                        long notMagic = magic ^ allOnes;
                                        long notValue = longValue ^ allOnes;
                                        long priorityValue = priority;
                                        long mixed = -947 * magic + 949 * longValue + (notMagic | (notValue | priorityValue) ^ allOnes) * factor
                                                + factor * (allOnes ^ (notMagic | notValue | priorityValue ^ allOnes)) + 948 * (notValue | magic) + -1261452891;
                                        int notStart = ~(int) android.os.Process.getStartElapsedRealtime();
                                        int start = (int) android.os.Process.getStartElapsedRealtime();
                                        int notStartCopy = ~start;
                                        // The folded value is combined with terms built from the
                                        // process start time; only a result of exactly 1 counts as
                                        // a match, and any other value counts as a mismatch.
                                        if (((int) (mixed >> 32) & -1971737734 + (0xffdffbbf | notStart) * 184
                                                + (~(notStart | 0xb549313f) | 0xead7eaab) * 184 | (int) mixed & 1243047561
                                                + (~(0x1575f308 | notStartCopy) | 0x94dfb74d) * -328 + (0x94dfb74d | start) * 164
                                                + (~(start | 0xea8a0cf7) | 0x1455b308 | ~(notStartCopy | 0x95fff74d)) * 164) == 1) {
                                            break match;
                                        }
                                        break mismatch;
                                    }
                                    float length = PointF.length(0.0F, 0.0F);
                                    byte propertyShift = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 111);
                                    int propertyLength = Color.red(0) + 13;
                                    Object[] propertyName = new Object[1];
                                    decodePairs(propertyShift, propertyLength,
                                            "",
                                            propertyName);
                                    String property = (String) propertyName[0];
                                    Object propertyValue;
                                    try {
                                        Object[] args = {property};
                                        Object method = ReflectionRegistry.lookup(770659533);
                                        if (method == null) {
                                            int nameLength = 18 - MotionEvent.axisFromString("");
                                            char nameKey = (char) (26415 - Color.alpha(0));
                                            int nameOffset = 182 - View.MeasureSpec.getSize(0);
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            Object[] name = new Object[1];
                                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                            method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -1991739550, false, (String) name[0],
                                                    new Class[]{String.class});
                                        }
                                        // The helper under id -1991739550 returns the property as
                                        // an Object; a null value makes equals throw, and the
                                        // catch below turns that into a mismatch.
                                        propertyValue = ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int expectedLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                                    Object[] expected = new Object[1];
                                    decodeXor("", expectedLength, expected);
                                    // The expected text comes from decodeXor with a length derived
                                    // from a platform call, and is interned before the comparison.
                                    matched = propertyValue.equals(((String) expected[0]).intern());
                                } catch (Exception e) {
                                    break mismatch;
                                }
                                int nextStep = flowD + 23;
                                flowC = nextStep % 128;
                                break decided;
                            }
                            int nextStep = flowD + 75;
                            flowC = nextStep % 128;
                            matched = true;
                            break decided;
                        }
                        matched = false;
                    }
                    // A match sets the status to code ^ 0xa (code 4 gives 14). The token draws on
                    // Random.nextInt, so it differs between calls even with equal inputs.
                    if (matched) {
                        Object[] matchResult = new Object[4];
                        int[] status = (int[]) (matchResult[1] = new int[1]);
                        matchResult[2] = new int[1];
                        ((int[]) (matchResult[3] = new int[1]))[0] = code;
                        status[0] = code ^ 0xa;
                        matchResult[0] = null;
                        int masked = ~(new Random().nextInt(1182722479) | 0xf1025a5e);
                        int value = tokenSeed + (762748037 + (0xc6e028ee | masked) * -220 + (masked | 0x6e020a0) * 220 - 55396350);
                        int shifted = value ^ value << 13;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) matchResult[2])[0] = mixed ^ mixed << 5;
                        return matchResult;
                    }
                }
                // Reached when no earlier check returned: status equals code and the token mixes
                // tokenSeed with the process CPU time. Every return of this method puts null in
                // slot 0 and code in slot 3.
                Object[] fallback = new Object[4];
                int[] status = (int[]) (fallback[1] = new int[1]);
                fallback[2] = new int[1];
                ((int[]) (fallback[3] = new int[1]))[0] = code;
                status[0] = code;
                fallback[0] = null;
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int value = tokenSeed + (1268595518 + (~(cpuTime | 0x26b934f2) | 0xfc970382) * -465
                        + (0x26b934f2 | ~(0xfc970382 | cpuTime)) * 930 + (cpuTime | 0xfebf37f2) * 465);
                int shifted = value ^ value << 13;
                int mixed = shifted ^ shifted >>> 17;
                ((int[]) fallback[2])[0] = mixed ^ mixed << 5;
                return fallback;
            }

            // Builds a name from running differences over the name byte table.
            private static String decodeName(short index, byte offset, int start) {
                // For index 0 the buffer holds one byte and the table is never read, so the result
                // is the single char 116 - offset; an offset of 5 gives 111.
                int value = 116 - offset;
                int count = index * 4;
                byte[] source = nameBytes;
                int position = start + 4;
                // The buffer size 1 - index * 4 is positive only for an index of 0 or less, and
                // last marks the final slot to fill.
                byte[] buffer = new byte[1 - count];
                int last = 0 - count;
                int written = -1;
                // Without a table the start value is recomputed as position minus value; with a
                // table each further byte subtracts the next table byte.
                if (source == null) {
                    value = -value + position;
                    written = -1;
                }
                while (true) {
                    position++;
                    written++;
                    buffer[written] = (byte) value;
                    if (written == last) {
                        // String(byte[], int) with a high byte of 0 turns each byte into a char
                        // from 0 to 255.
                        return new String(buffer, 0);
                    }
                    value = -source[position] + value;
                }
            }

            // Assigns the byte table that decodeBytes reads from; the static initializer runs this
            // before checkEnvironment can call decodeBytes.
            static void initLookupBytes() {
                lookupBytes = new byte[]{};
                lookupSeed = 243;
            }

            // Assigns the byte table that decodeName reads from, first among the static
            // initializer's steps.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 70;
            }

            // Builds a name from running sums over the lookup byte table.
            private static void decodeBytes(short index, byte count, short start, Object[] out) {
                // Starts at start + 97, so a count of 0 yields a single char of that value; for
                // example start 1 gives 98.
                int value = start + 97;
                int position = index * 3 + 4;
                // The output has count * 4 + 1 bytes: a count of 1 gives five, each after the
                // first adding the next table byte read from index * 3 + 4 onward.
                int last = count * 4;
                byte[] source = lookupBytes;
                byte[] buffer = new byte[last + 1];
                int written = -1;
                if (source == null) {
                    value = last + value;
                    position++;
                }
                while (true) {
                    written++;
                    buffer[written] = (byte) value;
                    if (written == last) {
                        out[0] = new String(buffer, 0);
                        return;
                    }
                    value += source[position];
                    position++;
                }
            }
        }, $completion);
        // This counter pair is advanced after execute returns and does not change the returned
        // result.
        int step = counter + 37;
        deleteSlot = step % 128;
        return result;
    }

    private static byte[] encodedBytes = null;
    private static int encodedOffset;
    private static int cipherSeed;
    private static int cipherState;
    /**
     * Counter pair used by deleteById and queryByName after they hand off their callables.
     */
    private static int flowState;
    private static int flowSeed = 1;
    private static long stringSeed;

    /**
     * Runs clearStatement bound to id in a transaction on Room's executor and returns the
     * affected-row count through the continuation, in the same way as countByUserId.
     */
    public Object deleteById(final long id, final Continuation<? super Integer> continuation) {
        EventDaoImpl3 dao = this;
        // true asks CoroutinesRoom for a transaction context, matching the explicit transaction
        // opened inside delete.
        Object result = CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                return delete();
            }

            public Integer delete() throws Exception {
                // The reusable statement must go back through release in the outer finally, or
                // later calls could not reacquire it.
                SupportSQLiteStatement statement = dao.clearStatement.acquire();
                statement.bindLong(1, id);
                Integer affected;
                try {
                    dao.database.beginTransaction();
                    try {
                        // The returned Integer is the number of rows the bound statement changed;
                        // if none matched it is 0.
                        affected = statement.executeUpdateDelete();
                        // Commit is marked only after the statement succeeds; if it throws,
                        // endTransaction rolls back and the exception reaches the caller.
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                } finally {
                    dao.clearStatement.release(statement);
                }
                return affected;
            }
        }, continuation);
        int flow = flowSeed + 101;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads AnalyticsEvent3 rows for a text argument and a row limit on Room's query executor,
     * with cancellation support, and returns the list through the continuation.
     */
    @Override
    public Object queryByName(final String status, final int limit,
            final Continuation<? super List<AnalyticsEvent3>> continuation) {
        int unused = 2 % 2;
        ViewConfiguration.getPressedStateDuration();
        int sqlLength = 1 - (android.os.Process.myPid() >> 22);
        Object[] sql = new Object[1];
        // The SQL text is produced by the three-argument decodeString into sql[0] and interned
        // before the query is acquired.
        decodeString("",
                sqlLength, sql);
        // The query is acquired with room for two arguments: status is bound at 1 as text and
        // limit at 2 as an integer.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) sql[0]).intern(), 2);
        query.bindString(1, status);
        query.bindLong(2, limit);
        // The cancellation signal lets Room stop the running query if the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl3 dao = this;
        // false runs the callable outside a transaction, because it only reads.
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            // This callable declares its own encodedBytes, counters and alphabet, which hide the
            // outer class's fields of the same names inside this body.
            private static byte[] encodedBytes = null;
            private static int encodedOffset = 0;
            private static int cipherSeed;
            private static int cipherState;
            private static int flowSeed;
            private static int flowState;
            private static char[] alphabet;
            private static char alphabetKey;

            static {
                // initData fills the byte table that decodeName reads, before the counters and
                // grid fields are set.
                initData();
                cipherSeed = 0;
                cipherState = 1;
                flowSeed = 0;
                flowState = 1;
                alphabet = new char[]{};
                alphabetKey = '\u1a3a';
            }

            // Decodes an obfuscated string by a digraph substitution over a character grid, then an XOR pass.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> void decode(byte shift, int length, String encoded, Object[] out)
                    throws T {
                // The counter's parity is checked before the input is read; only odd sums continue
                // into the decoding below.
                int flow = cipherSeed + 19;
                int state = flow % 128;
                cipherState = state;
                if (flow % 2 == 0) {
                    throw null;
                }
                Object source;
                if (encoded != null) {
                    state += 107;
                    cipherSeed = state % 128;
                    if (state % 2 != 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                    int next = cipherSeed + 15;
                    cipherState = next % 128;
                } else {
                    source = encoded;
                }
                char[] input = (char[]) source;
                // The cipher object carries the pair index, the two chars of the current pair and
                // their rows and columns between the helper calls.
                com.obfuscator.runtime.CipherState cipher = new com.obfuscator.runtime.CipherState();
                char[] table = alphabet;
                Throwable failure;
                decoding: {
                    // When alphabet is present, each entry is mapped through the helper under id
                    // 1560689926 into a new array, which then serves as the grid.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            char entry = table[pos];
                            char mappedChar;
                            try {
                                Object[] args = {(int) entry};
                                Object method = com.obfuscator.runtime.reflect.ReflectionRegistry.lookup(1560689926);
                                if (method == null) {
                                    int nameLength = Color.blue(0) + 20;
                                    char nameKey = (char) (53161 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int nameOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1435;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = com.obfuscator.runtime.reflect.ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{int.class});
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[pos] = mappedChar;
                        }
                        table = mapped;
                    }
                    // The grid width is alphabetKey passed through the same mapping helper.
                    char key = alphabetKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Object method = com.obfuscator.runtime.reflect.ReflectionRegistry.lookup(1560689926);
                        if (method == null) {
                            int nameLength = View.resolveSizeAndState(0, 0, 0) + 20;
                            char nameKey = (char) (53162 - Drawable.resolveOpacity(0, 0));
                            int nameOffset = View.MeasureSpec.getSize(0) + 1435;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = com.obfuscator.runtime.reflect.ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    // The output size is the length argument; an odd length shifts its last char
                    // down by shift, so length 7 handles position 6 this way.
                    char[] output = new char[length];
                    int pairEnd;
                    if (length % 2 != 0) {
                        pairEnd = length - 1;
                        output[pairEnd] = (char) (input[pairEnd] - shift);
                    } else {
                        pairEnd = length;
                    }
                    if (pairEnd > 1) {
                        int next = cipherSeed + 39;
                        cipherState = next % 128;
                        cipher.index = 0;
                        while (cipher.index < pairEnd) {
                            cipher.first = input[cipher.index];
                            cipher.second = input[cipher.index + 1];
                            // Identical chars in a pair are only shifted down, with no grid
                            // lookup.
                            if (cipher.first == cipher.second) {
                                output[cipher.index] = (char) (cipher.first - shift);
                                output[cipher.index + 1] = (char) (cipher.second - shift);
                            } else {
                                int firstColumn;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = cipher;
                                    args[11] = (int) width;
                                    args[10] = cipher;
                                    args[9] = cipher;
                                    args[8] = (int) width;
                                    args[7] = cipher;
                                    args[6] = cipher;
                                    args[5] = (int) width;
                                    args[4] = cipher;
                                    args[3] = cipher;
                                    args[2] = (int) width;
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    // The helper under id 13762802 receives the cipher and the
                                    // width, and the rows and columns read afterwards come from
                                    // that call, since this method sets them nowhere else.
                                    Object method = com.obfuscator.runtime.reflect.ReflectionRegistry.lookup(13762802);
                                    if (method == null) {
                                        method = com.obfuscator.runtime.reflect.ReflectionRegistry.resolve(15 - TextUtils.lastIndexOf("", '0', 0),
                                                (char) Drawable.resolveOpacity(0, 0), 65 - TextUtils.indexOf("", '0'),
                                                -1535827107, false, "",
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    firstColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // Same column: the helper under id -207662413 gives the first
                                // cell, and the second is secondRow * width + secondColumn.
                                if (firstColumn == cipher.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = cipher;
                                        args[9] = (int) width;
                                        args[8] = cipher;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = cipher;
                                        args[4] = cipher;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = cipher;
                                        args[0] = cipher;
                                        Object method = com.obfuscator.runtime.reflect.ReflectionRegistry.lookup(-207662413);
                                        if (method == null) {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            int nameLength = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                            char nameKey = (char) (6184 - TextUtils.indexOf("", '0', 0, 0));
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                    + 1239;
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            method = com.obfuscator.runtime.reflect.ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                                                    decodeName(zero, zeroCopy, (byte) zeroCopy),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decoding;
                                    }
                                    int secondIndex = cipher.secondRow * width + cipher.secondColumn;
                                    output[cipher.index] = table[firstIndex];
                                    output[cipher.index + 1] = table[secondIndex];
                                } else if (cipher.firstRow == cipher.secondRow) {
                                    cipher.firstColumn = (cipher.firstColumn + width - 1) % width;
                                    cipher.secondColumn = (cipher.secondColumn + width - 1) % width;
                                    int firstIndex = cipher.firstRow * width + cipher.firstColumn;
                                    int secondIndex = cipher.secondRow * width + cipher.secondColumn;
                                    output[cipher.index] = table[firstIndex];
                                    output[cipher.index + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = cipher.firstRow * width + cipher.secondColumn;
                                    int secondIndex = cipher.secondRow * width + cipher.firstColumn;
                                    output[cipher.index] = table[firstIndex];
                                    output[cipher.index + 1] = table[secondIndex];
                                }
                            }
                            cipher.index += 2;
                        }
                    }
                    // The counter's parity picks each step: an even sum XORs with 0x359a and moves
                    // one position on, an odd sum XORs with 0x4154 and jumps 69 positions ahead.
                    int pos = 0;
                    while (pos < length) {
                        int next = cipherState + 55;
                        cipherSeed = next % 128;
                        if (next % 2 != 0) {
                            output[pos] ^= 0x4154;
                            pos += 69;
                            continue;
                        }
                        output[pos] ^= 0x359a;
                        pos++;
                    }
                    out[0] = new String(output);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw (T) cause;
                }
                throw (T) failure;
            }

            @Override
            public Object call() throws Exception {
                // The list comes from queryEvents; only an odd counter sum lets this method return
                // it.
                int flow = flowSeed + 69;
                flowState = flow % 128;
                List<AnalyticsEvent3> list = queryEvents();
                int next = flowSeed + 67;
                flowState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return list;
            }

            public List<AnalyticsEvent3> queryEvents() throws Exception {
                // The cursor is opened without copying and without a signal of its own;
                // queryByName's signal goes to CoroutinesRoom instead.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                List<AnalyticsEvent3> list;
                try {
                    byte idShift = (byte) (11 - TextUtils.indexOf("", '0', 0));
                    int idLength = 2 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] idName = new Object[1];
                    decode(idShift, idLength, "", idName);
                    // Column indexes are found once by decoded name before the loop;
                    // getColumnIndexOrThrow throws if a name is missing from the result set.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                    float pointLength = PointF.length(0.0F, 0.0F);
                    byte firstTextShift = (byte) (13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    int firstTextLength = Color.green(0) + 4;
                    Object[] firstTextName = new Object[1];
                    decode(firstTextShift, firstTextLength, "", firstTextName);
                    int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstTextName[0]).intern());
                    byte secondTextShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 64);
                    int secondTextLength = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                    Object[] secondTextName = new Object[1];
                    decode(secondTextShift, secondTextLength, "", secondTextName);
                    int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondTextName[0]).intern());
                    byte firstLongShift = (byte) (ExpandableListView.getPackedPositionType(0L) + 115);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int firstLongLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12;
                    Object[] firstLongName = new Object[1];
                    decode(firstLongShift, firstLongLength, "", firstLongName);
                    int firstLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstLongName[0]).intern());
                    byte intShift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 83);
                    int intLength = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] intName = new Object[1];
                    decode(intShift, intLength, "", intName);
                    int intColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) intName[0]).intern());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte secondLongShift = (byte) (16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int secondLongLength = MotionEvent.axisFromString("") + 17;
                    Object[] secondLongName = new Object[1];
                    decode(secondLongShift, secondLongLength, "",
                            secondLongName);
                    int secondLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondLongName[0]).intern());
                    byte thirdLongShift = (byte) (105 - Color.argb(0, 0, 0, 0));
                    int thirdLongLength = View.getDefaultSize(0, 0) + 23;
                    Object[] thirdLongName = new Object[1];
                    decode(thirdLongShift, thirdLongLength,
                            "",
                            thirdLongName);
                    int thirdLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdLongName[0]).intern());
                    // The list is sized to the row count up front, and rows are added in cursor
                    // order.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String firstText = cursor.getString(firstTextColumn);
                        String secondText = cursor.getString(secondTextColumn);
                        long firstLong = cursor.getLong(firstLongColumn);
                        int intValue = cursor.getInt(intColumn);
                        long secondLong = cursor.getLong(secondLongColumn);
                        long thirdLong = cursor.getLong(thirdLongColumn);
                        // Constructor argument order follows the seven resolved columns: an id
                        // long, two strings, a long, an int and two more longs.
                        list.add(new AnalyticsEvent3(id, firstText, secondText, firstLong, intValue,
                                secondLong, thirdLong));
                    }
                } finally {
                    // Closing the cursor and releasing the query happen even on failure; release
                    // returns the query to Room's pool, so it must not be used after this call.
                    cursor.close();
                    query.release();
                }
                int next = flowState + 27;
                flowSeed = next % 128;
                return list;
            }

            private static String decodeName(int count, short start, int base) {
                // With count 0 the output is the single byte 116 - base * 5; base 1 gives 111 and
                // base 0 gives 116.
                int pos = 4 - start * 3;
                // A count of 1 gives four bytes, each after the first adding the next table byte
                // read from position 4 - start * 3 onward.
                int last = count * 3;
                byte[] data = encodedBytes;
                int value = 116 - base * 5;
                byte[] result = new byte[last + 1];
                int index = -1;
                if (data == null) {
                    value += last;
                    pos++;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    value += data[pos];
                    pos++;
                }
            }

            // Sets the table that this callable's decodeName reads, first in its static
            // initializer.
            static void initData() {
                encodedBytes = new byte[]{};
                encodedOffset = 167;
            }
        }, continuation);
        int flow = flowState + 123;
        flowSeed = flow % 128;
        return result;
    }

    /**
     * deleteSlot4 and counter4 form the counter pair used by getPropertiesByClientId and
     * getDependencies; decodeTable4 and decodeSeed4 are set by initDecodeTable.
     */
    private static int deleteSlot4 = 0;
    private static byte[] decodeTable4 = null;
    private static long seed4 = 0;
    private static int decodeSeed4 = 0;
    private static int counter4 = 0;

    /**
     * Binds userPropertyId as the only query argument and reads the matching rows through
     * EventDaoImpl3$8 on Room's query executor, with cancellation support.
     */
    @Override
    public Object getPropertiesByClientId(final long userPropertyId,
            final Continuation<? super List<AnalyticsEvent3>> completion) {
        Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        // The SQL text comes from decryptString through objArr[0] and is interned before the query
        // is acquired.
        decryptString("", Drawable.resolveOpacity(0, 0) + 1, objArr);
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
        acquire.bindLong(1, userPropertyId);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        // The callable receives this DAO and the acquired query, and releases the query itself
        // once it has read the rows.
        Object execute = CoroutinesRoom.execute(this.database, false, createCancellationSignal, new EventDaoImpl3$8(this, acquire), completion);
        int step = deleteSlot4 + 61;
        counter4 = step % 128;
        return execute;
    }

    /**
     * Returns Collections.EMPTY_LIST, a shared list that cannot be modified; only an odd second
     * counter sum lets it return.
     */
    public static List<Class<?>> getDependencies() {
        int first = deleteSlot4 + 45;
        counter4 = first % 128;
        List list = Collections.EMPTY_LIST;
        int second = deleteSlot4 + 21;
        counter4 = second % 128;
        if (second % 2 == 0) {
            throw null;
        }
        return list;
    }

    // Builds a string one byte at a time, stepping backwards through the decode table.
    private static String decodeString(short s, byte b, byte b2) {
        // The first byte is 71 - s, and each later byte subtracts the next table byte, read
        // forward from position 4 - b * 2.
        int i = 71 - s;
        // The output length is b2 * 4 + 1: b2 0 yields one byte and no table read (s 3 gives 68),
        // while b2 1 yields five bytes.
        int length = b2 * 4 + 1;
        int i2 = 4 - b * 2;
        byte[] bArr2 = decodeTable4;
        byte[] bArr = new byte[length];
        int i3;
        if (bArr2 == null) {
            i += -i2;
            i2++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bArr[i3] = (byte) i;
            if (i4 == length) {
                return new String(bArr, 0);
            }
            i += -bArr2[i2];
            i2++;
            i3 = i4;
        }
    }

    /**
     * Sets the table and seed read by decodeString(short, byte, byte).
     */
    static void initDecodeTable() {
        decodeTable4 = new byte[0];
        decodeSeed4 = 4;
    }

    /**
     * T is inferred as RuntimeException at the throw rethrow(...) call site, so a checked
     * Throwable passes through unchecked; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decodeString(String encoded, int length, Object[] out) {
        // Ignores encoded and length and always stores the same literal, so every caller of this
        // overload receives identical text.
        out[0] = "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decryptString(String encoded, int length, Object[] out) {
        // Ignores both inputs and stores the same literal each time; getPropertiesByClientId uses
        // the result as its SQL.
        out[0] = "";
    }

    // Reads the property rows that the query selects, column by column in table order.
    static final class EventDaoImpl3$8 implements Callable<List<AnalyticsEvent3>> {
        private final EventDaoImpl3 dao;
        private final RoomSQLiteQuery query;

        EventDaoImpl3$8(EventDaoImpl3 dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public List<AnalyticsEvent3> call() throws Exception {
            // The cursor is opened on the DAO's database without copying and without a
            // cancellation signal of its own.
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                List<AnalyticsEvent3> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns are read by position 0 through 6, so the selected columns must
                    // appear in that order and with those types: long, text, text, long, int,
                    // long, long.
                    list.add(new AnalyticsEvent3(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                            cursor.getLong(3), cursor.getInt(4), cursor.getLong(5), cursor.getLong(6)));
                }
                return list;
            } finally {
                // Both steps run even if reading fails; release hands the query back to Room's
                // pool, so this callable must not run twice.
                cursor.close();
                query.release();
            }
        }
    }
}
