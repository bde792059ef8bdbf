package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.decoder.runtime.CipherState;
import com.decoder.runtime.IndexHolder;
import com.decoder.runtime.ReflectionRegistry.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for AnalyticsEvent3. Every write goes through CoroutinesRoom.execute
 * with inTransaction set to true, so callers get the result through the continuation rather than a
 * direct return value.
 */
public final class AnalyticsDaoImpl implements AnalyticsDao {
    private static char[] charBuffer;
    private static char keyChar;
    private static char[] keyChars;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    final EntityInsertionAdapter<AnalyticsEvent3> __insertionAdapterOfAnalyticsEvent3;
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> __deletionAdapterOfAnalyticsEvent3;
    final SharedSQLiteStatement __preparedStmtOfClearAllProperties;
    final SharedSQLiteStatement __preparedStmtOfClearAllProperties_1;
    final SharedSQLiteStatement __preparedStmtOfClearAllProperties_2;
    final RoomDatabase __db;

    @Override
    public Object deleteProperties(final AnalyticsEvent3[] properties, final Continuation<? super kotlin.Unit> $completion) {
        int i1 = 2 % 2;
        // Each write runs in its own transaction. setTransactionSuccessful is only reached when
        // the work returns normally, so an exception makes endTransaction roll back the whole
        // batch.
        Object result = CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All entities in the array are deleted inside this one transaction, so a
                    // failure partway leaves none of them deleted.
                    __deletionAdapterOfAnalyticsEvent3.handleMultiple(properties);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
        int i2 = stateC + 83;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    @Override
    public Object updatePropertyValue(final long eventId, final String propertyValue, final Continuation<? super kotlin.Unit> $completion) {
        int i1 = 2 % 2;
        Object result = CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The shared statement is acquired per call and must be handed back through
                // release. Otherwise later callers cannot reuse the compiled statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllProperties_2.acquire();
                int _argIndex = 1;
                // Bind indices are 1-based and must follow the placeholder order of the statement:
                // propertyValue goes to the first placeholder, eventId to the second. Swapping
                // them binds a long where text is expected.
                _stmt.bindString(_argIndex, propertyValue);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, eventId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Release sits in the outer finally so the statement goes back to the shared
                    // pool even when the transaction throws.
                    __preparedStmtOfClearAllProperties_2.release(_stmt);
                }
            }
        }, $completion);
        int i2 = stateD + 125;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    @Override
    public Object countByUserId(final long userId, final Continuation<? super java.lang.Integer> $completion) {
        int i1 = 2 % 2;
        Object result = CoroutinesRoom.execute(__db, true, new Callable<java.lang.Integer>() {
            @Override
            public java.lang.Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllProperties_1.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                try {
                    __db.beginTransaction();
                    try {
                        // The value returned is the number of rows changed by executeUpdateDelete,
                        // not a SELECT count. Callers receive that row count.
                        final java.lang.Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearAllProperties_1.release(_stmt);
                }
            }
        }, $completion);
        int i2 = stateD + 27;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    @Override
    public Object countByClientId(final long clientId,
            final Continuation<? super java.lang.Integer> $completion) {
        int i1 = 2 % 2;
        Object result = CoroutinesRoom.execute(__db, true, new Callable<java.lang.Integer>() {
            @Override
            public java.lang.Integer call() throws Exception {
                // Same pattern as countByUserId, with clientId bound to the single placeholder.
                // The result is again the number of rows the statement changed.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllProperties.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, clientId);
                try {
                    __db.beginTransaction();
                    try {
                        final java.lang.Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearAllProperties.release(_stmt);
                }
            }
        }, $completion);
        int i2 = stateC + 95;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Decodes character pairs through the key table, then XORs each character; the result goes into objectArr[0].
    private static void decryptStringWithKey(byte byte1, int int1, String string,
            Object[] objectArr) {
        try {
            int i = 2 % 2;
            // int1 is the output length. The loops below read charArr at positions up to int1 - 1,
            // so string must hold at least int1 characters.
            char[] charArr = (char[]) (string != null ? string.toCharArray() : string);
            CipherState cipherState = new CipherState();
            char[] cArr = keyChars;
            // The static key table is mapped into a fresh array on each call, so keyChars itself
            // is never modified here.
            if (cArr != null) {
                int i2 = stateA + 43;
                stateB = i2 % 128;
                char[] cArr2 = i2 % 2 == 0 ? new char[cArr.length] : new char[cArr.length];
                int i3 = 0;
                while (i3 < cArr.length) {
                    int i4 = stateB + 67;
                    stateA = i4 % 128;
                    if (i4 % 2 != 0) {
                        Object method = ReflectionCache.find(1560689926);
                        if (method == null) {
                            byte seed = (byte) 0;
                            method = ReflectionCache.load(20 - View.getDefaultSize(0, 0),
                                    (char) (View.resolveSize(0, 0) + 53162), Color.argb(0, 0, 0, 0) + 1435,
                                    -106881367, false, lookupName(seed, seed, (byte) (seed | 0x2e)),
                                    new Class[]{int.class});
                        }
                        cArr2[i3] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i3]});
                        // this branch leaves the index where it is
                        continue;
                    }
                    Object method = ReflectionCache.find(1560689926);
                    if (method == null) {
                        byte seed = (byte) 0;
                        method = ReflectionCache.load(20 - View.MeasureSpec.getMode(0),
                                (char) (53162 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                View.resolveSize(0, 0) + 1435, -106881367, false,
                                lookupName(seed, seed, (byte) (seed | 0x2e)), new Class[]{int.class});
                    }
                    cArr2[i3] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i3]});
                    i3++;
                }
                cArr = cArr2;
            }
            Object method = ReflectionCache.find(1560689926);
            if (method == null) {
                byte seed = (byte) 0;
                int scrollBarPart = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                char flingPart = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53162);
                float minVolume = AudioTrack.getMinVolume();
                method = ReflectionCache.load(scrollBarPart, flingPart,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1435, -106881367, false,
                        lookupName(seed, seed, (byte) (seed | 0x2e)), new Class[]{int.class});
            }
            // charAt is the row width of the key table. A table position is row * charAt + column,
            // so with width 5, row 2 and column 3 give index 13.
            char charAt = (Character) ((Method) method).invoke(null, new Object[]{(int) keyChar});
            char[] cArr3 = new char[int1];
            int limit;
            // With an odd length, the last character is handled alone (its code minus byte1) and
            // pairs only cover the even prefix. With length 7, index 6 is done here and pairs
            // cover 0..5.
            if (int1 % 2 != 0) {
                int i5 = stateB + 45;
                stateA = i5 % 128;
                int i6 = i5 % 2;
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
                    // A pair of identical characters bypasses the table: each one just has byte1
                    // subtracted.
                    if (cipherState.first == cipherState.second) {
                        cArr3[cipherState.position] = (char) (cipherState.first - byte1);
                        cArr3[cipherState.position + 1] = (char) (cipherState.second - byte1);
                        cipherState.position += 2;
                    } else {
                        method = ReflectionCache.find(13762802);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int cpuPart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
                            char indexPart = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                            method = ReflectionCache.load(cpuPart, indexPart,
                                    67 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
                                    -1535827107, false, "r",
                                    new Class[]{Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class});
                        }
                        int intValue = (Integer) ((Method) method).invoke(null, new Object[]{cipherState,
                                cipherState, (int) charAt, cipherState, cipherState, (int) charAt, cipherState,
                                cipherState, (int) charAt, cipherState, cipherState, (int) charAt, cipherState});
                        // When the lookup result equals the second column, both output characters
                        // come from table indices computed by the helper and by secondRow * charAt
                        // + secondColumn.
                        if (intValue == cipherState.secondColumn) {
                            method = ReflectionCache.find(-207662413);
                            if (method == null) {
                                byte seed = (byte) 0;
                                method = ReflectionCache.load((byte) KeyEvent.getModifierMetaStateMask() + 21,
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
                                // Same row: both columns move one step left and wrap around.
                                // Adding charAt before subtracting 1 keeps the value non-negative,
                                // so with width 5 column 0 becomes (0 + 5 - 1) % 5 = 4.
                                cipherState.firstColumn = ((cipherState.firstColumn + charAt) - 1) % charAt;
                                cipherState.secondColumn = ((cipherState.secondColumn + charAt) - 1) % charAt;
                                int i8 = (cipherState.firstRow * charAt) + cipherState.firstColumn;
                                int i9 = (cipherState.secondRow * charAt) + cipherState.secondColumn;
                                cArr3[cipherState.position] = cArr[i8];
                                cArr3[cipherState.position + 1] = cArr[i9];
                                int i10 = stateA + 83;
                                stateB = i10 % 128;
                                int i11 = i10 % 2;
                            } else {
                                // Different rows: each character keeps its own row and takes the
                                // other character's column.
                                int i8 = (cipherState.firstRow * charAt) + cipherState.secondColumn;
                                int i12 = (cipherState.secondRow * charAt) + cipherState.firstColumn;
                                cArr3[cipherState.position] = cArr[i8];
                                cArr3[cipherState.position + 1] = cArr[i12];
                            }
                        }
                        // Each step consumes exactly two input characters, which is why the odd
                        // tail is split off beforehand.
                        cipherState.position += 2;
                    }
                }
            }
            for (i = 0; i < int1; i++) {
                int i2 = stateA + 55;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                // The XOR covers every output position, including the odd tail written before the
                // pair loop.
                cArr3[i] = (char) (cArr3[i] ^ 13722);
            }
            objectArr[0] = new String(cArr3);
        } catch (Throwable th) {
            // Reflective calls wrap failures in InvocationTargetException. Unwrapping the cause
            // lets callers see the underlying exception instead of the wrapper.
            Throwable cause = th.getCause();
            throw rethrow(cause != null ? cause : th);
        }
    }

    // Decodes a string from the slice of the char table that intArray describes; the result goes into objectArr[0].
    private static void decryptString(boolean isEncrypted, String testData, int[] intArray,
            Object[] objectArr) {
        try {
            int i0 = 2 % 2;
            IndexHolder indexHolder = new IndexHolder();
            Object data = testData;
            if (testData != null) {
                int i = stateB + 19;
                stateA = i % 128;
                int i1 = i % 2;
                // ISO-8859-1 turns each char up to U+00FF into exactly one byte, so testBytes
                // lines up index-for-index with the characters.
                data = testData.getBytes("ISO-8859-1");
            }
            byte[] testBytes = (byte[]) data;
            // intArray layout: [0] is the start offset in charBuffer, [1] is the output length,
            // [2] is a value subtracted from every character, and [3] is a rotation amount. offset
            // + length must not exceed charBuffer's length, or arraycopy throws.
            int intValue = intArray[0];
            int intValue2 = intArray[1];
            int intValue3 = intArray[2];
            int intValue4 = intArray[3];
            char[] cArr = charBuffer;
            if (cArr != null) {
                int i = stateB + 85;
                stateA = i % 128;
                char[] cArr2 = i % 2 != 0 ? new char[cArr.length] : new char[cArr.length];
                for (int i2 = 0; i2 < cArr.length; i2++) {
                    Object method = ReflectionCache.find(-1381260461);
                    if (method == null) {
                        int flingPart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
                        char offsetPart = (char) TextUtils.getOffsetBefore("", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ReflectionCache.load(flingPart, offsetPart,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 65,
                                151814396, false, "B", new Class[]{int.class});
                    }
                    cArr2[i2] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i2]});
                }
                cArr = cArr2;
            }
            // Only the slice [offset, offset + length) of the mapped table is worked on.
            char[] cArr3 = new char[intValue2];
            System.arraycopy(cArr, intValue, cArr3, 0, intValue2);
            if (testBytes != null) {
                cArr = new char[intValue2];
                indexHolder.index = 0;
                int i3 = 0;
                while (indexHolder.index < intValue2) {
                    Object method;
                    // A per-position flag byte of 1 selects one transform and any other value
                    // selects the other. Both receive the previous output character as i3, which
                    // starts at 0 for the first position.
                    if (testBytes[indexHolder.index] == 1) {
                        method = ReflectionCache.find(282845981);
                        if (method == null) {
                            byte seed = (byte) 0;
                            method = ReflectionCache.load(TextUtils.getTrimmedLength("") + 19,
                                    (char) (AndroidCharacter.getMirror('0') + 55722),
                                    (android.os.Process.myPid() >> 22) + 574, -1266892622, false,
                                    lookupName(seed, seed, (byte) (seed | 0x39)),
                                    new Class[]{int.class, int.class});
                        }
                        cArr[indexHolder.index] = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) cArr3[indexHolder.index], (int) i3});
                    } else {
                        method = ReflectionCache.find(108247683);
                        if (method == null) {
                            byte seed = (byte) 0;
                            method = ReflectionCache.load((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25,
                                    (char) View.MeasureSpec.getMode(0),
                                    732 - (ViewConfiguration.getWindowTouchSlop() >> 8), -1563125460, false,
                                    lookupName(seed, seed, (byte) seed), new Class[]{int.class, int.class});
                        }
                        cArr[indexHolder.index] = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) cArr3[indexHolder.index], (int) i3});
                    }
                    // Each output feeds into the next position, so the characters must be produced
                    // strictly in order.
                    i3 = cArr[indexHolder.index];
                    method = ReflectionCache.find(-1013505346);
                    if (method == null) {
                        int indexPart = 18 - TextUtils.lastIndexOf("", '0');
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char timeoutPart = (char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte seed = (byte) 0;
                        method = ReflectionCache.load(indexPart, timeoutPart, TextUtils.getTrimmedLength("") + 1298,
                                1731199249, false, lookupName(seed, seed, (byte) (seed + 3)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, new Object[]{indexHolder, indexHolder});
                }
                cArr3 = cArr;
            }
            // Rotates left by intValue4, which must not exceed the length. With "abcde" and 2, the
            // first two characters move to the end, giving "cdeab".
            if (intValue4 > 0) {
                int i4 = stateB + 17;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                cArr = new char[intValue2];
                System.arraycopy(cArr3, 0, cArr, 0, intValue2);
                System.arraycopy(cArr, 0, cArr3, intValue2 - intValue4, intValue4);
                System.arraycopy(cArr, intValue4, cArr3, 0, intValue2 - intValue4);
            }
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
                        // Copies from the mirrored position: with length 4, index 0 takes cArr3[3]
                        // and index 3 takes cArr3[0].
                        cArr[indexHolder.index] = cArr3[(intValue2 - indexHolder.index) - 1];
                        indexHolder.index = indexHolder.index + 1;
                    }
                }
                cArr3 = cArr;
            }
            // The check reads intValue3, but the subtraction uses intArray[2], which is the same
            // element. Char arithmetic wraps modulo 65536, so subtracting from a small code yields
            // a high code rather than a negative one.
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
}
