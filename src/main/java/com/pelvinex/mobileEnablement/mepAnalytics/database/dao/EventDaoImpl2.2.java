package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.guard.runtime.BlockCipher;
import com.guard.runtime.ByteDecodeState;
import com.guard.runtime.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;
import java.lang.reflect.Method;

public final class EventDaoImpl2 implements EventDao {
    private static final byte[] keyBytes = null;
    private static final int keyOffset = 0;
    private static final byte[] nameBytes = null;
    private static long decodeSeed;
    private static int decodeCounter;
    private static int decodeMirror;
    private static int flowCounter;
    private static int flowMirror;
    private static int stateCounter;
    private static int stateMirror;
    private static int auxCounter;
    final RoomDatabase __db;
    final EntityInsertionAdapter<AnalyticsEvent2> __insertionAdapterOfAnalyticsEvent2;
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EventDaoImpl2(final RoomDatabase database) {
        __db = database;
        EventDaoImpl2 self = this;
        __insertionAdapterOfAnalyticsEvent2 = new EntityInsertionAdapter(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeMirror;
            private static int callCounter;
            private static int callMirror;
            private static char[] charTable;
            private static long cipherSeed;

            static {
                initDecodeTable();
                decodeCounter = 0;
                decodeMirror = 1;
                callCounter = 0;
                callMirror = 1;
                charTable = new char[]{};
                cipherSeed = -626459400449822284L;
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                int ignored = 2 % 2;
                int next = callCounter + 119;
                callMirror = next % 128;
                int parity = next % 2;
                bindValues(statement, (AnalyticsEvent2) entity);
                int after = callMirror + 123;
                callCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
            }

            @Override
            protected String createQuery() {
                int ignored = 2 % 2;
                int next = callCounter + 53;
                callMirror = next % 128;
                Object query;
                if (next % 2 == 0) {
                    int count = Gravity.getAbsoluteGravity(1, 1) * 28;
                    char shift = (char) TextUtils.getTrimmedLength("");
                    int left = ViewConfiguration.getMinimumFlingVelocity() - 84;
                    Object[] result = new Object[1];
                    decodeChunk(count, shift, left, result);
                    query = result[0];
                } else {
                    int count = Gravity.getAbsoluteGravity(0, 0) + 94;
                    char shift = (char) TextUtils.getTrimmedLength("");
                    int left = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    Object[] result = new Object[1];
                    decodeChunk(count, shift, left, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }

            protected void bindValues(final SupportSQLiteStatement statement, final AnalyticsEvent2 entity) {
                int ignored = 2 % 2;
                int next = callCounter + 117;
                callMirror = next % 128;
                int parity = next % 2;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getData());
                statement.bindLong(3, entity.getDataHashCode());
                statement.bindLong(4, entity.getTimestamp());
                int after = callMirror + 93;
                callCounter = after % 128;
                int afterParity = after % 2;
            }

            // Decodes count characters from charTable starting at left into labels[0].
            private static void decodeChunk(int count, char shift, int left, Object[] labels) {
                int ignored = 2 % 2;
                ByteDecodeState state = new ByteDecodeState();
                long[] decoded = new long[count];
                state.index = 0;
                int next = decodeMirror + 73;
                decodeCounter = next % 128;
                int parity = next % 2;
                Throwable failure;
                while (true) {
                    if (state.index >= count) {
                        char[] chars = new char[count];
                        state.index = 0;
                        while (true) {
                            if (state.index >= count) {
                                labels[0] = new String(chars);
                                return;
                            }
                            int step = decodeMirror + 61;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionRegistry.getCached(1267571216);
                                if (method == null) {
                                    int lengthArg = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                                    char charArg = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int offsetArg = 995
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, -282412609, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        break;
                    }
                    int step = decodeCounter + 29;
                    decodeMirror = step % 128;
                    if (step % 2 == 0) {
                        int index = state.index;
                        char source = charTable[left >> index];
                        Long charValue;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionRegistry.getCached(-762892927);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int lengthArg = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char charArg = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                int offsetArg = 163 - TextUtils.getTrimmedLength("");
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, 1981812270, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                        new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                            charValue.longValue();
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        long position = index;
                        long seed = cipherSeed;
                        long longValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) shift;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionRegistry.getCached(1047826020);
                            if (method == null) {
                                int lengthArg = 18 - TextUtils.indexOf("", '0', 0, 0);
                                char charArg = (char) TextUtils.getCapsMode("", 0, 0);
                                int offsetArg = KeyEvent.normalizeMetaState(0) + 1298;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, -1697403445, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        decoded[index] = longValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionRegistry.getCached(1267571216);
                            if (method == null) {
                                int lengthArg = Drawable.resolveOpacity(0, 0) + 19;
                                char charArg = (char) TextUtils.getCapsMode("", 0, 0);
                                int offsetArg = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 995;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, -282412609, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        int index = state.index;
                        char source = charTable[left + index];
                        Long charValue;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionRegistry.getCached(-762892927);
                            if (method == null) {
                                int lengthArg = View.combineMeasuredStates(0, 0) + 19;
                                char charArg = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offsetArg = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 162;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, 1981812270, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                        new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                            charValue.longValue();
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        long position = index;
                        long seed = cipherSeed;
                        long longValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) shift;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionRegistry.getCached(1047826020);
                            if (method == null) {
                                int lengthArg = View.MeasureSpec.getSize(0) + 19;
                                char charArg = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int offsetArg = ExpandableListView.getPackedPositionChild(0L) + 1299;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, -1697403445, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        decoded[index] = longValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionRegistry.getCached(1267571216);
                            if (method == null) {
                                int lengthArg = (android.os.Process.myPid() >> 22) + 19;
                                char charArg = (char) Color.argb(0, 0, 0, 0);
                                int offsetArg = View.MeasureSpec.getSize(0) + 995;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, -282412609, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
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

            private static String decodeName(int index, int length, short base) {
                int current = 106 - base;
                int position = index * 3 + 4;
                byte[] source = keyBytes;
                int last = length * 2;
                byte[] out = new byte[last + 1];
                int written;
                if (source == null) {
                    int nextPosition = position;
                    nextPosition++;
                    current = position + last;
                    position = nextPosition;
                    written = 0;
                } else {
                    written = 0;
                }
                while (true) {
                    out[written] = (byte) current;
                    int following = written + 1;
                    if (written == last) {
                        return new String(out, 0);
                    }
                    byte delta = source[position];
                    position++;
                    current += delta;
                    written = following;
                }
            }

            static void initDecodeTable() {
                keyBytes = new byte[]{};
                keyOffset = 38;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeMirror;
            private static int callCounter;
            private static int callMirror;
            private static int[] keyWords;

            static {
                initDecodeTable();
                decodeCounter = 0;
                decodeMirror = 1;
                callCounter = 0;
                callMirror = 1;
                keyWords = new int[]{};
            }

            @Override
            public String createQuery() {
                int ignored = 2 % 2;
                int next = callCounter + 63;
                callMirror = next % 128;
                int parity = next % 2;
                ViewConfiguration.getMaximumDrawingCacheSize();
                int[] data = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length = 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] result = new Object[1];
                transformBlocks(data, length, result);
                String query = ((String) result[0]).intern();
                int after = callCounter + 75;
                callMirror = after % 128;
                int afterParity = after % 2;
                return query;
            }

            // Runs the block cipher over data and stores the first length characters in result[0].
            private static void transformBlocks(int[] data, int length, Object[] result) {
                int ignored = 2 % 2;
                BlockCipher cipher = new BlockCipher();
                char[] block = new char[4];
                char[] output = new char[data.length * 2];
                int[] key = keyWords;
                Throwable failure;
                keySetup: {
                    if (key != null) {
                        int keyLength = key.length;
                        int[] decodedKey = new int[keyLength];
                        for (int index = 0; index < keyLength; index++) {
                            int word = key[index];
                            int intValue;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionRegistry.getCached(-1018990638);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int lengthArg = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char charArg = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15172);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int offsetArg = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1278;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, 1743015037, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break keySetup;
                            }
                            decodedKey[index] = intValue;
                        }
                        key = decodedKey;
                    }
                    int keyLength = key.length;
                    int[] roundKeys = new int[keyLength];
                    int[] source = keyWords;
                    if (source != null) {
                        int step = decodeCounter + 121;
                        decodeMirror = step % 128;
                        int stepParity = step % 2;
                        int sourceLength = source.length;
                        int[] decodedSource = new int[sourceLength];
                        for (int index = 0; index < sourceLength; index++) {
                            int word = source[index];
                            int intValue;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionRegistry.getCached(-1018990638);
                                if (method == null) {
                                    int lengthArg = (ViewConfiguration.getTouchSlop() >> 8) + 20;
                                    char charArg = (char) (15173 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    int offsetArg = (ViewConfiguration.getScrollBarSize() >> 8) + 1278;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, 1743015037, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break keySetup;
                            }
                            decodedSource[index] = intValue;
                        }
                        source = decodedSource;
                    }
                    System.arraycopy(source, 0, roundKeys, 0, keyLength);
                    cipher.round = 0;
                    rounds: while (true) {
                        if (cipher.round < data.length) {
                            block[0] = (char) (data[cipher.round] >> 16);
                            block[1] = (char) data[cipher.round];
                            block[2] = (char) (data[cipher.round + 1] >> 16);
                            block[3] = (char) data[cipher.round + 1];
                            cipher.left = (block[0] << 16) + block[1];
                            cipher.right = (block[2] << 16) + block[3];
                            BlockCipher.expandKey(roundKeys);
                            for (int index = 0; index < 16; index++) {
                                cipher.left ^= roundKeys[index];
                                int mixed = BlockCipher.mix(cipher.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Object method = ReflectionRegistry.getCached(-1381944328);
                                    if (method == null) {
                                        int lengthArg = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        char charArg = (char) (14897 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int offsetArg = 1318 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        byte zero = (byte) 0;
                                        method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, 151392343, false,
                                                decodeName(zero, (byte) (zero | 7), zero),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break rounds;
                                }
                                cipher.left = cipher.right;
                                cipher.right = intValue;
                            }
                            int swap = cipher.left;
                            cipher.left = cipher.right;
                            cipher.right = swap;
                            cipher.right ^= roundKeys[16];
                            cipher.left ^= roundKeys[17];
                            int finalLeft = cipher.left;
                            int finalRight = cipher.right;
                            block[0] = (char) (cipher.left >>> 16);
                            block[1] = (char) cipher.left;
                            block[2] = (char) (cipher.right >>> 16);
                            block[3] = (char) cipher.right;
                            BlockCipher.expandKey(roundKeys);
                            output[cipher.round * 2] = block[0];
                            output[cipher.round * 2 + 1] = block[1];
                            output[cipher.round * 2 + 2] = block[2];
                            output[cipher.round * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Object method = ReflectionRegistry.getCached(1610004893);
                                if (method == null) {
                                    int lengthArg = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                                    char charArg = (char) (KeyEvent.normalizeMetaState(0) + 64013);
                                    int offsetArg = ExpandableListView.getPackedPositionChild(0L) + 1095;
                                    byte tableLength = (byte) keyBytes.length;
                                    method = ReflectionRegistry.resolve(lengthArg, charArg, offsetArg, -78538190, false,
                                            decodeName((byte) 0, tableLength, (byte) (tableLength - 4)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            int step = decodeCounter + 51;
                            decodeMirror = step % 128;
                            int stepParity = step % 2;
                            continue;
                        }
                        String decoded = new String(output, 0, length);
                        int step = decodeMirror + 119;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        result[0] = decoded;
                        return;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            private static String decodeName(int index, int length, byte base) {
                byte[] source = keyBytes;
                int position = 4 - index * 4;
                int size = 1 - base * 2;
                int current = length + 113;
                byte[] out = new byte[size];
                int written;
                if (source == null) {
                    current = -current + size;
                    position++;
                    written = 0;
                } else {
                    written = 0;
                }
                while (true) {
                    int following = written + 1;
                    out[written] = (byte) current;
                    if (following == size) {
                        return new String(out, 0);
                    }
                    current = -source[position] + current;
                    position++;
                    written = following;
                }
            }

            static void initDecodeTable() {
                keyBytes = new byte[]{};
                keyOffset = 155;
            }
        };
    }

    // Rethrows a throwable unchanged, including checked ones, from methods that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
