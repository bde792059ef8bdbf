/*
 * Provides Room data access for Batch rows and runs their database work through Room's coroutine
 * executor. The constructor builds an insertion adapter that binds a Batch's id, data, data hash
 * code and size to statement slots, plus a shared statement, and each of these builds its SQL text
 * at runtime from a static decode helper. getSessionByIndex builds its query text the same way,
 * binds the hash code and hands a Callable to CoroutinesRoom.execute. That Callable resolves four
 * column names, reads at most the first row into a Batch, then closes the cursor and releases the
 * pooled query. Each anonymous class keeps its own static counters, stepped modulo 128 and shared
 * across instances, which shadow the outer fields of the same names.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.guard.core.CharShuffler;
import com.guard.core.DecodeCharState;
import com.guard.core.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.Batch;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.runtime.support.ByteDecodeState;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
// Room DAO implementation whose SQL strings are decoded at runtime.
public final class EntryDao extends EventDaoImpl4 implements SessionDao {
    private static byte[] decodeTable = null;
    private static int decodeKey = 0;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    private static char[] charTable;
    private static long seed;
    /**
     * Kept so the Callable built in getSessionByIndex can pass the same database to
     * CoroutinesRoom.execute and DBUtil.query.
     */
    final RoomDatabase database;
    final EntityInsertionAdapter<Batch> insertionAdapter;
    final SharedSQLiteStatement clearStatement;

    static {
        // Runs before the counter assignments, so decodeTable is an empty array rather than null
        // by the time any helper reads it.
        initTables();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        seed = 3613568000677433278L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged, checked
        // or not, while callers can write "throw rethrow(e)" to satisfy the compiler's flow
        // analysis.
        throw (T) throwable;
    }

    public EntryDao(final RoomDatabase database) {
        // The superclass receives the database first, and only then are the fields assigned, so
        // both anonymous helpers below capture the same database reference.
        super(database);
        this.database = database;
        // Room's insertion adapter asks createQuery for its SQL and calls bind once per entity.
        // This anonymous class declares its own statics, so the names used inside it refer to
        // those statics and not to EntryDao's fields.
        this.insertionAdapter = new EntityInsertionAdapter<Batch>(database) {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateB;
            private static char[] charTable;
            private static int charKey;
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                // Resolves to this class's own initTables, which sets this class's decodeTable and
                // decodeKey, not the outer ones.
                initTables();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                charTable = new char[]{};
                charKey = -924814227;
                // Both flags are set true here and never reassigned in this class, so decodeString
                // always takes the byte-input branch and returns before the char-input or int-code
                // branches.
                useCharInput = true;
                useByteInput = true;
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Batch entity) {
                // Because 65, 77 and 111 are all odd, each parity check below depends only on
                // stateA's parity. When stateA is even, every sum is odd. For example, with stateA
                // 54 the second sum is 131, odd, so bind returns normally.
                int step = stateA + 65;
                stateB = step % 128;
                // All slot binding happens in bindValues, so a change to column order only has to
                // be made there.
                bindValues(statement, entity);
                int nextStep = stateA + 77;
                stateB = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            @Override
            protected String createQuery() {
                // stateB is only reassigned by bind and bindValues, so on a first call it is still
                // 1: the step is 54, even, and the else branch runs. With an edge slop below
                // 65536, the shift by 16 yields 0 and the offset is 127.
                int step = stateB + 53;
                stateA = step % 128;
                Object query;
                if (step % 2 != 0) {
                    // Addition binds tighter than the shift, and Java keeps only the low five bits
                    // of an int shift count. With an edge slop of 12, the count is 87 & 31 = 23,
                    // and 54 >> 23 is 0.
                    int offset = 54 >> ViewConfiguration.getEdgeSlop() + 75;
                    Object[] result = new Object[1];
                    decodeString(null, null, offset,
                            "",
                            result);
                    query = result[0];
                } else {
                    int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] result = new Object[1];
                    decodeString(null, null, offset,
                            "",
                            result);
                    query = result[0];
                }
                // Interning returns the pooled instance, so equal query texts built on different
                // calls share one String object.
                return ((String) query).intern();
            }

            // Statement slots are 1-based, as in SQLite. With stateA at 54 the step is 165, odd,
            // so the four values go to slots 1 through 4 in the order id, data, data hash code,
            // size.
            protected void bindValues(final SupportSQLiteStatement statement, final Batch entity) {
                int step = stateA + 111;
                stateB = step % 128;
                if (step % 2 == 0) {
                    statement.bindLong(1, entity.getId());
                    statement.bindString(5, entity.getData());
                    statement.bindLong(3, entity.getDataHashCode());
                    statement.bindLong(3, entity.getSize());
                    return;
                }
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getData());
                statement.bindLong(3, entity.getDataHashCode());
                statement.bindLong(4, entity.getSize());
            }

            // Decodes a string through the character table and stores it in result[0].
            private static void decodeString(String charInput, int[] codeInput, int offset, String byteInput,
                    Object[] result) {
                // Updates counterA from counterB. Nothing else in this method reads counterA
                // before the byte branch overwrites counterB.
                int step = counterB + 61;
                counterA = step % 128;
                byte[] bytes;
                try {
                    bytes = byteInput != null ? byteInput.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    // An UnsupportedEncodingException from getBytes leaves through rethrow
                    // unwrapped, so callers see the checked exception itself.
                    throw rethrow(e);
                }
                char[] chars = charInput != null ? charInput.toCharArray() : null;
                // This holder carries index and length, and the reflective step method receives
                // it. The byte and char loops never increment state.index themselves, so they end
                // only when that method advances it.
                DecodeCharState state = new DecodeCharState();
                char[] table = charTable;
                Throwable error;
                decode: {
                    // Builds a mapped copy of charTable on every call by passing each entry
                    // through a reflective int-to-Character method. The static charTable itself is
                    // left untouched, and a failure jumps straight to the error handling at the
                    // end.
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            char original = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                // The method is fetched from the registry by a fixed id and is
                                // resolved from a descriptor only when that lookup returns null.
                                Object method = ReflectionRegistry.get(-1379681538);
                                if (method == null) {
                                    int lookupIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                                    char lookupKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    // Converting zero quarter-seconds gives 0.0, so the sign term
                                    // is 0 and the third lookup argument is 66.
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ReflectionRegistry.resolve(lookupIndex, lookupKey,
                                            66 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1), 157587793, false, "",
                                            new Class[]{int.class});
                                }
                                // A null receiver means a static method is invoked. Any exception
                                // it throws comes back wrapped in an InvocationTargetException,
                                // which is unwrapped after the labelled block.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // Leaves the whole labelled block, skipping every remaining
                                // branch, and lands on the cause-unwrapping code at its end.
                                break decode;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
                    // charKey goes through another reflective int-to-Integer method, and the
                    // result is subtracted from every looked-up table entry below.
                    int keySeed = charKey;
                    int key;
                    try {
                        Object[] args = {keySeed};
                        Object method = ReflectionRegistry.get(-1414945760);
                        key = (Integer) ((Method) (method == null
                                ? ReflectionRegistry.resolve(16 - TextUtils.indexOf("", "", 0),
                                (char) (46036 - TextUtils.getCapsMode("", 0, 0)), View.getDefaultSize(0, 0) + 33,
                                252610447, false, "", new Class[]{int.class}) : method)).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    if (useByteInput) {
                        int nextStep = counterA + 21;
                        counterB = nextStep % 128;
                        // The output has exactly as many characters as the input has bytes. An
                        // empty input yields an empty string without any reflective step call.
                        state.length = bytes.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            // Input is read back to front, so the output is reversed. For a 3-byte
                            // input, index 0 reads bytes[2]. The table slot is the byte value plus
                            // offset, and key is then subtracted from the table entry.
                            decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                // The same state object fills both parameters of the two-Object
                                // step method.
                                args[0] = state;
                                Object method = ReflectionRegistry.get(-605484429);
                                if (method == null) {
                                    int lookupIndex = 19 - TextUtils.lastIndexOf("", '0');
                                    char lookupKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                    int lookupOffset = 1355 - Color.blue(0);
                                    byte nameSeed = (byte) 0;
                                    byte nameShift = (byte) nameSeed;
                                    method = ReflectionRegistry.resolve(lookupIndex, lookupKey, lookupOffset,
                                            2135828956, false, decodeName(nameSeed, nameShift, (byte) nameShift),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        // The method returns void, so the decoded text reaches the caller only
                        // through result[0].
                        result[0] = new String(decoded);
                        return;
                    }
                    if (useCharInput) {
                        state.length = chars.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            int nextStep = counterA + 83;
                            counterB = nextStep % 128;
                            // Unlike the byte branch, this branch subtracts offset from the input
                            // character to pick the table slot.
                            decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionRegistry.get(-605484429);
                                if (method == null) {
                                    int lookupIndex = 19 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char lookupKey = (char) View.resolveSize(0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int lookupOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1355;
                                    byte nameSeed = (byte) 0;
                                    byte nameShift = (byte) nameSeed;
                                    method = ReflectionRegistry.resolve(lookupIndex, lookupKey, lookupOffset,
                                            2135828956, false, decodeName(nameSeed, nameShift, (byte) nameShift),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    // This int-code branch advances state.index itself instead of calling the
                    // reflective step method.
                    state.length = codeInput.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int nextStep = counterB + 81;
                        counterA = nextStep % 128;
                        decoded[state.index] = (char) (table[codeInput[state.length - 1 - state.index] - offset] - key);
                        state.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Method.invoke wraps the target's exception, so the cause is rethrown when
                // present. Otherwise the reflection failure itself is rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Every caller passes 0, 0, 0, so length is 1 and out holds one byte. The loop returns
            // right after writing it and never reads the table. new String(bytes, 0) builds each
            // char from the byte's low eight bits with a zero high byte.
            private static String decodeName(byte lengthSeed, byte positionSeed, int valueSeed) {
                byte[] table = decodeTable;
                int value = valueSeed * 2 + 118;
                int length = lengthSeed * 3 + 1;
                int position = 4 - positionSeed * 2;
                byte[] out = new byte[length];
                int index;
                // This branch runs only while decodeTable is null. The static initializer's call
                // to initTables replaces it with an array before any caller can get here.
                if (table == null) {
                    int start = position;
                    index = 0;
                    start++;
                    value = position + length;
                    position = start;
                } else {
                    index = 0;
                }
                while (true) {
                    out[index] = (byte) value;
                    if (++index == length) {
                        return new String(out, 0);
                    }
                    byte delta = table[position];
                    position++;
                    value += delta;
                }
            }

            static void initTables() {
                decodeTable = new byte[]{};
                decodeKey = 254;
            }
        };
        // Room's shared statement obtains its SQL from createQuery and reuses one compiled
        // statement across acquire and release cycles. Like the adapter above, this class declares
        // its own statics that shadow the outer fields.
        this.clearStatement = new SharedSQLiteStatement(database) {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateB;
            private static long seed;

            static {
                initTables();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                seed = 2310547544890706553L;
            }

            // Decodes a shuffled string and stores it in result[0].
            private static void decodeString(String encoded, int shift, Object[] result) {
                Object source;
                if (encoded != null) {
                    int step = counterB + 125;
                    counterA = step % 128;
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                // This instance only holds the loop position and offset that the reflective step
                // method reads and advances. The characters themselves come from the static
                // shuffle call below it.
                CharShuffler shuffler = new CharShuffler();
                char[] decoded = CharShuffler.shuffle(seed ^ 0x32793fc4f1b20554L, chars, shift);
                shuffler.index = 4;
                while (shuffler.index < decoded.length) {
                    int step = counterB + 83;
                    counterA = step % 128;
                    shuffler.offset = shuffler.index - 4;
                    int position = shuffler.index;
                    // Each character from position 4 onward is XORed with one of the four header
                    // characters, chosen by index % 4. For example, position 9 mixes with
                    // decoded[1].
                    long mixed = decoded[shuffler.index] ^ decoded[shuffler.index % 4];
                    long offset = shuffler.offset;
                    long key = seed;
                    Throwable error;
                    decode: {
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            Object method = ReflectionRegistry.get(958091084);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int lookupIndex = 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char lookupKey = (char) (Color.blue(0) + 60169);
                                int lookupOffset = 238 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte nameSeed = (byte) 0;
                                byte nameShift = (byte) nameSeed;
                                method = ReflectionRegistry.resolve(lookupIndex, lookupKey, lookupOffset, -1648595741,
                                        false, decodeName(nameSeed, nameShift, (byte) nameShift),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decoded[position] = charValue;
                        // The step method receives the shuffler twice and must move shuffler.index
                        // forward. The while loop has no increment of its own.
                        try {
                            Object[] args = new Object[2];
                            args[1] = shuffler;
                            args[0] = shuffler;
                            Object method = ReflectionRegistry.get(-1903242130);
                            if (method == null) {
                                int lookupIndex = TextUtils.lastIndexOf("", '0', 0) + 20;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char lookupKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 64012);
                                int lookupOffset = 1094 - Color.argb(0, 0, 0, 0);
                                byte nameSeed = (byte) 0;
                                byte nameShift = (byte) (nameSeed + 1);
                                method = ReflectionRegistry.resolve(lookupIndex, lookupKey, lookupOffset, 707393473,
                                        false, decodeName(nameSeed, nameShift, (byte) (nameShift - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Jumps back to the while condition, so the rethrow code below is
                            // reached only when one of the two reflective calls fails.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                // Copies everything after the four header characters. For a working array of
                // length 4, it yields an empty string.
                String text = new String(decoded, 4, decoded.length - 4);
                int finalStep = counterB + 15;
                counterA = finalStep % 128;
                // counterB is assigned only in this class's static block, so it stays 1. finalStep
                // is therefore always 16, which is even, and the text is always stored in
                // result[0].
                if (finalStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = text;
            }

            @Override
            public String createQuery() {
                // stateB is assigned only in the static block, so step is always 48 and the else
                // branch runs. Both branches build the same call anyway.
                int step = stateB + 47;
                stateA = step % 128;
                Object query;
                if (step % 2 != 0) {
                    ViewConfiguration.getWindowTouchSlop();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The shift passed to the decoder is only the sign of the uptime: -1, 0 or 1.
                    int shift = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                    Object[] result = new Object[1];
                    decodeString("",
                            shift, result);
                    query = result[0];
                } else {
                    ViewConfiguration.getWindowTouchSlop();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int shift = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                    Object[] result = new Object[1];
                    decodeString("",
                            shift, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }

            // Both callers pass 0 as lengthSeed, so lastIndex is 0 and out holds one byte. The
            // loop returns on its first pass without reading the table. The callers differ only in
            // valueSeed, which changes that one byte by one.
            private static String decodeName(short lengthSeed, short valueSeed, byte positionSeed) {
                int lastIndex = lengthSeed * 2;
                int value = 71 - valueSeed;
                byte[] table = decodeTable;
                int position = 4 - positionSeed * 4;
                byte[] out = new byte[lastIndex + 1];
                int index;
                if (table == null) {
                    int start = position;
                    index = 0;
                    position++;
                    value = start + -lastIndex;
                } else {
                    index = 0;
                }
                while (true) {
                    out[index] = (byte) value;
                    if (index == lastIndex) {
                        return new String(out, 0);
                    }
                    index++;
                    int delta = -table[position];
                    position++;
                    value += delta;
                }
            }

            static void initTables() {
                decodeTable = new byte[]{};
                decodeKey = 135;
            }
        };
    }

	// Static members used for decoding string constants.
	private static byte[] keyBytes = null;
	private static int keyOffset = 0;
	private static int callIndexA;
	private static int callIndexB;
	private static int callCount;
	private static int callCountMirror;
	private static char[] charTable2;
	private static long decodeKey2;

	/**
	 * Builds the query text, binds dataHashCode as the single parameter and lets Room run the read
	 * on its executor. The returned Object is either the Batch, possibly null, or Kotlin's
	 * suspension marker.
	 */
	@Override
	public Object getSessionByIndex(final int dataHashCode, final Continuation<? super Batch> $completion) {
		int ignored = 2 % 2;
		ViewConfiguration.getScrollFriction();
		View.MeasureSpec.getSize(0);
		ImageFormat.getBitsPerPixel(0);
		// The timeout and colour terms reduce to constants: a tap timeout below 65536 shifts to 0,
		// giving length 50, and Color.green(0) is 0, giving key 18428.
		int length = (ViewConfiguration.getTapTimeout() >> 16) + 50;
		char key = (char) (18428 - Color.green(0));
		int offset = TextUtils.indexOf("", "", 0) + 65;
		Object[] decoded = new Object[1];
		decryptString(length, key, offset, decoded);
		// acquire takes a pooled query sized for one argument. The Callable's finally block
		// releases it, so this statement must not be used after the Callable runs.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 1);
		_statement.bindLong(1, dataHashCode);
		// The signal lets coroutine cancellation abort the running query.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// The false argument runs the Callable outside a transaction. The Callable captures
		// _statement and database, so their lifetimes follow the Callable.
		Object result = CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Batch>() {
			private static byte[] nameBytes = null;
			private static int nameSeed;
			private static int loopCounter;
			private static int loopCounterMirror;
			private static int callCounter;
			private static int callCounterMirror;
			private static char[] columnCharTable;
			private static long columnKey;

			static {
				// initCallableStatics runs after this assignment and sets nameSeed to 226. Later,
				// 226 & 0xf gives 2, the start passed for the second lookup in decodeColumnName.
				nameSeed = 0;
				initCallableStatics();
				loopCounter = 0;
				loopCounterMirror = 1;
				callCounter = 0;
				callCounterMirror = 1;
				columnCharTable = new char[]{};
				columnKey = 4657629191902462063L;
			}

			// Decodes a column name from the char table through reflectively resolved helpers.
			private static void decodeColumnName(int length, char key, int offset, Object[] out) {
				// Builds length characters from columnCharTable, starting at offset, in forward
				// order. Each character goes through two reflective transforms and is then
				// narrowed to a char in a second pass. For the timestamp column, length is 4 and
				// offset is 19, so slots 19 to 22 are read.
				ByteDecodeState state = new ByteDecodeState();
				long[] tokens = new long[length];
				state.index = 0;

				// Decode all tokens
				while (state.index < length) {
					// position is captured before the step call at the end of this pass advances
					// state.index. The value stored in tokens always lands at the slot that was
					// just read.
					int position = state.index;
					char token = columnCharTable[offset + position];
					Long tokenValue;
					try {
						Object[] args = {(int) token};
						Object method = com.runtime.support.reflect.ReflectionRegistry.lookup(-762892927);
						if (method == null) {
							int lookupLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
							char lookupKey = (char) TextUtils.getTrimmedLength("");
							double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							int lookupOffset = 163 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
							byte nameStart = (byte) 0;
							byte nameShift = (byte) nameStart;
							method = com.runtime.support.reflect.ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, 1981812270, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{int.class});
						}
						tokenValue = (Long) ((Method) method).invoke(null, args);
						tokenValue.longValue();
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
					long index = position;
					long tableKey = columnKey;
					long value;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						// The second transform mixes the first result with the character's
						// position, columnKey and the caller's key. Changing any of these changes
						// every decoded character.
						args[2] = tableKey;
						args[1] = index;
						args[0] = tokenValue;
						Object method = com.runtime.support.reflect.ReflectionRegistry.lookup(1047826020);
						if (method == null) {
							int lookupLength = MotionEvent.axisFromString("") + 20;
							char lookupKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
							long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							int lookupOffset = 1297 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
							byte nameStart = (byte) (nameSeed & 0xf);
							byte nameShift = (byte) (nameStart - 2);
							method = com.runtime.support.reflect.ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, -1697403445, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{long.class, long.class, long.class, int.class});
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
					tokens[position] = value;
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = com.runtime.support.reflect.ReflectionRegistry.lookup(1267571216);
						if (method == null) {
							int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
							char lookupKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
							int lookupOffset = KeyEvent.keyCodeFromString("") + 995;
							byte nameStart = (byte) 3;
							byte nameShift = (byte) (nameStart - 3);
							method = com.runtime.support.reflect.ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, -282412609, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
					// The step is taken from loopCounter, which this loop never changes.
					// loopCounterMirror gets the same value on every pass.
					int step = loopCounter + 87;
					loopCounterMirror = step % 128;
				}

				// Decode final string
				char[] string = new char[length];
				state.index = 0;
				while (state.index < length) {
					int step = loopCounterMirror + 83;
					loopCounter = step % 128;
					// The cast keeps only the low 16 bits of each long token.
					string[state.index] = (char) (int) tokens[state.index];

					// Move onto next character
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = com.runtime.support.reflect.ReflectionRegistry.lookup(1267571216);
						if (method == null) {
							int lookupLength = 18 - (byte) KeyEvent.getModifierMetaStateMask();
							char lookupKey = (char) Gravity.getAbsoluteGravity(0, 0);
							int lookupOffset = Color.alpha(0) + 995;
							byte nameStart = (byte) 3;
							byte nameShift = (byte) (nameStart - 3);
							method = com.runtime.support.reflect.ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, -282412609, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
				}
				// As in the other decoders, the result goes back through out[0] because the method
				// returns void.
				out[0] = new String(string);
			}

			@Override
			public Batch call() throws Exception {
				int step = callCounter + 39;
				callCounterMirror = step % 128;
				// Room calls call on its executor. The counter updates around readSession have no
				// effect on the returned Batch.
				Batch batch = readSession();
				int nextStep = callCounter + 57;
				callCounterMirror = nextStep % 128;
				return batch;
			}

			public Batch readSession() throws Exception {
				int step = callCounter + 93;
				callCounterMirror = step % 128;
				Batch _result = null;
				// The false argument asks DBUtil not to copy the cursor, and the null argument
				// passes no cancellation signal to this query.
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					int entityIdLength = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
					char entityIdKey = (char) (25168 - Color.alpha(0));
					int entityIdOffset = TextUtils.getOffsetBefore("", 0);
					Object[] entityIdName = new Object[1];
					decodeColumnName(entityIdLength, entityIdKey, entityIdOffset, entityIdName);
					// getColumnIndexOrThrow throws IllegalArgumentException when the decoded name
					// is not a column of the result, so a wrong name fails here rather than
					// returning a default value.
					final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) entityIdName[0]).intern());
					// These terms reduce to constants: a tap timeout below 65536 and a max key
					// code below 65536 both shift to 0, giving length 4 and offset 2.
					int urlIdLength = (ViewConfiguration.getTapTimeout() >> 16) + 4;
					char urlIdKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 15524);
					int urlIdOffset = 2 - (KeyEvent.getMaxKeyCode() >> 16);
					Object[] urlIdName = new Object[1];
					decodeColumnName(urlIdLength, urlIdKey, urlIdOffset, urlIdName);
					final int _cursorIndexOfUrlId = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) urlIdName[0]).intern());
					int zoneIdLength = 13 - Color.green(0);
					float complexToFloat = TypedValue.complexToFloat(0);
					char zoneIdKey = (char) (22508 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
					int zoneIdOffset = 5 - TextUtils.indexOf("", '0');
					Object[] zoneIdName = new Object[1];
					decodeColumnName(zoneIdLength, zoneIdKey, zoneIdOffset, zoneIdName);
					final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) zoneIdName[0]).intern());
					// Color.blue(0) and combineMeasuredStates(0, 0) are both 0, so this column
					// name has 4 characters read from table slot 19.
					int timestampLength = Color.blue(0) + 4;
					char timestampKey = (char) (TextUtils.indexOf("", "", 0) + 21572);
					int timestampOffset = View.combineMeasuredStates(0, 0) + 19;
					Object[] timestampName = new Object[1];
					decodeColumnName(timestampLength, timestampKey, timestampOffset, timestampName);
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) timestampName[0]).intern());
					// Only the first row is read. If the query returns no rows, moveToFirst is
					// false and _result stays null.
					if (_cursor.moveToFirst()) {
						final long _tmpEntityId;
						_tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
						final String _tmpUrlId;
						_tmpUrlId = _cursor.getString(_cursorIndexOfUrlId);
						final int _tmpZoneId;
						_tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
						final int _tmpTimestamp;
						_tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
						// The constructor arguments are read as long, String, int and int, in that
						// order, so the column types must match these cursor getters.
						_result = new Batch(_tmpEntityId, _tmpUrlId, _tmpZoneId, _tmpTimestamp);
						int resultStep = callCounterMirror + 23;
						callCounter = resultStep % 128;
					}
				} finally {
					// Runs even when a column lookup throws, so the cursor is always closed and
					// the pooled query is always returned.
					_cursor.close();
					_statement.release();
				}
				return _result;
			}

			// Builds a reflective lookup name from the name byte table.
			private static String decodeLookupName(short start, byte count, short offset) {
				byte[] source = nameBytes;
				int size = 1 - count * 4;
				int index = offset + 4;
				int value = start + 103;
				byte[] out = new byte[size];
				int position;
				if (source == null) {
					value += size;
					position = 0;
				} else {
					position = 0;
				}
				while (true) {
					index++;
					int next = position + 1;
					out[position] = (byte) value;
					if (next == size) {
						return new String(out, 0);
					}
					value += source[index];
					position = next;
				}
			}

			// Called from the static block after nameSeed is set to 0, so the 226 assigned here is
			// the value that the lookup code sees.
			static void initCallableStatics() {
				nameBytes = new byte[]{};
				nameSeed = 226;
			}
		}, $completion);
		// Runs right after execute returns, so it may run before the Callable has finished on
		// Room's executor.
		int step = callCount + 91;
		callCountMirror = step % 128;
		return result;
	}

	/**
	 * Room reads this list to learn which type converters the DAO needs. Collections.emptyList
	 * returns a shared immutable list, so callers must not add to it.
	 */
	public static List<Class<?>> getRequiredConverters() {
		int step = callCount + 57;
		callCountMirror = step % 128;
		List list = Collections.emptyList();
		int nextStep = callCountMirror + 47;
		callCount = nextStep % 128;
		return list;
	}

	// Builds a string from the key byte table.
	private static String decodeBytes(short length, short start, byte offset) {
		byte[] source = keyBytes;
		int index = 3 - offset * 2;
		int value = 106 - start;
		int size = length * 3 + 1;
		byte[] out = new byte[size];
		int position;
		if (source == null) {
			value = size + value;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			int next = position + 1;
			out[position] = (byte) value;
			if (next == size) {
				return new String(out, 0);
			}
			value += source[index];
			position = next;
		}
	}

	/**
	 * Assigns keyBytes, the table that decodeBytes reads, along with keyOffset.
	 */
	static void initStatics() {
		keyBytes = new byte[]{};
		keyOffset = 129;
	}

    // The decode table is hidden: it stays empty.
    static void initTables() {
        decodeTable = new byte[]{};
    }

    // The encoded data is hidden: nothing is decoded.
    private static void decryptString(int length, char key, int offset, Object[] out) {
        // Ignores length, key and offset and always stores the same literal in out[0], so every
        // call gives getSessionByIndex identical query text.
        out[0] = "";
    }
}
