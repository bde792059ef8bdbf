package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.text.TextUtils;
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

import com.protection.runtime.CipherState;
import com.protection.runtime.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class EventDaoImpl implements EventDao {
    private static byte[] decodeTable = null;
    private static int decodeTableSize;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowState;
    private static int flowResult;
    private static long keyMask;
    final RoomDatabase database;
    final EntityInsertionAdapter<AnalyticsEvent> insertionAdapter;
    final SharedSQLiteStatement clearStatement;

    @Override
    public Object getAllEvents(final Continuation<? super List<AnalyticsEvent>> $completion) {
        int parity = 2 % 2;
        ViewConfiguration.getScrollBarFadeDuration();
        int red = Color.red(0);
        Object[] decoded = new Object[1];
        decodeString("",
                red, decoded);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl dao = this;
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] columnDecodeTable = null;
            private static int columnDecodeTableSize = 0;
            private static int columnCounterA;
            private static int columnCounterB;
            private static int callState;
            private static int callSeed;
            private static char[] alphabet;
            private static char alphabetWidth;

            static {
                initColumnDecodeTable();
                columnCounterA = 0;
                columnCounterB = 1;
                callState = 0;
                callSeed = 1;
                alphabet = new char[]{};
                alphabetWidth = '\u1a3b';
            }

            @Override
            public Object call() throws Exception {
                int parity = 2 % 2;
                int counter = callSeed + 51;
                callState = counter % 128;
                int counterParity = counter % 2;
                List<AnalyticsEvent> list = queryEvents();
                int nextCounter = callSeed + 41;
                callState = nextCounter % 128;
                int nextParity = nextCounter % 2;
                return list;
            }

            public List<AnalyticsEvent> queryEvents() throws Exception {
                try {
                    int parity = 2 % 2;
                    Cursor cursor = DBUtil.query(dao.database, statement, false, null);
                    int longColumn;
                    int stringColumn;
                    int firstIntColumn;
                    int secondIntColumn;
                    List<AnalyticsEvent> list;
                    Throwable failure;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        byte longShift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33);
                        int longLength = (android.os.Process.myPid() >> 22) + 2;
                        Object[] longDecoded = new Object[1];
                        decodeText(longShift, longLength, "", longDecoded);
                        longColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) longDecoded[0]).intern());
                        byte stringShift = (byte) (112 - ExpandableListView.getPackedPositionType(0L));
                        int stringLength = 4 - KeyEvent.normalizeMetaState(0);
                        Object[] stringDecoded = new Object[1];
                        decodeText(stringShift, stringLength, "", stringDecoded);
                        stringColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) stringDecoded[0]).intern());
                        byte firstIntShift = (byte) (TextUtils.indexOf("", "", 0) + 3);
                        int firstIntLength = Color.alpha(0) + 13;
                        Object[] firstIntDecoded = new Object[1];
                        decodeText(firstIntShift, firstIntLength, "", firstIntDecoded);
                        firstIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstIntDecoded[0]).intern());
                        byte secondIntShift = (byte) (View.resolveSize(0, 0) + 113);
                        int secondIntLength = TextUtils.indexOf("", '0') + 5;
                        Object[] secondIntDecoded = new Object[1];
                        decodeText(secondIntShift, secondIntLength, "", secondIntDecoded);
                        secondIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondIntDecoded[0]).intern());
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e) {
                        failure = e;
                        cursor.close();
                        statement.release();
                        throw failure;
                    }
                    int counter = callSeed + 25;
                    callState = counter % 128;
                    if (counter % 2 != 0) {
                        int remainder = 4 % 3;
                    }
                    try {
                        while (cursor.moveToNext()) {
                            long longValue = cursor.getLong(longColumn);
                            String string = cursor.getString(stringColumn);
                            int firstInt = cursor.getInt(firstIntColumn);
                            int secondInt = cursor.getInt(secondIntColumn);
                            list.add(new AnalyticsEvent(longValue, string, firstInt, secondInt));
                        }
                    } catch (Throwable e) {
                        failure = e;
                        cursor.close();
                        statement.release();
                        throw failure;
                    }
                    cursor.close();
                    statement.release();
                    return list;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Decodes an obfuscated string: pairs of characters are substituted through a
            // runtime-resolved alphabet table, then each character is XOR-masked.
            private static void decodeText(byte shift, int length, String source, Object[] out) throws Throwable {
                int parity = 2 % 2;
                char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
                CipherState state = new CipherState();
                char[] table = alphabet;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int counter = columnCounterB + 17;
                        columnCounterA = counter % 128;
                        int counterParity = counter % 2;
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char original = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionRegistry.get(1560689926);
                                if (method == null) {
                                    int keyLength = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char keyChar = (char) (53162 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int keyOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1435;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionRegistry.resolve(keyLength, keyChar, keyOffset, -106881367, false, decodeMethodName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[index] = mappedChar;
                        }
                        table = mapped;
                    }
                    char widthSource = alphabetWidth;
                    char width;
                    try {
                        Object[] args = {(int) widthSource};
                        Object method = ReflectionRegistry.get(1560689926);
                        if (method == null) {
                            int keyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                            char keyChar = (char) (53162 - View.resolveSize(0, 0));
                            int keyOffset = 1434 - MotionEvent.axisFromString("");
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = ReflectionRegistry.resolve(keyLength, keyChar, keyOffset, -106881367, false, decodeMethodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    char[] result = new char[length];
                    int pairEnd;
                    if (length % 2 != 0) {
                        pairEnd = length - 1;
                        result[pairEnd] = (char) (sourceChars[pairEnd] - shift);
                    } else {
                        pairEnd = length;
                    }
                    if (pairEnd > 1) {
                        state.index = 0;
                        while (state.index < pairEnd) {
                            state.firstChar = sourceChars[state.index];
                            state.secondChar = sourceChars[state.index + 1];
                            if (state.firstChar == state.secondChar) {
                                result[state.index] = (char) (state.firstChar - shift);
                                result[state.index + 1] = (char) (state.secondChar - shift);
                            } else {
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionRegistry.get(13762802);
                                    if (method == null) {
                                        method = ReflectionRegistry.resolve(KeyEvent.keyCodeFromString("") + 16,
                                                (char) KeyEvent.normalizeMetaState(0), 66 - View.getDefaultSize(0, 0),
                                                -1535827107, false, "",
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                if (column == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionRegistry.get(-207662413);
                                        if (method == null) {
                                            int keyLength = TextUtils.getOffsetBefore("", 0) + 20;
                                            char keyChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6185);
                                            int keyOffset = 1239 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            method = ReflectionRegistry.resolve(keyLength, keyChar, keyOffset, 1463316764, false,
                                                    decodeMethodName(zero, one, (byte) (one - 1)),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                }
                            }
                            state.index += 2;
                        }
                    }
                    int position = 0;
                    while (position < length) {
                        int counter = columnCounterA;
                        int nextCounter = counter + 55;
                        columnCounterB = nextCounter % 128;
                        if (nextCounter % 2 == 0) {
                            result[position] ^= 0x76a;
                            position += 61;
                        } else {
                            result[position] ^= 0x359a;
                            position++;
                        }
                        counter += 81;
                        columnCounterB = counter % 128;
                        int counterParity = counter % 2;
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

            private static String decodeMethodName(int offset, byte seed, byte length) {
                byte[] table = columnDecodeTable;
                int doubled = length * 2;
                int position = offset * 2 + 4;
                int value = seed * 5 + 111;
                byte[] bytes = new byte[1 - doubled];
                int last = 0 - doubled;
                int index;
                if (table == null) {
                    int nextPosition = position;
                    nextPosition++;
                    value = -position + value;
                    position = nextPosition;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    index++;
                    byte delta = table[position];
                    position++;
                    value = -delta + value;
                }
            }

            static void initColumnDecodeTable() {
                columnDecodeTable = new byte[]{};
                columnDecodeTableSize = 139;
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, $completion);
        int next = EventDaoImpl.flowState + 31;
        flowResult = next % 128;
        int nextParity = next % 2;
        return result;
    }
}
