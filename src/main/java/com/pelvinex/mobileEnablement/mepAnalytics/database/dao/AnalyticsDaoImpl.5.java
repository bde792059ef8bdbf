package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.shield.runtime.CharShuffler;
import com.shield.runtime.CipherState;
import com.shield.runtime.reflect.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AnalyticsDaoImpl implements AnalyticsDao {
    private static byte[] nameBytes = null;
    private static final int nameBytesKey = 0;
    private static char[] charTable;
    private static int decodeCounter;
    private static int decodeState;
    private static int auxState;
    private static int queryState;
    private static int queryCounter;
    private static long cipherSeed;
    private static long cipherMask;
    private static int auxCounter;
    private static char cipherChar;
    final RoomDatabase database;
    final EntityInsertionAdapter<AnalyticsEvent> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AnalyticsEvent> deletionAdapter;
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent> updateAdapter;
    final SharedSQLiteStatement updateStatement;
    final SharedSQLiteStatement deleteStatement;
    final SharedSQLiteStatement purgeStatement;

    @Override
    public Object queryByStatus(final String status, final int limit,
            final Continuation<? super List<AnalyticsEvent>> continuation) {
        int zero = 2 % 2;
        View.resolveSize(0, 0);
        int key = 17599 - TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString("",
                key, decoded);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 2);
        query.bindString(1, status);
        query.bindLong(2, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        AnalyticsDaoImpl dao = this;
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameBytesKey = 0;
            private static byte[] methodNameBytes = null;
            private static int methodNameKey = 0;
            private static int shuffleKey;
            private static int decodeCounter;
            private static int decodeState;
            private static int initCounter;
            private static int initState;
            private static int flowState;
            private static int flowCounter;
            private static long cipherSeed;

            static {
                initMethodNameBytes();
                decodeCounter = 0;
                decodeState = 1;
                initNameBytes();
                initCounter = 0;
                initState = 1;
                flowState = 0;
                flowCounter = 1;
                initShuffleKey();
                cipherSeed = -5469706962476789972L;
                int step = initCounter + 121;
                initState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string with reflectively resolved character transforms.
            private static void decryptString(String encoded, int key, Object[] out) throws Throwable {
                int zero = 2 % 2;
                int counter = decodeCounter + 5;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                CipherState state = new CipherState();
                char[] decoded = CipherState.decode(cipherSeed ^ 0x32793fc4f1b20554L, chars, key);
                state.index = 4;
                while (state.index < decoded.length) {
                    int step = decodeState + 7;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    state.position = state.index - 4;
                    int index = state.index;
                    long value = decoded[state.index] ^ decoded[state.index % 4];
                    long position = state.position;
                    long seed = cipherSeed;
                    Throwable failure;
                    failed: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = position;
                            args[0] = value;
                            Object method = ReflectionCache.get(958091084);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int nameLength = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                char tag = (char) (60169 - (ViewConfiguration.getScrollBarSize() >> 8));
                                int nameOffset = 238 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte first = methodNameBytes[0];
                                byte start = (byte) (first - 1);
                                method = ReflectionCache.resolve(nameLength, tag, nameOffset, -1648595741, false,
                                        decodeMethodName(start, (byte) start, (byte) first),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decoded[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-1903242130);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                                char tag = (char) (View.resolveSize(0, 0) + 64013);
                                int nameOffset = 1094 - TextUtils.indexOf("", "", 0, 0);
                                byte start = (byte) (methodNameBytes[0] - 1);
                                byte count = (byte) start;
                                method = ReflectionCache.resolve(nameLength, tag, nameOffset, 707393473, false,
                                        decodeMethodName(start, count, (byte) count),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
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
                out[0] = new String(decoded, 4, decoded.length - 4);
            }

            // Shifts, rotates and optionally reverses the characters of an obfuscated string.
            private static void shuffleString(int rotation, int length, boolean reverse, int offset, String encoded,
                    Object[] out) throws Throwable {
                int zero = 2 % 2;
                Object source;
                if (encoded != null) {
                    int step = decodeState + 21;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        encoded.toCharArray();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                CharShuffler shuffler = new CharShuffler();
                char[] result = new char[length];
                shuffler.index = 0;
                Throwable failure;
                loop: while (true) {
                    if (shuffler.index >= length) {
                        if (rotation > 0) {
                            shuffler.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - shuffler.shift, shuffler.shift);
                            System.arraycopy(copy, shuffler.shift, result, 0, length - shuffler.shift);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            shuffler.index = 0;
                            while (shuffler.index < length) {
                                reversed[shuffler.index] = result[length - shuffler.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = shuffler;
                                    args[0] = shuffler;
                                    Object method = ReflectionCache.get(-1900052008);
                                    if (method == null) {
                                        int nameLength = View.resolveSizeAndState(0, 0, 0) + 19;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char tag = (char) (14896 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1));
                                        int nameOffset = 1316 - TextUtils.lastIndexOf("", '0');
                                        byte start = (byte) (methodNameBytes[0] - 1);
                                        byte count = (byte) start;
                                        method = ReflectionCache.resolve(nameLength, tag, nameOffset, 706257527, false,
                                                decodeMethodName(start, count, (byte) (count | 0x2d)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break loop;
                                }
                            }
                            int step = decodeState + 49;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                            result = reversed;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    shuffler.current = chars[shuffler.index];
                    result[shuffler.index] = (char) (offset + shuffler.current);
                    int index = shuffler.index;
                    char current = result[index];
                    int key = shuffleKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        Object method = ReflectionCache.get(-1174660960);
                        if (method == null) {
                            method = ReflectionCache.resolve(16 - Gravity.getAbsoluteGravity(0, 0), (char) Color.alpha(0),
                                    65 - TextUtils.indexOf("", '0', 0, 0), 492518159, false, "",
                                    new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    result[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = shuffler;
                        args[0] = shuffler;
                        Object method = ReflectionCache.get(-1900052008);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int nameLength = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char tag = (char) (14896 - ExpandableListView.getPackedPositionChild(0L));
                            int nameOffset = 1317 - View.combineMeasuredStates(0, 0);
                            byte start = (byte) (methodNameBytes[0] - 1);
                            byte count = (byte) start;
                            method = ReflectionCache.resolve(nameLength, tag, nameOffset, 706257527, false,
                                    decodeMethodName(start, count, (byte) (count | 0x2d)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            @Override
            public Object call() throws Exception {
                int zero = 2 % 2;
                int step = flowCounter + 7;
                flowState = step % 128;
                int parity = step % 2;
                List<AnalyticsEvent> list;
                try {
                    list = readEvents();
                } catch (Exception | Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
                int nextStep = flowCounter + 33;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return list;
            }

            public List<AnalyticsEvent> readEvents() throws Throwable {
                int zero = 2 % 2;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                List<AnalyticsEvent> list;
                try {
                    int defaultSize = View.getDefaultSize(0, 0);
                    Object[] columnName = new Object[1];
                    decryptString("", defaultSize, columnName);
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName[0]).intern());
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int complexSign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                    Object[] columnName1 = new Object[1];
                    decryptString("", complexSign, columnName1);
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName1[0]).intern());
                    int argb = Color.argb(0, 0, 0, 0);
                    Object[] columnName2 = new Object[1];
                    decryptString("", argb, columnName2);
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName2[0]).intern());
                    int red = Color.red(0);
                    Object[] columnName3 = new Object[1];
                    decryptString("",
                            red, columnName3);
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName3[0]).intern());
                    int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    Object[] columnName4 = new Object[1];
                    decryptString("", flingShift, columnName4);
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName4[0]).intern());
                    int argb1 = Color.argb(0, 0, 0, 0);
                    Object[] columnName5 = new Object[1];
                    decryptString("",
                            argb1, columnName5);
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName5[0]).intern());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                    Object[] columnName6 = new Object[1];
                    decryptString("",
                            groupSign, columnName6);
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) columnName6[0]).intern());
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        String name = cursor.getString(columnIndexOrThrow1);
                        String params = cursor.getString(columnIndexOrThrow2);
                        long timestamp = cursor.getLong(columnIndexOrThrow3);
                        int status = cursor.getInt(columnIndexOrThrow4);
                        long value6 = cursor.getLong(columnIndexOrThrow5);
                        long value7 = cursor.getLong(columnIndexOrThrow6);
                        list.add(new AnalyticsEvent(id, name, params, timestamp, status,
                                value6, value7));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                int step = flowCounter + 23;
                flowState = step % 128;
                int parity = step % 2;
                return list;
            }

            static void initShuffleKey() {
                shuffleKey = -1547489011;
            }

            // Runs environment checks and returns a four-slot result holding a code and a derived hash.
            public static Object[] checkEnvironment(Context context, int code, int flags, int seed) throws Throwable {
                int zero = 2 % 2;
                if (context == null) {
                    int step = flowCounter + 113;
                    flowState = step % 128;
                    int parity = step % 2;
                    Object[] nullResult = new Object[4];
                    int[] codeHolder = (int[]) (nullResult[1] = new int[1]);
                    int[] hashHolder = (int[]) (nullResult[2] = new int[1]);
                    ((int[]) (nullResult[3] = new int[1]))[0] = code;
                    codeHolder[0] = code;
                    nullResult[0] = null;
                    int inverted = ~code;
                    int mixed = seed + (-1010350929 + (0x1190a0f | inverted) * -192 + (~(0x93b5a4f | inverted) | 0x324481b0) * -384
                            + (~(code | 0xf7ddafbf) | (~(inverted | 0x3b7fdbff) | ~(0xcdbb7e4f | code))) * 192);
                    int shifted = mixed ^ mixed << 13;
                    int shifted1 = shifted ^ shifted >>> 17;
                    hashHolder[0] = shifted1 ^ shifted1 << 5;
                    return nullResult;
                }
                Object target;
                try {
                    int targetRotation = 14 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int targetLength = (ViewConfiguration.getEdgeSlop() >> 16) + 23;
                    int targetOffset = KeyEvent.normalizeMetaState(0) + 116;
                    Object[] targetClassName = new Object[1];
                    shuffleString(targetRotation, targetLength, true, targetOffset,
                            "",
                            targetClassName);
                    Class<?> targetClass = Class.forName((String) targetClassName[0]);
                    int methodRotation = View.resolveSizeAndState(0, 0, 0) + 14;
                    int methodLength = TextUtils.indexOf("", "") + 18;
                    int methodOffset = 118 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    shuffleString(methodRotation, methodLength, true, methodOffset,
                            "", methodName);
                    target = targetClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int rotation = 28 - TextUtils.getCapsMode("", 0, 0);
                int length = 34 - View.combineMeasuredStates(0, 0);
                int offset = 114 - TextUtils.indexOf("", "", 0);
                Object[] className = new Object[1];
                shuffleString(rotation, length, true, offset,
                        "",
                        className);
                Class<?> ownerClass = Class.forName((String) className[0]);
                int fieldRotation = ExpandableListView.getPackedPositionType(0L) + 5;
                int fieldLength = Color.rgb(0, 0, 0) + 16777221;
                int fieldOffset = View.MeasureSpec.getMode(0) + 120;
                Object[] fieldName = new Object[1];
                shuffleString(fieldRotation, fieldLength, true, fieldOffset, "", fieldName);
                Object[] result;
                checked: {
                    if ((ownerClass.getField((String) fieldName[0]).getInt(target) & 2) != 0) {
                        int step = flowState + 105;
                        flowCounter = step % 128;
                        if (step % 2 != 0) {
                            result = new Object[4];
                            int[] codeHolder = (int[]) (result[1] = new int[1]);
                            result[2] = new int[1];
                            ((int[]) (result[3] = new int[1]))[0] = code;
                            codeHolder[0] = code ^ 1;
                            result[0] = null;
                            int memory = (int) Runtime.getRuntime().maxMemory();
                            int mixed = seed + (-855683785 + (0xd0543251 | ~(0x5899c3e | memory)) * -964
                                    + (~(~memory | 0x5899c3e) | 0xd0542241) * -964 + 16);
                            int shifted = mixed ^ mixed << 13;
                            int shifted1 = shifted ^ shifted >>> 17;
                            ((int[]) result[2])[0] = shifted1 ^ shifted1 << 5;
                            break checked;
                        }
                    }
                    result = new Object[4];
                    int[] codeHolder = (int[]) (result[1] = new int[1]);
                    int[] hashHolder = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    codeHolder[0] = code;
                    result[0] = null;
                    int masked = ~(0x14927cf4 | code);
                    int mixed = seed + (-1118546579 + (0xea704b84 | masked) * -220 + (masked | 0xea600300) * 220 + 2060201330);
                    int shifted = mixed ^ mixed << 13;
                    int shifted1 = shifted ^ shifted >>> 17;
                    hashHolder[0] = shifted1 ^ shifted1 << 5;
                }
                if (((int[]) result[1])[0] != code) {
                    int step = flowState + 105;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                }
                Set set;
                try {
                    Object method = ReflectionCache.get(1320853972);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char tag = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int nameOffset = TextUtils.getOffsetBefore("", 0) + 1014;
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, count, (byte) (count - 1), name);
                        method = ReflectionCache.resolve(nameLength, tag, nameOffset, -367164805, false, (String) name[0], new Class[0]);
                    }
                    set = (Set) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object field = ReflectionCache.get(-1971830538);
                if (field == null) {
                    int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                    char tag = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    int nameOffset = 1014 - TextUtils.getOffsetBefore("", 0);
                    byte start = (byte) 0;
                    byte count = (byte) (start + 3);
                    Object[] name = new Object[1];
                    decodeName(start, count, (byte) (count - 4), name);
                    field = ReflectionCache.resolve(nameLength, tag, nameOffset, 786391897, false, (String) name[0], null);
                }
                flagged: {
                    if (!set.contains(((Field) field).get(null))) {
                        int step = flowCounter + 71;
                        flowState = step % 128;
                        int parity = step % 2;
                        Object otherField = ReflectionCache.get(-1972754059);
                        if (otherField == null) {
                            int nameLength = 19 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char tag = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int nameOffset = 1014 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            byte count = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, count, (byte) (count - 5), name);
                            otherField = ReflectionCache.resolve(nameLength, tag, nameOffset, 785189594, false, (String) name[0], null);
                        }
                        if (!set.contains(((Field) otherField).get(null))) {
                            break flagged;
                        }
                    }
                    if (Build.VERSION.SDK_INT == 30) {
                        int step = flowState + 111;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        Object[] flaggedResult = new Object[4];
                        int[] codeHolder = (int[]) (flaggedResult[1] = new int[1]);
                        flaggedResult[2] = new int[1];
                        ((int[]) (flaggedResult[3] = new int[1]))[0] = code;
                        codeHolder[0] = code;
                        flaggedResult[0] = null;
                        int startTime = (int) android.os.Process.getStartUptimeMillis();
                        int inverted = ~startTime;
                        int mixed = seed + (-1169731089 + (~(0x1755cc46 | startTime) | 0x12cc6529) * 672
                                + (~(startTime | 0x12cc6529) | ~(0xe8aa33b9 | inverted)) * -672
                                + (~(0xed339ad6 | inverted) | 0x882129) * 672);
                        int shifted = mixed ^ mixed << 13;
                        int shifted1 = shifted ^ shifted >>> 17;
                        ((int[]) flaggedResult[2])[0] = shifted1 ^ shifted1 << 5;
                        return flaggedResult;
                    }
                }
                if ((flags & 0x20) == 0) {
                    int step = flowCounter + 13;
                    flowState = step % 128;
                    int parity = step % 2;
                    boolean equals;
                    decided: {
                        notDecided: {
                            String propertyName;
                            Exception error;
                            try {
                                if (parity != 0 ? (Build.VERSION.SDK_INT > 53 ? 13 : 90) != 13
                                        : (Build.VERSION.SDK_INT > 33 ? 1 : 0) != 1) {
                                    int keyRotation = 8 - ImageFormat.getBitsPerPixel(0);
                                    int keyLength = 13 - Color.alpha(0);
                                    int keyOffset = Drawable.resolveOpacity(0, 0) + 114;
                                    Object[] keyName = new Object[1];
                                    shuffleString(keyRotation, keyLength, false, keyOffset,
                                            "",
                                            keyName);
                                    String key = (String) keyName[0];
                                    Object value;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.get(770659533);
                                        if (method == null) {
                                            int nameLength = 19 - TextUtils.indexOf("", "", 0, 0);
                                            char tag = (char) (26415 - KeyEvent.keyCodeFromString(""));
                                            int nameOffset = 181 - ExpandableListView.getPackedPositionChild(0L);
                                            byte start = (byte) 0;
                                            byte count = (byte) (start + 3);
                                            Object[] name = new Object[1];
                                            decodeName(start, count, (byte) (count - 4), name);
                                            method = ReflectionCache.resolve(nameLength, tag, nameOffset, -1991739550, false, (String) name[0],
                                                    new Class[]{String.class});
                                        }
                                        value = ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    Object[] expected = new Object[1];
                                    decryptString("", packedPositionGroup, expected);
                                    equals = value.equals(((String) expected[0]).intern());
                                    break decided;
                                }
                                int keyRotation = 9 - TextUtils.indexOf("", "", 0);
                                int keyLength = View.MeasureSpec.getSize(0) + 28;
                                int keyOffset = (android.os.Process.myTid() >> 22) + 109;
                                Object[] keyName = new Object[1];
                                shuffleString(keyRotation, keyLength, false, keyOffset,
                                        "",
                                        keyName);
                                propertyName = (String) keyName[0];
                            } catch (Exception caught) {
                                error = caught;
                                break notDecided;
                            }
                            long longValue;
                            try {
                                Object[] args = {propertyName};
                                Object method = ReflectionCache.get(-1216195543);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameLength = 20
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    char tag = (char) (ImageFormat.getBitsPerPixel(0) + 14898);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int nameOffset = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 1316;
                                    byte start = (byte) 0;
                                    byte count = (byte) (start + 3);
                                    Object[] name = new Object[1];
                                    decodeName(start, count, (byte) (count - 4), name);
                                    method = ReflectionCache.resolve(nameLength, tag, nameOffset, 321222534, false, (String) name[0],
                                            new Class[]{String.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception rethrown) {
                                    error = rethrown;
                                    break notDecided;
                                }
                            }
                            try {
                                long constant = 895544986;
                                long maxMemory = Runtime.getRuntime().maxMemory();
                                long factor = 623;
                                long allBits = -1;
                                long invertedValue = longValue ^ allBits;
                                long combined = invertedValue | constant;
                                long memory = (int) maxMemory;
                                long hash = 624 * constant + -622 * longValue + ((combined | memory) ^ allBits) * factor
                                        + -623 * (memory ^ allBits | (constant ^ allBits | longValue) ^ allBits)
                                        + factor * (combined ^ allBits | (invertedValue | memory) ^ allBits | (constant | memory) ^ allBits) + -1978177972;
                                int uptime = (int) SystemClock.uptimeMillis();
                                int invertedCode = ~code;
                                if ((((int) (hash >> 32) & -1261394078 + (~(0x5729f4fb | uptime) | 0xacd44aa6) * -366
                                        + (~(uptime | 0xfffdfeff) | 0x40040a2) * 366 | (int) hash & 1525009176
                                        + (~(0x4411b449 | invertedCode) | 0x11880120) * 98
                                        + (~(invertedCode | 0x1198a160) | 0x4411b449 | ~(0xee675e9f | code)) * -49
                                        + (~(0x4411b449 | code) | 0x10a040) * 49) == 1 ? 16 : 20) != 20) {
                                    equals = true;
                                    break decided;
                                }
                            } catch (Exception caught) {
                                error = caught;
                            }
                        }
                        equals = false;
                    }
                    if ((equals ? 27 : 5) == 27) {
                        Object[] matchedResult = new Object[4];
                        int[] codeHolder = (int[]) (matchedResult[1] = new int[1]);
                        int[] hashHolder = (int[]) (matchedResult[2] = new int[1]);
                        ((int[]) (matchedResult[3] = new int[1]))[0] = code;
                        codeHolder[0] = code ^ 0xa;
                        matchedResult[0] = null;
                        int inverted = ~code;
                        int masked = ~(0x37ea6e65 | inverted);
                        int mixed = seed + (1290765099 + (masked | 0xf237c30a) * 764
                                + (~(inverted | 0xf237c30a) | 0x5c82c65) * -1528 + (0xc5ddad6f | masked) * 764 + 16);
                        int shifted = mixed ^ mixed << 13;
                        int shifted1 = shifted ^ shifted >>> 17;
                        hashHolder[0] = shifted1 ^ shifted1 << 5;
                        int nextStep = flowCounter + 105;
                        flowState = nextStep % 128;
                        int nextParity = nextStep % 2;
                        return matchedResult;
                    }
                }
                Object[] fallback = new Object[4];
                int[] codeHolder = (int[]) (fallback[1] = new int[1]);
                int[] hashHolder = (int[]) (fallback[2] = new int[1]);
                ((int[]) (fallback[3] = new int[1]))[0] = code;
                codeHolder[0] = code;
                fallback[0] = null;
                int inverted = ~code;
                int mixed = seed + (-581429029 + (~(0xf7dd2fff | inverted) | 0x32450170) * 220
                        + (~(inverted | 0xf2550bf9) | 0x37cd2576) * -440 + (code | 0xf7dd2fff) * 220);
                int shifted = mixed ^ mixed << 13;
                int shifted1 = shifted ^ shifted >>> 17;
                hashHolder[0] = shifted1 ^ shifted1 << 5;
                return fallback;
            }

            // Builds a method name from the method name table.
            private static String decodeMethodName(short start, short count, byte base) {
                int value = base + 70;
                int index = count * 2 + 4;
                int length = 1 - start * 2;
                byte[] table = methodNameBytes;
                byte[] bytes = new byte[length];
                int position;
                if (table == null) {
                    int next = index;
                    next++;
                    value = -index + value;
                    index = next;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    bytes[position] = (byte) value;
                    if (next == length) {
                        return new String(bytes, 0);
                    }
                    byte delta = table[index];
                    index++;
                    value = -delta + value;
                    position = next;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameBytesKey = 164;
            }

            static void initMethodNameBytes() {
                methodNameBytes = new byte[]{};
                methodNameKey = 212;
            }

            // Builds a member name from the name table.
            private static void decodeName(int size, byte base, byte offset, Object[] out) {
                int index = offset + 4;
                int last = size * 3;
                byte[] table = nameBytes;
                int value = 101 - base;
                byte[] bytes = new byte[last + 1];
                int position;
                if (table == null) {
                    value = last + index;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    bytes[position] = (byte) value;
                    int next = position + 1;
                    if (position == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += table[index];
                    position = next;
                }
            }
        }, continuation);
        int step = queryCounter + 39;
        queryState = step % 128;
        int parity = step % 2;
        return result;
    }
}
