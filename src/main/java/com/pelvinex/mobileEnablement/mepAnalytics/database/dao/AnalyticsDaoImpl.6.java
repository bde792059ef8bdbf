package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.shield.runtime.BlockCipher;
import com.shield.runtime.reflect.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class AnalyticsDaoImpl implements AnalyticsDao {
    private static long keyWide;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    private static final int decodeTableSize = 0;
    private static byte[] decodeTable = null;
    final RoomDatabase database;
    final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;
    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionOrUpdateAdapter;
    final SharedSQLiteStatement sharedStatement;
    final SharedSQLiteStatement otherSharedStatement;

    public static List<Class<?>> emptyClassList() {
        int __cfInit = AnalyticsDaoImpl.stateC;
        int __cfSwitch = __cfInit % 2;
        AnalyticsDaoImpl.stateD = (__cfInit + 25) % 128;
        if (__cfSwitch != 0)
            throw null;
        List<Class<?>> k = Collections.EMPTY_LIST;
        AnalyticsDaoImpl.stateD = (AnalyticsDaoImpl.stateC + 109) % 128;
        return k;
    }

    @Override
    public Object countAll(Continuation<? super Integer> continuation) {
        int __cfInit = 2 % 2;
        ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] __cfObjects = new Object[1];
        decodeLong("", 24329 - TextUtils.getTrimmedLength(""), __cfObjects);
        String sql = ((String) __cfObjects[0]).intern();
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
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
        stateD = (stateC + 53) % 128;
        return result;
    }

    @Override
    public Object getPropertiesByUserId(long clientEntityId, Continuation<? super List<AnalyticsEvent3>> continuation) {
        int __cfInit = 2 % 2;
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] __cfObjects = new Object[1];
        decodeChars(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "",
                (char) ExpandableListView.getPackedPositionType(0L), "", "", __cfObjects);
        String sql = ((String) __cfObjects[0]).intern();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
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
        int __cfCounter = stateD + 125;
        stateC = __cfCounter % 128;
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

            private static void decryptString(int[] src, int len, Object[] dest) throws Throwable {
                int __cfInit = 2 % 2;
                BlockCipher decodeCipher = new BlockCipher();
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
                            Object o = ReflectionCache.get(-1018990638);
                            if (o == null) {
                                o = ReflectionCache.resolve(20 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 15173),
                                        1277 - ImageFormat.getBitsPerPixel(0), 1743015037, false,
                                        decodeSequence((byte) 0, (byte) (0 | 7), (byte) -1), new Class[]{int.class});
                            }
                            decodePlainInt2[decodePrimeInt] = (Integer) ((Method) o).invoke(null, arg);
                        } catch (Throwable throwable) {
                            throw throwable.getCause() != null ? throwable.getCause() : throwable;
                        }
                    }
                    stateI = (stateJ + 51) % 128;
                    decodePlainInt = decodePlainInt2;
                }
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
                            Object o = ReflectionCache.get(-1018990638);
                            if (o == null) {
                                o = ReflectionCache.resolve(TextUtils.getOffsetAfter("", 0) + 20,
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
                    BlockCipher.reverse(plainText2);
                    stateJ = (stateI + 97) % 128;
                    for (int i3 = 0; i3 < 16; i3++) {
                        decodeCipher.left ^= plainText2[i3];
                        int mixed = BlockCipher.mix(decodeCipher.left);
                        int roundValue;
                        try {
                            Object[] arg2 = {decodeCipher, mixed, decodeCipher, decodeCipher};
                            Object o2 = ReflectionCache.get(-1381944328);
                            if (o2 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                o2 = ReflectionCache.resolve(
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
                    decodeCipher.right ^= plainText2[16];
                    decodeCipher.left ^= plainText2[17];
                    decodePrime[0] = (char) (decodeCipher.left >>> 16);
                    decodePrime[1] = (char) decodeCipher.left;
                    decodePrime[2] = (char) (decodeCipher.right >>> 16);
                    decodePrime[3] = (char) decodeCipher.right;
                    BlockCipher.reverse(plainText2);
                    plainText[decodeCipher.blockIndex * 2] = decodePrime[0];
                    plainText[((decodeCipher.blockIndex * 2) + 1)] = decodePrime[1];
                    plainText[((decodeCipher.blockIndex * 2) + 2)] = decodePrime[2];
                    plainText[((decodeCipher.blockIndex * 2) + 3)] = decodePrime[3];
                    try {
                        Object[] arg3 = {decodeCipher, decodeCipher};
                        Object o3 = ReflectionCache.get(1610004893);
                        if (o3 == null) {
                            int position = 19 - TextUtils.getOffsetBefore("", 0);
                            char seed = (char) (64012 - TextUtils.lastIndexOf("", '0', 0, 0));
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o3 = ReflectionCache.resolve(position, seed,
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
                dest[0] = new String(plainText, 0, len);
            }

            @Override
            public List<AnalyticsEvent3> call() throws Exception {
                int __cfInit = 2 % 2;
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
                    int __cfInit = 2 % 2;
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        Object[] o = new Object[1];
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
                            _item = new AnalyticsEvent3(_tmpId, _tmpClientId, _tmpKey, _tmpValue, _tmpVersion, _tmpCreatedAt, _tmpUpdated);
                            _result.add(_item);
                            stateK = (stateL + 49) % 128;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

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

            static void initStatics() {
                decodeTable = new byte[]{};
                decodeTableSize = 84;
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, continuation);
        int __cfCounter = stateD + 31;
        stateC = __cfCounter % 128;
        if (__cfCounter % 2 != 0) {
            throw null;
        }
        return result;
    }

}
