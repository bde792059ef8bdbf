/*
 * Implements the Room database for this analytics store. It hands Room an open helper whose
 * delegate creates, drops and validates three tables at schema version 2, builds the invalidation
 * tracker over three decoded table names, empties the tables on request, and lazily creates one
 * instance of each of the three DAOs. Every SQL statement, table name, column name and schema hash
 * is produced at run time by one of three static decoders: decodeTableText in the delegate, and
 * decodeKeyedText and decodeText here. Each decoder resolves its helper methods through
 * MethodRegistry and invokes them reflectively. Room drives the order: createOpenHelper first,
 * then createAllTables and onCreate for a new file, schema validation, and onOpen, which stores
 * the database and starts invalidation tracking before callbacks run.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.obfuscation.runtime.CipherState;
import com.obfuscation.runtime.ShuffleCursor;
import com.obfuscation.runtime.TableCursor;
import com.obfuscation.runtime.reflect.MethodRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EntryDao;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDao;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDaoImpl2;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDaoImpl3;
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

public final class MepCrashlyticsDatabase_Impl extends MepCrashlyticsDatabase {
    /**
     * Byte deltas for keyString, set to an empty array by initKeyTables. Every call site passes
     * base 0, so keyString returns after writing its first byte and never indexes this array.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    // Counters driving the inserted branch checks of the string decoders.
    private static int cipherSeed;
    private static int cipherState;
    // Counters driving the inserted branch checks of the database methods.
    private static int branchSeed;
    private static int branchState;
    /**
     * Source table for decodeText. Any non-null table, this empty one included, is first mapped
     * char by char through a resolved method before the requested slice is copied out.
     */
    private static char[] shuffleTable;
    /**
     * These three values are each XORed with the constant 0x7145f96e75cbe542L inside
     * decodeKeyedText, and the three results are folded into every output char it produces.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherChar;
    /**
     * The three DAO holders start null and are filled lazily by their getters. They are volatile
     * so the unlocked first read in each getter sees an instance fully published by the
     * synchronized block.
     */
    private volatile SessionDao _sessionDao;
    private volatile EventDao _eventDao;
    private volatile UserPropertyDao _userPropertyDao;

    static {
        // Runs before the counters are assigned. It only sets keyBytes and keyOffset, which
        // keyString and nothing else in this class reads.
        initKeyTables();
        // Each seed/state pair starts at 0 and 1. Every later update takes a sum modulo 128, so
        // the values stay within 0..127. These are static fields, shared by all instances and
        // threads.
        cipherSeed = 0;
        cipherState = 1;
        branchSeed = 0;
        branchState = 1;
        shuffleTable = new char[]{};
        cipherKey = 8162204152496907586L;
        cipherMask = 1976296770;
        cipherChar = '\u8770';
    }

    /**
     * Static bridge used by the delegate's onOpen to run the inherited
     * internalInitInvalidationTracker on the database just opened. The step takes branchSeed plus
     * 91; starting from 0 that stores 91 in branchState.
     */
    static void callInitInvalidationTracker(MepCrashlyticsDatabase_Impl impl, SupportSQLiteDatabase database) {
        int step = branchSeed + 91;
        branchState = step % 128;
        int parity = step % 2;
        impl.internalInitInvalidationTracker(database);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int exitStep = branchSeed + 19;
        branchState = exitStep % 128;
    }

    /**
     * Returns the inherited mCallbacks list so the delegate's onCreate can notify each registered
     * RoomDatabase.Callback. The list may be null when no callbacks were registered, and callers
     * check for that.
     */
    static List callbacksForCreate(MepCrashlyticsDatabase_Impl impl) {
        int step = branchState + 13;
        branchSeed = step % 128;
        List mCallbacks = impl.mCallbacks;
        int exitStep = branchState + 39;
        branchSeed = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return mCallbacks;
    }

    /**
     * Stores the opened database in the inherited mDatabase field and returns the same object.
     * onOpen calls this before initializing invalidation tracking, so the tracker and the
     * callbacks see a database instance that already holds the connection.
     */
    static SupportSQLiteDatabase assignDatabase(MepCrashlyticsDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        int step = branchState + 101;
        branchSeed = step % 128;
        int parity = step % 2;
        impl.mDatabase = mDatabase;
        if (parity != 0) {
            throw null;
        }
        return mDatabase;
    }

    /**
     * Accessor used by onOpen. It hands back the live mCallbacks reference rather than a copy, so
     * onOpen iterates the same list that RoomDatabase keeps.
     */
    static List callbacksForOpen(MepCrashlyticsDatabase_Impl impl) {
        int step = branchState + 63;
        branchSeed = step % 128;
        List mCallbacks = impl.mCallbacks;
        int exitStep = branchSeed + 107;
        branchState = exitStep % 128;
        return mCallbacks;
    }

    /**
     * Accessor used by dropAllTables. That method calls onDestructiveMigration on each entry of
     * the returned list, after its drop statements have run.
     */
    static List callbacksForDrop(MepCrashlyticsDatabase_Impl impl) {
        int step = branchSeed + 17;
        branchState = step % 128;
        List mCallbacks = impl.mCallbacks;
        int exitStep = branchState + 111;
        branchSeed = exitStep % 128;
        return mCallbacks;
    }

    /**
     * Wires Room's open helper. The anonymous delegate supplies the schema version and the create,
     * drop, open, migrate and validation steps. Two decoded hashes let RoomOpenHelper recognise a
     * matching stored schema, and the helper becomes the callback of a SupportSQLiteOpenHelper
     * built by the factory from config.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        int zero = 2 % 2;
        // The delegate hands this outer instance to the static accessors, which read or write the
        // inherited RoomDatabase members on its behalf.
        MepCrashlyticsDatabase_Impl owner = this;
        // RoomOpenHelper compares version 2 with the version stored in the file to decide whether
        // to create, migrate or simply open.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int tableSeed;
            private static int tableState;
            private static int flowSeed;
            private static int flowState;
            // Char table that every decodeTableText call slices. Each string is a run of length
            // entries located from offset and the running index, so all offsets and lengths used
            // by the delegate must fit inside its 1290 entries.
            private static char[] cipherTable;
            // Passed as the seed argument to the per-character mixing call in decodeTableText,
            // together with the position and the call's key char.
            private static long cipherKey;

            static {
                // Fills the delegate's own keyBytes and keyOffset. Those are separate static
                // fields that shadow the outer class's fields of the same names.
                initKeyTables();
                tableSeed = 0;
                tableState = 1;
                flowSeed = 0;
                flowState = 1;
                // The table is filled by viewing the byte array as a big-endian char buffer, two
                // bytes per char. get copies exactly 1290 chars and throws
                // BufferUnderflowException if fewer are available.
                char[] table = new char[1290];
                try {
                    ByteBuffer.wrap(""
                            .getBytes("")).asCharBuffer().get(table, 0, 1290);
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset aborts static initialization. The delegate class then
                    // fails to load, and createOpenHelper cannot complete.
                    throw new ExceptionInInitializerError(e);
                }
                cipherTable = table;
                cipherKey = 6542247598747709685L;
            }

            // Runs five decoded statements in a fixed order on a new database. RoomOpenHelper
            // calls this before the delegate's onCreate, so the statements have executed before
            // any callback's onCreate sees the file. An exception from decoding or execSQL stops
            // the sequence at that statement.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                int step = flowSeed + 49;
                flowState = step % 128;
                // First call worked through: TextUtils.lastIndexOf on an empty string returns -1,
                // so the length is 269. AndroidCharacter.getMirror('0') returns '0' itself, so the
                // key is 0. Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the offset
                // is 0.
                int firstLength = TextUtils.lastIndexOf("", '0', 0, 0) + 270;
                char firstCipher = (char) (AndroidCharacter.getMirror('0') - 48);
                int firstOffset = -16777216 - Color.rgb(0, 0, 0);
                // decodeTableText returns void and writes its string into slot 0 of this
                // one-element array, which is read back and cast to String on the next lines.
                Object[] firstResult = new Object[1];
                decodeTableText(firstLength, firstCipher, firstOffset, firstResult);
                db.execSQL(((String) firstResult[0]).intern());
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() is 0.0, so the sign expression adds 0 and the length
                // is 166.
                int secondLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 166;
                char secondCipher = (char) (18923 - TextUtils.lastIndexOf("", '0', 0, 0));
                int secondOffset = TextUtils.getTrimmedLength("") + 269;
                Object[] secondResult = new Object[1];
                decodeTableText(secondLength, secondCipher, secondOffset, secondResult);
                db.execSQL(((String) secondResult[0]).intern());
                // KeyEvent.getMaxKeyCode() is well under 65536, so shifting it right by 16 gives 0
                // and the length is 172.
                int thirdLength = 172 - (KeyEvent.getMaxKeyCode() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                char thirdCipher = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int thirdOffset = 435 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] thirdResult = new Object[1];
                decodeTableText(thirdLength, thirdCipher, thirdOffset, thirdResult);
                db.execSQL(((String) thirdResult[0]).intern());
                int fourthLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 88;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char fourthCipher = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int fourthOffset = (ViewConfiguration.getTouchSlop() >> 8) + 607;
                Object[] fourthResult = new Object[1];
                decodeTableText(fourthLength, fourthCipher, fourthOffset, fourthResult);
                db.execSQL(((String) fourthResult[0]).intern());
                int fifthLength = TextUtils.lastIndexOf("", '0', 0, 0) + 107;
                char fifthCipher = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int fifthOffset = 695 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] fifthResult = new Object[1];
                decodeTableText(fifthLength, fifthCipher, fifthOffset, fifthResult);
                db.execSQL(((String) fifthResult[0]).intern());
                int exitStep = flowSeed + 113;
                flowState = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
            }

            // Runs three decoded statements and then tells each registered callback that a
            // destructive migration happened. RoomOpenHelper calls this when it falls back to
            // recreating the schema instead of migrating, and createAllTables follows it.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                int step = flowState + 93;
                flowSeed = step % 128;
                int firstLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 28;
                char firstCipher = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int firstOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 802;
                Object[] firstResult = new Object[1];
                decodeTableText(firstLength, firstCipher, firstOffset, firstResult);
                db.execSQL(((String) firstResult[0]).intern());
                // Color.alpha(0) is 0, so the length is 29.
                int secondLength = Color.alpha(0) + 29;
                char secondCipher = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 35359);
                // Color.rgb(0, 0, 0) is -16777216, so the offset works out to 829.
                int secondOffset = Color.rgb(0, 0, 0) + 16778045;
                Object[] secondResult = new Object[1];
                decodeTableText(secondLength, secondCipher, secondOffset, secondResult);
                db.execSQL(((String) secondResult[0]).intern());
                int thirdLength = (android.os.Process.myTid() >> 22) + 35;
                char thirdCipher = (char) (61987 - (ViewConfiguration.getTouchSlop() >> 8));
                int thirdOffset = 858 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] thirdResult = new Object[1];
                decodeTableText(thirdLength, thirdCipher, thirdOffset, thirdResult);
                db.execSQL(((String) thirdResult[0]).intern());
                // Callbacks are notified only after all three statements succeeded. A null list
                // means none were registered and the loop is skipped.
                List callbacks = MepCrashlyticsDatabase_Impl.callbacksForDrop(owner);
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        int loopStep = flowState + 71;
                        flowSeed = loopStep % 128;
                        ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
                        int afterStep = flowSeed + 27;
                        flowState = afterStep % 128;
                    }
                }
            }

            // Only notifies the registered callbacks; the tables were already created by
            // createAllTables. A null callback list skips the loop entirely.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                List callbacks = MepCrashlyticsDatabase_Impl.callbacksForCreate(owner);
                if (callbacks != null) {
                    int step = flowSeed + 7;
                    flowState = step % 128;
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        int loopStep = flowSeed + 105;
                        flowState = loopStep % 128;
                        ((RoomDatabase.Callback) iterator.next()).onCreate(db);
                    }
                    return;
                }
            }

            // Decodes a string of the given length from the encrypted character table.
            private static void decodeTableText(int length, char key, int offset, Object[] result) {
                // values holds one long per output char. The first loop fills it through two
                // resolved calls per position, and the second loop narrows each entry to a char.
                TableCursor cursor = new TableCursor();
                long[] values = new long[length];
                // Neither loop increments cursor.index itself. Each iteration passes the cursor,
                // as both arguments, to the method found under id 1267571216, and termination
                // depends on that call moving index forward until it reaches length.
                cursor.index = 0;
                Throwable failure;
                while (true) {
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                // The result is written only after every position has been
                                // narrowed. A failure before this point leaves result[0] null and
                                // ends in a rethrow.
                                result[0] = new String(chars);
                                return;
                            }
                            int step = tableState + 21;
                            tableSeed = step % 128;
                            if (step % 2 != 0) {
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    // When find yields null, resolve is called with the id hint, a
                                    // lookup string and the parameter types. The method obtained
                                    // is invoked with a null receiver, so it has to be static.
                                    Object method = MethodRegistry.find(1267571216);
                                    if (method == null) {
                                        int lookupLength = 19 - TextUtils.indexOf("", "", 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        char lookupCipher = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                        int lookupOffset = 994 - MotionEvent.axisFromString("");
                                        byte zeroByte = (byte) 0;
                                        byte keyByte = (byte) zeroByte;
                                        // With base 0, shift 0 and count 0, the delegate's
                                        // keyString returns a one-char string whose code is 106 -
                                        // 0 = 106, without reading keyBytes.
                                        method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -282412609, false, keyString(zeroByte, keyByte, (byte) keyByte),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // A failure in any reflective call leaves the loops through
                                    // break. The code after the outer loop then rethrows the
                                    // callee's cause when one is present.
                                    failure = e;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The cast keeps only the low 16 bits of the mixed long computed for
                            // this position.
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MethodRegistry.find(1267571216);
                                if (method == null) {
                                    int lookupLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char lookupCipher = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int lookupOffset = 995 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    byte zeroByte = (byte) 0;
                                    byte keyByte = (byte) zeroByte;
                                    method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -282412609, false, keyString(zeroByte, keyByte, (byte) keyByte),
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
                    int step = tableSeed + 1;
                    tableState = step % 128;
                    if (step % 2 == 0) {
                        int index = cursor.index;
                        char encoded = cipherTable[offset >>> index];
                        Long decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // First step for one position: the table char goes to the method under
                            // id -762892927, which returns a Long. Calling longValue() unboxes it,
                            // so a null return throws NullPointerException inside the try and is
                            // rethrown.
                            Object method = MethodRegistry.find(-762892927);
                            if (method == null) {
                                int lookupLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char lookupCipher = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                int lookupOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 163;
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) (zeroByte + 3);
                                // Here keyByte is 3 and count is keyByte - 3, which is 0.
                                // keyString therefore yields one char with code 106 - 3 = 103.
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, 1981812270, false, keyString(zeroByte, keyByte, (byte) (keyByte - 3)),
                                        new Class[]{int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                            decoded.longValue();
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Second step: the decoded Long, the position, cipherKey and the call's
                        // key char are combined by the method under id 1047826020. The position
                        // passed is the index before the cursor advances.
                        long position = index;
                        long seed = cipherKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = decoded;
                            Object method = MethodRegistry.find(1047826020);
                            if (method == null) {
                                int lookupLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char lookupCipher = (char) KeyEvent.getDeadChar(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int lookupOffset = 1299
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) (zeroByte + 1);
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -1697403445, false, keyString(zeroByte, keyByte, (byte) (keyByte - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Stores the combined value at the current index; the second loop later
                        // reads it back from the same slot.
                        values[index] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodRegistry.find(1267571216);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int lookupLength = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                char lookupCipher = (char) (-1 - android.os.Process.getGidForName(""));
                                int lookupOffset = 995 - TextUtils.indexOf("", "", 0, 0);
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) zeroByte;
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -282412609, false, keyString(zeroByte, keyByte, (byte) keyByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the outer loop, where the advanced
                            // cursor.index is compared against length again.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        int index = cursor.index;
                        // In this branch the table is read at offset plus the current index. A
                        // string of length n therefore uses entries offset through offset + n - 1,
                        // which must stay below 1290.
                        char encoded = cipherTable[offset + index];
                        Long decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodRegistry.find(-762892927);
                            if (method == null) {
                                int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char lookupCipher = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int lookupOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 163;
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) (zeroByte + 3);
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, 1981812270, false, keyString(zeroByte, keyByte, (byte) (keyByte - 3)),
                                        new Class[]{int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                            decoded.longValue();
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        long position = index;
                        long seed = cipherKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = decoded;
                            Object method = MethodRegistry.find(1047826020);
                            if (method == null) {
                                int lookupLength = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char lookupCipher = (char) (AndroidCharacter.getMirror('0') - 48);
                                int lookupOffset = TextUtils.indexOf("", '0', 0, 0) + 1299;
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) (zeroByte + 1);
                                // keyByte is 1 and count is keyByte - 1, which is 0, so the lookup
                                // string is one char with code 105.
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -1697403445, false, keyString(zeroByte, keyByte, (byte) (keyByte - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        values[index] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodRegistry.find(1267571216);
                            if (method == null) {
                                int lookupLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char lookupCipher = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                int lookupOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 995;
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) zeroByte;
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -282412609, false, keyString(zeroByte, keyByte, (byte) keyByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    break;
                }
                // Reflective invoke wraps the callee's exception in InvocationTargetException, so
                // the cause is rethrown in preference to the wrapper. sneakyThrow lets checked
                // causes escape without a throws clause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw MepCrashlyticsDatabase_Impl.sneakyThrow(cause);
                }
                throw MepCrashlyticsDatabase_Impl.sneakyThrow(failure);
            }

            // Order matters here. The open database is stored in mDatabase and invalidation
            // tracking is initialized on it before any callback's onOpen runs, so callbacks see a
            // database object that already holds both.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                int step = flowSeed + 65;
                flowState = step % 128;
                notifyCallbacks: {
                    List callbacks;
                    if (step % 2 == 0) {
                        MepCrashlyticsDatabase_Impl.assignDatabase(owner, db);
                        MepCrashlyticsDatabase_Impl.callInitInvalidationTracker(owner, db);
                        callbacks = MepCrashlyticsDatabase_Impl.callbacksForOpen(owner);
                        int trap = 82 / 0;
                        if (callbacks == null) {
                            break notifyCallbacks;
                        }
                    } else {
                        MepCrashlyticsDatabase_Impl.assignDatabase(owner, db);
                        MepCrashlyticsDatabase_Impl.callInitInvalidationTracker(owner, db);
                        callbacks = MepCrashlyticsDatabase_Impl.callbacksForOpen(owner);
                        if (callbacks == null) {
                            break notifyCallbacks;
                        }
                    }
                    // Each callback receives the raw SupportSQLiteDatabase handed in by the open
                    // helper, in list order.
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(db);
                    }
                }
                int exitStep = flowSeed + 31;
                flowState = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                int step = flowState + 63;
                flowSeed = step % 128;
                if (step % 2 != 0) {
                    DBUtil.dropFtsSyncTriggers(db);
                    int trap = 46 / 0;
                    return;
                }
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                int step = flowSeed + 119;
                flowState = step % 128;
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Four strings are decoded once and reused by every table below: a shared column
                // type, the name of the primary-key column, a column whose type is decoded per
                // table, and a column present in all three tables.
                int commonTypeLength = 7 - TextUtils.getCapsMode("", 0, 0);
                char commonTypeCipher = (char) (4402 - View.resolveSizeAndState(0, 0, 0));
                int commonTypeOffset = 894 - android.os.Process.getGidForName("");
                Object[] commonTypeResult = new Object[1];
                decodeTableText(commonTypeLength, commonTypeCipher, commonTypeOffset, commonTypeResult);
                String commonType = ((String) commonTypeResult[0]).intern();
                // TextUtils.getTrimmedLength("") is 0, so the key column name is two chars long.
                int keyColumnLength = TextUtils.getTrimmedLength("") + 2;
                char keyColumnCipher = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30515);
                int keyColumnOffset = 893 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] keyColumnResult = new Object[1];
                decodeTableText(keyColumnLength, keyColumnCipher, keyColumnOffset, keyColumnResult);
                String keyColumn = ((String) keyColumnResult[0]).intern();
                int typedColumnLength = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                char typedColumnCipher = (char) KeyEvent.getDeadChar(0, 0);
                int typedColumnOffset = 902 - TextUtils.indexOf("", "");
                Object[] typedColumnResult = new Object[1];
                decodeTableText(typedColumnLength, typedColumnCipher, typedColumnOffset, typedColumnResult);
                String typedColumn = ((String) typedColumnResult[0]).intern();
                int sharedColumnLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                char sharedColumnCipher = (char) (Color.rgb(0, 0, 0) + 16794579);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int sharedColumnOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 927;
                Object[] sharedColumnResult = new Object[1];
                decodeTableText(sharedColumnLength, sharedColumnCipher, sharedColumnOffset, sharedColumnResult);
                String sharedColumn = ((String) sharedColumnResult[0]).intern();
                // The initial capacity 7 matches the seven columns put below when all decoded keys
                // differ. A repeated key would overwrite an entry and leave fewer columns.
                HashMap<String, TableInfo.Column> firstColumns = new HashMap<>(7);
                // Column arguments in order: name, declared type, not-null, primary-key position
                // (1 marks the single key column; every other column uses 0), no default value,
                // and 1 for created from an entity.
                firstColumns.put(keyColumn, new TableInfo.Column(keyColumn, commonType, true, 1, null, 1));
                int firstTableTypedTypeLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char firstTableTypedTypeCipher = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int firstTableTypedTypeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 906;
                Object[] firstTableTypedTypeResult = new Object[1];
                decodeTableText(firstTableTypedTypeLength, firstTableTypedTypeCipher, firstTableTypedTypeOffset, firstTableTypedTypeResult);
                String firstTableTypedType = ((String) firstTableTypedTypeResult[0]).intern();
                // The typed column uses a type decoded separately for this table instead of the
                // shared commonType.
                firstColumns.put(typedColumn, new TableInfo.Column(typedColumn, firstTableTypedType, true, 0, null, 1));
                int firstTableThirdKeyLength = TextUtils.getCapsMode("", 0, 0) + 6;
                char firstTableThirdKeyCipher = (char) (ViewConfiguration.getTouchSlop() >> 8);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int firstTableThirdKeyOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 910;
                Object[] firstTableThirdKeyResult = new Object[1];
                decodeTableText(firstTableThirdKeyLength, firstTableThirdKeyCipher, firstTableThirdKeyOffset, firstTableThirdKeyResult);
                String firstTableThirdKey = ((String) firstTableThirdKeyResult[0]).intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int firstTableThirdNameLength = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char firstTableThirdNameCipher = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int firstTableThirdNameOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 909;
                Object[] firstTableThirdNameResult = new Object[1];
                decodeTableText(firstTableThirdNameLength, firstTableThirdNameCipher, firstTableThirdNameOffset, firstTableThirdNameResult);
                String firstTableThirdName = ((String) firstTableThirdNameResult[0]).intern();
                int firstTableThirdTypeLength = TextUtils.getTrimmedLength("") + 4;
                char firstTableThirdTypeCipher = (char) (TextUtils.indexOf("", '0', 0) + 1);
                int firstTableThirdTypeOffset = TextUtils.lastIndexOf("", '0') + 907;
                Object[] firstTableThirdTypeResult = new Object[1];
                decodeTableText(firstTableThirdTypeLength, firstTableThirdTypeCipher, firstTableThirdTypeOffset, firstTableThirdTypeResult);
                String firstTableThirdType = ((String) firstTableThirdTypeResult[0]).intern();
                // For this column the map key and the Column's own name come from separate
                // decodes. TableInfo compares the column maps, so both have to agree with what
                // TableInfo.read reports for the file.
                firstColumns.put(firstTableThirdKey, new TableInfo.Column(firstTableThirdName, firstTableThirdType, true, 0, null, 1));
                int firstTableFourthKeyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12;
                char firstTableFourthKeyCipher = (char) Color.green(0);
                int firstTableFourthKeyOffset = 916 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] firstTableFourthKeyResult = new Object[1];
                decodeTableText(firstTableFourthKeyLength, firstTableFourthKeyCipher, firstTableFourthKeyOffset, firstTableFourthKeyResult);
                String firstTableFourthKey = ((String) firstTableFourthKeyResult[0]).intern();
                int firstTableFourthNameLength = 11 - TextUtils.indexOf("", '0', 0);
                char firstTableFourthNameCipher = (char) KeyEvent.keyCodeFromString("");
                int firstTableFourthNameOffset = 915 - TextUtils.indexOf("", '0');
                Object[] firstTableFourthNameResult = new Object[1];
                decodeTableText(firstTableFourthNameLength, firstTableFourthNameCipher, firstTableFourthNameOffset, firstTableFourthNameResult);
                String firstTableFourthName = ((String) firstTableFourthNameResult[0]).intern();
                firstColumns.put(firstTableFourthKey, new TableInfo.Column(firstTableFourthName, commonType, true, 0, null, 1));
                // The shared column is added to all three tables with the same name and type.
                firstColumns.put(sharedColumn, new TableInfo.Column(sharedColumn, commonType, true, 0, null, 1));
                int firstTableSixthKeyLength = 15 - TextUtils.lastIndexOf("", '0', 0);
                char firstTableSixthKeyCipher = (char) View.MeasureSpec.getSize(0);
                int firstTableSixthKeyOffset = View.MeasureSpec.getMode(0) + 932;
                Object[] firstTableSixthKeyResult = new Object[1];
                decodeTableText(firstTableSixthKeyLength, firstTableSixthKeyCipher, firstTableSixthKeyOffset, firstTableSixthKeyResult);
                String firstTableSixthKey = ((String) firstTableSixthKeyResult[0]).intern();
                int firstTableSixthNameLength = (KeyEvent.getMaxKeyCode() >> 16) + 16;
                long cpuTimeNow = android.os.Process.getElapsedCpuTime();
                char firstTableSixthNameCipher = (char) ((cpuTimeNow < 0L ? -1 : cpuTimeNow == 0L ? 0 : 1) - 1);
                long uptimeMillis = SystemClock.uptimeMillis();
                int firstTableSixthNameOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 931;
                Object[] firstTableSixthNameResult = new Object[1];
                decodeTableText(firstTableSixthNameLength, firstTableSixthNameCipher, firstTableSixthNameOffset, firstTableSixthNameResult);
                String firstTableSixthName = ((String) firstTableSixthNameResult[0]).intern();
                firstColumns.put(firstTableSixthKey, new TableInfo.Column(firstTableSixthName, commonType, true, 0, null, 1));
                float maxVolume = AudioTrack.getMaxVolume();
                int firstTableSeventhKeyLength = 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char firstTableSeventhKeyCipher = (char) (25588 - Color.blue(0));
                int firstTableSeventhKeyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 949;
                Object[] firstTableSeventhKeyResult = new Object[1];
                decodeTableText(firstTableSeventhKeyLength, firstTableSeventhKeyCipher, firstTableSeventhKeyOffset, firstTableSeventhKeyResult);
                String firstTableSeventhKey = ((String) firstTableSeventhKeyResult[0]).intern();
                float fractionValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int firstTableSeventhNameLength = 23 - (fractionValue > 0.0F ? 1 : fractionValue == 0.0F ? 0 : -1);
                char firstTableSeventhNameCipher = (char) (25588 - (android.os.Process.myPid() >> 22));
                int firstTableSeventhNameOffset = View.combineMeasuredStates(0, 0) + 948;
                Object[] firstTableSeventhNameResult = new Object[1];
                decodeTableText(firstTableSeventhNameLength, firstTableSeventhNameCipher, firstTableSeventhNameOffset, firstTableSeventhNameResult);
                String firstTableSeventhName = ((String) firstTableSeventhNameResult[0]).intern();
                firstColumns.put(firstTableSeventhKey, new TableInfo.Column(firstTableSeventhName, commonType, true, 0, null, 1));
                // Empty sets: the expected table declares no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> firstForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> firstIndices = new HashSet<>(0);
                int firstTableNameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
                char firstTableNameCipher = (char) (TextUtils.getOffsetAfter("", 0) + 26175);
                int firstTableNameOffset = TextUtils.getOffsetAfter("", 0) + 971;
                Object[] firstTableNameResult = new Object[1];
                decodeTableText(firstTableNameLength, firstTableNameCipher, firstTableNameOffset, firstTableNameResult);
                String firstTableName = ((String) firstTableNameResult[0]).intern();
                // The expected table is fully assembled here. The name given to TableInfo.read
                // below comes from a separate decode call.
                TableInfo expectedFirst = new TableInfo(firstTableName, firstColumns, firstForeignKeys, firstIndices);
                int firstReadNameLength = TextUtils.getOffsetBefore("", 0) + 5;
                char firstReadNameCipher = (char) (Color.blue(0) + 26175);
                int firstReadNameOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 971;
                Object[] firstReadNameResult = new Object[1];
                decodeTableText(firstReadNameLength, firstReadNameCipher, firstReadNameOffset, firstReadNameResult);
                // TableInfo.read inspects the live schema of the named table in this database,
                // including its columns and foreign keys, for comparison with the expected value.
                TableInfo existingFirst = TableInfo.read(db, ((String) firstReadNameResult[0]).intern());
                // Any difference in name, columns or foreign keys makes this unequal, and
                // validation fails for the whole database at this first table.
                if (!expectedFirst.equals(existingFirst)) {
                    int firstPrefixLength = 86 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char firstPrefixCipher = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21889);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int firstPrefixOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                            + 976;
                    Object[] firstPrefixResult = new Object[1];
                    decodeTableText(firstPrefixLength, firstPrefixCipher, firstPrefixOffset, firstPrefixResult);
                    String firstPrefix = ((String) firstPrefixResult[0]).intern();
                    String firstExpectedText = String.valueOf(expectedFirst);
                    int firstSeparatorLength = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char firstSeparatorCipher = (char) (27266 - View.getDefaultSize(0, 0));
                    int firstSeparatorOffset = Color.red(0) + 1062;
                    Object[] firstSeparatorResult = new Object[1];
                    decodeTableText(firstSeparatorLength, firstSeparatorCipher, firstSeparatorOffset, firstSeparatorResult);
                    // Concatenation calls toString on both TableInfo objects, so the message shows
                    // the expected and the found table in full. A null found value prints as null.
                    String firstMessage = firstPrefix + firstExpectedText + ((String) firstSeparatorResult[0]).intern() + existingFirst;
                    // A false result makes RoomOpenHelper refuse the database, with this message
                    // attached.
                    return new RoomOpenHelper.ValidationResult(false, firstMessage);
                }
                // The second table has four columns: the key column, the typed column, one
                // table-specific column and the shared column, so the capacity is 4.
                HashMap<String, TableInfo.Column> secondColumns = new HashMap<>(4);
                secondColumns.put(keyColumn, new TableInfo.Column(keyColumn, commonType, true, 1, null, 1));
                int secondTableTypedTypeLength = Color.blue(0) + 4;
                char secondTableTypedTypeCipher = (char) Color.green(0);
                int secondTableTypedTypeOffset = 906 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] secondTableTypedTypeResult = new Object[1];
                decodeTableText(secondTableTypedTypeLength, secondTableTypedTypeCipher, secondTableTypedTypeOffset, secondTableTypedTypeResult);
                String secondTableTypedType = ((String) secondTableTypedTypeResult[0]).intern();
                secondColumns.put(typedColumn, new TableInfo.Column(typedColumn, secondTableTypedType, true, 0, null, 1));
                float volumeCeiling = AudioTrack.getMaxVolume();
                int secondTableThirdKeyLength = (volumeCeiling > 0.0F ? 1 : volumeCeiling == 0.0F ? 0 : -1) + 12;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char secondTableThirdKeyCipher = (char) (29872 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                int secondTableThirdKeyOffset = 1071 - Color.blue(0);
                Object[] secondTableThirdKeyResult = new Object[1];
                decodeTableText(secondTableThirdKeyLength, secondTableThirdKeyCipher, secondTableThirdKeyOffset, secondTableThirdKeyResult);
                String secondTableThirdKey = ((String) secondTableThirdKeyResult[0]).intern();
                int secondTableThirdNameLength = 13 - TextUtils.getOffsetBefore("", 0);
                char secondTableThirdNameCipher = (char) (29871 - KeyEvent.normalizeMetaState(0));
                float minVolume = AudioTrack.getMinVolume();
                int secondTableThirdNameOffset = 1071 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] secondTableThirdNameResult = new Object[1];
                decodeTableText(secondTableThirdNameLength, secondTableThirdNameCipher, secondTableThirdNameOffset, secondTableThirdNameResult);
                String secondTableThirdName = ((String) secondTableThirdNameResult[0]).intern();
                // As in the first table, the map key and the Column name are decoded separately
                // with nearly identical arguments.
                secondColumns.put(secondTableThirdKey, new TableInfo.Column(secondTableThirdName, commonType, true, 0, null, 1));
                secondColumns.put(sharedColumn, new TableInfo.Column(sharedColumn, commonType, true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> secondForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> secondIndices = new HashSet<>(0);
                long uptimeNow = SystemClock.uptimeMillis();
                int secondTableNameLength = 7 - (uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1);
                char secondTableNameCipher = (char) Color.argb(0, 0, 0, 0);
                int secondTableNameOffset = 1084 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] secondTableNameResult = new Object[1];
                decodeTableText(secondTableNameLength, secondTableNameCipher, secondTableNameOffset, secondTableNameResult);
                String secondTableName = ((String) secondTableNameResult[0]).intern();
                TableInfo expectedSecond = new TableInfo(secondTableName, secondColumns, secondForeignKeys, secondIndices);
                int secondReadNameLength = 6 - TextUtils.getOffsetBefore("", 0);
                char secondReadNameCipher = (char) Drawable.resolveOpacity(0, 0);
                int secondReadNameOffset = 1084 - Gravity.getAbsoluteGravity(0, 0);
                Object[] secondReadNameResult = new Object[1];
                decodeTableText(secondReadNameLength, secondReadNameCipher, secondReadNameOffset, secondReadNameResult);
                // Read is reached only after the first table matched.
                TableInfo existingSecond = TableInfo.read(db, ((String) secondReadNameResult[0]).intern());
                // A mismatch here returns before the third table is examined.
                if (!expectedSecond.equals(existingSecond)) {
                    int secondPrefixLength = 88 - TextUtils.getOffsetAfter("", 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char secondPrefixCipher = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int secondPrefixOffset = 1090 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    Object[] secondPrefixResult = new Object[1];
                    decodeTableText(secondPrefixLength, secondPrefixCipher, secondPrefixOffset, secondPrefixResult);
                    String secondPrefix = ((String) secondPrefixResult[0]).intern();
                    String secondExpectedText = String.valueOf(expectedSecond);
                    int secondSeparatorLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
                    char secondSeparatorCipher = (char) (TextUtils.indexOf("", "", 0, 0) + 27266);
                    int secondSeparatorOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1062;
                    Object[] secondSeparatorResult = new Object[1];
                    decodeTableText(secondSeparatorLength, secondSeparatorCipher, secondSeparatorOffset, secondSeparatorResult);
                    String secondMessage = secondPrefix + secondExpectedText + ((String) secondSeparatorResult[0]).intern() + existingSecond;
                    return new RoomOpenHelper.ValidationResult(false, secondMessage);
                }
                // The third table has the same four-column layout as the second, with its own
                // typed-column type and table-specific column.
                HashMap<String, TableInfo.Column> thirdColumns = new HashMap<>(4);
                thirdColumns.put(keyColumn, new TableInfo.Column(keyColumn, commonType, true, 1, null, 1));
                int thirdTableTypedTypeLength = 4 - TextUtils.indexOf("", "");
                char thirdTableTypedTypeCipher = (char) (TextUtils.indexOf("", '0', 0) + 1);
                int thirdTableTypedTypeOffset = 906 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] thirdTableTypedTypeResult = new Object[1];
                decodeTableText(thirdTableTypedTypeLength, thirdTableTypedTypeCipher, thirdTableTypedTypeOffset, thirdTableTypedTypeResult);
                String thirdTableTypedType = ((String) thirdTableTypedTypeResult[0]).intern();
                thirdColumns.put(typedColumn, new TableInfo.Column(typedColumn, thirdTableTypedType, true, 0, null, 1));
                int thirdTableThirdKeyLength = 12 - ExpandableListView.getPackedPositionChild(0L);
                char thirdTableThirdKeyCipher = (char) (29871 - (android.os.Process.myPid() >> 22));
                int thirdTableThirdKeyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1071;
                Object[] thirdTableThirdKeyResult = new Object[1];
                decodeTableText(thirdTableThirdKeyLength, thirdTableThirdKeyCipher, thirdTableThirdKeyOffset, thirdTableThirdKeyResult);
                String thirdTableThirdKey = ((String) thirdTableThirdKeyResult[0]).intern();
                int thirdTableThirdNameLength = KeyEvent.keyCodeFromString("") + 13;
                char thirdTableThirdNameCipher = (char) (29871 - (KeyEvent.getMaxKeyCode() >> 16));
                int thirdTableThirdNameOffset = 1071 - TextUtils.indexOf("", "", 0, 0);
                Object[] thirdTableThirdNameResult = new Object[1];
                decodeTableText(thirdTableThirdNameLength, thirdTableThirdNameCipher, thirdTableThirdNameOffset, thirdTableThirdNameResult);
                String thirdTableThirdName = ((String) thirdTableThirdNameResult[0]).intern();
                thirdColumns.put(thirdTableThirdKey, new TableInfo.Column(thirdTableThirdName, commonType, true, 0, null, 1));
                thirdColumns.put(sharedColumn, new TableInfo.Column(sharedColumn, commonType, true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> thirdForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> thirdIndices = new HashSet<>(0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int thirdTableNameLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 11;
                float fractionZero = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char thirdTableNameCipher = (char) (6134 - (fractionZero > 0.0F ? 1 : fractionZero == 0.0F ? 0 : -1));
                int thirdTableNameOffset = 1178 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] thirdTableNameResult = new Object[1];
                decodeTableText(thirdTableNameLength, thirdTableNameCipher, thirdTableNameOffset, thirdTableNameResult);
                String thirdTableName = ((String) thirdTableNameResult[0]).intern();
                // Third expected table; it likewise declares no foreign keys or indices.
                TableInfo expectedThird = new TableInfo(thirdTableName, thirdColumns, thirdForeignKeys, thirdIndices);
                int thirdReadNameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12;
                char thirdReadNameCipher = (char) (TextUtils.getCapsMode("", 0, 0) + 6134);
                float volumeFloor = AudioTrack.getMinVolume();
                int thirdReadNameOffset = (volumeFloor > 0.0F ? 1 : volumeFloor == 0.0F ? 0 : -1) + 1178;
                Object[] thirdReadNameResult = new Object[1];
                decodeTableText(thirdReadNameLength, thirdReadNameCipher, thirdReadNameOffset, thirdReadNameResult);
                // Read is reached only after the first two tables matched.
                TableInfo existingThird = TableInfo.read(db, ((String) thirdReadNameResult[0]).intern());
                if (!expectedThird.equals(existingThird)) {
                    int thirdPrefixLength = TextUtils.lastIndexOf("", '0') + 101;
                    char thirdPrefixCipher = (char) (TextUtils.indexOf("", "", 0) + 34221);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int thirdPrefixOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1191;
                    Object[] thirdPrefixResult = new Object[1];
                    decodeTableText(thirdPrefixLength, thirdPrefixCipher, thirdPrefixOffset, thirdPrefixResult);
                    String thirdPrefix = ((String) thirdPrefixResult[0]).intern();
                    String thirdExpectedText = String.valueOf(expectedThird);
                    int thirdSeparatorLength = 9 - ExpandableListView.getPackedPositionGroup(0L);
                    char thirdSeparatorCipher = (char) (View.resolveSizeAndState(0, 0, 0) + 27266);
                    int thirdSeparatorOffset = 1062 - TextUtils.getTrimmedLength("");
                    Object[] thirdSeparatorResult = new Object[1];
                    decodeTableText(thirdSeparatorLength, thirdSeparatorCipher, thirdSeparatorOffset, thirdSeparatorResult);
                    String thirdMessage = thirdPrefix + thirdExpectedText + ((String) thirdSeparatorResult[0]).intern() + existingThird;
                    RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, thirdMessage);
                    int step = flowState + 97;
                    flowSeed = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                }
                // Reached only when all three tables match; the valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Builds a lookup name from the key bytes.
            private static String keyString(byte base, int shift, int count) {
                // Every call in this delegate passes base 0 and count 0. index starts at 3, last
                // is 0, and the output holds one byte, 106 - shift, which is returned before
                // keyBytes is indexed. For example, shift 3 gives 103.
                int index = 3 - base * 4;
                int value = 106 - shift;
                int last = count * 4;
                byte[] source = keyBytes;
                byte[] output = new byte[last + 1];
                int position;
                if (source == null) {
                    value = last + value;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    output[position] = (byte) value;
                    int next = position + 1;
                    if (position == last) {
                        // new String(bytes, 0) is the high-byte constructor: each char is the
                        // byte's unsigned value with a high byte of 0.
                        return new String(output, 0);
                    }
                    value += source[index];
                    position = next;
                }
            }

            // Called from the delegate's static initializer; it assigns only the delegate's copies
            // of keyBytes and keyOffset.
            static void initKeyTables() {
                keyBytes = new byte[]{};
                keyOffset = 98;
            }
        };
        int[] identityHashParts = {};
        Object[] identityHashResult = new Object[1];
        // The identity hash is decoded with reverse false. RoomOpenHelper compares it with the
        // hash stored in the file to detect a schema that changed without a version bump.
        decodeText(false, "",
                identityHashParts, identityHashResult);
        String identityHash = ((String) identityHashResult[0]).intern();
        int[] legacyHashParts = {};
        Object[] legacyHashResult = new Object[1];
        // The legacy hash is decoded with reverse true. RoomOpenHelper accepts a stored hash that
        // equals either this or the identity hash.
        decodeText(true, "",
                legacyHashParts, legacyHashResult);
        String legacyHash = ((String) legacyHashResult[0]).intern();
        RoomOpenHelper helper = new RoomOpenHelper(config, delegate, identityHash, legacyHash);
        // The configuration carries the app context, the database file name (a null name gives an
        // in-memory database) and RoomOpenHelper as the callback. That way the framework's create,
        // upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build();
        // The factory supplied in config chooses the concrete SQLite implementation behind the
        // returned helper.
        SupportSQLiteOpenHelper openHelper = config.sqliteOpenHelperFactory.create(configuration);
        int step = branchSeed + 121;
        branchState = step % 128;
        return openHelper;
    }

    // Decodes a string with the keyed character cipher.
    private static void decodeKeyedText(int shift, String seedText, char mask, String payload, String keyText, Object[] result) {
        // All three text inputs become char arrays. A null input stays null, and the later length
        // read throws NullPointerException, which the outer catch rethrows unchanged.
        try {
            Object keySource;
            if (keyText != null) {
                int step = cipherState + 9;
                cipherSeed = step % 128;
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            Object payloadSource;
            if (payload != null) {
                payloadSource = payload.toCharArray();
                int step = cipherSeed + 21;
                cipherState = step % 128;
            } else {
                payloadSource = payload;
            }
            char[] payloadChars = (char[]) payloadSource;
            Object seedSource;
            if (seedText != null) {
                int step = cipherState + 13;
                cipherSeed = step % 128;
                seedSource = seedText.toCharArray();
            } else {
                seedSource = seedText;
            }
            char[] seedChars = (char[]) seedSource;
            CipherState state = new CipherState();
            // The seed and key are copied because the loop overwrites entries of both. The payload
            // array is only read.
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // Preconditions: the seed needs at least one char for this XOR and the key at least
            // three for the addition at index 2. Otherwise these lines throw
            // ArrayIndexOutOfBoundsException.
            seedCopy[0] ^= mask;
            // The compound assignment adds the low 16 bits of shift and wraps modulo 65536, so any
            // int shift is accepted.
            keyCopy[2] += (char) shift;
            int outputLength = payloadChars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            // Unlike decodeText, this loop advances state.index itself at the end of each round.
            while (state.index < outputLength) {
                int step = cipherSeed + 121;
                cipherState = step % 128;
                Throwable failure;
                round: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        Object firstMethod = MethodRegistry.find(909885260);
                        if (firstMethod == null) {
                            int lookupLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 20;
                            char lookupCipher = (char) (-1 - TextUtils.indexOf("", '0'));
                            int lookupOffset = 1395 - (android.os.Process.myPid() >> 22);
                            byte zeroByte = (byte) 0;
                            byte keyByte = (byte) zeroByte;
                            firstMethod = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -1835229981, false, keyString(zeroByte, keyByte, (byte) (keyByte | 0x22)),
                                    new Class[]{Object.class});
                        }
                        // Two resolved methods, each given the state, choose the key index read
                        // below and the index whose seed and key entries are overwritten at the
                        // end of the round.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodRegistry.find(-1504960606);
                        if (secondMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int lookupLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25;
                            char lookupCipher = (char) (Drawable.resolveOpacity(0, 0) + 61254);
                            int lookupOffset = 655 - TextUtils.getCapsMode("", 0, 0);
                            byte zeroByte = (byte) 0;
                            byte keyByte = (byte) zeroByte;
                            secondMethod = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, 48970765, false, keyString(zeroByte, keyByte, (byte) (keyByte | 0x23)),
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // The seed entry cycles with the position: positions 0 to 3 read entries 0 to
                    // 3, and position 4 reads entry 0 again, so longer payloads need a seed of at
                    // least four chars. Any char times 32718 stays within int range, since 65535 *
                    // 32718 = 2144174130.
                    int scaledSeed = seedCopy[state.index % 4] * 32718;
                    char keyChar = keyCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar;
                        args[1] = scaledSeed;
                        args[0] = state;
                        // This call receives the state, the scaled seed and the key char, and its
                        // return value is discarded. The round later copies state.carry into the
                        // seed array.
                        Object method = MethodRegistry.find(1161058117);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = MethodRegistry.resolve(18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26078),
                                    View.resolveSizeAndState(0, 0, 0) + 49, -510429974, false, "",
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Scaled the same way, but from the seed entry at secondIndex rather than the
                    // position-based one.
                    int scaledSecond = seedCopy[secondIndex] * 32718;
                    char nextKeyChar = keyCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextKeyChar;
                        args[0] = scaledSecond;
                        Object method = MethodRegistry.find(1459292988);
                        if (method == null) {
                            int lookupLength = 20 - (android.os.Process.myPid() >> 22);
                            char lookupCipher = (char) (android.os.Process.myTid() >> 22);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lookupOffset = 1074 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            byte zeroByte = (byte) 0;
                            byte keyByte = (byte) zeroByte;
                            method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -228841325, false, keyString(zeroByte, keyByte, (byte) (keyByte | 0x27)),
                                    new Class[]{int.class, int.class});
                        }
                        // The method under id 1459292988 turns the scaled seed and the key char
                        // into the char that replaces a key entry.
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Feedback: the key and seed entries at secondIndex change every round, so
                    // each output char depends on all earlier rounds. Reordering these writes
                    // would change every later char.
                    keyCopy[secondIndex] = mixedChar;
                    seedCopy[secondIndex] = state.carry;
                    int position = state.index;
                    char payloadChar = payloadChars[state.index];
                    // The output char XORs the updated seed entry with the payload char and with
                    // three terms derived from cipherKey, cipherMask and cipherChar. The
                    // expression is evaluated as a long and cast down to char, which keeps its low
                    // 16 bits.
                    output[position] = (char) (int) (seedCopy[secondIndex] ^ payloadChar ^ (MepCrashlyticsDatabase_Impl.cipherKey ^ 0x7145f96e75cbe542L)
                            ^ (int) (cipherMask ^ 0x7145f96e75cbe542L) ^ (char) (int) (cipherChar ^ 0x7145f96e75cbe542L));
                    state.index++;
                    continue;
                }
                // Reflective failures arrive as InvocationTargetException. The callee's own
                // exception is thrown when present, and the wrapper otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // result[0] is written only after every position succeeded; on failure the slot stays
            // null.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        Object companion = InvalidationTracker.Companion;
        // View.MeasureSpec.getSize(0) is 0, so the first shift is -1936318632. decodeKeyedText
        // uses only its low 16 bits.
        int firstShift = View.MeasureSpec.getSize(0) - 1936318632;
        char firstMask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7431);
        String[] tableNames = new String[3];
        Object[] firstResult = new Object[1];
        decodeKeyedText(firstShift, "", firstMask, "", "", firstResult);
        tableNames[0] = ((String) firstResult[0]).intern();
        int secondShift = View.MeasureSpec.getSize(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so the sign expression gives 1 and the
        // mask is 19705.
        char secondMask = (char) (19706 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] secondResult = new Object[1];
        decodeKeyedText(secondShift, "", secondMask, "", "", secondResult);
        tableNames[1] = ((String) secondResult[0]).intern();
        int thirdShift = View.combineMeasuredStates(0, 0);
        // Gravity.getAbsoluteGravity(0, 0) is 0, so the third decode uses mask 0 together with
        // shift 0.
        char thirdMask = (char) Gravity.getAbsoluteGravity(0, 0);
        Object[] thirdResult = new Object[1];
        decodeKeyedText(thirdShift, "", thirdMask,
                "", "", thirdResult);
        tableNames[2] = ((String) thirdResult[0]).intern();
        // The tracker is bound to this database instance. The delegate's onOpen initializes it
        // later through callInitInvalidationTracker.
        InvalidationTracker tracker = new InvalidationTracker(this, shadowTables, viewTables, tableNames);
        int step = branchSeed + 91;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 15 / 0;
        }
        return tracker;
    }

    // Decodes a string from the shuffled character table.
    private static void decodeText(boolean reverse, String flags, int[] params, Object[] result) {
        try {
            // A null flags string skips the per-character mixing stage below entirely.
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            ShuffleCursor cursor = new ShuffleCursor();
            // params must hold four ints: the start index into the table, the char count, a value
            // subtracted from each char, and a left-rotation amount. A shorter array throws
            // ArrayIndexOutOfBoundsException.
            int start = params[0];
            int count = params[1];
            int subtract = params[2];
            int rotation = params[3];
            char[] table = MepCrashlyticsDatabase_Impl.shuffleTable;
            Throwable failure;
            decode: {
                // A non-null table is mapped entry by entry through the method under id
                // -1381260461 into a new array, leaving shuffleTable itself unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodRegistry.find(-1381260461);
                            if (method == null) {
                                int lookupLength = (android.os.Process.myTid() >> 22) + 16;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodRegistry.resolve(lookupLength,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        TextUtils.lastIndexOf("", '0', 0) + 67, 151814396, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[count];
                // Copies count chars beginning at start, so start + count must not exceed the
                // table length.
                System.arraycopy(table, start, chars, 0, count);
                // Mixing chains through previous, the last output char (initially '\0'), so each
                // char depends on the one before it. A flag byte of 1 selects the method under id
                // 282845981, and any other value selects the one under id 108247683. flagBytes
                // needs at least count entries.
                if (flagBytes != null) {
                    int step = cipherSeed + 55;
                    cipherState = step % 128;
                    char[] mixed = new char[count];
                    cursor.position = 0;
                    char previous = '\0';
                    // This loop has no increment of its own. The cursor is passed to the method
                    // under id -1013505346 each round, and termination depends on that call
                    // advancing cursor.position.
                    while (cursor.position < count) {
                        if (flagBytes[cursor.position] == 1) {
                            int flagStep = cipherSeed + 91;
                            cipherState = flagStep % 128;
                            if (flagStep % 2 == 0) {
                                int position = cursor.position;
                                char current = chars[cursor.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodRegistry.find(282845981);
                                    if (method == null) {
                                        int lookupLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                                        char lookupCipher = (char) (55770 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int lookupOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 574;
                                        byte zeroByte = (byte) 0;
                                        byte keyByte = (byte) zeroByte;
                                        method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -1266892622, false,
                                                keyString(zeroByte, keyByte, (byte) (keyByte | 0x39)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                mixed[position] = charValue;
                                int trap = 84 / 0;
                            } else {
                                int position = cursor.position;
                                char current = chars[cursor.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodRegistry.find(282845981);
                                    if (method == null) {
                                        int lookupLength = 18 - TextUtils.lastIndexOf("", '0');
                                        char lookupCipher = (char) (TextUtils.indexOf("", '0') + 55771);
                                        int lookupOffset = ImageFormat.getBitsPerPixel(0) + 575;
                                        byte zeroByte = (byte) 0;
                                        byte keyByte = (byte) zeroByte;
                                        method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -1266892622, false,
                                                keyString(zeroByte, keyByte, (byte) (keyByte | 0x39)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                mixed[position] = charValue;
                            }
                        } else {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodRegistry.find(108247683);
                                if (method == null) {
                                    int lookupLength = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char lookupCipher = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                    int lookupOffset = 732 - TextUtils.indexOf("", "", 0, 0);
                                    byte zeroByte = (byte) 0;
                                    byte keyByte = (byte) zeroByte;
                                    method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, -1563125460, false, keyString(zeroByte, keyByte, (byte) keyByte),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        // previous is read back from mixed after this position is written, so the
                        // next position is combined with this output char.
                        previous = mixed[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodRegistry.find(-1013505346);
                            if (method == null) {
                                int lookupLength = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char lookupCipher = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                int lookupOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1298;
                                byte zeroByte = (byte) 0;
                                byte keyByte = (byte) zeroByte;
                                // keyString here gets offset 3 and returns one char with code 3 +
                                // 65 = 68.
                                method = MethodRegistry.resolve(lookupLength, lookupCipher, lookupOffset, 1731199249, false, keyString(zeroByte, keyByte, (byte) (keyByte + 3)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The mixed chars replace the sliced ones for the rotation, reversal and
                    // subtraction steps that follow.
                    chars = mixed;
                }
                // Left rotation: copy[rotation..count) moves to the front and copy[0..rotation) to
                // the back. For example, count 5 and rotation 2 turn ABCDE into CDEAB. rotation
                // must not exceed count, or the copies fail.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal happens after rotation, so the example above goes from CDEAB to BAEDC.
                if (reverse) {
                    int step = cipherSeed + 85;
                    cipherState = step % 128;
                    char[] reversed = new char[count];
                    cursor.position = 0;
                    while (cursor.position < count) {
                        int loopStep = cipherSeed + 33;
                        cipherState = loopStep % 128;
                        reversed[cursor.position] = chars[count - cursor.position - 1];
                        cursor.position++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char with char wrap-around; for example, 70 with
                // a value of 3 becomes 67. A zero or negative value leaves the chars unchanged.
                if (subtract > 0) {
                    cursor.position = 0;
                    while (cursor.position < count) {
                        chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                        cursor.position++;
                        int loopStep = cipherState + 73;
                        cipherSeed = loopStep % 128;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reached only after a reflective call failed. The callee's cause is thrown when
            // present, and the outer catch passes it through sneakyThrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void clearAllTables() {
        int step = branchSeed + 57;
        branchState = step % 128;
        // RoomDatabase.assertNotMainThread throws when called on the main thread unless the
        // database was built to allow main-thread queries.
        super.assertNotMainThread();
        // The writable connection is fetched once; every statement below, including those after
        // the transaction ends, runs on it.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // ViewConfiguration.getEdgeSlop() shifted right by 16 is 0, so the shift is 741639221.
            // decodeKeyedText keeps only its low 16 bits.
            int firstShift = 741639221 - (ViewConfiguration.getEdgeSlop() >> 16);
            char firstMask = (char) (-16712290 - Color.rgb(0, 0, 0));
            Object[] firstResult = new Object[1];
            decodeKeyedText(firstShift, "", firstMask,
                    "",
                    "", firstResult);
            writableDatabase.execSQL(((String) firstResult[0]).intern());
            // View.resolveSize(0, 0) is 0, and AudioTrack.getMaxVolume() is 1.0, so the sign
            // expression gives 1 and the mask is 0.
            int secondShift = View.resolveSize(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            char secondMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            Object[] secondResult = new Object[1];
            decodeKeyedText(secondShift, "", secondMask,
                    "",
                    "", secondResult);
            writableDatabase.execSQL(((String) secondResult[0]).intern());
            int[] thirdParams = {};
            Object[] thirdResult = new Object[1];
            decodeText(false, "",
                    thirdParams, thirdResult);
            writableDatabase.execSQL(((String) thirdResult[0]).intern());
            // Marks the transaction for commit only after all three statements ran. A failure in
            // any of them, including in decoding, skips this line, and endTransaction in the catch
            // block rolls the work back.
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            // KeyEvent.normalizeMetaState(0) and the sign of getMinVolume() are both 0, so this
            // decode uses shift 1959268122 and mask 26511, the same values as the success path
            // below.
            int queryShift = 1959268122 - KeyEvent.normalizeMetaState(0);
            float minVolume = AudioTrack.getMinVolume();
            char queryMask = (char) (26511 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] queryResult = new Object[1];
            decodeKeyedText(queryShift, "", queryMask,
                    "",
                    "", queryResult);
            // query returns a Cursor, which is closed immediately; only the statement's effect is
            // wanted.
            writableDatabase.query(((String) queryResult[0]).intern()).close();
            // The last statement runs only when no transaction is open on this connection, for
            // example when clearAllTables was not called inside an outer transaction.
            if (!writableDatabase.inTransaction()) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // getGlobalActionKeyTimeout() is positive, so idleShift is 0, and the mask works
                // out to 9792, matching the success path.
                int idleShift = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char idleMask = (char) (TextUtils.indexOf("", '0', 0) + 9793);
                Object[] idleResult = new Object[1];
                decodeKeyedText(idleShift, "", idleMask, "", "", idleResult);
                writableDatabase.execSQL(((String) idleResult[0]).intern());
            }
            throw e;
        }
        // Success path: endTransaction commits, because setTransactionSuccessful ran.
        super.endTransaction();
        // Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, so the shift is
        // 1959268122, as in the catch block.
        int queryShift = 1959268122 - Drawable.resolveOpacity(0, 0);
        char queryMask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 26511);
        Object[] queryResult = new Object[1];
        decodeKeyedText(queryShift, "", queryMask,
                "",
                "", queryResult);
        writableDatabase.query(((String) queryResult[0]).intern()).close();
        if (!writableDatabase.inTransaction()) {
            int idleShift = Color.alpha(0);
            char idleMask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 9792);
            Object[] idleResult = new Object[1];
            decodeKeyedText(idleShift, "", idleMask, "", "", idleResult);
            writableDatabase.execSQL(((String) idleResult[0]).intern());
            // After this return, only the case where a transaction is still open continues to the
            // counter update below.
            return;
        }
        int exitStep = branchState + 101;
        branchSeed = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 66 / 0;
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap<>();
        converters.put(UserPropertyDao.class, EventDaoImpl3.getDependencies());
        converters.put(EventDao.class, EventDaoImpl2.getEmptyClassList());
        converters.put(SessionDao.class, EntryDao.getRequiredConverters());
        int step = branchState + 97;
        branchSeed = step % 128;
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet specs = new HashSet<>();
        int step = branchState + 13;
        branchSeed = step % 128;
        return specs;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        ArrayList<Migration> migrations = new ArrayList<>();
        int step = branchSeed + 25;
        branchState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return migrations;
    }

    @Override
    public UserPropertyDao getUserPropertyDao() {
        if (this._userPropertyDao != null) {
            return this._userPropertyDao;
        }
        UserPropertyDao userPropertyDao;
        synchronized (this) {
            if (this._userPropertyDao == null) {
                this._userPropertyDao = new EventDaoImpl3(this);
            }
            // Reading the field inside the lock returns whichever instance was stored first, even
            // one stored by another thread.
            userPropertyDao = this._userPropertyDao;
        }
        return userPropertyDao;
    }

    @Override
    public EventDao getEventDao() {
        if (_eventDao != null) {
            return _eventDao;
        }
        EventDao eventDao;
        synchronized (this) {
            if (_eventDao == null) {
                _eventDao = new EventDaoImpl2(this);
            }
            eventDao = _eventDao;
        }
        return eventDao;
    }

    @Override
    public SessionDao getSessionDao() {
        if (this._sessionDao != null) {
            return this._sessionDao;
        }
        SessionDao sessionDao;
        synchronized (this) {
            if (this._sessionDao == null) {
                this._sessionDao = new EntryDao(this);
            }
            sessionDao = this._sessionDao;
        }
        return sessionDao;
    }

    // Builds a lookup name from the key bytes.
    private static String keyString(byte base, short shift, int offset) {
        // Every call passes base 0, so length is 1. The first byte, offset + 65, is written and
        // returned before source is indexed; offset 0x39, for example, gives 122.
        byte[] source = keyBytes;
        int value = offset + 65;
        int index = shift * 3 + 4;
        int length = 1 - base * 3;
        byte[] output = new byte[length];
        int position;
        // When source is null, value becomes index + length instead (5 for shift 0 and base 0).
        // With length 1 the loop still returns before indexing source.
        if (source == null) {
            int next = index;
            next++;
            value = index + length;
            index = next;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            output[position] = (byte) value;
            if (next == length) {
                return new String(output, 0);
            }
            byte delta = source[index];
            index++;
            value = delta + value;
            position = next;
        }
    }

    /**
     * Called first in the static initializer, before the counters are set; keyOffset is assigned
     * here alongside keyBytes.
     */
    static void initKeyTables() {
        keyBytes = new byte[]{};
        keyOffset = 218;
    }

    /**
     * Throws its argument unchanged. The cast to the type variable T is unchecked and erased, so
     * checked exceptions pass without a throws clause. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
