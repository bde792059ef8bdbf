package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.guard.runtime.CharDecodeState;
import com.guard.runtime.DecodeState2;
import com.guard.runtime.reflect.MethodCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.EventEntity;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl2 implements EventDao {
    private static final byte[] buffer = null;
    private static final int index = 0;
    private static final byte[] secondaryBuffer = null;
    private static long decodeKey;
    private static short[] shortTable;
    private static int flowCounter;
    private static int flowSeed;
    private static int queryCounter;
    private static int querySeed;
    private static int tableOffset;
    private static int lengthKey;
    private static int stepKey;
    private static byte[] byteTable;
    final RoomDatabase database;
    final EntityInsertionAdapter<EventEntity> insertionAdapter;
    final SharedSQLiteStatement preparedStatement;

    @Override
    public Object findEventByKey(final long entityId, final Continuation<? super EventEntity> continuation) {
        int i1 = 2 % 2;
        ViewConfiguration.getKeyRepeatDelay();
        android.os.Process.getGidForName("");
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        byte b1 = (byte) Color.red(0);
        int i2 = 24 - TextUtils.getOffsetAfter("", 0);
        short s = (short) TextUtils.getCapsMode("", 0, 0);
        int i3 = -2108684503 - TextUtils.lastIndexOf("", '0');
        int i4 = 944467422 + TextUtils.indexOf("", '0', 0);
        Object[] os = new Object[1];
        decodeString(b1, i2, s, i3, i4, os);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        acquire.bindLong(1, entityId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl2 dao = this;
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int flowCounter;
            private static int flowSeed;
            private static int callCounter;
            private static int callSeed;
            private static long charKey;

            static {
                initNameBytes();
                flowCounter = 0;
                flowSeed = 1;
                callCounter = 0;
                callSeed = 1;
                charKey = 2721420446039142095L;
            }

            // Decodes an obfuscated column name and stores it in out[0].
            private static void decodeName(String encoded, int key, Object[] out) {
                try {
                    int i = 2 % 2;
                    int i1 = flowSeed + 69;
                    int i2 = i1 % 128;
                    flowCounter = i2;
                    int i3 = i1 % 2;
                    Object o;
                    if (encoded != null) {
                        i2 += 11;
                        flowSeed = i2 % 128;
                        int i4 = i2 % 2;
                        o = encoded.toCharArray();
                    } else {
                        o = encoded;
                    }
                    char[] cs = (char[]) o;
                    CharDecodeState state = new CharDecodeState();
                    state.key = key;
                    int length = cs.length;
                    long[] ls = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        if (state.index >= cs.length) {
                            char[] chars = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= cs.length) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                int i4 = flowSeed + 83;
                                flowCounter = i4 % 128;
                                int i5 = i4 % 2;
                                chars[state.index] = (char) (int) ls[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object cached = MethodCache.get(-876015714);
                                    if (cached == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int i6 = 18
                                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char c1 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                                        int i7 = 610 - TextUtils.lastIndexOf("", '0', 0);
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        cached = MethodCache.resolve(i6, c1, i7, 1869491249, false, methodName(b2, b3, (byte) b3),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable e2) {
                                    error = e2;
                                    break;
                                }
                            }
                            break;
                        }
                        int pos = state.index;
                        char c2 = cs[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c2;
                            Object cached = MethodCache.get(-1760366744);
                            if (cached == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i4 = 21 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char c3 = (char) (TextUtils.getCapsMode("", 0, 0) + 53487);
                                int i5 = 1034 - Color.blue(0);
                                byte b2 = (byte) 0;
                                byte b3 = (byte) (b2 + 1);
                                cached = MethodCache.resolve(i4, c3, i5, 867552455, false, methodName(b2, b3, (byte) (b3 - 1)),
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) cached).invoke(null, args);
                        } catch (Throwable e2) {
                            error = e2;
                            break;
                        }
                        ls[pos] = longValue ^ (charKey ^ 0x1a82dbfd8646ce73L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object cached = MethodCache.get(-876015714);
                            if (cached == null) {
                                int i4 = 18 - TextUtils.getCapsMode("", 0, 0);
                                char c3 = (char) View.MeasureSpec.getSize(0);
                                int i5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 611;
                                byte b2 = (byte) 0;
                                byte b3 = (byte) b2;
                                cached = MethodCache.resolve(i4, c3, i5, 1869491249, false, methodName(b2, b3, (byte) b3),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable e2) {
                            error = e2;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int i = 2 % 2;
                int i1 = callSeed + 71;
                callCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    getEventFromCursor();
                    ((Object) null).hashCode();
                    throw null;
                }
                return getEventFromCursor();
            }

            // Reads the first matching row, or returns null when there is none.
            public EventEntity getEventFromCursor() throws Exception {
                int i = 2 % 2;
                int i7 = callCounter + 105;
                callSeed = i7 % 128;
                int i8 = i7 % 2;
                RoomDatabase db = dao.database;
                RoomSQLiteQuery query = acquire;
                EventEntity entity = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int i9 = (android.os.Process.myTid() >> 22) + 52747;
                    Object[] os1 = new Object[1];
                    decodeName("", i9, os1);
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                    float minVolume = AudioTrack.getMinVolume();
                    int i10 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48121;
                    Object[] os2 = new Object[1];
                    decodeName("", i10, os2);
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                    int i11 = Color.red(0) + 49451;
                    Object[] os3 = new Object[1];
                    decodeName("", i11, os3);
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                    int i12 = 6607 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] os4 = new Object[1];
                    decodeName("", i12, os4);
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                    if (cursor.moveToFirst()) {
                        long l1 = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        int i13 = cursor.getInt(columnIndexOrThrow3);
                        int i14 = cursor.getInt(columnIndexOrThrow4);
                        entity = new EventEntity(l1, string, i13, i14);
                    }
                } finally {
                    cursor.close();
                    acquire.release();
                }
                int i9 = callSeed + 125;
                callCounter = i9 % 128;
                int i10 = i9 % 2;
                return entity;
            }

            // Builds the name of a reflectively looked-up method from the name table.
            private static String methodName(short count, byte base, short start) {
                int i = 4 - start * 4;
                int i1 = count * 2;
                byte[] bs = nameBytes;
                int i2 = 110 - base;
                byte[] bs1 = new byte[1 - i1];
                int i3 = 0 - i1;
                int i4;
                if (bs == null) {
                    i2 = i + i2;
                    i++;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    bs1[i4] = (byte) i2;
                    int i5 = i4 + 1;
                    if (i4 == i3) {
                        return new String(bs1, 0);
                    }
                    i2 += bs[i];
                    i++;
                    i4 = i5;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 111;
            }
        }, continuation);
        int i5 = querySeed + 19;
        queryCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 5 / 0;
        }
        return result;
    }

    @Override
    public Object getAllEvents(final Continuation<? super List<EventEntity>> continuation) {
        int i1 = 2 % 2;
        ViewConfiguration.getScrollFriction();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getWindowTouchSlop();
        Color.blue(0);
        byte b1 = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i2 = 11 - Color.blue(0);
        short s = (short) KeyEvent.getDeadChar(0, 0);
        int i3 = -2108684470 - (android.os.Process.myTid() >> 22);
        int i4 = 944467421 + (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os = new Object[1];
        decodeString(b1, i2, s, i3, i4, os);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Object result = CoroutinesRoom.execute(database, false, signal, new GetAllEventsCallable(this, acquire), continuation);
        int i5 = queryCounter + 107;
        querySeed = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    // Decodes a string kept in the obfuscated tables and stores it in out[0].
    private static void decodeString(byte xorKey, int lengthSeed, short addKey, int offset, int stepSeed, Object[] out) {
        try {
            int i4 = 2 % 2;
            DecodeState2 state = new DecodeState2();
            StringBuilder builder = new StringBuilder();
            int lengthKey1 = lengthKey;
            Throwable error;
            decode: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey1;
                    args[0] = lengthSeed;
                    Object cached = MethodCache.get(1226025709);
                    charCount = (Integer) ((Method) (cached == null
                            ? MethodCache.resolve(ExpandableListView.getPackedPositionGroup(0L) + 16,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 98, -306935486, false, "",
                            new Class[]{int.class, int.class}) : cached)).invoke(null, args);
                } catch (Throwable e2) {
                    error = e2;
                    break decode;
                }
                int lengthAdjust;
                if (charCount == -1) {
                    int i6 = flowSeed + 25;
                    flowCounter = i6 % 128;
                    int i7 = i6 % 2;
                    lengthAdjust = 1;
                } else {
                    lengthAdjust = 0;
                }
                if (lengthAdjust != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int i6 = flowCounter + 45;
                        int i7 = flowSeed = i6 % 128;
                        int i8 = i6 % 2;
                        int length = table.length;
                        byte[] bs = new byte[length];
                        int i9 = i7 + 3;
                        flowCounter = i9 % 128;
                        int i10 = i9 % 2;
                        for (int i11 = 0; i11 < length; i11++) {
                            byte b2 = table[i11];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b2};
                                Object cached = MethodCache.get(-642999366);
                                if (cached == null) {
                                    int i12 = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char c1 = (char) (-16753467 - Color.rgb(0, 0, 0));
                                    int i13 = (android.os.Process.myTid() >> 22) + 311;
                                    byte b3 = (byte) 0;
                                    cached = MethodCache.resolve(i12, c1, i13, 2097920021, false, lookupName(b3, (byte) (b3 | 0x22), b3),
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable e2) {
                                error = e2;
                                break decode;
                            }
                            bs[i11] = byteValue;
                        }
                        table = bs;
                    }
                    if (table != null) {
                        int i6 = flowCounter + 105;
                        flowSeed = i6 % 128;
                        byte b2;
                        long l1;
                        if (i6 % 2 == 0) {
                            byte[] table2 = byteTable;
                            int offsetKey = tableOffset;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offset;
                                Object cached = MethodCache.get(1226025709);
                                tableIndex = (Integer) ((Method) (cached == null
                                        ? MethodCache.resolve(Color.green(0) + 16,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                        97 - ImageFormat.getBitsPerPixel(0), -306935486, false, "",
                                        new Class[]{int.class, int.class}) : cached)).invoke(null, args);
                            } catch (Throwable e2) {
                                error = e2;
                                break decode;
                            }
                            b2 = (byte) (int) (table2[tableIndex] * -8679779587931082632L);
                            l1 = lengthKey / -8679779587931082632L;
                        } else {
                            byte[] table2 = byteTable;
                            int offsetKey = tableOffset;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offset;
                                Object cached = MethodCache.get(1226025709);
                                tableIndex = (Integer) ((Method) (cached == null
                                        ? MethodCache.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 16,
                                        (char) Color.blue(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 98,
                                        -306935486, false, "", new Class[]{int.class, int.class}) : cached))
                                        .invoke(null, args);
                            } catch (Throwable e2) {
                                error = e2;
                                break decode;
                            }
                            b2 = (byte) (int) (table2[tableIndex] ^ 0x878b3a73c4ae7078L);
                            l1 = lengthKey ^ 0x878b3a73c4ae7078L;
                        }
                        charCount = (byte) (b2 + (int) l1);
                    } else {
                        charCount = (short) ((short) (int) (shortTable[offset + (int) (tableOffset ^ 0x878b3a73c4ae7078L)] ^ 0x878b3a73c4ae7078L)
                                + (int) (lengthKey ^ 0x878b3a73c4ae7078L));
                    }
                }
                if (charCount > 0) {
                    state.position = offset + charCount - 2 + (int) (tableOffset ^ 0x878b3a73c4ae7078L) + lengthAdjust;
                    int step = stepKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = step;
                        args[1] = stepSeed;
                        args[0] = state;
                        Object cached = MethodCache.get(-1577635943);
                        if (cached == null) {
                            int i7 = 18 - Color.green(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char c1 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            int i8 = 659 - AndroidCharacter.getMirror('0');
                            byte b2 = (byte) 0;
                            cached = MethodCache.resolve(i7, c1, i8, 89132086, false, lookupName(b2, (byte) (b2 | 0x21), b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable e2) {
                        error = e2;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int i7 = flowCounter + 39;
                        flowSeed = i7 % 128;
                        int length;
                        byte[] bs;
                        int i8;
                        if (i7 % 2 == 0) {
                            length = table.length;
                            bs = new byte[length];
                            i8 = 1;
                        } else {
                            length = table.length;
                            bs = new byte[length];
                            i8 = 0;
                        }
                        while (i8 < length) {
                            int i9 = flowCounter + 19;
                            flowSeed = i9 % 128;
                            if (i9 % 2 == 0) {
                                bs[i8] = (byte) (int) (table[i8] / -8679779587931082632L);
                                i8 %= 0;
                                continue;
                            }
                            bs[i8] = (byte) (int) (table[i8] ^ 0x878b3a73c4ae7078L);
                            i8++;
                        }
                        int i9 = flowCounter + 43;
                        flowSeed = i9 % 128;
                        int i10 = i9 % 2;
                        table = bs;
                    }
                    int useBytes;
                    int next;
                    if (table != null) {
                        useBytes = 1;
                        next = 1;
                    } else {
                        useBytes = 0;
                        next = 1;
                    }
                    while (true) {
                        state.step = next;
                        if (state.step >= charCount) {
                            break;
                        }
                        int i9 = flowCounter + 83;
                        int i10 = i9 % 128;
                        flowSeed = i10;
                        int i11 = i9 % 2;
                        if (useBytes != 0) {
                            i10 += 51;
                            flowCounter = i10 % 128;
                            int i12;
                            if (i10 % 2 != 0) {
                                byte b2 = (byte) (int) (byteTable[state.position = state.position] - -8679779587931082632L);
                                i12 = state.previous % ((byte) (b2 * addKey) ^ xorKey);
                            } else {
                                byte b2 = (byte) (int) (byteTable[state.position--] ^ 0x878b3a73c4ae7078L);
                                i12 = state.previous + ((byte) (b2 + addKey) ^ xorKey);
                            }
                            state.current = (char) i12;
                        } else {
                            short s1 = (short) (int) (shortTable[state.position--] ^ 0x878b3a73c4ae7078L);
                            state.current = (char) (state.previous + ((short) (s1 + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        next = state.step + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public Object getEventById(final int dataHashCode, final Continuation<? super EventEntity> continuation) {
        int i1 = 2 % 2;
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", "", 0, 0);
        AudioTrack.getMinVolume();
        TextUtils.indexOf("", "");
        View.resolveSize(0, 0);
        byte b1 = (byte) TextUtils.indexOf("", "", 0, 0);
        int i2 = 35 - View.combineMeasuredStates(0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int i3 = -2108684451 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int i4 = 944467420 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os = new Object[1];
        decodeString(b1, i2, s, i3, i4, os);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        acquire.bindLong(1, dataHashCode);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Object result = CoroutinesRoom.execute(database, false, signal, new GetEventByIdCallable(this, acquire), continuation);
        int i5 = queryCounter + 15;
        querySeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public static List<Class<?>> getEmptyClassList() {
        int i1 = 2 % 2;
        int i2 = querySeed + 61;
        queryCounter = i2 % 128;
        int i3 = i2 % 2;
        List list = Collections.EMPTY_LIST;
        if (i3 != 0) {
            throw null;
        }
        return list;
    }
}
