package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;
import java.nio.ByteBuffer;

public final class EventDaoImpl2 implements EventDao {
    final RoomDatabase database;
    private static char[] charTable;
    private static int cipherOffset;
    private static long seed;
    final EntityInsertionAdapter<AnalyticsEvent2> insertionAdapter;

    // Fills the character table from the packed literal and sets the seed.
    static void initCipherTable() {
        try {
            char[] table = new char[1896];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1896);
            charTable = table;
            seed = -2782701903586455571L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
