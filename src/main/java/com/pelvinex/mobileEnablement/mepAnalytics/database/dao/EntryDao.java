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

// Room DAO implementation whose SQL strings are decoded at runtime.
public final class EntryDao implements SessionDao {
    private static byte[] decodeTable = null;
    private static int decodeKey = 0;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    private static char[] charTable;
    private static long seed;
    final RoomDatabase database;
    final EntityInsertionAdapter<Batch> insertionAdapter;
    final SharedSQLiteStatement clearStatement;

    static {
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
        throw (T) throwable;
    }

    public EntryDao(final RoomDatabase database) {
        this.database = database;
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
                initTables();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                charTable = new char[]{};
                charKey = -924814227;
                useCharInput = true;
                useByteInput = true;
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Batch entity) {
                int zero = 2 % 2;
                int step = stateA + 65;
                stateB = step % 128;
                int parity = step % 2;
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
                int zero = 2 % 2;
                int step = stateB + 53;
                stateA = step % 128;
                Object query;
                if (step % 2 != 0) {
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
                return ((String) query).intern();
            }

            protected void bindValues(final SupportSQLiteStatement statement, final Batch entity) {
                int zero = 2 % 2;
                int step = stateA + 111;
                stateB = step % 128;
                if (step % 2 == 0) {
                    statement.bindLong(1, entity.getId());
                    statement.bindString(5, entity.getBatch());
                    statement.bindLong(3, entity.getStatus());
                    statement.bindLong(3, entity.getTimeInserted());
                    return;
                }
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getBatch());
                statement.bindLong(3, entity.getStatus());
                statement.bindLong(4, entity.getTimeInserted());
            }

            // Decodes a string through the character table and stores it in result[0].
            private static void decodeString(String charInput, int[] codeInput, int offset, String byteInput,
                    Object[] result) {
                int zero = 2 % 2;
                int step = counterB + 61;
                counterA = step % 128;
                int parity = step % 2;
                byte[] bytes;
                try {
                    bytes = byteInput != null ? byteInput.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
                char[] chars = charInput != null ? charInput.toCharArray() : null;
                DecodeCharState state = new DecodeCharState();
                char[] table = charTable;
                Throwable error;
                decode: {
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            char original = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionRegistry.get(-1379681538);
                                if (method == null) {
                                    int lookupIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                                    char lookupKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ReflectionRegistry.resolve(lookupIndex, lookupKey,
                                            66 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1), 157587793, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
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
                        int nextParity = nextStep % 2;
                        state.length = bytes.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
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
                            int nextParity = nextStep % 2;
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
                    state.length = codeInput.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int nextStep = counterB + 81;
                        counterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        decoded[state.index] = (char) (table[codeInput[state.length - 1 - state.index] - offset] - key);
                        state.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            private static String decodeName(byte lengthSeed, byte positionSeed, int valueSeed) {
                byte[] table = decodeTable;
                int value = valueSeed * 2 + 118;
                int length = lengthSeed * 3 + 1;
                int position = 4 - positionSeed * 2;
                byte[] out = new byte[length];
                int index;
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
                int zero = 2 % 2;
                Object source;
                if (encoded != null) {
                    int step = counterB + 125;
                    counterA = step % 128;
                    int parity = step % 2;
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                CharShuffler shuffler = new CharShuffler();
                char[] decoded = CharShuffler.shuffle(seed ^ 0x32793fc4f1b20554L, chars, shift);
                shuffler.index = 4;
                while (shuffler.index < decoded.length) {
                    int step = counterB + 83;
                    counterA = step % 128;
                    int parity = step % 2;
                    shuffler.offset = shuffler.index - 4;
                    int position = shuffler.index;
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
                String text = new String(decoded, 4, decoded.length - 4);
                int finalStep = counterB + 15;
                counterA = finalStep % 128;
                if (finalStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = text;
            }

            @Override
            public String createQuery() {
                int zero = 2 % 2;
                int step = stateB + 47;
                stateA = step % 128;
                Object query;
                if (step % 2 != 0) {
                    ViewConfiguration.getWindowTouchSlop();
                    long uptimeMillis = SystemClock.uptimeMillis();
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
}
