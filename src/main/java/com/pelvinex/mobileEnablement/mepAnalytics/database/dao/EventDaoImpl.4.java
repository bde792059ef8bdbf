package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.guard.cipher.ByteDecodeState;
import com.guard.cipher.CharShuffler;
import com.guard.cipher.IndexCursor;
import com.guard.cipher.IndexHolder;
import com.guard.cipher.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for analytics events. Query texts and column names are decoded at runtime.
 */
public final class EventDaoImpl implements EventDao {
    private static byte[] nameBytes = null;
    private static int nameSeed;
    private static int textCounter;
    private static int textToggle;
    private static int flowCounter;
    private static int flowToggle;
    private static long textKey;
    final RoomDatabase __db;
    final EntityInsertionAdapter<AnalyticsEvent2> __insertionAdapterOfAnalyticsEvent2;
    final SharedSQLiteStatement __sharedStatement;

    @Override
    public Object findEventByKey(final long entityId,
            final Continuation<? super AnalyticsEvent2> $completion) {
        int i1 = 2 % 2;
        KeyEvent.getMaxKeyCode();
        int resolveSize = View.resolveSize(0, 0);
        Object[] os = new Object[1];
        decodeText("",
                resolveSize, os);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        statement.bindLong(1, entityId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        final EventDaoImpl dao = this;
        Object o = CoroutinesRoom.execute(__db, false, signal, new Callable() {
            private static byte[] cipherBytes = null;
            private static int cipherSeed = 0;
            private static char[] charTable;
            private static long charTableKey;
            private static char firstRoundKey;
            private static char secondRoundKey;
            private static char secondRoundMask;
            private static char firstRoundMask;
            private static int lookupCounter;
            private static int lookupToggle;
            private static int initCounter;
            private static int initToggle;
            private static int queryCounter;
            private static int queryToggle;
            private static long shuffleKey;
            private static char[] alphabet;

            static {
                initCipherBytes();
                lookupCounter = 0;
                lookupToggle = 1;
                initCounter = 0;
                initToggle = 1;
                queryCounter = 0;
                queryToggle = 1;
                initKeys();
                shuffleKey = -1401285858652821041L;
                alphabet = new char[]{};
                int i1 = initCounter + 103;
                initToggle = i1 % 128;
                int i2 = i1 % 2;
            }

            // Decodes a shuffled string into os[0]; failures of the reflective steps rethrow their cause.
            private static <T extends Throwable> void decodeShuffled(String s, int i1, Object[] os) throws T {
                int i2 = 2 % 2;
                int i3 = lookupToggle + 29;
                int i4 = i3 % 128;
                lookupCounter = i4;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                Object o;
                if (s != null) {
                    i4 += 87;
                    lookupToggle = i4 % 128;
                    int i5 = i4 % 2;
                    o = s.toCharArray();
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                CharShuffler shuffler = new CharShuffler();
                char[] cs1 = CharShuffler.shuffle(shuffleKey ^ 0x32793fc4f1b20554L, cs, i1);
                shuffler.index = 4;
                while (shuffler.index < cs1.length) {
                    int i5 = lookupToggle + 33;
                    lookupCounter = i5 % 128;
                    int i6 = i5 % 2;
                    shuffler.keyIndex = shuffler.index - 4;
                    int position = shuffler.index;
                    long l1 = cs1[shuffler.index] ^ cs1[shuffler.index % 4];
                    long l2 = shuffler.keyIndex;
                    long c1 = shuffleKey;
                    Throwable e1;
                    l2: {
                        char charValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = c1;
                            os1[1] = l2;
                            os1[0] = l1;
                            Object o1 = ReflectionRegistry.cached(958091084);
                            if (o1 == null) {
                                int i7 = -16777197 - Color.rgb(0, 0, 0);
                                char c2 = (char) (60168 - TextUtils.indexOf("", '0', 0));
                                int i8 = 238 - TextUtils.getOffsetBefore("", 0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o1 = ReflectionRegistry.resolve(i7, c2, i8, -1648595741, false,
                                        decodeName(b1, b2, (byte) (b2 & 6)),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        cs1[position] = charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = shuffler;
                            os1[0] = shuffler;
                            Object o1 = ReflectionRegistry.cached(-1903242130);
                            if (o1 == null) {
                                int i7 = ExpandableListView.getPackedPositionType(0L) + 19;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c2 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 64012);
                                int i8 = (ViewConfiguration.getTapTimeout() >> 16) + 1094;
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o1 = ReflectionRegistry.resolve(i7, c2, i8, 707393473, false,
                                        decodeName(b1, b2, (byte) (b2 & 5)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                    }
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw (T) cause;
                    }
                    throw (T) e1;
                }
                os[0] = new String(cs1, 4, cs1.length - 4);
            }

            // Decodes i1 characters of the char table, starting at i2, into os[0].
            private static <T extends Throwable> void decodeTable(int i1, char c1, int i2, Object[] os) throws T {
                int i3 = 2 % 2;
                IndexCursor indexCursor = new IndexCursor();
                long[] ls = new long[i1];
                indexCursor.index = 0;
                Throwable e1;
                while (true) {
                    if (indexCursor.index < i1) {
                        int position = indexCursor.index;
                        char c2 = charTable[i2 + position];
                        Long l1;
                        try {
                            Object[] os1 = {(int) c2};
                            Object o = ReflectionRegistry.cached(-762892927);
                            if (o == null) {
                                int i4 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char c3 = (char) View.getDefaultSize(0, 0);
                                int i5 = 163 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = ReflectionRegistry.resolve(i4, c3, i5, 1981812270, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x26)),
                                        new Class[]{int.class});
                            }
                            l1 = (Long) ((Method) o).invoke(null, os1);
                            l1.longValue();
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        long l2 = position;
                        long f1 = charTableKey;
                        long longValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c1;
                            os1[2] = f1;
                            os1[1] = l2;
                            os1[0] = l1;
                            Object o = ReflectionRegistry.cached(1047826020);
                            if (o == null) {
                                int i4 = 19 - TextUtils.indexOf("", "");
                                char c3 = (char) KeyEvent.normalizeMetaState(0);
                                int i5 = 1298 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = ReflectionRegistry.resolve(i4, c3, i5, -1697403445, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x28)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            longValue = (Long) ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        ls[position] = longValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = indexCursor;
                            os1[0] = indexCursor;
                            Object o = ReflectionRegistry.cached(1267571216);
                            if (o == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int i4 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                                char c3 = (char) TextUtils.getOffsetBefore("", 0);
                                int i5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 995;
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = ReflectionRegistry.resolve(i4, c3, i5, -282412609, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x29)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        int i4 = lookupToggle + 29;
                        lookupCounter = i4 % 128;
                        int i5 = i4 % 2;
                        continue;
                    }
                    char[] cs = new char[i1];
                    indexCursor.index = 0;
                    int i4 = lookupCounter + 19;
                    lookupToggle = i4 % 128;
                    int i5 = i4 % 2;
                    while (true) {
                        if (indexCursor.index >= i1) {
                            os[0] = new String(cs);
                            return;
                        }
                        cs[indexCursor.index] = (char) (int) ls[indexCursor.index];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = indexCursor;
                            os1[0] = indexCursor;
                            Object o = ReflectionRegistry.cached(1267571216);
                            if (o == null) {
                                int i6 = 18 - TextUtils.lastIndexOf("", '0');
                                char c2 = (char) TextUtils.getOffsetBefore("", 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 995;
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = ReflectionRegistry.resolve(i6, c2, i7, -282412609, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x29)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                    }
                    break;
                }
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw (T) cause;
                }
                throw (T) e1;
            }

            // Decodes a string processed in two-character blocks of 16 rounds each into os[0].
            private static <T extends Throwable> void decodeBlocks(String s, int i1, Object[] os) throws T {
                int i2 = 2 % 2;
                Object o;
                if (s != null) {
                    int i3 = lookupCounter + 63;
                    lookupToggle = i3 % 128;
                    if (i3 % 2 == 0) {
                        s.toCharArray();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    o = s.toCharArray();
                    int i4 = lookupToggle + 121;
                    lookupCounter = i4 % 128;
                    int i5 = i4 % 2;
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                IndexHolder holder = new IndexHolder();
                char[] cs1 = new char[cs.length];
                holder.index = 0;
                char[] cs2 = new char[2];
                while (holder.index < cs.length) {
                    cs2[0] = cs[holder.index];
                    cs2[1] = cs[holder.index + 1];
                    int i3 = 58224;
                    int i4 = 0;
                    while (true) {
                        Throwable e1;
                        l2: {
                            if (i4 < 16) {
                                int i5 = lookupToggle + 53;
                                lookupCounter = i5 % 128;
                                int i6 = i5 % 2;
                                char c1 = cs2[1];
                                char c2 = cs2[0];
                                int i7 = c2 + i3 ^ (c2 << 4) + (char) (int) (firstRoundKey ^ 0xd2db73f3849bc63L);
                                int i8 = c2 >>> 5;
                                char mask1 = firstRoundMask;
                                char charValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = (int) mask1;
                                    os1[2] = i8;
                                    os1[1] = i7;
                                    os1[0] = (int) c1;
                                    Object o1 = ReflectionRegistry.cached(1038177734);
                                    if (o1 == null) {
                                        int i9 = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char c3 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42372);
                                        int i10 = TextUtils.indexOf("", "") + 1152;
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 - 1);
                                        o1 = ReflectionRegistry.resolve(i9, c3, i10, -1723435415, false,
                                                decodeName(b1, b2, (byte) (b2 & 0x25)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                cs2[1] = charValue;
                                char c3 = cs2[0];
                                int i9 = charValue + i3 ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0xd2db73f3849bc63L);
                                int i10 = charValue >>> 5;
                                char mask2 = secondRoundMask;
                                char charValue1;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = (int) mask2;
                                    os1[2] = i10;
                                    os1[1] = i9;
                                    os1[0] = (int) c3;
                                    Object o1 = ReflectionRegistry.cached(1038177734);
                                    if (o1 == null) {
                                        int i12 = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char c4 = (char) (42372 - TextUtils.indexOf("", "", 0, 0));
                                        int i13 = KeyEvent.getDeadChar(0, 0) + 1152;
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 - 1);
                                        o1 = ReflectionRegistry.resolve(i12, c4, i13, -1723435415, false,
                                                decodeName(b1, b2, (byte) (b2 & 0x25)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    charValue1 = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                cs2[0] = charValue1;
                                i3 -= 40503;
                                i4++;
                                continue;
                            }
                            cs1[holder.index] = cs2[0];
                            cs1[holder.index + 1] = cs2[1];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = holder;
                                os1[0] = holder;
                                Object o1 = ReflectionRegistry.cached(-771587669);
                                if (o1 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i5 = 28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char c1 = (char) (TextUtils.indexOf("", "") + 40014);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1172;
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    o1 = ReflectionRegistry.resolve(i5, c1, i6, 1990566404, false,
                                            decodeName(b1, b2, (byte) (b2 & 0x2a)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                                break;
                            } catch (Throwable e2) {
                                e1 = e2;
                            }
                        }
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw (T) cause;
                        }
                        throw (T) e1;
                    }
                }
                os[0] = new String(cs1, 0, i1);
            }

            @Override
            public Object call() throws Exception {
                int i1 = 2 % 2;
                int i2 = queryToggle + 53;
                queryCounter = i2 % 128;
                int i3 = i2 % 2;
                AnalyticsEvent2 event = queryEntity();
                int i4 = queryToggle + 65;
                queryCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return event;
            }

            public AnalyticsEvent2 queryEntity() throws Exception {
                int i4 = 2 % 2;
                int i5 = queryCounter + 81;
                queryToggle = i5 % 128;
                int i6 = i5 % 2;
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                AnalyticsEvent2 event;
                try {
                    int i7 = 1 - Color.argb(0, 0, 0, 0);
                    Object[] os1 = new Object[1];
                    decodeShuffled("", i7, os1);
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                    int[] is = {};
                    Object[] os2 = new Object[1];
                    decodeMasked(true, "", is, os2);
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i8 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                    Object[] os3 = new Object[1];
                    decodeShuffled("",
                            i8, os3);
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                    int[] is1 = {};
                    Object[] os4 = new Object[1];
                    decodeMasked(true, "", is1, os4);
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                    if (cursor.moveToFirst()) {
                        long l1 = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow1);
                        int i9 = cursor.getInt(columnIndexOrThrow2);
                        int i10 = cursor.getInt(columnIndexOrThrow3);
                        event = new AnalyticsEvent2(l1, string, i9, i10);
                    } else {
                        event = null;
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                int i7 = queryToggle + 23;
                queryCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    throw null;
                }
                return event;
            }

            // Decodes a slice of the alphabet, optionally masked, rotated and reversed, into os[0].
            private static <T extends Throwable> void decodeMasked(boolean z, String s, int[] is, Object[] os)
                    throws UnsupportedEncodingException, T {
                int i1 = 2 % 2;
                int i2 = lookupCounter + 61;
                lookupToggle = i2 % 128;
                int i3 = i2 % 2;
                byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
                ByteDecodeState state = new ByteDecodeState();
                int i4 = is[0];
                int i5 = is[1];
                int i6 = is[2];
                int i7 = is[3];
                char[] source = alphabet;
                Throwable e1;
                l1: {
                    if (source != null) {
                        int i8 = lookupToggle + 43;
                        lookupCounter = i8 % 128;
                        int i9 = i8 % 2;
                        int length = source.length;
                        char[] cs = new char[length];
                        for (int i10 = 0; i10 < length; i10++) {
                            int i11 = lookupCounter + 115;
                            lookupToggle = i11 % 128;
                            int i12 = i11 % 2;
                            char c1 = source[i10];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c1};
                                Object o = ReflectionRegistry.cached(-1381260461);
                                if (o == null) {
                                    o = ReflectionRegistry.resolve(TextUtils.indexOf("", "", 0, 0) + 16,
                                            (char) TextUtils.indexOf("", ""), View.combineMeasuredStates(0, 0) + 66,
                                            151814396, false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                            cs[i10] = charValue;
                        }
                        source = cs;
                    }
                    char[] cs = new char[i5];
                    System.arraycopy(source, i4, cs, 0, i5);
                    if (bs != null) {
                        int i8 = lookupCounter + 15;
                        lookupToggle = i8 % 128;
                        int i9 = i8 % 2;
                        char[] cs1 = new char[i5];
                        state.index = 0;
                        char c1 = '\0';
                        while (state.index < i5) {
                            if (bs[state.index] == 1) {
                                int b1 = state.index;
                                char c2 = cs[state.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c1;
                                    os1[0] = (int) c2;
                                    Object o = ReflectionRegistry.cached(282845981);
                                    if (o == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int i10 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        char c3 = (char) ((elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 55769);
                                        int i11 = Color.argb(0, 0, 0, 0) + 574;
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) (b2 - 1);
                                        o = ReflectionRegistry.resolve(i10, c3, i11, -1266892622, false,
                                                decodeName(b2, b3, (byte) (b3 & 0x39)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l1;
                                }
                                cs1[b1] = charValue;
                            } else {
                                int b1 = state.index;
                                char c2 = cs[state.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c1;
                                    os1[0] = (int) c2;
                                    Object o = ReflectionRegistry.cached(108247683);
                                    if (o == null) {
                                        int i10 = 25 - Color.green(0);
                                        char c3 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int i11 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 732;
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) (b2 - 1);
                                        o = ReflectionRegistry.resolve(i10, c3, i11, -1563125460, false,
                                                decodeName(b2, b3, (byte) (b3 + 1)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l1;
                                }
                                cs1[b1] = charValue;
                            }
                            c1 = cs1[state.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Object o = ReflectionRegistry.cached(-1013505346);
                                if (o == null) {
                                    int i10 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                                    char c2 = (char) TextUtils.getCapsMode("", 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int i11 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1297;
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    o = ReflectionRegistry.resolve(i10, c2, i11, 1731199249, false,
                                            decodeName(b1, b2, (byte) (b2 + 4)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                        }
                        cs = cs1;
                    }
                    if (i7 > 0) {
                        char[] cs1 = new char[i5];
                        System.arraycopy(cs, 0, cs1, 0, i5);
                        int i8 = i5 - i7;
                        System.arraycopy(cs1, 0, cs, i8, i7);
                        System.arraycopy(cs1, i7, cs, 0, i8);
                    }
                    if (z) {
                        char[] cs1 = new char[i5];
                        state.index = 0;
                        while (state.index < i5) {
                            cs1[state.index] = cs[i5 - state.index - 1];
                            state.index++;
                        }
                        cs = cs1;
                    }
                    if (i6 > 0) {
                        state.index = 0;
                        while (state.index < i5) {
                            int i8 = lookupToggle + 57;
                            lookupCounter = i8 % 128;
                            int b1;
                            if (i8 % 2 != 0) {
                                cs[state.index] = (char) (cs[state.index] >>> is[5]);
                                b1 = state.index;
                            } else {
                                cs[state.index] = (char) (cs[state.index] - is[2]);
                                b1 = state.index + 1;
                            }
                            state.index = b1;
                        }
                    }
                    os[0] = new String(cs);
                    return;
                }
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw (T) cause;
                }
                throw (T) e1;
            }

            static void initKeys() {
                charTable = new char[]{};
                charTableKey = 1209338378240284154L;
                secondRoundKey = '\ube2f';
                secondRoundMask = '\u3dc1';
                firstRoundKey = '\uf1f3';
                firstRoundMask = '\uea16';
            }

            // Inspects the given context reflectively and returns four slots: null and three derived int values.
            public static Object[] checkContextState(Context context, int i1, int i2) {
                if (context == null) {
                    Object[] os = new Object[4];
                    int[] is = (int[]) (os[1] = new int[1]);
                    os[2] = new int[1];
                    ((int[]) (os[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i1;
                    os[0] = null;
                    int i3 = (int) android.os.Process.getStartUptimeMillis();
                    int i4 = ~i3;
                    int i5 = i2 + (-2085502825 + (~(0xf5d42037 | i4) | 0xa225180) * 168 + ~(0xf5ddae7f | i3) * 168
                            + (~(i3 | 0xfff671b7) | (~(i4 | 0xe009ae58) | 0x15d40027)) * 168);
                    int i6 = i5 ^ i5 << 13;
                    int i7 = i6 ^ i6 >>> 17;
                    ((int[]) os[2])[0] = i7 ^ i7 << 5;
                    return os;
                }
                try {
                    int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 39;
                    char c1 = (char) (View.resolveSize(0, 0) + 54604);
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    Object[] os = new Object[1];
                    decodeTable(i3, c1, packedPositionType, os);
                    Object[] os1 = (Object[]) Array.newInstance(Class.forName((String) os[0]), 2);
                    int i4 = 31 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char c2 = (char) (android.os.Process.myTid() >> 22);
                    int i5 = 38 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] os2 = new Object[1];
                    decodeTable(i4, c2, i5, os2);
                    String s = (String) os2[0];
                    Object o;
                    try {
                        Object[] os3 = {s};
                        int i6 = View.resolveSizeAndState(0, 0, 0) + 38;
                        char c3 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54604);
                        int i7 = android.os.Process.myPid() >> 22;
                        Object[] os4 = new Object[1];
                        decodeTable(i6, c3, i7, os4);
                        o = Class.forName((String) os4[0]).getDeclaredConstructor(String.class).newInstance(os3);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    os1[0] = o;
                    int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
                    Object[] os3 = new Object[1];
                    decodeBlocks("",
                            i6, os3);
                    String s1 = (String) os3[0];
                    Object o1;
                    try {
                        Object[] os4 = {s1};
                        int i7 = TextUtils.lastIndexOf("", '0') + 39;
                        char c3 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54605);
                        int i8 = ViewConfiguration.getScrollBarSize() >> 8;
                        Object[] os5 = new Object[1];
                        decodeTable(i7, c3, i8, os5);
                        o1 = Class.forName((String) os5[0]).getDeclaredConstructor(String.class).newInstance(os4);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    os1[1] = o1;
                    Object o2;
                    try {
                        int i7 = 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char c3 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 51343);
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        int i8 = 70 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
                        Object[] os4 = new Object[1];
                        decodeTable(i7, c3, i8, os4);
                        Class<?> c4 = Class.forName((String) os4[0]);
                        int i9 = View.MeasureSpec.getMode(0) + 17;
                        Object[] os5 = new Object[1];
                        decodeBlocks("",
                                i9, os5);
                        o2 = c4.getMethod((String) os5[0], null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o3;
                    try {
                        int i7 = 23 - (android.os.Process.myTid() >> 22);
                        char c3 = (char) (KeyEvent.keyCodeFromString("") + 51344);
                        int i8 = 69 - View.resolveSize(0, 0);
                        Object[] os4 = new Object[1];
                        decodeTable(i7, c3, i8, os4);
                        Class<?> c4 = Class.forName((String) os4[0]);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i9 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 14;
                        char c5 = (char) (20731 - KeyEvent.getDeadChar(0, 0));
                        int i10 = Color.green(0) + 92;
                        Object[] os5 = new Object[1];
                        decodeTable(i9, c5, i10, os5);
                        o3 = c4.getMethod((String) os5[0], null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o4;
                    try {
                        Object[] os4 = new Object[2];
                        os4[1] = 64;
                        os4[0] = o3;
                        int[] is = {};
                        Object[] os5 = new Object[1];
                        decodeMasked(false, "",
                                is, os5);
                        Class<?> c3 = Class.forName(((String) os5[0]).intern());
                        int[] is1 = {};
                        Object[] os6 = new Object[1];
                        decodeMasked(true, "", is1, os6);
                        o4 = c3.getMethod(((String) os6[0]).intern(), String.class, int.class).invoke(o2, os4);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i7 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                    Object[] os4 = new Object[1];
                    decodeShuffled("",
                            i7, os4);
                    Class<?> c3 = Class.forName(((String) os4[0]).intern());
                    int i8 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] os5 = new Object[1];
                    decodeShuffled("", i8, os5);
                    for (Object o5 : (Object[]) c3.getField(((String) os5[0]).intern()).get(o4)) {
                        int i9 = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] os6 = new Object[1];
                        decodeBlocks("", i9, os6);
                        String s2 = (String) os6[0];
                        Object o6;
                        try {
                            Object[] os7 = {s2};
                            int i10 = 36 - TextUtils.lastIndexOf("", '0');
                            Object[] os8 = new Object[1];
                            decodeBlocks("",
                                    i10, os8);
                            Class<?> c4 = Class.forName((String) os8[0]);
                            int i11 = 10 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] os9 = new Object[1];
                            decodeBlocks("", i11, os9);
                            o6 = c4.getMethod((String) os9[0], String.class).invoke(null, os7);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        byte[] bs;
                        try {
                            int[] is = {};
                            Object[] os7 = new Object[1];
                            decodeMasked(false, "",
                                    is, os7);
                            Class<?> c4 = Class.forName(((String) os7[0]).intern());
                            int[] is1 = {};
                            Object[] os8 = new Object[1];
                            decodeMasked(true, "", is1, os8);
                            bs = (byte[]) c4.getMethod(((String) os8[0]).intern(), null).invoke(o5, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        ByteArrayInputStream stream = new ByteArrayInputStream(bs);
                        Object o7;
                        try {
                            Object[] os7 = {stream};
                            int i10 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                            Object[] os8 = new Object[1];
                            decodeBlocks("",
                                    i10, os8);
                            Class<?> c4 = Class.forName((String) os8[0]);
                            int i11 = Color.rgb(0, 0, 0) + 16777235;
                            char c5 = (char) (12157 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            int i12 = 106 - KeyEvent.getDeadChar(0, 0);
                            Object[] os9 = new Object[1];
                            decodeTable(i11, c5, i12, os9);
                            o7 = c4.getMethod((String) os9[0], InputStream.class).invoke(o6, os7);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int length = os1.length;
                        for (int i10 = 0; i10 < 2; i10++) {
                            Object o8 = os1[i10];
                            Object o9;
                            try {
                                int i11 = (byte) KeyEvent.getModifierMetaStateMask() + 35;
                                Object[] os7 = new Object[1];
                                decodeBlocks("",
                                        i11, os7);
                                Class<?> c4 = Class.forName((String) os7[0]);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i12 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23;
                                char c5 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int i13 = (ViewConfiguration.getEdgeSlop() >> 16) + 125;
                                Object[] os8 = new Object[1];
                                decodeTable(i12, c5, i13, os8);
                                o9 = c4.getMethod((String) os8[0], null).invoke(o7, null);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            if (o8.equals(o9)) {
                                Object[] os7 = new Object[4];
                                int[] is = (int[]) (os7[1] = new int[1]);
                                int[] is1 = (int[]) (os7[2] = new int[1]);
                                ((int[]) (os7[3] = new int[1]))[0] = i1;
                                ((int[]) is)[0] = i1 ^ 1;
                                os7[0] = null;
                                int i11 = ~i1;
                                int i12 = i2 + (-394233616 + (~(0xd57bbfff | i1) | ~(0x3eefde93 | i11)) * 497
                                        + (~(0xc1722ffc | i11) | 0x14099003 | ~(0x3eefde93 | i1)) * 497 + 16);
                                int i13 = i12 << 13 ^ i12;
                                int i14 = i13 ^ i13 >>> 17;
                                ((int[]) is1)[0] = i14 ^ i14 << 5;
                                return os7;
                            }
                        }
                    }
                } catch (Throwable e1) {}
                Object[] os = new Object[4];
                int[] is = (int[]) (os[1] = new int[1]);
                os[2] = new int[1];
                ((int[]) (os[3] = new int[1]))[0] = i1;
                ((int[]) is)[0] = i1;
                os[0] = null;
                int myPid = android.os.Process.myPid();
                int i3 = i2 + (-1905745142 + ~(0x3bfadd92 | myPid) * 623 + (~myPid | 0x11d80c02) * -623
                        + (~(myPid | 0x3bfa8d82) | (~(0x11d85c12 | myPid) | 0xc405226d)) * 623);
                int i4 = i3 ^ i3 << 13;
                int i5 = i4 ^ i4 >>> 17;
                ((int[]) os[2])[0] = i5 ^ i5 << 5;
                return os;
            }

            // Builds a reflective member name from the cipher byte table.
            private static String decodeName(short s, byte b1, int i1) {
                byte[] bs = cipherBytes;
                int i2 = i1 + 65;
                int i3 = 1 - s * 3;
                int i4 = b1 + 4;
                byte[] bs1 = new byte[i3];
                int i5;
                if (bs == null) {
                    i2 = i4 + i2;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    int i6 = i5 + 1;
                    bs1[i5] = (byte) i2;
                    i4++;
                    if (i6 == i3) {
                        return new String(bs1, 0);
                    }
                    i2 += bs[i4];
                    i5 = i6;
                }
            }

            static void initCipherBytes() {
                cipherBytes = new byte[]{};
                cipherSeed = 224;
            }
        }, $completion);
        int i2 = flowToggle + 53;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return o;
    }
}
