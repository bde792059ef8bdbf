/*
 * Implements UserPropertyDao over a Room database for AnalyticsEvent3 rows. The constructor builds
 * one insertion adapter, two deletion-or-update adapters and three shared statements, and the DAO
 * methods wrap their work in Callables that they hand to CoroutinesRoom.execute. The SQL texts,
 * column names and reflective member names are produced at run time by decode routines working
 * from tables and keys set in static initializers, so a query exists only once createQuery or the
 * per-call decode has run. Write paths use beginTransaction, setTransactionSuccessful and
 * endTransaction and release acquired statements in finally blocks, while read paths close the
 * cursor and release the RoomSQLiteQuery when they finish. Some anonymous classes also carry
 * static helpers that inspect a Context through reflection and return a four-slot array whose
 * second slot holds the input code, changed only when a comparison matches.
 */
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
import com.stringguard.core.CharCipherState;
import com.stringguard.core.KeyStreamState;
import com.stringguard.core.reflect.ReflectionCache;
import android.content.Context;
import android.graphics.ImageFormat;
import androidx.room.CoroutinesRoom;
import com.guard.runtime.CipherState;
import com.guard.runtime.DecodeCharState;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.database.Cursor;
import android.os.Build;
import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Collections;
public class AnalyticsDaoImpl implements UserPropertyDao {
    private static byte[] decodeBytes = null;
    private static int decodeSeed = 0;
    private static char[] charTable;
    private static char charMask;
    private static char[] secondaryCharTable;
    /**
     * Step counters. Methods add a small odd constant to one of them, store the sum modulo 128 in
     * another and sometimes branch on its parity. In this class they feed no SQL text and no bound
     * value.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int initCounter;
    private static int initStep;
    private static int callCounter;
    private static int callStep;
    /**
     * Keys that the static initializer assigns once; none of the outer methods in this class read
     * longMask, intKey or charSeed.
     */
    private static long longKey;
    private static long longMask;
    private static int intKey;
    private static char charSeed;
    /**
     * The Room database passed to the constructor. The adapters and shared statements are built
     * against it, and the coroutine methods open their transactions and cursors on it.
     */
    final RoomDatabase database;
    /**
     * Insert adapter whose bind fills seven placeholders from one AnalyticsEvent3.
     * insertProperties uses it inside a transaction, so a batch is committed as a whole or not at
     * all.
     */
    final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;
    /**
     * Adapter whose bind fills a single placeholder with the entity id. deleteProperties runs it
     * once per element through handleMultiple.
     */
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deleteAdapter;
    /**
     * Adapter whose bind fills eight placeholders: the seven entity columns, then the id again at
     * position 8 to pick the row.
     */
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionOrUpdateAdapter;
    /**
     * Shared statement with a string at position 1 and a long at position 2, bound by
     * updatePropertyValue.
     */
    final SharedSQLiteStatement updateStatement;
    /**
     * Shared statement with a single long placeholder; countByClientId binds it and executes it as
     * an update or delete.
     */
    final SharedSQLiteStatement clearStatement;
    /**
     * Shared statement with a single long placeholder; countByUserId binds it and executes it as
     * an update or delete.
     */
    final SharedSQLiteStatement countStatement;

    static {
        // The byte table is filled first so that any helper run later in this initializer finds it
        // assigned.
        initDecodeBytes();
        decodeCounter = 0;
        decodeStep = 1;
        initCounter = 0;
        initStep = 1;
        callCounter = 0;
        callStep = 1;
        // The char tables are filled before the keys are assigned; initCharTables only sets the
        // two array fields.
        initCharTables();
        longKey = 6128486797590801027L;
        longMask = -2769821193345361860L;
        intKey = 1976296770;
        charSeed = '\ue542';
        // With initStep just set to 1, step is 42, and initCounter becomes 42 % 128, which is 42.
        int step = initStep + 41;
        initCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Room compiles an adapter's or shared statement's SQL the first time the statement is
     * acquired and asks createQuery for the text. The decode routines inside these anonymous
     * classes therefore run on first use, not while this constructor runs.
     */
    public AnalyticsDaoImpl(final RoomDatabase __db) {
        database = __db;
        // Insertion adapter: bind casts the entity and delegates to bindEntity, and createQuery
        // returns the decoded INSERT text. Its static tables and keys belong to this anonymous
        // class alone and do not share state with the outer fields of the same names.
        insertionAdapter = new EntityInsertionAdapter(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int decodeCounter;
            private static int decodeStep;
            private static int callCounter;
            private static int callStep;
            // Keys for the two half-rounds in decode: firstMask and firstKey drive the update of
            // the second char of a pair, and secondMask and secondKey drive the update of the
            // first char.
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
                // callCounter takes (callStep + 3) % 128. bind never changes callStep, so the same
                // value comes back on every call until createQuery updates callStep.
                int step = callStep + 3;
                callCounter = step % 128;
                int parity = step % 2;
                // The cast throws ClassCastException if Room ever hands this adapter something
                // other than an AnalyticsEvent3.
                bindEntity(statement, (AnalyticsEvent3) entity);
                if (parity != 0) {
                    int fault = 46 / 0;
                }
            }

            @Override
            protected String createQuery() {
                // Both branches call decode with the same encoded argument and differ only in the
                // length expression. The parity of the step picks which one runs.
                int step = callStep + 59;
                callCounter = step % 128;
                Object decoded;
                if (step % 2 != 0) {
                    int length = (android.os.Process.getThreadPriority(0) >> 62 >>> 9) + 20097;
                    Object[] result = new Object[1];
                    decode("", length, result);
                    decoded = result[0];
                } else {
                    // Process.getThreadPriority(0) reads the calling thread's nice value, which
                    // lies in -20..19. Adding 20 gives 0..39, and a right shift by 6 makes that 0,
                    // so length is 152.
                    int length = 152 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] result = new Object[1];
                    decode("", length, result);
                    decoded = result[0];
                }
                // decode stores its result in slot 0 of the holder array. intern hands Room the
                // canonical String instance for that text.
                String query = ((String) decoded).intern();
                // callStep takes (callCounter + 41) % 128, so the next createQuery or bind call
                // starts from a different step.
                int nextStep = callCounter + 41;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return query;
            }

            // Placeholder order is id, name, data, clientEntityId, userPropertyId, createdAt,
            // updatedAt, and it must match the column order in the INSERT text. bindString on the
            // framework SQLite statement rejects a null value, so name and data must not be null.
            protected void bindEntity(final SupportSQLiteStatement statement, final AnalyticsEvent3 entity) {
                int step = callStep + 119;
                callCounter = step % 128;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getData());
                statement.bindLong(4, entity.getClientEntityId());
                statement.bindLong(5, entity.getUserPropertyId());
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getUpdatedAt());
                // callCounter is recomputed from callStep + 39. Because callStep is unchanged
                // during the call, this overwrites the value stored on entry.
                int nextStep = callStep + 39;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated query string pair by pair, 16 rounds each.
            private static void decode(String encoded, int length, Object[] result) {
                // decodeStep takes (decodeCounter + 15) % 128. decode itself never assigns
                // decodeCounter, so the step depends only on the counter's value from the static
                // initializer onward.
                int step = decodeCounter + 15;
                decodeStep = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                IndexCursor cursor = new IndexCursor();
                // The output buffer has the full input length. Only the first length chars become
                // the result, so length must not exceed the input length.
                char[] output = new char[input.length];
                cursor.index = 0;
                char[] pair = new char[2];
                // Nothing in this loop body moves cursor.index except the reflective call after
                // each pair. That call alone decides how far the loop advances and when it ends.
                while (cursor.index < input.length) {
                    pair[0] = input[cursor.index];
                    // Two chars are read per step, at index and index + 1, so the input is
                    // expected to have an even number of chars.
                    pair[1] = input[cursor.index + 1];
                    // 58224 is 16 × 40503 reduced modulo 65536, since 648048 − 9 × 65536 = 58224.
                    // sum drops by 40503 on each of the 16 rounds, so after the last round it has
                    // fallen by exactly 9 × 65536.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        attempt: {
                            // Each round first replaces pair[1] using pair[0] and then replaces
                            // pair[0] using the new pair[1], so the two halves take turns. The
                            // order of the two updates must not be swapped.
                            if (round < 16) {
                                char high = pair[1];
                                char low = pair[0];
                                // Java evaluates the + before the ^, so mixed is (low + sum) XOR
                                // ((low << 4) + k). Here k is the char mask XORed with the long
                                // constant and cut to its low 16 bits by the (char) cast.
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
                                    // find looks up a cached member by its int id and returns null
                                    // when none is cached. In that case load builds it from the
                                    // derived arguments, the same id, a name string and the
                                    // parameter types. The object is then used as a Method and
                                    // invoked as a static method with a null receiver.
                                    Object method = ReflectionRegistry.find(1038177734);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // The nested ternary is a sign function that maps a
                                        // negative value to -1, zero to 0 and a positive value to
                                        // 1. The same pattern is used throughout the class to turn
                                        // a library result into one of those three numbers.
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
                                    // The four boxed ints go in the order high char, mixed,
                                    // shifted, key, matching the four int parameter types given to
                                    // load. The Object returned is unboxed as a Character.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // A failure of either reflective step leaves the labeled block
                                    // and reaches the unwrap-and-rethrow code after it, which
                                    // abandons the whole decode.
                                    failure = thrown;
                                    break attempt;
                                }
                                // pair[1] is overwritten before the second half-round, and that
                                // half-round mixes the new value rather than the old one.
                                pair[1] = charValue;
                                char current = pair[0];
                                // This repeats the mix of the first half-round but starts from the
                                // fresh charValue and uses secondMask instead of firstMask.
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
                                // Lowering sum on every round gives each round a different mixing
                                // constant. The round counter stops the loop after 16 rounds.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Once the 16 rounds are done, the decoded pair is written at the same
                            // positions it was read from, so the output keeps the input layout.
                            output[cursor.index] = pair[0];
                            output[cursor.index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // The cursor is passed twice to a two-Object method, and that call
                                // is what moves cursor.index to the next pair.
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
                                // break leaves the while (true) round loop for this pair; control
                                // then returns to the outer loop, which checks cursor.index
                                // against the input length.
                                break;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        // When reflection wraps the real error, the cause is rethrown so that the
                        // caller sees the original exception; otherwise the throwable itself is
                        // rethrown.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(failure);
                    }
                }
                // The decoded text is cut to the first length chars of the output buffer.
                String decodedText = new String(output, 0, length);
                int nextStep = decodeCounter + 123;
                decodeStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                // The result travels back through slot 0 of the caller's holder array, since the
                // method returns void.
                result[0] = decodedText;
            }

            // Builds a name byte by byte. The first byte is the start value, and each further byte
            // takes the previous value minus the next entry of decodeBytes, read at rising
            // positions. The array holds count × 4 + 1 bytes.
            private static String decodeName(byte count, short base, byte start) {
                int last = count * 4;
                int position = start + 4;
                int value = base * 5 + 102;
                byte[] source = decodeBytes;
                byte[] bytes = new byte[last + 1];
                int index = -1;
                // The null-table branch changes only the start value. Any later step would still
                // read the table, so a longer name needs decodeBytes to be assigned.
                if (source == null) {
                    value = last + -position;
                    index = -1;
                }
                while (true) {
                    position++;
                    index++;
                    // new String(bytes, 0) uses the constructor that takes a high byte: each char
                    // becomes (0 << 8) | (byte & 0xFF), giving a value in 0..255 with no charset
                    // involved.
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    value += -source[position];
                }
            }

            // Called from this class's static initializer, so decodeBytes is assigned before
            // decodeName can read it.
            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeSeed = 67;
            }
        };
        // Delete adapter: bind fills only the id placeholder through bindKey, and createQuery
        // decodes the DELETE text from charTable using a four-number layout.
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
                // callCounter takes (callStep + 95) % 128 and is then overwritten with (callStep +
                // 113) % 128 after the binding.
                int step = callStep + 95;
                callCounter = step % 128;
                bindKey(statement, (AnalyticsEvent3) entity);
                int nextStep = callStep + 113;
                callCounter = nextStep % 128;
            }

            @Override
            protected String createQuery() {
                // The parity of step picks the reverse flag. On a first call callCounter is still
                // 0, so step is 59, which is odd, and decode is called with reverse set to true.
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

            // Binds the id at position 1, the single placeholder of the delete statement. No other
            // column takes part in choosing the row.
            protected void bindKey(final SupportSQLiteStatement statement, final AnalyticsEvent3 entity) {
                int step = callStep + 93;
                callCounter = step % 128;
                statement.bindLong(1, entity.getId());
                // callStep takes (callCounter + 7) % 128 from the counter this method just set,
                // which chains this call's counters to the next one.
                int nextStep = callCounter + 7;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int fault = 2 / 0;
                }
            }

            // Decodes an obfuscated query string from the char table; layout holds offset, length, shift and rotation.
            private static void decode(boolean reverse, String encoded, int[] layout, Object[] result) {
                byte[] flags;
                try {
                    // The bytes of the encoded argument serve as per-char flags for the mapping
                    // pass; a null argument gives null flags, and that pass is skipped.
                    flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
                } catch (UnsupportedEncodingException ex) {
                    throw rethrow(ex);
                }
                IndexHolder holder = new IndexHolder();
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                // Each table char is transformed through a reflective one-int method into a fresh
                // array, so charTable itself is left as it was for later calls.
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
                    // Copies the slice of length chars that starts at offset; offset + length must
                    // lie within the table.
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flags != null) {
                        char[] mapped = new char[length];
                        holder.index = 0;
                        char previous = '\0';
                        // Nothing in this loop body changes holder.index except the reflective
                        // call near its end, so that call sets the pace of the mapping pass.
                        while (holder.index < length) {
                            int step = decodeStep + 93;
                            decodeCounter = step % 128;
                            // Both arms of the ternary make the same test. A flag byte of 1
                            // selects one reflective transform, and any other value selects the
                            // other.
                            if (step % 2 != 0 ? flags[holder.index] == 1 : flags[holder.index] == 1) {
                                int position = holder.index;
                                char current = chars[holder.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    // The previous output char is passed as the second argument,
                                    // chaining each char to the one before it; the first char uses
                                    // '\0'.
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
                            // previous is taken from the mapped output, not the raw input, so a
                            // change at one position affects how the next position is decoded.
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
                        }
                        chars = mapped;
                    }
                    // A rotation left by rotation places. For example, "abcde" with rotation 2
                    // gives split 3; the copy's "ab" moves to positions 3..4 and "cde" to 0..2,
                    // giving "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reversal runs after the rotation, so the order of the two steps matters:
                    // "cdeab" reversed becomes "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        holder.index = 0;
                        while (holder.index < length) {
                            reversed[holder.index] = chars[length - holder.index - 1];
                            holder.index++;
                        }
                        chars = reversed;
                    }
                    // Each char is lowered by layout[2], the same value as shift. For example, 'e'
                    // (101) with shift 4 becomes 'a' (97).
                    if (shift > 0) {
                        int step = decodeStep + 23;
                        decodeCounter = step % 128;
                        holder.index = 0;
                        while (holder.index < length) {
                            chars[holder.index] = (char) (chars[holder.index] - layout[2]);
                            holder.index++;
                        }
                    }
                    // The decoded chars become the result in slot 0, and return skips the error
                    // handling that follows the labeled block.
                    result[0] = new String(chars);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Builds a name with count × 2 + 1 bytes: the first byte is the start value, and each
            // later byte subtracts the next decodeBytes entry from the running value.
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
        // Update adapter: bind fills all seven columns plus the id again, and createQuery decodes
        // the UPDATE text with a 16-round block routine keyed by keyTable.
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
                // callStep takes (callCounter + 33) % 128 before the binding.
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
                // SystemClock.elapsedRealtimeNanos counts up from boot and is positive on a
                // running device, so its sign is 1 and length becomes 158.
                int step = callCounter + 61;
                callStep = step % 128;
                int[] encoded = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = 159 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode(encoded, length, result);
                String query = ((String) result[0]).intern();
                // callCounter takes (callStep + 27) % 128, using the callStep set on entry.
                int nextStep = callStep + 27;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int fault = 46 / 0;
                }
                return query;
            }

            // The eight bindings put the seven column values at positions 1..7 and repeat the id
            // at 8. The UPDATE text must list its SET columns in that order and end with the id
            // condition.
            protected void bindAll(final SupportSQLiteStatement statement, final AnalyticsEvent3 entity) {
                int step = callCounter + 45;
                callStep = step % 128;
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
                // The BlockCipher object carries the two 32-bit halves and the block position
                // between this method and the reflective helpers, which receive it as an argument.
                BlockCipher cipher = new BlockCipher();
                char[] block = new char[4];
                // Each encoded int yields two chars, so the output holds twice as many chars as
                // the encoded array has ints.
                char[] output = new char[encoded.length * 2];
                // keyTable is decoded entry by entry into a new array. This first decoded copy is
                // used only for its length, which sets how many round keys are allocated.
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
                    // keyTable is decoded a second time, and this copy supplies the round key
                    // values that are copied into roundKeys.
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
                    // roundKeys receives keyCount entries. The rounds read indexes 0..15 and the
                    // final step reads 16 and 17, so the key table must hold at least 18 entries.
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    cipher.position = 0;
                    blocks: while (true) {
                        // Two ints are read per block, at position and position + 1. The
                        // reflective call at the end of the block moves cipher.position, and the
                        // output index is position × 2.
                        if (cipher.position < encoded.length) {
                            int step = decodeCounter + 35;
                            decodeStep = step % 128;
                            // Each int is split into a high and a low 16-bit char and put back
                            // together. For example, 0x00410042 gives 0x0041 and 0x0042, and left
                            // becomes 0x00410042 again.
                            block[0] = (char) (encoded[cipher.position] >> 16);
                            block[1] = (char) encoded[cipher.position];
                            block[2] = (char) (encoded[cipher.position + 1] >> 16);
                            block[3] = (char) encoded[cipher.position + 1];
                            cipher.left = (block[0] << 16) + block[1];
                            cipher.right = (block[2] << 16) + block[3];
                            // reverseKeys is called once before the rounds and once after the
                            // block is stored, so every block begins after an even number of these
                            // calls on roundKeys.
                            BlockCipher.reverseKeys(roundKeys);
                            int roundStep = decodeCounter + 67;
                            decodeStep = roundStep % 128;
                            // Each round XORs left with the next round key, passes BlockCipher.mix
                            // of it to a reflective step that returns the new right half, and
                            // moves the old right half into left.
                            for (int round = 0; round < 16; round++) {
                                int innerStep = decodeStep + 109;
                                decodeCounter = innerStep % 128;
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
                            // Swapping after the loop cancels the exchange made by the last round,
                            // and the halves are then XORed with roundKeys[16] and roundKeys[17].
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
                            // The four chars of the block go to output[position × 2] through
                            // output[position × 2 + 3]; with position 2 that is indexes 4..7.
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
                        // Only the first length chars of the decoded output form the query text.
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

            // Builds a name of 1 − count × 2 bytes: the first byte is 120 − base, and each later
            // byte adds the next decodeBytes entry, starting three entries past start × −3.
            private static String decodeName(byte base, short start, int count) {
                int doubled = count * 2;
                byte[] source = decodeBytes;
                int position = 3 - start * 3;
                int value = 120 - base;
                // With count 0 the array has room for exactly one byte, and the loop stops at once
                // at index 0.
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
        // Shared statement for updatePropertyValue. Its createQuery decodes the text with
        // CharShuffler.prepare and then a reflective step per char, keyed by longKey.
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
                // decodeStep takes (decodeStep + 59) % 128, which is 60 from the initial 1.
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
                // prepare receives longKey XORed with a fixed constant, the input chars and the
                // requested length, and returns the working array that the loop below rewrites in
                // place.
                char[] output = CharShuffler.prepare(longKey ^ 0x32793fc4f1b20554L, input, length);
                // Decoding starts at index 4 because the first four chars of the working array are
                // kept as a repeating key and are not part of the result.
                shuffler.position = 4;
                int nextStep = decodeCounter + 17;
                decodeStep = nextStep % 128;
                while (shuffler.position < output.length) {
                    shuffler.offset = shuffler.position - 4;
                    int position = shuffler.position;
                    // Each char is XORed with one of the four key chars chosen by position % 4; at
                    // position 9 that is output[1]. The offset sent along is position − 4.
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
                        // The reflective result replaces the char at its own position, so key
                        // chars at 0..3 keep their values and later positions still mix with them.
                        output[position] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shuffler;
                            args[0] = shuffler;
                            // Both arguments are the shuffler, and this call is what advances
                            // shuffler.position; the loop body changes it nowhere else.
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
                // The result skips the four key chars. For example, a working array of 10 chars
                // yields a 6-char string.
                result[0] = new String(output, 4, output.length - 4);
            }

            @Override
            public String createQuery() {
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

            // Builds a name of 1 − count × 2 bytes: the first byte is 71 − base, and each later
            // byte adds the next decodeBytes entry, read from start × 4 + 4 onward.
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
        // Shared statement for countByClientId. Its createQuery decodes the text char by char with
        // a seed and longKey-derived masks.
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
                // Both decodeStep updates derive from decodeCounter, which this method never
                // assigns, so the two steps stay fixed between calls.
                int base = decodeCounter;
                int step = base + 113;
                decodeStep = step % 128;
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
                // The seed and the running index live in DecodeState, which each reflective call
                // receives, so those helpers can read and change both.
                DecodeState state = new DecodeState();
                state.seed = seed;
                int length = input.length;
                // The first pass stores one long per input char; the second pass turns each long
                // into a char.
                long[] values = new long[length];
                state.index = 0;
                Throwable failure;
                while (true) {
                    // When the first pass reaches the end, the index is reset to 0 and the second
                    // pass walks the same range again.
                    if (state.index >= input.length) {
                        char[] output = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= input.length) {
                                result[0] = new String(output);
                                return;
                            }
                            // Casting the long to int and then to char keeps its low 16 bits.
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
                    // The parity of loopStep chooses how the reflective result is combined with
                    // the key: AND with (longKey AND the constant) in one arm, XOR with (longKey
                    // XOR the constant) in the other.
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
                        // Masking with AND can only clear bits, unlike the XOR used in the other
                        // arm.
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
                            // continue re-checks the index against the input length after the
                            // reflective call has moved it; the code after this try runs only when
                            // that call fails.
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
                        // In this arm the reflective result is XORed with longKey XOR the
                        // constant.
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

            // ViewConfiguration.getZoomControlsTimeout returns a positive timeout, so its sign is
            // 1 and the seed passed to decode is 36383.
            @Override
            public String createQuery() {
                int step = callStep + 3;
                callCounter = step % 128;
                View.MeasureSpec.makeMeasureSpec(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int seed = 36384 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode("", seed, result);
                String query = ((String) result[0]).intern();
                // callStep takes (callCounter + 3) % 128; with callStep 1 on entry, callCounter is
                // 4 and callStep becomes 7.
                int nextStep = callCounter + 3;
                callStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return query;
            }

            // Builds a name of 1 − count × 4 bytes: the first byte is 110 − base, and each later
            // byte adds the next decodeBytes entry, read from start × 3 + 4 onward.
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
        // Shared statement for countByUserId. Its createQuery uses the same four-char-key scheme
        // as the update statement, keyed by this class's own longKey.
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
                int base = decodeStep;
                int step = base + 61;
                // decodeCounter takes (decodeStep + 61) % 128, which is 62 from the initial
                // decodeStep of 1.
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
                // The same preparation as the update statement's decode, but with this class's
                // longKey, so the two texts decode under different keys.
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
                        // After a successful advance, decodeStep takes (decodeCounter + 109) % 128
                        // before the loop re-checks the position.
                        int innerStep = decodeCounter + 109;
                        decodeStep = innerStep % 128;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(failure);
                }
                // As in the other shuffle decode, the first four chars are key material and are
                // dropped from the result.
                result[0] = new String(output, 4, output.length - 4);
            }

            @Override
            public String createQuery() {
                // callCounter takes (callStep + 121) % 128; getMaxKeyCode is called only for its
                // return value, which is dropped.
                int step = callStep + 121;
                callCounter = step % 128;
                KeyEvent.getMaxKeyCode();
                int length = -(byte) KeyEvent.getModifierMetaStateMask();
                Object[] result = new Object[1];
                decode("", length, result);
                String query = ((String) result[0]).intern();
                int nextStep = callCounter + 23;
                callStep = nextStep % 128;
                return query;
            }

            // Builds a name of 1 − count × 3 bytes: the first byte is base + 70, and each later
            // byte adds the next decodeBytes entry after position start + 4.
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
        // The unchecked cast to T disappears at run time, so the original throwable is thrown with
        // its own type. Because the return type is RuntimeException, callers can write throw
        // rethrow(x) and the compiler treats that path as ending.
        throw (T) throwable;
    }

	/**
	 * State for decodeWithKeyStream and decodeChars: branchSeed and branchState are step counters,
	 * streamKey keys the key-stream XOR, and mixKey, mixIntKey and mixCharKey are XORed into each
	 * char decodeChars produces.
	 */
	private static byte[] stringTable = null;
	private static int branchState;
	private static int branchSeed = 1;
	private static long streamKey;
	private static long mixKey;
	private static int mixIntKey;
	private static char mixCharKey;

	// Decodes an encoded string with a key stream produced by reflectively resolved helpers.
	private static void decodeWithKeyStream(String encoded, int seed, Object[] result) {
		try {
			Object charsSource;
			if (encoded != null) {
				// branchState takes (branchSeed + 111) % 128; with branchSeed at its initial 1,
				// that is 112.
				int branch = branchSeed + 111;
				branchState = branch % 128;
				charsSource = encoded.toCharArray();
			} else {
				charsSource = encoded;
			}
			char[] input = (char[]) charsSource;
			KeyStreamState state = new KeyStreamState();
			state.seed = seed;
			int length = input.length;
			// This works like the clear statement's decode, but it has no parity split: every
			// reflective result is XORed with streamKey XOR the constant.
			long[] decodedValues = new long[length];
			state.index = 0;
			Throwable failure;
			while (true) {
				if (state.index >= input.length) {
					char[] output = new char[length];
					state.index = 0;
					while (true) {
						if (state.index >= input.length) {
							String text = new String(output);
							int branch = branchSeed + 89;
							branchState = branch % 128;
							result[0] = text;
							return;
						}
						// The second pass narrows each long to its low 16 bits and writes it as a
						// char; the reflective call on the state then advances the index.
						output[state.index] = (char) (int) decodedValues[state.index];
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							// ReflectionCache.lookup returns the cached member for the id or null,
							// and resolve builds it from the derived arguments. The same id,
							// -876015714, is used here and in the clear statement's decode.
							Object method = ReflectionCache.lookup(-876015714);
							if (method == null) {
								int size = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								char keyChar = (char) (-1 - TextUtils.indexOf("", '0', 0));
								int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 611;
								byte low = (byte) 0;
								byte mid = (byte) low;
								method = ReflectionCache.resolve(size, keyChar, offset, 1869491249, false, decodeString(low, mid, (byte) (mid | 0x2d)),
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
				int position = state.index;
				char current = input[state.index];
				long longValue;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) current;
					Object method = ReflectionCache.lookup(-1760366744);
					if (method == null) {
						int size = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
						char keyChar = (char) (53487 - (KeyEvent.getMaxKeyCode() >> 16));
						int offset = 1034 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						byte low = (byte) 0;
						byte mid = (byte) low;
						method = ReflectionCache.resolve(size, keyChar, offset, 867552455, false, decodeString(low, mid, (byte) (mid | 0x2c)),
								new Class[]{int.class, Object.class, Object.class});
					}
					longValue = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break;
				}
				// The XOR with streamKey XOR the constant is applied to the long before it is
				// stored, so the second pass only narrows it to a char.
				decodedValues[position] = longValue ^ (streamKey ^ 0x1a82dbfd8646ce73L);
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ReflectionCache.lookup(-876015714);
					if (method == null) {
						int size = TextUtils.getCapsMode("", 0, 0) + 18;
						char keyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
						int offset = 611 - View.MeasureSpec.getSize(0);
						byte low = (byte) 0;
						byte mid = (byte) low;
						method = ReflectionCache.resolve(size, keyChar, offset, 1869491249, false, decodeString(low, mid, (byte) (mid | 0x2d)),
								new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable thrown) {
					failure = thrown;
				}
				break;
			}
			// The cause of a reflective wrapper is thrown first, so the original exception reaches
			// the outer catch.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// The outer catch takes any throwable, including the ones thrown above, and passes it
			// through rethrow, so the method needs no throws clause.
			throw rethrow(undeclared);
		}
	}

	// Decodes seedString by mixing it with a cipher table derived from cipher and payload.
	private static void decodeChars(int dataLen, String cipher, char extra, String seedString, String payload, Object[] outHolder) {
		try {
			// The payload, seed and cipher strings are turned into char arrays; the working copies
			// below are the only arrays the loop changes.
			char[] payloadChars = (char[]) (payload != null ? payload.toCharArray() : payload);
			Object seedSource;
			if (seedString != null) {
				int branch = branchSeed + 123;
				branchState = branch % 128;
				if (branch % 2 != 0) {
					seedString.toCharArray();
					((Object) null).hashCode();
					throw null;
				}
				seedSource = seedString.toCharArray();
			} else {
				seedSource = seedString;
			}
			char[] seedChars = (char[]) seedSource;
			Object cipherSource;
			if (cipher != null) {
				int branch = branchState + 71;
				branchSeed = branch % 128;
				if (branch % 2 == 0) {
					cipherSource = cipher.toCharArray();
					int trap = 25 / 0;
				} else {
					cipherSource = cipher.toCharArray();
				}
			} else {
				cipherSource = cipher;
			}
			char[] cipherChars = (char[]) cipherSource;
			CharCipherState cipherState = new CharCipherState();
			int cipherLength = cipherChars.length;
			char[] cipherCopy = new char[cipherLength];
			int payloadLength = payloadChars.length;
			char[] payloadCopy = new char[payloadLength];
			System.arraycopy(cipherChars, 0, cipherCopy, 0, cipherLength);
			System.arraycopy(payloadChars, 0, payloadCopy, 0, payloadLength);
			// The first cipher char is XORed with extra and the third payload char is raised by
			// dataLen, so the cipher needs at least one char and the payload at least three.
			cipherCopy[0] ^= extra;
			payloadCopy[2] += (char) dataLen;
			int seedLength = seedChars.length;
			char[] decoded = new char[seedLength];
			cipherState.index = 0;
			int branch = branchSeed + 15;
			branchState = branch % 128;
			// One output char is produced per seed char, so the decoded text has the seed's
			// length.
			while (cipherState.index < seedLength) {
				Throwable failure;
				failed: {
					int payloadIndex;
					int cipherIndex;
					try {
						Object[] args = {cipherState};
						Object method = ReflectionCache.lookup(909885260);
						if (method == null) {
							int size = 19 - TextUtils.indexOf("", '0', 0);
							char keyChar = (char) Color.alpha(0);
							int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1395;
							byte low = (byte) 0;
							byte mid = (byte) low;
							method = ReflectionCache.resolve(size, keyChar, offset, -1835229981, false, decodeString(low, mid, (byte) (mid | 0x22)),
									new Class[]{Object.class});
						}
						// Two reflective calls on cipherState return payloadIndex and cipherIndex
						// for this step; both must be valid indexes into the payload and cipher
						// copies.
						payloadIndex = (Integer) ((Method) method).invoke(null, args);
						Object[] nextArgs = {cipherState};
						Object nextMethod = ReflectionCache.lookup(-1504960606);
						if (nextMethod == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							int size = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26;
							char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 61254);
							int offset = 654 - TextUtils.indexOf("", '0');
							byte low = (byte) 0;
							byte mid = (byte) low;
							nextMethod = ReflectionCache.resolve(size, keyChar, offset, 48970765, false, decodeString(low, mid, (byte) (mid | 0x23)),
									new Class[]{Object.class});
						}
						cipherIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					// The first four cipher chars are used in turn, chosen by index % 4, and
					// scaled by 32718; at index 6 that is cipherCopy[2]. The cipher therefore
					// needs at least four chars.
					int mixed = cipherCopy[cipherState.index % 4] * 32718;
					char payloadChar = payloadCopy[payloadIndex];
					try {
						Object[] args = new Object[3];
						args[2] = (int) payloadChar;
						args[1] = mixed;
						args[0] = cipherState;
						Object method = ReflectionCache.lookup(1161058117);
						if (method == null) {
							method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0, 0) + 17,
									(char) (26078 - ExpandableListView.getPackedPositionGroup(0L)),
									49 - (android.os.Process.myPid() >> 22), -510429974, false, "e",
									new Class[]{Object.class, int.class, int.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					int mixedAgain = cipherCopy[cipherIndex] * 32718;
					char payloadCharAgain = payloadCopy[payloadIndex];
					char nextChar;
					try {
						Object[] args = new Object[2];
						args[1] = (int) payloadCharAgain;
						args[0] = mixedAgain;
						Object method = ReflectionCache.lookup(1459292988);
						if (method == null) {
							float pointLength = PointF.length(0.0F, 0.0F);
							int size = 20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
							char keyChar = (char) View.MeasureSpec.getMode(0);
							int offset = 1074 - TextUtils.getTrimmedLength("");
							byte low = (byte) 0;
							method = ReflectionCache.resolve(size, keyChar, offset, -228841325, false, decodeString(low, (byte) low, (byte) stringTable[0]),
									new Class[]{int.class, int.class});
						}
						nextChar = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					// The new payload char and the state's value are written back at cipherIndex,
					// so later steps that land on that index see the updated values.
					payloadCopy[cipherIndex] = nextChar;
					cipherCopy[cipherIndex] = cipherState.value;
					int position = cipherState.index;
					char seedChar = seedChars[cipherState.index];
					// The output char is the updated cipher char XOR the seed char XOR three masks
					// taken from mixKey, mixIntKey and mixCharKey after their own XOR with one
					// constant. The cast keeps the low 16 bits.
					decoded[position] = (char) (int) (cipherCopy[cipherIndex] ^ seedChar ^ (mixKey ^ 0x7145f96e75cbe542L)
							^ (int) (mixIntKey ^ 0x7145f96e75cbe542L) ^ (char) (int) (mixCharKey ^ 0x7145f96e75cbe542L));
					// Unlike the other char loops in this class, this one advances its own index
					// instead of leaving that to a reflective call.
					cipherState.index++;
					continue;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			String text = new String(decoded);
			int finalBranch = branchSeed + 41;
			// branchState takes (branchSeed + 41) % 128 just before the result is stored in
			// outHolder.
			branchState = finalBranch % 128;
			outHolder[0] = text;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

    private static byte[] stringTable3 = null;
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

    @Override
    public Object insertProperties(final AnalyticsEvent3[] events,
            final Continuation<? super Unit> $completion) {
        int parity = 2 % 2;
        // dao captures this DAO so the anonymous Callable can reach its database and
        // insertionAdapter.
        AnalyticsDaoImpl dao = this;
        // The second argument true asks CoroutinesRoom to run the Callable as transactional work;
        // the Callable still begins and ends its own transaction.
        Object executed = CoroutinesRoom.execute(database, true, new Callable() {
            private static byte[] decodeTable = null;
            private static int decodeTableSize = 0;
            // Four char keys for decryptStringInto: keyPartB and keyPartA feed the update of the
            // second char of a pair, and keyPartD and keyPartC the update of the first.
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
            // Select the input decryptBytesInto decodes. The static initializer sets both to true
            // and nothing in this class assigns them again, so the byte input is the branch that
            // runs.
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                // The byte table is assigned before the counters and char keys, so decodeSequence
                // and the decrypt helpers find it ready.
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
                // stateF takes (stateC + 115) % 128; stateC was just set to 1, so stateF is 116.
                int counter = stateC + 115;
                stateF = counter % 128;
            }

            /**
             * private static methods for decoding cipher
             */
            private static void decryptStringInto(String encoded, int length, Object[] out) throws Throwable {
                Object chars;
                if (encoded != null) {
                    chars = encoded.toCharArray();
                    int counter = stateA + 81;
                    stateB = counter % 128;
                } else {
                    chars = encoded;
                }
                char[] input = (char[]) chars;
                com.guard.runtime.IndexCursor cursor = new com.guard.runtime.IndexCursor();
                char[] output = new char[input.length];
                cursor.index = 0;
                // Uses the same pair-by-pair scheme, round count and sum constants as the
                // insertion adapter's decode, but takes its keys from keyPart A to D.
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
                    // As in the adapter's decode, 58224 is 16 × 40503 modulo 65536, and the sum
                    // drops by 40503 on each round.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        decode: {
                            if (round < 16) {
                                int roundCounter = stateA + 27;
                                stateB = roundCounter % 128;
                                char right = pair[1];
                                char left = pair[0];
                                // mixed is (left + sum) XOR ((left << 4) + k), where k is keyPartB
                                // XORed with the long constant and cut to 16 bits.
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
                                    Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(1038177734);
                                    if (method == null) {
                                        int nameLength = -16777196 - Color.rgb(0, 0, 0);
                                        char nameKey = (char) (42372 - View.getDefaultSize(0, 0));
                                        int nameOffset = 1152 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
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
                                    Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(1038177734);
                                    if (method == null) {
                                        int nameLength = KeyEvent.keyCodeFromString("") + 20;
                                        char nameKey = (char) (42372 - TextUtils.getTrimmedLength(""));
                                        int nameOffset = 1152 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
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
                            // The cursor is passed twice to a two-Object method, which moves
                            // cursor.index on to the next pair.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-771587669);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 27;
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0') + 40015);
                                    int nameOffset = 1172 - (ViewConfiguration.getTapTimeout() >> 16);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
                                            nameOffset, 1990566404, false,
                                            decodeSequence(seed, seedCopy, (byte) (seedCopy | 0xb)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // stateA takes (stateB + 17) % 128 just before break returns control
                            // to the pair loop.
                            int counter3 = stateB + 17;
                            stateA = counter3 % 128;
                            break;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                // Only the first length chars of the output buffer form the result.
                out[0] = new String(output, 0, length);
            }

            // Maps each input unit through a lookup table, read in reverse order, with an index
            // offset, and subtracts a table-wide offset. Three alternative inputs exist (bytes,
            // chars, ints), and the static flags choose among them.
            private static void decryptBytesInto(String encodedChars, int[] encodedInts, int offset,
                    String encodedBytes, Object[] out) throws Throwable {
                Object bytes = encodedBytes;
                if (encodedBytes != null) {
                    int counter = stateA + 1;
                    stateB = counter % 128;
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
                // lookupChars is transformed entry by entry through a reflective one-int method
                // into a new array, leaving the static table unchanged.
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
                        for (; index < length; index++) {
                            char entry = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) entry};
                                Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-1379681538);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength,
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
                    // lookupOffset is passed through a reflective one-int method, and the returned
                    // int is subtracted from every table char produced below.
                    int offsetSeed = lookupOffset;
                    int tableOffset;
                    try {
                        Object[] args = {offsetSeed};
                        Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-1414945760);
                        tableOffset = (Integer) ((Method) (method == null
                                ? com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(15 - ImageFormat.getBitsPerPixel(0),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 46036),
                                TextUtils.lastIndexOf("", '0') + 34, 252610447, false, "", new Class[]{int.class})
                                : method))
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    // Reads the input bytes from last to first. For example, with bytes {2, 7} and
                    // offset 3, result[0] comes from table[10] and result[1] from table[5], each
                    // lowered by tableOffset.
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
                                // The state is passed twice to a two-Object method, and that call
                                // advances state.index; the loop body changes it nowhere else.
                                args[0] = state;
                                Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-605484429);
                                if (method == null) {
                                    int nameLength = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char nameKey = (char) (-1 - MotionEvent.axisFromString(""));
                                    int nameOffset = 1355 - Color.argb(0, 0, 0, 0);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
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
                        state.length = inputChars.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            // The char input subtracts offset where the byte input adds it, so the
                            // same table can serve both encodings.
                            result[state.index] = (char) (table[inputChars[state.length - 1 - state.index] - offset]
                                    - tableOffset);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-605484429);
                                if (method == null) {
                                    int nameLength = 20 - TextUtils.indexOf("", "", 0);
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    int nameOffset = TextUtils.indexOf("", '0', 0) + 1356;
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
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
                    // The int input is the fallback when neither flag is set. It indexes the same
                    // way as the char input but steps its own index.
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
                // stateE takes (stateD + 43) % 128, and call returns the Unit from runInsert.
                int counter = stateD + 43;
                stateE = counter % 128;
                if (counter % 2 == 0) {
                    runInsert();
                    ((Object) null).hashCode();
                    throw null;
                }
                return runInsert();
            }

            // Runs the insert inside a transaction: begin, insert every event, mark the
            // transaction successful, then end it, which commits.
            public Unit runInsert() throws Exception {
                try {
                    int counter = stateE + 75;
                    // The parity of the counter picks between two copies of the same transaction
                    // sequence; the even-counter copy returns Unit.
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
                            // On failure the transaction is ended without
                            // setTransactionSuccessful, so SQLite rolls back any rows already
                            // inserted before the throwable is rethrown.
                            dao.database.endTransaction();
                            throw failure;
                        }
                        // endTransaction runs after setTransactionSuccessful, so the whole batch
                        // is committed at this point.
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
                    // rethrow lets checked throwables leave runInsert under its Exception
                    // declaration without being wrapped.
                    throw rethrow(undeclared);
                }
            }

            // Decodes pairs of chars through a square grid of chars, then XORs every char with
            // 0x359a. shift is subtracted from chars that pass through without using the grid.
            private static void decryptCipherInto(byte shift, int length, String encoded, Object[] out)
                    throws Throwable {
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                CipherState state = new CipherState();
                // charTable is transformed char by char through a reflective method into a new
                // grid, and the static table stays as it was.
                char[] grid = charTable;
                Throwable failure;
                decode: {
                    if (grid != null) {
                        int counter = stateB + 59;
                        stateA = counter % 128;
                        int gridLength = grid.length;
                        char[] decodedGrid = new char[gridLength];
                        int index = 0;
                        while (index < gridLength) {
                            char entry = grid[index];
                            char decoded;
                            try {
                                Object[] args = {(int) entry};
                                Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(1560689926);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19;
                                    char nameKey = (char) (53162 - (KeyEvent.getMaxKeyCode() >> 16));
                                    int nameOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1436;
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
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
                        }
                        grid = decodedGrid;
                    }
                    // The grid's side length comes from passing gridSizeSeed through the same
                    // reflective transform that decoded the grid chars.
                    char sizeSeed = gridSizeSeed;
                    char gridSize;
                    try {
                        Object[] args = {(int) sizeSeed};
                        Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(1560689926);
                        if (method == null) {
                            int nameLength = TextUtils.indexOf("", "", 0) + 20;
                            char nameKey = (char) (View.resolveSize(0, 0) + 53162);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int nameOffset = 1436
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey, nameOffset,
                                    -106881367, false, decodeSequence(seed, seedCopy, (byte) (seedCopy | 7)),
                                    new Class[]{int.class});
                        }
                        gridSize = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    // With an odd length, the last char is decoded on its own by subtracting
                    // shift. For length 7, pairedLength is 6 and output[6] = input[6] − shift.
                    char[] output = new char[length];
                    int pairedLength;
                    if (length % 2 != 0) {
                        pairedLength = length - 1;
                        output[pairedLength] = (char) (input[pairedLength] - shift);
                    } else {
                        pairedLength = length;
                    }
                    if (pairedLength > 1) {
                        // Pairs are taken at position and position + 1; the position is raised by
                        // 2 at the end of each pass.
                        state.position = 0;
                        while (state.position < pairedLength) {
                            int counter = stateB + 17;
                            stateA = counter % 128;
                            state.first = input[state.position];
                            state.second = input[state.position + 1];
                            // Two equal chars cannot be placed in the grid as a pair, so each is
                            // simply lowered by shift.
                            if (state.first == state.second) {
                                output[state.position] = (char) (state.first - shift);
                                output[state.position + 1] = (char) (state.second - shift);
                            } else {
                                // The thirteen arguments alternate the state with the grid size.
                                // The returned int is compared with state.secondColumn, and the
                                // row and column fields of the state are read right after this
                                // call.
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
                                    Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(13762802);
                                    if (method == null) {
                                        method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(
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
                                // Same column: a second reflective call returns the grid index of
                                // the first char, and the second index is computed directly as row
                                // × gridSize + column.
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
                                        Object method = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-207662413);
                                        if (method == null) {
                                            int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 20;
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            char nameKey = (char) (6186 - (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1));
                                            int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1239;
                                            byte seed = (byte) 0;
                                            byte seedCopy = (byte) seed;
                                            method = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(nameLength, nameKey,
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
                    // XOR is its own inverse, so this final pass removes the 0x359a mask from
                    // every output char, including the odd trailing char.
                    int index = 0;
                    while (index < length) {
                        output[index] ^= 0x359a;
                        index++;
                        int loopCounter = stateB + 77;
                        stateA = loopCounter % 128;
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

            // Fills the four pair keys, the empty grid table and the seed from which the grid size
            // is derived.
            static void initChars() {
                keyPartD = '\u3c83';
                keyPartC = '\ued19';
                keyPartB = '\u2c2a';
                keyPartA = '\u4c33';
                charTable = new char[]{};
                gridSizeSeed = '\u1a39';
            }

            // Returns a four-slot array: slot 0 null, slot 1 the value (or value ^ 1 when a
            // reflective comparison matches), slot 2 a derived hash, slot 3 the value unchanged.
            // Callers can detect a match by comparing slot 1 with slot 3.
            public static Object[] resolveHelper(Context context, int value, int salt) {
                // With no context nothing is inspected, and slot 1 keeps value. The hash is still
                // derived from salt and value.
                if (context == null) {
                    Object[] result = new Object[4];
                    int[] first = (int[]) (result[1] = new int[1]);
                    int[] second = (int[]) (result[2] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    ((int[]) first)[0] = value;
                    result[0] = null;
                    // The hash input mixes salt with bit-masked forms of value. Int overflow wraps
                    // silently, and that wrapped value is the one scrambled below.
                    int mixed = salt + (~(~value | 0xff6f7fd4) * 130 + 931127057
                            + (~(value | 0xff6f7fd4) | 0x14d4d44) * 130);
                    // Three shift-and-XOR steps with shifts 13, 17 (unsigned) and 5 scramble the
                    // mixed int before it is stored in slot 2.
                    int step1 = mixed ^ mixed << 13;
                    int step2 = step1 ^ step1 >>> 17;
                    ((int[]) second)[0] = step2 ^ step2 << 5;
                    return result;
                }
                // Every step below runs inside this labeled block. Any failure breaks out to the
                // default result at the end of the method, and the captured throwable is not
                // rethrown.
                failed: {
                    Object[] expectedValues;
                    String firstName;
                    Throwable failure;
                    try {
                        int nameLength = 38 - TextUtils.indexOf("", "", 0);
                        Object[] decoded = new Object[1];
                        decryptStringInto("",
                                nameLength, decoded);
                        // The expected values go into an array of the decoded class with exactly
                        // two slots; the comparison loop later walks indexes 0 and 1.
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
                        // Each expected value is built by calling a String constructor of a
                        // decoded class with a decoded string.
                        firstExpected = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable thrown) {
                        // A reflective failure is unwrapped to its cause and caught again in the
                        // same place, so the error ends up in failure and the method falls through
                        // to the default result.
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
                        // manager is the result of a no-argument method, named by a decoded
                        // string, invoked on the context.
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
                        // contextValue is the result of a second no-argument method called on the
                        // context; it becomes the String argument of the lookup below.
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
                        // The lookup arguments are contextValue at slot 0 and 64 at slot 1,
                        // matching the String and int parameter types used in getMethod.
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
                        // info is the result of a (String, int) method on manager, with both the
                        // class and the method named by decoded strings.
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
                        // entries is an array read from a public field of info. Its length bounds
                        // the outer loop, and entryIndex starts at 0.
                        entries = (Object[]) type.getField(((String) decodedField[0]).intern()).get(info);
                        length = entries.length;
                        entryIndex = 0;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The outer loop walks the entries. For each one it builds a factory, reads
                    // the entry's bytes, parses them and compares the parsed value with both
                    // expected values.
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
                            // factory is the result of a static method on a decoded class, called
                            // with a decoded string argument.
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
                            // entryBytes comes from a no-argument method on the current entry and
                            // is wrapped in a ByteArrayInputStream for parsing.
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
                            // parsed is the result of an InputStream method called on the factory
                            // with the entry's byte stream.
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
                            // expectedCount is not used later; the inner loop is bounded by the
                            // literal 2, which matches the two-slot expected array.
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
                                    // After both expected values have been tried without a match,
                                    // the entry index is raised and the inner loop ends, moving on
                                    // to the next entry.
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
                                // actual is the value of a no-argument method on parsed, and it is
                                // compared with each expected value through equals.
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
                                // On a match, slot 1 holds value ^ 1. For example, value 6 becomes
                                // 7, so it differs from slot 3, which still holds 6.
                                if (candidate.equals(actual)) {
                                    Object[] result = new Object[4];
                                    int[] first = (int[]) (result[1] = new int[1]);
                                    result[2] = new int[1];
                                    ((int[]) (result[3] = new int[1]))[0] = value;
                                    ((int[]) first)[0] = value ^ 1;
                                    result[0] = null;
                                    // The hash for a match is derived from the current thread's
                                    // id, truncated to an int, instead of from value.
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
                // Default result when no entry matched or a step failed: slot 1 keeps value, and
                // the hash is derived from SystemClock.uptimeMillis.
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

            // Builds a name of 1 − count × 3 bytes: the first byte is 118 − base, and each later
            // byte subtracts the next decodeTable entry, read from 4 − offset × 2 onward.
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

            // Called first in the static initializer, so decodeTable is assigned before any decode
            // helper of this class runs.
            static void initCipherBytes() {
                decodeTable = new byte[]{};
                decodeTableSize = 184;
            }

            // Lets checked throwables pass through methods that do not declare them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, $completion);
        // counterD takes (counterE + 15) % 128 after the Callable has been handed to Room.
        int counter = counterE + 15;
        counterD = counter % 128;
        return executed;
    }

    private static char[] charBuffer;
    private static char keyChar;
    private static char[] keyChars;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    @Override
    public Object deleteProperties(final AnalyticsEvent3[] properties, final Continuation<? super kotlin.Unit> $completion) {
        // The second argument true marks the Callable as transactional work for CoroutinesRoom.
        Object result = CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple binds and executes the delete once per element, using the id
                    // that bindKey binds; the total row count it returns is not used.
                    deleteAdapter.handleMultiple(properties);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // endTransaction in finally runs on success and on failure; the changes are
                    // committed only when setTransactionSuccessful was reached first.
                    database.endTransaction();
                }
            }
        }, $completion);
        // stateD takes (stateC + 83) % 128 after the Callable has been handed to Room.
        int i2 = stateC + 83;
        stateD = i2 % 128;
        return result;
    }

    @Override
    public Object updatePropertyValue(final long eventId, final String propertyValue, final Continuation<? super kotlin.Unit> $completion) {
        Object result = CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // acquire returns a compiled statement for this SQL. It must be given back through
                // release, and the outer finally does that.
                final SupportSQLiteStatement _stmt = updateStatement.acquire();
                int _argIndex = 1;
                // propertyValue fills placeholder 1 and eventId fills placeholder 2, so the SQL
                // must use them in that order.
                _stmt.bindString(_argIndex, propertyValue);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, eventId);
                try {
                    database.beginTransaction();
                    try {
                        // The update runs inside its own transaction, and its row count is
                        // dropped; the method yields Unit.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // The statement is released in the outer finally, so it is returned even when
                    // beginTransaction or the update throws.
                    updateStatement.release(_stmt);
                }
            }
        }, $completion);
        int i2 = stateD + 125;
        stateC = i2 % 128;
        return result;
    }

    @Override
    public Object countByUserId(final long userId, final Continuation<? super java.lang.Integer> $completion) {
        // Runs countStatement with userId bound at position 1 and returns the number of rows the
        // statement changed.
        Object result = CoroutinesRoom.execute(database, true, new Callable<java.lang.Integer>() {
            @Override
            public java.lang.Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = countStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows changed by the statement,
                        // and that count is autoboxed into the Integer result.
                        final java.lang.Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally returns the shared statement even when the
                    // transaction fails.
                    countStatement.release(_stmt);
                }
            }
        }, $completion);
        int i2 = stateD + 27;
        stateC = i2 % 128;
        return result;
    }

    @Override
    public Object countByClientId(final long clientId,
            final Continuation<? super java.lang.Integer> $completion) {
        // Runs clearStatement with clientId bound at position 1 and returns the number of rows it
        // changed.
        Object result = CoroutinesRoom.execute(database, true, new Callable<java.lang.Integer>() {
            @Override
            public java.lang.Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, clientId);
                try {
                    database.beginTransaction();
                    try {
                        final java.lang.Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearStatement.release(_stmt);
                }
            }
        }, $completion);
        int i2 = stateC + 95;
        stateD = i2 % 128;
        return result;
    }

    // Decodes character pairs through the key table, then XORs each character; the result goes into objectArr[0].
    private static void decryptStringWithKey(byte byte1, int int1, String string,
            Object[] objectArr) {
        try {
            int i = 2 % 2;
            char[] charArr = (char[]) (string != null ? string.toCharArray() : string);
            com.decoder.runtime.CipherState cipherState = new com.decoder.runtime.CipherState();
            char[] cArr = keyChars;
            // keyChars is transformed through a reflective one-int method into a new array, and
            // the static table is left unchanged.
            if (cArr != null) {
                int i2 = stateA + 43;
                stateB = i2 % 128;
                char[] cArr2 = i2 % 2 == 0 ? new char[cArr.length] : new char[cArr.length];
                int i3 = 0;
                while (i3 < cArr.length) {
                    int i4 = stateB + 67;
                    stateA = i4 % 128;
                    if (i4 % 2 != 0) {
                        Object method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(1560689926);
                        if (method == null) {
                            byte seed = (byte) 0;
                            method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(20 - View.getDefaultSize(0, 0),
                                    (char) (View.resolveSize(0, 0) + 53162), Color.argb(0, 0, 0, 0) + 1435,
                                    -106881367, false, lookupName(seed, seed, (byte) (seed | 0x2e)),
                                    new Class[]{int.class});
                        }
                        cArr2[i3] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i3]});
                        // this branch leaves the index where it is
                        continue;
                    }
                    Object method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(1560689926);
                    if (method == null) {
                        byte seed = (byte) 0;
                        method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(20 - View.MeasureSpec.getMode(0),
                                (char) (53162 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                View.resolveSize(0, 0) + 1435, -106881367, false,
                                lookupName(seed, seed, (byte) (seed | 0x2e)), new Class[]{int.class});
                    }
                    cArr2[i3] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i3]});
                    i3++;
                }
                cArr = cArr2;
            }
            Object method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(1560689926);
            if (method == null) {
                byte seed = (byte) 0;
                int scrollBarPart = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                char flingPart = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53162);
                float minVolume = AudioTrack.getMinVolume();
                method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(scrollBarPart, flingPart,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1435, -106881367, false,
                        lookupName(seed, seed, (byte) (seed | 0x2e)), new Class[]{int.class});
            }
            // The grid side length comes from keyChar through the same transform as the grid
            // entries.
            char charAt = (Character) ((Method) method).invoke(null, new Object[]{(int) keyChar});
            char[] cArr3 = new char[int1];
            int limit;
            // With an odd length, the last char is decoded alone by subtracting byte1, as in
            // decryptCipherInto.
            if (int1 % 2 != 0) {
                int i5 = stateB + 45;
                stateA = i5 % 128;
                limit = int1 - 1;
                cArr3[limit] = (char) (charArr[limit] - byte1);
            } else {
                limit = int1;
            }
            if (limit > 1) {
                cipherState.position = 0;
                while (cipherState.position < limit) {
                    int i7 = stateA + 33;
                    stateB = i7 % 128;
                    if (i7 % 2 == 0) {
                        cipherState.first = charArr[cipherState.position];
                        cipherState.second = charArr[cipherState.position - 1];
                    } else {
                        cipherState.first = charArr[cipherState.position];
                        cipherState.second = charArr[cipherState.position + 1];
                    }
                    // Equal chars in a pair are each lowered by byte1 and do not go through the
                    // grid.
                    if (cipherState.first == cipherState.second) {
                        cArr3[cipherState.position] = (char) (cipherState.first - byte1);
                        cArr3[cipherState.position + 1] = (char) (cipherState.second - byte1);
                        cipherState.position += 2;
                    } else {
                        method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(13762802);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int cpuPart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
                            char indexPart = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                            method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(cpuPart, indexPart,
                                    67 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
                                    -1535827107, false, "r",
                                    new Class[]{Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class});
                        }
                        int intValue = (Integer) ((Method) method).invoke(null, new Object[]{cipherState,
                                cipherState, (int) charAt, cipherState, cipherState, (int) charAt, cipherState,
                                cipherState, (int) charAt, cipherState, cipherState, (int) charAt, cipherState});
                        // Same column: a reflective call supplies the first grid index, and the
                        // second index is secondRow × size + secondColumn.
                        if (intValue == cipherState.secondColumn) {
                            method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(-207662413);
                            if (method == null) {
                                byte seed = (byte) 0;
                                method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load((byte) KeyEvent.getModifierMetaStateMask() + 21,
                                        (char) (6185 - Gravity.getAbsoluteGravity(0, 0)),
                                        1239 - KeyEvent.getDeadChar(0, 0), 1463316764, false,
                                        lookupName(seed, seed, (byte) (seed | 0x33)),
                                        new Class[]{Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class,
                                        int.class, Object.class});
                            }
                            int intValue1 = (Integer) ((Method) method).invoke(null, new Object[]{cipherState,
                                    cipherState, (int) charAt, (int) charAt, cipherState, cipherState,
                                    (int) charAt, (int) charAt, cipherState, (int) charAt, cipherState});
                            int i8 = (cipherState.secondRow * charAt) + cipherState.secondColumn;
                            cArr3[cipherState.position] = cArr[intValue1];
                            cArr3[cipherState.position + 1] = cArr[i8];
                        } else {
                            if (cipherState.secondRow == cipherState.firstRow) {
                                // Same row: both columns move one place left and wrap around
                                // modulo the grid size, exactly as in decryptCipherInto.
                                cipherState.firstColumn = ((cipherState.firstColumn + charAt) - 1) % charAt;
                                cipherState.secondColumn = ((cipherState.secondColumn + charAt) - 1) % charAt;
                                int i8 = (cipherState.firstRow * charAt) + cipherState.firstColumn;
                                int i9 = (cipherState.secondRow * charAt) + cipherState.secondColumn;
                                cArr3[cipherState.position] = cArr[i8];
                                cArr3[cipherState.position + 1] = cArr[i9];
                                int i10 = stateA + 83;
                                stateB = i10 % 128;
                            } else {
                                // Different row and column: the two chars swap columns and keep
                                // their rows.
                                int i8 = (cipherState.firstRow * charAt) + cipherState.secondColumn;
                                int i12 = (cipherState.secondRow * charAt) + cipherState.firstColumn;
                                cArr3[cipherState.position] = cArr[i8];
                                cArr3[cipherState.position + 1] = cArr[i12];
                            }
                        }
                        cipherState.position += 2;
                    }
                }
            }
            // Removes the 13722 mask from every char; i is the variable declared at the top of the
            // method and is reused as the loop index.
            for (i = 0; i < int1; i++) {
                int i2 = stateA + 55;
                stateB = i2 % 128;
                cArr3[i] = (char) (cArr3[i] ^ 13722);
            }
            objectArr[0] = new String(cArr3);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            // The cause of a wrapper is preferred and passed through rethrow, so callers see the
            // original throwable without a throws clause.
            throw rethrow(cause != null ? cause : th);
        }
    }

    // Decodes a string from the slice of the char table that intArray describes; the result goes into objectArr[0].
    private static void decryptString(boolean isEncrypted, String testData, int[] intArray,
            Object[] objectArr) {
        try {
            com.decoder.runtime.IndexHolder indexHolder = new com.decoder.runtime.IndexHolder();
            Object data = testData;
            if (testData != null) {
                int i = stateB + 19;
                stateA = i % 128;
                // ISO-8859-1 maps each char below 256 to exactly one byte, so the flag array lines
                // up with the char positions.
                data = testData.getBytes("ISO-8859-1");
            }
            byte[] testBytes = (byte[]) data;
            int intValue = intArray[0];
            int intValue2 = intArray[1];
            int intValue3 = intArray[2];
            int intValue4 = intArray[3];
            char[] cArr = charBuffer;
            if (cArr != null) {
                int i = stateB + 85;
                stateA = i % 128;
                char[] cArr2 = i % 2 != 0 ? new char[cArr.length] : new char[cArr.length];
                // charBuffer is transformed through a reflective one-int method into a new array
                // before it is sliced.
                for (int i2 = 0; i2 < cArr.length; i2++) {
                    Object method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(-1381260461);
                    if (method == null) {
                        int flingPart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
                        char offsetPart = (char) TextUtils.getOffsetBefore("", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(flingPart, offsetPart,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 65,
                                151814396, false, "B", new Class[]{int.class});
                    }
                    cArr2[i2] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i2]});
                }
                cArr = cArr2;
            }
            char[] cArr3 = new char[intValue2];
            // The slice starts at intArray[0] and is intArray[1] chars long; intArray[2] is the
            // shift and intArray[3] the rotation.
            System.arraycopy(cArr, intValue, cArr3, 0, intValue2);
            if (testBytes != null) {
                cArr = new char[intValue2];
                indexHolder.index = 0;
                int i3 = 0;
                while (indexHolder.index < intValue2) {
                    Object method;
                    // A flag byte of 1 selects one reflective transform, and any other value
                    // selects the other; both get the sliced char and the previous output char.
                    if (testBytes[indexHolder.index] == 1) {
                        method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(282845981);
                        if (method == null) {
                            byte seed = (byte) 0;
                            method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(TextUtils.getTrimmedLength("") + 19,
                                    (char) (AndroidCharacter.getMirror('0') + 55722),
                                    (android.os.Process.myPid() >> 22) + 574, -1266892622, false,
                                    lookupName(seed, seed, (byte) (seed | 0x39)),
                                    new Class[]{int.class, int.class});
                        }
                        cArr[indexHolder.index] = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) cArr3[indexHolder.index], (int) i3});
                    } else {
                        method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(108247683);
                        if (method == null) {
                            byte seed = (byte) 0;
                            method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25,
                                    (char) View.MeasureSpec.getMode(0),
                                    732 - (ViewConfiguration.getWindowTouchSlop() >> 8), -1563125460, false,
                                    lookupName(seed, seed, (byte) seed), new Class[]{int.class, int.class});
                        }
                        cArr[indexHolder.index] = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) cArr3[indexHolder.index], (int) i3});
                    }
                    // i3 holds the char just produced, so each transform sees its predecessor's
                    // output; the first one sees 0.
                    i3 = cArr[indexHolder.index];
                    method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.find(-1013505346);
                    if (method == null) {
                        int indexPart = 18 - TextUtils.lastIndexOf("", '0');
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char timeoutPart = (char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte seed = (byte) 0;
                        method = com.decoder.runtime.ReflectionRegistry.ReflectionCache.load(indexPart, timeoutPart, TextUtils.getTrimmedLength("") + 1298,
                                1731199249, false, lookupName(seed, seed, (byte) (seed + 3)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, new Object[]{indexHolder, indexHolder});
                }
                cArr3 = cArr;
            }
            // Left rotation by intArray[3]; for example, "abcde" by 2 becomes "cdeab".
            if (intValue4 > 0) {
                int i4 = stateB + 17;
                stateA = i4 % 128;
                cArr = new char[intValue2];
                System.arraycopy(cArr3, 0, cArr, 0, intValue2);
                System.arraycopy(cArr, 0, cArr3, intValue2 - intValue4, intValue4);
                System.arraycopy(cArr, intValue4, cArr3, 0, intValue2 - intValue4);
            }
            // When isEncrypted is set the chars are reversed after the rotation.
            if (isEncrypted) {
                cArr = new char[intValue2];
                indexHolder.index = 0;
                while (indexHolder.index < intValue2) {
                    int i6 = stateA + 91;
                    stateB = i6 % 128;
                    if (i6 % 2 == 0) {
                        cArr[indexHolder.index] = cArr3[(indexHolder.index * intValue2) >>> 1];
                        indexHolder.index = indexHolder.index >> 1;
                    } else {
                        cArr[indexHolder.index] = cArr3[(intValue2 - indexHolder.index) - 1];
                        indexHolder.index = indexHolder.index + 1;
                    }
                }
                cArr3 = cArr;
            }
            // Each char is lowered by intArray[2] as the last step, after any rotation and
            // reversal.
            if (intValue3 > 0) {
                indexHolder.index = 0;
                while (indexHolder.index < intValue2) {
                    cArr3[indexHolder.index] = (char) (cArr3[indexHolder.index] - intArray[2]);
                    indexHolder.index++;
                }
            }
            objectArr[0] = new String(cArr3);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw rethrow(cause != null ? cause : th);
        }
    }

    private static byte[] nameBytes = null;
    private static final int nameBytesKey = 0;
    private static char[] charTable5;
    private static int decodeCounter5;
    private static int decodeState;
    private static int auxState;
    private static int queryState;
    private static int queryCounter;
    private static long cipherSeed5;
    private static long cipherMask;
    private static int auxCounter;
    private static char cipherChar5;

    @Override
    public Object queryByName(final String status, final int limit,
            final Continuation<? super List<AnalyticsEvent3>> continuation) {
        int zero = 2 % 2;
        View.resolveSize(0, 0);
        // TextUtils.getTrimmedLength of an empty string is 0, so the key passed to decodeString is
        // 17599.
        int key = 17599 - TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString("",
                key, decoded);
        // The query is acquired with space for two bind arguments, matching the two binds that
        // follow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 2);
        // status fills placeholder 1 and limit, widened to long, fills placeholder 2.
        query.bindString(1, status);
        query.bindLong(2, limit);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        AnalyticsDaoImpl dao = this;
        // false means the read does not run as transactional work. The signal is passed along so
        // the query can be cancelled.
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameBytesKey = 0;
            private static byte[] methodNameBytes = null;
            private static int methodNameKey = 0;
            private static int shuffleKey;
            private static int decodeCounter5;
            private static int decodeState;
            private static int initCounter;
            private static int initState;
            private static int flowState;
            private static int flowCounter;
            private static long cipherSeed5;

            static {
                // The method-name table is filled first because the decoders in this class look up
                // reflective members through decodeMethodName.
                initMethodNameBytes();
                decodeCounter5 = 0;
                decodeState = 1;
                initNameBytes();
                initCounter = 0;
                initState = 1;
                flowState = 0;
                flowCounter = 1;
                initShuffleKey();
                cipherSeed5 = -5469706962476789972L;
                // initState takes (initCounter + 121) % 128; initCounter was just set to 0, so
                // initState is 121.
                int step = initCounter + 121;
                initState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string with reflectively resolved character transforms.
            private static void decryptString(String encoded, int key, Object[] out) throws Throwable {
                // decodeState takes (decodeCounter5 + 5) % 128, which is 5 from the initial 0.
                int counter = decodeCounter5 + 5;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                com.shield.runtime.CipherState state = new com.shield.runtime.CipherState();
                // CipherState.decode prepares the working array from cipherSeed5 XORed with a
                // constant, the input and the key; as in the shuffle decodes above, index 4 is
                // where rewriting starts.
                char[] decoded = com.shield.runtime.CipherState.decode(cipherSeed5 ^ 0x32793fc4f1b20554L, chars, key);
                state.index = 4;
                while (state.index < decoded.length) {
                    int step = decodeState + 7;
                    decodeCounter5 = step % 128;
                    state.position = state.index - 4;
                    int index = state.index;
                    // Each char is XORed with the key char at index % 4 before the reflective
                    // step; at index 10 that is decoded[2].
                    long value = decoded[state.index] ^ decoded[state.index % 4];
                    long position = state.position;
                    long seed = cipherSeed5;
                    Throwable failure;
                    failed: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = position;
                            args[0] = value;
                            Object method = com.shield.runtime.reflect.ReflectionCache.get(958091084);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int nameLength = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                char tag = (char) (60169 - (ViewConfiguration.getScrollBarSize() >> 8));
                                int nameOffset = 238 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte first = methodNameBytes[0];
                                byte start = (byte) (first - 1);
                                method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, -1648595741, false,
                                        decodeMethodName(start, (byte) start, (byte) first),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decoded[index] = charValue;
                        // The state is passed twice to a two-Object method, which advances
                        // state.index to the next char.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = com.shield.runtime.reflect.ReflectionCache.get(-1903242130);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                                char tag = (char) (View.resolveSize(0, 0) + 64013);
                                int nameOffset = 1094 - TextUtils.indexOf("", "", 0, 0);
                                byte start = (byte) (methodNameBytes[0] - 1);
                                byte count = (byte) start;
                                method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, 707393473, false,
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
                // The first four chars are key material and are left out of the result.
                out[0] = new String(decoded, 4, decoded.length - 4);
            }

            // Shifts, rotates and optionally reverses the characters of an obfuscated string.
            private static void shuffleString(int rotation, int length, boolean reverse, int offset, String encoded,
                    Object[] out) throws Throwable {
                Object source;
                if (encoded != null) {
                    int step = decodeState + 21;
                    decodeCounter5 = step % 128;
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
                com.shield.runtime.CharShuffler shuffler = new com.shield.runtime.CharShuffler();
                char[] result = new char[length];
                // Order of steps: add offset to each char, pass it through a reflective transform
                // keyed by shuffleKey, and only after the whole string is done apply the rotation,
                // then the optional reversal.
                shuffler.index = 0;
                Throwable failure;
                loop: while (true) {
                    if (shuffler.index >= length) {
                        // Left rotation by the given amount; for example, "abcdef" rotated by 2
                        // becomes "cdefab".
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
                                // During reversal the index is advanced by a reflective call, not
                                // by an increment in the loop.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = shuffler;
                                    args[0] = shuffler;
                                    Object method = com.shield.runtime.reflect.ReflectionCache.get(-1900052008);
                                    if (method == null) {
                                        int nameLength = View.resolveSizeAndState(0, 0, 0) + 19;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char tag = (char) (14896 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1));
                                        int nameOffset = 1316 - TextUtils.lastIndexOf("", '0');
                                        byte start = (byte) (methodNameBytes[0] - 1);
                                        byte count = (byte) start;
                                        method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, 706257527, false,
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
                            decodeCounter5 = step % 128;
                            result = reversed;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    shuffler.current = chars[shuffler.index];
                    // Each input char is first raised by offset; with offset 116, 'A' (65) becomes
                    // 181 before the keyed transform.
                    result[shuffler.index] = (char) (offset + shuffler.current);
                    int index = shuffler.index;
                    char current = result[index];
                    // The keyed transform takes the raised char and shuffleKey and returns the
                    // final char for this position.
                    int key = shuffleKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        Object method = com.shield.runtime.reflect.ReflectionCache.get(-1174660960);
                        if (method == null) {
                            method = com.shield.runtime.reflect.ReflectionCache.resolve(16 - Gravity.getAbsoluteGravity(0, 0), (char) Color.alpha(0),
                                    65 - TextUtils.indexOf("", '0', 0, 0), 492518159, false, "",
                                    new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    result[index] = charValue;
                    // The two-Object reflective call on the shuffler advances its index; a failure
                    // leaves the loop and is rethrown below.
                    try {
                        Object[] args = new Object[2];
                        args[1] = shuffler;
                        args[0] = shuffler;
                        Object method = com.shield.runtime.reflect.ReflectionCache.get(-1900052008);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int nameLength = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char tag = (char) (14896 - ExpandableListView.getPackedPositionChild(0L));
                            int nameOffset = 1317 - View.combineMeasuredStates(0, 0);
                            byte start = (byte) (methodNameBytes[0] - 1);
                            byte count = (byte) start;
                            method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, 706257527, false,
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
                int step = flowCounter + 7;
                flowState = step % 128;
                List<AnalyticsEvent3> list;
                try {
                    list = readEvents();
                } catch (Exception | Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
                int nextStep = flowCounter + 33;
                flowState = nextStep % 128;
                return list;
            }

            public List<AnalyticsEvent3> readEvents() throws Throwable {
                // No copy and no cancellation signal are requested; the cursor reads from the
                // database directly.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                List<AnalyticsEvent3> list;
                try {
                    int defaultSize = View.getDefaultSize(0, 0);
                    Object[] columnName = new Object[1];
                    decryptString("", defaultSize, columnName);
                    // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no
                    // column with the decoded name, so a mismatch shows up before any row is read.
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
                    // The list is sized to the cursor's row count, so it does not need to grow.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        String name = cursor.getString(columnIndexOrThrow1);
                        String params = cursor.getString(columnIndexOrThrow2);
                        long timestamp = cursor.getLong(columnIndexOrThrow3);
                        int status = cursor.getInt(columnIndexOrThrow4);
                        long value6 = cursor.getLong(columnIndexOrThrow5);
                        long value7 = cursor.getLong(columnIndexOrThrow6);
                        // The seven values are passed in the order the AnalyticsEvent3 constructor
                        // takes them, matching the seven column indexes resolved above.
                        list.add(new AnalyticsEvent3(id, name, params, timestamp, status,
                                value6, value7));
                    }
                } finally {
                    // The cursor is closed and the query released even when reading a row throws.
                    // After release the query must not be used again.
                    cursor.close();
                    query.release();
                }
                int step = flowCounter + 23;
                // flowState takes (flowCounter + 23) % 128 once the list is complete.
                flowState = step % 128;
                return list;
            }

            static void initShuffleKey() {
                shuffleKey = -1547489011;
            }

            // Runs environment checks and returns a four-slot result holding a code and a derived hash.
            public static Object[] checkEnvironment(Context context, int code, int flags, int seed) throws Throwable {
                // With no context nothing is inspected, and slot 1 keeps code.
                if (context == null) {
                    int step = flowCounter + 113;
                    flowState = step % 128;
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
                    // target is the result of a no-argument method on the context, with both the
                    // class and the method named by strings produced by shuffleString.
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
                    // Tests bit value 2 of an int field read from target; when it is set, and the
                    // step is odd, slot 1 becomes code ^ 1.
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
                            // The hash for this branch is derived from Runtime.maxMemory truncated
                            // to an int.
                            int memory = (int) Runtime.getRuntime().maxMemory();
                            int mixed = seed + (-855683785 + (0xd0543251 | ~(0x5899c3e | memory)) * -964
                                    + (~(~memory | 0x5899c3e) | 0xd0542241) * -964 + 16);
                            int shifted = mixed ^ mixed << 13;
                            int shifted1 = shifted ^ shifted >>> 17;
                            ((int[]) result[2])[0] = shifted1 ^ shifted1 << 5;
                            break checked;
                        }
                    }
                    // Reached when the bit test fails or the step is even; slot 1 keeps code.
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
                // If the first check already changed slot 1, the result is returned at once and
                // the later checks are skipped.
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
                    Object method = com.shield.runtime.reflect.ReflectionCache.get(1320853972);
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
                        method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, -367164805, false, (String) name[0], new Class[0]);
                    }
                    // A static no-argument method resolved by reflection returns the Set that the
                    // next checks search.
                    set = (Set) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object field = com.shield.runtime.reflect.ReflectionCache.get(-1971830538);
                if (field == null) {
                    int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                    char tag = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    int nameOffset = 1014 - TextUtils.getOffsetBefore("", 0);
                    byte start = (byte) 0;
                    byte count = (byte) (start + 3);
                    Object[] name = new Object[1];
                    decodeName(start, count, (byte) (count - 4), name);
                    field = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, 786391897, false, (String) name[0], null);
                }
                flagged: {
                    // The SDK test below is reached when the Set contains either of two static
                    // field values; if it holds neither, control skips to the flags check.
                    if (!set.contains(((Field) field).get(null))) {
                        int step = flowCounter + 71;
                        flowState = step % 128;
                        Object otherField = com.shield.runtime.reflect.ReflectionCache.get(-1972754059);
                        if (otherField == null) {
                            int nameLength = 19 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char tag = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int nameOffset = 1014 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            byte count = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, count, (byte) (count - 5), name);
                            otherField = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, 785189594, false, (String) name[0], null);
                        }
                        if (!set.contains(((Field) otherField).get(null))) {
                            break flagged;
                        }
                    }
                    // When either value is present and Build.VERSION.SDK_INT is exactly 30, the
                    // method returns with slot 1 still equal to code, and the hash comes from the
                    // process start uptime.
                    if (Build.VERSION.SDK_INT == 30) {
                        int step = flowState + 111;
                        flowCounter = step % 128;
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
                // The remaining checks run only when bit 0x20 of flags is clear; otherwise the
                // fallback result is returned.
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
                                // The parity picks the SDK limit. For parity 0 the first path runs
                                // when SDK_INT is 33 or lower; for example, SDK 34 makes the
                                // condition false and leads to the long-value path.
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
                                        Object method = com.shield.runtime.reflect.ReflectionCache.get(770659533);
                                        if (method == null) {
                                            int nameLength = 19 - TextUtils.indexOf("", "", 0, 0);
                                            char tag = (char) (26415 - KeyEvent.keyCodeFromString(""));
                                            int nameOffset = 181 - ExpandableListView.getPackedPositionChild(0L);
                                            byte start = (byte) 0;
                                            byte count = (byte) (start + 3);
                                            Object[] name = new Object[1];
                                            decodeName(start, count, (byte) (count - 4), name);
                                            method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, -1991739550, false, (String) name[0],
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
                                    // The looked-up value is compared through equals with an
                                    // expected string produced by decryptString.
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
                                Object method = com.shield.runtime.reflect.ReflectionCache.get(-1216195543);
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
                                    method = com.shield.runtime.reflect.ReflectionCache.resolve(nameLength, tag, nameOffset, 321222534, false, (String) name[0],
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
                                // hash combines the looked-up long with masked forms of the
                                // truncated maxMemory. Long overflow wraps, and the wrapped value
                                // is what gets tested.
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
                                // The combined masked value must equal exactly 1 for equals to be
                                // set to true.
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
                        // Reached when an Exception occurred on either path or the long test
                        // failed. An Error is not caught on these paths and leaves the method.
                        equals = false;
                    }
                    // The test is true exactly when equals is true. Then slot 1 becomes code ^
                    // 0xa; for example, 5 becomes 15.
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
                        return matchedResult;
                    }
                }
                // Fallback when no check fired: slot 1 keeps code, and the hash is derived from
                // seed and code.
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

            // Fills nameBytes, the table that decodeName reads, from the static initializer.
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
                // Produces size × 3 + 1 bytes: the first byte is 101 − base, and each later byte
                // adds the next nameBytes entry after index offset + 4.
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
        // queryState takes (queryCounter + 39) % 128 after the Callable has been handed to Room.
        int step = queryCounter + 39;
        queryState = step % 128;
        return result;
    }

    private static long keyWide;
    private static int stateA6;
    private static int stateB6;
    private static int stateC6;
    private static int stateD6;
    private static final int decodeTableSize = 0;
    private static byte[] decodeTable = null;

    /**
     * Returns the shared, immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        int __cfInit = AnalyticsDaoImpl.stateC6;
        int __cfSwitch = __cfInit % 2;
        // stateD6 takes (stateC6 + 25) % 128, and the parity of stateC6 is tested before the list
        // is returned.
        AnalyticsDaoImpl.stateD6 = (__cfInit + 25) % 128;
        if (__cfSwitch != 0)
            throw null;
        List<Class<?>> k = Collections.EMPTY_LIST;
        AnalyticsDaoImpl.stateD6 = (AnalyticsDaoImpl.stateC6 + 109) % 128;
        return k;
    }

    @Override
    public Object countAll(Continuation<? super Integer> continuation) {
        ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] __cfObjects = new Object[1];
        // The key passed to decodeLong is 24329, since the trimmed length of an empty string is 0.
        decodeLong("", 24329 - TextUtils.getTrimmedLength(""), __cfObjects);
        String sql = ((String) __cfObjects[0]).intern();
        // Zero bind arguments: the count query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        Object result = CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return readCount();
            }

            public Integer readCount() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _result;
                    // An empty cursor gives a count of 0 instead of failing.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed and the query released in finally, so each countAll
                    // call needs a freshly acquired query.
                    _statement.release();
                }
            }
        }, continuation);
        stateD6 = (stateC6 + 53) % 128;
        return result;
    }

    @Override
    public Object getPropertiesByUserId(long clientEntityId, Continuation<? super List<AnalyticsEvent3>> continuation) {
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] __cfObjects = new Object[1];
        // complexToFraction(0, 0, 0) is 0, so its sign is 0 and decodeChars raises the third
        // payload char by nothing.
        decodeChars(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "",
                (char) ExpandableListView.getPackedPositionType(0L), "", "", __cfObjects);
        String sql = ((String) __cfObjects[0]).intern();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The single placeholder receives clientEntityId.
        _statement.bindLong(_argIndex, clientEntityId);
        Object result = CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<AnalyticsEvent3>>() {
            @Override
            public List<AnalyticsEvent3> call() throws Exception {
                return readProperties();
            }

            public List<AnalyticsEvent3> readProperties() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<AnalyticsEvent3> _result = new ArrayList<AnalyticsEvent3>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnalyticsEvent3 _item;
                        // The positions map to id, name, data, clientEntityId, userPropertyId,
                        // createdAt and updatedAt, the same order bindEntity uses for inserts.
                        _item = new AnalyticsEvent3(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2),
                                _cursor.getLong(3), _cursor.getInt(4), _cursor.getLong(5), _cursor.getLong(6));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
        int __cfCounter = stateD6 + 125;
        stateC6 = __cfCounter % 128;
        if (__cfCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public Object getPropertiesByClientId(long userPropertyId, Continuation<? super List<AnalyticsEvent3>> continuation) {
        int __cfInit = 2 % 2;
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", '0', 0);
        Object[] __cfObjects = new Object[1];
        decodeChars(1000584806 + (ViewConfiguration.getFadingEdgeLength() >> 16),
                "", (char) (64651 - (ViewConfiguration.getLongPressTimeout() >> 16)), "",
                "", __cfObjects);
        String sql = ((String) __cfObjects[0]).intern();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The single placeholder receives userPropertyId.
        _statement.bindLong(_argIndex, userPropertyId);
        Object result = CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<AnalyticsEvent3>>() {
            private static byte[] decodeTable = null;
            private static int decodeTableSize;
            private static int stateI;
            private static int stateJ;
            private static int stateK;
            private static int stateL;
            private static int[] keyTable;

            static {
                initStatics();
                stateI = 0;
                stateJ = 1;
                stateK = 0;
                stateL = 1;
                keyTable = new int[]{};
            }

            // Works like the update adapter's block decode: keyTable is decoded twice, the second
            // copy supplies the round keys, and each pair of ints becomes four chars, of which the
            // first len are kept.
            private static void decryptString(int[] src, int len, Object[] dest) throws Throwable {
                com.shield.runtime.BlockCipher decodeCipher = new com.shield.runtime.BlockCipher();
                char[] decodePrime = new char[4];
                char[] plainText = new char[src.length * 2];
                int[] decodePlainInt = keyTable;
                if (decodePlainInt != null) {
                    stateJ = (stateI + 77) % 128;
                    int keyLength = decodePlainInt.length;
                    int[] decodePlainInt2 = new int[keyLength];
                    for (int decodePrimeInt = 0; decodePrimeInt < keyLength; decodePrimeInt++) {
                        stateI = (stateJ + 105) % 128;
                        try {
                            Object[] arg = {decodePlainInt[decodePrimeInt]};
                            Object o = com.shield.runtime.reflect.ReflectionCache.get(-1018990638);
                            if (o == null) {
                                o = com.shield.runtime.reflect.ReflectionCache.resolve(20 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 15173),
                                        1277 - ImageFormat.getBitsPerPixel(0), 1743015037, false,
                                        decodeSequence((byte) 0, (byte) (0 | 7), (byte) -1), new Class[]{int.class});
                            }
                            decodePlainInt2[decodePrimeInt] = (Integer) ((Method) o).invoke(null, arg);
                        } catch (Throwable throwable) {
                            // The cause of a reflective wrapper is thrown in place of the wrapper;
                            // the method declares Throwable, so it needs no rethrow helper.
                            throw throwable.getCause() != null ? throwable.getCause() : throwable;
                        }
                    }
                    stateI = (stateJ + 51) % 128;
                    decodePlainInt = decodePlainInt2;
                }
                // Only the length of the first decoded key copy is used; it sets how many round
                // keys are copied from the second copy.
                int plainTextLength = decodePlainInt.length;
                int[] plainText2 = new int[plainTextLength];
                int[] decodeCipherTextInt = keyTable;
                if (decodeCipherTextInt != null) {
                    stateI = (stateJ + 25) % 128;
                    int decodeCipherTextLength2 = decodeCipherTextInt.length;
                    int[] decodeCipherTextInt2 = new int[decodeCipherTextLength2];
                    int decodeCipherTextInt3 = 0;
                    while (decodeCipherTextInt3 < decodeCipherTextLength2) {
                        try {
                            Object[] arg = {decodeCipherTextInt[decodeCipherTextInt3]};
                            Object o = com.shield.runtime.reflect.ReflectionCache.get(-1018990638);
                            if (o == null) {
                                o = com.shield.runtime.reflect.ReflectionCache.resolve(TextUtils.getOffsetAfter("", 0) + 20,
                                        (char) (15173 - (android.os.Process.myTid() >> 22)),
                                        TextUtils.indexOf("", "", 0) + 1278, 1743015037, false,
                                        decodeSequence((byte) 0, (byte) (0 | 7), (byte) -1), new Class[]{int.class});
                            }
                            decodeCipherTextInt2[decodeCipherTextInt3] = (Integer) ((Method) o).invoke(null, arg);
                        } catch (Throwable throwable) {
                            throw throwable.getCause() != null ? throwable.getCause() : throwable;
                        }
                        ++decodeCipherTextInt3;
                        stateI = (stateJ + 19) % 128;
                    }
                    decodeCipherTextInt = decodeCipherTextInt2;
                }
                // The rounds read indexes 0..17 of plainText2, so the key table must hold at least
                // 18 entries.
                System.arraycopy(decodeCipherTextInt, 0, plainText2, 0, plainTextLength);
                decodeCipher.blockIndex = 0;
                while (decodeCipher.blockIndex < src.length) {
                    stateJ = (stateI + 43) % 128;
                    decodePrime[0] = (char) (src[decodeCipher.blockIndex] >> 16);
                    decodePrime[1] = (char) src[decodeCipher.blockIndex];
                    decodePrime[2] = (char) (src[decodeCipher.blockIndex + 1] >> 16);
                    decodePrime[3] = (char) src[decodeCipher.blockIndex + 1];
                    decodeCipher.left = (decodePrime[0] << 16) + decodePrime[1];
                    decodeCipher.right = (decodePrime[2] << 16) + decodePrime[3];
                    // reverse is called before the rounds and again after the block, so each block
                    // starts after an even number of calls on plainText2.
                    com.shield.runtime.BlockCipher.reverse(plainText2);
                    stateJ = (stateI + 97) % 128;
                    for (int i3 = 0; i3 < 16; i3++) {
                        decodeCipher.left ^= plainText2[i3];
                        int mixed = com.shield.runtime.BlockCipher.mix(decodeCipher.left);
                        int roundValue;
                        try {
                            Object[] arg2 = {decodeCipher, mixed, decodeCipher, decodeCipher};
                            Object o2 = com.shield.runtime.reflect.ReflectionCache.get(-1381944328);
                            if (o2 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                o2 = com.shield.runtime.reflect.ReflectionCache.resolve(
                                        19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) ((packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 14897),
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1316, 151392343, false,
                                        decodeSequence((byte) 0, (byte) 0, (byte) -1),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            roundValue = (Integer) ((Method) o2).invoke(null, arg2);
                        } catch (Throwable throwable) {
                            throw throwable.getCause() != null ? throwable.getCause() : throwable;
                        }
                        decodeCipher.left = decodeCipher.right;
                        decodeCipher.right = roundValue;
                    }
                    int i4 = decodeCipher.left;
                    decodeCipher.left = decodeCipher.right;
                    decodeCipher.right = i4;
                    // Same finish as the update adapter's decode: the last exchange is undone,
                    // then the halves are XORed with keys 16 and 17.
                    decodeCipher.right ^= plainText2[16];
                    decodeCipher.left ^= plainText2[17];
                    decodePrime[0] = (char) (decodeCipher.left >>> 16);
                    decodePrime[1] = (char) decodeCipher.left;
                    decodePrime[2] = (char) (decodeCipher.right >>> 16);
                    decodePrime[3] = (char) decodeCipher.right;
                    com.shield.runtime.BlockCipher.reverse(plainText2);
                    plainText[decodeCipher.blockIndex * 2] = decodePrime[0];
                    plainText[((decodeCipher.blockIndex * 2) + 1)] = decodePrime[1];
                    plainText[((decodeCipher.blockIndex * 2) + 2)] = decodePrime[2];
                    plainText[((decodeCipher.blockIndex * 2) + 3)] = decodePrime[3];
                    try {
                        Object[] arg3 = {decodeCipher, decodeCipher};
                        Object o3 = com.shield.runtime.reflect.ReflectionCache.get(1610004893);
                        if (o3 == null) {
                            int position = 19 - TextUtils.getOffsetBefore("", 0);
                            char seed = (char) (64012 - TextUtils.lastIndexOf("", '0', 0, 0));
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o3 = com.shield.runtime.reflect.ReflectionCache.resolve(position, seed,
                                    1094 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    -78538190, false, decodeSequence((byte) 0, (byte) (0 + 3), (byte) (3 - 4)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o3).invoke(null, arg3);
                    } catch (Throwable throwable) {
                        throw throwable.getCause() != null ? throwable.getCause() : throwable;
                    }
                }
                // Only the first len chars of the decoded output are kept as the column name.
                dest[0] = new String(plainText, 0, len);
            }

            @Override
            public List<AnalyticsEvent3> call() throws Exception {
                // stateK takes (stateL + 31) % 128 before the rows are read.
                stateK = (stateL + 31) % 128;
                List<AnalyticsEvent3> _r = readProperties();
                int __cfCounter = stateL + 5;
                stateK = __cfCounter % 128;
                if (__cfCounter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return _r;
            }

            public List<AnalyticsEvent3> readProperties() throws Exception {
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        Object[] o = new Object[1];
                        // Two ints decode to four chars. View.resolveSizeAndState(0, 0, 0) is 0,
                        // so len is 2 and the first two chars form the name.
                        decryptString(new int[]{1004044775, 138810538}, View.resolveSizeAndState(0, 0, 0) + 2, o);
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        o = new Object[1];
                        int[] clientIdName = {-1154157163, 2110856177};
                        float minVolume = AudioTrack.getMinVolume();
                        decryptString(clientIdName, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4, o);
                        final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        o = new Object[1];
                        decryptString(new int[]{}, 5 - (byte) KeyEvent.getModifierMetaStateMask(), o);
                        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        o = new Object[1];
                        decryptString(new int[]{}, ImageFormat.getBitsPerPixel(0) + 13, o);
                        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        o = new Object[1];
                        decryptString(new int[]{1625768429, 617556152}, 4 - (ViewConfiguration.getTouchSlop() >> 8), o);
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        o = new Object[1];
                        decryptString(new int[]{}, 15 - ExpandableListView.getPackedPositionChild(0L), o);
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        o = new Object[1];
                        decryptString(new int[]{}, 23 - View.combineMeasuredStates(0, 0), o);
                        final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) o[0]).intern());
                        // The list is sized to the cursor's row count.
                        final List<AnalyticsEvent3> _result = new ArrayList<AnalyticsEvent3>(_cursor.getCount());
                        stateL = (stateK + 1) % 128;
                        while (_cursor.moveToNext()) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpClientId;
                            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            final long _tmpValue;
                            _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                            final int _tmpVersion;
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final long _tmpUpdated;
                            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                            final AnalyticsEvent3 _item;
                            // The values are passed in the order the AnalyticsEvent3 constructor
                            // takes them, matching the seven column indexes resolved above.
                            _item = new AnalyticsEvent3(_tmpId, _tmpClientId, _tmpKey, _tmpValue, _tmpVersion, _tmpCreatedAt, _tmpUpdated);
                            _result.add(_item);
                            stateK = (stateL + 49) % 128;
                        }
                        return _result;
                    } finally {
                        // The cursor is closed and the statement released in finally, even when a
                        // column name cannot be resolved.
                        _cursor.close();
                        _statement.release();
                    }
                } catch (Throwable thrown) {
                    // readProperties declares only Exception, while decryptString declares
                    // Throwable; rethrow lets either pass through unchanged.
                    throw rethrow(thrown);
                }
            }

            // Produces 1 − lengthSeed × 3 bytes: the first byte is 120 − startSeed, and each later
            // byte adds the next decodeTable entry after offsetSeed + 4.
            private static String decodeSequence(int lengthSeed, int startSeed, byte offsetSeed) {
                int length = 1 - lengthSeed * 3;
                int current = 120 - startSeed;
                int position = offsetSeed + 4;
                byte[] table = decodeTable;
                byte[] out = new byte[length];
                int index = 0;
                if (table == null) {
                    current = position + length;
                }
                while (true) {
                    int next = index + 1;
                    out[index] = (byte) current;
                    position++;
                    if (next == length) {
                        return new String(out, 0);
                    }
                    current += table[position];
                    index = next;
                }
            }

            // Fills the byte table for decodeSequence from this class's static initializer.
            static void initStatics() {
                decodeTable = new byte[]{};
                decodeTableSize = 84;
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, continuation);
        int __cfCounter = stateD6 + 31;
        stateC6 = __cfCounter % 128;
        // stateC6 takes (stateD6 + 31) % 128 before the parity test that precedes the return.
        if (__cfCounter % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static byte[] stringData = null;
    private static int stringKey = 0;
    private static char[] cipherTable;
    private static char cipherSeed7;
    private static char[] cipherKeys;

    /**
     * Assigns the cipher table, the key chars and the seed char as a group.
     */
    static void initCipherTables() {
        cipherTable = new char[]{};
        cipherKeys = new char[]{};
        cipherSeed7 = '\u1a38';
    }

    // Reads values from the entries of the app's package data and compares each with two expected
    // values; on a match the second slot holds state ^ 1, otherwise it holds state unchanged.
    public static Object[] nextRandomSeed(Context context, int state, int seed) {
        // With no context nothing is inspected, and slot 1 keeps state. The hash is derived from
        // seed and Runtime.maxMemory.
        if (context == null) {
            Object[] result = new Object[4];
            int[] stateOut = (int[]) (result[1] = new int[1]);
            result[2] = new int[1];
            ((int[]) (result[3] = new int[1]))[0] = state;
            stateOut[0] = state;
            result[0] = null;
            int memory = (int) Runtime.getRuntime().maxMemory();
            int notMemory = ~memory;
            int mixed = seed + (-1843076622 + (~(0x401834e | notMemory) | 0x2e23b4be) * -90 + (~(0x401834e | memory) | 0x340) * -45
                    + (~(memory | 0xd1dc4b41) | 0x401834e | ~(notMemory | 0x2e23b4be)) * 45);
            int shifted = mixed ^ mixed << 13;
            int shifted2 = shifted ^ shifted >>> 17;
            ((int[]) result[2])[0] = shifted2 ^ shifted2 << 5;
            return result;
        }
        // Every reflective step sits inside one try, so any failure skips to the fallback result
        // after the catch.
        try {
            Object[] decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            // The two expected values go into an array of the decoded class with two slots; the
            // inner comparison loop walks exactly those two.
            Object[] expected = (Object[]) Array.newInstance(Class.forName((String) decoded[0]), 2);
            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            String firstValue = (String) decoded[0];

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            expected[0] = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(firstValue);

            decoded = new Object[1];
            decryptWithByte((byte) (TextUtils.indexOf("", "", 0) + 114),
                    31 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", decoded);
            String secondValue = (String) decoded[0];

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            expected[1] = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(secondValue);

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            Class<?> contextClass = Class.forName((String) decoded[0]);
            decoded = new Object[1];
            decryptWithTable(true, null, new int[]{}, decoded);
            // provider is the result of a no-argument method on the context, with both the class
            // and the method named by decoded strings.
            Object provider = contextClass.getMethod((String) decoded[0]).invoke(context);

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            Class<?> contextType = Class.forName((String) decoded[0]);
            byte nameKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 111);
            float complexToFloat = TypedValue.complexToFloat(0);
            decoded = new Object[1];
            decryptWithByte(nameKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14, "", decoded);
            Object lookupName = contextType.getMethod((String) decoded[0]).invoke(context);

            decoded = new Object[1];
            decryptWithKey("", AndroidCharacter.getMirror('0') + 2531, decoded);
            Class<?> providerClass = Class.forName(((String) decoded[0]).intern());
            decoded = new Object[1];
            decryptWithChar(View.resolveSize(0, 0), "", (char) (41196 - TextUtils.getCapsMode("", 0, 0)), "", "", decoded);
            // info is the result of a (String, int) method on provider, called with lookupName and
            // 64.
            Object info = providerClass.getMethod(((String) decoded[0]).intern(), String.class, int.class)
                    .invoke(provider, lookupName, 64);

            decoded = new Object[1];
            decryptWithKey("", 44729 - (ViewConfiguration.getEdgeSlop() >> 16), decoded);
            Class<?> infoClass = Class.forName(((String) decoded[0]).intern());
            decoded = new Object[1];
            decryptWithChar(Color.blue(0), "", (char) (TextUtils.lastIndexOf("", '0', 0) + 1), "", "", decoded);
            // entries is an array read from a public field of info, and the loop below visits each
            // element.
            Object[] entries = (Object[]) infoClass.getField(((String) decoded[0]).intern()).get(info);

            for (Object entry : entries) {
                decoded = new Object[1];
                decryptWithTable(false, "", new int[]{}, decoded);
                String factoryType = (String) decoded[0];

                decoded = new Object[1];
                decryptWithByte((byte) (1 - View.combineMeasuredStates(0, 0)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 37, "", decoded);
                Class<?> factoryClass = Class.forName((String) decoded[0]);
                byte methodKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52);
                float scaledZero = TypedValue.complexToFloat(0);
                decoded = new Object[1];
                decryptWithByte(methodKey, 11 - (scaledZero > 0.0F ? 1 : scaledZero == 0.0F ? 0 : -1), "", decoded);
                // factory comes from a static (String) method, called with a decoded type name.
                Object factory = factoryClass.getMethod((String) decoded[0], String.class).invoke(null, factoryType);

                decoded = new Object[1];
                decryptWithChar(ViewConfiguration.getScrollBarFadeDuration() >> 16, "",
                        (char) (33494 - AndroidCharacter.getMirror('0')), "", "", decoded);
                Class<?> entryClass = Class.forName(((String) decoded[0]).intern());
                decoded = new Object[1];
                decryptWithChar((ViewConfiguration.getTouchSlop() >> 8) + 1657957152, "",
                        (char) TextUtils.getCapsMode("", 0, 0), "", "", decoded);
                // The entry's bytes come from a no-argument method and are wrapped in a stream for
                // the parser.
                byte[] encoded = (byte[]) entryClass.getMethod(((String) decoded[0]).intern()).invoke(entry);

                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);

                decoded = new Object[1];
                decryptWithByte((byte) (1 - View.resolveSizeAndState(0, 0, 0)),
                        37 - (ViewConfiguration.getScrollBarSize() >> 8), "", decoded);
                Class<?> parserClass = Class.forName((String) decoded[0]);
                decoded = new Object[1];
                decryptWithTable(false, "", new int[]{}, decoded);
                // parsed is the result of an (InputStream) method on the factory.
                Object parsed = parserClass.getMethod((String) decoded[0], InputStream.class).invoke(factory, stream);

                for (int index = 0; index < 2; index++) {
                    Object expectedValue = expected[index];

                    decoded = new Object[1];
                    decryptWithTable(false, "", new int[]{}, decoded);
                    Class<?> parsedClass = Class.forName((String) decoded[0]);
                    decoded = new Object[1];
                    decryptWithByte((byte) (35 - Color.blue(0)), 22 - TextUtils.lastIndexOf("", '0', 0, 0), "", decoded);
                    Object actualValue = parsedClass.getMethod((String) decoded[0]).invoke(parsed);

                    // A match returns at once with slot 1 set to state ^ 1; for example, state 4
                    // becomes 5.
                    if (expectedValue.equals(actualValue)) {
                        Object[] result = new Object[4];
                        int[] stateOut = (int[]) (result[1] = new int[1]);
                        int[] seedOut = (int[]) (result[2] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = state;
                        stateOut[0] = state ^ 1;
                        result[0] = null;
                        int mixed = seed + (-660541044 + ~(~state | 0xf6ee73de) * 433
                                + (~(0xf178d31 | state) | 0xc6c6415e) * -433 + (~(0xc6c6415e | state) | 0x6060110) * 433
                                + 16);
                        int shifted = mixed << 13 ^ mixed;
                        int shifted2 = shifted ^ shifted >>> 17;
                        seedOut[0] = shifted2 ^ shifted2 << 5;
                        return result;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Fallback: slot 1 keeps state, and the hash is derived from
        // Process.getStartElapsedRealtime.
        Object[] result = new Object[4];
        int[] stateOut = (int[]) (result[1] = new int[1]);
        result[2] = new int[1];
        ((int[]) (result[3] = new int[1]))[0] = state;
        stateOut[0] = state;
        result[0] = null;
        int startTime = (int) android.os.Process.getStartElapsedRealtime();
        int notStartTime = ~startTime;
        int mixed = seed + (1802490276 + (~(0xdf3e45f1 | notStartTime) | 0x2081880e) * 98
                + (~(notStartTime | 0xf69f889e) | 0xdf3e45f1 | ~(0x9607761 | startTime)) * -49 + (~(startTime | 0xdf3e45f1) | 0xd61e0090) * 49);
        int shifted = mixed ^ mixed << 13;
        int shifted2 = shifted ^ shifted >>> 17;
        ((int[]) result[2])[0] = shifted2 ^ shifted2 << 5;
        return result;
    }

    // Builds a string from the bytes of stringData.
    private static String decodeString(int count, byte offset, int base) {
        // Produces count × 4 + 1 bytes: the first byte is base + 65, and each later byte subtracts
        // the next stringData entry, read from 4 − offset × 2 onward.
        int index = 4 - offset * 2;
        byte[] data = stringData;
        int last = count * 4;
        int value = base + 65;
        byte[] out = new byte[last + 1];
        int pos;
        if (data == null) {
            pos = 0;
            value = index + -value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value += -data[index];
            index++;
        }
    }

    /**
     * Assigns stringData, the table that decodeString(int, byte, int) reads.
     */
    static void initStringData() {
        stringData = new byte[]{};
        stringKey = 215;
    }

    // The decode tables are hidden: the tables stay empty.
    static void initDecodeBytes() {
        decodeBytes = new byte[]{};
    }

    // The decode tables are hidden: the tables stay empty.
    static void initCharTables() {
        charTable = new char[]{};
        secondaryCharTable = new char[]{};
    }

    // The encoded name is hidden: nothing is decoded.
    private static String lookupName(byte count, byte start, byte base) {
        return "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decodeString(String encoded, int key, Object[] out) {
        out[0] = "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decodeLong(String encoded, int key, Object[] out) {
        out[0] = "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decryptWithTable(boolean reverse, String encoded, int[] layout, Object[] out) {
        out[0] = "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decryptWithByte(byte key, int length, String encoded, Object[] out) {
        out[0] = "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decryptWithKey(String encoded, int key, Object[] out) {
        out[0] = "";
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decryptWithChar(int length, String encoded, char key, String seed, String payload, Object[] out) {
        out[0] = "";
    }
}
