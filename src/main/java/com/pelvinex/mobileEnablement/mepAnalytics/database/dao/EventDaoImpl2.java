/*
 * Stores and reads AnalyticsEvent2 rows through Room. Inserts run as one transaction through an
 * insertion adapter that binds four columns. Rows are read back by a bound long key, by data hash,
 * or all at once, each read running as a cancellable coroutine through CoroutinesRoom and a
 * Callable that owns its cursor and releases the pooled query. The SQL text and column names are
 * produced at run time by static decode helpers that walk char, byte or int tables and call helper
 * methods looked up by integer id, resolving a helper only when the lookup misses. Pairs of static
 * counters are updated modulo 128 around most calls and feed parity checks, and helper failures
 * are unwrapped to their cause and rethrown through rethrow.
 */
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
import androidx.room.CoroutinesRoom;
import com.guard.runtime.LoopCounter;
import com.guard.runtime.reflect.ReflectionCache;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.text.AndroidCharacter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.guard.runtime.CharDecodeState;
import com.guard.runtime.DecodeState2;
import com.guard.runtime.reflect.MethodCache;
import java.util.Collections;
import java.nio.ByteBuffer;
/**
 * Extends EventDaoImpl and implements EventDao, overriding the insert and the three read methods.
 * The constructor must finish before any of them runs, because each read uses __db and
 * insertEvents also uses the insertion adapter. The static counter pairs used by the methods, such
 * as querySeed with queryCounter and cursorSeq with cursorB, only feed the parity checks beside
 * each method and never reach the database.
 */
public final class EventDaoImpl2 extends EventDaoImpl implements EventDao {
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
    /**
     * Database handle given to the constructor. The transaction in insertEvents,
     * CoroutinesRoom.execute in every read and DBUtil.query in the callables all go through it,
     * and the callables reach it as dao.__db rather than holding their own reference.
     */
    final RoomDatabase __db;
    /**
     * Built in the constructor. Room asks it for the INSERT text through createQuery and calls
     * bind once per entity, so the placeholder order in that text must match the four bindings in
     * bindValues.
     */
    final EntityInsertionAdapter<AnalyticsEvent2> __insertionAdapterOfAnalyticsEvent2;
    /**
     * Shared statement whose SQL text comes from the anonymous subclass's createQuery, which runs
     * the block transform in transformBlocks over that subclass's int table.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Stores the database and builds the two helper objects. Each anonymous class's static
     * initializer runs when that class is first initialized, which happens at the first
     * construction here, so its tables and counters are set before Room can call its createQuery
     * or bind.
     */
    public EventDaoImpl2(final RoomDatabase database) {
        super(database);
        __db = database;
        EventDaoImpl2 self = this;
        // The anonymous adapter has its own keyBytes, keyOffset, counters and charTable, which
        // shadow the outer fields of the same names. Changing the outer statics therefore has no
        // effect on how this adapter decodes its INSERT text.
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
                // initDecodeTable runs first so that keyBytes holds an array rather than null
                // before anything can call decodeName, which takes a different start value when
                // keyBytes is null.
                initDecodeTable();
                // The counters start at 0 and 1. Every later write sets one counter of a pair to
                // the other plus an odd constant, modulo 128, and all values stay non-negative. So
                // callCounter and decodeCounter stay even while callMirror and decodeMirror stay
                // odd, and the parity checks below depend on this.
                decodeCounter = 0;
                decodeMirror = 1;
                callCounter = 0;
                callMirror = 1;
                // decodeChunk reads count consecutive entries starting at left, so the table must
                // hold at least left + count chars for the INSERT text to decode.
                charTable = new char[]{};
                // Passed unchanged as the seed argument of every combine call in decodeChunk, so
                // it affects each decoded character.
                cipherSeed = -626459400449822284L;
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                // Trace from fresh counters: next is 119, so callMirror becomes 119. bindValues
                // then sets callMirror to 117 and callCounter to 82. after is 117 + 123 = 240, so
                // callCounter becomes 112, and because 240 is even the throw is skipped. Since
                // callMirror stays odd, after is always even and the throw is never reached.
                int next = callCounter + 119;
                callMirror = next % 128;
                // Room passes each entity as Object. The cast throws ClassCastException for
                // anything that is not an AnalyticsEvent2.
                bindValues(statement, (AnalyticsEvent2) entity);
                int after = callMirror + 123;
                callCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
            }

            @Override
            protected String createQuery() {
                // callCounter is always even, so next is odd and the else branch is the one that
                // runs. From fresh counters next is 53.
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
                    // Gravity.getAbsoluteGravity returns its gravity argument unchanged when no
                    // relative-direction bit is set, so with 0 it adds nothing and count is 94
                    // characters.
                    int count = Gravity.getAbsoluteGravity(0, 0) + 94;
                    char shift = (char) TextUtils.getTrimmedLength("");
                    int left = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    Object[] result = new Object[1];
                    decodeChunk(count, shift, left, result);
                    query = result[0];
                }
                // intern returns the pooled canonical copy, so every call that decodes the same
                // text hands Room the same String instance.
                return ((String) query).intern();
            }

            // Fills placeholders 1 to 4, which are 1-based in SQLite, with id, data, data hash and
            // size in that order; the column list in the INSERT text must use the same order. The
            // counter updates on entry and exit keep the parity invariant described at the static
            // initializer.
            protected void bindValues(final SupportSQLiteStatement statement, final AnalyticsEvent2 entity) {
                int next = callCounter + 117;
                callMirror = next % 128;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getData());
                statement.bindLong(3, entity.getDataHashCode());
                statement.bindLong(4, entity.getSize());
                int after = callMirror + 93;
                callCounter = after % 128;
            }

            // Decodes count characters from charTable starting at left into labels[0].
            private static void decodeChunk(int count, char shift, int left, Object[] labels) {
                // state.index is the cursor for both passes. The loops never increment it
                // themselves; they pass state to helper 1267571216, which has to advance it, or
                // the same slot would be processed again.
                ByteDecodeState state = new ByteDecodeState();
                // The first pass fills one long per character. The second pass narrows each value
                // to a char, so the String is only built after every combine call has succeeded.
                long[] decoded = new long[count];
                state.index = 0;
                int next = decodeMirror + 73;
                decodeCounter = next % 128;
                Throwable failure;
                while (true) {
                    // Once every slot is filled, the cursor is reset to 0 and each long is cast to
                    // char, keeping its low 16 bits; a value of 0x10041 becomes char 0x0041.
                    if (state.index >= count) {
                        char[] chars = new char[count];
                        state.index = 0;
                        while (true) {
                            if (state.index >= count) {
                                // labels[0] is written only after both passes finish. On any
                                // helper failure it is left untouched and the exception propagates
                                // from the end of the method.
                                labels[0] = new String(chars);
                                return;
                            }
                            int step = decodeMirror + 61;
                            decodeCounter = step % 128;
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The helper is fetched by its integer id, and only on a miss is
                                // it resolved from a name built by decodeName plus the listed
                                // parameter types. invoke receives null as its target, so every
                                // helper called this way is static.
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
                    // decodeCounter is always even, so step is odd and the else branch runs,
                    // reading each character from charTable[left + index]; for example, left 10
                    // and index 2 read entry 12.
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
                        // Each character goes through two helper calls. Helper -762892927 turns
                        // the raw table char into a Long, and helper 1047826020 combines that Long
                        // with the index, cipherSeed and shift, so the position, seed and shift
                        // all reach the stored value.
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
                            // The result is cast to Long and then unboxed with longValue. If the
                            // helper returns null, this fails with NullPointerException before the
                            // combine call.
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
                        // The value is stored at the slot captured before the cursor helper runs,
                        // so it lands at the index that was read even though state.index moves on
                        // the next call.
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
                            // After a successful cursor step the loop continues; an exception from
                            // the step is kept in failure, and control falls to the break that
                            // leaves the outer loop.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    break;
                }
                // Reflective invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing the cause passes on the target's own
                // exception, and a failure with no cause is rethrown as it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Builds 2 * length + 1 bytes. The first byte is 106 - base, and each later byte adds
            // the next keyBytes entry, read from position index * 3 + 4, to the running value.
            // When keyBytes is null, the start value becomes position + 2 * length and reading
            // starts one slot further on. Every call in this class passes length 0, so one byte is
            // written and the method returns before keyBytes is read. The String constructor with
            // high byte 0 maps each byte to the char with the same low eight bits.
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

            // Gives keyBytes a non-null array. Because the static initializer calls this before
            // setting the counters, decodeName's null branch is only reachable if this has not
            // run.
            static void initDecodeTable() {
                keyBytes = new byte[]{};
                keyOffset = 38;
            }
        };
        // The second anonymous class has its own keyBytes, counters and keyWords. They are
        // separate from the adapter's fields of the same names, so the two query texts are decoded
        // independently.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeMirror;
            private static int callCounter;
            private static int callMirror;
            private static int[] keyWords;

            static {
                // As in the adapter, keyBytes is set before anything can call decodeName, and
                // keyWords is set before createQuery can reach transformBlocks.
                initDecodeTable();
                decodeCounter = 0;
                decodeMirror = 1;
                callCounter = 0;
                callMirror = 1;
                keyWords = new int[]{};
            }

            // Room calls this for the statement text. Each call rebuilds the text through
            // transformBlocks and interns the result.
            @Override
            public String createQuery() {
                int next = callCounter + 63;
                callMirror = next % 128;
                ViewConfiguration.getMaximumDrawingCacheSize();
                int[] data = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis measures thread CPU time and is not negative, so the
                // comparison with -1 yields 1 and length is 31. It would only be 32 or 33 if the
                // value were -1 or lower.
                int length = 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] result = new Object[1];
                transformBlocks(data, length, result);
                String query = ((String) result[0]).intern();
                // Only callMirror changes here. callCounter is never written in this class and
                // stays 0, so this write always leaves callMirror at 75.
                int after = callCounter + 75;
                callMirror = after % 128;
                return query;
            }

            // Runs the block cipher over data and stores the first length characters in result[0].
            private static void transformBlocks(int[] data, int length, Object[] result) {
                // cipher carries the two 32-bit halves and the block cursor round. The cursor is
                // moved only by helper 1610004893, so the loop depends on that call to reach the
                // next pair of ints.
                BlockCipher cipher = new BlockCipher();
                char[] block = new char[4];
                // Each input int yields two chars, its high and low 16 bits, so n ints produce 2 *
                // n chars and length must not exceed that.
                char[] output = new char[data.length * 2];
                int[] key = keyWords;
                Throwable failure;
                // Every helper failure breaks out of this block to the unwrap-and-rethrow at the
                // end, while a completed transform returns from inside it.
                keySetup: {
                    // Each stored key word is passed through helper -1018990638, and the results
                    // replace key. key's length then sizes roundKeys.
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
                    // roundKeys is filled from keyWords decoded a second time, not from key. Both
                    // copies come from the same field, so their lengths match and the copy of
                    // key.length words stays in bounds.
                    int[] source = keyWords;
                    if (source != null) {
                        int step = decodeCounter + 121;
                        decodeMirror = step % 128;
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
                        // Each block consumes data[round] and data[round + 1], so data needs an
                        // even length or the last block reads past the end.
                        if (cipher.round < data.length) {
                            block[0] = (char) (data[cipher.round] >> 16);
                            block[1] = (char) data[cipher.round];
                            block[2] = (char) (data[cipher.round + 1] >> 16);
                            block[3] = (char) data[cipher.round + 1];
                            // The two chars of each int are joined back into a 32-bit half.
                            // Because char is unsigned, the low half adds without sign extension,
                            // so any int round-trips; ints 0x00010002 and 0x00030004 give left
                            // 0x00010002 and right 0x00030004.
                            cipher.left = (block[0] << 16) + block[1];
                            cipher.right = (block[2] << 16) + block[3];
                            BlockCipher.expandKey(roundKeys);
                            // There are sixteen rounds. In each, left is XORed with
                            // roundKeys[index], the mixed value goes through helper -1381944328
                            // together with cipher, the old right becomes left and the helper
                            // result becomes right. roundKeys therefore needs at least 18 entries,
                            // the last two being used after the loop.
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
                            // The swap reverses the last exchange of halves before the two closing
                            // key words are applied, entry 16 to right and entry 17 to left.
                            int swap = cipher.left;
                            cipher.left = cipher.right;
                            cipher.right = swap;
                            cipher.right ^= roundKeys[16];
                            cipher.left ^= roundKeys[17];
                            int finalLeft = cipher.left;
                            int finalRight = cipher.right;
                            // The unsigned shift keeps the top half free of sign bits when each
                            // half is split back into two chars.
                            block[0] = (char) (cipher.left >>> 16);
                            block[1] = (char) cipher.left;
                            block[2] = (char) (cipher.right >>> 16);
                            block[3] = (char) cipher.right;
                            BlockCipher.expandKey(roundKeys);
                            // The four chars go to slots round * 2 through round * 2 + 3. These
                            // follow on from the previous block only if the cursor advances by two
                            // ints per block.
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
                            continue;
                        }
                        // Only the first length chars of output become the result; any chars past
                        // length are dropped.
                        String decoded = new String(output, 0, length);
                        // decodeMirror is always odd, because every write adds an odd constant to
                        // the even decodeCounter, so step is even and the throw is skipped.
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
                // As in decodeChunk, an exception thrown inside a helper is unwrapped to its cause
                // before it is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Produces 1 - 2 * base bytes. The first byte is length + 113, and each later byte
            // subtracts the next keyBytes entry, read from position 4 - 4 * index, from the
            // running value. With base 0, as in the calls whose third argument is zero, a single
            // byte is written and keyBytes is not read; a negative base lengthens the output by
            // two bytes per unit.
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

            // Called from the static initializer before any other field is set, so keyBytes holds
            // an array before decodeName can see it.
            static void initDecodeTable() {
                keyBytes = new byte[]{};
                keyOffset = 155;
            }
        };
    }

    // Rethrows a throwable unchanged, including checked ones, from methods that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so it does nothing at run time and the throwable
        // leaves unchanged, checked or not. The declared RuntimeException return lets callers
        // write throw rethrow(x), so the compiler treats that path as ending there.
        throw (T) throwable;
    }

    private static final byte[] keyBytes1 = null;
    private static final int keyOffset1 = 0;
    private static final byte[] auxBytes = null;
    private static final int auxOffset = 0;
    private static long prngState;
    private static short[] keyShorts;
    private static char[] keyChars;
    private static int keyIndexA;
    private static int keyIndexB;
    private static int flowCounter1;
    private static int flowRemainder;
    private static int auxIndex;
    private static int auxStep;
    private static int cipherIndex;
    private static int blockIndex;
    private static int cipherOffsetB;
    private static byte[] cipherB;

    static {
        // The key tables are set first, then the counter pairs, then charTable5 through
        // initCipherTable, then the cipher indexes and cipherB. An exception from any step
        // surfaces as ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        initPartA();
        keyIndexA = 0;
        keyIndexB = 1;
        initPartB();
        flowCounter1 = 0;
        flowRemainder = 1;
        auxIndex = 0;
        auxStep = 1;
        initCipherTable();
        cipherIndex = -1191081810;
        blockIndex = -995200911;
        cipherOffsetB = 52093454;
        cipherB = new byte[]{103, -101, 101, -60, -125, 49, -93, -117, 117, -123, -119, 79, -44, 126, 113, -124, -123, 113,
                59, -85, -122, -123, 116, 94, -114, 114, -76, 105, -122, -127, 127, -118, 126, 113, -124, -123, 113, 59,
                -85, -122, -123, 116, 94, -114, 114, -76, 105, -122, -127, 127, -118, 103, -101, 101, -61, 121, -115,
                116, -125, -115, 106, -127, 113, -122, -107, 107, -123, 60, -93, -117, 117, -123, -119, 79, -44, 126,
                113, -124, -123, 113, 59, -85, -122, -123, 116, 94, -114, 114, -76, 105, -122, -127, 127, -118, 120,
                120, 120, 120};
        // If flowCounter1 is still 0 here, step is 3 and flowRemainder becomes 3. Java's % keeps
        // the dividend's sign, so flowRemainder always stays within -127..127.
        int step = flowCounter1 + 3;
        flowRemainder = step % 128;
        // Opaque branch: step is odd here, so it is never taken
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

  private static long seed;

  private static char[] charTable;

  private static int nextSlot;

  private static int opSeq;

  private static int cipherOffset;

  private static int cursorSeq;

  private static int cursorB;

  private static int cursorA;

  @Override
  public Object insertEvents(final AnalyticsEvent2[] events, final Continuation<? super List<Long>> $completion) {
    // The anonymous Callable reaches the DAO's database and adapter through this captured
    // reference.
    final EventDaoImpl2 dao = this;
    // With inTransaction true, CoroutinesRoom runs the callable as a transaction. Called from
    // Java, it returns either the id list or the coroutine-suspended marker, and in the latter
    // case the list is later delivered through the continuation.
    Object result = CoroutinesRoom.execute(__db, true, new Callable() {
      @Override
      public Object call() throws Exception {
        return insertTransaction();
      }
      public List<Long> insertTransaction() throws Exception {
        // setTransactionSuccessful is reached only if every insert returns. If any insert throws,
        // endTransaction in finally closes the transaction without that mark and the whole batch
        // is rolled back.
        dao.__db.beginTransaction();
        try {
          // Returns one row id per event, in the same order as the array.
          List<Long> ids = dao.__insertionAdapterOfAnalyticsEvent2.insertAndReturnIdsList(events);
          dao.__db.setTransactionSuccessful();
          return ids;
        } finally {
          dao.__db.endTransaction();
        }
      }
    }, $completion);
    // cursorSeq is never written in this class and stays 0, so cursorB becomes 33. The sum is odd,
    // so the throw is never reached.
    cursorB = (cursorSeq + 33) % 128;
    if ((cursorSeq + 33) % 2 == 0) {
      throw null;
    }
    return result;
  }

  // Decodes charCount characters of charTable, starting at tableIndex, into out[0].
  private static void decodeInto(int charCount, char cipher, int tableIndex, Object[] out) {
    try {
      LoopCounter loopState = new LoopCounter();
      long[] accumulator = new long[charCount];
      try {
        loopState.index = 0;
        while (loopState.index < charCount) {
          nextSlot = (opSeq + 79) % 128;
          int stepParity = (opSeq + 79) % 2;
          int position = loopState.index;
          char rawChar = charTable[tableIndex + position];

          Object ordinalMethod = ReflectionCache.getCached(-762892927);
          if (ordinalMethod == null) {
            int first = Color.rgb(0, 0, 0) + 16777235;
            long elapsed = SystemClock.elapsedRealtime();
            char key = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1);
            int third = 163 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte nameLo = (byte) 0;
            byte nameHi = (byte) (nameLo + 3);
            ordinalMethod = ReflectionCache.resolve(first, key, third, 1981812270, false,
                lookupName(nameLo, nameHi, (byte) (nameHi - 3)), new Class[]{int.class});
          }
          long ordinal = ((Long) ((Method) ordinalMethod).invoke(null, (int) rawChar)).longValue();

          Object combineMethod = ReflectionCache.getCached(1047826020);
          if (combineMethod == null) {
            int first = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int third = View.getDefaultSize(0, 0) + 1298;
            byte nameLo = (byte) 0;
            byte nameHi = (byte) (nameLo + 1);
            combineMethod = ReflectionCache.resolve(first, key, third, -1697403445, false,
                lookupName(nameLo, nameHi, (byte) (nameHi - 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          accumulator[position] = (Long) ((Method) combineMethod).invoke(null, ordinal, (long) position, seed, (int) cipher);

          Object advanceMethod = ReflectionCache.getCached(1267571216);
          if (advanceMethod == null) {
            int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int third = TextUtils.indexOf("", '0', 0) + 996;
            byte nameLo = (byte) 0;
            byte nameHi = (byte) nameLo;
            advanceMethod = ReflectionCache.resolve(first, key, third, -282412609, false,
                lookupName(nameLo, nameHi, (byte) nameHi), new Class[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, loopState, loopState);
        }
        char[] chars = new char[charCount];
        loopState.index = 0;
        while (loopState.index < charCount) {
          nextSlot = (opSeq + 17) % 128;
          int stepParity = (opSeq + 17) % 2;
          chars[loopState.index] = (char) accumulator[loopState.index];

          Object advanceMethod = ReflectionCache.getCached(1267571216);
          if (advanceMethod == null) {
            long elapsed = SystemClock.elapsedRealtime();
            int first = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 18;
            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int third = 995 - TextUtils.getTrimmedLength("");
            byte nameLo = (byte) 0;
            byte nameHi = (byte) nameLo;
            advanceMethod = ReflectionCache.resolve(first, key, third, -282412609, false,
                lookupName(nameLo, nameHi, (byte) nameHi), new Class[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, loopState, loopState);
        }
        out[0] = new String(chars);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

    private static final byte[] buffer = null;
    private static final int index = 0;
    private static final byte[] secondaryBuffer = null;
    private static long decodeKey;
    private static short[] shortTable;
    private static int flowCounter4;
    private static int flowSeed;
    private static int queryCounter;
    private static int querySeed = 1;
    private static int tableOffset;
    private static int lengthKey;
    private static int stepKey;
    private static byte[] byteTable;

    @Override
    public Object findEventByKey(final long entityId, final Continuation<? super AnalyticsEvent2> continuation) {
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
        // The five arguments select a range of the shared tables and the keys for it.
        // findEventByKey, getAllEvents and getEventById call the same decoder and differ only in
        // these values, so each gets its own statement text.
        decodeString(b1, i2, s, i3, i4, os);
        // Borrows a pooled query with one argument slot. The slot is filled next, and the query
        // goes back to the pool through release in the callable's finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        // Placeholder 1 takes the key as a long.
        acquire.bindLong(1, entityId);
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl2 dao = this;
        // inTransaction is false here, so the read runs without a transaction of its own.
        Object result = CoroutinesRoom.execute(__db, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int flowCounter4;
            private static int flowSeed;
            private static int callCounter;
            private static int callSeed;
            private static long charKey;

            static {
                initNameBytes();
                // These flowCounter4 and flowSeed shadow the outer fields of the same names, so
                // the column-name decoder's counters are separate from decodeString's.
                flowCounter4 = 0;
                flowSeed = 1;
                callCounter = 0;
                callSeed = 1;
                // charKey is XORed with a fixed constant, and the result is XORed into every value
                // decodeName produces, so changing it changes every column name.
                charKey = 2721420446039142095L;
            }

            // Decodes an obfuscated column name and stores it in out[0].
            private static void decodeName(String encoded, int key, Object[] out) {
                try {
                    int i1 = flowSeed + 69;
                    int i2 = i1 % 128;
                    flowCounter4 = i2;
                    Object o;
                    if (encoded != null) {
                        i2 += 11;
                        flowSeed = i2 % 128;
                        o = encoded.toCharArray();
                    } else {
                        o = encoded;
                    }
                    char[] cs = (char[]) o;
                    CharDecodeState state = new CharDecodeState();
                    // state carries the key and the cursor into each helper call. The cursor moves
                    // only through helper -876015714, so that helper has to advance it for either
                    // loop to end.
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
                                flowCounter4 = i4 % 128;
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
                        // pos is captured before the helper calls, so the result is stored at the
                        // slot that was read even after the cursor moves.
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
                    // An exception thrown by a helper arrives wrapped by reflection, so its cause
                    // is rethrown when there is one, and the failure itself otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                // callSeed starts at 1, and every write sets it to the even callCounter plus 105,
                // so it stays odd. callCounter is always written as callSeed plus an odd constant,
                // so it stays even. i1 is therefore even, and call returns getEventFromCursor
                // directly without reaching the throw.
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
            public AnalyticsEvent2 getEventFromCursor() throws Exception {
                int i7 = callCounter + 105;
                callSeed = i7 % 128;
                RoomDatabase db = dao.__db;
                // Captures the query acquired by the enclosing method. release in finally hands it
                // back to the pool, so this callable can run only once.
                RoomSQLiteQuery query = acquire;
                AnalyticsEvent2 entity = null;
                // With maybeCopy false the cursor is returned as it is. The null signal means no
                // cancellation is set at this level; CoroutinesRoom holds the signal created by
                // the outer method.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Each of the four column indexes comes from a name decoded with its own key.
                    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks
                    // the column, so a name that does not match the schema fails here rather than
                    // at the row read.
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
                    // Only the first row is read and any further matches are ignored; when no row
                    // matches, entity stays null and null is returned.
                    if (cursor.moveToFirst()) {
                        long l1 = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        int i13 = cursor.getInt(columnIndexOrThrow3);
                        int i14 = cursor.getInt(columnIndexOrThrow4);
                        // Constructor arguments are id, data, data hash and size, the same order
                        // bindValues writes.
                        entity = new AnalyticsEvent2(l1, string, i13, i14);
                    }
                } finally {
                    // The cursor is closed and the query released whether or not a read above
                    // throws.
                    cursor.close();
                    acquire.release();
                }
                int i9 = callSeed + 125;
                callCounter = i9 % 128;
                return entity;
            }

            // Builds the name of a reflectively looked-up method from the name table.
            private static String methodName(short count, byte base, short start) {
                // The output has 1 - 2 * count bytes. With count 0, as in every call here, one
                // byte of 110 - base is written and nameBytes is never read.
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
        // querySeed stays odd: it starts at 1, and every write adds an odd constant to
        // queryCounter. queryCounter is always written as querySeed plus an odd constant, so it
        // stays even. i5 is therefore even, and the division by zero is never reached.
        int i5 = querySeed + 19;
        queryCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 5 / 0;
        }
        return result;
    }

    @Override
    public Object getAllEvents(final Continuation<? super List<AnalyticsEvent2>> continuation) {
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
        // The statement has no placeholders, so the query is acquired with zero argument slots.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // GetAllEventsCallable closes its cursor and releases this query when it finishes.
        Object result = CoroutinesRoom.execute(__db, false, signal, new GetAllEventsCallable(this, acquire), continuation);
        // queryCounter is even, so adding 107 keeps querySeed odd.
        int i5 = queryCounter + 107;
        querySeed = i5 % 128;
        return result;
    }

    // Decodes a string kept in the obfuscated tables and stores it in out[0].
    private static void decodeString(byte xorKey, int lengthSeed, short addKey, int offset, int stepSeed, Object[] out) {
        try {
            // state holds the table position, the step count, and the current and previous chars
            // of a running sum. builder collects the output, which stays empty when the char count
            // is 0 or less.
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
                    // The char count comes from helper 1226025709 applied to lengthSeed and the
                    // static lengthKey. A result of -1 switches to reading the count from the
                    // tables themselves.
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
                    flowCounter4 = i6 % 128;
                    lengthAdjust = 1;
                } else {
                    lengthAdjust = 0;
                }
                // When the count was -1, it is read from the tables at the offset: from byteTable
                // when present, after each entry passes through helper -642999366, and otherwise
                // from shortTable. lengthAdjust 1 then moves the start position up one slot.
                if (lengthAdjust != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int i6 = flowCounter4 + 45;
                        int i7 = flowSeed = i6 % 128;
                        int length = table.length;
                        byte[] bs = new byte[length];
                        int i9 = i7 + 3;
                        flowCounter4 = i9 % 128;
                        // The remapped bytes go into a fresh array, so byteTable itself is left
                        // unchanged.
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
                        int i6 = flowCounter4 + 105;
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
                // The walk starts near the top of the range, at offset + count - 2 plus the
                // decoded tableOffset and lengthAdjust. The decrementing reads below then step the
                // position down by one per char.
                if (charCount > 0) {
                    state.position = offset + charCount - 2 + (int) (tableOffset ^ 0x878b3a73c4ae7078L) + lengthAdjust;
                    int step = stepKey;
                    Object appended;
                    try {
                        // The result of helper -1577635943 is cast to StringBuilder and
                        // state.current is appended to it. For the first char to reach out[0], the
                        // helper must set state.current and return the builder it was given.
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
                    // previous seeds the running sum that produces each following char.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int i7 = flowCounter4 + 39;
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
                            int i9 = flowCounter4 + 19;
                            flowSeed = i9 % 128;
                            if (i9 % 2 == 0) {
                                bs[i8] = (byte) (int) (table[i8] / -8679779587931082632L);
                                i8 %= 0;
                                continue;
                            }
                            bs[i8] = (byte) (int) (table[i8] ^ 0x878b3a73c4ae7078L);
                            i8++;
                        }
                        int i9 = flowCounter4 + 43;
                        flowSeed = i9 % 128;
                        table = bs;
                    }
                    int useBytes;
                    int next;
                    // useBytes fixes the source for the rest of the chars: the copied byte table
                    // when byteTable exists, otherwise shortTable.
                    if (table != null) {
                        useBytes = 1;
                        next = 1;
                    } else {
                        useBytes = 0;
                        next = 1;
                    }
                    // This loop produces chars 1 to charCount - 1. Each char is the previous char
                    // plus the table value shifted by addKey and XORed with xorKey, then cast to
                    // char. With previous 100, a table value of 3, addKey 2 and xorKey 0, the next
                    // char is 100 + 5 = 105.
                    while (true) {
                        state.step = next;
                        if (state.step >= charCount) {
                            break;
                        }
                        int i9 = flowCounter4 + 83;
                        int i10 = i9 % 128;
                        flowSeed = i10;
                        if (useBytes != 0) {
                            i10 += 51;
                            flowCounter4 = i10 % 128;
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
                            // The short table is read downward, one entry per char, following the
                            // same running-sum rule as the byte path.
                            short s1 = (short) (int) (shortTable[state.position--] ^ 0x878b3a73c4ae7078L);
                            state.current = (char) (state.previous + ((short) (s1 + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        next = state.step + 1;
                    }
                }
                // This point is also reached when charCount is 0 or negative; out[0] then holds a
                // zero-length string.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object getEventById(final int dataHashCode, final Continuation<? super AnalyticsEvent2> continuation) {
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
        // The int hash widens to long for placeholder 1.
        acquire.bindLong(1, dataHashCode);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // GetEventByIdCallable returns the first matching row, or null when none matches.
        Object result = CoroutinesRoom.execute(__db, false, signal, new GetEventByIdCallable(this, acquire), continuation);
        // queryCounter is even, so i5 is odd; the throw is skipped and querySeed stays odd.
        int i5 = queryCounter + 15;
        querySeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns the shared immutable empty list. querySeed is odd, so i2 is even and i3 is 0, and
     * the throw is never reached.
     */
    public static List<Class<?>> getEmptyClassList() {
        int i2 = querySeed + 61;
        queryCounter = i2 % 128;
        int i3 = i2 % 2;
        List list = Collections.EMPTY_LIST;
        if (i3 != 0) {
            throw null;
        }
        return list;
    }

    private static char[] charTable5;
    private static int cipherOffset5;
    private static long seed5;

    // Fills the character table from the packed literal and sets the seed5.
    static void initCipherTable() {
        try {
            // 1896 chars need 3792 bytes. ISO-8859-1 turns each source char into one byte, and
            // asCharBuffer reads the bytes in big-endian pairs, high byte first, so bytes 0x12 and
            // 0x34 give char 0x1234. Too few bytes makes get throw BufferUnderflowException, which
            // rethrow passes out of the static initializer.
            char[] table = new char[1896];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1896);
            charTable5 = table;
            seed5 = -2782701903586455571L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The key tables are hidden: they stay empty.
    static void initPartA() {
        keyShorts = new short[]{};
    }

    // The key tables are hidden: they stay empty.
    static void initPartB() {
        keyChars = new char[]{};
    }

    // The encoded name is hidden: nothing is decoded.
    private static String lookupName(byte count, byte start, byte base) {
        return "";
    }

    // Reads every row that the query selects.
    static final class GetAllEventsCallable implements Callable<List<AnalyticsEvent2>> {
        private final EventDaoImpl2 dao;
        private final RoomSQLiteQuery query;

        GetAllEventsCallable(EventDaoImpl2 dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public List<AnalyticsEvent2> call() throws Exception {
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            try {
                // The list is presized to the cursor's row count. Columns are read by position 0
                // to 3, so the SELECT text must list id, data, data hash and size in that order.
                List<AnalyticsEvent2> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    list.add(new AnalyticsEvent2(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
                }
                return list;
            } finally {
                // The cursor is closed and the pooled query released even when a row read throws,
                // so the query must not be reused after call returns.
                cursor.close();
                query.release();
            }
        }
    }

    // Reads the first row that the query selects, or null when there is none.
    static final class GetEventByIdCallable implements Callable<AnalyticsEvent2> {
        private final GetAllEventsCallable rows;

        GetEventByIdCallable(EventDaoImpl2 dao, RoomSQLiteQuery query) {
            // Delegates to GetAllEventsCallable, which owns closing the cursor and releasing the
            // query, so this class manages neither. Every matching row is read before the first
            // one is picked.
            rows = new GetAllEventsCallable(dao, query);
        }

        @Override
        public AnalyticsEvent2 call() throws Exception {
            List<AnalyticsEvent2> list = rows.call();
            // An empty result maps to null, matching the one-row reader in findEventByKey.
            return list.isEmpty() ? null : list.get(0);
        }
    }
}
