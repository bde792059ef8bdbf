package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.guard.runtime.CipherState;
import com.guard.runtime.DecodeCharState;
import com.guard.runtime.IndexCursor;
import com.guard.runtime.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnalyticsDaoImpl implements AnalyticsDao {
    private static byte[] stringTable = null;
    private static int stringTableSize = 0;
    private static char[] cipherChars;
    private static char cipherChar;
    private static char[] altCipherChars;
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    private static int counterE;
    private static long cipherSeed;
    private static long altCipherSeed;
    private static int cipherOffset;
    private static char altCipherChar;
    final RoomDatabase database;
    final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deleteAdapter;
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionOrUpdateAdapter;
    final SharedSQLiteStatement updateStatement;
    final SharedSQLiteStatement clearStatement;
    final SharedSQLiteStatement countStatement;

    @Override
    public Object insertEvents(final AnalyticsEvent3[] events,
            final Continuation<? super Unit> $completion) {
        int parity = 2 % 2;
        AnalyticsDaoImpl dao = this;
        Object executed = CoroutinesRoom.execute(database, true, new Callable() {
            private static byte[] decodeTable = null;
            private static int decodeTableSize = 0;
            private static char keyPartA;
            private static char keyPartB;
            private static char keyPartC;
            private static char keyPartD;
            private static char[] charTable;
            private static char gridSizeSeed;
            private static int stateA;
            private static int stateB;
            private static int stateF;
            private static int stateC;
            private static int stateD;
            private static int stateE;
            private static char[] lookupChars;
            private static int lookupOffset;
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                initCipherBytes();
                stateA = 0;
                stateB = 1;
                stateF = 0;
                stateC = 1;
                stateD = 0;
                stateE = 1;
                initChars();
                lookupChars = new char[]{};
                lookupOffset = -924814198;
                useCharInput = true;
                useByteInput = true;
                int counter = stateC + 115;
                stateF = counter % 128;
                int counterParity = counter % 2;
            }

            /**
             * private static methods for decoding cipher
             */
            private static void decryptStringInto(String encoded, int length, Object[] out) throws Throwable {
                int parity = 2 % 2;
                Object chars;
                if (encoded != null) {
                    chars = encoded.toCharArray();
                    int counter = stateA + 81;
                    stateB = counter % 128;
                    int counterParity = counter % 2;
                } else {
                    chars = encoded;
                }
                char[] input = (char[]) chars;
                IndexCursor cursor = new IndexCursor();
                char[] output = new char[input.length];
                cursor.index = 0;
                char[] pair = new char[2];
                while (cursor.index < input.length) {
                    int counter = stateA + 43;
                    stateB = counter % 128;
                    if (counter % 2 == 0) {
                        pair[1] = input[cursor.index];
                        pair[1] = input[cursor.index];
                    } else {
                        pair[0] = input[cursor.index];
                        pair[1] = input[cursor.index + 1];
                    }
                    int counter2 = stateB + 7;
                    stateA = counter2 % 128;
                    int counter2Parity = counter2 % 2;
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        decode: {
                            if (round < 16) {
                                int roundCounter = stateA + 27;
                                stateB = roundCounter % 128;
                                int roundParity = roundCounter % 2;
                                char right = pair[1];
                                char left = pair[0];
                                int mixed = left + sum ^ (left << 4) + (char) (int) (keyPartB ^ 0xd2db73f3849bc63L);
                                int shifted = left >>> 5;
                                char keyA = keyPartA;
                                char decodedRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) keyA;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    Object method = ReflectionRegistry.ReflectionCache.lookup(1038177734);
                                    if (method == null) {
                                        int nameLength = -16777196 - Color.rgb(0, 0, 0);
                                        char nameKey = (char) (42372 - View.getDefaultSize(0, 0));
                                        int nameOffset = 1152 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                                nameOffset, -1723435415, false,
                                                decodeSequence(seed, seedCopy, (byte) (seedCopy | 0x10)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    decodedRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                pair[1] = decodedRight;
                                char leftAgain = pair[0];
                                int mixed2 = decodedRight + sum ^ (decodedRight << 4)
                                        + (char) (int) (keyPartD ^ 0xd2db73f3849bc63L);
                                int shifted2 = decodedRight >>> 5;
                                char keyC = keyPartC;
                                char decodedLeft;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) keyC;
                                    args[2] = shifted2;
                                    args[1] = mixed2;
                                    args[0] = (int) leftAgain;
                                    Object method = ReflectionRegistry.ReflectionCache.lookup(1038177734);
                                    if (method == null) {
                                        int nameLength = KeyEvent.keyCodeFromString("") + 20;
                                        char nameKey = (char) (42372 - TextUtils.getTrimmedLength(""));
                                        int nameOffset = 1152 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                                nameOffset, -1723435415, false,
                                                decodeSequence(seed, seedCopy, (byte) (seedCopy | 0x10)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    decodedLeft = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                pair[0] = decodedLeft;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            output[cursor.index] = pair[0];
                            output[cursor.index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionRegistry.ReflectionCache.lookup(-771587669);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 27;
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0') + 40015);
                                    int nameOffset = 1172 - (ViewConfiguration.getTapTimeout() >> 16);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                            nameOffset, 1990566404, false,
                                            decodeSequence(seed, seedCopy, (byte) (seedCopy | 0xb)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int counter3 = stateB + 17;
                            stateA = counter3 % 128;
                            int counter3Parity = counter3 % 2;
                            break;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                out[0] = new String(output, 0, length);
            }

            private static void decryptBytesInto(String encodedChars, int[] encodedInts, int offset,
                    String encodedBytes, Object[] out) throws Throwable {
                Object bytes = encodedBytes;
                int parity = 2 % 2;
                if (encodedBytes != null) {
                    int counter = stateA + 1;
                    stateB = counter % 128;
                    int counterParity = counter % 2;
                    bytes = encodedBytes.getBytes("");
                }
                byte[] inputBytes = (byte[]) bytes;
                Object chars;
                if (encodedChars != null) {
                    int counter = stateB + 65;
                    stateA = counter % 128;
                    if (counter % 2 != 0) {
                        encodedChars.toCharArray();
                        throw null;
                    }
                    chars = encodedChars.toCharArray();
                } else {
                    chars = encodedChars;
                }
                char[] inputChars = (char[]) chars;
                DecodeCharState state = new DecodeCharState();
                char[] table = lookupChars;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int counter = stateB + 1;
                        int counterMod = counter % 128;
                        stateA = counterMod;
                        int length;
                        char[] decodedTable;
                        int index;
                        if (counter % 2 != 0) {
                            length = table.length;
                            decodedTable = new char[length];
                            index = 1;
                        } else {
                            length = table.length;
                            decodedTable = new char[length];
                            index = 0;
                        }
                        counterMod += 65;
                        stateB = counterMod % 128;
                        int counterModParity = counterMod % 2;
                        for (; index < length; index++) {
                            char entry = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionRegistry.ReflectionCache.lookup(-1379681538);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ReflectionRegistry.ReflectionCache.resolve(nameLength,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65,
                                            157587793, false, "", new Class[]{int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[index] = decoded;
                        }
                        table = decodedTable;
                    }
                    int offsetSeed = lookupOffset;
                    int tableOffset;
                    try {
                        Object[] args = {offsetSeed};
                        Object method = ReflectionRegistry.ReflectionCache.lookup(-1414945760);
                        tableOffset = (Integer) ((Method) (method == null
                                ? ReflectionRegistry.ReflectionCache.resolve(15 - ImageFormat.getBitsPerPixel(0),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 46036),
                                TextUtils.lastIndexOf("", '0') + 34, 252610447, false, "", new Class[]{int.class})
                                : method))
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    if (useByteInput) {
                        state.length = inputBytes.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[inputBytes[state.length - 1 - state.index] + offset]
                                    - tableOffset);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionRegistry.ReflectionCache.lookup(-605484429);
                                if (method == null) {
                                    int nameLength = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char nameKey = (char) (-1 - MotionEvent.axisFromString(""));
                                    int nameOffset = 1355 - Color.argb(0, 0, 0, 0);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                            nameOffset, 2135828956, false,
                                            decodeSequence(seed, seedCopy, (byte) seedCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (useCharInput) {
                        int counter = stateB + 85;
                        stateA = counter % 128;
                        int counterParity = counter % 2;
                        state.length = inputChars.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[inputChars[state.length - 1 - state.index] - offset]
                                    - tableOffset);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionRegistry.ReflectionCache.lookup(-605484429);
                                if (method == null) {
                                    int nameLength = 20 - TextUtils.indexOf("", "", 0);
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    int nameOffset = TextUtils.indexOf("", '0', 0) + 1356;
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                            nameOffset, 2135828956, false,
                                            decodeSequence(seed, seedCopy, (byte) seedCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    state.length = encodedInts.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[encodedInts[state.length - 1 - state.index] - offset]
                                - tableOffset);
                        state.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            @Override
            public Object call() throws Exception {
                int parity = 2 % 2;
                int counter = stateD + 43;
                stateE = counter % 128;
                if (counter % 2 == 0) {
                    runInsert();
                    ((Object) null).hashCode();
                    throw null;
                }
                return runInsert();
            }

            public Unit runInsert() throws Exception {
                try {
                    int parity = 2 % 2;
                    int counter = stateE + 75;
                    stateD = counter % 128;
                    Throwable failure;
                    if (counter % 2 == 0) {
                        dao.database.beginTransaction();
                        Unit unit;
                        try {
                            dao.insertionAdapter.insert(events);
                            dao.database.setTransactionSuccessful();
                            unit = Unit.INSTANCE;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            dao.database.endTransaction();
                            throw failure;
                        }
                        dao.database.endTransaction();
                        return unit;
                    }
                    dao.database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(events);
                        dao.database.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        dao.database.endTransaction();
                        throw failure;
                    }
                    dao.database.endTransaction();
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            private static void decryptCipherInto(byte shift, int length, String encoded, Object[] out)
                    throws Throwable {
                int parity = 2 % 2;
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                CipherState state = new CipherState();
                char[] grid = charTable;
                Throwable failure;
                decode: {
                    if (grid != null) {
                        int counter = stateB + 59;
                        stateA = counter % 128;
                        int counterParity = counter % 2;
                        int gridLength = grid.length;
                        char[] decodedGrid = new char[gridLength];
                        int index = 0;
                        while (index < gridLength) {
                            char entry = grid[index];
                            char decoded;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionRegistry.ReflectionCache.lookup(1560689926);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19;
                                    char nameKey = (char) (53162 - (KeyEvent.getMaxKeyCode() >> 16));
                                    int nameOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1436;
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                            nameOffset, -106881367, false,
                                            decodeSequence(seed, seedCopy, (byte) (seedCopy | 7)),
                                            new Class[]{int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedGrid[index] = decoded;
                            index++;
                            int loopCounter = stateA + 23;
                            stateB = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                        }
                        grid = decodedGrid;
                    }
                    char sizeSeed = gridSizeSeed;
                    char gridSize;
                    try {
                        Object[] args = {(int) sizeSeed};
                        Object method = ReflectionRegistry.ReflectionCache.lookup(1560689926);
                        if (method == null) {
                            int nameLength = TextUtils.indexOf("", "", 0) + 20;
                            char nameKey = (char) (View.resolveSize(0, 0) + 53162);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int nameOffset = 1436
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey, nameOffset,
                                    -106881367, false, decodeSequence(seed, seedCopy, (byte) (seedCopy | 7)),
                                    new Class[]{int.class});
                        }
                        gridSize = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    char[] output = new char[length];
                    int pairedLength;
                    if (length % 2 != 0) {
                        pairedLength = length - 1;
                        output[pairedLength] = (char) (input[pairedLength] - shift);
                    } else {
                        pairedLength = length;
                    }
                    if (pairedLength > 1) {
                        state.position = 0;
                        while (state.position < pairedLength) {
                            int counter = stateB + 17;
                            stateA = counter % 128;
                            int counterParity = counter % 2;
                            state.first = input[state.position];
                            state.second = input[state.position + 1];
                            if (state.first == state.second) {
                                output[state.position] = (char) (state.first - shift);
                                output[state.position + 1] = (char) (state.second - shift);
                            } else {
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) gridSize;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) gridSize;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) gridSize;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionRegistry.ReflectionCache.lookup(13762802);
                                    if (method == null) {
                                        method = ReflectionRegistry.ReflectionCache.resolve(
                                                KeyEvent.keyCodeFromString("") + 16,
                                                (char) (android.os.Process.myTid() >> 22),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 66, -1535827107, false,
                                                "",
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                if (column == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) gridSize;
                                        args[8] = state;
                                        args[7] = (int) gridSize;
                                        args[6] = (int) gridSize;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) gridSize;
                                        args[2] = (int) gridSize;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionRegistry.ReflectionCache.lookup(-207662413);
                                        if (method == null) {
                                            int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 20;
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            char nameKey = (char) (6186 - (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1));
                                            int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1239;
                                            byte seed = (byte) 0;
                                            byte seedCopy = (byte) seed;
                                            method = ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                                    nameOffset, 1463316764, false,
                                                    decodeSequence(seed, seedCopy, (byte) (seedCopy + 2)),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                    output[state.position] = grid[firstIndex];
                                    output[state.position + 1] = grid[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                    state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                    int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                    int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                    output[state.position] = grid[firstIndex];
                                    output[state.position + 1] = grid[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                    int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                    output[state.position] = grid[firstIndex];
                                    output[state.position + 1] = grid[secondIndex];
                                }
                            }
                            state.position += 2;
                        }
                    }
                    int index = 0;
                    while (index < length) {
                        output[index] ^= 0x359a;
                        index++;
                        int loopCounter = stateB + 77;
                        stateA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                    }
                    out[0] = new String(output);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            static void initChars() {
                keyPartD = '\u3c83';
                keyPartC = '\ued19';
                keyPartB = '\u2c2a';
                keyPartA = '\u4c33';
                charTable = new char[]{};
                gridSizeSeed = '\u1a39';
            }

            public static Object[] resolveHelper(Context context, int value, int salt) {
                if (context == null) {
                    Object[] result = new Object[4];
                    int[] first = (int[]) (result[1] = new int[1]);
                    int[] second = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    ((int[]) first)[0] = value;
                    result[0] = null;
                    int mixed = salt + (~(~value | 0xff6f7fd4) * 130 + 931127057
                            + (~(value | 0xff6f7fd4) | 0x14d4d44) * 130);
                    int step1 = mixed ^ mixed << 13;
                    int step2 = step1 ^ step1 >>> 17;
                    ((int[]) second)[0] = step2 ^ step2 << 5;
                    return result;
                }
                failed: {
                    Object[] expectedValues;
                    String firstName;
                    Throwable failure;
                    try {
                        int nameLength = 38 - TextUtils.indexOf("", "", 0);
                        Object[] decoded = new Object[1];
                        decryptStringInto("",
                                nameLength, decoded);
                        expectedValues = (Object[]) Array.newInstance(Class.forName((String) decoded[0]), 2);
                        int firstNameLength = 30 - TextUtils.indexOf("", '0', 0);
                        Object[] decodedName = new Object[1];
                        decryptStringInto("",
                                firstNameLength, decodedName);
                        firstName = (String) decodedName[0];
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    Object firstExpected;
                    try {
                        Object[] args = {firstName};
                        int nameLength = TextUtils.getTrimmedLength("") + 38;
                        Object[] decoded = new Object[1];
                        decryptStringInto("",
                                nameLength, decoded);
                        firstExpected = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    String secondName;
                    try {
                        expectedValues[0] = firstExpected;
                        byte shift = (byte) (TextUtils.indexOf("", '0') + 84);
                        int nameLength = TextUtils.indexOf("", '0', 0, 0) + 32;
                        Object[] decoded = new Object[1];
                        decryptCipherInto(shift, nameLength,
                                "",
                                decoded);
                        secondName = (String) decoded[0];
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    Object secondExpected;
                    try {
                        Object[] args = {secondName};
                        int nameLength = View.MeasureSpec.getSize(0) + 38;
                        Object[] decoded = new Object[1];
                        decryptStringInto("",
                                nameLength, decoded);
                        secondExpected = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    try {
                        expectedValues[1] = secondExpected;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    Object manager;
                    try {
                        int nameLength = 23 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] decoded = new Object[1];
                        decryptStringInto("",
                                nameLength, decoded);
                        Class<?> type = Class.forName((String) decoded[0]);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int methodLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18;
                        Object[] decodedMethod = new Object[1];
                        decryptStringInto("",
                                methodLength, decodedMethod);
                        manager = type.getMethod((String) decodedMethod[0], null).invoke(context, null);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    Object contextValue;
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int nameLength = 23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decryptStringInto("",
                                nameLength, decoded);
                        Class<?> type = Class.forName((String) decoded[0]);
                        byte shift = (byte) (TextUtils.lastIndexOf("", '0') + 40);
                        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                        int methodLength = 14 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                        Object[] decodedMethod = new Object[1];
                        decryptCipherInto(shift, methodLength, "", decodedMethod);
                        contextValue = type.getMethod((String) decodedMethod[0], null).invoke(context, null);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    Object info;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 64;
                        args[0] = contextValue;
                        int offset = android.os.Process.getGidForName("") + 128;
                        Object[] decoded = new Object[1];
                        decryptBytesInto(null, null, offset,
                                "",
                                decoded);
                        Class<?> type = Class.forName(((String) decoded[0]).intern());
                        int methodOffset = 127 - KeyEvent.normalizeMetaState(0);
                        Object[] decodedMethod = new Object[1];
                        decryptBytesInto(null, null, methodOffset,
                                "",
                                decodedMethod);
                        info = type.getMethod(((String) decodedMethod[0]).intern(), String.class, int.class)
                                .invoke(manager, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    Object[] entries;
                    int length;
                    int entryIndex;
                    try {
                        int offset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decryptBytesInto(null, null, offset,
                                "",
                                decoded);
                        Class<?> type = Class.forName(((String) decoded[0]).intern());
                        int fieldOffset = 127 - TextUtils.getTrimmedLength("");
                        Object[] decodedField = new Object[1];
                        decryptBytesInto(null, null, fieldOffset, "", decodedField);
                        entries = (Object[]) type.getField(((String) decodedField[0]).intern()).get(info);
                        length = entries.length;
                        entryIndex = 0;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    entryLoop: while (true) {
                        Object entry;
                        String factoryName;
                        try {
                            if (entryIndex >= length) {
                                break;
                            }
                            entry = entries[entryIndex];
                            byte shift = (byte) (19 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int nameLength = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decryptCipherInto(shift, nameLength, "", decoded);
                            factoryName = (String) decoded[0];
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        Object factory;
                        try {
                            Object[] args = {factoryName};
                            byte shift = (byte) (44 - (android.os.Process.myPid() >> 22));
                            int nameLength = 37 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] decoded = new Object[1];
                            decryptCipherInto(shift, nameLength,
                                    "",
                                    decoded);
                            Class<?> type = Class.forName((String) decoded[0]);
                            int methodLength = TextUtils.getOffsetBefore("", 0) + 11;
                            Object[] decodedMethod = new Object[1];
                            decryptStringInto("", methodLength, decodedMethod);
                            factory = type.getMethod((String) decodedMethod[0], String.class).invoke(null, args);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break;
                            }
                        }
                        byte[] entryBytes;
                        try {
                            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
                            Object[] decoded = new Object[1];
                            decryptBytesInto(null, null, offset,
                                    "",
                                    decoded);
                            Class<?> type = Class.forName(((String) decoded[0]).intern());
                            int methodOffset = ImageFormat.getBitsPerPixel(0) + 128;
                            Object[] decodedMethod = new Object[1];
                            decryptBytesInto(null, null, methodOffset, "", decodedMethod);
                            entryBytes = (byte[]) type.getMethod(((String) decodedMethod[0]).intern(), null)
                                    .invoke(entry, null);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break;
                            }
                        }
                        ByteArrayInputStream stream;
                        try {
                            stream = new ByteArrayInputStream(entryBytes);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        Object parsed;
                        try {
                            Object[] args = {stream};
                            byte shift = (byte) (44 - View.combineMeasuredStates(0, 0));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int nameLength = 38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decryptCipherInto(shift, nameLength,
                                    "",
                                    decoded);
                            Class<?> type = Class.forName((String) decoded[0]);
                            byte methodShift = (byte) (112 - (KeyEvent.getMaxKeyCode() >> 16));
                            int methodLength = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] decodedMethod = new Object[1];
                            decryptCipherInto(methodShift, methodLength,
                                    "",
                                    decodedMethod);
                            parsed = type.getMethod((String) decodedMethod[0], InputStream.class).invoke(factory, args);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break;
                            }
                        }
                        int expectedIndex;
                        try {
                            int expectedCount = expectedValues.length;
                            expectedIndex = 0;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        while (true) {
                            Object candidate;
                            try {
                                if (expectedIndex >= 2) {
                                    entryIndex++;
                                    break;
                                }
                                candidate = expectedValues[expectedIndex];
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break entryLoop;
                            }
                            Object actual;
                            try {
                                byte shift = (byte) (50 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int nameLength = TextUtils.getCapsMode("", 0, 0) + 34;
                                Object[] decoded = new Object[1];
                                decryptCipherInto(shift, nameLength,
                                        "",
                                        decoded);
                                Class<?> type = Class.forName((String) decoded[0]);
                                int methodLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23;
                                Object[] decodedMethod = new Object[1];
                                decryptStringInto("",
                                        methodLength, decodedMethod);
                                actual = type.getMethod((String) decodedMethod[0], null).invoke(parsed, null);
                            } catch (Throwable thrown) {
                                try {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                    break entryLoop;
                                }
                            }
                            try {
                                if (candidate.equals(actual)) {
                                    Object[] result = new Object[4];
                                    int[] first = (int[]) (result[1] = new int[1]);
                                    result[2] = new int[1];
                                    ((int[]) (result[3] = new int[1]))[0] = value;
                                    ((int[]) first)[0] = value ^ 1;
                                    result[0] = null;
                                    int threadId = (int) Thread.currentThread().getId();
                                    int inverted = ~threadId;
                                    int mixed = salt + (1318961395 + (~(0xf4890e03 | inverted) | 0x110216c) * -108
                                            + (~(inverted | 0x3599236c) | (~(0xca66dc93 | threadId) | 0xc0000c03)) * 54
                                            + (threadId | 0xc0000c03) * 54 + 16);
                                    int step1 = mixed << 13 ^ mixed;
                                    int step2 = step1 ^ step1 >>> 17;
                                    ((int[]) result[2])[0] = step2 ^ step2 << 5;
                                    return result;
                                }
                                expectedIndex++;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break entryLoop;
                            }
                        }
                    }
                }
                Object[] result = new Object[4];
                int[] first = (int[]) (result[1] = new int[1]);
                result[2] = new int[1];
                ((int[]) (result[3] = new int[1]))[0] = value;
                ((int[]) first)[0] = value;
                result[0] = null;
                int uptime = (int) SystemClock.uptimeMillis();
                int inverted = ~uptime;
                int mixed = salt + (-1276086715 + (~(0xeebddfed | uptime) | 0xe71feea2) * -318
                        + (~(0xe71feea2 | uptime) | ~(inverted | 0x19e2315f)) * 318
                        + (~(uptime | 0x19e2315f) | ~(0xf75feeb2 | inverted)) * 318);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                ((int[]) result[2])[0] = step2 ^ step2 << 5;
                return result;
            }

            private static String decodeSequence(short offset, byte count, int base) {
                byte[] table = decodeTable;
                int value = 118 - base;
                int index = 3 - offset * 2;
                int length = 1 - count * 3;
                byte[] result = new byte[length];
                int position;
                if (table == null) {
                    value += -length;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    int next = position + 1;
                    result[position] = (byte) value;
                    if (next == length) {
                        return new String(result, 0);
                    }
                    value += -table[index];
                    position = next;
                }
            }

            static void initCipherBytes() {
                decodeTable = new byte[]{};
                decodeTableSize = 184;
            }

            // Lets checked throwables pass through methods that do not declare them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, $completion);
        int counter = counterE + 15;
        counterD = counter % 128;
        int counterParity = counter % 2;
        return executed;
    }
}
