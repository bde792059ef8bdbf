/*
 * Reads and writes Batch rows through Room. Inserts run in a transaction through an insertion
 * adapter that binds four columns. A delete runs a shared prepared statement through a nested
 * task. Three lookups each build a RoomSQLiteQuery, run it through CoroutinesRoom with a
 * cancellation signal, and map cursor rows to Batch objects by column name. SQL text and column
 * names are rebuilt at run time by local decoders whose per-character steps are methods fetched
 * through ReflectionCache. A separate static method, getHookSetup, inspects the running process
 * and returns a four-slot array whose status slot encodes which check it hit.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.guard.runtime.BlockCipher;
import com.guard.runtime.ByteDecodeState;
import com.guard.runtime.CharShuffler;
import com.guard.runtime.DecodeState;
import com.guard.runtime.IndexCursor;
import com.guard.runtime.reflect.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.Batch;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access implementation for {@link Batch} rows.
 */
public class EventDaoImpl4 implements SessionDao {
    /**
     * Delta table read by decodeBytes. It is filled once by initFieldNameBytes from the static
     * block, before any method of this class can run.
     */
    private static byte[] fieldNameBytes = null;
    /**
     * Paired with fieldNameBytes and set together with it in initFieldNameBytes; no code shown
     * here reads it back.
     */
    private static int fieldNameSeed = 0;
    /**
     * Delta table read by decodeMemberName. Its length also feeds the argument bytes in one branch
     * of decodeChars, so it has to be set before any decode runs, which the static block
     * guarantees.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed;
    /**
     * Source characters for decodeChars, indexed by offset plus or minus the current position.
     * charKey is passed along with every value looked up from this table.
     */
    private static char[] charTable;
    private static long charKey;
    /**
     * pathCounter/pathToggle, initCounter/initToggle and callCounter/callToggle are counter pairs.
     * Each update stores (other + constant) % 128, so with their non-negative starts they stay
     * within 0..127. Their parity chooses between alternative branches in several methods.
     */
    private static int pathCounter;
    private static int pathToggle;
    private static int initCounter;
    private static int initToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Four key characters for decodeString's round function. keyChar2 and keyChar3 feed the update
     * of the right half, and keyChar0 and keyChar1 feed the update of the left half.
     */
    private static char keyChar0;
    private static char keyChar1;
    private static char keyChar2;
    private static char keyChar3;
    /**
     * Database used by every operation. Transactions are begun and ended on it directly, and
     * queries run against it through DBUtil.
     */
    final RoomDatabase database;
    /**
     * Turns a Batch into the four bound values of the insert statement. It is built once per DAO
     * and reused for every insertSessions call.
     */
    final EntityInsertionAdapter<Batch> insertionAdapter;
    /**
     * Delete statement shared by all delete calls. DeleteSessionByIdTask acquires it and releases
     * it on each call.
     */
    final SharedSQLiteStatement preparedStatement;

    static {
        // Order of setup: both delta tables, then the counters, then initStatics and the key
        // characters. All of this finishes during class initialization, before any instance or
        // static method can decode a string.
        methodNameSeed = 0;
        initMethodNameBytes();
        pathCounter = 0;
        pathToggle = 1;
        initFieldNameBytes();
        initCounter = 0;
        initToggle = 1;
        callCounter = 0;
        callToggle = 1;
        initStatics();
        keyChar0 = '\udb7f';
        keyChar1 = '\u340e';
        keyChar2 = '\u7a79';
        keyChar3 = '\uc8c2';
        int step = initToggle + 87;
        initCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the database and builds both statement helpers against it. Neither helper runs SQL
     * here; Room asks each one for its SQL through createQuery when the statement is first
     * acquired.
     */
    public EventDaoImpl4(final RoomDatabase __db) {
        this.database = __db;
        // Anonymous insertion adapter. bind delegates to bindEntity, and createQuery rebuilds the
        // insert SQL through decodeQuery with a fixed seed.
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            // Delta table for this adapter's own decodeName. It is independent of the outer
            // class's tables of the same kind.
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int pathCounter;
            private static int pathToggle;
            private static int callCounter;
            private static int callToggle;
            private static long key;

            static {
                initNameBytes();
                pathCounter = 0;
                pathToggle = 1;
                callCounter = 0;
                callToggle = 1;
                // Combined with a constant when each value produced in decodeQuery is stored.
                key = 1513290645978005776L;
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                // Only bindEntity writes to the statement. The counter updates around it do not
                // change what gets bound.
                int step = callToggle + 55;
                callCounter = step % 128;
                bindEntity(statement, (Batch) entity);
                int nextStep = callCounter + 87;
                callToggle = nextStep % 128;
            }

            @Override
            protected String createQuery() {
                int step = callToggle + 103;
                callCounter = step % 128;
                // Color.alpha(0) is 0, since alpha is the top eight bits of the color, so the seed
                // passed to decodeQuery is 50359.
                int seed = 50359 - Color.alpha(0);
                Object[] out = new Object[1];
                decodeQuery("", seed, out);
                // Interning returns one shared String instance for equal SQL text, so every call
                // hands Room the same object.
                String query = ((String) out[0]).intern();
                int nextStep = callToggle + 93;
                callCounter = nextStep % 128;
                return query;
            }

            protected void bindEntity(final SupportSQLiteStatement statement,
                    final Batch entity) {
                int step = callToggle + 69;
                callCounter = step % 128;
                // Parameter indices are 1-based and fixed: 1 is id, 2 is data, 3 is dataHashCode,
                // 4 is size. They have to match the column order of the SQL from createQuery, or
                // values land in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getData());
                statement.bindLong(3, entity.getDataHashCode());
                statement.bindLong(4, entity.getSize());
                int nextStep = callToggle + 47;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int trap = 1 / 0;
                }
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeQuery(String s, int seed, Object[] out) {
                try {
                    // A null input leaves chars null, so chars.length a few lines below throws
                    // NullPointerException; that failure is caught by the outer catch and rethrown
                    // unchanged.
                    char[] chars = (char[]) (s != null ? s.toCharArray() : s);
                    // state carries the running index and uses the seed as its key. The fetched
                    // methods below read it and advance its index.
                    ByteDecodeState state = new ByteDecodeState();
                    state.key = seed;
                    int length = chars.length;
                    // The first pass fills one long per input character and the second pass
                    // narrows each long to a char, so the output has exactly as many chars as the
                    // input.
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable failure;
                    // First loop: at each position a fetched method maps the character and state
                    // to a long, which is combined with key and stored. A second fetched method
                    // then advances state.index, and the loop stops once the index reaches the
                    // input length.
                    while (true) {
                        if (state.index >= chars.length) {
                            char[] result = new char[length];
                            state.index = 0;
                            int step = pathToggle + 53;
                            pathCounter = step % 128;
                            while (true) {
                                if (state.index >= chars.length) {
                                    out[0] = new String(result);
                                    return;
                                }
                                // The cast keeps only the low 16 bits of each stored long.
                                result[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // A cached lookup is tried first. The method is resolved from
                                    // the computed name parameters only when the lookup yields
                                    // null.
                                    Object method = ReflectionCache.lookup(-876015714);
                                    if (method == null) {
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int nameLength = 17
                                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        char nameKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int nameOffset = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)
                                                + 612;
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1869491249, false,
                                                decodeName(first, second, (byte) (second + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // A failure from any fetched call leaves both loops and is
                                    // unwrapped after them.
                                    failure = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        int step = pathToggle + 97;
                        pathCounter = step % 128;
                        // The counter's parity picks one of two branches. They differ in how the
                        // decoded long is combined with key before it is stored.
                        if (step % 2 != 0) {
                            int position = state.index;
                            char current = chars[state.index];
                            long decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1760366744);
                                if (method == null) {
                                    int nameLength = 20 - (android.os.Process.myTid() >> 22);
                                    char nameKey = (char) (53487 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    int nameOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1034;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 867552455, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            values[position] = decoded & (key | 0x1a82dbfd8646ce73L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(-876015714);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
                                    char nameKey = (char) View.resolveSize(0, 0);
                                    int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 611;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1869491249, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            long decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1760366744);
                                if (method == null) {
                                    int nameLength = TextUtils.indexOf("", "") + 20;
                                    char nameKey = (char) (AndroidCharacter.getMirror('0') + 53439);
                                    int nameOffset = 1034 - View.combineMeasuredStates(0, 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 867552455, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            values[position] = decoded ^ (key ^ 0x1a82dbfd8646ce73L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(-876015714);
                                if (method == null) {
                                    int nameLength = 17 - TextUtils.indexOf("", '0');
                                    char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    int nameOffset = 611 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1869491249, false,
                                            decodeName(first, second, (byte) (second + 1)),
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
                    // Reflection wraps whatever the invoked method throws. Rethrowing the cause
                    // brings back the original exception, and a failure that has no cause is
                    // rethrown as it is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    // rethrow lets any Throwable, including checked ones, leave this method even
                    // though the method declares none.
                    throw rethrow(undeclared);
                }
            }

            // Builds a string one byte at a time. The first byte is base + 109 (or position minus
            // that value when the table is null), each later byte subtracts the next table entry,
            // and the output length is 1 - 4*count. new String(bytes, 0) uses 0 as the high byte
            // of each char, so every byte becomes a char from 0 to 255.
            private static String decodeName(short start, byte count, byte base) {
                int position = 3 - start * 2;
                int scaled = count * 4;
                int value = base + 109;
                byte[] table = nameBytes;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                if (table == null) {
                    value = position + -value;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    position++;
                    byte delta = table[position];
                    index++;
                    value += -delta;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 84;
            }
        };
        // Anonymous shared statement holding the delete SQL, which createQuery rebuilds through
        // decodeQuery with a seed chosen by counter parity.
        this.preparedStatement = new SharedSQLiteStatement(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int pathCounter;
            private static int pathToggle;
            private static int callCounter;
            private static int callToggle;
            private static long key;

            static {
                initNameBytes();
                pathCounter = 0;
                pathToggle = 1;
                callCounter = 0;
                callToggle = 1;
                // Key passed, XORed with a constant, to CharShuffler.shuffle and also given as is
                // to each per-character call in decodeQuery.
                key = 1023693689477866444L;
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeQuery(String s, int seed, Object[] out) {
                try {
                    int step = pathCounter + 73;
                    pathToggle = step % 128;
                    char[] chars = (char[]) (s != null ? s.toCharArray() : s);
                    CharShuffler shuffler = new CharShuffler();
                    char[] shuffled = CharShuffler.shuffle(key ^ 0x32793fc4f1b20554L, chars, seed);
                    // Starting at 4 skips the mask chars. offset is always index - 4, which is the
                    // char's position in the final string.
                    shuffler.index = 4;
                    while (shuffler.index < shuffled.length) {
                        int loopStep = pathCounter + 125;
                        pathToggle = loopStep % 128;
                        shuffler.offset = shuffler.index - 4;
                        int position = shuffler.index;
                        // index % 4 cycles through the mask. For example, positions 4, 5, 6, 7 and
                        // 8 use mask chars 0, 1, 2, 3 and then 0 again.
                        long mixed = shuffled[shuffler.index] ^ shuffled[shuffler.index % 4];
                        long offset = shuffler.offset;
                        long currentKey = key;
                        Throwable failure;
                        failed: {
                            char decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = currentKey;
                                args[1] = offset;
                                args[0] = mixed;
                                Object method = ReflectionCache.lookup(958091084);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                                    char nameKey = (char) (Color.blue(0) + 60169);
                                    int nameOffset = 238 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1648595741, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{long.class, long.class, long.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // Writing back in place works because slots 0..3 are never written, so
                            // every later position still reads the original mask.
                            shuffled[position] = decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = shuffler;
                                args[0] = shuffler;
                                // shuffler.index is advanced only through this fetched call. The
                                // while loop itself never increments it.
                                Object method = ReflectionCache.lookup(-1903242130);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 19;
                                    char nameKey = (char) (AndroidCharacter.getMirror('0') + 63965);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int nameOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1093;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 707393473, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            int nextStep = pathCounter + 7;
                            pathToggle = nextStep % 128;
                            continue;
                        }
                        // Same unwrapping as elsewhere: the cause of a reflective failure is
                        // thrown if there is one, otherwise the failure itself.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Skips the four mask chars, so the query is shuffled.length - 4 chars long.
                    String query = new String(shuffled, 4, shuffled.length - 4);
                    int lastStep = pathCounter + 95;
                    pathToggle = lastStep % 128;
                    out[0] = query;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public String createQuery() {
                // The counter's parity picks one of two seed computations. Both call decodeQuery
                // with an empty input array and read the result from out[0].
                int step = callToggle + 101;
                callCounter = step % 128;
                Object decoded;
                if (step % 2 != 0) {
                    SystemClock.elapsedRealtimeNanos();
                    int seed = 51 >> AndroidCharacter.getMirror('$');
                    Object[] out = new Object[1];
                    decodeQuery("", seed, out);
                    decoded = out[0];
                } else {
                    SystemClock.elapsedRealtimeNanos();
                    int seed = AndroidCharacter.getMirror('0') - 48;
                    Object[] out = new Object[1];
                    decodeQuery("", seed, out);
                    decoded = out[0];
                }
                // Interned so that Room, which may ask for the SQL more than once, always gets the
                // same String instance.
                String query = ((String) decoded).intern();
                int nextStep = callToggle + 117;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return query;
            }

            // Builds count*3 + 1 bytes. It starts at base + 70 (minus last when the table is null)
            // and subtracts successive table entries from position 4 - 4*start.
            private static String decodeName(int count, byte start, byte base) {
                int value = base + 70;
                int last = count * 3;
                byte[] table = nameBytes;
                int position = 4 - start * 4;
                byte[] result = new byte[last + 1];
                int index;
                if (table == null) {
                    index = 0;
                    value += -last;
                    position++;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    value += -table[position];
                    position++;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 129;
            }
        };
    }

    /**
     * Runs through CoroutinesRoom with the transaction flag set and also opens an explicit
     * transaction, so the entities are inserted all or nothing. If any insert throws,
     * endTransaction runs without setTransactionSuccessful and Room rolls the whole batch back.
     */
    @Override
    public Object insertSessions(final Batch[] entities,
            final Continuation<? super List<Long>> $completion) {
        // Captured so the anonymous Callable can reach database and insertionAdapter.
        EventDaoImpl4 dao = this;
        Object result = CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                return insertEntities();
            }

            // Returns the new row ids in the same order as entities; an empty array gives an empty
            // list.
            public List<Long> insertEntities() throws Exception {
                dao.database.beginTransaction();
                List<Long> list;
                try {
                    // insertAndReturnIdsList acquires the adapter's statement, binds each entity
                    // through bindEntity, and releases the statement afterwards.
                    list = dao.insertionAdapter.insertAndReturnIdsList(entities);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                return list;
            }
        }, $completion);
        // The counter update runs after the work has been handed to CoroutinesRoom and does not
        // touch result, which is either the id list or Kotlin's suspension marker.
        int step = callCounter + 57;
        callToggle = step % 128;
        return result;
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decodeChars(int length, char key, int offset, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // One long per output char; the results are narrowed to chars only after every
            // position has been filled.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                if (state.index >= length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        result[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(1267571216);
                            if (method == null) {
                                int nameLength = (android.os.Process.myTid() >> 22) + 19;
                                char nameKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                int nameOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 995;
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
                                        decodeMemberName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int step = pathToggle + 23;
                        pathCounter = step % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                int step = pathCounter + 113;
                pathToggle = step % 128;
                // The counter's parity decides whether this position reads the table at offset -
                // position or at offset + position.
                if (step % 2 == 0) {
                    int position = state.index;
                    // Reading at offset - position needs offset to be at least length - 1, or the
                    // index goes negative and the read throws ArrayIndexOutOfBoundsException.
                    char current = charTable[offset - position];
                    Long looked;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.lookup(-762892927);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int nameLength = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                            char nameKey = (char) (android.os.Process.myTid() >> 22);
                            int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 163;
                            byte first = (byte) methodNameBytes.length;
                            byte second = (byte) (first - 4);
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1981812270, false,
                                    decodeMemberName(first, second, (byte) second),
                                    new Class[]{int.class});
                        }
                        looked = (Long) ((Method) method).invoke(null, args);
                        // Unboxing throws NullPointerException if the fetched method returned
                        // null. The catch records that as the failure.
                        looked.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long longPosition = position;
                    long currentKey = charKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        // key is a char and is widened to int to fit the fetched method's int
                        // parameter.
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = longPosition;
                        args[0] = looked;
                        Object method = ReflectionCache.lookup(1047826020);
                        if (method == null) {
                            int nameLength = 18 - MotionEvent.axisFromString("");
                            char nameKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int nameOffset = 1297 - (byte) KeyEvent.getModifierMetaStateMask();
                            byte first = (byte) (methodNameSeed & 3);
                            byte second = (byte) (first - 2);
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1697403445, false,
                                    decodeMemberName(first, second, (byte) second),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The stored long is narrowed to a char only in the final pass, which keeps
                    // its low 16 bits.
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(1267571216);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                            char nameKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            int nameOffset = 995 - (ViewConfiguration.getScrollBarSize() >> 8);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
                                    decodeMemberName(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = state.index;
                    char current = charTable[offset + position];
                    Long looked;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.lookup(-762892927);
                        if (method == null) {
                            int nameLength = View.getDefaultSize(0, 0) + 19;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char nameKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 163;
                            byte first = (byte) methodNameBytes.length;
                            byte second = (byte) (first - 4);
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1981812270, false,
                                    decodeMemberName(first, second, (byte) second),
                                    new Class[]{int.class});
                        }
                        looked = (Long) ((Method) method).invoke(null, args);
                        looked.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long longPosition = position;
                    long currentKey = charKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = longPosition;
                        args[0] = looked;
                        Object method = ReflectionCache.lookup(1047826020);
                        if (method == null) {
                            int nameLength = android.os.Process.getGidForName("") + 20;
                            char nameKey = (char) Color.argb(0, 0, 0, 0);
                            int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 1298;
                            byte first = (byte) (methodNameSeed & 3);
                            byte second = (byte) (first - 2);
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1697403445, false,
                                    decodeMemberName(first, second, (byte) second),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(1267571216);
                        if (method == null) {
                            int nameLength = -16777197 - Color.rgb(0, 0, 0);
                            char nameKey = (char) Color.blue(0);
                            int nameOffset = TextUtils.getCapsMode("", 0, 0) + 995;
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
                                    decodeMemberName(first, second, (byte) second),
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
            // Unwraps the reflective failure to its cause when there is one, so callers see the
            // original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string pairwise and keeps the first length chars in out[0].
    private static void decodeString(String s, int length, Object[] out) {
        try {
            Object source;
            if (s != null) {
                int step = pathCounter + 107;
                pathToggle = step % 128;
                source = s.toCharArray();
            } else {
                source = s;
            }
            char[] chars = (char[]) source;
            IndexCursor indexCursor = new IndexCursor();
            // result is as long as the input, and each pass writes two slots. The input therefore
            // needs an even length, or index + 1 runs past the end.
            char[] result = new char[chars.length];
            indexCursor.index = 0;
            char[] pair = new char[2];
            while (indexCursor.index < chars.length) {
                int step = pathCounter + 91;
                pathToggle = step % 128;
                int parity = step % 2;
                // sum restarts at 58224 for every pair, so each pair is decoded independently of
                // the pairs before it.
                int sum = 58224;
                int round;
                if (parity == 0) {
                    pair[1] = chars[indexCursor.index];
                    pair[1] = chars[indexCursor.index];
                    round = 1;
                } else {
                    pair[0] = chars[indexCursor.index];
                    pair[1] = chars[indexCursor.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int roundStep = pathToggle + 15;
                            pathCounter = roundStep % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // By operator precedence this is (left + sum) ^ ((left << 4) +
                            // maskedKey), because + binds tighter than ^. The key char is XORed
                            // with a long constant and then cut back to its low 16 bits.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyChar2 ^ 0xd2db73f3849bc63L);
                            // Unsigned shift; left is a char, so it is never negative to begin
                            // with.
                            int shifted = left >>> 5;
                            char roundKey = keyChar3;
                            char decodedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.lookup(1038177734);
                                if (method == null) {
                                    int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                                    char nameKey = (char) (42372 - (ViewConfiguration.getTouchSlop() >> 8));
                                    int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1152;
                                    byte first = (byte) 5;
                                    byte second = (byte) (first - 5);
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1723435415, false,
                                            decodeMemberName(first, second, (byte) second),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // The right half is replaced first, and its new value drives the left
                            // half's update in the same round.
                            pair[1] = decodedRight;
                            char currentLeft = pair[0];
                            int mixedRight = decodedRight + sum ^ (decodedRight << 4)
                                    + (char) (int) (keyChar0 ^ 0xd2db73f3849bc63L);
                            int shiftedRight = decodedRight >>> 5;
                            char otherKey = keyChar1;
                            char decodedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) otherKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.lookup(1038177734);
                                if (method == null) {
                                    int nameLength = ExpandableListView.getPackedPositionType(0L) + 20;
                                    char nameKey = (char) (View.resolveSize(0, 0) + 42372);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameOffset = 1153 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    byte first = (byte) 5;
                                    byte second = (byte) (first - 5);
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1723435415, false,
                                            decodeMemberName(first, second, (byte) second),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            pair[0] = decodedLeft;
                            // sum per round for one pair: 58224, then 17721, then -22782, and so
                            // on. It is an int, so it goes negative instead of wrapping at 16
                            // bits.
                            sum -= 40503;
                            round++;
                            int nextStep = pathToggle + 101;
                            pathCounter = nextStep % 128;
                            continue;
                        }
                        // After the 16 rounds both halves are written back at the pair's original
                        // position.
                        result[indexCursor.index] = pair[0];
                        result[indexCursor.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexCursor;
                            args[0] = indexCursor;
                            // The cursor is advanced only by this fetched call. The outer while
                            // then checks it against chars.length again.
                            Object method = ReflectionCache.lookup(-771587669);
                            if (method == null) {
                                int nameLength = android.os.Process.getGidForName("") + 28;
                                char nameKey = (char) ((android.os.Process.myTid() >> 22) + 40014);
                                int nameOffset = 1171 - android.os.Process.getGidForName("");
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1990566404, false,
                                        decodeMemberName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop for this pair. The outer loop then starts the
                            // next pair at the advanced cursor.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // length may be shorter than the decoded array, which drops the trailing chars. A
            // length larger than the array throws IndexOutOfBoundsException.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs DeleteSessionByIdTask with the transaction flag set. An id that matches no row deletes
     * nothing and still completes normally.
     */
    @Override
    public Object deleteSessionById(final long entityId, final Continuation<? super Unit> $completion) {
        // The task holds this DAO and the id, and it acquires and releases the shared statement
        // itself.
        Object result = CoroutinesRoom.execute(database, true, new DeleteSessionByIdTask(this, entityId), $completion);
        int step = callCounter + 71;
        callToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Acquires a one-argument query whose SQL decodeString rebuilds with length 39 (Color.alpha(0)
     * is 0), and binds entityId as parameter 1. The read runs outside a transaction and can be
     * cancelled through the signal. It yields the first matching Batch, or null when no row
     * matches.
     */
    @Override
    public Object getSessionById(final long entityId,
            final Continuation<? super Batch> $completion) {
        int noop = 2 % 2;
        ViewConfiguration.getLongPressTimeout();
        int length = 39 - Color.alpha(0);
        Object[] out = new Object[1];
        decodeString("",
                length, out);
        // RoomSQLiteQuery.acquire takes a query object from Room's pool. The callable gives it
        // back with query.release(), so the query must not be used after the callable finishes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, entityId);
        // The signal is passed to CoroutinesRoom so that cancelling the coroutine can cancel the
        // running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl4 dao = this;
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int pathCounter;
            private static int pathToggle;
            private static int callCounter;
            private static int callToggle;
            // Key words for decodeColumn. Each entry is passed through a fetched method before it
            // is used.
            private static int[] keyBlocks;

            static {
                initNameBytes();
                pathCounter = 0;
                pathToggle = 1;
                callCounter = 0;
                callToggle = 1;
                keyBlocks = new int[]{};
            }

            // Decrypts packed int blocks into a column name and stores it in out[0].
            private static void decodeColumn(int[] data, int outLength, Object[] out) {
                try {
                    BlockCipher cipher = new BlockCipher();
                    char[] block = new char[4];
                    // Two chars per input int, and blocks read data[index] and data[index + 1], so
                    // data needs an even number of ints.
                    char[] result = new char[data.length * 2];
                    int[] keys = keyBlocks;
                    Throwable failure;
                    failed: {
                        // Keys are transformed only when the field is non-null. The transformed
                        // copy replaces the local reference, so keyBlocks itself is never changed.
                        if (keys != null) {
                            int step = pathToggle + 55;
                            int counter = step % 128;
                            pathCounter = counter;
                            int keyCount;
                            int[] decodedKeys;
                            int index;
                            if (step % 2 != 0) {
                                keyCount = keys.length;
                                decodedKeys = new int[keyCount];
                                index = 1;
                            } else {
                                keyCount = keys.length;
                                decodedKeys = new int[keyCount];
                                index = 0;
                            }
                            counter += 13;
                            pathToggle = counter % 128;
                            for (; index < keyCount; index++) {
                                int keyValue = keys[index];
                                int decodedKey;
                                try {
                                    Object[] args = {keyValue};
                                    Object method = ReflectionCache.lookup(-1018990638);
                                    if (method == null) {
                                        int nameLength = TextUtils.indexOf("", "") + 20;
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char nameKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 15173);
                                        int nameOffset = 1278 - (android.os.Process.myTid() >> 22);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                decodeName(first, second, (byte) second),
                                                new Class[]{int.class});
                                    }
                                    decodedKey = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                decodedKeys[index] = decodedKey;
                            }
                            keys = decodedKeys;
                        }
                        // The schedule is as long as the key list. The rounds and the final step
                        // read indices 0 through 17, so fewer than 18 keys makes the reads throw
                        // ArrayIndexOutOfBoundsException.
                        int keyLength = keys.length;
                        int[] schedule = new int[keyLength];
                        int[] source = keyBlocks;
                        if (source != null) {
                            int sourceLength = source.length;
                            int[] decodedSource = new int[sourceLength];
                            int index = 0;
                            while (index < sourceLength) {
                                int step = pathToggle + 77;
                                pathCounter = step % 128;
                                if (step % 2 != 0) {
                                    int keyValue = source[index];
                                    int decodedKey;
                                    try {
                                        Object[] args = {keyValue};
                                        Object method = ReflectionCache.lookup(-1018990638);
                                        if (method == null) {
                                            int nameLength = 20 - Color.argb(0, 0, 0, 0);
                                            char nameKey = (char) (15173 - Color.argb(0, 0, 0, 0));
                                            int nameOffset = 1278 - (android.os.Process.myTid() >> 22);
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                    decodeName(first, second, (byte) second),
                                                    new Class[]{int.class});
                                        }
                                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                    decodedSource[index] = decodedKey;
                                    index %= 0;
                                } else {
                                    int keyValue = source[index];
                                    int decodedKey;
                                    try {
                                        Object[] args = {keyValue};
                                        Object method = ReflectionCache.lookup(-1018990638);
                                        if (method == null) {
                                            int nameLength = MotionEvent.axisFromString("") + 21;
                                            char nameKey = (char) (MotionEvent.axisFromString("") + 15174);
                                            int nameOffset = Color.green(0) + 1278;
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                    decodeName(first, second, (byte) second),
                                                    new Class[]{int.class});
                                        }
                                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                    decodedSource[index] = decodedKey;
                                    index++;
                                }
                            }
                            source = decodedSource;
                        }
                        // Copies the transformed words into the schedule. Both source and keys
                        // come from keyBlocks, so keyLength never exceeds source's length.
                        System.arraycopy(source, 0, schedule, 0, keyLength);
                        cipher.index = 0;
                        rounds: while (true) {
                            if (cipher.index < data.length) {
                                int step = pathCounter + 63;
                                pathToggle = step % 128;
                                // Each 32-bit int is split into its high and low 16-bit chars and
                                // then rejoined. The result is that left equals data[index] and
                                // right equals data[index + 1].
                                block[0] = (char) (data[cipher.index] >> 16);
                                block[1] = (char) data[cipher.index];
                                block[2] = (char) (data[cipher.index + 1] >> 16);
                                block[3] = (char) data[cipher.index + 1];
                                cipher.left = (block[0] << 16) + block[1];
                                cipher.right = (block[2] << 16) + block[3];
                                // The schedule is reversed before each block's rounds and reversed
                                // again afterwards, so every block starts with it in its original
                                // order.
                                BlockCipher.reverseKeys(schedule);
                                int round = 0;
                                while (round < 16) {
                                    cipher.left ^= schedule[round];
                                    int mixed = BlockCipher.mix(cipher.left);
                                    int roundResult;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = cipher;
                                        args[2] = cipher;
                                        args[1] = mixed;
                                        args[0] = cipher;
                                        Object method = ReflectionCache.lookup(-1381944328);
                                        if (method == null) {
                                            int nameLength = 19 - Color.red(0);
                                            char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 14898);
                                            int nameOffset = 1316 - ImageFormat.getBitsPerPixel(0);
                                            byte first = (byte) 0;
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 151392343, false,
                                                    decodeName((byte) 7, first, (byte) first),
                                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                                        }
                                        roundResult = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break rounds;
                                    }
                                    // Standard half swap: the old right half becomes the left and
                                    // the round result becomes the right.
                                    cipher.left = cipher.right;
                                    cipher.right = roundResult;
                                    round++;
                                    int roundStep = pathCounter + 89;
                                    pathToggle = roundStep % 128;
                                }
                                // Undoes the last round's swap, then XORs the halves with schedule
                                // words 16 and 17.
                                int swap = cipher.left;
                                cipher.left = cipher.right;
                                cipher.right = swap;
                                cipher.right ^= schedule[16];
                                cipher.left ^= schedule[17];
                                int left = cipher.left;
                                int right = cipher.right;
                                block[0] = (char) (cipher.left >>> 16);
                                block[1] = (char) cipher.left;
                                block[2] = (char) (cipher.right >>> 16);
                                block[3] = (char) cipher.right;
                                BlockCipher.reverseKeys(schedule);
                                // Output positions are index*2 through index*2 + 3, four chars for
                                // the two input ints of this block.
                                result[cipher.index * 2] = block[0];
                                result[cipher.index * 2 + 1] = block[1];
                                result[cipher.index * 2 + 2] = block[2];
                                result[cipher.index * 2 + 3] = block[3];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    // cipher.index advances only through this fetched call. The
                                    // rounds loop depends on it moving past each two-int block.
                                    Object method = ReflectionCache.lookup(1610004893);
                                    if (method == null) {
                                        int nameLength = 19 - KeyEvent.getDeadChar(0, 0);
                                        char nameKey = (char) (64012 - android.os.Process.getGidForName(""));
                                        int nameOffset = 1094 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        byte first = (byte) nameBytes.length;
                                        byte second = (byte) (first - 4);
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -78538190, false,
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
                            // Keeps outLength chars of the decrypted output. An outLength longer
                            // than the output throws IndexOutOfBoundsException.
                            out[0] = new String(result, 0, outLength);
                            return;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = callToggle + 13;
                callCounter = step % 128;
                // All database work happens in loadEntity; call only wraps it and passes its
                // result straight back.
                Batch entity = loadEntity();
                int nextStep = callCounter + 67;
                callToggle = nextStep % 128;
                return entity;
            }

            // Reads at most one row. It looks up the four columns by name, then moves to the first
            // row; with no row, entity stays null. The cursor is closed and the query released on
            // both the normal path and the failing path.
            public Batch loadEntity() throws Exception {
                int step = callCounter + 91;
                callToggle = step % 128;
                RoomDatabase db = dao.database;
                RoomSQLiteQuery boundQuery = query;
                Batch entity = null;
                Cursor cursor = DBUtil.query(db, boundQuery, false, null);
                found: {
                    try {
                        int[] idName = {};
                        int idLength = 2 - TextUtils.indexOf("", "", 0, 0);
                        Object[] idOut = new Object[1];
                        decodeColumn(idName, idLength, idOut);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the result
                        // set has no column of that name. A schema mismatch therefore fails here
                        // instead of reading the wrong column.
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        int[] dataName = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int dataLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
                        Object[] dataOut = new Object[1];
                        decodeColumn(dataName, dataLength, dataOut);
                        int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) dataOut[0]).intern());
                        int[] hashName = {};
                        int hashLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 13;
                        Object[] hashOut = new Object[1];
                        decodeColumn(hashName, hashLength, hashOut);
                        int hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) hashOut[0]).intern());
                        int[] stateName = {};
                        int stateLength = View.getDefaultSize(0, 0) + 4;
                        Object[] stateOut = new Object[1];
                        decodeColumn(stateName, stateLength, stateOut);
                        int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) stateOut[0]).intern());
                        // No matching row: leave the block with entity still null. The cleanup
                        // after the block still runs.
                        if (!cursor.moveToFirst()) {
                            break found;
                        }
                        long id = cursor.getLong(idColumn);
                        String data = cursor.getString(dataColumn);
                        int hash = cursor.getInt(hashColumn);
                        int state = cursor.getInt(stateColumn);
                        // Constructor arguments go in the order id, data, hash, state, matching
                        // the column reads above.
                        entity = new Batch(id, data, hash, state);
                    } catch (Throwable thrown) {
                        // Cleans up here before rethrowing, because the normal cleanup after the
                        // labelled block is skipped on this path.
                        cursor.close();
                        query.release();
                        throw thrown;
                    }
                    int foundStep = callCounter + 23;
                    callToggle = foundStep % 128;
                }
                cursor.close();
                query.release();
                int lastStep = callCounter + 81;
                callToggle = lastStep % 128;
                if (lastStep % 2 == 0) {
                    int trap = 67 / 0;
                }
                return entity;
            }

            // Builds count*3 + 1 bytes. It starts at base + 113 (plus the length when the table is
            // null) and adds successive table entries, moving position forward before each byte.
            private static String decodeName(byte base, byte count, short start) {
                int value = base + 113;
                int length = count * 3 + 1;
                byte[] table = nameBytes;
                int position = 3 - start * 3;
                byte[] result = new byte[length];
                int index;
                if (table == null) {
                    value += length;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    int next = index + 1;
                    result[index] = (byte) value;
                    if (next == length) {
                        return new String(result, 0);
                    }
                    value += table[position];
                    index = next;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 232;
            }
        }, $completion);
        int step = callToggle + 3;
        callCounter = step % 128;
        return result;
    }

    /**
     * Runs a query with no bound arguments and returns every row as a Batch, in cursor order. An
     * empty table gives an empty list, not null.
     */
    @Override
    public Object getAllSessions(final Continuation<? super List<Batch>> $completion) {
        int noop = 2 % 2;
        ExpandableListView.getPackedPositionChild(0L);
        // TextUtils.getOffsetBefore returns 0 when the offset is 0, so the length passed to
        // decodeString is 26.
        int length = TextUtils.getOffsetBefore("", 0) + 26;
        Object[] out = new Object[1];
        decodeString("",
                length, out);
        // Acquired with zero arguments because nothing is bound before the query runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl4 dao = this;
        Object result = CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int pathCounter;
            private static int pathToggle;
            private static int callCounter;
            private static int callToggle;
            // Key XORed with a constant for CharShuffler.shuffle and also passed as is to each
            // per-character call in decodeColumn.
            private static long key;

            static {
                initNameBytes();
                pathCounter = 0;
                pathToggle = 1;
                callCounter = 0;
                callToggle = 1;
                key = -6242206992765342506L;
            }

            // Decodes an obfuscated column name into out[0].
            private static void decodeColumn(String s, int seed, Object[] out) {
                try {
                    Object source;
                    if (s != null) {
                        int step = pathToggle + 25;
                        pathCounter = step % 128;
                        if (step % 2 != 0) {
                            s.toCharArray();
                            throw null;
                        }
                        source = s.toCharArray();
                        int nextStep = pathToggle + 19;
                        pathCounter = nextStep % 128;
                    } else {
                        source = s;
                    }
                    char[] chars = (char[]) source;
                    CharShuffler shuffler = new CharShuffler();
                    // The seed is the only thing that differs between the four column lookups,
                    // since each of them passes an empty input string.
                    char[] shuffled = CharShuffler.shuffle(key ^ 0x32793fc4f1b20554L, chars, seed);
                    shuffler.index = 4;
                    while (shuffler.index < shuffled.length) {
                        int step = pathCounter + 109;
                        pathToggle = step % 128;
                        shuffler.offset = shuffler.index - 4;
                        int position = shuffler.index;
                        long mixed = shuffled[shuffler.index] ^ shuffled[shuffler.index % 4];
                        long offset = shuffler.offset;
                        long currentKey = key;
                        Throwable failure;
                        failed: {
                            char decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = currentKey;
                                args[1] = offset;
                                args[0] = mixed;
                                Object method = ReflectionCache.lookup(958091084);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                                    char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 60169);
                                    int nameOffset = 238 - View.combineMeasuredStates(0, 0);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1648595741, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{long.class, long.class, long.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // Written back in place. Slots 0..3 are never overwritten, so the mask
                            // stays intact for every later position.
                            shuffled[position] = decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = shuffler;
                                args[0] = shuffler;
                                // shuffler.index moves only through this fetched call. The loop
                                // condition reads the advanced value.
                                Object method = ReflectionCache.lookup(-1903242130);
                                if (method == null) {
                                    int nameLength = View.MeasureSpec.getMode(0) + 19;
                                    char nameKey = (char) (Color.rgb(0, 0, 0) + 16841229);
                                    int nameOffset = 1094 - TextUtils.indexOf("", "", 0);
                                    byte first = (byte) -1;
                                    byte second = (byte) -first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 707393473, false,
                                            decodeName(first, second, (byte) (second - 1)),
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
                            throw cause;
                        }
                        throw failure;
                    }
                    // Drops the four mask chars at the front of the shuffled array.
                    String column = new String(shuffled, 4, shuffled.length - 4);
                    int lastStep = pathCounter + 9;
                    pathToggle = lastStep % 128;
                    out[0] = column;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = callCounter + 7;
                callToggle = step % 128;
                if (step % 2 == 0) {
                    loadAll();
                    throw null;
                }
                return loadAll();
            }

            // Column indices are resolved once, before any row is read, and the list is sized up
            // front from cursor.getCount(). Every exit closes the cursor and releases the query
            // exactly once.
            public List<Batch> loadAll() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    int idColumn;
                    int dataColumn;
                    int hashColumn;
                    int stateColumn;
                    List<Batch> list;
                    Throwable failure;
                    try {
                        int idSeed = View.MeasureSpec.getSize(0);
                        Object[] idOut = new Object[1];
                        decodeColumn("", idSeed, idOut);
                        // Each name goes through getColumnIndexOrThrow, so a missing column fails
                        // before any row is read.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        int dataSeed = ExpandableListView.getPackedPositionType(0L);
                        Object[] dataOut = new Object[1];
                        decodeColumn("", dataSeed, dataOut);
                        dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) dataOut[0]).intern());
                        int hashSeed = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] hashOut = new Object[1];
                        decodeColumn("",
                                hashSeed, hashOut);
                        hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) hashOut[0]).intern());
                        int stateSeed = ViewConfiguration.getScrollBarSize() >> 8;
                        Object[] stateOut = new Object[1];
                        decodeColumn("", stateSeed, stateOut);
                        stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) stateOut[0]).intern());
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        failure = thrown;
                        cursor.close();
                        query.release();
                        throw failure;
                    }
                    int step = callCounter + 61;
                    callToggle = step % 128;
                    if (step % 2 == 0) {
                    }
                    try {
                        // The cursor starts before the first row, so moveToNext visits every row
                        // exactly once and stops after the last.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            String data = cursor.getString(dataColumn);
                            int hash = cursor.getInt(hashColumn);
                            int state = cursor.getInt(stateColumn);
                            // Same argument order as the single-row lookups: id, data, hash,
                            // state.
                            list.add(new Batch(id, data, hash, state));
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        cursor.close();
                        query.release();
                        throw failure;
                    }
                    // Normal exit: the cursor is closed and the pooled query released before the
                    // list is returned.
                    cursor.close();
                    query.release();
                    return list;
                } catch (Throwable undeclared) {
                    // sneakyThrow rethrows without wrapping, so checked exceptions reach the
                    // caller with their original type.
                    throw sneakyThrow(undeclared);
                }
            }

            // Builds count*2 + 1 bytes. It starts at 71 - offset (plus last when the table is
            // null) and adds table entries beginning just past position base + 4.
            private static String decodeName(byte base, short offset, short count) {
                byte[] table = nameBytes;
                int last = count * 2;
                int position = base + 4;
                int value = 71 - offset;
                byte[] result = new byte[last + 1];
                int index = -1;
                if (table == null) {
                    value += last;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    position++;
                    value += table[position];
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 219;
            }

            // The cast is to an erased type parameter, so it compiles to a plain throw. Any
            // Throwable leaves unchanged, with no type check at run time.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, $completion);
        int step = callToggle + 9;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Looks up a Batch by its data hash rather than by id. dataHashCode is bound as parameter 1,
     * widened to long, and the first matching row or null is returned.
     */
    @Override
    public Object getSessionByIndex(final int dataHashCode,
            final Continuation<? super Batch> $completion) {
        int noop = 2 % 2;
        PointF.length(0.0F, 0.0F);
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0, so the sign term is 0 and the length passed to
        // decodeString is 50.
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 50;
        Object[] out = new Object[1];
        decodeString("",
                length, out);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        // bindLong widens the int hash. Reads take it back with getInt, so values stay within int
        // range.
        query.bindLong(1, dataHashCode);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl4 dao = this;
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int pathCounter;
            private static int pathToggle;
            private static int callCounter;
            private static int callToggle;
            // Source table for decodeColumn, read at positions derived from offset and the running
            // index.
            private static char[] charTable;
            // Passed to every combining call in decodeColumn along with the looked-up value and
            // the position.
            private static long charKey;

            static {
                initNameBytes();
                pathCounter = 0;
                pathToggle = 1;
                callCounter = 0;
                callToggle = 1;
                charTable = new char[]{};
                charKey = 1802036302031914825L;
            }

            // Decodes a column name of the given length into out[0].
            private static void decodeColumn(int length, char key, int offset, Object[] out) {
                try {
                    DecodeState state = new DecodeState();
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable failure;
                    while (true) {
                        if (state.index >= length) {
                            char[] result = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= length) {
                                    out[0] = new String(result);
                                    return;
                                }
                                int step = pathToggle + 69;
                                pathCounter = step % 128;
                                // Narrowing keeps the low 16 bits of each stored long.
                                result[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(1267571216);
                                    if (method == null) {
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int nameLength = 18
                                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                        char nameKey = (char) (AndroidCharacter.getMirror('0') - 48);
                                        int nameOffset = 995 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        byte first = (byte) nameBytes[2];
                                        byte second = (byte) first;
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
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
                        int step = pathToggle + 23;
                        pathCounter = step % 128;
                        if (step % 2 != 0) {
                            int position = state.index;
                            char current = charTable[offset * position];
                            Long looked;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.lookup(-762892927);
                                if (method == null) {
                                    int nameLength = 19 - View.MeasureSpec.getSize(0);
                                    char nameKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int nameOffset = TextUtils.indexOf("", "") + 163;
                                    byte first = (byte) nameBytes[2];
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1981812270, false,
                                            decodeName(first, second, (byte) (second + 3)),
                                            new Class[]{int.class});
                                }
                                looked = (Long) ((Method) method).invoke(null, args);
                                // Unboxing throws NullPointerException if the fetched method
                                // returned null; the catch records that as the failure.
                                looked.longValue();
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            long longPosition = position;
                            long currentKey = charKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentKey;
                                args[1] = longPosition;
                                args[0] = looked;
                                Object method = ReflectionCache.lookup(1047826020);
                                if (method == null) {
                                    int nameLength = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char nameKey = (char) TextUtils.indexOf("", "");
                                    int nameOffset = 1297 - TextUtils.lastIndexOf("", '0');
                                    byte first = (byte) nameBytes[2];
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1697403445, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            values[position] = decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(1267571216);
                                if (method == null) {
                                    int nameLength = 19 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char nameKey = (char) Color.alpha(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 995;
                                    byte first = (byte) nameBytes[2];
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
                                            decodeName(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        } else {
                            int position = state.index;
                            // Reading at offset + position needs offset + length - 1 to be inside
                            // charTable.
                            char current = charTable[offset + position];
                            Long looked;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.lookup(-762892927);
                                if (method == null) {
                                    int nameLength = ExpandableListView.getPackedPositionChild(0L) + 20;
                                    char nameKey = (char) View.MeasureSpec.getMode(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 162;
                                    byte first = (byte) nameBytes[2];
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1981812270, false,
                                            decodeName(first, second, (byte) (second + 3)),
                                            new Class[]{int.class});
                                }
                                looked = (Long) ((Method) method).invoke(null, args);
                                looked.longValue();
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            long longPosition = position;
                            long currentKey = charKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentKey;
                                args[1] = longPosition;
                                args[0] = looked;
                                Object method = ReflectionCache.lookup(1047826020);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                                    char nameKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                    int nameOffset = TextUtils.indexOf("", "", 0) + 1298;
                                    byte first = (byte) nameBytes[2];
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1697403445, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            values[position] = decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(1267571216);
                                if (method == null) {
                                    int nameLength = 19 - View.resolveSizeAndState(0, 0, 0);
                                    char nameKey = (char) (-1 - MotionEvent.axisFromString(""));
                                    int nameOffset = 995 - KeyEvent.normalizeMetaState(0);
                                    byte first = (byte) nameBytes[2];
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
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
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = callCounter + 111;
                callToggle = step % 128;
                Batch entity = loadByHash();
                int nextStep = callToggle + 107;
                callCounter = nextStep % 128;
                return entity;
            }

            // Unlike loadEntity, cleanup here is in a finally block, so the cursor is closed and
            // the query released whether the reads succeed or throw.
            public Batch loadByHash() throws Exception {
                int step = callCounter + 17;
                callToggle = step % 128;
                RoomDatabase db = dao.database;
                RoomSQLiteQuery boundQuery = query;
                Batch entity = null;
                Cursor cursor = DBUtil.query(db, boundQuery, false, null);
                try {
                    int idLength = 1 - TextUtils.indexOf("", '0');
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char idKey = (char) (18563 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    int idOffset = KeyEvent.getMaxKeyCode() >> 16;
                    Object[] idOut = new Object[1];
                    // Each of the four column names is rebuilt from its own length, key char and
                    // table offset before being looked up on the cursor.
                    decodeColumn(idLength, idKey, idOffset, idOut);
                    // Throws IllegalArgumentException if the result lacks the column, before any
                    // row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                    int dataLength = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char dataKey = (char) (13869 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    int dataOffset = 2 - Drawable.resolveOpacity(0, 0);
                    Object[] dataOut = new Object[1];
                    decodeColumn(dataLength, dataKey, dataOffset, dataOut);
                    int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) dataOut[0]).intern());
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int hashLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char hashKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int hashOffset = 6 - View.MeasureSpec.getMode(0);
                    Object[] hashOut = new Object[1];
                    decodeColumn(hashLength, hashKey, hashOffset, hashOut);
                    int hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) hashOut[0]).intern());
                    int stateLength = 4 - View.combineMeasuredStates(0, 0);
                    char stateKey = (char) ((android.os.Process.myTid() >> 22) + 46831);
                    int stateOffset = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] stateOut = new Object[1];
                    decodeColumn(stateLength, stateKey, stateOffset, stateOut);
                    int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) stateOut[0]).intern());
                    // Only the first row is read, even when several rows share the same hash.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        String data = cursor.getString(dataColumn);
                        int hash = cursor.getInt(hashColumn);
                        int state = cursor.getInt(stateColumn);
                        entity = new Batch(id, data, hash, state);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                int lastStep = callCounter + 25;
                callToggle = lastStep % 128;
                return entity;
            }

            // Builds count*4 + 1 bytes. It starts at 106 - base (minus last when the table is
            // null) and subtracts table entries from position start*2 + 4.
            private static String decodeName(short count, byte start, int base) {
                int value = 106 - base;
                byte[] table = nameBytes;
                int last = count * 4;
                int position = start * 2 + 4;
                byte[] result = new byte[last + 1];
                int index;
                if (table == null) {
                    index = 0;
                    position++;
                    value += -last;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    int delta = -table[position];
                    position++;
                    value += delta;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 4;
            }
        }, $completion);
        int step = callToggle + 111;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the shared immutable list from Collections.emptyList, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        int step = callCounter + 51;
        callToggle = step % 128;
        if (step % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        // The same empty list instance is returned on every call; no new list is built.
        List<Class<?>> emptyList = Collections.emptyList();
        int nextStep = callToggle + 45;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return emptyList;
    }

    /**
     * Sets decodeChars' table and key. It is called only from the static block, after both delta
     * tables have been filled.
     */
    static void initStatics() {
        charTable = new char[]{};
        charKey = -6742131399503339628L;
    }

    // Runs environment checks and returns four slots: null, a status array, a scrambled seed array and the input value.
    public static Object[] getHookSetup(Context context, int pid, int uid, int nameHash) {
        // Every exit builds the same shape. Slot 0 is null and slot 3 holds pid. Slot 1 holds pid
        // XOR a code: 1 for the flag check, 0xa for the property check, 0 on every other exit.
        // Slot 2 holds nameHash plus a term from runtime state, put through x ^= x << 13, x ^= x
        // >>> 17, x ^= x << 5. Comparing slot 1 with pid tells the outcomes apart.
        try {
            int step = callToggle + 9;
            callCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Without a context none of the reflective checks can run, so this returns the neutral
            // status pid at once. The seed mixes nameHash with the current thread's priority.
            if (context == null) {
                Object[] result = new Object[4];
                int[] status = (int[]) (result[1] = new int[1]);
                result[2] = new int[1];
                ((int[]) (result[3] = new int[1]))[0] = pid;
                ((int[]) status)[0] = pid;
                result[0] = null;
                // Thread priority is always 1..10, so for a given nameHash this exit can produce
                // at most ten different seeds.
                int priority = Thread.currentThread().getPriority();
                int x = nameHash + ((~(0xf5ffefff | priority) | 0x2021210f) * 449 - 338679087
                        + (~(~priority | 0xf5ffefff) | 0x2021210f) * 449);
                int y = x ^ x << 13;
                int z = y ^ y >>> 17;
                ((int[]) result[2])[0] = z ^ z << 5;
                return result;
            }
            Object reflected;
            try {
                int classLength = TextUtils.lastIndexOf("", '0', 0, 0) + 24;
                char classKey = (char) Color.alpha(0);
                int classOffset = Color.red(0);
                Object[] classOut = new Object[1];
                // Class and method names are rebuilt by decodeChars, and the no-argument method is
                // invoked on context. A reflection failure is unwrapped to its cause before it
                // propagates.
                decodeChars(classLength, classKey, classOffset, classOut);
                Class<?> ownerClass = Class.forName((String) classOut[0]);
                int methodLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18;
                char methodKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10493);
                int methodOffset = 23 - Color.blue(0);
                Object[] methodOut = new Object[1];
                decodeChars(methodLength, methodKey, methodOffset, methodOut);
                reflected = ownerClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int nameLength = 34 - Color.red(0);
            char nameKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int nameOffset = 41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] out = new Object[1];
            // Names the class whose public int field is read from the object returned above.
            decodeChars(nameLength, nameKey, nameOffset, out);
            Class<?> fieldOwner = Class.forName((String) out[0]);
            float complexToFloat = TypedValue.complexToFloat(0);
            int fieldLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5;
            char fieldKey = (char) (View.resolveSize(0, 0) + 7081);
            int fieldOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 75;
            Object[] fieldOut = new Object[1];
            decodeChars(fieldLength, fieldKey, fieldOffset, fieldOut);
            Object[] result;
            // Reads a public int field from the object returned above and tests bit value 2. When
            // the bit is set, status becomes pid ^ 1 and the seed mixes in Process.myUid().
            if ((fieldOwner.getField((String) fieldOut[0]).getInt(reflected) & 2) != 0) {
                int flagStep = callToggle + 77;
                callCounter = flagStep % 128;
                result = new Object[4];
                int[] status = (int[]) (result[1] = new int[1]);
                result[2] = new int[1];
                ((int[]) (result[3] = new int[1]))[0] = pid;
                ((int[]) status)[0] = pid ^ 1;
                result[0] = null;
                int uidMask = ~(android.os.Process.myUid() | 0x101afdf0);
                int x = nameHash + (-425513475 + (0xe5f8cc80 | uidMask) * -220 + (uidMask | 0xe5e00000) * 220 + 1489944962);
                int y = x << 13 ^ x;
                int z = y ^ y >>> 17;
                ((int[]) result[2])[0] = z ^ z << 5;
            } else {
                // The array built in this branch never reaches the caller: when status equals pid
                // the checks go on, and every later exit builds an array of its own.
                result = new Object[4];
                int[] status = (int[]) (result[1] = new int[1]);
                int[] seedOut = (int[]) (result[2] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = pid;
                ((int[]) status)[0] = pid;
                result[0] = null;
                int x = nameHash + (-1030745587 + (~(~pid | 0xe1e6f3c) | 0x30408080) * 446
                        + (~(0x3e5eefbc | pid) | 0x800202c) * 446 + 274718464);
                int y = x << 13 ^ x;
                int z = y ^ y >>> 17;
                ((int[]) seedOut)[0] = z ^ z << 5;
            }
            // Only the flag branch changes status, so this returns early exactly when bit value 2
            // was set.
            if (((int[]) result[1])[0] != pid) {
                return result;
            }
            Set set;
            try {
                // Fetches a no-argument static method that returns a Set. The two static field
                // values read below are tested for membership in it.
                Object method = ReflectionCache.lookup(1320853972);
                if (method == null) {
                    int lookupLength = KeyEvent.getDeadChar(0, 0) + 20;
                    char lookupKey = (char) Color.blue(0);
                    int lookupOffset = TextUtils.getOffsetAfter("", 0) + 1014;
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, (byte) second, nameOut);
                    method = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, -367164805, false,
                            (String) nameOut[0], new Class[0]);
                }
                set = (Set) ((Method) method).invoke(null, null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Object field = ReflectionCache.lookup(-1971830538);
            if (field == null) {
                int lookupLength = (android.os.Process.myTid() >> 22) + 20;
                char lookupKey = (char) Color.blue(0);
                int lookupOffset = 1014 - (ViewConfiguration.getLongPressTimeout() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeBytes(first, second, (byte) (second + 3), nameOut);
                field = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 786391897, false,
                        (String) nameOut[0], null);
            }
            matched: {
                // If the first field's value is absent, the second field is tried. The block is
                // left through matched only when neither value is in the set, which skips the SDK
                // check.
                if (!set.contains(((Field) field).get(null))) {
                    int setStep = callCounter + 107;
                    callToggle = setStep % 128;
                    Object otherField = ReflectionCache.lookup(-1972754059);
                    if (otherField == null) {
                        int lookupLength = ExpandableListView.getPackedPositionGroup(0L) + 20;
                        char lookupKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int lookupOffset = 1015 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        byte first = (byte) 0;
                        byte second = (byte) fieldNameBytes.length;
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, (byte) first, second, nameOut);
                        otherField = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 785189594, false,
                                (String) nameOut[0], null);
                    }
                    if (!set.contains(((Field) otherField).get(null))) {
                        break matched;
                    }
                }
                // If either value is in the set and the platform SDK level is 30, returns the
                // neutral status pid with a seed derived from pid.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] sdkResult = new Object[4];
                    int[] status = (int[]) (sdkResult[1] = new int[1]);
                    int[] seedOut = (int[]) (sdkResult[2] = new int[1]);
                    ((int[]) (sdkResult[3] = new int[1]))[0] = pid;
                    ((int[]) status)[0] = pid;
                    sdkResult[0] = null;
                    int invertedPid = ~pid;
                    int x = nameHash + (1018458547 + (~(0xfc87e206 | invertedPid) | 0x1500c89) * 98
                            + (~(invertedPid | 0xd955ec89) | 0xfc87e206 | ~(0x26aa1376 | pid)) * -49
                            + (~(pid | 0xfc87e206) | 0xd805e000) * 49);
                    int y = x ^ x << 13;
                    int z = y ^ y >>> 17;
                    ((int[]) seedOut)[0] = z ^ z << 5;
                    return sdkResult;
                }
            }
            // The property checks run only when bit value 0x20 of uid is clear. When it is set,
            // control goes straight to the fallback.
            if ((uid & 0x20) == 0) {
                int checkStep = callToggle + 47;
                callCounter = checkStep % 128;
                int checkParity = checkStep % 2;
                boolean detected = false;
                decided: {
                    try {
                        // Even counter parity together with SDK_INT of at most 33 selects the
                        // string-property branch. Any other combination runs the long-property
                        // branch.
                        if (checkParity == 0 && Build.VERSION.SDK_INT <= 33) {
                            int argumentLength = TextUtils.indexOf("", "") + 13;
                            char argumentKey = (char) (TextUtils.indexOf("", '0') + 1);
                            int argumentOffset = android.os.Process.getGidForName("") + 109;
                            Object[] argumentOut = new Object[1];
                            decodeChars(argumentLength, argumentKey, argumentOffset, argumentOut);
                            String argument = (String) argumentOut[0];
                            Object value;
                            try {
                                Object[] args = {argument};
                                Object method = ReflectionCache.lookup(770659533);
                                if (method == null) {
                                    int lookupLength = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char lookupKey = (char) (View.MeasureSpec.getSize(0) + 26415);
                                    int lookupOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 182;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(first, second, (byte) (second + 3), nameOut);
                                    method = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, -1991739550, false,
                                            (String) nameOut[0], new Class[]{String.class});
                                }
                                value = ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            int expectedLength = -ExpandableListView.getPackedPositionChild(0L);
                            Object[] expectedOut = new Object[1];
                            // -ExpandableListView.getPackedPositionChild(0L) is the length of the
                            // expected value rebuilt by decodeString.
                            decodeString("", expectedLength, expectedOut);
                            // detected becomes true only when the fetched value equals the rebuilt
                            // expected string. A null value throws here and is caught as an
                            // Exception, leaving detected false.
                            detected = value.equals(((String) expectedOut[0]).intern());
                            break decided;
                        }
                        int longArgumentLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 28;
                        char longArgumentKey = (char) (31958 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        int longArgumentOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 80;
                        Object[] longArgumentOut = new Object[1];
                        decodeChars(longArgumentLength, longArgumentKey, longArgumentOffset, longArgumentOut);
                        String longArgument = (String) longArgumentOut[0];
                        long reported;
                        try {
                            Object[] args = {longArgument};
                            Object method = ReflectionCache.lookup(-1216195543);
                            if (method == null) {
                                int lookupLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char lookupKey = (char) (View.combineMeasuredStates(0, 0) + 14897);
                                int lookupOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1317;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeBytes(first, second, (byte) (second + 3), nameOut);
                                method = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 321222534, false,
                                        (String) nameOut[0], new Class[]{String.class});
                            }
                            reported = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Folds the fetched long with a constant and the thread priority into
                        // combined. The test masks the high and low 32-bit words with terms built
                        // from pid and the process start uptime, ORs the two masked words, and
                        // treats exactly 1 as detected.
                        long constant = 160715634;
                        int priority = Thread.currentThread().getPriority();
                        long allBits = -1;
                        long invertedConstant = constant ^ allBits;
                        long factor = 717;
                        long priorityBits = priority;
                        long invertedPriority = priorityBits ^ allBits;
                        long norConstant = (constant | reported) ^ allBits;
                        long partial = invertedConstant | reported ^ allBits;
                        long combined = -716 * constant + 1435 * reported + -1434 * (reported | invertedConstant)
                                + ((invertedPriority | reported) ^ allBits | norConstant | (partial | priorityBits) ^ allBits) * factor
                                + factor * ((partial | invertedPriority) ^ allBits | norConstant | (reported | priorityBits) ^ allBits)
                                + -1243348620;
                        int invertedPid = ~pid;
                        int invertedUptime = ~(int) android.os.Process.getStartUptimeMillis();
                        if (((int) (combined >> 32) & 1872638545 + (~(0x2a3b064e | invertedPid) | 0x7fe55bf9) * -602
                                + (~(0x2a3b064e | pid) | 0x55c459b1 | ~(0xffe5fbf9 | invertedPid)) * -301
                                + ~(invertedPid | 0x7fe55bf9) * 301 | (int) combined
                                & 912282646 + ~(0xfefbfdf7 | invertedUptime) * -783
                                + (~(invertedUptime | 0x78c96427) | 0xce73b9d1) * 783)
                                == 1) {
                            detected = true;
                            break decided;
                        }
                    } catch (Exception ignored) {
                        break decided;
                    }
                    int falseStep = callToggle + 105;
                    callCounter = falseStep % 128;
                    detected = false;
                }
                // A positive result gives status pid ^ 0xa and a seed mixed from pid.
                if (detected) {
                    int detectedStep = callToggle + 7;
                    callCounter = detectedStep % 128;
                    Object[] detectedResult = new Object[4];
                    int[] status = (int[]) (detectedResult[1] = new int[1]);
                    int[] seedOut = (int[]) (detectedResult[2] = new int[1]);
                    ((int[]) (detectedResult[3] = new int[1]))[0] = pid;
                    ((int[]) status)[0] = pid ^ 0xa;
                    detectedResult[0] = null;
                    int invertedPid = ~pid;
                    int x = nameHash
                            + (1916723581 + (0xfbffd69e | invertedPid) * 494
                                    + (~(invertedPid | 0xf399c60e) | 0x3aee5290) * 494 + 16);
                    int y = x ^ x << 13;
                    int z = y ^ y >>> 17;
                    ((int[]) seedOut)[0] = z ^ z << 5;
                    return detectedResult;
                }
            }
            // Neutral exit with status pid. The seed mixes nameHash with the runtime's current
            // totalMemory, so it can differ between calls in the same process.
            Object[] fallback = new Object[4];
            int[] status = (int[]) (fallback[1] = new int[1]);
            fallback[2] = new int[1];
            ((int[]) (fallback[3] = new int[1]))[0] = pid;
            ((int[]) status)[0] = pid;
            fallback[0] = null;
            int memory = (int) Runtime.getRuntime().totalMemory();
            int memoryMask = ~(memory | 0x110ba26);
            int x = nameHash + (-5497089 + (~(0xfeef45d9 | memory) | 0x1103200 | ~(0xd6ee88b6 | memory)) * -880
                    + (~(0xfeef45d9 | ~memory) | 0x29117749 | memoryMask) * -880 + memoryMask * 880);
            int y = x ^ x << 13;
            int z = y ^ y >>> 17;
            ((int[]) fallback[2])[0] = z ^ z << 5;
            return fallback;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Output length is 1 - 4*count. The first byte is 107 - base (plus that length when the table
     * is null), and each later byte adds the next table entry, starting from position start*3 + 4.
     */
    private static String decodeMemberName(short base, int start, byte count) {
        int position = start * 3 + 4;
        int value = 107 - base;
        int length = 1 - count * 4;
        byte[] table = methodNameBytes;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value += length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            value += table[position];
            position++;
            index = next;
        }
    }

    /**
     * Fills the table and seed read by decodeBytes. Called once from the static block.
     */
    static void initFieldNameBytes() {
        fieldNameBytes = new byte[]{};
        fieldNameSeed = 150;
    }

    /**
     * Fills the table read by decodeMemberName and the seed whose low two bits feed decodeChars.
     * Called first in the static block.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 222;
    }

    /**
     * Writes 3*count + 1 bytes as a string into out[0]. It starts at 101 - base (plus last when
     * the table is null) and adds table entries from position 4 - 4*start.
     */
    private static void decodeBytes(byte count, byte start, short base, Object[] out) {
        int last = count * 3;
        byte[] table = fieldNameBytes;
        int position = 4 - start * 4;
        int value = 101 - base;
        byte[] result = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value += last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            index++;
            value += delta;
            position++;
        }
    }

    /**
     * The cast is to an erased type parameter, so any Throwable is rethrown unchanged, and callers
     * can write throw rethrow(t) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Deletes the row with the given id.
    static final class DeleteSessionByIdTask implements Callable<Unit> {
        /**
         * Source of the shared delete statement and the database. id is bound as parameter 1 when
         * the task runs.
         */
        private final EventDaoImpl4 dao;
        private final long id;

        DeleteSessionByIdTask(EventDaoImpl4 dao, long id) {
            this.dao = dao;
            this.id = id;
        }

        @Override
        public Unit call() throws Exception {
            // Acquires the shared statement and binds id before the transaction starts. The outer
            // finally returns the statement even if beginning the transaction throws.
            SupportSQLiteStatement statement = dao.preparedStatement.acquire();
            statement.bindLong(1, id);
            try {
                dao.database.beginTransaction();
                try {
                    // The affected row count is ignored, so deleting zero rows is not an error.
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction without setTransactionSuccessful rolls back, so a delete that
                    // throws leaves the table unchanged.
                    dao.database.endTransaction();
                }
            } finally {
                // Returns the statement so later calls can reuse it; this runs whether or not the
                // delete succeeded.
                dao.preparedStatement.release(statement);
            }
        }
    }
}
