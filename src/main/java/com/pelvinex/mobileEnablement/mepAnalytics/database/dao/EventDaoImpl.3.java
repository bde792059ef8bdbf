package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.guard.runtime.CharCipherState;
import com.guard.runtime.DecodeState;
import com.guard.runtime.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
    private static byte[] encodedBytes = null;
    private static int encodedSeed;
    private static int decodeCounter;
    private static int decodeParity;
    private static int callCounter;
    private static int callParity;
    private static long stringKey;
    final RoomDatabase __db;
    final EntityInsertionAdapter<AnalyticsEvent2> __insertionAdapterOfAnalyticsEvent2;
    final SharedSQLiteStatement __preparedStmtOfClear;

    @Override
    public Object insertAll(final AnalyticsEvent2[] events,
            final Continuation<? super List<Long>> $completion) {
        int i1 = 2 % 2;
        EventDaoImpl dao = this;
        Object o = CoroutinesRoom.execute(this.__db, true, new Callable() {
            private static byte[] lookupBytes = null;
            private static int lookupSeed;
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int cipherInt;
            private static long cipherLong;
            private static char cipherChar;
            private static int decodeCounter;
            private static int decodeParity;
            private static int initCounter;
            private static int initParity;
            private static int flowCounter;
            private static int flowParity;
            private static long charDecodeKey;

            static {
                nameSeed = 0;
                initNameBytes();
                decodeCounter = 0;
                decodeParity = 1;
                initLookupBytes();
                initCounter = 0;
                initParity = 1;
                flowCounter = 0;
                flowParity = 1;
                initCipherKeys();
                charDecodeKey = 2061443326317722651L;
                int i1 = initParity + 61;
                initCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string through reflectively resolved helpers.
            private static void decodeChars(String s, int b1, Object[] os) throws Throwable {
                int i1 = 2 % 2;
                Object o;
                if (s != null) {
                    int i2 = decodeParity + 57;
                    decodeCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        o = s.toCharArray();
                        int i3 = 69 / 0;
                    } else {
                        o = s.toCharArray();
                    }
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                DecodeState state = new DecodeState();
                state.seed = b1;
                int length = cs.length;
                long[] ls = new long[length];
                state.index = 0;
                int i2 = decodeParity + 77;
                decodeCounter = i2 % 128;
                int i3 = i2 % 2;
                Throwable e1;
                while (true) {
                    if (state.index >= cs.length) {
                        char[] cs1 = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= cs.length) {
                                os[0] = new String(cs1);
                                return;
                            }
                            int i4 = decodeParity + 109;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            cs1[state.index] = (char) (int) ls[state.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Object o1 = ReflectionRegistry.ReflectionCache.lookup(-876015714);
                                if (o1 == null) {
                                    int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                                    char c1 = (char) TextUtils.indexOf("", "", 0, 0);
                                    int i7 = 611 - View.getDefaultSize(0, 0);
                                    byte b2 = (byte) 0;
                                    o1 = ReflectionRegistry.ReflectionCache.resolve(i6, c1, i7, 1869491249, false,
                                            buildName((byte) 11, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break;
                            }
                        }
                        break;
                    }
                    int c1 = state.index;
                    char c2 = cs[state.index];
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        os1[0] = (int) c2;
                        Object o1 = ReflectionRegistry.ReflectionCache.lookup(-1760366744);
                        if (o1 == null) {
                            int i4 = View.getDefaultSize(0, 0) + 20;
                            char c3 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53487);
                            int i5 = 1034 - TextUtils.indexOf("", "", 0, 0);
                            byte b2 = (byte) (nameSeed >>> 2);
                            byte b3 = (byte) 0;
                            o1 = ReflectionRegistry.ReflectionCache.resolve(i4, c3, i5, 867552455, false,
                                    buildName(b2, b3, (byte) b3),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e2) {
                        e1 = e2;
                        break;
                    }
                    ls[c1] = longValue ^ (charDecodeKey ^ 0x1a82dbfd8646ce73L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = ReflectionRegistry.ReflectionCache.lookup(-876015714);
                        if (o1 == null) {
                            int i4 = View.MeasureSpec.getSize(0) + 18;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c3 = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                            int i5 = 611 - KeyEvent.getDeadChar(0, 0);
                            byte b2 = (byte) 0;
                            o1 = ReflectionRegistry.ReflectionCache.resolve(i4, c3, i5, 1869491249, false,
                                    buildName((byte) 11, b2, (byte) b2),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e2) {
                        e1 = e2;
                    }
                    break;
                }
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }

            @Override
            public Object call() throws Exception {
                int i1 = 2 % 2;
                int i2 = flowCounter + 115;
                flowParity = i2 % 128;
                if (i2 % 2 == 0) {
                    runInsert();
                    throw null;
                }
                List<Long> list = runInsert();
                int i3 = flowParity + 31;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                return list;
            }

            public List<Long> runInsert() throws Exception {
                try {
                    int i4 = 2 % 2;
                    int i5 = flowCounter + 31;
                    flowParity = i5 % 128;
                    Throwable e1;
                    if (i5 % 2 != 0) {
                        dao.__db.beginTransaction();
                        List<Long> list;
                        try {
                            list = dao.__insertionAdapterOfAnalyticsEvent2.insertAndReturnIdsList(events);
                            dao.__db.setTransactionSuccessful();
                        } catch (Throwable e2) {
                            e1 = e2;
                            dao.__db.endTransaction();
                            throw e1;
                        }
                        dao.__db.endTransaction();
                        int i6 = flowCounter + 15;
                        flowParity = i6 % 128;
                        int i7 = i6 % 2;
                        return list;
                    }
                    dao.__db.beginTransaction();
                    try {
                        dao.__insertionAdapterOfAnalyticsEvent2.insertAndReturnIdsList(events);
                        dao.__db.setTransactionSuccessful();
                    } catch (Throwable e2) {
                        e1 = e2;
                        dao.__db.endTransaction();
                        throw e1;
                    }
                    dao.__db.endTransaction();
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable undeclared$) {
                    throw sneakyThrow(undeclared$);
                }
            }

            // Decodes an obfuscated string with a key-scheduled character cipher.
            private static void decodeCipher(int i1, char c1, String s, String s1, String s2, Object[] os)
                    throws Throwable {
                int i2 = 2 % 2;
                Object o;
                if (s2 != null) {
                    o = s2.toCharArray();
                    int i3 = decodeParity + 125;
                    decodeCounter = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    o = s2;
                }
                char[] cs = (char[]) o;
                Object o1;
                if (s1 != null) {
                    int i3 = decodeParity + 65;
                    decodeCounter = i3 % 128;
                    int i4 = i3 % 2;
                    o1 = s1.toCharArray();
                    int i5 = decodeCounter + 7;
                    decodeParity = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    o1 = s1;
                }
                char[] cs1 = (char[]) o1;
                char[] cs2 = (char[]) (s != null ? s.toCharArray() : s);
                CharCipherState cipherState = new CharCipherState();
                int length = cs1.length;
                char[] cs3 = new char[length];
                int length1 = cs2.length;
                char[] cs4 = new char[length1];
                System.arraycopy(cs1, 0, cs3, 0, length);
                System.arraycopy(cs2, 0, cs4, 0, length1);
                cs3[0] ^= c1;
                cs4[2] += (char) i1;
                int length2 = cs.length;
                char[] cs5 = new char[length2];
                cipherState.index = 0;
                while (cipherState.index < length2) {
                    Throwable e1;
                    l2: {
                        int intValue;
                        int intValue1;
                        try {
                            Object[] os1 = {cipherState};
                            Object o2 = ReflectionRegistry.ReflectionCache.lookup(909885260);
                            if (o2 == null) {
                                int i3 = KeyEvent.getDeadChar(0, 0) + 20;
                                char c2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int i4 = 1395 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                o2 = ReflectionRegistry.ReflectionCache.resolve(i3, c2, i4, -1835229981, false,
                                        buildName(b1, b2, (byte) b2),
                                        new Class[]{Object.class});
                            }
                            intValue = (Integer) ((Method) o2).invoke(null, os1);
                            Object[] os2 = {cipherState};
                            Object o3 = ReflectionRegistry.ReflectionCache.lookup(-1504960606);
                            if (o3 == null) {
                                int i3 = 26 - TextUtils.getCapsMode("", 0, 0);
                                char c2 = (char) (61254 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                int i4 = 654 - TextUtils.lastIndexOf("", '0', 0);
                                byte b1 = (byte) (nameSeed & 7);
                                byte b2 = (byte) (b1 - 1);
                                o3 = ReflectionRegistry.ReflectionCache.resolve(i3, c2, i4, 48970765, false,
                                        buildName(b1, b2, (byte) b2),
                                        new Class[]{Object.class});
                            }
                            intValue1 = (Integer) ((Method) o3).invoke(null, os2);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        int i3 = cs3[cipherState.index % 4] * 32718;
                        char c2 = cs4[intValue];
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = (int) c2;
                            os1[1] = i3;
                            os1[0] = cipherState;
                            Object o2 = ReflectionRegistry.ReflectionCache.lookup(1161058117);
                            if (o2 == null) {
                                int i4 = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float maxVolume = AudioTrack.getMaxVolume();
                                o2 = ReflectionRegistry.ReflectionCache.resolve(i4,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26077),
                                        50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), -510429974, false,
                                        "", new Class[]{Object.class, int.class, int.class});
                            }
                            ((Method) o2).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        int i4 = cs3[intValue1] * 32718;
                        char c3 = cs4[intValue];
                        char charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = (int) c3;
                            os1[0] = i4;
                            Object o2 = ReflectionRegistry.ReflectionCache.lookup(1459292988);
                            if (o2 == null) {
                                int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                                char c4 = (char) View.MeasureSpec.getSize(0);
                                int i6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1074;
                                byte b1 = (byte) 5;
                                byte b2 = (byte) (b1 - 5);
                                o2 = ReflectionRegistry.ReflectionCache.resolve(i5, c4, i6, -228841325, false,
                                        buildName(b1, b2, (byte) b2),
                                        new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) o2).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        cs4[intValue1] = charValue;
                        cs3[intValue1] = cipherState.value;
                        int b1 = cipherState.index;
                        char c4 = cs[cipherState.index];
                        cs5[b1] = (char) (int) (cs3[intValue1] ^ c4 ^ (cipherLong ^ 0x7145f96e75cbe542L)
                                ^ (int) (cipherInt ^ 0x7145f96e75cbe542L)
                                ^ (char) (int) (cipherChar ^ 0x7145f96e75cbe542L));
                        cipherState.index++;
                        int i5 = decodeParity + 79;
                        decodeCounter = i5 % 128;
                        int i6 = i5 % 2;
                        continue;
                    }
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                os[0] = new String(cs5);
            }

            static void initCipherKeys() {
                cipherLong = 8162204152496907586L;
                cipherInt = 1976296770;
                cipherChar = '\u64f5';
            }

            // Probes the runtime environment and returns a state array whose second slot tells the result.
            public static Object[] probeEnvironment(int i1, int i2) throws Throwable {
                int i3 = 2 % 2;
                Object[] os;
                l1: {
                    l2: {
                        Exception e1;
                        try {
                            int i4 = -844236541 - Color.alpha(0);
                            char c1 = (char) (Color.rgb(0, 0, 0) + 16836410);
                            String[] ss = new String[2];
                            Object[] os1 = new Object[1];
                            decodeCipher(i4, c1, "", "",
                                    "",
                                    os1);
                            ss[0] = (String) os1[0];
                            int i5 = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char c2 = (char) (6858 - Color.argb(0, 0, 0, 0));
                            Object[] os2 = new Object[1];
                            decodeCipher(i5, c2, "", "",
                                    "",
                                    os2);
                            ss[1] = (String) os2[0];
                            int i6 = 0;
                            while (true) {
                                if (i6 >= 2) {
                                    os = new Object[4];
                                    int[] is = (int[]) (os[1] = new int[1]);
                                    os[2] = new int[1];
                                    ((int[]) (os[3] = new int[1]))[0] = i1;
                                    ((int[]) is)[0] = i1;
                                    os[0] = null;
                                    int myUid = android.os.Process.myUid();
                                    int i7 = i2 + (-858374174 + (~(0xf5bd6dff | myUid) | ~(0x1fdf9f6f | myUid)) * 69
                                            + (~(myUid | 0xe52930c) | (~(0xe430619c | myUid) | 0x118d0c63)) * -69
                                            + 407914556);
                                    int i8 = i7 << 13 ^ i7;
                                    int i9 = i8 ^ i8 >>> 17;
                                    ((int[]) os[2])[0] = i9 ^ i9 << 5;
                                    break l1;
                                }
                                String s = ss[i6];
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                char c3 = (char) (View.getDefaultSize(0, 0) + 58227);
                                Object[] os3 = new Object[1];
                                decodeCipher(normalizeMetaState, c3, "", "",
                                        "",
                                        os3);
                                Class c4 = Class.forName((String) os3[0]);
                                if ((Boolean) c4.getMethod(s).invoke(c4, null)) {
                                    break;
                                }
                                i6++;
                            }
                        } catch (Exception e2) {
                            e1 = e2;
                            break l2;
                        }
                        int i4 = flowCounter + 55;
                        flowParity = i4 % 128;
                        int i5 = i4 % 2;
                        int i6 = i1 ^ 1;
                        try {
                            os = new Object[4];
                            int[] is = (int[]) (os[1] = new int[1]);
                            int[] is1 = (int[]) (os[2] = new int[1]);
                            ((int[]) (os[3] = new int[1]))[0] = i1;
                            ((int[]) is)[0] = i6;
                            os[0] = null;
                            int i7 = i2 + (666030049 + (~(~i1 | 0xfaeafef0) | ~(0xffdfed6f | i1)) * -302
                                    + ~(0xfaeafef0 | i1) * -604 + (~(0xfacaec60 | i1) | 0xd088a860) * 302 + 16);
                            int i8 = i7 << 13 ^ i7;
                            int i9 = i8 ^ i8 >>> 17;
                            ((int[]) is1)[0] = i9 ^ i9 << 5;
                            break l1;
                        } catch (Exception e2) {
                            e1 = e2;
                        }
                    }
                    int i4 = i1 ^ 2;
                    os = new Object[4];
                    int[] is = (int[]) (os[1] = new int[1]);
                    int[] is1 = (int[]) (os[2] = new int[1]);
                    ((int[]) (os[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i4;
                    os[0] = null;
                    int i5 = i2 + (1541489740 + (0xfa7f4ef8 | i1) * -627 + (~(0xed82bf97 | i1) | 0x17a4f107) * -627
                            + (~(~i1 | 0x127d4068) | ~(0x17a4f107 | i1)) * 627 + 16);
                    int i6 = i5 << 13 ^ i5;
                    int i7 = i6 ^ i6 >>> 17;
                    ((int[]) is1)[0] = i7 ^ i7 << 5;
                }
                if (i1 != ((int[]) os[1])[0]) {
                    return os;
                }
                long longValue;
                try {
                    Object o = ReflectionRegistry.ReflectionCache.lookup(2067854691);
                    if (o == null) {
                        int i4 = 19 - Color.alpha(0);
                        char c1 = (char) TextUtils.getCapsMode("", 0, 0);
                        int i5 = ImageFormat.getBitsPerPixel(0) + 1134;
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] os1 = new Object[1];
                        buildLookupName(b1, b2, (byte) b2, os1);
                        o = ReflectionRegistry.ReflectionCache.resolve(i4, c1, i5, -538454324, false,
                                (String) os1[0], new Class[0]);
                    }
                    longValue = (Long) ((Method) o).invoke(null, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                long l1 = 493829075;
                int i4 = (int) android.os.Process.getStartUptimeMillis();
                long l2 = -949;
                long l3 = -1;
                long l4 = i4;
                long l5 = l4 ^ l3;
                long l6 = 1162038546 + (l2 * l1 + l2 * longValue
                        + 1900 * ((longValue ^ l3 | l5) ^ l3 | (l1 ^ l3 | l4) ^ l3)
                        + -950 * ((l5 | l1) ^ l3 | (longValue | l4) ^ l3)
                        + 950 * ((l5 | longValue) ^ l3 | (l4 | l1) ^ l3));
                int i5 = (int) Runtime.getRuntime().maxMemory();
                int i6 = ~(0xcc08b431 | i1);
                Object[] os1;
                if (((int) (l6 >> 32)
                        & (~(0xeedfdfbf | i5) | 0x18410) * 449 + 1191216458 + (~(~i5 | 0xeedfdfbf) | 0x18410) * 449
                        | (int) l6 & -788442133 + (0x21b309db | i6) * -220 + (i6 | 0x21b309ca) * 220 - 648780538) == 1) {
                    int i7 = flowParity + 103;
                    flowCounter = i7 % 128;
                    int i8 = i7 % 2;
                    os1 = new Object[4];
                    int[] is = (int[]) (os1[1] = new int[1]);
                    os1[2] = new int[1];
                    ((int[]) (os1[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i1 ^ 0xa;
                    os1[0] = null;
                    int myPid = android.os.Process.myPid();
                    int i9 = i2 + (-1108206369 + (~(0xf5dbbe6f | ~myPid) | ~(0x1ffdefdf | myPid)) * -272
                            + (~(0xf48b3a24 | myPid) | 0x150844b) * -272 + (~(myPid | 0xb74c5db) | 0x1ead6b94) * 272
                            + 16);
                    int i10 = i9 << 13 ^ i9;
                    int i11 = i10 ^ i10 >>> 17;
                    ((int[]) os1[2])[0] = i11 ^ i11 << 5;
                } else {
                    os1 = new Object[4];
                    int[] is = (int[]) (os1[1] = new int[1]);
                    os1[2] = new int[1];
                    ((int[]) (os1[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i1;
                    os1[0] = null;
                    int priority = Thread.currentThread().getPriority();
                    int i7 = i2 + ((~(0xf8c9bc35 | priority) | 0x25ddae6f) * 262 + 2035424571
                            + (~(~priority | 0xf8c9bc35) | 0x25ddae6f) * 262);
                    int i8 = i7 << 13 ^ i7;
                    int i9 = i8 ^ i8 >>> 17;
                    ((int[]) os1[2])[0] = i9 ^ i9 << 5;
                }
                if (i1 != ((int[]) os1[1])[0]) {
                    return os1;
                }
                String s;
                l4: {
                    l5: {
                        l6: {
                            Exception e1;
                            try {
                                int i7 = android.os.Process.myPid() >> 22;
                                char c1 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 37981);
                                Object[] os2 = new Object[1];
                                decodeCipher(i7, c1, "", "",
                                        "",
                                        os2);
                                String s1 = (String) os2[0];
                                File file = new File(s1);
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader reader1 = new BufferedReader(reader);
                                    boolean equals;
                                    try {
                                        s = reader1.readLine();
                                        int i8 = (ViewConfiguration.getScrollBarSize() >> 8) - 20017664;
                                        char c2 = (char) (11730 - TextUtils.lastIndexOf("", '0'));
                                        Object[] os3 = new Object[1];
                                        decodeCipher(i8, c2, "", "", "", os3);
                                        equals = s.equals((String) os3[0]);
                                    } catch (Throwable e2) {
                                        reader.close();
                                        reader1.close();
                                        throw e2;
                                    }
                                    if (!equals) {
                                        reader.close();
                                        reader1.close();
                                        break l4;
                                    }
                                    reader.close();
                                    reader1.close();
                                    break l5;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break l6;
                            }
                            int i7 = flowCounter + 57;
                            flowParity = i7 % 128;
                            if (i7 % 2 == 0) {
                                try {
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Exception e2) {
                                        e1 = e2;
                                    }
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        }
                    }
                    s = null;
                }
                boolean equals;
                l7: {
                    l8: {
                        try {
                            int i7 = -952757114 - Color.alpha(0);
                            char c1 = (char) (14876 - TextUtils.indexOf("", '0', 0, 0));
                            Object[] os2 = new Object[1];
                            decodeCipher(i7, c1, "", "",
                                    "",
                                    os2);
                            String s1 = (String) os2[0];
                            File file = new File(s1);
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader reader1 = new BufferedReader(reader);
                                try {
                                    String s2 = reader1.readLine();
                                    int i8 = MotionEvent.axisFromString("") + 1032;
                                    Object[] os3 = new Object[1];
                                    decodeChars("", i8, os3);
                                    equals = s2.equals(((String) os3[0]).intern());
                                } finally {
                                    reader.close();
                                    reader1.close();
                                }
                                break l7;
                            }
                        } catch (Exception e1) {
                            break l8;
                        }
                        int i7 = flowCounter + 1;
                        flowParity = i7 % 128;
                        int i8 = i7 % 2;
                    }
                    equals = false;
                }
                if (equals) {
                    boolean equals1;
                    try {
                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                        char c1 = (char) Color.green(0);
                        Object[] os2 = new Object[1];
                        decodeCipher(combineMeasuredStates, c1, "", "",
                                "",
                                os2);
                        String s1 = (String) os2[0];
                        File file = new File(s1);
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader reader1 = new BufferedReader(reader);
                            try {
                                String s2 = reader1.readLine();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i7 = 1032 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                Object[] os3 = new Object[1];
                                decodeChars("", i7, os3);
                                equals1 = s2.equals(((String) os3[0]).intern());
                            } finally {
                                reader.close();
                                reader1.close();
                            }
                        } else {
                            equals1 = false;
                        }
                    } catch (Exception e1) {
                        equals1 = false;
                    }
                    if (equals1 && s != null) {
                        Object[] os2 = new Object[4];
                        int[] is = (int[]) (os2[1] = new int[1]);
                        int[] is1 = (int[]) (os2[2] = new int[1]);
                        ((int[]) (os2[3] = new int[1]))[0] = i1;
                        ((int[]) is)[0] = i1 ^ 0x14;
                        os2[0] = s;
                        int i7 = ~i1;
                        int i8 = ~(i7 | 0xef6b1e8c);
                        int i9 = i2 + (-44406309
                                + (~(0xc548ed1c | i7) | 0x2a231280 | ~(0x1094e173 | i7) | ~(0xffff1eef | i1)) * -84
                                + (~(i1 | 0x1094e173) | 0x3ab712e3 | i8) * -84 + (i8 | 0xe110) * 84 + 16);
                        int i10 = i9 ^ i9 << 13;
                        int i11 = i10 ^ i10 >>> 17;
                        ((int[]) is1)[0] = i11 ^ i11 << 5;
                        return os2;
                    }
                }
                Object[] os2 = new Object[4];
                int[] is = (int[]) (os2[1] = new int[1]);
                int[] is1 = (int[]) (os2[2] = new int[1]);
                ((int[]) (os2[3] = new int[1]))[0] = i1;
                ((int[]) is)[0] = i1;
                os2[0] = null;
                int i7 = ~i1;
                int i8 = i2 + (-1498232425 + ~(i1 | 0x18516e67) * 216 + (0xfe7f7ef7 | i7) * -216
                        + (~(i7 | 0x18516e67) | 0x11d0c308) * 216);
                int i9 = i8 ^ i8 << 13;
                int i10 = i9 ^ i9 >>> 17;
                ((int[]) is1)[0] = i10 ^ i10 << 5;
                return os2;
            }

            private static String buildName(short s, int i1, byte b1) {
                int i2 = s + 99;
                int i3 = i1 * 4 + 4;
                byte[] bs = nameBytes;
                int i4 = b1 * 2;
                byte[] bs1 = new byte[i4 + 1];
                int i5;
                if (bs == null) {
                    i5 = 0;
                    i2 = i4 + i2;
                    i3++;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i2;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i3];
                    i5++;
                    i2 += b2;
                    i3++;
                }
            }

            static void initLookupBytes() {
                lookupBytes = new byte[]{};
                lookupSeed = 240;
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 41;
            }

            private static void buildLookupName(short s, short s1, byte b1, Object[] os) {
                int i1 = b1 * 4 + 99;
                byte[] bs = lookupBytes;
                int i2 = s * 3 + 4;
                int i3 = s1 * 4;
                byte[] bs1 = new byte[i3 + 1];
                l1: {
                    int i4;
                    int i5;
                    int i6;
                    if (bs == null) {
                        i4 = i2;
                        i5 = i3;
                        i6 = 0;
                    } else {
                        int i7 = 0;
                        bs1[i7] = (byte) i1;
                        i6 = i7 + 1;
                        if (i7 == i3) {
                            break l1;
                        }
                        i5 = bs[i2];
                        i4 = i2;
                        i2 = i1;
                    }
                    while (true) {
                        i4++;
                        i2 += -i5;
                        int i7 = i6;
                        bs1[i7] = (byte) i2;
                        i6 = i7 + 1;
                        if (i7 == i3) {
                            break;
                        }
                        i5 = bs[i4];
                    }
                }
                os[0] = new String(bs1, 0);
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, $completion);
        int i2 = callCounter + 79;
        callParity = i2 % 128;
        int i3 = i2 % 2;
        return o;
    }

    @Override
    public Object clear(final long id, final Continuation<? super Unit> $completion) {
        int i1 = 2 % 2;
        EventDaoImpl dao = this;
        Object o = CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                return runClear();
            }

            public Unit runClear() throws Exception {
                SupportSQLiteStatement statement = dao.__preparedStmtOfClear.acquire();
                statement.bindLong(1, id);
                Unit unit;
                try {
                    dao.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        dao.__db.endTransaction();
                    }
                } finally {
                    dao.__preparedStmtOfClear.release(statement);
                }
                return unit;
            }
        }, $completion);
        int i2 = callCounter + 89;
        callParity = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return o;
    }
}
