package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;

public final class EventDaoImpl2 implements EventDao {

    private static final byte[] keyBytes = null;
    private static final int keyOffset = 0;
    private static final byte[] auxBytes = null;
    private static final int auxOffset = 0;
    private static long prngState;
    private static short[] keyShorts;
    private static char[] keyChars;
    private static int keyIndexA;
    private static int keyIndexB;
    private static int flowCounter;
    private static int flowRemainder;
    private static int auxIndex;
    private static int auxStep;
    private static int cipherIndex;
    private static int blockIndex;
    private static int cipherOffsetB;
    private static byte[] cipherB;
    final RoomDatabase db;
    final EntityInsertionAdapter<AnalyticsEvent2> insertionAdapter;
    final SharedSQLiteStatement preparedStatement;

    static {
        // The assignments below run after initPartA, so they overwrite any values it stored in
        // these fields.
        initPartA();
        keyIndexA = 0;
        keyIndexB = 1;
        initPartB();
        flowCounter = 0;
        flowRemainder = 1;
        auxIndex = 0;
        auxStep = 1;
        // cipherIndex, blockIndex and cipherOffsetB are assigned after this call, replacing
        // anything it set.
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
        // If flowCounter is still 0 here, step is 3 and flowRemainder becomes 3. Java's % keeps
        // the dividend's sign, so flowRemainder always stays within -127..127.
        int step = flowCounter + 3;
        flowRemainder = step % 128;
        // Opaque branch: step is odd here, so it is never taken
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
