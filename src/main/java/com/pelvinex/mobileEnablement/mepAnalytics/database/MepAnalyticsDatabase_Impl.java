/*
 * Implements the analytics Room database: it builds the open helper whose delegate creates, drops
 * and validates the schema, registers the tables watched for invalidation, clears all tables in
 * one transaction and hands out one lazily built instance of each of the three DAOs. Every SQL
 * statement, table name, column name and schema hash is rebuilt at runtime by one of three string
 * decoders: decode inside the delegate, decodePairs and decodeGrid. Each decoder looks up its
 * helper methods through MethodCache, using a name produced by helperMethodName or methodName.
 * RoomOpenHelper calls into the delegate: createAllTables and dropAllTables build or clear the
 * schema, onValidateSchema compares the live tables with the expected ones, and onOpen stores the
 * database on this object before starting the invalidation tracker and notifying callbacks. The
 * static initializers fill the byte tables and key characters that the decoders read, so they must
 * run before any decoding.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.guard.strings.BlockCursor;
import com.guard.strings.DecodeCursor;
import com.guard.strings.PairCipherState;
import com.guard.strings.reflect.MethodCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.AnalyticsDaoImpl;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDao;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDaoImpl;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDaoImpl4;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.SessionDao;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.UserPropertyDao;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database subclass for the analytics module. RoomDatabase supplies mCallbacks, mDatabase and
 * the transaction methods used below, and this class fills in the abstract factory, tracker,
 * clearing and DAO methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MepAnalyticsDatabase_Impl extends MepAnalyticsDatabase {
  // Byte table consulted by methodName. initNameTable assigns it in the static initializer, so it
  // is non-null by the time any decoder asks for a name.
  private static byte[] nameTable = null;

  private static int nameSeed = 0;

  // Counter pair advanced modulo 128 by decodePairs and decodeGrid as they run. The odd-length
  // step in decodeGrid reads decodeParity to choose how the trailing character is handled.
  private static int decodeCount;

  private static int decodeParity;

  // Second counter pair, advanced modulo 128 by the static accessors below and by several of the
  // overridden methods.
  private static int flowState;

  private static int flowSeed;

  // Key characters for the left-half update in each decodePairs round. leftKeyAdd is xored into
  // the term added to the shifted right half, and leftKeyShift is handed to the round helper
  // unchanged.
  private static char leftKeyAdd;

  private static char leftKeyShift;

  // Key characters for the right-half update in decodePairs, used the same way but with the left
  // half as input. Within a round the right half is always updated before the left.
  private static char rightKeyAdd;

  private static char rightKeyShift;

  // Masked grid cells for decodeGrid. Each entry is unmasked through a reflected helper before
  // lookup, and the grid is indexed as row times width plus column.
  private static char[] alphabet;

  // Masked grid width for decodeGrid, unmasked by the same helper as the alphabet cells.
  private static char gridSeed;

  // Lazily built DAO instances. They are volatile so the unlocked first read in each getter sees
  // an object fully constructed by another thread. eventDao holds the UserPropertyDao, metricDao
  // holds the EventDao and sessionDao holds the SessionDao.
  private volatile UserPropertyDao eventDao;

  private volatile EventDao metricDao;

  private volatile SessionDao sessionDao;

  static {
    // initNameTable comes first so that methodName finds its table during any later decode. The
    // remaining constants are the key material read by decodePairs and decodeGrid.
    initNameTable();
    decodeCount = 0;
    decodeParity = 1;
    flowState = 0;
    flowSeed = 1;
    leftKeyAdd = '\u5ad3';
    leftKeyShift = '\u2f72';
    rightKeyAdd = '\ufc90';
    rightKeyShift = '\u7fab';
    alphabet = new char[]{};
    gridSeed = '\u1a3a';
  }

  // Returns the owner's callback list for onOpen. The anonymous delegate reaches the owner's
  // callbacks, database field and tracker setup through these static accessors, each of which
  // takes the owner explicitly.
  static List openCallbacks(MepAnalyticsDatabase_Impl impl) {
    int next = flowSeed + 5;
    flowState = next % 128;
    int parity = next % 2;
    List callbacks = impl.mCallbacks;
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return callbacks;
  }

  // Starts the owner's invalidation tracker on the given database. onOpen calls it right after
  // attachDatabase, so mDatabase already refers to this database when the tracker is set up.
  static void initTracker(MepAnalyticsDatabase_Impl impl, SupportSQLiteDatabase database) {
    int next = flowState + 5;
    flowSeed = next % 128;
    impl.internalInitInvalidationTracker(database);
    int next2 = flowSeed + 7;
    flowState = next2 % 128;
  }

  // Stores the opened database as the owner's mDatabase and returns the same reference unchanged.
  static SupportSQLiteDatabase attachDatabase(MepAnalyticsDatabase_Impl impl, SupportSQLiteDatabase database) {
    int next = flowSeed + 119;
    flowState = next % 128;
    impl.mDatabase = database;
    int next2 = flowState + 37;
    flowSeed = next2 % 128;
    return database;
  }

  // Returns the owner's callback list for dropAllTables, which notifies each entry of a
  // destructive migration. The caller checks the list for null.
  static List dropCallbacks(MepAnalyticsDatabase_Impl impl) {
    int next = flowState + 19;
    flowSeed = next % 128;
    List callbacks = impl.mCallbacks;
    int next2 = flowState + 99;
    flowSeed = next2 % 128;
    return callbacks;
  }

  // Returns the owner's callback list for onCreate. It reads the same field as the other two list
  // accessors.
  static List createCallbacks(MepAnalyticsDatabase_Impl impl) {
    int next = flowState + 49;
    flowSeed = next % 128;
    List callbacks = impl.mCallbacks;
    int next2 = flowSeed + 29;
    flowState = next2 % 128;
    if (next2 % 2 != 0) {
      int crash = 55 / 0;
    }
    return callbacks;
  }

  // Builds the platform open helper in three steps. An anonymous RoomOpenHelper.Delegate for
  // schema version 2 supplies the create, drop, open, migration and validation hooks. Two decoded
  // hashes identify the expected schema. The configured factory then creates the helper from the
  // context, the database name and the RoomOpenHelper callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    int zero = 2 % 2;
    // Captured so the delegate, whose helpers are static, can pass this database to the static
    // accessors.
    MepAnalyticsDatabase_Impl owner = this;
    // The constructor argument is the schema version that RoomOpenHelper compares against the
    // version stored in the file to choose between creating, migrating and opening.
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
      // Byte table read by helperMethodName. Like nameTable, it is assigned during static
      // initialization.
      private static byte[] helperNameTable = null;

      private static int helperNameSeed = 0;

      // Counters for the delegate, advanced modulo 128 by decode and by the lifecycle hooks. They
      // are separate from the outer class's counters.
      private static int helperCount;

      private static int helperParity;

      private static int delegateState;

      private static int delegateSeed;

      // Packed character table holding the encoded strings used by the delegate. Each decode call
      // reads one span of it, given by an offset and a length.
      private static char[] encodedChars;

      // Long key passed to the per-character helper in decode, together with the character's
      // position in its span.
      private static long charKey;

      static {
        initHelperNameTable();
        helperCount = 0;
        helperParity = 1;
        delegateState = 0;
        delegateSeed = 1;
        // Fills the 1290-char table from a byte array viewed as chars. ByteBuffer's default
        // big-endian order turns each two bytes into one char, so the array must supply at least
        // 2580 bytes, or get throws BufferUnderflowException.
        char[] chars = new char[1290];
        try {
          ByteBuffer.wrap(""
                  .getBytes("")).asCharBuffer().get(chars, 0, 1290);
        } catch (UnsupportedEncodingException e) {
          // getBytes declares a checked exception, which sneakyThrow rethrows unchanged out of the
          // static initializer.
          throw sneakyThrow(e);
        }
        encodedChars = chars;
        charKey = -896159938737615190L;
      }

      // Runs five decoded statements in order on a fresh database. Each span in encodedChars
      // begins where the previous one ends: where the platform terms come to zero, the first three
      // spans are 0 to 269, 269 to 435 and 435 to 607. Changing one length therefore means moving
      // every later offset.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        int next = delegateSeed + 73;
        delegateState = next % 128;
        int len1 = ExpandableListView.getPackedPositionGroup(0L) + 269;
        char key1 = (char) (65170 - TextUtils.indexOf("", "", 0));
        int off1 = KeyEvent.getMaxKeyCode() >> 16;
        Object[] out1 = new Object[1];
        decode(len1, key1, off1, out1);
        // execSQL runs the decoded text as a single statement. A failure throws at once and leaves
        // the remaining statements unrun.
        db.execSQL(((String) out1[0]).intern());
        int len2 = 166 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char key2 = (char) (TextUtils.indexOf("", '0', 0) + 34817);
        int off2 = 269 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] out2 = new Object[1];
        decode(len2, key2, off2, out2);
        db.execSQL(((String) out2[0]).intern());
        int len3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 172;
        char key3 = (char) (View.getDefaultSize(0, 0) + 25786);
        int off3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 435;
        Object[] out3 = new Object[1];
        decode(len3, key3, off3, out3);
        db.execSQL(((String) out3[0]).intern());
        int len4 = TextUtils.lastIndexOf("", '0', 0) + 89;
        char key4 = (char) KeyEvent.getDeadChar(0, 0);
        int off4 = 607 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out4 = new Object[1];
        decode(len4, key4, off4, out4);
        db.execSQL(((String) out4[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int len5 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 106;
        char key5 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int off5 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 696;
        Object[] out5 = new Object[1];
        decode(len5, key5, off5, out5);
        db.execSQL(((String) out5[0]).intern());
        int next2 = delegateState + 65;
        delegateSeed = next2 % 128;
      }

      // Runs three decoded statements, whose spans continue after the create statements (the later
      // two start at 829 and 858). It then tells each registered callback that a destructive
      // migration happened. The callbacks only see the database after all three statements have
      // run.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        int next = delegateSeed + 87;
        delegateState = next % 128;
        int len1 = 28 - (ViewConfiguration.getTapTimeout() >> 16);
        char key1 = (char) (11159 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int off1 = TextUtils.indexOf("", "") + 801;
        Object[] out1 = new Object[1];
        decode(len1, key1, off1, out1);
        db.execSQL(((String) out1[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int len2 = 30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key2 = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                + 29860);
        int off2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 829;
        Object[] out2 = new Object[1];
        decode(len2, key2, off2, out2);
        db.execSQL(((String) out2[0]).intern());
        int len3 = ExpandableListView.getPackedPositionGroup(0L) + 35;
        char key3 = (char) View.MeasureSpec.getSize(0);
        int off3 = View.MeasureSpec.getMode(0) + 858;
        Object[] out3 = new Object[1];
        decode(len3, key3, off3, out3);
        db.execSQL(((String) out3[0]).intern());
        List list = MepAnalyticsDatabase_Impl.dropCallbacks(owner);
        // A null list is skipped and the method finishes normally.
        if (list != null) {
          // Each callback receives the same database the statements just ran on.
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
            callback.onDestructiveMigration(db);
          }
        }
        int next2 = delegateSeed + 93;
        delegateState = next2 % 128;
      }

      // Notifies each registered callback that the database was created, passing the same database
      // the tables were created on.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        int next = delegateState + 85;
        delegateSeed = next % 128;
        if (next % 2 == 0) {
          MepAnalyticsDatabase_Impl.createCallbacks(owner);
          throw null;
        }
        List list = MepAnalyticsDatabase_Impl.createCallbacks(owner);
        if (list != null) {
          // Callbacks are notified in list order, one onCreate call per entry.
          Iterator iterator = list.iterator();
          int next2 = delegateState + 117;
          delegateSeed = next2 % 128;
          while (iterator.hasNext()) {
            int next3 = delegateSeed + 95;
            delegateState = next3 % 128;
            if (next3 % 2 != 0) {
              ((RoomDatabase.Callback) iterator.next()).onCreate(db);
              ((Object) null).hashCode();
              throw null;
            }
            ((RoomDatabase.Callback) iterator.next()).onCreate(db);
          }
          return;
        }
      }

      // Decodes a string from the packed character table through reflectively resolved helpers.
      private static void decode(int length, char key, int offset, Object[] out) {
        // Works in two passes over a span of encodedChars. The first pass turns each character
        // into a long through two reflected helpers, mixing in the character's position in the
        // span, charKey and key. The second pass narrows each long to a char. Only the third
        // helper, which is handed the cursor, changes cursor.position, so both loops advance
        // through that call alone.
        DecodeCursor cursor = new DecodeCursor();
        // Holds one intermediate value per output character, so the span length fixes the output
        // length.
        long[] values = new long[length];
        cursor.position = 0;
        int next = helperCount + 59;
        helperParity = next % 128;
        Throwable failure;
        while (true) {
          if (cursor.position < length) {
            int index = cursor.position;
            char encoded = encodedChars[offset + index];
            Long mixed;
            try {
              Object[] args = {(int) encoded};
              // MethodCache.get is asked first. Only a null reply leads to resolve, which takes a
              // name from helperMethodName and the parameter types that the invoke below supplies.
              Object method = MethodCache.get(-762892927);
              if (method == null) {
                int nameLength = TextUtils.getTrimmedLength("") + 19;
                char nameKey = (char) TextUtils.indexOf("", "");
                int nameOffset = 163 - View.MeasureSpec.getMode(0);
                byte seed = (byte) 0;
                byte seed2 = (byte) seed;
                method = MethodCache.resolve(nameLength, nameKey, nameOffset, 1981812270, false,
                        helperMethodName(seed, seed2, (byte) seed2), new Class[]{int.class});
              }
              // Method.invoke boxes the result, and the cast here requires the helper to return a
              // Long.
              mixed = (Long) ((Method) method).invoke(null, args);
              mixed.longValue();
            } catch (Throwable e) {
              failure = e;
              break;
            }
            // The position is widened to long because the second helper takes three long arguments
            // and an int key, in the order set in args below.
            long position = index;
            long charKeyValue = charKey;
            long value;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = charKeyValue;
              args[1] = position;
              args[0] = mixed;
              Object method = MethodCache.get(1047826020);
              if (method == null) {
                int nameLength = 19 - Color.alpha(0);
                char nameKey = (char) Color.red(0);
                int nameOffset = 1298 - TextUtils.indexOf("", "");
                byte seed = (byte) 2;
                byte seed2 = (byte) (seed - 2);
                method = MethodCache.resolve(nameLength, nameKey, nameOffset, -1697403445, false,
                        helperMethodName(seed, seed2, (byte) seed2),
                        new Class[]{long.class, long.class, long.class, int.class});
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            values[index] = value;
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              // The same cursor is passed as both arguments. This helper is the step that moves
              // cursor.position forward.
              args[0] = cursor;
              Object method = MethodCache.get(1267571216);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int nameLength = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char nameKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int nameOffset = 995 - TextUtils.indexOf("", "");
                byte seed = (byte) 3;
                byte seed2 = (byte) (seed - 3);
                method = MethodCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
                        helperMethodName(seed, seed2, (byte) seed2),
                        new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            int next2 = helperCount + 45;
            helperParity = next2 % 128;
            continue;
          }
          // Second pass: the cursor is reset to 0, and each stored long is cut to its low 16 bits
          // as a char.
          char[] chars = new char[length];
          cursor.position = 0;
          while (true) {
            if (cursor.position >= length) {
              String text = new String(chars);
              int next3 = helperCount + 107;
              helperParity = next3 % 128;
              // The decoded string is returned through out[0]; every caller passes a one-element
              // array and reads it back.
              out[0] = text;
              return;
            }
            chars[cursor.position] = (char) (int) values[cursor.position];
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = MethodCache.get(1267571216);
              if (method == null) {
                int nameLength = 18 - TextUtils.lastIndexOf("", '0', 0);
                char nameKey = (char) TextUtils.indexOf("", "");
                int nameOffset = (byte) KeyEvent.getModifierMetaStateMask() + 996;
                byte seed = (byte) 3;
                byte seed2 = (byte) (seed - 3);
                method = MethodCache.resolve(nameLength, nameKey, nameOffset, -282412609, false,
                        helperMethodName(seed, seed2, (byte) seed2),
                        new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        // Method.invoke wraps an exception thrown by the helper in InvocationTargetException, so
        // the cause is rethrown when present. Otherwise the lookup or invoke failure itself goes
        // up, unchecked, through sneakyThrow.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(failure);
      }

      // Makes the opened database current on the owner, starts invalidation tracking on it, then
      // notifies each callback. With this order, callbacks run with mDatabase set and the tracker
      // already attached.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        int next = delegateState + 75;
        delegateSeed = next % 128;
        MepAnalyticsDatabase_Impl.attachDatabase(owner, db);
        MepAnalyticsDatabase_Impl.initTracker(owner, db);
        List list = MepAnalyticsDatabase_Impl.openCallbacks(owner);
        if (list != null) {
          Iterator iterator = list.iterator();
          // Callbacks are notified in list order, one onOpen call per entry.
          while (iterator.hasNext()) {
            int next2 = delegateSeed + 35;
            delegateState = next2 % 128;
            if (next2 % 2 != 0) {
              ((RoomDatabase.Callback) iterator.next()).onOpen(db);
              ((Object) null).hashCode();
              throw null;
            }
            ((RoomDatabase.Callback) iterator.next()).onOpen(db);
          }
        }
        int next3 = delegateState + 91;
        delegateSeed = next3 % 128;
        if (next3 % 2 == 0) {
          throw null;
        }
      }

      // Drops the FTS content sync triggers through DBUtil before RoomOpenHelper applies
      // migrations.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        int next = delegateState + 37;
        delegateSeed = next % 128;
        if (next % 2 == 0) {
          DBUtil.dropFtsSyncTriggers(db);
          throw null;
        }
        DBUtil.dropFtsSyncTriggers(db);
        int next2 = delegateState + 9;
        delegateSeed = next2 % 128;
      }

      // Does no work after a migration apart from advancing the delegate counter.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        int next = delegateState + 37;
        delegateSeed = next % 128;
      }

      // Compares three expected tables against what TableInfo.read finds in the live database and
      // reports the first mismatch. Column names, the shared column type and each table name are
      // decoded first. keyColumn is primary key position 1 in every table; typedColumn and
      // commonColumn also appear in all three; every column is declared not null with no default.
      // Tables are checked in order and the method returns as soon as one differs, so later tables
      // are not read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        int len0 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key0 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int off0 = View.MeasureSpec.getMode(0) + 895;
        Object[] out0 = new Object[1];
        decode(len0, key0, off0, out0);
        // Decoded once and reused as the type of most columns across all three tables.
        String columnType = ((String) out0[0]).intern();
        int len1 = View.resolveSizeAndState(0, 0, 0) + 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key1 = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int off1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 894;
        Object[] out1 = new Object[1];
        decode(len1, key1, off1, out1);
        String keyColumn = ((String) out1[0]).intern();
        int len2 = 4 - TextUtils.indexOf("", "", 0);
        char key2 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 37242);
        int off2 = 902 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out2 = new Object[1];
        decode(len2, key2, off2, out2);
        String typedColumn = ((String) out2[0]).intern();
        int len3 = 52 - AndroidCharacter.getMirror('0');
        char key3 = (char) (MotionEvent.axisFromString("") + 12618);
        int off3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 928;
        Object[] out3 = new Object[1];
        decode(len3, key3, off3, out3);
        String commonColumn = ((String) out3[0]).intern();
        // Capacity 7 matches the seven columns put into this map. The map key is what Room
        // compares. TableInfo.Column takes the name, type, not-null flag, primary key position,
        // default value and origin of the column.
        HashMap<String, TableInfo.Column> columns1 = new HashMap<>(7);
        columns1.put(keyColumn, new TableInfo.Column(keyColumn, columnType, true, 1, null, 1));
        int len4 = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char key4 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58066);
        int off4 = 906 - (android.os.Process.myPid() >> 22);
        Object[] out4 = new Object[1];
        decode(len4, key4, off4, out4);
        String typedColumnType = ((String) out4[0]).intern();
        // Position 0 marks a column that is not part of the primary key.
        columns1.put(typedColumn, new TableInfo.Column(typedColumn, typedColumnType, true, 0, null, 1));
        int len5 = 6 - ExpandableListView.getPackedPositionGroup(0L);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        char key5 = (char) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 16782);
        int off5 = 910 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out5 = new Object[1];
        decode(len5, key5, off5, out5);
        String columnKey1 = ((String) out5[0]).intern();
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int len6 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 5;
        char key6 = (char) (View.getDefaultSize(0, 0) + 16781);
        int off6 = 910 - TextUtils.indexOf("", "", 0, 0);
        Object[] out6 = new Object[1];
        decode(len6, key6, off6, out6);
        String columnName1 = ((String) out6[0]).intern();
        int len7 = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
        char key7 = (char) (58066 - TextUtils.getCapsMode("", 0, 0));
        int off7 = (android.os.Process.myTid() >> 22) + 906;
        Object[] out7 = new Object[1];
        decode(len7, key7, off7, out7);
        String columnType1 = ((String) out7[0]).intern();
        // Here the map key and the column's own name come from two separate decode calls.
        columns1.put(columnKey1, new TableInfo.Column(columnName1, columnType1, true, 0, null, 1));
        int len8 = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
        char key8 = (char) KeyEvent.normalizeMetaState(0);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int off8 = 917 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
        Object[] out8 = new Object[1];
        decode(len8, key8, off8, out8);
        String columnKey2 = ((String) out8[0]).intern();
        int len9 = Color.blue(0) + 12;
        char key9 = (char) KeyEvent.keyCodeFromString("");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int off9 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 915;
        Object[] out9 = new Object[1];
        decode(len9, key9, off9, out9);
        String columnName2 = ((String) out9[0]).intern();
        columns1.put(columnKey2, new TableInfo.Column(columnName2, columnType, true, 0, null, 1));
        columns1.put(commonColumn, new TableInfo.Column(commonColumn, columnType, true, 0, null, 1));
        float length = PointF.length(0.0F, 0.0F);
        int len10 = 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char key10 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int off10 = 932 - View.MeasureSpec.getSize(0);
        Object[] out10 = new Object[1];
        decode(len10, key10, off10, out10);
        String columnKey3 = ((String) out10[0]).intern();
        int len11 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16;
        char key11 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int off11 = AndroidCharacter.getMirror('0') + 884;
        Object[] out11 = new Object[1];
        decode(len11, key11, off11, out11);
        String columnName3 = ((String) out11[0]).intern();
        columns1.put(columnKey3, new TableInfo.Column(columnName3, columnType, true, 0, null, 1));
        int len12 = 23 - ExpandableListView.getPackedPositionType(0L);
        char key12 = (char) (36842 - (KeyEvent.getMaxKeyCode() >> 16));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int off12 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 948;
        Object[] out12 = new Object[1];
        decode(len12, key12, off12, out12);
        String columnKey4 = ((String) out12[0]).intern();
        int len13 = 23 - KeyEvent.keyCodeFromString("");
        char key13 = (char) (36842 - TextUtils.getCapsMode("", 0, 0));
        int off13 = Color.rgb(0, 0, 0) + 16778164;
        Object[] out13 = new Object[1];
        decode(len13, key13, off13, out13);
        String columnName4 = ((String) out13[0]).intern();
        columns1.put(columnKey4, new TableInfo.Column(columnName4, columnType, true, 0, null, 1));
        // The foreign key and index sets are empty, so the live table must have neither for
        // validation to pass.
        HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
        int len14 = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char key14 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int off14 = android.os.Process.getGidForName("") + 972;
        Object[] out14 = new Object[1];
        decode(len14, key14, off14, out14);
        String tableName1 = ((String) out14[0]).intern();
        TableInfo expected1 = new TableInfo(tableName1, columns1, foreignKeys1, indices1);
        int len15 = 5 - (KeyEvent.getMaxKeyCode() >> 16);
        char key15 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int off15 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 971;
        Object[] out15 = new Object[1];
        decode(len15, key15, off15, out15);
        // The name looked up in the database is decoded separately from the name stored in the
        // expected TableInfo.
        TableInfo existing1 = TableInfo.read(db, ((String) out15[0]).intern());
        // On a mismatch, the report joins a decoded message, the expected table, a second decoded
        // fragment and the found table. The invalid result carries this text back to
        // RoomOpenHelper.
        if (!expected1.equals(existing1)) {
          int len16 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 86;
          char key16 = (char) Color.blue(0);
          int off16 = 976 - Color.blue(0);
          Object[] out16 = new Object[1];
          decode(len16, key16, off16, out16);
          String message1 = ((String) out16[0]).intern();
          String expectedText1 = String.valueOf(expected1);
          int len17 = TextUtils.getOffsetAfter("", 0) + 9;
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          char key17 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13538);
          long elapsedRealtime2 = SystemClock.elapsedRealtime();
          int off17 = (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 1061;
          Object[] out17 = new Object[1];
          decode(len17, key17, off17, out17);
          String report1 = message1 + expectedText1 + ((String) out17[0]).intern() + existing1;
          return new RoomOpenHelper.ValidationResult(false, report1);
        }
        // Second table: the key, typed and common columns plus one table-specific column, four in
        // all, matching the capacity.
        HashMap<String, TableInfo.Column> columns2 = new HashMap<>(4);
        columns2.put(keyColumn, new TableInfo.Column(keyColumn, columnType, true, 1, null, 1));
        int len18 = 4 - Color.alpha(0);
        char key18 = (char) ((android.os.Process.myPid() >> 22) + 58066);
        int off18 = 906 - View.resolveSizeAndState(0, 0, 0);
        Object[] out18 = new Object[1];
        decode(len18, key18, off18, out18);
        String typedColumnType2 = ((String) out18[0]).intern();
        columns2.put(typedColumn, new TableInfo.Column(typedColumn, typedColumnType2, true, 0, null, 1));
        int len19 = 13 - (android.os.Process.myPid() >> 22);
        float maxVolume = AudioTrack.getMaxVolume();
        char key19 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61179);
        int off19 = 1071 - Color.argb(0, 0, 0, 0);
        Object[] out19 = new Object[1];
        decode(len19, key19, off19, out19);
        String columnKey5 = ((String) out19[0]).intern();
        int len20 = TextUtils.getOffsetBefore("", 0) + 13;
        char key20 = (char) (Drawable.resolveOpacity(0, 0) + 61180);
        int off20 = (KeyEvent.getMaxKeyCode() >> 16) + 1071;
        Object[] out20 = new Object[1];
        decode(len20, key20, off20, out20);
        String columnName5 = ((String) out20[0]).intern();
        columns2.put(columnKey5, new TableInfo.Column(columnName5, columnType, true, 0, null, 1));
        columns2.put(commonColumn, new TableInfo.Column(commonColumn, columnType, true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
        int len21 = TextUtils.indexOf("", "") + 6;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key21 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int off21 = KeyEvent.getDeadChar(0, 0) + 1084;
        Object[] out21 = new Object[1];
        decode(len21, key21, off21, out21);
        String tableName2 = ((String) out21[0]).intern();
        TableInfo expected2 = new TableInfo(tableName2, columns2, foreignKeys2, indices2);
        int len22 = MotionEvent.axisFromString("") + 7;
        char key22 = (char) (MotionEvent.axisFromString("") + 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int off22 = 1085 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] out22 = new Object[1];
        decode(len22, key22, off22, out22);
        TableInfo existing2 = TableInfo.read(db, ((String) out22[0]).intern());
        if (!expected2.equals(existing2)) {
          int len23 = 88 - Color.green(0);
          char key23 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12519);
          int off23 = 1090 - View.resolveSizeAndState(0, 0, 0);
          Object[] out23 = new Object[1];
          decode(len23, key23, off23, out23);
          String message2 = ((String) out23[0]).intern();
          String expectedText2 = String.valueOf(expected2);
          int len24 = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
          char key24 = (char) (TextUtils.indexOf("", "") + 13539);
          int off24 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1062;
          Object[] out24 = new Object[1];
          decode(len24, key24, off24, out24);
          String report2 = message2 + expectedText2 + ((String) out24[0]).intern() + existing2;
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, report2);
          int next = delegateState + 113;
          delegateSeed = next % 128;
          return result;
        }
        // Third table, built like the second but with its own typed column type and its own
        // table-specific column.
        HashMap<String, TableInfo.Column> columns3 = new HashMap<>(4);
        columns3.put(keyColumn, new TableInfo.Column(keyColumn, columnType, true, 1, null, 1));
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int len25 = 4 - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
        char key25 = (char) (58066 - Color.alpha(0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int off25 = 907 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] out25 = new Object[1];
        decode(len25, key25, off25, out25);
        String typedColumnType3 = ((String) out25[0]).intern();
        columns3.put(typedColumn, new TableInfo.Column(typedColumn, typedColumnType3, true, 0, null, 1));
        int len26 = 13 - KeyEvent.normalizeMetaState(0);
        char key26 = (char) (TextUtils.indexOf("", "", 0) + 61180);
        int off26 = 1070 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out26 = new Object[1];
        decode(len26, key26, off26, out26);
        String columnKey6 = ((String) out26[0]).intern();
        int len27 = ExpandableListView.getPackedPositionType(0L) + 13;
        char key27 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 61180);
        int off27 = (KeyEvent.getMaxKeyCode() >> 16) + 1071;
        Object[] out27 = new Object[1];
        decode(len27, key27, off27, out27);
        String columnName6 = ((String) out27[0]).intern();
        columns3.put(columnKey6, new TableInfo.Column(columnName6, columnType, true, 0, null, 1));
        columns3.put(commonColumn, new TableInfo.Column(commonColumn, columnType, true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
        int len28 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
        char key28 = (char) (ExpandableListView.getPackedPositionChild(0L) + 64579);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        int off28 = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 1177;
        Object[] out28 = new Object[1];
        decode(len28, key28, off28, out28);
        String tableName3 = ((String) out28[0]).intern();
        TableInfo expected3 = new TableInfo(tableName3, columns3, foreignKeys3, indices3);
        int len29 = 11 - TextUtils.indexOf("", '0', 0, 0);
        char key29 = (char) (TextUtils.getOffsetBefore("", 0) + 64578);
        int off29 = 1178 - (android.os.Process.myTid() >> 22);
        Object[] out29 = new Object[1];
        decode(len29, key29, off29, out29);
        TableInfo existing3 = TableInfo.read(db, ((String) out29[0]).intern());
        if (!expected3.equals(existing3)) {
          long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
          int len30 = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 99;
          float maxVolume1 = AudioTrack.getMaxVolume();
          char key30 = (char) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
          int off30 = Drawable.resolveOpacity(0, 0) + 1190;
          Object[] out30 = new Object[1];
          decode(len30, key30, off30, out30);
          String message3 = ((String) out30[0]).intern();
          String expectedText3 = String.valueOf(expected3);
          float scrollFriction1 = ViewConfiguration.getScrollFriction();
          int len31 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 8;
          char key31 = (char) (13538 - TextUtils.indexOf("", '0'));
          int off31 = TextUtils.getTrimmedLength("") + 1062;
          Object[] out31 = new Object[1];
          decode(len31, key31, off31, out31);
          String report3 = message3 + expectedText3 + ((String) out31[0]).intern() + existing3;
          return new RoomOpenHelper.ValidationResult(false, report3);
        }
        // All three tables matched, so the result is valid and carries no message.
        RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
        int next = delegateSeed + 101;
        delegateState = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return result;
      }

      // Builds the name of a reflectively resolved helper method from the byte table.
      private static String helperMethodName(short base, short start, int count) {
        // Every call in this delegate passes count 0, so the array holds one byte, base plus 103,
        // and the method returns after writing it without reading the table. The bases 0, 2 and 3
        // used in decode therefore give three different one-character names. For a larger count,
        // each further byte is the previous one minus the next table byte. The two-argument String
        // constructor uses 0 as the high byte, so each char is the byte's unsigned value.
        byte[] table = helperNameTable;
        int value = base + 103;
        int last = count * 4;
        int cursor = 3 - start * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
          index = 0;
          value += -last;
        } else {
          index = 0;
        }
        while (true) {
          bytes[index] = (byte) value;
          if (index == last) {
            return new String(bytes, 0);
          }
          cursor++;
          byte step = table[cursor];
          index++;
          value += -step;
        }
      }

      // Assigns the byte table before any helper name is built. It is called first in the
      // delegate's static initializer.
      static void initHelperNameTable() {
        helperNameTable = new byte[]{};
        helperNameSeed = 112;
      }
    };
    // The identity hash length is 33 minus the sign of the boot clock. On a running device
    // elapsedRealtimeNanos is positive, so the length is 32.
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int identityLength = 33 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    Object[] identityOut = new Object[1];
    decodePairs("",
            identityLength, identityOut);
    String identityHash = ((String) identityOut[0]).intern();
    int legacyLength = 32 - KeyEvent.keyCodeFromString("");
    Object[] legacyOut = new Object[1];
    decodePairs("",
            legacyLength, legacyOut);
    String legacyHash = ((String) legacyOut[0]).intern();
    // RoomOpenHelper receives both hashes and checks the hash stored in the database against them
    // when the file is opened.
    RoomOpenHelper openCallback = new RoomOpenHelper(config, delegate, identityHash, legacyHash);
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build();
    // The factory from the database configuration builds the helper, using the caller's context,
    // the database name and the RoomOpenHelper as its callback.
    SupportSQLiteOpenHelper openHelper = config.sqliteOpenHelperFactory.create(configuration);
    int next = flowSeed + 39;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return openHelper;
  }

  // Decodes an encrypted string two characters at a time through reflectively resolved round helpers.
  private static void decodePairs(String encoded, int length, Object[] out) {
    // Works on two chars at a time, so the input length must be even; with an odd length, the read
    // at cursor.position + 1 passes the end of the array and throws. A null input reaches
    // chars.length and throws NullPointerException, which the outer catch rethrows. Each pair goes
    // through 16 rounds: the right half is recomputed from the left, then the left from the new
    // right. sum starts at 58224 and drops by 40503 per round as plain int arithmetic.
    try {
      Object source;
      if (encoded != null) {
        int next = decodeCount + 9;
        decodeParity = next % 128;
        source = encoded.toCharArray();
      } else {
        source = encoded;
      }
      char[] chars = (char[]) source;
      BlockCursor cursor = new BlockCursor();
      char[] decoded = new char[chars.length];
      cursor.position = 0;
      char[] block = new char[2];
      // Only the reflected helper invoked after the rounds moves cursor.position, so the loop
      // relies on it to step forward one pair.
      while (cursor.position < chars.length) {
        block[0] = chars[cursor.position];
        block[1] = chars[cursor.position + 1];
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          rounds: {
            if (round < 16) {
              int next = decodeCount + 81;
              decodeParity = next % 128;
              char right = block[1];
              char left = block[0];
              // Since + binds tighter than ^, this is (left + sum) xor ((left << 4) + k). Here k
              // is the low 16 bits of rightKeyAdd xored with the long constant, cut down by the
              // char cast.
              int mixed = left + sum ^ (left << 4) + (char) (int) (rightKeyAdd ^ 0xd2db73f3849bc63L);
              // Unsigned shift down five bits. The helper receives it and the key character as
              // separate arguments.
              int shifted = left >>> 5;
              char shiftKey = rightKeyShift;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) shiftKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                Object method = MethodCache.get(1038177734);
                if (method == null) {
                  int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 20;
                  char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 42372);
                  int nameOffset = 1152 - View.resolveSizeAndState(0, 0, 0);
                  byte seed = (byte) -1;
                  method = MethodCache.resolve(nameLength, nameKey, nameOffset, -1723435415, false,
                          methodName(seed, (byte) (seed & 0xe), (byte) 0),
                          new Class[]{int.class, int.class, int.class, int.class});
                }
                // The helper's result must box to a Character for this cast. It becomes the new
                // right half before the left half is touched.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break rounds;
              }
              block[1] = newRight;
              char left2 = block[0];
              // Same mix as above, now applied to the new right half with the left key characters.
              int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (leftKeyAdd ^ 0xd2db73f3849bc63L);
              int shifted2 = newRight >>> 5;
              char shiftKey2 = leftKeyShift;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) shiftKey2;
                args[2] = shifted2;
                args[1] = mixed2;
                args[0] = (int) left2;
                Object method = MethodCache.get(1038177734);
                if (method == null) {
                  int nameLength = TextUtils.indexOf("", "") + 20;
                  char nameKey = (char) (42372 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                  int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1153;
                  byte seed = (byte) -1;
                  method = MethodCache.resolve(nameLength, nameKey, nameOffset, -1723435415, false,
                          methodName(seed, (byte) (seed & 0xe), (byte) 0),
                          new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break rounds;
              }
              block[0] = newLeft;
              // Over 16 rounds, sum drops by 16 times 40503, which is 648048 in total from its
              // start of 58224.
              sum -= 40503;
              round++;
              continue;
            }
            // After the rounds, the pair is written to the same positions it was read from.
            decoded[cursor.position] = block[0];
            decoded[cursor.position + 1] = block[1];
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = MethodCache.get(-771587669);
              if (method == null) {
                int nameLength = 27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char nameKey = (char) (TextUtils.getOffsetAfter("", 0) + 40014);
                int nameOffset = 1172 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte seed = (byte) -1;
                method = MethodCache.resolve(nameLength, nameKey, nameOffset, 1990566404, false,
                        methodName(seed, (byte) (seed & 9), (byte) 0),
                        new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Leaves the round loop normally and returns to the outer loop for the next pair.
              // Reaching the code below means a helper failed.
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // Method.invoke wraps the helper's own exception, so its cause is thrown when present.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // The result is cut to the requested length, which must not exceed the input length, or the
      // String constructor throws IndexOutOfBoundsException.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Registers three decoded table names with the invalidation tracker, with no shadow tables and
  // no views, so observers of those tables are told when they change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    Object companion = InvalidationTracker.Companion;
    // On a device the first two lengths come to 5 and 6. A process id is below 2 to the 22nd, so
    // the shift yields 0; a thread CPU time is not below -1, so that comparison adds 1.
    int nameLength1 = (android.os.Process.myPid() >> 22) + 5;
    String[] tableNames = new String[3];
    Object[] out1 = new Object[1];
    decodePairs("", nameLength1, out1);
    tableNames[0] = ((String) out1[0]).intern();
    byte shift2 = (byte) (MotionEvent.axisFromString("") + 111);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    int nameLength2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
    Object[] out2 = new Object[1];
    decodeGrid(shift2, nameLength2, "", out2);
    tableNames[1] = ((String) out2[0]).intern();
    byte shift3 = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 98);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int nameLength3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12;
    Object[] out3 = new Object[1];
    decodeGrid(shift3, nameLength3, "", out3);
    tableNames[2] = ((String) out3[0]).intern();
    // The table names are passed in the order decoded. The tracker is built here but started
    // later, from onOpen through initTracker.
    InvalidationTracker tracker = new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
    int next = flowSeed + 29;
    flowState = next % 128;
    return tracker;
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The writable database is fetched before the transaction so the
    // follow-up query and statement can still use it after the transaction ends.
    super.assertNotMainThread();
    SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      // The three decoded statements run inside one transaction: either all of them take effect,
      // or, on an exception, none do.
      super.beginTransaction();
      byte shift1 = (byte) (TextUtils.indexOf("", '0') + 121);
      int length1 = 19 - Color.blue(0);
      Object[] out1 = new Object[1];
      decodeGrid(shift1, length1,
              "",
              out1);
      writableDatabase.execSQL(((String) out1[0]).intern());
      int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
      Object[] out2 = new Object[1];
      decodePairs("",
              length2, out2);
      writableDatabase.execSQL(((String) out2[0]).intern());
      byte shift3 = (byte) (58 - TextUtils.getOffsetBefore("", 0));
      int length3 = 26 - View.resolveSize(0, 0);
      Object[] out3 = new Object[1];
      decodeGrid(shift3, length3,
              "",
              out3);
      writableDatabase.execSQL(((String) out3[0]).intern());
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // The failure path ends the transaction without marking it successful, which rolls it back.
      // It still runs the same follow-up work before rethrowing the original exception.
      super.endTransaction();
      float maxVolume = AudioTrack.getMaxVolume();
      int queryLength = 28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      Object[] queryOut = new Object[1];
      decodePairs("",
              queryLength, queryOut);
      // The decoded query is run only for its effect, and its cursor is closed at once.
      writableDatabase.query(((String) queryOut[0]).intern()).close();
      // The cleanup statement runs only when the connection is not inside an enclosing
      // transaction.
      if (!writableDatabase.inTransaction()) {
        int cleanupLength = 6 - TextUtils.indexOf("", "");
        Object[] cleanupOut = new Object[1];
        decodePairs("", cleanupLength, cleanupOut);
        writableDatabase.execSQL(((String) cleanupOut[0]).intern());
        int next = flowSeed + 73;
        flowState = next % 128;
      }
      throw e;
    }
    // Success path: endTransaction commits here because setTransactionSuccessful was reached. Each
    // path ends the transaction exactly once.
    super.endTransaction();
    int queryLength = 27 - Drawable.resolveOpacity(0, 0);
    Object[] queryOut = new Object[1];
    decodePairs("",
            queryLength, queryOut);
    writableDatabase.query(((String) queryOut[0]).intern()).close();
    // The double negation reads as inTransaction(). Inside an enclosing transaction the method
    // returns and skips the cleanup.
    if (!!writableDatabase.inTransaction()) {
      return;
    }
    int next = flowState + 37;
    flowSeed = next % 128;
    int cleanupLength = 6 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] cleanupOut = new Object[1];
    decodePairs("", cleanupLength, cleanupOut);
    writableDatabase.execSQL(((String) cleanupOut[0]).intern());
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the class list returned by its implementation's static
    // emptyClassList. Room uses this map to check that the needed type converters were supplied.
    // The pairs match the classes the DAO getters build.
    HashMap converters = new HashMap<>();
    converters.put(UserPropertyDao.class, AnalyticsDaoImpl.emptyClassList());
    converters.put(EventDao.class, EventDaoImpl.emptyClassList());
    converters.put(SessionDao.class, EventDaoImpl4.emptyClassList());
    int next = flowState + 59;
    flowSeed = next % 128;
    return converters;
  }

  // Decodes a string through a character grid whose alphabet and width are unmasked reflectively.
  private static void decodeGrid(byte shift, int length, String encoded, Object[] out) {
    // Maps each pair of input chars through the unmasked grid. Identical chars are each shifted
    // down by shift. When the helper's column equals state.secondColumn, the chars take cells
    // named by a second helper. Chars in the same row each move one column left with wraparound,
    // and others swap columns across the rectangle they span. In the branch that sets pairLength
    // to length - 1, the last char is decoded alone by subtracting shift. Every output char is
    // then xored with one fixed constant.
    try {
      Object source;
      if (encoded != null) {
        int next = decodeParity + 25;
        decodeCount = next % 128;
        source = encoded.toCharArray();
      } else {
        source = encoded;
      }
      char[] chars = (char[]) source;
      // PairCipherState carries the pair index, both chars and their rows and columns between the
      // reflected helpers and this loop.
      PairCipherState state = new PairCipherState();
      char[] grid = MepAnalyticsDatabase_Impl.alphabet;
      Throwable failure;
      decoding: {
        // Unmasking fills a new array, so the static alphabet keeps its masked contents for the
        // next call.
        if (grid != null) {
          int size = grid.length;
          char[] unmasked = new char[size];
          for (int index = 0; index < size; index++) {
            char masked = grid[index];
            char plain;
            try {
              Object[] args = {(int) masked};
              Object method = MethodCache.get(1560689926);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int nameLength = 20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                char nameKey = (char) (53162 - TextUtils.indexOf("", ""));
                int nameOffset = 1483 - AndroidCharacter.getMirror('0');
                byte seed = (byte) -1;
                byte seed2 = (byte) (seed & 5);
                method = MethodCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                        methodName(seed, seed2, (byte) (seed2 - 5)),
                        new Class[]{int.class});
              }
              plain = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            unmasked[index] = plain;
          }
          grid = unmasked;
        }
        // The width is unmasked on every call, through the same helper as the cells.
        char widthSeed = MepAnalyticsDatabase_Impl.gridSeed;
        char width;
        try {
          Object[] args = {(int) widthSeed};
          Object method = MethodCache.get(1560689926);
          if (method == null) {
            int nameLength = 20 - View.getDefaultSize(0, 0);
            char nameKey = (char) (TextUtils.indexOf("", "", 0) + 53162);
            int nameOffset = 1435 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte seed = (byte) -1;
            byte seed2 = (byte) (seed & 5);
            method = MethodCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                    methodName(seed, seed2, (byte) (seed2 - 5)),
                    new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        // The output has exactly length chars, taken from the first length input chars, so the
        // input must be at least that long.
        char[] decoded = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          int next = decodeParity + 13;
          decodeCount = next % 128;
          if (next % 2 != 0) {
            pairLength = length + 48;
            decoded[pairLength] = (char) (chars[pairLength] + shift);
          } else {
            // Only the first pairLength chars are handled as pairs. The tail char is shifted down
            // on its own.
            pairLength = length - 1;
            decoded[pairLength] = (char) (chars[pairLength] - shift);
          }
        } else {
          pairLength = length;
        }
        // Pairs are processed only when at least two chars are paired, so a one-char input gets
        // just the tail step.
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            state.firstChar = chars[state.index];
            state.secondChar = chars[state.index + 1];
            // Identical chars in a pair bypass the grid and are each shifted down by shift.
            if (state.firstChar == state.secondChar) {
              decoded[state.index] = (char) (state.firstChar - shift);
              decoded[state.index + 1] = (char) (state.secondChar - shift);
            } else {
              int locatedColumn;
              try {
                // The state object and the width are passed in a fixed interleaving of thirteen
                // arguments. The row and column fields of state read below are set only through
                // these reflected helpers, which receive state.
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
                Object method = MethodCache.get(13762802);
                if (method == null) {
                  method = MethodCache.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 16,
                          (char) TextUtils.getOffsetAfter("", 0),
                          ExpandableListView.getPackedPositionGroup(0L) + 66, -1535827107, false, "",
                          new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                locatedColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              if (locatedColumn == state.secondColumn) {
                int next = decodeCount + 43;
                decodeParity = next % 128;
                int verticalIndex;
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
                  Object method = MethodCache.get(-207662413);
                  if (method == null) {
                    int nameLength = 20 - TextUtils.getCapsMode("", 0, 0);
                    char nameKey = (char) (TextUtils.indexOf("", "", 0, 0) + 6185);
                    int nameOffset = 1238 - TextUtils.lastIndexOf("", '0');
                    byte seed = (byte) -1;
                    byte seed2 = (byte) (seed + 1);
                    method = MethodCache.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                            methodName(seed, seed2, (byte) seed2),
                            new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  verticalIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                // Row times width plus column: the grid's row-major layout.
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.index] = grid[verticalIndex];
                decoded[state.index + 1] = grid[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Same row: each column moves one step left with wraparound. For example, with
                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.index] = grid[firstIndex];
                decoded[state.index + 1] = grid[secondIndex];
              } else {
                // Different row and column: each char keeps its own row and takes the other char's
                // column.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                decoded[state.index] = grid[firstIndex];
                decoded[state.index + 1] = grid[secondIndex];
              }
            }
            // Advances by a full pair. The tail char of an odd input sits at pairLength, so this
            // loop never reaches it.
            state.index += 2;
          }
        }
        // The xor covers every position, including the tail char and identical pairs.
        for (int index = 0; index < length; index++) {
          decoded[index] ^= 0x359a;
        }
        out[0] = new String(decoded);
        return;
      }
      // Same unwrapping as in decodePairs: a helper's own exception is reported through its cause.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    HashSet specs = new HashSet<>();
    int next = flowSeed + 111;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return specs;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are supplied, so RoomDatabase receives an empty list.
    ArrayList<Migration> migrations = new ArrayList<>();
    int next = flowSeed + 107;
    flowState = next % 128;
    if (next % 2 != 0) {
      int crash = 32 / 0;
    }
    return migrations;
  }

  @Override
  public UserPropertyDao getUserPropertyDao() {
    // Double-checked lazy creation. The volatile read skips the lock once the field is set, and
    // the second check under the lock keeps two threads from building two instances.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new AnalyticsDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    // Same pattern for the EventDao held in metricDao, built as EventDaoImpl.
    if (metricDao != null) {
      return metricDao;
    } else {
      synchronized(this) {
        if(metricDao == null) {
          metricDao = new EventDaoImpl(this);
        }
        return metricDao;
      }
    }
  }

  @Override
  public SessionDao getSessionDao() {
    // Same pattern for the SessionDao, built as EventDaoImpl4.
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new EventDaoImpl4(this);
        }
        return sessionDao;
      }
    }
  }

  // Builds the name of a reflectively resolved helper method from the byte table.
  private static String methodName(byte base, int start, byte count) {
    // Every call in this class passes count 0. So last is 0, the array holds one byte, and the
    // loop returns after storing 116 minus start, without reading the table. The starts 14, 9, 5
    // and 0 used by the decoders therefore yield four different one-character names. With a
    // nonzero count, the array size is 1 - last and indexes run up to -last, so only a count of 0
    // or below gives a usable array.
    int last = count * 2;
    byte[] table = nameTable;
    int value = 116 - start;
    int cursor = base + 4;
    byte[] bytes = new byte[1 - last];
    int end = 0 - last;
    int index = -1;
    if (table == null) {
      value = cursor + -value;
    }
    while (true) {
      index++;
      bytes[index] = (byte) value;
      if (index == end) {
        return new String(bytes, 0);
      }
      cursor++;
      value += -table[cursor];
    }
  }

  // Sets the table that methodName reads. It runs first in the class's static initializer.
  static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 188;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable propagates as it is, even when
    // checked. Callers write throw sneakyThrow(x) only so the compiler sees the statement end; the
    // method never returns.
    throw (T) thrown;
  }
}
