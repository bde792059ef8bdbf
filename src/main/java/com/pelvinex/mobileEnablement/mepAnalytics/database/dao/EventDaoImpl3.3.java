package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obfuscator.runtime.CipherState;
import com.obfuscator.runtime.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl3 implements UserPropertyDao {
    private static byte[] encodedBytes = null;
    private static int encodedOffset;
    private static int cipherSeed;
    private static int cipherState;
    private static int flowState;
    private static int flowSeed;
    private static long stringSeed;
    final RoomDatabase database;
    final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionAdapter;
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> updateAdapter;
    final SharedSQLiteStatement updateStatement;
    final SharedSQLiteStatement clearStatement;
    final SharedSQLiteStatement deleteStatement;

    @Override
    public Object deleteById(final long id, final Continuation<? super Integer> continuation) {
        int unused = 2 % 2;
        EventDaoImpl3 dao = this;
        Object result = CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                return delete();
            }

            public Integer delete() throws Exception {
                SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                statement.bindLong(1, id);
                Integer affected;
                try {
                    dao.database.beginTransaction();
                    try {
                        affected = statement.executeUpdateDelete();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                } finally {
                    dao.deleteStatement.release(statement);
                }
                return affected;
            }
        }, continuation);
        int flow = flowSeed + 101;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public Object queryByName(final String status, final int limit,
            final Continuation<? super List<AnalyticsEvent3>> continuation) {
        int unused = 2 % 2;
        ViewConfiguration.getPressedStateDuration();
        int sqlLength = 1 - (android.os.Process.myPid() >> 22);
        Object[] sql = new Object[1];
        decodeString("",
                sqlLength, sql);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) sql[0]).intern(), 2);
        query.bindString(1, status);
        query.bindLong(2, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl3 dao = this;
        Object result = CoroutinesRoom.execute(database, false, signal, new Callable() {
            private static byte[] encodedBytes = null;
            private static int encodedOffset = 0;
            private static int cipherSeed;
            private static int cipherState;
            private static int flowSeed;
            private static int flowState;
            private static char[] alphabet;
            private static char alphabetKey;

            static {
                initData();
                cipherSeed = 0;
                cipherState = 1;
                flowSeed = 0;
                flowState = 1;
                alphabet = new char[]{};
                alphabetKey = '\u1a3a';
            }

            // Decodes an obfuscated string by a digraph substitution over a character grid, then an XOR pass.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> void decode(byte shift, int length, String encoded, Object[] out)
                    throws T {
                int unused = 2 % 2;
                int flow = cipherSeed + 19;
                int state = flow % 128;
                cipherState = state;
                if (flow % 2 == 0) {
                    throw null;
                }
                Object source;
                if (encoded != null) {
                    state += 107;
                    cipherSeed = state % 128;
                    if (state % 2 != 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                    int next = cipherSeed + 15;
                    cipherState = next % 128;
                    int unusedParity = next % 2;
                } else {
                    source = encoded;
                }
                char[] input = (char[]) source;
                CipherState cipher = new CipherState();
                char[] table = alphabet;
                Throwable failure;
                decoding: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            char entry = table[pos];
                            char mappedChar;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionRegistry.lookup(1560689926);
                                if (method == null) {
                                    int nameLength = Color.blue(0) + 20;
                                    char nameKey = (char) (53161 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int nameOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1435;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{int.class});
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[pos] = mappedChar;
                        }
                        table = mapped;
                    }
                    char key = alphabetKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Object method = ReflectionRegistry.lookup(1560689926);
                        if (method == null) {
                            int nameLength = View.resolveSizeAndState(0, 0, 0) + 20;
                            char nameKey = (char) (53162 - Drawable.resolveOpacity(0, 0));
                            int nameOffset = View.MeasureSpec.getSize(0) + 1435;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    char[] output = new char[length];
                    int pairEnd;
                    if (length % 2 != 0) {
                        pairEnd = length - 1;
                        output[pairEnd] = (char) (input[pairEnd] - shift);
                    } else {
                        pairEnd = length;
                    }
                    if (pairEnd > 1) {
                        int next = cipherSeed + 39;
                        cipherState = next % 128;
                        int unusedParity = next % 2;
                        cipher.index = 0;
                        while (cipher.index < pairEnd) {
                            cipher.first = input[cipher.index];
                            cipher.second = input[cipher.index + 1];
                            if (cipher.first == cipher.second) {
                                output[cipher.index] = (char) (cipher.first - shift);
                                output[cipher.index + 1] = (char) (cipher.second - shift);
                            } else {
                                int firstColumn;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = cipher;
                                    args[11] = (int) width;
                                    args[10] = cipher;
                                    args[9] = cipher;
                                    args[8] = (int) width;
                                    args[7] = cipher;
                                    args[6] = cipher;
                                    args[5] = (int) width;
                                    args[4] = cipher;
                                    args[3] = cipher;
                                    args[2] = (int) width;
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    Object method = ReflectionRegistry.lookup(13762802);
                                    if (method == null) {
                                        method = ReflectionRegistry.resolve(15 - TextUtils.lastIndexOf("", '0', 0),
                                                (char) Drawable.resolveOpacity(0, 0), 65 - TextUtils.indexOf("", '0'),
                                                -1535827107, false, "",
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    firstColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                if (firstColumn == cipher.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = cipher;
                                        args[9] = (int) width;
                                        args[8] = cipher;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = cipher;
                                        args[4] = cipher;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = cipher;
                                        args[0] = cipher;
                                        Object method = ReflectionRegistry.lookup(-207662413);
                                        if (method == null) {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            int nameLength = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                            char nameKey = (char) (6184 - TextUtils.indexOf("", '0', 0, 0));
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                    + 1239;
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            method = ReflectionRegistry.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                                                    decodeName(zero, zeroCopy, (byte) zeroCopy),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decoding;
                                    }
                                    int secondIndex = cipher.secondRow * width + cipher.secondColumn;
                                    output[cipher.index] = table[firstIndex];
                                    output[cipher.index + 1] = table[secondIndex];
                                } else if (cipher.firstRow == cipher.secondRow) {
                                    cipher.firstColumn = (cipher.firstColumn + width - 1) % width;
                                    cipher.secondColumn = (cipher.secondColumn + width - 1) % width;
                                    int firstIndex = cipher.firstRow * width + cipher.firstColumn;
                                    int secondIndex = cipher.secondRow * width + cipher.secondColumn;
                                    output[cipher.index] = table[firstIndex];
                                    output[cipher.index + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = cipher.firstRow * width + cipher.secondColumn;
                                    int secondIndex = cipher.secondRow * width + cipher.firstColumn;
                                    output[cipher.index] = table[firstIndex];
                                    output[cipher.index + 1] = table[secondIndex];
                                }
                            }
                            cipher.index += 2;
                        }
                    }
                    int pos = 0;
                    while (pos < length) {
                        int next = cipherState + 55;
                        cipherSeed = next % 128;
                        if (next % 2 != 0) {
                            output[pos] ^= 0x4154;
                            pos += 69;
                            continue;
                        }
                        output[pos] ^= 0x359a;
                        pos++;
                    }
                    out[0] = new String(output);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw (T) cause;
                }
                throw (T) failure;
            }

            @Override
            public Object call() throws Exception {
                int unused = 2 % 2;
                int flow = flowSeed + 69;
                flowState = flow % 128;
                int unusedParity = flow % 2;
                List<AnalyticsEvent3> list = queryEvents();
                int next = flowSeed + 67;
                flowState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return list;
            }

            public List<AnalyticsEvent3> queryEvents() throws Exception {
                int unused = 2 % 2;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                List<AnalyticsEvent3> list;
                try {
                    byte idShift = (byte) (11 - TextUtils.indexOf("", '0', 0));
                    int idLength = 2 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] idName = new Object[1];
                    decode(idShift, idLength, "", idName);
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                    float pointLength = PointF.length(0.0F, 0.0F);
                    byte firstTextShift = (byte) (13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    int firstTextLength = Color.green(0) + 4;
                    Object[] firstTextName = new Object[1];
                    decode(firstTextShift, firstTextLength, "", firstTextName);
                    int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstTextName[0]).intern());
                    byte secondTextShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 64);
                    int secondTextLength = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                    Object[] secondTextName = new Object[1];
                    decode(secondTextShift, secondTextLength, "", secondTextName);
                    int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondTextName[0]).intern());
                    byte firstLongShift = (byte) (ExpandableListView.getPackedPositionType(0L) + 115);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int firstLongLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12;
                    Object[] firstLongName = new Object[1];
                    decode(firstLongShift, firstLongLength, "", firstLongName);
                    int firstLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstLongName[0]).intern());
                    byte intShift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 83);
                    int intLength = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] intName = new Object[1];
                    decode(intShift, intLength, "", intName);
                    int intColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) intName[0]).intern());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte secondLongShift = (byte) (16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int secondLongLength = MotionEvent.axisFromString("") + 17;
                    Object[] secondLongName = new Object[1];
                    decode(secondLongShift, secondLongLength, "",
                            secondLongName);
                    int secondLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondLongName[0]).intern());
                    byte thirdLongShift = (byte) (105 - Color.argb(0, 0, 0, 0));
                    int thirdLongLength = View.getDefaultSize(0, 0) + 23;
                    Object[] thirdLongName = new Object[1];
                    decode(thirdLongShift, thirdLongLength,
                            "",
                            thirdLongName);
                    int thirdLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdLongName[0]).intern());
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String firstText = cursor.getString(firstTextColumn);
                        String secondText = cursor.getString(secondTextColumn);
                        long firstLong = cursor.getLong(firstLongColumn);
                        int intValue = cursor.getInt(intColumn);
                        long secondLong = cursor.getLong(secondLongColumn);
                        long thirdLong = cursor.getLong(thirdLongColumn);
                        list.add(new AnalyticsEvent3(id, firstText, secondText, firstLong, intValue,
                                secondLong, thirdLong));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                int next = flowState + 27;
                flowSeed = next % 128;
                int unusedParity = next % 2;
                return list;
            }

            private static String decodeName(int count, short start, int base) {
                int pos = 4 - start * 3;
                int last = count * 3;
                byte[] data = encodedBytes;
                int value = 116 - base * 5;
                byte[] result = new byte[last + 1];
                int index = -1;
                if (data == null) {
                    value += last;
                    pos++;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    value += data[pos];
                    pos++;
                }
            }

            static void initData() {
                encodedBytes = new byte[]{};
                encodedOffset = 167;
            }
        }, continuation);
        int flow = flowState + 123;
        flowSeed = flow % 128;
        int unusedParity = flow % 2;
        return result;
    }
}
