package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl3 implements UserPropertyDao {
    private static int deleteSlot = 0;
    final RoomDatabase database;
    final SharedSQLiteStatement clearStatement;
    private static byte[] decodeTable = null;
    private static long seed = 0;
    private static int decodeSeed = 0;
    private static int counter = 0;

    @Override
    public Object getPropertiesByClientId(final long userPropertyId,
            final Continuation<? super List<AnalyticsEvent3>> completion) {
        int unused = 2 % 2;
        Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        decryptString("", Drawable.resolveOpacity(0, 0) + 1, objArr);
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
        acquire.bindLong(1, userPropertyId);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        Object execute = CoroutinesRoom.execute(this.database, false, createCancellationSignal, new EventDaoImpl3$8(this, acquire), completion);
        int step = deleteSlot + 61;
        counter = step % 128;
        int parity = step % 2;
        return execute;
    }

    public static List<Class<?>> getDependencies() {
        int unused = 2 % 2;
        int first = deleteSlot + 45;
        counter = first % 128;
        int firstParity = first % 2;
        List list = Collections.EMPTY_LIST;
        int second = deleteSlot + 21;
        counter = second % 128;
        if (second % 2 == 0) {
            throw null;
        }
        return list;
    }

    // Builds a string one byte at a time, stepping backwards through the decode table.
    private static String decodeString(short s, byte b, byte b2) {
        int i = 71 - s;
        int length = b2 * 4 + 1;
        int i2 = 4 - b * 2;
        byte[] bArr2 = decodeTable;
        byte[] bArr = new byte[length];
        int i3;
        if (bArr2 == null) {
            i += -i2;
            i2++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bArr[i3] = (byte) i;
            if (i4 == length) {
                return new String(bArr, 0);
            }
            i += -bArr2[i2];
            i2++;
            i3 = i4;
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[0];
        decodeSeed = 4;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
