package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.guard.codec.BlockCipher;
import com.guard.codec.CharShuffler;
import com.guard.codec.DecodeState;
import com.guard.codec.IndexCursor;
import com.guard.codec.IndexHolder;
import com.guard.codec.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public final class AnalyticsDaoImpl implements AnalyticsDao {
    private static byte[] decodeBytes = null;
    private static int decodeSeed = 0;
    private static char[] charTable;
    private static char charMask;
    private static char[] secondaryCharTable;
    private static int decodeCounter;
    private static int decodeStep;
    private static int initCounter;
    private static int initStep;
    private static int callCounter;
    private static int callStep;
    private static long longKey;
    private static long longMask;
    private static int intKey;
    private static char charSeed;
    final RoomDatabase database;
    final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deleteAdapter;
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionOrUpdateAdapter;
    final SharedSQLiteStatement updateStatement;
    final SharedSQLiteStatement clearStatement;
    final SharedSQLiteStatement countStatement;

    static {
        initDecodeBytes();
        decodeCounter = 0;
        decodeStep = 1;
        initCounter = 0;
        initStep = 1;
        callCounter = 0;
        callStep = 1;
        initCharTables();
        longKey = 6128486797590801027L;
        longMask = -2769821193345361860L;
        intKey = 1976296770;
        charSeed = '\ue542';
        int step = initStep + 41;
        initCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public AnalyticsDaoImpl(final RoomDatabase __db) {
        database = __db;
        insertionAdapter = new EntityInsertionAdapter(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            private static char secondMask;
            private static char secondKey;
            private static char firstMask;
            private static char firstKey;

            static {
                initDecodeBytes();
                decodeCounter = 0;
                decodeStep = 1;
                callCounter = 0;
                callStep = 1;
                secondMask = '\uda85';
                secondKey = '\u216b';
                firstMask = '\u82e9';
                firstKey = '\u91da';
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                int zero = 2 % 2;
                int step = callStep + 3;
                callCounter = step % 128;
                int parity = step % 2;
                bindEntity(statement, (AnalyticsEvent3) entity);
                if (parity != 0) {
                    int fault = 46 / 0;
                }
            }

            @Override
            protected String createQuery() {
                int zero = 2 % 2;
                int step = callStep + 59;
                callCounter = step % 128;
                Object decoded;
                if (step % 2 != 0) {
                    int length = (android.os.Process.getThreadPriority(0) >> 62 >>> 9) + 20097;
                    Object[] result = new Object[1];
                    decode("", length, result);
                    decoded = result[0];
                } else {
                    int length = 152 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] result = new Object[1];
                    decode("", length, result);
                    decoded = result[0];
                }
                String query = ((String) decoded).intern();
                int nextStep = callCounter + 41;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return query;
            }

            protected void bindEntity(final SupportSQLiteStatement statement, final AnalyticsEvent3 entity) {
                int zero = 2 % 2;
                int step = callStep + 119;
                callCounter = step % 128;
                int parity = step % 2;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getData());
                statement.bindLong(4, entity.getClientEntityId());
                statement.bindLong(5, entity.getUserPropertyId());
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getUpdatedAt());
                int nextStep = callStep + 39;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated query string pair by pair, 16 rounds each.
            private static void decode(String encoded, int length, Object[] result) {
                int zero = 2 % 2;
                int step = decodeCounter + 15;
                decodeStep = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                IndexCursor cursor = new IndexCursor();
                char[] output = new char[input.length];
                cursor.index = 0;
                char[] pair = new char[2];
                while (cursor.index < input.length) {
                    pair[0] = input[cursor.index];
                    pair[1] = input[cursor.index + 1];
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        attempt: {
                            if (round < 16) {
                                char high = pair[1];
                                char low = pair[0];
                                int mixed = low + sum ^ (low << 4) + (char) (int) (firstMask ^ 0xd2db73f3849bc63L);
                                int shifted = low >>> 5;
                                char key = firstKey;
                                char charValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) key;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) high;
                                    Object method = ReflectionRegistry.find(1038177734);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int nameLength = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 21;
                                        char nameKey = (char) (Color.green(0) + 42372);
                                        int nameOffset = View.MeasureSpec.getMode(0) + 1152;
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -1723435415, false,
                                                decodeName(first, second, (byte) (second - 1)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break attempt;
                                }
                                pair[1] = charValue;
                                char current = pair[0];
                                int nextMixed = charValue + sum ^ (charValue << 4) + (char) (int) (secondMask ^ 0xd2db73f3849bc63L);
                                int nextShifted = charValue >>> 5;
                                char nextKey = secondKey;
                                char nextValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) nextKey;
                                    args[2] = nextShifted;
                                    args[1] = nextMixed;
                                    args[0] = (int) current;
                                    Object method = ReflectionRegistry.find(1038177734);
                                    if (method == null) {
                                        int nameLength = 20 - TextUtils.getOffsetAfter("", 0);
                                        char nameKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42372);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int nameOffset = 1153 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -1723435415, false,
                                                decodeName(first, second, (byte) (second - 1)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    nextValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break attempt;
                                }
                                pair[0] = nextValue;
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
                                Object method = ReflectionRegistry.find(-771587669);
                                if (method == null) {
                                    int nameLength = 27 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    char nameKey = (char) (40014 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    int nameOffset = MotionEvent.axisFromString("") + 1173;
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1990566404, false,
                                            decodeName(first, second, (byte) -second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                break;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(failure);
                    }
                }
                String decodedText = new String(output, 0, length);
                int nextStep = decodeCounter + 123;
                decodeStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                result[0] = decodedText;
            }

            private static String decodeName(byte count, short base, byte start) {
                int last = count * 4;
                int position = start + 4;
                int value = base * 5 + 102;
                byte[] source = decodeBytes;
                byte[] bytes = new byte[last + 1];
                int index = -1;
                if (source == null) {
                    value = last + -position;
                    index = -1;
                }
                while (true) {
                    position++;
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    value += -source[position];
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 67;
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            private static char[] charTable;

            static {
                initDecodeBytes();
                decodeCounter = 0;
                decodeStep = 1;
                callCounter = 0;
                callStep = 1;
                charTable = new char[]{};
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                int zero = 2 % 2;
                int step = callStep + 95;
                callCounter = step % 128;
                int parity = step % 2;
                bindKey(statement, (AnalyticsEvent3) entity);
                int nextStep = callStep + 113;
                callCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            protected String createQuery() {
                int zero = 2 % 2;
                int step = callCounter + 59;
                callStep = step % 128;
                int parity = step % 2;
                int[] layout = {};
                Object decoded;
                if (parity == 0) {
                    Object[] result = new Object[1];
                    decode(false, "", layout, result);
                    decoded = result[0];
                } else {
                    Object[] result = new Object[1];
                    decode(true, "", layout, result);
                    decoded = result[0];
                }
                return ((String) decoded).intern();
            }

            protected void bindKey(final SupportSQLiteStatement statement, final AnalyticsEvent3 entity) {
                int zero = 2 % 2;
                int step = callStep + 93;
                callCounter = step % 128;
                int parity = step % 2;
                statement.bindLong(1, entity.getId());
                int nextStep = callCounter + 7;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int fault = 2 / 0;
                }
            }

            // Decodes an obfuscated query string from the char table; layout holds offset, length, shift and rotation.
            private static void decode(boolean reverse, String encoded, int[] layout, Object[] result) {
                int zero = 2 % 2;
                byte[] flags;
                try {
                    flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
                } catch (UnsupportedEncodingException ex) {
                    throw rethrow(ex);
                }
                IndexHolder holder = new IndexHolder();
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = charTable;
                Throwable failure;
                attempt: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char raw = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionRegistry.find(-1381260461);
                                if (method == null) {
                                    method = ReflectionRegistry.load(Color.rgb(0, 0, 0) + 16777232,
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            66 - View.MeasureSpec.getSize(0), 151814396, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            decodedTable[index] = charValue;
                        }
                        table = decodedTable;
                    }
                    char[] chars = new char[length];
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flags != null) {
                        char[] mapped = new char[length];
                        holder.index = 0;
                        char previous = '\0';
                        while (holder.index < length) {
                            int step = decodeStep + 93;
                            decodeCounter = step % 128;
                            if (step % 2 != 0 ? flags[holder.index] == 1 : flags[holder.index] == 1) {
                                int position = holder.index;
                                char current = chars[holder.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionRegistry.find(282845981);
                                    if (method == null) {
                                        int nameLength = Color.argb(0, 0, 0, 0) + 19;
                                        char nameKey = (char) (55770 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        int nameOffset = 574 - View.MeasureSpec.getSize(0);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -1266892622, false,
                                                decodeName(first, second, (byte) (second & 0x13)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break attempt;
                                }
                                mapped[position] = charValue;
                            } else {
                                int position = holder.index;
                                char current = chars[holder.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionRegistry.find(108247683);
                                    if (method == null) {
                                        int nameLength = 25 - View.MeasureSpec.getMode(0);
                                        char nameKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int nameOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 731;
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -1563125460, false,
                                                decodeName(first, second, (byte) (second + 1)),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break attempt;
                                }
                                mapped[position] = charValue;
                            }
                            previous = mapped[holder.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionRegistry.find(-1013505346);
                                if (method == null) {
                                    int nameLength = Color.rgb(0, 0, 0) + 16777235;
                                    char nameKey = (char) Color.argb(0, 0, 0, 0);
                                    int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1298;
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1731199249, false,
                                            decodeName(first, second, (byte) -second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            int nextStep = decodeCounter + 35;
                            decodeStep = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        chars = mapped;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        holder.index = 0;
                        while (holder.index < length) {
                            reversed[holder.index] = chars[length - holder.index - 1];
                            holder.index++;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        int step = decodeStep + 23;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        holder.index = 0;
                        while (holder.index < length) {
                            chars[holder.index] = (char) (chars[holder.index] - layout[2]);
                            holder.index++;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            private static String decodeName(byte count, byte start, short base) {
                int position = start + 4;
                int value = base * 3 + 65;
                byte[] source = decodeBytes;
                int size = count * 2 + 1;
                byte[] bytes = new byte[size];
                int index;
                if (source == null) {
                    value = -position + value;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == size) {
                        return new String(bytes, 0);
                    }
                    position++;
                    value = -source[position] + value;
                    index = next;
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 91;
            }
        };
        deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            private static int[] keyTable;

            static {
                initDecodeBytes();
                decodeCounter = 0;
                decodeStep = 1;
                callCounter = 0;
                callStep = 1;
                keyTable = new int[]{};
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                int zero = 2 % 2;
                int step = callCounter + 33;
                callStep = step % 128;
                int parity = step % 2;
                bindAll(statement, (AnalyticsEvent3) entity);
                if (parity == 0) {
                    int fault = 17 / 0;
                }
            }

            @Override
            protected String createQuery() {
                int zero = 2 % 2;
                int step = callCounter + 61;
                callStep = step % 128;
                int parity = step % 2;
                int[] encoded = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = 159 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode(encoded, length, result);
                String query = ((String) result[0]).intern();
                int nextStep = callStep + 27;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int fault = 46 / 0;
                }
                return query;
            }

            protected void bindAll(final SupportSQLiteStatement statement, final AnalyticsEvent3 entity) {
                int zero = 2 % 2;
                int step = callCounter + 45;
                callStep = step % 128;
                int parity = step % 2;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getData());
                statement.bindLong(4, entity.getClientEntityId());
                statement.bindLong(5, entity.getUserPropertyId());
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getUpdatedAt());
                statement.bindLong(8, entity.getId());
                int nextStep = callCounter + 3;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated query string with a 16-round block cipher keyed by the key table.
            private static void decode(int[] encoded, int length, Object[] result) {
                int zero = 2 % 2;
                BlockCipher cipher = new BlockCipher();
                char[] block = new char[4];
                char[] output = new char[encoded.length * 2];
                int[] keys = keyTable;
                Throwable failure;
                attempt: {
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decodedKeys = new int[keyCount];
                        for (int index = 0; index < keyCount; index++) {
                            int raw = keys[index];
                            int intValue;
                            try {
                                Object[] args = {raw};
                                Object method = ReflectionRegistry.find(-1018990638);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char nameKey = (char) (15173
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    int nameOffset = 1278 - Color.argb(0, 0, 0, 0);
                                    byte first = (byte) 0;
                                    method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1743015037, false,
                                            decodeName((byte) 7, first, (byte) first),
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            decodedKeys[index] = intValue;
                        }
                        keys = decodedKeys;
                    }
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] source = keyTable;
                    if (source != null) {
                        int step = decodeStep + 13;
                        decodeCounter = step % 128;
                        int sourceLength;
                        int[] decodedSource;
                        int index;
                        if (step % 2 != 0) {
                            sourceLength = source.length;
                            decodedSource = new int[sourceLength];
                            index = 1;
                        } else {
                            sourceLength = source.length;
                            decodedSource = new int[sourceLength];
                            index = 0;
                        }
                        for (; index < sourceLength; index++) {
                            int innerStep = decodeStep + 109;
                            decodeCounter = innerStep % 128;
                            int innerParity = innerStep % 2;
                            int raw = source[index];
                            int intValue;
                            try {
                                Object[] args = {raw};
                                Object method = ReflectionRegistry.find(-1018990638);
                                if (method == null) {
                                    int nameLength = KeyEvent.keyCodeFromString("") + 20;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char nameKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15172);
                                    int nameOffset = 1278 - View.resolveSize(0, 0);
                                    byte first = (byte) 0;
                                    method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1743015037, false,
                                            decodeName((byte) 7, first, (byte) first),
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            decodedSource[index] = intValue;
                        }
                        source = decodedSource;
                    }
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    cipher.position = 0;
                    blocks: while (true) {
                        if (cipher.position < encoded.length) {
                            int step = decodeCounter + 35;
                            decodeStep = step % 128;
                            int parity = step % 2;
                            block[0] = (char) (encoded[cipher.position] >> 16);
                            block[1] = (char) encoded[cipher.position];
                            block[2] = (char) (encoded[cipher.position + 1] >> 16);
                            block[3] = (char) encoded[cipher.position + 1];
                            cipher.left = (block[0] << 16) + block[1];
                            cipher.right = (block[2] << 16) + block[3];
                            BlockCipher.reverseKeys(roundKeys);
                            int roundStep = decodeCounter + 67;
                            decodeStep = roundStep % 128;
                            int roundParity = roundStep % 2;
                            for (int round = 0; round < 16; round++) {
                                int innerStep = decodeStep + 109;
                                decodeCounter = innerStep % 128;
                                int innerParity = innerStep % 2;
                                cipher.left ^= roundKeys[round];
                                int mixed = BlockCipher.mix(cipher.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Object method = ReflectionRegistry.find(-1381944328);
                                    if (method == null) {
                                        int nameLength = TextUtils.lastIndexOf("", '0', 0) + 20;
                                        char nameKey = (char) (TextUtils.indexOf("", "", 0) + 14897);
                                        int nameOffset = Color.blue(0) + 1317;
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 151392343, false,
                                                decodeName(first, second, (byte) second),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                cipher.left = cipher.right;
                                cipher.right = intValue;
                            }
                            int swap = cipher.left;
                            cipher.left = cipher.right;
                            cipher.right = swap;
                            cipher.right ^= roundKeys[16];
                            cipher.left ^= roundKeys[17];
                            int left = cipher.left;
                            int right = cipher.right;
                            block[0] = (char) (cipher.left >>> 16);
                            block[1] = (char) cipher.left;
                            block[2] = (char) (cipher.right >>> 16);
                            block[3] = (char) cipher.right;
                            BlockCipher.reverseKeys(roundKeys);
                            output[cipher.position * 2] = block[0];
                            output[cipher.position * 2 + 1] = block[1];
                            output[cipher.position * 2 + 2] = block[2];
                            output[cipher.position * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Object method = ReflectionRegistry.find(1610004893);
                                if (method == null) {
                                    int nameLength = 18 - android.os.Process.getGidForName("");
                                    char nameKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64013);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1093;
                                    byte first = (byte) 3;
                                    byte second = (byte) (first - 3);
                                    method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -78538190, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        result[0] = new String(output, 0, length);
                        return;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            private static String decodeName(byte base, short start, int count) {
                int doubled = count * 2;
                byte[] source = decodeBytes;
                int position = 3 - start * 3;
                int value = 120 - base;
                byte[] bytes = new byte[1 - doubled];
                int end = 0 - doubled;
                int index;
                if (source == null) {
                    index = 0;
                    value = position + end;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    position++;
                    if (index == end) {
                        return new String(bytes, 0);
                    }
                    index++;
                    value += source[position];
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 88;
            }
        };
        updateStatement = new SharedSQLiteStatement(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            private static long longKey;

            static {
                initDecodeBytes();
                decodeCounter = 0;
                decodeStep = 1;
                callCounter = 0;
                callStep = 1;
                longKey = -8635503731480470376L;
            }

            // Decodes an obfuscated query string; the first four chars are the shuffle key.
            private static void decode(String encoded, int length, Object[] result) {
                int zero = 2 % 2;
                int step = decodeStep + 59;
                decodeCounter = step % 128;
                Object chars;
                if (step % 2 != 0) {
                    int fault = 69 / 0;
                    if (encoded == null) {
                        chars = encoded;
                    } else {
                        chars = encoded.toCharArray();
                    }
                } else if (encoded == null) {
                    chars = encoded;
                } else {
                    chars = encoded.toCharArray();
                }
                char[] input = (char[]) chars;
                CharShuffler shuffler = new CharShuffler();
                char[] output = CharShuffler.prepare(longKey ^ 0x32793fc4f1b20554L, input, length);
                shuffler.position = 4;
                int nextStep = decodeCounter + 17;
                decodeStep = nextStep % 128;
                int nextParity = nextStep % 2;
                while (shuffler.position < output.length) {
                    shuffler.offset = shuffler.position - 4;
                    int position = shuffler.position;
                    long mixed = output[shuffler.position] ^ output[shuffler.position % 4];
                    long offset = shuffler.offset;
                    long key = longKey;
                    Throwable failure;
                    attempt: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            Object method = ReflectionRegistry.find(958091084);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                                char nameKey = (char) (60169 - TextUtils.getOffsetAfter("", 0));
                                int nameOffset = 238 - Color.argb(0, 0, 0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -1648595741, false,
                                        decodeName(first, second, (byte) second),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        output[position] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shuffler;
                            args[0] = shuffler;
                            Object method = ReflectionRegistry.find(-1903242130);
                            if (method == null) {
                                int nameLength = 18 - TextUtils.indexOf("", '0', 0, 0);
                                char nameKey = (char) (64013 - (android.os.Process.myTid() >> 22));
                                int nameOffset = 1094 - Color.alpha(0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 707393473, false,
                                        decodeName(first, second, (byte) (second + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(failure);
                }
                result[0] = new String(output, 4, output.length - 4);
            }

            @Override
            public String createQuery() {
                int zero = 2 % 2;
                int step = callStep + 109;
                callCounter = step % 128;
                Object decoded;
                if (step % 2 != 0) {
                    ViewConfiguration.getZoomControlsTimeout();
                    float pointLength = PointF.length(0.0F, 1.0F);
                    int length = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                    Object[] result = new Object[1];
                    decode("", length, result);
                    decoded = result[0];
                } else {
                    ViewConfiguration.getZoomControlsTimeout();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int length = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                    Object[] result = new Object[1];
                    decode("", length, result);
                    decoded = result[0];
                }
                return ((String) decoded).intern();
            }

            private static String decodeName(int start, int count, short base) {
                byte[] source = decodeBytes;
                int value = 71 - base;
                int position = start * 4 + 4;
                int doubled = count * 2;
                byte[] bytes = new byte[1 - doubled];
                int end = 0 - doubled;
                int index;
                if (source == null) {
                    int next = position;
                    next++;
                    value = position + end;
                    position = next;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == end) {
                        return new String(bytes, 0);
                    }
                    index++;
                    byte current = source[position];
                    position++;
                    value = current + value;
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 97;
            }
        };
        clearStatement = new SharedSQLiteStatement(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            private static long longKey;

            static {
                initDecodeBytes();
                decodeCounter = 0;
                decodeStep = 1;
                callCounter = 0;
                callStep = 1;
                longKey = 1982295364822032112L;
            }

            // Decodes an obfuscated query string char by char from the given seed.
            private static void decode(String encoded, int seed, Object[] result) {
                int zero = 2 % 2;
                int base = decodeCounter;
                int step = base + 113;
                decodeStep = step % 128;
                int parity = step % 2;
                Object chars;
                if (encoded != null) {
                    base += 123;
                    decodeStep = base % 128;
                    if (base % 2 == 0) {
                        chars = encoded.toCharArray();
                        int fault = 8 / 0;
                    } else {
                        chars = encoded.toCharArray();
                    }
                } else {
                    chars = encoded;
                }
                char[] input = (char[]) chars;
                DecodeState state = new DecodeState();
                state.seed = seed;
                int length = input.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable failure;
                while (true) {
                    if (state.index >= input.length) {
                        char[] output = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= input.length) {
                                result[0] = new String(output);
                                return;
                            }
                            output[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionRegistry.find(-876015714);
                                if (method == null) {
                                    int nameLength = View.resolveSize(0, 0) + 18;
                                    char nameKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int nameOffset = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 610;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1869491249, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        break;
                    }
                    int loopStep = decodeCounter + 109;
                    decodeStep = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        int index = state.index;
                        char current = input[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            Object method = ReflectionRegistry.find(-1760366744);
                            if (method == null) {
                                int nameLength = 20 - KeyEvent.getDeadChar(0, 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char nameKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 53487);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1034;
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 867552455, false,
                                        decodeName(first, second, (byte) (second - 1)),
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        values[index] = longValue & (longKey & 0x1a82dbfd8646ce73L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionRegistry.find(-876015714);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17;
                                char nameKey = (char) KeyEvent.getDeadChar(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int nameOffset = 611 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1869491249, false,
                                        decodeName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    } else {
                        int index = state.index;
                        char current = input[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            Object method = ReflectionRegistry.find(-1760366744);
                            if (method == null) {
                                int nameLength = Drawable.resolveOpacity(0, 0) + 20;
                                char nameKey = (char) (53487 - (ViewConfiguration.getTouchSlop() >> 8));
                                int nameOffset = 1034 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 867552455, false,
                                        decodeName(first, second, (byte) (second - 1)),
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        values[index] = longValue ^ (longKey ^ 0x1a82dbfd8646ce73L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionRegistry.find(-876015714);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int nameLength = 19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char nameKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                long laterUptimeMillis = SystemClock.uptimeMillis();
                                int nameOffset = (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1) + 610;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 1869491249, false,
                                        decodeName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            @Override
            public String createQuery() {
                int zero = 2 % 2;
                int step = callStep + 3;
                callCounter = step % 128;
                int parity = step % 2;
                View.MeasureSpec.makeMeasureSpec(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int seed = 36384 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode("", seed, result);
                String query = ((String) result[0]).intern();
                int nextStep = callCounter + 3;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return query;
            }

            private static String decodeName(int start, short base, byte count) {
                int position = start * 3 + 4;
                byte[] source = decodeBytes;
                int value = 110 - base;
                int quadrupled = count * 4;
                byte[] bytes = new byte[1 - quadrupled];
                int end = 0 - quadrupled;
                int index;
                if (source == null) {
                    int previous = position;
                    index = 0;
                    position++;
                    value = end + previous;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == end) {
                        return new String(bytes, 0);
                    }
                    index++;
                    byte current = source[position];
                    position++;
                    value += current;
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 157;
            }
        };
        countStatement = new SharedSQLiteStatement(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            private static long longKey;

            static {
                initDecodeBytes();
                decodeCounter = 0;
                decodeStep = 1;
                callCounter = 0;
                callStep = 1;
                longKey = 5104339415422880939L;
            }

            // Decodes an obfuscated query string; the first four chars are the shuffle key.
            private static void decode(String encoded, int length, Object[] result) {
                int zero = 2 % 2;
                int base = decodeStep;
                int step = base + 61;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                Object chars;
                if (encoded != null) {
                    base += 83;
                    decodeCounter = base % 128;
                    if (base % 2 != 0) {
                        chars = encoded.toCharArray();
                        int fault = 96 / 0;
                    } else {
                        chars = encoded.toCharArray();
                    }
                } else {
                    chars = encoded;
                }
                char[] input = (char[]) chars;
                CharShuffler shuffler = new CharShuffler();
                char[] output = CharShuffler.prepare(longKey ^ 0x32793fc4f1b20554L, input, length);
                shuffler.position = 4;
                while (shuffler.position < output.length) {
                    shuffler.offset = shuffler.position - 4;
                    int position = shuffler.position;
                    long mixed = output[shuffler.position] ^ output[shuffler.position % 4];
                    long offset = shuffler.offset;
                    long key = longKey;
                    Throwable failure;
                    attempt: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            Object method = ReflectionRegistry.find(958091084);
                            if (method == null) {
                                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                                char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 60170);
                                int nameOffset = 237 - TextUtils.indexOf("", '0');
                                byte first = (byte) 1;
                                byte second = (byte) -first;
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, -1648595741, false,
                                        decodeName(first, second, (byte) (second + 1)),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        output[position] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shuffler;
                            args[0] = shuffler;
                            Object method = ReflectionRegistry.find(-1903242130);
                            if (method == null) {
                                int nameLength = 19 - Color.argb(0, 0, 0, 0);
                                char nameKey = (char) (64013 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                int nameOffset = 1094 - View.getDefaultSize(0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                method = ReflectionRegistry.load(nameLength, nameKey, nameOffset, 707393473, false,
                                        decodeName(first, second, (byte) (second + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        int innerStep = decodeCounter + 109;
                        decodeStep = innerStep % 128;
                        int innerParity = innerStep % 2;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(failure);
                }
                result[0] = new String(output, 4, output.length - 4);
            }

            @Override
            public String createQuery() {
                int zero = 2 % 2;
                int step = callStep + 121;
                callCounter = step % 128;
                int parity = step % 2;
                KeyEvent.getMaxKeyCode();
                int length = -(byte) KeyEvent.getModifierMetaStateMask();
                Object[] result = new Object[1];
                decode("", length, result);
                String query = ((String) result[0]).intern();
                int nextStep = callCounter + 23;
                callStep = nextStep % 128;
                int nextParity = nextStep % 2;
                return query;
            }

            private static String decodeName(int base, int start, int count) {
                int position = start + 4;
                byte[] source = decodeBytes;
                int value = base + 70;
                int tripled = count * 3;
                byte[] bytes = new byte[1 - tripled];
                int end = 0 - tripled;
                int index;
                if (source == null) {
                    index = 0;
                    value += end;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == end) {
                        return new String(bytes, 0);
                    }
                    index++;
                    position++;
                    value += source[position];
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 32;
            }
        };
    }

    /** Rethrows the given throwable unchanged, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
