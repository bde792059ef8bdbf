package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.guard.runtime.LoopCounter;
import com.guard.runtime.reflect.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl2 implements EventDao {
  private static long seed;

  private static char[] charTable;

  private static int nextSlot;

  private static int opSeq;

  private static int cipherOffset;

  private static int cursorSeq;

  private static int cursorB;

  private static int cursorA;

  final RoomDatabase database;

  final EntityInsertionAdapter<AnalyticsEvent2> insertionAdapter;

  @Override
  public Object insertEvents(final AnalyticsEvent2[] events, final Continuation<? super List<Long>> $completion) {
    int parity = 2 % 2;
    final EventDaoImpl2 dao = this;
    // Follows the Kotlin suspend convention: the result may be the suspension marker rather than
    // the list of ids.
    Object result = CoroutinesRoom.execute(database, true, new Callable() {
      @Override
      public Object call() throws Exception {
        return insertTransaction();
      }
      public List<Long> insertTransaction() throws Exception {
        // If the insert throws, the finally block ends the transaction without it being marked
        // successful, so every row in the batch is rolled back.
        dao.database.beginTransaction();
        try {
          // Returns one row id per element of events, in the same order.
          List<Long> ids = dao.insertionAdapter.insertAndReturnIdsList(events);
          // Must run after the insert and before endTransaction, or the rows are rolled back.
          dao.database.setTransactionSuccessful();
          return ids;
        } finally {
          dao.database.endTransaction();
        }
      }
    }, $completion);
    cursorB = (cursorSeq + 33) % 128;
    if ((cursorSeq + 33) % 2 == 0) {
      throw null;
    }
    return result;
  }

  // Decodes charCount characters of charTable, starting at tableIndex, into out[0].
  private static void decodeInto(int charCount, char cipher, int tableIndex, Object[] out) {
    try {
      int parity = 2 % 2;
      LoopCounter loopState = new LoopCounter();
      // A charCount of zero produces an empty string, and a negative one throws.
      long[] accumulator = new long[charCount];
      try {
        loopState.index = 0;
        while (loopState.index < charCount) {
          nextSlot = (opSeq + 79) % 128;
          int stepParity = (opSeq + 79) % 2;
          int position = loopState.index;
          // The range from tableIndex to tableIndex + charCount - 1 must lie within charTable.
          char rawChar = charTable[tableIndex + position];

          Object ordinalMethod = ReflectionCache.getCached(-762892927);
          if (ordinalMethod == null) {
            int first = Color.rgb(0, 0, 0) + 16777235;
            long elapsed = SystemClock.elapsedRealtime();
            char key = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1);
            int third = 163 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte nameLo = (byte) 0;
            byte nameHi = (byte) (nameLo + 3);
            ordinalMethod = ReflectionCache.resolve(first, key, third, 1981812270, false,
                lookupName(nameLo, nameHi, (byte) (nameHi - 3)), new Class[]{int.class});
          }
          long ordinal = ((Long) ((Method) ordinalMethod).invoke(null, (int) rawChar)).longValue();

          Object combineMethod = ReflectionCache.getCached(1047826020);
          if (combineMethod == null) {
            int first = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int third = View.getDefaultSize(0, 0) + 1298;
            byte nameLo = (byte) 0;
            byte nameHi = (byte) (nameLo + 1);
            combineMethod = ReflectionCache.resolve(first, key, third, -1697403445, false,
                lookupName(nameLo, nameHi, (byte) (nameHi - 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          // Each entry depends on the table character, its position, seed and cipher, so the same
          // character decodes differently at different positions.
          accumulator[position] = (Long) ((Method) combineMethod).invoke(null, ordinal, (long) position, seed, (int) cipher);

          Object advanceMethod = ReflectionCache.getCached(1267571216);
          if (advanceMethod == null) {
            int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int third = TextUtils.indexOf("", '0', 0) + 996;
            byte nameLo = (byte) 0;
            byte nameHi = (byte) nameLo;
            advanceMethod = ReflectionCache.resolve(first, key, third, -282412609, false,
                lookupName(nameLo, nameHi, (byte) nameHi), new Class[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, loopState, loopState);
        }
        char[] chars = new char[charCount];
        loopState.index = 0;
        while (loopState.index < charCount) {
          nextSlot = (opSeq + 17) % 128;
          int stepParity = (opSeq + 17) % 2;
          // Narrowing to char keeps only the low 16 bits of each accumulated value.
          chars[loopState.index] = (char) accumulator[loopState.index];

          Object advanceMethod = ReflectionCache.getCached(1267571216);
          if (advanceMethod == null) {
            long elapsed = SystemClock.elapsedRealtime();
            int first = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 18;
            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int third = 995 - TextUtils.getTrimmedLength("");
            byte nameLo = (byte) 0;
            byte nameHi = (byte) nameLo;
            advanceMethod = ReflectionCache.resolve(first, key, third, -282412609, false,
                lookupName(nameLo, nameHi, (byte) nameHi), new Class[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, loopState, loopState);
        }
        out[0] = new String(chars);
      } catch (Throwable ex) {
        // Exceptions thrown inside a reflectively invoked method arrive wrapped, so the cause is
        // rethrown when present and the original throwable otherwise.
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
}
