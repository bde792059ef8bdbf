package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.runtime.guard.CharCipherState;
import com.runtime.guard.CipherState;
import com.runtime.guard.reflect.MethodCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;
import java.lang.reflect.Method;
import com.protect.core.CharShuffler;
import com.protect.core.ReflectionRegistry;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import androidx.room.CoroutinesRoom;
import com.guard.runtime.DecodeState;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.guard.cipher.ByteDecodeState;
import com.guard.cipher.IndexCursor;
import com.guard.cipher.IndexHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import com.guard.runtime.DecodeState2;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;
/**
 * Unchecked and deprecation warnings are silenced for the whole class: the raw Callable and
 * adapter subclasses, the casts to T in the rethrow helpers, and the byte-plus-high-byte String
 * constructor used by the name builders all rely on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class EventDaoImpl implements EventDao {
  // Byte table for the outer name helpers; the static initializer zeroes nameSeed and then calls
  // initTables, which installs this table before any member of the class runs.
  private static byte[] nameTable = null;
  private static int nameSeed;
  private static int decodeFlag;
  private static int decodeCounter;
  private static int callFlag;
  private static int callCounter;
  private static long keyMask;
  // Database that every operation runs against; the anonymous callables reach it through a
  // captured dao reference, so a DAO instance must keep the database it was built with for its
  // whole life.
  final RoomDatabase __db;

  // Adapter that Room uses to compile the insert statement once and bind each AnalyticsEvent2 into
  // it; insertEvents calls insertAndReturnIdsList on it inside a transaction.
  final EntityInsertionAdapter<AnalyticsEvent2>
    __insertionAdapterOfAnalyticsEvent2;

  // Reusable one-parameter statement for deleteEventById; each caller must acquire it, bind slot 1
  // and release it in a finally block so the next caller can reuse the compiled statement.
  final SharedSQLiteStatement clearStatement;

  static {
    // initTables runs from here, so nameTable is set before anything else in the class reads it;
    // the counters start at 0 and 1.
    nameSeed = 0;
    initTables();
    decodeFlag = 0;
    decodeCounter = 1;
    callFlag = 0;
    callCounter = 1;
    keyMask = 706164801403779746L;
  }

  // Both Room helpers are built against the database passed in; each compiles its SQL lazily
  // through createQuery on first use, so construction itself runs no SQL.
  public EventDaoImpl(final RoomDatabase __db) {
    this.__db = __db;

    // Anonymous EntityInsertionAdapter; its static fields shadow the outer class fields of the
    // same names, so the counters, keys and table used inside it are separate from the outer ones.
    this.__insertionAdapterOfAnalyticsEvent2 = new EntityInsertionAdapter(__db) {
        private static byte[] nameTable = null;
        private static int nameSeed;
        private static int decodeFlag;
        private static int decodeCounter;
        private static int callFlag;
        private static int callCounter;
        private static long longKey;
        private static int intKey;
        private static char charKey;

        static {
          // Table setup runs before the counters and keys are assigned; the three keys are each
          // XORed with one shared 64-bit constant inside decode, so changing any key changes every
          // decoded character.
          nameSeed = 0;
          initTables();
          decodeFlag = 0;
          decodeCounter = 1;
          callFlag = 0;
          callCounter = 1;
          longKey = 5196624781155212021L;
          intKey = 1976296770;
          charKey = '\ue542';
        }

        // Room calls this once per entity while inserting; the cast assumes every element handed
        // to the adapter is an AnalyticsEvent2, and any other type fails with ClassCastException
        // before anything is bound.
        @Override
        protected void bind(final SupportSQLiteStatement statement, final Object entity) {
          // The step counters wrap with % 128 and never feed back into the binding, so bind order
          // and values are not affected by them.
          int step = callCounter + 17;
          callFlag = step % 128;
          bindValues(statement, (AnalyticsEvent2) entity);
          int nextStep = callFlag + 1;
          callCounter = nextStep % 128;
        }

        // Room calls createQuery to obtain the statement text before the first insert; the text
        // comes out of decode in result[0] and is interned, so equal text always yields the same
        // String instance.
        @Override
        protected String createQuery() {
          int step = callFlag + 97;
          callCounter = step % 128;
          // The decode offset comes from a platform call on the fixed packed position 0L; keyXor
          // adds 26672 to the thread priority plus 20 shifted right by 6, and priorities from -20
          // to 19 give 0 to 39, which shifts to 0, so keyXor is 26672 for any such priority.
          int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
          char keyXor = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 26672);
          Object[] result = new Object[1];
          decode(packedPositionGroup, "", keyXor,
              "",
              "", result);
          String query = ((String) result[0]).intern();
          int nextStep = callCounter + 91;
          callFlag = nextStep % 128;
          return query;
        }

        // Slot order is the binding contract with the query text: 1 id, 2 data, 3 data hash code,
        // 4 size, bound as long, string, long and long. Reordering these without changing the
        // query would put values in the wrong columns.
        protected void bindValues(final SupportSQLiteStatement statement,
            final AnalyticsEvent2 entity) {
          int step = callCounter + 47;
          callFlag = step % 128;
          statement.bindLong(1, entity.getId());
          statement.bindString(2, entity.getData());
          statement.bindLong(3, entity.getDataHashCode());
          statement.bindLong(4, entity.getSize());
          int nextStep = callFlag + 29;
          callCounter = nextStep % 128;
        }

        // Decodes the insert query; the cipher steps are resolved reflectively.
        private static void decode(int offset, String keyText, char keyXor, String inputText,
            String tableText, Object[] result) {
          // Counter steps only; they do not change what is decoded.
          int step = decodeFlag + 83;
          decodeCounter = step % 128;
          // Each text argument becomes a char array or stays null; a null keyText, tableText or
          // inputText then fails with NullPointerException at the first .length below, so all
          // three must be non-null.
          char[] tableChars = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
          char[] inputChars = (char[]) (inputText != null ? inputText.toCharArray() : inputText);
          char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
          CharCipherState state = new CharCipherState();
          // The key and table are copied into fresh arrays before anything is changed, so only
          // those copies are mutated; key needs at least one char for key[0], the table at least
          // three for table[2], and the key four chars once the input reaches four, since it is
          // indexed by index % 4.
          int keyLength = keyChars.length;
          char[] key = new char[keyLength];
          int tableLength = tableChars.length;
          char[] table = new char[tableLength];
          System.arraycopy(keyChars, 0, key, 0, keyLength);
          System.arraycopy(tableChars, 0, table, 0, tableLength);
          // Key char 0 is XORed with keyXor and table char 2 is raised by offset before the loop,
          // so the same encoded text decodes differently for different call-site arguments; an
          // offset of 0 leaves table[2] unchanged.
          key[0] ^= keyXor;
          table[2] += (char) offset;
          int inputLength = inputChars.length;
          char[] output = new char[inputLength];
          // One output char is produced per input char: the loop writes output[state.index] and
          // ends when the index reaches the input length, so the output has exactly the input's
          // length.
          state.index = 0;
          while (state.index < inputLength) {
            int loopStep = decodeCounter + 93;
            decodeFlag = loopStep % 128;
            Throwable failure;
            decodeStep: {
              int firstIndex;
              int secondIndex;
              try {
                Object[] stateArgs = {state};
                // A Method is first looked up by integer id; only when the lookup returns null is
                // MethodCache.load called with a length, key char, offset, id and name, and the
                // object returned is then invoked for this step.
                Object method = MethodCache.get(909885260);
                if (method == null) {
                  // Color.red(0) is 0, so nameLength is 20; the sign of AudioTrack.getMaxVolume
                  // chooses nameKey, which is 0 for a positive maximum volume.
                  int nameLength = 20 - Color.red(0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  char nameKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                  int nameOffset = 1395 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                  byte nameBase = (byte) (nameSeed & 0x1d);
                  byte nameStart = (byte) nameTable[3];
                  method = MethodCache.load(nameLength, nameKey, nameOffset, -1835229981, false,
                      decodeName(nameBase, nameStart, (byte) nameStart),
                      new Class[]{Object.class});
                }
                // The two static helpers each take the shared CharCipherState and return an index:
                // firstIndex picks the table char and secondIndex the key and table slot updated
                // below, so both must be valid indexes into those arrays.
                firstIndex = (Integer) ((Method) method).invoke(null, stateArgs);
                Object[] nextStateArgs = {state};
                Object nextMethod = MethodCache.get(-1504960606);
                if (nextMethod == null) {
                  int nameLength = TextUtils.getOffsetAfter("", 0) + 26;
                  char nameKey = (char) (View.MeasureSpec.getMode(0) + 61254);
                  int nameOffset = 655 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  byte[] names = nameTable;
                  byte nameBase = (byte) names.length;
                  byte nameStart = (byte) names[3];
                  nextMethod = MethodCache.load(nameLength, nameKey, nameOffset, 48970765, false,
                      decodeName(nameBase, nameStart, (byte) nameStart),
                      new Class[]{Object.class});
                }
                secondIndex = (Integer) ((Method) nextMethod).invoke(null, nextStateArgs);
              } catch (Throwable thrown) {
                // Any throwable from lookup, load or invoke is kept in failure and the labeled
                // break leaves the step, so nothing half-computed is written to output before the
                // rethrow below.
                failure = thrown;
                break decodeStep;
              }
              // The key char for this position is key[index % 4] times 32718; it goes with
              // table[firstIndex] to the mixing helper, which works on the shared state instead of
              // returning a value.
              int mixed = key[state.index % 4] * 32718;
              char tableChar = table[firstIndex];
              try {
                Object[] mixArgs = new Object[3];
                mixArgs[2] = (int) tableChar;
                mixArgs[1] = mixed;
                mixArgs[0] = state;
                Object method = MethodCache.get(1161058117);
                if (method == null) {
                  int nameLength = TextUtils.lastIndexOf("", '0', 0) + 18;
                  char nameKey = (char) (26078 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  method = MethodCache.load(nameLength, nameKey,
                      49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                      -510429974, false, "", new Class[]{Object.class, int.class, int.class});
                }
                ((Method) method).invoke(null, mixArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decodeStep;
              }
              // A second product from key[secondIndex] and the same table char yields the char
              // that replaces table[secondIndex], so the table changes as decoding proceeds and
              // later positions depend on earlier ones.
              int keyProduct = key[secondIndex] * 32718;
              char nextTableChar = table[firstIndex];
              char mixedChar;
              try {
                Object[] charArgs = new Object[2];
                charArgs[1] = (int) nextTableChar;
                charArgs[0] = keyProduct;
                Object method = MethodCache.get(1459292988);
                if (method == null) {
                  int nameLength = TextUtils.indexOf("", '0', 0, 0) + 21;
                  char nameKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  int nameOffset = 1073 - android.os.Process.getGidForName("");
                  byte nameBase = (byte) nameTable[3];
                  byte nameStart = (byte) nameBase;
                  method = MethodCache.load(nameLength, nameKey, nameOffset, -228841325, false,
                      decodeName(nameBase, nameStart, (byte) nameStart),
                      new Class[]{int.class, int.class});
                }
                mixedChar = (Character) ((Method) method).invoke(null, charArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decodeStep;
              }
              table[secondIndex] = mixedChar;
              // state.current is read after the helpers run, so one of them must have set it;
              // key[secondIndex] takes that value and then feeds the output XOR.
              key[secondIndex] = state.current;
              int outputIndex = state.index;
              char inputChar = inputChars[state.index];
              // The output is the XOR of the key char, the input char and three keys each XORed
              // with the same constant, and only the low 16 bits survive the (int) then (char)
              // casts. For example charKey 0xe542 XOR the constant's low 16 bits 0xe542 is 0, so
              // that term leaves the char unchanged.
              output[outputIndex] = (char) (int) (key[secondIndex] ^ inputChar ^ (longKey ^ 0x7145f96e75cbe542L)
                  ^ (int) (intKey ^ 0x7145f96e75cbe542L) ^ (char) (int) (charKey ^ 0x7145f96e75cbe542L));
              // Advancing the index inside the labeled block is what moves the loop forward; a
              // failure never reaches this line and is rethrown instead.
              state.index++;
              continue;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is thrown when present; otherwise the failure itself, such as a lookup error,
            // is rethrown unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(failure);
          }
          // result[0] carries the string back to the caller, which passes a fresh one-slot array
          // and reads it after the call.
          result[0] = new String(output);
        }

        // Builds a method name from the byte table.
        private static String decodeName(short base, byte start, byte count) {
          // The name has count * 3 + 1 bytes: the first is 104 - base and each later byte adds the
          // next table byte to the previous value, reading from start * 3 + 4 on. With count 0 the
          // loop returns after one byte without reading the table.
          int length = count * 3 + 1;
          int value = 104 - base;
          int position = start * 3 + 4;
          byte[] table = nameTable;
          byte[] output = new byte[length];
          int index;
          if (table == null) {
            int previous = position;
            position++;
            value += previous;
            index = 0;
          } else {
            index = 0;
          }
          while (true) {
            int next = index + 1;
            output[index] = (byte) value;
            if (next == length) {
              // new String(bytes, 0) is the byte-and-high-byte constructor, so each char equals
              // one byte with a zero high byte, giving chars from 0 to 255.
              return new String(output, 0);
            }
            byte delta = table[position];
            position++;
            value = delta + value;
            index = next;
          }
        }

        // Installs the name table and seed; the static initializer calls it before the counters
        // and keys are assigned.
        static void initTables() {
          nameTable = new byte[]{};
          nameSeed = 167;
        }
      };

    // Anonymous SharedSQLiteStatement for the delete; Room compiles it from createQuery on first
    // acquire and reuses the compiled statement while no one else holds it.
    this.clearStatement = new SharedSQLiteStatement(__db) {
        private static byte[] nameTable = null;
        private static int nameSeed = 0;
        private static int decodeFlag;
        private static int decodeCounter;
        private static int callFlag;
        private static int callCounter;
        private static char[] alphabet;
        private static char gridKey;

        static {
          // Counters start at 0 and 1; alphabet is the grid that decode maps char by char before
          // use, and gridKey is mapped the same way to give the grid width.
          initTables();
          decodeFlag = 0;
          decodeCounter = 1;
          callFlag = 0;
          callCounter = 1;
          alphabet = new char[]{};
          gridKey = '\u1a3a';
        }

        @Override
        public String createQuery() {
          int step = callCounter + 101;
          callFlag = step % 128;
          View.MeasureSpec.makeMeasureSpec(0, 0);
          ViewConfiguration.getScrollBarFadeDuration();
          // The shift and length come from platform values: a fading edge length below 65536
          // shifted right by 16 is 0, giving shift 116, and a positive global action key timeout
          // gives length 31.
          byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 116);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
          Object[] result = new Object[1];
          decode(shift, length,
              "",
              result);
          // Interned like the adapter's query, so each createQuery returns a shared instance for
          // equal text.
          String query = ((String) result[0]).intern();
          int nextStep = callFlag + 51;
          callCounter = nextStep % 128;
          return query;
        }

        // Decodes the statement with a grid cipher over character pairs.
        private static void decode(byte shift, int length, String input, Object[] result) {
          // A null input stays null and fails at the first char read; the input must hold at least
          // length chars, since the output has exactly length chars and each one is read from the
          // same index.
          char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
          CipherState state = new CipherState();
          char[] grid = alphabet;
          Throwable failure;
          decodeBody: {
            // The grid is mapped through a one-int helper into a new array on each call, so the
            // static alphabet itself is never overwritten.
            if (grid != null) {
              int gridLength = grid.length;
              char[] decodedGrid = new char[gridLength];
              for (int index = 0; index < gridLength; index++) {
                char encoded = grid[index];
                char decodedChar;
                try {
                  Object[] charArgs = {(int) encoded};
                  Object method = MethodCache.get(1560689926);
                  if (method == null) {
                    int nameLength = 20 - Color.blue(0);
                    char nameKey = (char) (53162 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int nameOffset = 1435 - ExpandableListView.getPackedPositionType(0L);
                    byte nameBase = (byte) 0;
                    byte nameStart = (byte) nameBase;
                    method = MethodCache.load(nameLength, nameKey, nameOffset, -106881367, false,
                        decodeName(nameBase, nameStart, (byte) nameStart),
                        new Class[]{int.class});
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, charArgs);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decodeBody;
                }
                decodedGrid[index] = decodedChar;
              }
              grid = decodedGrid;
            }
            // The grid width is itself decoded: gridKey goes through the same helper id as the
            // grid chars, and the char result becomes gridSize, used in every row and column sum
            // below.
            char gridKeyChar = gridKey;
            char gridSize;
            try {
              Object[] charArgs = {(int) gridKeyChar};
              Object method = MethodCache.get(1560689926);
              if (method == null) {
                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char nameKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                    + 53163);
                int nameOffset = 1435 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte nameBase = (byte) 0;
                byte nameStart = (byte) nameBase;
                method = MethodCache.load(nameLength, nameKey, nameOffset, -106881367, false,
                    decodeName(nameBase, nameStart, (byte) nameStart),
                    new Class[]{int.class});
              }
              gridSize = (Character) ((Method) method).invoke(null, charArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeBody;
            }
            // Odd lengths leave one char without a partner, which is decoded alone by subtracting
            // shift; even lengths process every char in pairs.
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
              // decodeCounter starts at 1 and is only ever set to decodeFlag + 111, while
              // decodeFlag is only set to decodeCounter plus an odd number, so decodeCounter stays
              // odd and step stays even. Odd lengths therefore take the length - 1 branch: with
              // length 31, pairLength is 30 and output[30] is input[30] - shift.
              int step = decodeCounter + 41;
              decodeFlag = step % 128;
              if (step % 2 != 0) {
                pairLength = length + 108;
                output[pairLength] = (char) (inputChars[pairLength] - shift);
              } else {
                pairLength = length - 1;
                output[pairLength] = (char) (inputChars[pairLength] - shift);
              }
            } else {
              pairLength = length;
            }
            // A pairLength of 0 leaves no pair, so the loop is skipped and only the single-char
            // and XOR steps apply.
            if (pairLength > 1) {
              state.position = 0;
              while (state.position < pairLength) {
                int step = decodeCounter + 115;
                decodeFlag = step % 128;
                state.firstChar = inputChars[state.position];
                state.secondChar = inputChars[state.position + 1];
                // Equal chars in a pair skip the grid and are both lowered by shift; with shift
                // 116 the pair (200, 200) becomes (84, 84).
                if (state.firstChar == state.secondChar) {
                  output[state.position] = (char) (state.firstChar - shift);
                  output[state.position + 1] = (char) (state.secondChar - shift);
                } else {
                  int column;
                  try {
                    Object[] locateArgs = new Object[13];
                    locateArgs[12] = state;
                    locateArgs[11] = (int) gridSize;
                    locateArgs[10] = state;
                    locateArgs[9] = state;
                    locateArgs[8] = (int) gridSize;
                    locateArgs[7] = state;
                    locateArgs[6] = state;
                    locateArgs[5] = (int) gridSize;
                    locateArgs[4] = state;
                    locateArgs[3] = state;
                    locateArgs[2] = (int) gridSize;
                    locateArgs[1] = state;
                    locateArgs[0] = state;
                    // The locate helper receives the state and grid width in thirteen slots and
                    // returns a column; the branches below read firstRow, secondRow, firstColumn
                    // and secondColumn, which only the helpers set in this code.
                    Object method = MethodCache.get(13762802);
                    if (method == null) {
                      method = MethodCache.load((ViewConfiguration.getLongPressTimeout() >> 16) + 16,
                          (char) TextUtils.indexOf("", ""),
                          66 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1535827107,
                          false, "",
                          new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                    }
                    column = (Integer) ((Method) method).invoke(null, locateArgs);
                  } catch (Throwable thrown) {
                    failure = thrown;
                    break decodeBody;
                  }
                  // When the returned column equals the second char's column, a second helper
                  // gives the first cell index and the second cell is computed directly as
                  // secondRow * gridSize + secondColumn; with width 5, row 2 and column 3 give
                  // cell 13.
                  if (column == state.secondColumn) {
                    int firstCell;
                    try {
                      Object[] cellArgs = new Object[11];
                      cellArgs[10] = state;
                      cellArgs[9] = (int) gridSize;
                      cellArgs[8] = state;
                      cellArgs[7] = (int) gridSize;
                      cellArgs[6] = (int) gridSize;
                      cellArgs[5] = state;
                      cellArgs[4] = state;
                      cellArgs[3] = (int) gridSize;
                      cellArgs[2] = (int) gridSize;
                      cellArgs[1] = state;
                      cellArgs[0] = state;
                      Object method = MethodCache.get(-207662413);
                      if (method == null) {
                        int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
                        char nameKey = (char) (6185 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int nameOffset = 1239 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte nameBase = (byte) 0;
                        byte nameStart = (byte) (nameBase + 1);
                        method = MethodCache.load(nameLength, nameKey, nameOffset, 1463316764, false,
                            decodeName(nameBase, nameStart, (byte) (nameStart - 1)),
                            new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                      }
                      firstCell = (Integer) ((Method) method).invoke(null, cellArgs);
                    } catch (Throwable thrown) {
                      failure = thrown;
                      break decodeBody;
                    }
                    int secondCell = state.secondRow * gridSize + state.secondColumn;
                    output[state.position] = grid[firstCell];
                    output[state.position + 1] = grid[secondCell];
                  } else if (state.firstRow == state.secondRow) {
                    int branchStep = decodeCounter + 75;
                    decodeFlag = branchStep % 128;
                    // Same row: each column moves one place left with wraparound, (column +
                    // gridSize - 1) % gridSize, so with width 5 column 0 becomes 4 and column 3
                    // becomes 2; adding gridSize first keeps the remainder non-negative.
                    state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                    state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                    int firstCell = state.firstRow * gridSize + state.firstColumn;
                    int secondCell = state.secondRow * gridSize + state.secondColumn;
                    output[state.position] = grid[firstCell];
                    output[state.position + 1] = grid[secondCell];
                  } else {
                    // Different rows and columns: the chars keep their rows and swap columns, so
                    // with width 5, (row 1, column 0) and (row 3, column 4) become cells 1 * 5 + 4
                    // = 9 and 3 * 5 + 0 = 15.
                    int firstCell = state.firstRow * gridSize + state.secondColumn;
                    int secondCell = state.secondRow * gridSize + state.firstColumn;
                    output[state.position] = grid[firstCell];
                    output[state.position + 1] = grid[secondCell];
                    int branchStep = decodeCounter + 111;
                    decodeFlag = branchStep % 128;
                  }
                }
                // Each pass consumes two input chars, so pairLength must be even, which the
                // odd-length step above guarantees.
                state.position += 2;
              }
            }
            // Every output char, including the lone last one, is then XORed with 0x359a; a char
            // decoded as 0x3500 ends as 0x009a.
            for (int index = 0; index < length; index++) {
              int step = decodeFlag + 111;
              decodeCounter = step % 128;
              output[index] ^= 0x359a;
            }
            result[0] = new String(output);
            return;
          }
          // The reflective failure is unwrapped: the cause is thrown when Method.invoke wrapped
          // one, otherwise the throwable itself, both passed through rethrow without
          // checked-exception wrapping.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(failure);
        }

        // Builds a method name from the byte table.
        private static String decodeName(short base, short start, int count) {
          // The name has count * 2 + 1 bytes: the first is start * 5 + 111 and each later byte
          // subtracts the next table byte from the running value, reading from base * 4 + 4 on.
          // Every call in this class passes a count of 0, so one byte is written and the table is
          // never read.
          byte[] table = nameTable;
          int seed = start * 5 + 111;
          int lastIndex = count * 2;
          int running = base * 4 + 4;
          byte[] output = new byte[lastIndex + 1];
          fill: {
            int delta;
            int index;
            int cursor;
            if (table == null) {
              delta = seed;
              index = 0;
              cursor = running;
            } else {
              int current = 0;
              output[current] = (byte) seed;
              index = current + 1;
              // With a non-null table the first byte is written here, and the loop is entered only
              // if more bytes remain.
              if (current == lastIndex) {
                break fill;
              }
              delta = table[running];
              cursor = running;
              running = seed;
            }
            while (true) {
              cursor++;
              running += -delta;
              int current = index;
              output[current] = (byte) running;
              index = current + 1;
              if (current == lastIndex) {
                break;
              }
              delta = table[cursor];
            }
          }
          return new String(output, 0);
        }

        // Installs the table and seed; it runs first in the static initializer.
        static void initTables() {
          nameTable = new byte[]{};
          nameSeed = 59;
        }
      };
  }

  /** Rethrows the given throwable unchanged, checked or not. */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    // The cast to T is erased at run time, so the original throwable leaves as it is; the
    // RuntimeException return type lets callers write throw rethrow(x), which tells the compiler
    // that path ends there.
    throw (T) throwable;
  }

    // State for decodeString: keyMask2 feeds both CharShuffler.prepare and each per-char helper
    // call, and the counters only step modulo 128.
    private static int cipherIndex;
    private static int flowCounterPrimary;
    private static int flowCounterSecondary;
    private static int dispatchState;
    private static long keyMask2;

    // Decodes an obfuscated string through reflectively resolved helpers; the result goes into out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            // flowCounterPrimary is only ever read in this class, so it keeps its default 0;
            // counter is 71, odd, and decoding proceeds.
            int counter = flowCounterPrimary + 71;
            flowCounterSecondary = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null encoded string stays null here and is handed to CharShuffler.prepare as it
            // is.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharShuffler shuffler = new CharShuffler();
            // prepare receives keyMask2 XORed with a fixed 64-bit constant, the chars and the
            // seed, and returns the array worked on below; its first four entries act as a
            // repeating key, since each later char is XORed with chars[position % 4].
            char[] chars = CharShuffler.prepare(keyMask2 ^ 0x32793fc4f1b20554L, input, seed);
            // Decoding starts at position 4 because positions 0 to 3 hold the key chars; offset
            // counts from 0 for the first decoded char.
            shuffler.position = 4;
            while (shuffler.position < chars.length) {
                shuffler.offset = shuffler.position - 4;
                int position = shuffler.position;
                // Each step passes the char XOR its key char, the offset and keyMask2 to a helper
                // that returns the decoded char, which is written back in place.
                long mixed = chars[shuffler.position] ^ chars[shuffler.position % 4];
                long offset = shuffler.offset;
                long key = keyMask2;
                Throwable failure;
                decodeStep: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ReflectionRegistry.ReflectionCache.lookup(958091084);
                        if (method == null) {
                            int classIndex = TextUtils.getTrimmedLength("") + 19;
                            char nameKey = (char) (60168 - TextUtils.lastIndexOf("", '0'));
                            float minVolume = AudioTrack.getMinVolume();
                            int nameLength = 238 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte first = (byte) (cipherIndex - 2);
                            byte second = (byte) (first - 1);
                            method = ReflectionRegistry.ReflectionCache.resolve(classIndex, nameKey, nameLength, -1648595741, false, decodeName(first, second, (byte) -second),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = shuffler;
                        args[0] = shuffler;
                        // The second helper receives the shuffler twice and is the only step here
                        // that can move shuffler.position forward, so it drives the loop toward
                        // its end.
                        Object method = ReflectionRegistry.ReflectionCache.lookup(-1903242130);
                        if (method == null) {
                            int classIndex = 19 - Color.blue(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char nameKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64012);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1093;
                            byte first = (byte) (cipherIndex - 2);
                            byte second = (byte) (first - 1);
                            method = ReflectionRegistry.ReflectionCache.resolve(classIndex, nameKey, nameLength, 707393473, false, decodeName(first, second, (byte) (second + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    int stepCounter = flowCounterPrimary + 103;
                    flowCounterSecondary = stepCounter % 128;
                    continue;
                }
                // A failed step is unwrapped to its cause and thrown from here; the outer catch
                // passes it on unchanged through rethrow.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four key chars are dropped: the string starts at index 4 and has chars.length -
            // 4 characters, so a four-char array yields a string of length 0.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static byte[] encodedBytes = null;
    private static int encodedSeed;
    private static int decodeCounter3;
    private static int decodeParity;
    private static int callCounter3;
    private static int callParity;
    private static long stringKey;

    // Inserts the whole array in one write transaction and yields the generated row ids as a
    // List<Long>; CoroutinesRoom.execute with inTransaction true runs the callable and returns its
    // result or a suspension marker for the continuation.
    @Override
    public Object insertEvents(final AnalyticsEvent2[] events,
            final Continuation<? super List<Long>> $completion) {
        int i1 = 2 % 2;
        // The callable reaches the database and the adapter through this captured reference.
        EventDaoImpl dao = this;
        // The callable keeps its own static tables, keys and counters; only call and runInsert lie
        // on the insert path, and the static decode and probe helpers sit alongside them.
        Object o = CoroutinesRoom.execute(this.__db, true, new Callable() {
            private static byte[] lookupBytes = null;
            private static int lookupSeed;
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int cipherInt;
            private static long cipherLong;
            private static char cipherChar;
            private static int decodeCounter3;
            private static int decodeParity;
            private static int initCounter;
            private static int initParity;
            private static int flowCounter;
            private static int flowParity;
            private static long charDecodeKey;

            static {
                // Setup order matters: nameSeed is zeroed and then set by initNameBytes,
                // lookupBytes and the cipher keys follow, and charDecodeKey is assigned last.
                nameSeed = 0;
                initNameBytes();
                decodeCounter3 = 0;
                decodeParity = 1;
                initLookupBytes();
                initCounter = 0;
                initParity = 1;
                flowCounter = 0;
                flowParity = 1;
                initCipherKeys();
                charDecodeKey = 2061443326317722651L;
                // initParity is 1 at this point, so i1 is 62, even, and the initializer completes
                // normally.
                int i1 = initParity + 61;
                initCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string through reflectively resolved helpers.
            private static void decodeChars(String s, int b1, Object[] os) throws Throwable {
                // Converts s to chars; the input must be non-null, since cs.length is read below.
                Object o;
                if (s != null) {
                    // decodeParity is only set to decodeCounter3 + 7, and decodeCounter3 only to
                    // decodeParity plus an odd number, starting from 1 and 0; decodeParity stays
                    // odd, i2 stays even, and the plain toCharArray branch runs.
                    int i2 = decodeParity + 57;
                    decodeCounter3 = i2 % 128;
                    if (i2 % 2 != 0) {
                        o = s.toCharArray();
                        int i3 = 69 / 0;
                    } else {
                        o = s.toCharArray();
                    }
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                // The state carries the seed and the shared index through two passes: the first
                // turns each char into a long through a helper, the second narrows the longs back
                // to chars. Both passes advance state.index only through the helper with id
                // -876015714.
                DecodeState state = new DecodeState();
                state.seed = b1;
                int length = cs.length;
                long[] ls = new long[length];
                state.index = 0;
                int i2 = decodeParity + 77;
                decodeCounter3 = i2 % 128;
                Throwable e1;
                while (true) {
                    if (state.index >= cs.length) {
                        char[] cs1 = new char[length];
                        // The second pass restarts the index at 0 and rebuilds chars in input
                        // order; the string is published only after every position is written.
                        state.index = 0;
                        while (true) {
                            if (state.index >= cs.length) {
                                os[0] = new String(cs1);
                                return;
                            }
                            int i4 = decodeParity + 109;
                            decodeCounter3 = i4 % 128;
                            cs1[state.index] = (char) (int) ls[state.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Object o1 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-876015714);
                                if (o1 == null) {
                                    int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                                    char c1 = (char) TextUtils.indexOf("", "", 0, 0);
                                    int i7 = 611 - View.getDefaultSize(0, 0);
                                    byte b2 = (byte) 0;
                                    o1 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i6, c1, i7, 1869491249, false,
                                            buildName((byte) 11, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break;
                            }
                        }
                        break;
                    }
                    // c1 keeps the index read before the helpers run, since they receive the
                    // shared state, and ls must be written at the position whose char was read.
                    int c1 = state.index;
                    char c2 = cs[state.index];
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        os1[0] = (int) c2;
                        Object o1 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-1760366744);
                        if (o1 == null) {
                            int i4 = View.getDefaultSize(0, 0) + 20;
                            char c3 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53487);
                            int i5 = 1034 - TextUtils.indexOf("", "", 0, 0);
                            byte b2 = (byte) (nameSeed >>> 2);
                            byte b3 = (byte) 0;
                            o1 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i4, c3, i5, 867552455, false,
                                    buildName(b2, b3, (byte) b3),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e2) {
                        e1 = e2;
                        break;
                    }
                    // Each long from the helper is XORed with charDecodeKey XOR a fixed constant
                    // before storage; the second pass keeps only the low 16 bits of the result.
                    ls[c1] = longValue ^ (charDecodeKey ^ 0x1a82dbfd8646ce73L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-876015714);
                        if (o1 == null) {
                            int i4 = View.MeasureSpec.getSize(0) + 18;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c3 = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                            int i5 = 611 - KeyEvent.getDeadChar(0, 0);
                            byte b2 = (byte) 0;
                            o1 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i4, c3, i5, 1869491249, false,
                                    buildName((byte) 11, b2, (byte) b2),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e2) {
                        e1 = e2;
                    }
                    break;
                }
                // A reflective failure is unwrapped to its cause when present, otherwise thrown as
                // it is.
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }

            @Override
            public Object call() throws Exception {
                // flowCounter stays even and flowParity odd, since each is only set from the other
                // plus an odd number, starting from 0 and 1; i2 is therefore odd, and call returns
                // the id list from runInsert.
                int i2 = flowCounter + 115;
                flowParity = i2 % 128;
                if (i2 % 2 == 0) {
                    runInsert();
                    throw null;
                }
                List<Long> list = runInsert();
                int i3 = flowParity + 31;
                flowCounter = i3 % 128;
                return list;
            }

            // By the same parity rule i5 is odd, so the first branch runs: begin the transaction,
            // insert and collect the ids, mark it successful, then end it. If the insert throws,
            // endTransaction still runs without the success mark, so Room rolls the transaction
            // back before the failure is rethrown.
            public List<Long> runInsert() throws Exception {
                try {
                    int i5 = flowCounter + 31;
                    flowParity = i5 % 128;
                    Throwable e1;
                    if (i5 % 2 != 0) {
                        dao.__db.beginTransaction();
                        List<Long> list;
                        try {
                            list = dao.__insertionAdapterOfAnalyticsEvent2.insertAndReturnIdsList(events);
                            dao.__db.setTransactionSuccessful();
                        } catch (Throwable e2) {
                            e1 = e2;
                            dao.__db.endTransaction();
                            throw e1;
                        }
                        dao.__db.endTransaction();
                        int i6 = flowCounter + 15;
                        flowParity = i6 % 128;
                        return list;
                    }
                    dao.__db.beginTransaction();
                    try {
                        dao.__insertionAdapterOfAnalyticsEvent2.insertAndReturnIdsList(events);
                        dao.__db.setTransactionSuccessful();
                    } catch (Throwable e2) {
                        e1 = e2;
                        dao.__db.endTransaction();
                        throw e1;
                    }
                    dao.__db.endTransaction();
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable undeclared$) {
                    // Checked exceptions from the body leave through sneakyThrow without wrapping,
                    // so callers see the original exception type.
                    throw sneakyThrow(undeclared$);
                }
            }

            // Decodes an obfuscated string with a key-scheduled character cipher.
            private static void decodeCipher(int i1, char c1, String s, String s1, String s2, Object[] os)
                    throws Throwable {
                // Same keyed scheme as the adapter's decode: s supplies the table, s1 the key and
                // s2 the input; key[0] is XORed with c1 and table[2] raised by i1 before one
                // output char is decoded per input char. All three strings must be non-null, the
                // table at least three chars long, and the key four chars once the input reaches
                // four.
                Object o;
                if (s2 != null) {
                    o = s2.toCharArray();
                    int i3 = decodeParity + 125;
                    decodeCounter3 = i3 % 128;
                } else {
                    o = s2;
                }
                char[] cs = (char[]) o;
                Object o1;
                if (s1 != null) {
                    int i3 = decodeParity + 65;
                    decodeCounter3 = i3 % 128;
                    o1 = s1.toCharArray();
                    int i5 = decodeCounter3 + 7;
                    decodeParity = i5 % 128;
                } else {
                    o1 = s1;
                }
                char[] cs1 = (char[]) o1;
                char[] cs2 = (char[]) (s != null ? s.toCharArray() : s);
                com.guard.runtime.CharCipherState cipherState = new com.guard.runtime.CharCipherState();
                int length = cs1.length;
                char[] cs3 = new char[length];
                int length1 = cs2.length;
                char[] cs4 = new char[length1];
                System.arraycopy(cs1, 0, cs3, 0, length);
                System.arraycopy(cs2, 0, cs4, 0, length1);
                cs3[0] ^= c1;
                cs4[2] += (char) i1;
                int length2 = cs.length;
                char[] cs5 = new char[length2];
                cipherState.index = 0;
                while (cipherState.index < length2) {
                    Throwable e1;
                    l2: {
                        int intValue;
                        int intValue1;
                        try {
                            Object[] os1 = {cipherState};
                            Object o2 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(909885260);
                            if (o2 == null) {
                                int i3 = KeyEvent.getDeadChar(0, 0) + 20;
                                char c2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int i4 = 1395 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                o2 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i3, c2, i4, -1835229981, false,
                                        buildName(b1, b2, (byte) b2),
                                        new Class[]{Object.class});
                            }
                            intValue = (Integer) ((Method) o2).invoke(null, os1);
                            Object[] os2 = {cipherState};
                            Object o3 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(-1504960606);
                            if (o3 == null) {
                                int i3 = 26 - TextUtils.getCapsMode("", 0, 0);
                                char c2 = (char) (61254 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                int i4 = 654 - TextUtils.lastIndexOf("", '0', 0);
                                byte b1 = (byte) (nameSeed & 7);
                                byte b2 = (byte) (b1 - 1);
                                o3 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i3, c2, i4, 48970765, false,
                                        buildName(b1, b2, (byte) b2),
                                        new Class[]{Object.class});
                            }
                            intValue1 = (Integer) ((Method) o3).invoke(null, os2);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        // Same evolving-table step as the adapter: the key char times 32718 goes
                        // with table[intValue] to the mixing helper, then a second product picks
                        // the new table char at intValue1, and cipherState.value replaces the key
                        // char there.
                        int i3 = cs3[cipherState.index % 4] * 32718;
                        char c2 = cs4[intValue];
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = (int) c2;
                            os1[1] = i3;
                            os1[0] = cipherState;
                            Object o2 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(1161058117);
                            if (o2 == null) {
                                int i4 = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float maxVolume = AudioTrack.getMaxVolume();
                                o2 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i4,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26077),
                                        50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), -510429974, false,
                                        "", new Class[]{Object.class, int.class, int.class});
                            }
                            ((Method) o2).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        int i4 = cs3[intValue1] * 32718;
                        char c3 = cs4[intValue];
                        char charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = (int) c3;
                            os1[0] = i4;
                            Object o2 = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(1459292988);
                            if (o2 == null) {
                                int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                                char c4 = (char) View.MeasureSpec.getSize(0);
                                int i6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1074;
                                byte b1 = (byte) 5;
                                byte b2 = (byte) (b1 - 5);
                                o2 = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i5, c4, i6, -228841325, false,
                                        buildName(b1, b2, (byte) b2),
                                        new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) o2).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        cs4[intValue1] = charValue;
                        cs3[intValue1] = cipherState.value;
                        int b1 = cipherState.index;
                        char c4 = cs[cipherState.index];
                        // Only the low 16 bits of the XOR survive the casts, so each key term
                        // contributes only its low 16 bits XOR 0xe542.
                        cs5[b1] = (char) (int) (cs3[intValue1] ^ c4 ^ (cipherLong ^ 0x7145f96e75cbe542L)
                                ^ (int) (cipherInt ^ 0x7145f96e75cbe542L)
                                ^ (char) (int) (cipherChar ^ 0x7145f96e75cbe542L));
                        cipherState.index++;
                        int i5 = decodeParity + 79;
                        decodeCounter3 = i5 % 128;
                        continue;
                    }
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                os[0] = new String(cs5);
            }

            // Keys that decodeCipher XORs with one shared constant; the static initializer calls
            // this before any decode can run.
            static void initCipherKeys() {
                cipherLong = 8162204152496907586L;
                cipherInt = 1976296770;
                cipherChar = '\u64f5';
            }

            // Probes the runtime environment and returns a state array whose second slot tells the result.
            public static Object[] probeEnvironment(int i1, int i2) throws Throwable {
                Object[] os;
                // Every return builds the same four-slot shape: slot 0 is null or a read line,
                // slot 1 holds i1 or i1 XORed with a code, slot 2 holds a value mixed from i2, and
                // slot 3 holds i1 unchanged. A caller can compare slot 1 with slot 3 to see
                // whether a check changed it.
                l1: {
                    l2: {
                        Exception e1;
                        try {
                            int i4 = -844236541 - Color.alpha(0);
                            char c1 = (char) (Color.rgb(0, 0, 0) + 16836410);
                            String[] ss = new String[2];
                            Object[] os1 = new Object[1];
                            decodeCipher(i4, c1, "", "",
                                    "",
                                    os1);
                            ss[0] = (String) os1[0];
                            int i5 = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char c2 = (char) (6858 - Color.argb(0, 0, 0, 0));
                            Object[] os2 = new Object[1];
                            decodeCipher(i5, c2, "", "",
                                    "",
                                    os2);
                            ss[1] = (String) os2[0];
                            // Up to two decoded method names are tried on one decoded class, each
                            // invoked as a static no-argument method whose result is cast to
                            // Boolean; the first true result breaks out toward slot 1 = i1 ^ 1,
                            // and if neither is true slot 1 keeps i1.
                            int i6 = 0;
                            while (true) {
                                if (i6 >= 2) {
                                    os = new Object[4];
                                    int[] is = (int[]) (os[1] = new int[1]);
                                    os[2] = new int[1];
                                    ((int[]) (os[3] = new int[1]))[0] = i1;
                                    ((int[]) is)[0] = i1;
                                    os[0] = null;
                                    int myUid = android.os.Process.myUid();
                                    // Slot 2 is i2 plus an expression built from fixed constants
                                    // and the uid, then run through shift-and-XOR steps of 13
                                    // left, 17 right and 5 left, so it depends on both i2 and the
                                    // uid.
                                    int i7 = i2 + (-858374174 + (~(0xf5bd6dff | myUid) | ~(0x1fdf9f6f | myUid)) * 69
                                            + (~(myUid | 0xe52930c) | (~(0xe430619c | myUid) | 0x118d0c63)) * -69
                                            + 407914556);
                                    int i8 = i7 << 13 ^ i7;
                                    int i9 = i8 ^ i8 >>> 17;
                                    ((int[]) os[2])[0] = i9 ^ i9 << 5;
                                    break l1;
                                }
                                String s = ss[i6];
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                char c3 = (char) (View.getDefaultSize(0, 0) + 58227);
                                Object[] os3 = new Object[1];
                                decodeCipher(normalizeMetaState, c3, "", "",
                                        "",
                                        os3);
                                Class c4 = Class.forName((String) os3[0]);
                                if ((Boolean) c4.getMethod(s).invoke(c4, null)) {
                                    break;
                                }
                                i6++;
                            }
                        } catch (Exception e2) {
                            // Any exception while decoding, loading the class or invoking lands
                            // here and leads to slot 1 = i1 ^ 2 below.
                            e1 = e2;
                            break l2;
                        }
                        int i4 = flowCounter + 55;
                        flowParity = i4 % 128;
                        // Reached when one of the two methods returned true: slot 1 becomes i1 ^
                        // 1, so i1 = 4 gives 5.
                        int i6 = i1 ^ 1;
                        try {
                            os = new Object[4];
                            int[] is = (int[]) (os[1] = new int[1]);
                            int[] is1 = (int[]) (os[2] = new int[1]);
                            ((int[]) (os[3] = new int[1]))[0] = i1;
                            ((int[]) is)[0] = i6;
                            os[0] = null;
                            int i7 = i2 + (666030049 + (~(~i1 | 0xfaeafef0) | ~(0xffdfed6f | i1)) * -302
                                    + ~(0xfaeafef0 | i1) * -604 + (~(0xfacaec60 | i1) | 0xd088a860) * 302 + 16);
                            int i8 = i7 << 13 ^ i7;
                            int i9 = i8 ^ i8 >>> 17;
                            ((int[]) is1)[0] = i9 ^ i9 << 5;
                            break l1;
                        } catch (Exception e2) {
                            e1 = e2;
                        }
                    }
                    // The exception path: slot 1 becomes i1 ^ 2, so i1 = 4 gives 6.
                    int i4 = i1 ^ 2;
                    os = new Object[4];
                    int[] is = (int[]) (os[1] = new int[1]);
                    int[] is1 = (int[]) (os[2] = new int[1]);
                    ((int[]) (os[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i4;
                    os[0] = null;
                    int i5 = i2 + (1541489740 + (0xfa7f4ef8 | i1) * -627 + (~(0xed82bf97 | i1) | 0x17a4f107) * -627
                            + (~(~i1 | 0x127d4068) | ~(0x17a4f107 | i1)) * 627 + 16);
                    int i6 = i5 << 13 ^ i5;
                    int i7 = i6 ^ i6 >>> 17;
                    ((int[]) is1)[0] = i7 ^ i7 << 5;
                }
                // A first-stage result that changed slot 1 is returned at once; only an unchanged
                // slot 1 goes on to the next check.
                if (i1 != ((int[]) os[1])[0]) {
                    return os;
                }
                long longValue;
                try {
                    // A static no-argument method returning long is looked up by id and loaded on
                    // a miss; its failure is unwrapped to the cause and thrown out of
                    // probeEnvironment.
                    Object o = com.guard.runtime.ReflectionRegistry.ReflectionCache.lookup(2067854691);
                    if (o == null) {
                        int i4 = 19 - Color.alpha(0);
                        char c1 = (char) TextUtils.getCapsMode("", 0, 0);
                        int i5 = ImageFormat.getBitsPerPixel(0) + 1134;
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] os1 = new Object[1];
                        buildLookupName(b1, b2, (byte) b2, os1);
                        o = com.guard.runtime.ReflectionRegistry.ReflectionCache.resolve(i4, c1, i5, -538454324, false,
                                (String) os1[0], new Class[0]);
                    }
                    longValue = (Long) ((Method) o).invoke(null, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                // The long result is folded with the process start uptime through fixed
                // multipliers and bit masks; the high and low 32 bits are masked with values mixed
                // from maxMemory and i1, and only a combined result of exactly 1 counts as a
                // match.
                long l1 = 493829075;
                int i4 = (int) android.os.Process.getStartUptimeMillis();
                long l2 = -949;
                long l3 = -1;
                long l4 = i4;
                long l5 = l4 ^ l3;
                long l6 = 1162038546 + (l2 * l1 + l2 * longValue
                        + 1900 * ((longValue ^ l3 | l5) ^ l3 | (l1 ^ l3 | l4) ^ l3)
                        + -950 * ((l5 | l1) ^ l3 | (longValue | l4) ^ l3)
                        + 950 * ((l5 | longValue) ^ l3 | (l4 | l1) ^ l3));
                int i5 = (int) Runtime.getRuntime().maxMemory();
                int i6 = ~(0xcc08b431 | i1);
                Object[] os1;
                if (((int) (l6 >> 32)
                        & (~(0xeedfdfbf | i5) | 0x18410) * 449 + 1191216458 + (~(~i5 | 0xeedfdfbf) | 0x18410) * 449
                        | (int) l6 & -788442133 + (0x21b309db | i6) * -220 + (i6 | 0x21b309ca) * 220 - 648780538) == 1) {
                    int i7 = flowParity + 103;
                    flowCounter = i7 % 128;
                    // On a match slot 1 is i1 ^ 0xa, so i1 = 4 gives 14, and slot 2 is mixed from
                    // i2 and the pid; otherwise slot 1 keeps i1 and slot 2 is mixed from the
                    // thread priority.
                    os1 = new Object[4];
                    int[] is = (int[]) (os1[1] = new int[1]);
                    os1[2] = new int[1];
                    ((int[]) (os1[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i1 ^ 0xa;
                    os1[0] = null;
                    int myPid = android.os.Process.myPid();
                    int i9 = i2 + (-1108206369 + (~(0xf5dbbe6f | ~myPid) | ~(0x1ffdefdf | myPid)) * -272
                            + (~(0xf48b3a24 | myPid) | 0x150844b) * -272 + (~(myPid | 0xb74c5db) | 0x1ead6b94) * 272
                            + 16);
                    int i10 = i9 << 13 ^ i9;
                    int i11 = i10 ^ i10 >>> 17;
                    ((int[]) os1[2])[0] = i11 ^ i11 << 5;
                } else {
                    os1 = new Object[4];
                    int[] is = (int[]) (os1[1] = new int[1]);
                    os1[2] = new int[1];
                    ((int[]) (os1[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i1;
                    os1[0] = null;
                    int priority = Thread.currentThread().getPriority();
                    int i7 = i2 + ((~(0xf8c9bc35 | priority) | 0x25ddae6f) * 262 + 2035424571
                            + (~(~priority | 0xf8c9bc35) | 0x25ddae6f) * 262);
                    int i8 = i7 << 13 ^ i7;
                    int i9 = i8 ^ i8 >>> 17;
                    ((int[]) os1[2])[0] = i9 ^ i9 << 5;
                }
                // A changed slot 1 is returned here as well.
                if (i1 != ((int[]) os1[1])[0]) {
                    return os1;
                }
                String s;
                l4: {
                    l5: {
                        l6: {
                            Exception e1;
                            try {
                                // First file check: a decoded path is read only if readable, and
                                // its first line is compared with a decoded string. s keeps that
                                // line only when it differs from the expected text; a matching
                                // line, an unreadable file or any exception, including the
                                // NullPointerException from an empty file whose readLine returns
                                // null, leaves s null.
                                int i7 = android.os.Process.myPid() >> 22;
                                char c1 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 37981);
                                Object[] os2 = new Object[1];
                                decodeCipher(i7, c1, "", "",
                                        "",
                                        os2);
                                String s1 = (String) os2[0];
                                File file = new File(s1);
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader reader1 = new BufferedReader(reader);
                                    boolean equals;
                                    try {
                                        s = reader1.readLine();
                                        int i8 = (ViewConfiguration.getScrollBarSize() >> 8) - 20017664;
                                        char c2 = (char) (11730 - TextUtils.lastIndexOf("", '0'));
                                        Object[] os3 = new Object[1];
                                        decodeCipher(i8, c2, "", "", "", os3);
                                        equals = s.equals((String) os3[0]);
                                    } catch (Throwable e2) {
                                        // Both readers are closed before the failure is passed on,
                                        // so the file handle is released on every path out of this
                                        // block.
                                        reader.close();
                                        reader1.close();
                                        throw e2;
                                    }
                                    if (!equals) {
                                        reader.close();
                                        reader1.close();
                                        break l4;
                                    }
                                    reader.close();
                                    reader1.close();
                                    break l5;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break l6;
                            }
                            // flowCounter is even, so i7 is odd and this branch is skipped;
                            // control falls through to s = null.
                            int i7 = flowCounter + 57;
                            flowParity = i7 % 128;
                            if (i7 % 2 == 0) {
                                try {
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Exception e2) {
                                        e1 = e2;
                                    }
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        }
                    }
                    s = null;
                }
                boolean equals;
                l7: {
                    l8: {
                        // Second file check: equals is true only when a decoded path is readable
                        // and its first line matches an expected string from decodeChars; an
                        // unreadable file or any exception leaves equals false.
                        try {
                            int i7 = -952757114 - Color.alpha(0);
                            char c1 = (char) (14876 - TextUtils.indexOf("", '0', 0, 0));
                            Object[] os2 = new Object[1];
                            decodeCipher(i7, c1, "", "",
                                    "",
                                    os2);
                            String s1 = (String) os2[0];
                            File file = new File(s1);
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader reader1 = new BufferedReader(reader);
                                try {
                                    String s2 = reader1.readLine();
                                    int i8 = MotionEvent.axisFromString("") + 1032;
                                    Object[] os3 = new Object[1];
                                    decodeChars("", i8, os3);
                                    // The expected text is interned before comparing; equals
                                    // compares content, so interning does not change the outcome.
                                    equals = s2.equals(((String) os3[0]).intern());
                                } finally {
                                    reader.close();
                                    reader1.close();
                                }
                                break l7;
                            }
                        } catch (Exception e1) {
                            break l8;
                        }
                        int i7 = flowCounter + 1;
                        flowParity = i7 % 128;
                    }
                    equals = false;
                }
                // Only when the second file matches is a third file read; if its first line also
                // matches and the first check kept a non-null line in s, slot 1 becomes i1 ^ 0x14
                // and slot 0 carries that line.
                if (equals) {
                    boolean equals1;
                    try {
                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                        char c1 = (char) Color.green(0);
                        Object[] os2 = new Object[1];
                        decodeCipher(combineMeasuredStates, c1, "", "",
                                "",
                                os2);
                        String s1 = (String) os2[0];
                        File file = new File(s1);
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader reader1 = new BufferedReader(reader);
                            try {
                                String s2 = reader1.readLine();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i7 = 1032 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                Object[] os3 = new Object[1];
                                decodeChars("", i7, os3);
                                equals1 = s2.equals(((String) os3[0]).intern());
                            } finally {
                                reader.close();
                                reader1.close();
                            }
                        } else {
                            equals1 = false;
                        }
                    } catch (Exception e1) {
                        equals1 = false;
                    }
                    if (equals1 && s != null) {
                        Object[] os2 = new Object[4];
                        int[] is = (int[]) (os2[1] = new int[1]);
                        int[] is1 = (int[]) (os2[2] = new int[1]);
                        ((int[]) (os2[3] = new int[1]))[0] = i1;
                        ((int[]) is)[0] = i1 ^ 0x14;
                        // Slot 0 returns the line kept by the first file check; with i1 = 4, slot
                        // 1 is 4 ^ 0x14 = 16.
                        os2[0] = s;
                        int i7 = ~i1;
                        int i8 = ~(i7 | 0xef6b1e8c);
                        int i9 = i2 + (-44406309
                                + (~(0xc548ed1c | i7) | 0x2a231280 | ~(0x1094e173 | i7) | ~(0xffff1eef | i1)) * -84
                                + (~(i1 | 0x1094e173) | 0x3ab712e3 | i8) * -84 + (i8 | 0xe110) * 84 + 16);
                        int i10 = i9 ^ i9 << 13;
                        int i11 = i10 ^ i10 >>> 17;
                        ((int[]) is1)[0] = i11 ^ i11 << 5;
                        return os2;
                    }
                }
                // All other outcomes reach this default result: slot 1 equals i1, slot 0 is null,
                // and slot 2 is mixed from i2 and i1.
                Object[] os2 = new Object[4];
                int[] is = (int[]) (os2[1] = new int[1]);
                int[] is1 = (int[]) (os2[2] = new int[1]);
                ((int[]) (os2[3] = new int[1]))[0] = i1;
                ((int[]) is)[0] = i1;
                os2[0] = null;
                int i7 = ~i1;
                int i8 = i2 + (-1498232425 + ~(i1 | 0x18516e67) * 216 + (0xfe7f7ef7 | i7) * -216
                        + (~(i7 | 0x18516e67) | 0x11d0c308) * 216);
                int i9 = i8 ^ i8 << 13;
                int i10 = i9 ^ i9 >>> 17;
                ((int[]) is1)[0] = i10 ^ i10 << 5;
                return os2;
            }

            // Name bytes start at s + 99, and each later byte adds the next nameBytes entry read
            // from i1 * 4 + 4 on; the name has b1 * 2 + 1 bytes. Every call in this class passes a
            // count of 0, including the one built from nameSeed, since 41 & 7 is 1 and one less is
            // 0, so one byte is written and the table is never read.
            private static String buildName(short s, int i1, byte b1) {
                int i2 = s + 99;
                int i3 = i1 * 4 + 4;
                byte[] bs = nameBytes;
                int i4 = b1 * 2;
                byte[] bs1 = new byte[i4 + 1];
                int i5;
                if (bs == null) {
                    i5 = 0;
                    i2 = i4 + i2;
                    i3++;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i2;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i3];
                    i5++;
                    i2 += b2;
                    i3++;
                }
            }

            // Installs the lookup table and seed; the static initializer calls it before any probe
            // can run.
            static void initLookupBytes() {
                lookupBytes = new byte[]{};
                lookupSeed = 240;
            }

            // Installs the name table and seed 41, which buildName callers read through nameSeed.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 41;
            }

            private static void buildLookupName(short s, short s1, byte b1, Object[] os) {
                // The first byte is b1 * 4 + 99 and later bytes subtract the next lookupBytes
                // entry read from s * 3 + 4 on; the length is s1 * 4 + 1. The single call passes
                // s1 = 0, so one byte is written and returned in os[0].
                int i1 = b1 * 4 + 99;
                byte[] bs = lookupBytes;
                int i2 = s * 3 + 4;
                int i3 = s1 * 4;
                byte[] bs1 = new byte[i3 + 1];
                l1: {
                    int i4;
                    int i5;
                    int i6;
                    if (bs == null) {
                        i4 = i2;
                        i5 = i3;
                        i6 = 0;
                    } else {
                        int i7 = 0;
                        bs1[i7] = (byte) i1;
                        i6 = i7 + 1;
                        if (i7 == i3) {
                            break l1;
                        }
                        i5 = bs[i2];
                        i4 = i2;
                        i2 = i1;
                    }
                    while (true) {
                        i4++;
                        i2 += -i5;
                        int i7 = i6;
                        bs1[i7] = (byte) i2;
                        i6 = i7 + 1;
                        if (i7 == i3) {
                            break;
                        }
                        i5 = bs[i4];
                    }
                }
                os[0] = new String(bs1, 0);
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Same erasure rethrow as the outer class, as an instance method so runInsert can
                // write throw sneakyThrow(x).
                throw (T) thrown;
            }
        }, $completion);
        // callCounter3 is only ever read in this class, so it keeps its default 0 and callParity
        // becomes 79.
        int i2 = callCounter3 + 79;
        callParity = i2 % 128;
        return o;
    }

    // Deletes the row with the given id inside a write transaction through the shared statement;
    // Room yields Unit through the continuation once the update has run.
    @Override
    public Object deleteEventById(final long id, final Continuation<? super Unit> $completion) {
        EventDaoImpl dao = this;
        Object o = CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // call delegates to runClear, so the work has a typed Unit result.
                return runClear();
            }

            public Unit runClear() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is handed back for reuse even if beginTransaction or the update
                // throws; endTransaction sits in the inner finally and runs without the success
                // mark on failure, which rolls the delete back.
                SupportSQLiteStatement statement = dao.clearStatement.acquire();
                statement.bindLong(1, id);
                Unit unit;
                try {
                    dao.__db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the affected row count, which is not used;
                        // deleting an id with no row is not an error.
                        statement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        dao.__db.endTransaction();
                    }
                } finally {
                    dao.clearStatement.release(statement);
                }
                return unit;
            }
        }, $completion);
        // callCounter3 keeps its default 0, so i2 is 89, odd, and the Room result is returned.
        int i2 = callCounter3 + 89;
        callParity = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return o;
    }

    private static byte[] nameBytes = null;
    private static int nameSeed4;
    private static int textCounter;
    private static int textToggle;
    private static int flowCounter;
    private static int flowToggle;
    private static long textKey;

    // Looks up one event by key: the query text is decoded, acquired with one argument slot, bound
    // to entityId and run outside a transaction; the callable returns the first row as an
    // AnalyticsEvent2, or null when no row matches.
    @Override
    public Object findEventByKey(final long entityId,
            final Continuation<? super AnalyticsEvent2> $completion) {
        int i1 = 2 % 2;
        KeyEvent.getMaxKeyCode();
        int resolveSize = View.resolveSize(0, 0);
        // decodeText fills os[0]; the text is interned and passed to RoomSQLiteQuery.acquire,
        // which hands out pooled query objects, so the callable must release the query when done.
        Object[] os = new Object[1];
        decodeText("",
                resolveSize, os);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        // entityId binds as a long to slot 1, matching the single argument count given to acquire.
        statement.bindLong(1, entityId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        final EventDaoImpl dao = this;
        // inTransaction is false, so Room runs the read without a transaction; the signal is
        // handed to CoroutinesRoom.execute, which cancels it if the coroutine is cancelled.
        Object o = CoroutinesRoom.execute(__db, false, signal, new Callable() {
            private static byte[] cipherBytes = null;
            private static int cipherSeed = 0;
            private static char[] charTable;
            private static long charTableKey;
            private static char firstRoundKey;
            private static char secondRoundKey;
            private static char secondRoundMask;
            private static char firstRoundMask;
            private static int lookupCounter;
            private static int lookupToggle;
            private static int initCounter;
            private static int initToggle;
            private static int queryCounter;
            private static int queryToggle;
            private static long shuffleKey;
            private static char[] alphabet;

            static {
                // Table and key setup runs before anything reads them; lookupCounter and
                // queryCounter start even and their partners odd, and every later write sets one
                // from the other plus an odd number, so these parities hold throughout the class.
                initCipherBytes();
                lookupCounter = 0;
                lookupToggle = 1;
                initCounter = 0;
                initToggle = 1;
                queryCounter = 0;
                queryToggle = 1;
                initKeys();
                shuffleKey = -1401285858652821041L;
                alphabet = new char[]{};
                int i1 = initCounter + 103;
                initToggle = i1 % 128;
            }

            // Decodes a shuffled string into os[0]; failures of the reflective steps rethrow their cause.
            private static <T extends Throwable> void decodeShuffled(String s, int i1, Object[] os) throws T {
                // lookupToggle is always odd, so i3 is even and decoding proceeds; i4 keeps the
                // new lookupCounter value for the next step.
                int i3 = lookupToggle + 29;
                int i4 = i3 % 128;
                lookupCounter = i4;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                Object o;
                if (s != null) {
                    i4 += 87;
                    lookupToggle = i4 % 128;
                    o = s.toCharArray();
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                com.guard.cipher.CharShuffler shuffler = new com.guard.cipher.CharShuffler();
                // shuffle takes shuffleKey XORed with a fixed constant, the chars and i1; the
                // first four entries of its result act as key chars for the rest.
                char[] cs1 = com.guard.cipher.CharShuffler.shuffle(shuffleKey ^ 0x32793fc4f1b20554L, cs, i1);
                shuffler.index = 4;
                while (shuffler.index < cs1.length) {
                    int i5 = lookupToggle + 33;
                    lookupCounter = i5 % 128;
                    shuffler.keyIndex = shuffler.index - 4;
                    int position = shuffler.index;
                    // Each char from position 4 on is XORed with the key char at index % 4 and
                    // handed with keyIndex and shuffleKey to a helper, whose char result
                    // overwrites it in place.
                    long l1 = cs1[shuffler.index] ^ cs1[shuffler.index % 4];
                    long l2 = shuffler.keyIndex;
                    long c1 = shuffleKey;
                    Throwable e1;
                    l2: {
                        char charValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = c1;
                            os1[1] = l2;
                            os1[0] = l1;
                            Object o1 = com.guard.cipher.reflect.ReflectionRegistry.cached(958091084);
                            if (o1 == null) {
                                int i7 = -16777197 - Color.rgb(0, 0, 0);
                                char c2 = (char) (60168 - TextUtils.indexOf("", '0', 0));
                                int i8 = 238 - TextUtils.getOffsetBefore("", 0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o1 = com.guard.cipher.reflect.ReflectionRegistry.resolve(i7, c2, i8, -1648595741, false,
                                        decodeName(b1, b2, (byte) (b2 & 6)),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l2;
                        }
                        cs1[position] = charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = shuffler;
                            os1[0] = shuffler;
                            Object o1 = com.guard.cipher.reflect.ReflectionRegistry.cached(-1903242130);
                            if (o1 == null) {
                                int i7 = ExpandableListView.getPackedPositionType(0L) + 19;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c2 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 64012);
                                int i8 = (ViewConfiguration.getTapTimeout() >> 16) + 1094;
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o1 = com.guard.cipher.reflect.ReflectionRegistry.resolve(i7, c2, i8, 707393473, false,
                                        decodeName(b1, b2, (byte) (b2 & 5)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                            // The advance helper receives the shuffler and is the only step here
                            // that can move shuffler.index forward; on success the loop continues
                            // with the next char.
                            continue;
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                    }
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw (T) cause;
                    }
                    throw (T) e1;
                }
                // The four key chars are dropped, leaving cs1.length - 4 chars.
                os[0] = new String(cs1, 4, cs1.length - 4);
            }

            // Decodes i1 characters of the char table, starting at i2, into os[0].
            private static <T extends Throwable> void decodeTable(int i1, char c1, int i2, Object[] os) throws T {
                // charTable must hold at least i2 + i1 chars. The first pass turns each char into
                // a long through two helpers, the second combining it with the position,
                // charTableKey and c1; the second pass narrows each long to a char. Both passes
                // advance through the same helper on the cursor.
                IndexCursor indexCursor = new IndexCursor();
                long[] ls = new long[i1];
                indexCursor.index = 0;
                Throwable e1;
                while (true) {
                    if (indexCursor.index < i1) {
                        int position = indexCursor.index;
                        char c2 = charTable[i2 + position];
                        Long l1;
                        try {
                            Object[] os1 = {(int) c2};
                            Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(-762892927);
                            if (o == null) {
                                int i4 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char c3 = (char) View.getDefaultSize(0, 0);
                                int i5 = 163 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i4, c3, i5, 1981812270, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x26)),
                                        new Class[]{int.class});
                            }
                            l1 = (Long) ((Method) o).invoke(null, os1);
                            // l1.longValue() unboxes the helper's result, so a null return fails
                            // here with NullPointerException inside the try and is rethrown like
                            // any other failure.
                            l1.longValue();
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        long l2 = position;
                        long f1 = charTableKey;
                        long longValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c1;
                            os1[2] = f1;
                            os1[1] = l2;
                            os1[0] = l1;
                            Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(1047826020);
                            if (o == null) {
                                int i4 = 19 - TextUtils.indexOf("", "");
                                char c3 = (char) KeyEvent.normalizeMetaState(0);
                                int i5 = 1298 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i4, c3, i5, -1697403445, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x28)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            longValue = (Long) ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        ls[position] = longValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = indexCursor;
                            os1[0] = indexCursor;
                            Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(1267571216);
                            if (o == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int i4 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                                char c3 = (char) TextUtils.getOffsetBefore("", 0);
                                int i5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 995;
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i4, c3, i5, -282412609, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x29)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        int i4 = lookupToggle + 29;
                        lookupCounter = i4 % 128;
                        continue;
                    }
                    char[] cs = new char[i1];
                    indexCursor.index = 0;
                    int i4 = lookupCounter + 19;
                    lookupToggle = i4 % 128;
                    while (true) {
                        if (indexCursor.index >= i1) {
                            // The output has exactly i1 chars, each keeping only the low 16 bits
                            // of its long.
                            os[0] = new String(cs);
                            return;
                        }
                        cs[indexCursor.index] = (char) (int) ls[indexCursor.index];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = indexCursor;
                            os1[0] = indexCursor;
                            Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(1267571216);
                            if (o == null) {
                                int i6 = 18 - TextUtils.lastIndexOf("", '0');
                                char c2 = (char) TextUtils.getOffsetBefore("", 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 995;
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i6, c2, i7, -282412609, false,
                                        decodeName(b1, b2, (byte) (b2 & 0x29)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                    }
                    break;
                }
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw (T) cause;
                }
                throw (T) e1;
            }

            // Decodes a string processed in two-character blocks of 16 rounds each into os[0].
            private static <T extends Throwable> void decodeBlocks(String s, int i1, Object[] os) throws T {
                // lookupCounter is always even, so i3 is odd and the plain conversion branch runs.
                Object o;
                if (s != null) {
                    int i3 = lookupCounter + 63;
                    lookupToggle = i3 % 128;
                    if (i3 % 2 == 0) {
                        s.toCharArray();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    o = s.toCharArray();
                    int i4 = lookupToggle + 121;
                    lookupCounter = i4 % 128;
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                // The input is read in pairs, so its length must be even; i1 then trims the
                // decoded array, which lets an odd-length result travel in an even-length input.
                IndexHolder holder = new IndexHolder();
                char[] cs1 = new char[cs.length];
                holder.index = 0;
                char[] cs2 = new char[2];
                while (holder.index < cs.length) {
                    cs2[0] = cs[holder.index];
                    cs2[1] = cs[holder.index + 1];
                    // Each pair runs sixteen rounds, with sum starting at 58224 and falling by
                    // 40503 per round to 58224 - 16 * 40503 = -589824. A round updates the second
                    // char from the first and then the first from the new second, each through the
                    // same four-int helper.
                    int i3 = 58224;
                    int i4 = 0;
                    while (true) {
                        Throwable e1;
                        l2: {
                            if (i4 < 16) {
                                int i5 = lookupToggle + 53;
                                lookupCounter = i5 % 128;
                                char c1 = cs2[1];
                                char c2 = cs2[0];
                                // The first mix is (left + sum) XOR ((left << 4) + the low 16 bits
                                // of firstRoundKey XOR a fixed constant), with left >>> 5 and
                                // firstRoundMask passed separately; the helper combines them with
                                // the right char.
                                int i7 = c2 + i3 ^ (c2 << 4) + (char) (int) (firstRoundKey ^ 0xd2db73f3849bc63L);
                                int i8 = c2 >>> 5;
                                char mask1 = firstRoundMask;
                                char charValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = (int) mask1;
                                    os1[2] = i8;
                                    os1[1] = i7;
                                    os1[0] = (int) c1;
                                    Object o1 = com.guard.cipher.reflect.ReflectionRegistry.cached(1038177734);
                                    if (o1 == null) {
                                        int i9 = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char c3 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42372);
                                        int i10 = TextUtils.indexOf("", "") + 1152;
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 - 1);
                                        o1 = com.guard.cipher.reflect.ReflectionRegistry.resolve(i9, c3, i10, -1723435415, false,
                                                decodeName(b1, b2, (byte) (b2 & 0x25)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                cs2[1] = charValue;
                                char c3 = cs2[0];
                                // The second mix repeats the same shape on the new right char with
                                // secondRoundKey and secondRoundMask and yields the new left char.
                                int i9 = charValue + i3 ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0xd2db73f3849bc63L);
                                int i10 = charValue >>> 5;
                                char mask2 = secondRoundMask;
                                char charValue1;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = (int) mask2;
                                    os1[2] = i10;
                                    os1[1] = i9;
                                    os1[0] = (int) c3;
                                    Object o1 = com.guard.cipher.reflect.ReflectionRegistry.cached(1038177734);
                                    if (o1 == null) {
                                        int i12 = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char c4 = (char) (42372 - TextUtils.indexOf("", "", 0, 0));
                                        int i13 = KeyEvent.getDeadChar(0, 0) + 1152;
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 - 1);
                                        o1 = com.guard.cipher.reflect.ReflectionRegistry.resolve(i12, c4, i13, -1723435415, false,
                                                decodeName(b1, b2, (byte) (b2 & 0x25)),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    charValue1 = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                cs2[0] = charValue1;
                                i3 -= 40503;
                                i4++;
                                continue;
                            }
                            // After the sixteen rounds the pair is stored at its input positions
                            // and a helper advances the holder; a successful advance breaks back
                            // to the outer loop.
                            cs1[holder.index] = cs2[0];
                            cs1[holder.index + 1] = cs2[1];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = holder;
                                os1[0] = holder;
                                Object o1 = com.guard.cipher.reflect.ReflectionRegistry.cached(-771587669);
                                if (o1 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i5 = 28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char c1 = (char) (TextUtils.indexOf("", "") + 40014);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1172;
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    o1 = com.guard.cipher.reflect.ReflectionRegistry.resolve(i5, c1, i6, 1990566404, false,
                                            decodeName(b1, b2, (byte) (b2 & 0x2a)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                                break;
                            } catch (Throwable e2) {
                                e1 = e2;
                            }
                        }
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw (T) cause;
                        }
                        throw (T) e1;
                    }
                }
                // new String(cs1, 0, i1) throws if i1 exceeds the decoded length.
                os[0] = new String(cs1, 0, i1);
            }

            @Override
            public Object call() throws Exception {
                // queryToggle is always odd and queryCounter even, so the parity tests around
                // queryEntity never take their throw branches; on the first call queryToggle is 7
                // after queryEntity, i4 is 72, and the event or null is returned.
                int i2 = queryToggle + 53;
                queryCounter = i2 % 128;
                AnalyticsEvent2 event = queryEntity();
                int i4 = queryToggle + 65;
                queryCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return event;
            }

            public AnalyticsEvent2 queryEntity() throws Exception {
                int i5 = queryCounter + 81;
                queryToggle = i5 % 128;
                // Runs the bound query on the captured database without copying the cursor and
                // without a cancellation signal of its own.
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                AnalyticsEvent2 event;
                try {
                    int i7 = 1 - Color.argb(0, 0, 0, 0);
                    Object[] os1 = new Object[1];
                    decodeShuffled("", i7, os1);
                    // Each column index is found by a decoded, interned name;
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                    int[] is = {};
                    Object[] os2 = new Object[1];
                    decodeMasked(true, "", is, os2);
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i8 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                    Object[] os3 = new Object[1];
                    decodeShuffled("",
                            i8, os3);
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                    int[] is1 = {};
                    Object[] os4 = new Object[1];
                    decodeMasked(true, "", is1, os4);
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                    // Only the first row is mapped: long, string, int and int go to the
                    // AnalyticsEvent2 constructor in that order, and an empty result yields null.
                    if (cursor.moveToFirst()) {
                        long l1 = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow1);
                        int i9 = cursor.getInt(columnIndexOrThrow2);
                        int i10 = cursor.getInt(columnIndexOrThrow3);
                        event = new AnalyticsEvent2(l1, string, i9, i10);
                    } else {
                        event = null;
                    }
                } finally {
                    // The finally closes the cursor and releases the pooled query on every path,
                    // so the query object serves this one call only.
                    cursor.close();
                    statement.release();
                }
                int i7 = queryToggle + 23;
                queryCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    throw null;
                }
                return event;
            }

            // Decodes a slice of the alphabet, optionally masked, rotated and reversed, into os[0].
            private static <T extends Throwable> void decodeMasked(boolean z, String s, int[] is, Object[] os)
                    throws UnsupportedEncodingException, T {
                // Counter step only; lookupCounter stays even and lookupToggle odd.
                int i2 = lookupCounter + 61;
                lookupToggle = i2 % 128;
                // s.getBytes takes a charset name; a null s keeps bs null, which skips the
                // per-char mask pass below.
                byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
                ByteDecodeState state = new ByteDecodeState();
                // is supplies four parameters: start offset, count, subtract amount and rotation,
                // read from is[0] to is[3], so it must hold at least four entries.
                int i4 = is[0];
                int i5 = is[1];
                int i6 = is[2];
                int i7 = is[3];
                char[] source = alphabet;
                Throwable e1;
                l1: {
                    if (source != null) {
                        int i8 = lookupToggle + 43;
                        lookupCounter = i8 % 128;
                        int length = source.length;
                        char[] cs = new char[length];
                        for (int i10 = 0; i10 < length; i10++) {
                            int i11 = lookupCounter + 115;
                            lookupToggle = i11 % 128;
                            char c1 = source[i10];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c1};
                                Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(-1381260461);
                                if (o == null) {
                                    o = com.guard.cipher.reflect.ReflectionRegistry.resolve(TextUtils.indexOf("", "", 0, 0) + 16,
                                            (char) TextUtils.indexOf("", ""), View.combineMeasuredStates(0, 0) + 66,
                                            151814396, false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                            cs[i10] = charValue;
                        }
                        source = cs;
                    }
                    // A window of i5 chars starting at i4 is copied out of the mapped alphabet; i4
                    // + i5 must not exceed the alphabet length.
                    char[] cs = new char[i5];
                    System.arraycopy(source, i4, cs, 0, i5);
                    if (bs != null) {
                        int i8 = lookupCounter + 15;
                        lookupToggle = i8 % 128;
                        char[] cs1 = new char[i5];
                        state.index = 0;
                        char c1 = '\0';
                        while (state.index < i5) {
                            // A byte of 1 at a position selects one two-int helper, any other
                            // value the other; both receive the char and the previous output char
                            // c1, which starts at 0, so each output depends on the one before it.
                            if (bs[state.index] == 1) {
                                int b1 = state.index;
                                char c2 = cs[state.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c1;
                                    os1[0] = (int) c2;
                                    Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(282845981);
                                    if (o == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int i10 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        char c3 = (char) ((elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 55769);
                                        int i11 = Color.argb(0, 0, 0, 0) + 574;
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) (b2 - 1);
                                        o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i10, c3, i11, -1266892622, false,
                                                decodeName(b2, b3, (byte) (b3 & 0x39)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l1;
                                }
                                cs1[b1] = charValue;
                            } else {
                                int b1 = state.index;
                                char c2 = cs[state.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c1;
                                    os1[0] = (int) c2;
                                    Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(108247683);
                                    if (o == null) {
                                        int i10 = 25 - Color.green(0);
                                        char c3 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int i11 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 732;
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) (b2 - 1);
                                        o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i10, c3, i11, -1563125460, false,
                                                decodeName(b2, b3, (byte) (b3 + 1)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l1;
                                }
                                cs1[b1] = charValue;
                            }
                            c1 = cs1[state.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Object o = com.guard.cipher.reflect.ReflectionRegistry.cached(-1013505346);
                                if (o == null) {
                                    int i10 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                                    char c2 = (char) TextUtils.getCapsMode("", 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int i11 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1297;
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    o = com.guard.cipher.reflect.ReflectionRegistry.resolve(i10, c2, i11, 1731199249, false,
                                            decodeName(b1, b2, (byte) (b2 + 4)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                        }
                        cs = cs1;
                    }
                    // A positive i7 rotates the window left by i7: with i5 = 5 and i7 = 2, the
                    // chars a b c d e become c d e a b.
                    if (i7 > 0) {
                        char[] cs1 = new char[i5];
                        System.arraycopy(cs, 0, cs1, 0, i5);
                        int i8 = i5 - i7;
                        System.arraycopy(cs1, 0, cs, i8, i7);
                        System.arraycopy(cs1, i7, cs, 0, i8);
                    }
                    // z reverses the window, so a b c becomes c b a.
                    if (z) {
                        char[] cs1 = new char[i5];
                        state.index = 0;
                        while (state.index < i5) {
                            cs1[state.index] = cs[i5 - state.index - 1];
                            state.index++;
                        }
                        cs = cs1;
                    }
                    if (i6 > 0) {
                        state.index = 0;
                        while (state.index < i5) {
                            // lookupToggle is always odd, so i8 is even, and each char is lowered
                            // by is[2] with the index advancing by one.
                            int i8 = lookupToggle + 57;
                            lookupCounter = i8 % 128;
                            int b1;
                            if (i8 % 2 != 0) {
                                cs[state.index] = (char) (cs[state.index] >>> is[5]);
                                b1 = state.index;
                            } else {
                                cs[state.index] = (char) (cs[state.index] - is[2]);
                                b1 = state.index + 1;
                            }
                            state.index = b1;
                        }
                    }
                    os[0] = new String(cs);
                    return;
                }
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw (T) cause;
                }
                throw (T) e1;
            }

            // Sets the char table and its key and the two round keys and masks used by
            // decodeBlocks; the static initializer calls it before any decode runs.
            static void initKeys() {
                charTable = new char[]{};
                charTableKey = 1209338378240284154L;
                secondRoundKey = '\ube2f';
                secondRoundMask = '\u3dc1';
                firstRoundKey = '\uf1f3';
                firstRoundMask = '\uea16';
            }

            // Inspects the given context reflectively and returns four slots: null and three derived int values.
            public static Object[] checkContextState(Context context, int i1, int i2) {
                // A null context returns at once with slot 1 equal to i1 and slot 2 mixed from i2
                // and the process start uptime.
                if (context == null) {
                    Object[] os = new Object[4];
                    int[] is = (int[]) (os[1] = new int[1]);
                    os[2] = new int[1];
                    ((int[]) (os[3] = new int[1]))[0] = i1;
                    ((int[]) is)[0] = i1;
                    os[0] = null;
                    int i3 = (int) android.os.Process.getStartUptimeMillis();
                    int i4 = ~i3;
                    int i5 = i2 + (-2085502825 + (~(0xf5d42037 | i4) | 0xa225180) * 168 + ~(0xf5ddae7f | i3) * 168
                            + (~(i3 | 0xfff671b7) | (~(i4 | 0xe009ae58) | 0x15d40027)) * 168);
                    int i6 = i5 ^ i5 << 13;
                    int i7 = i6 ^ i6 >>> 17;
                    ((int[]) os[2])[0] = i7 ^ i7 << 5;
                    return os;
                }
                try {
                    // The decoded class name gives the component type of a two-element array; both
                    // elements are built through a one-String constructor of a decoded class from
                    // decoded text, and are later compared for equality with values derived from
                    // the context.
                    int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 39;
                    char c1 = (char) (View.resolveSize(0, 0) + 54604);
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    Object[] os = new Object[1];
                    decodeTable(i3, c1, packedPositionType, os);
                    Object[] os1 = (Object[]) Array.newInstance(Class.forName((String) os[0]), 2);
                    int i4 = 31 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char c2 = (char) (android.os.Process.myTid() >> 22);
                    int i5 = 38 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] os2 = new Object[1];
                    decodeTable(i4, c2, i5, os2);
                    String s = (String) os2[0];
                    Object o;
                    try {
                        Object[] os3 = {s};
                        int i6 = View.resolveSizeAndState(0, 0, 0) + 38;
                        char c3 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54604);
                        int i7 = android.os.Process.myPid() >> 22;
                        Object[] os4 = new Object[1];
                        decodeTable(i6, c3, i7, os4);
                        o = Class.forName((String) os4[0]).getDeclaredConstructor(String.class).newInstance(os3);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    os1[0] = o;
                    int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
                    Object[] os3 = new Object[1];
                    decodeBlocks("",
                            i6, os3);
                    String s1 = (String) os3[0];
                    Object o1;
                    try {
                        Object[] os4 = {s1};
                        int i7 = TextUtils.lastIndexOf("", '0') + 39;
                        char c3 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54605);
                        int i8 = ViewConfiguration.getScrollBarSize() >> 8;
                        Object[] os5 = new Object[1];
                        decodeTable(i7, c3, i8, os5);
                        o1 = Class.forName((String) os5[0]).getDeclaredConstructor(String.class).newInstance(os4);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    os1[1] = o1;
                    Object o2;
                    try {
                        int i7 = 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char c3 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 51343);
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        int i8 = 70 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
                        Object[] os4 = new Object[1];
                        decodeTable(i7, c3, i8, os4);
                        Class<?> c4 = Class.forName((String) os4[0]);
                        int i9 = View.MeasureSpec.getMode(0) + 17;
                        Object[] os5 = new Object[1];
                        decodeBlocks("",
                                i9, os5);
                        // Two decoded no-argument methods are called on the context, giving o2 and
                        // o3; o3 and the int 64 are then passed to a decoded (String, int) method
                        // on o2, and a decoded array field of its result is iterated.
                        o2 = c4.getMethod((String) os5[0], null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o3;
                    try {
                        int i7 = 23 - (android.os.Process.myTid() >> 22);
                        char c3 = (char) (KeyEvent.keyCodeFromString("") + 51344);
                        int i8 = 69 - View.resolveSize(0, 0);
                        Object[] os4 = new Object[1];
                        decodeTable(i7, c3, i8, os4);
                        Class<?> c4 = Class.forName((String) os4[0]);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i9 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 14;
                        char c5 = (char) (20731 - KeyEvent.getDeadChar(0, 0));
                        int i10 = Color.green(0) + 92;
                        Object[] os5 = new Object[1];
                        decodeTable(i9, c5, i10, os5);
                        o3 = c4.getMethod((String) os5[0], null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o4;
                    try {
                        Object[] os4 = new Object[2];
                        os4[1] = 64;
                        os4[0] = o3;
                        int[] is = {};
                        Object[] os5 = new Object[1];
                        decodeMasked(false, "",
                                is, os5);
                        Class<?> c3 = Class.forName(((String) os5[0]).intern());
                        int[] is1 = {};
                        Object[] os6 = new Object[1];
                        decodeMasked(true, "", is1, os6);
                        o4 = c3.getMethod(((String) os6[0]).intern(), String.class, int.class).invoke(o2, os4);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i7 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                    Object[] os4 = new Object[1];
                    decodeShuffled("",
                            i7, os4);
                    Class<?> c3 = Class.forName(((String) os4[0]).intern());
                    int i8 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] os5 = new Object[1];
                    decodeShuffled("", i8, os5);
                    // For each array element its bytes are read through a decoded method, wrapped
                    // in a ByteArrayInputStream and handed to a decoded method of o6, an object
                    // from a decoded static factory that takes a String; the result o7 is then
                    // asked for one value per stored element.
                    for (Object o5 : (Object[]) c3.getField(((String) os5[0]).intern()).get(o4)) {
                        int i9 = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] os6 = new Object[1];
                        decodeBlocks("", i9, os6);
                        String s2 = (String) os6[0];
                        Object o6;
                        try {
                            Object[] os7 = {s2};
                            int i10 = 36 - TextUtils.lastIndexOf("", '0');
                            Object[] os8 = new Object[1];
                            decodeBlocks("",
                                    i10, os8);
                            Class<?> c4 = Class.forName((String) os8[0]);
                            int i11 = 10 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] os9 = new Object[1];
                            decodeBlocks("", i11, os9);
                            o6 = c4.getMethod((String) os9[0], String.class).invoke(null, os7);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        byte[] bs;
                        try {
                            int[] is = {};
                            Object[] os7 = new Object[1];
                            decodeMasked(false, "",
                                    is, os7);
                            Class<?> c4 = Class.forName(((String) os7[0]).intern());
                            int[] is1 = {};
                            Object[] os8 = new Object[1];
                            decodeMasked(true, "", is1, os8);
                            bs = (byte[]) c4.getMethod(((String) os8[0]).intern(), null).invoke(o5, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        ByteArrayInputStream stream = new ByteArrayInputStream(bs);
                        Object o7;
                        try {
                            Object[] os7 = {stream};
                            int i10 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                            Object[] os8 = new Object[1];
                            decodeBlocks("",
                                    i10, os8);
                            Class<?> c4 = Class.forName((String) os8[0]);
                            int i11 = Color.rgb(0, 0, 0) + 16777235;
                            char c5 = (char) (12157 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            int i12 = 106 - KeyEvent.getDeadChar(0, 0);
                            Object[] os9 = new Object[1];
                            decodeTable(i11, c5, i12, os9);
                            o7 = c4.getMethod((String) os9[0], InputStream.class).invoke(o6, os7);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int length = os1.length;
                        // The loop is fixed at two, matching the two stored elements; an equal
                        // pair returns slot 1 = i1 ^ 1 at once, so i1 = 6 gives 7.
                        for (int i10 = 0; i10 < 2; i10++) {
                            Object o8 = os1[i10];
                            Object o9;
                            try {
                                int i11 = (byte) KeyEvent.getModifierMetaStateMask() + 35;
                                Object[] os7 = new Object[1];
                                decodeBlocks("",
                                        i11, os7);
                                Class<?> c4 = Class.forName((String) os7[0]);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i12 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23;
                                char c5 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int i13 = (ViewConfiguration.getEdgeSlop() >> 16) + 125;
                                Object[] os8 = new Object[1];
                                decodeTable(i12, c5, i13, os8);
                                o9 = c4.getMethod((String) os8[0], null).invoke(o7, null);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            if (o8.equals(o9)) {
                                Object[] os7 = new Object[4];
                                int[] is = (int[]) (os7[1] = new int[1]);
                                int[] is1 = (int[]) (os7[2] = new int[1]);
                                ((int[]) (os7[3] = new int[1]))[0] = i1;
                                ((int[]) is)[0] = i1 ^ 1;
                                os7[0] = null;
                                int i11 = ~i1;
                                int i12 = i2 + (-394233616 + (~(0xd57bbfff | i1) | ~(0x3eefde93 | i11)) * 497
                                        + (~(0xc1722ffc | i11) | 0x14099003 | ~(0x3eefde93 | i1)) * 497 + 16);
                                int i13 = i12 << 13 ^ i12;
                                int i14 = i13 ^ i13 >>> 17;
                                ((int[]) is1)[0] = i14 ^ i14 << 5;
                                return os7;
                            }
                        }
                    }
                } catch (Throwable e1) {}
                // Any throwable in the checks above is swallowed and the method falls through to
                // this default result: slot 1 equals i1 and slot 2 is mixed from i2 and the pid.
                Object[] os = new Object[4];
                int[] is = (int[]) (os[1] = new int[1]);
                os[2] = new int[1];
                ((int[]) (os[3] = new int[1]))[0] = i1;
                ((int[]) is)[0] = i1;
                os[0] = null;
                int myPid = android.os.Process.myPid();
                int i3 = i2 + (-1905745142 + ~(0x3bfadd92 | myPid) * 623 + (~myPid | 0x11d80c02) * -623
                        + (~(myPid | 0x3bfa8d82) | (~(0x11d85c12 | myPid) | 0xc405226d)) * 623);
                int i4 = i3 ^ i3 << 13;
                int i5 = i4 ^ i4 >>> 17;
                ((int[]) os[2])[0] = i5 ^ i5 << 5;
                return os;
            }

            // Builds a reflective member name from the cipher byte table.
            private static String decodeName(short s, byte b1, int i1) {
                // The name has 1 - s * 3 bytes, starting from i1 + 65 and adding cipherBytes
                // entries from b1 + 5 on; every call here passes s = 0, so the name is one byte
                // and the table is never read.
                byte[] bs = cipherBytes;
                int i2 = i1 + 65;
                int i3 = 1 - s * 3;
                int i4 = b1 + 4;
                byte[] bs1 = new byte[i3];
                int i5;
                if (bs == null) {
                    i2 = i4 + i2;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    int i6 = i5 + 1;
                    bs1[i5] = (byte) i2;
                    i4++;
                    if (i6 == i3) {
                        return new String(bs1, 0);
                    }
                    i2 += bs[i4];
                    i5 = i6;
                }
            }

            // Installs the cipher table and seed; runs first in the static initializer.
            static void initCipherBytes() {
                cipherBytes = new byte[]{};
                cipherSeed = 224;
            }
        }, $completion);
        int i2 = flowToggle + 53;
        flowCounter = i2 % 128;
        return o;
    }

    private static byte[] decodeTable = null;
    private static int decodeTableSize;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowState;
    private static int flowResult;
    private static long keyMask5;

    // Loads every row: the query text is decoded, run outside a transaction, and each row mapped
    // to an AnalyticsEvent2 in cursor order; the list is empty when there are no rows.
    @Override
    public Object getAllEvents(final Continuation<? super List<AnalyticsEvent2>> $completion) {
        int parity = 2 % 2;
        ViewConfiguration.getScrollBarFadeDuration();
        int red = Color.red(0);
        Object[] decoded = new Object[1];
        // The decode seed is Color.red(0), which is 0.
        decodeString("",
                red, decoded);
        // Acquired with zero arguments, since this query takes no bindings.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        EventDaoImpl dao = this;
        Object result = CoroutinesRoom.execute(__db, false, signal, new Callable() {
            private static byte[] columnDecodeTable = null;
            private static int columnDecodeTableSize = 0;
            private static int columnCounterA;
            private static int columnCounterB;
            private static int callState;
            private static int callSeed;
            private static char[] alphabet;
            private static char alphabetWidth;

            static {
                // The table and alphabet are set before use; alphabetWidth is decoded into the
                // grid width inside decodeText.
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
                // callSeed is never changed after setup in this class, so call stores the same
                // counter values each time and always returns the mapped list.
                int counter = callSeed + 51;
                callState = counter % 128;
                List<AnalyticsEvent2> list = queryEvents();
                int nextCounter = callSeed + 41;
                callState = nextCounter % 128;
                return list;
            }

            public List<AnalyticsEvent2> queryEvents() throws Exception {
                // All four column indexes are resolved before iterating, and the list is presized
                // from getCount; both failure paths close the cursor and release the query before
                // rethrowing, as does the success path.
                try {
                    Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                    int longColumn;
                    int stringColumn;
                    int firstIntColumn;
                    int secondIntColumn;
                    List<AnalyticsEvent2> list;
                    Throwable failure;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Each column name is decoded from a shift and a length; for example a
                        // positive maximum volume gives longShift 34, and a process id below 2^22
                        // gives longLength 2.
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
                        // moveToNext starts before the first row, so every row is visited once;
                        // each becomes one entity from long, string, int and int in column order.
                        while (cursor.moveToNext()) {
                            long longValue = cursor.getLong(longColumn);
                            String string = cursor.getString(stringColumn);
                            int firstInt = cursor.getInt(firstIntColumn);
                            int secondInt = cursor.getInt(secondIntColumn);
                            list.add(new AnalyticsEvent2(longValue, string, firstInt, secondInt));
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
                    // Rethrows without wrapping, so Room sees the original exception.
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Decodes an obfuscated string: pairs of characters are substituted through a
            // runtime-resolved alphabet table, then each character is XOR-masked.
            private static void decodeText(byte shift, int length, String source, Object[] out) throws Throwable {
                // Same pair-grid scheme as the delete statement's decoder: an odd length decodes
                // its last char alone by subtracting shift, equal pairs are shifted, and other
                // pairs go through the same-column, same-row or rectangle cases on a width decoded
                // from alphabetWidth.
                char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
                com.protection.runtime.CipherState state = new com.protection.runtime.CipherState();
                char[] table = alphabet;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int counter = columnCounterB + 17;
                        columnCounterA = counter % 128;
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char original = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) original};
                                Object method = com.protection.runtime.reflect.ReflectionRegistry.get(1560689926);
                                if (method == null) {
                                    int keyLength = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char keyChar = (char) (53162 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int keyOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1435;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = com.protection.runtime.reflect.ReflectionRegistry.resolve(keyLength, keyChar, keyOffset, -106881367, false, decodeMethodName(zero, zeroCopy, (byte) zeroCopy),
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
                        Object method = com.protection.runtime.reflect.ReflectionRegistry.get(1560689926);
                        if (method == null) {
                            int keyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                            char keyChar = (char) (53162 - View.resolveSize(0, 0));
                            int keyOffset = 1434 - MotionEvent.axisFromString("");
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = com.protection.runtime.reflect.ReflectionRegistry.resolve(keyLength, keyChar, keyOffset, -106881367, false, decodeMethodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    char[] result = new char[length];
                    int pairEnd;
                    // With length 13 index 12 is unpaired and decoded as source[12] - shift; with
                    // length 4 all four chars are paired.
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
                                    Object method = com.protection.runtime.reflect.ReflectionRegistry.get(13762802);
                                    if (method == null) {
                                        method = com.protection.runtime.reflect.ReflectionRegistry.resolve(KeyEvent.keyCodeFromString("") + 16,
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
                                        Object method = com.protection.runtime.reflect.ReflectionRegistry.get(-207662413);
                                        if (method == null) {
                                            int keyLength = TextUtils.getOffsetBefore("", 0) + 20;
                                            char keyChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6185);
                                            int keyOffset = 1239 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            method = com.protection.runtime.reflect.ReflectionRegistry.resolve(keyLength, keyChar, keyOffset, 1463316764, false,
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
                                    // Same-row pairs move one column left with wraparound; with
                                    // width 6, column 0 becomes 5.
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
                    // columnCounterA is only ever set from an odd columnCounterB plus 17, and
                    // columnCounterB only from an even columnCounterA plus 55 or 81, starting from
                    // 0 and 1; nextCounter is therefore always odd, so every char is XORed with
                    // 0x359a and position advances by one.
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

            // The name has 1 - length * 2 bytes, starting at seed * 5 + 111 and subtracting
            // columnDecodeTable entries from offset * 2 + 4 on; every call here passes length 0,
            // so one byte is written and the table is never read.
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

            // Instance variant of the erasure rethrow, used by queryEvents.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, $completion);
        int next = EventDaoImpl.flowState + 31;
        flowResult = next % 128;
        return result;
    }

  private static byte[] cipherBytes = null;
  private static int cipherIndex6;
  private static int decodeCounter6;
  private static int decodeCounterNext;
  private static int counter;
  private static int counterSlot;
  private static long seedKey;

  // Finds one event by data hash code: the decoded query gets one argument, the hash is bound as a
  // long, and the read runs outside a transaction, yielding the first matching row or null.
  @Override
  public Object getEventById(final int dataHashCode,
      final Continuation<? super AnalyticsEvent2> $completion) {
    int guard = 2 % 2;
    ExpandableListView.getPackedPositionGroup(0L);
    int pidShift = android.os.Process.myPid() >> 22;
    Object[] outA = new Object[1];
    // The seed is the pid shifted right by 22, which is 0 for process ids below 2^22.
    decodeChars("",
            pidShift, outA);
    final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(((String) outA[0]).intern(), 1);
    // The int hash code widens to long for binding, so negative hash codes bind as negative longs.
    sqlQuery.bindLong(1, dataHashCode);
    final CancellationSignal cancelSignal = DBUtil.createCancellationSignal();
    // Runs the lookup off the caller's thread and maps the first row, if any, to an entity.
    final Object result = CoroutinesRoom.execute(__db, false, cancelSignal, new Callable() {
      private static byte[] encodedBytes = null;
      private static int keyOffset = 0;
      private static byte[] encodedBytesC = null;
      private static int keyOffsetD = 0;
      private static char charKeyF;
      private static short[] shortTable;
      private static char charKeyI;
      private static char charKeyJ;
      private static char charKeyN;
      private static int stateA;
      private static int stateB;
      private static int seedK;
      private static int seedM;
      private static int indexL;
      private static int indexO;
      private static int seed;
      private static int seedA;
      private static int table;
      private static byte[] step;

      static {
        // Setup order: initBytesB, then counters, initBytesA, more counters, initCharKeys, then
        // the seeds and the step table. seedK is 0 here, so nextIndex is 33, odd, and the
        // initializer completes.
        initBytesB();
        // stateA starts even and stateB odd, and every later write sets one from the other plus an
        // odd number, so stateA stays even and stateB odd; indexL and indexO keep the same even
        // and odd split. These parities fix which side of each parity test in this class runs.
        stateA = 0;
        stateB = 1;
        initBytesA();
        seedK = 0;
        seedM = 1;
        indexL = 0;
        indexO = 1;
        initCharKeys();
        seed = 842423760;
        seedA = -995200991;
        table = 493368518;
        step = new byte[]{};
        int nextIndex = seedK + 33;
        seedM = nextIndex % 128;
        if (nextIndex % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      // Decodes a string two characters at a time, each pair going through sixteen
      // reflectively resolved rounds.
      private static void decodeChunk(String s, int length, Object[] out) {
        int guard = 2 % 2;
        // A null s fails at chars.length; the input must have an even length, since each step
        // reads two chars, and length trims the decoded array.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        com.guard.runtime.IndexCursor cursor = new com.guard.runtime.IndexCursor();
        char[] decoded = new char[chars.length];
        cursor.index = 0;
        char[] pair = new char[2];
        while (cursor.index < chars.length) {
          int nextA = stateA + 103;
          stateB = nextA % 128;
          pair[0] = chars[cursor.index];
          pair[1] = chars[cursor.index + 1];
          // Round sums run from 58224 down by 40503 per round for sixteen rounds, as in the block
          // decoder of the key lookup with the same helper id; charKeyI and charKeyN feed the
          // first half-round, charKeyF and charKeyJ the second.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable failure;
            decode: {
              if (round < 16) {
                char right = pair[1];
                char left = pair[0];
                int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyI ^ 0xd2db73f3849bc63L);
                int shifted = left >>> 5;
                char keyN = charKeyN;
                char charValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) keyN;
                  args[2] = shifted;
                  args[1] = mixed;
                  args[0] = (int) right;
                  Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(1038177734);
                  if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int sizeArg = (currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 19;
                    char charArg = (char) (TextUtils.indexOf("", "") + 42372);
                    int offsetArg = ImageFormat.getBitsPerPixel(0) + 1153;
                    byte lowByte = (byte) 0;
                    byte highByte = (byte) (lowByte + 5);
                    method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -1723435415, false,
                        decodeStringE(lowByte, highByte, (byte) (highByte - 5)),
                        new Class[]{int.class, int.class, int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                pair[1] = charValue;
                char leftValue = pair[0];
                int mixedRight = charValue + sum ^ (charValue << 4) + (char) (int) (charKeyF ^ 0xd2db73f3849bc63L);
                int shiftedRight = charValue >>> 5;
                char keyJ = charKeyJ;
                char newLeft;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) keyJ;
                  args[2] = shiftedRight;
                  args[1] = mixedRight;
                  args[0] = (int) leftValue;
                  Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(1038177734);
                  if (method == null) {
                    int sizeArg = TextUtils.indexOf("", "") + 20;
                    char charArg = (char) (TextUtils.indexOf("", '0', 0, 0) + 42373);
                    int offsetArg = 1151 - TextUtils.lastIndexOf("", '0', 0);
                    byte lowByte = (byte) 0;
                    byte highByte = (byte) (lowByte + 5);
                    method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -1723435415, false,
                        decodeStringE(lowByte, highByte, (byte) (highByte - 5)),
                        new Class[]{int.class, int.class, int.class, int.class});
                  }
                  newLeft = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                pair[0] = newLeft;
                sum -= 40503;
                round++;
                continue;
              }
              // The pair is written back at its input positions; the cursor advances only through
              // the resolved helper.
              decoded[cursor.index] = pair[0];
              decoded[cursor.index + 1] = pair[1];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(-771587669);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int sizeArg = 27
                      - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                  char charArg = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 40014);
                  int offsetArg = View.MeasureSpec.getSize(0) + 1172;
                  byte lowByte = (byte) 0;
                  byte highByte = (byte) lowByte;
                  method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 1990566404, false,
                      decodeStringE(lowByte, highByte, (byte) highByte),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                break;
              } catch (Throwable thrown) {
                failure = thrown;
              }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(failure);
          }
        }
        // The output is trimmed to length chars; stateB is odd here, so next is even and the plain
        // assignment runs.
        String decodedString = new String(decoded, 0, length);
        int next = stateB + 13;
        stateA = next % 128;
        if (next % 2 != 0) {
          int divResult = 89 / 0;
          out[0] = decodedString;
          return;
        }
        out[0] = decodedString;
      }

      // Decodes a string from the byte table or the short table, one character per step.
      private static void decodeString(byte mask, int lengthKey, short shift, int offsetKey, int stepKey,
          Object[] out) {
        int guard = 2 % 2;
        // The length comes from a two-int helper on lengthKey and seedA, where -1 means the real
        // length is read from the step table or, when that is null, from shortTable. Chars are
        // delta-coded: each equals the previous one plus ((raw + shift) ^ mask).
        DecodeState2 state = new DecodeState2();
        StringBuilder builder = new StringBuilder();
        int keyA = seedA;
        Throwable failure;
        decode: {
          int length;
          try {
            Object[] args = new Object[2];
            args[1] = keyA;
            args[0] = lengthKey;
            Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(1226025709);
            length = (Integer) ((Method) (method == null
                ? com.guard.runtime.registry.ReflectionRegistry.resolve(ExpandableListView.getPackedPositionGroup(0L) + 16,
                (char) TextUtils.getOffsetBefore("", 0), Drawable.resolveOpacity(0, 0) + 98, -306935486,
                false, "", new Class[]{int.class, int.class}) : method)).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          int fromTable;
          if (length == -1) {
            fromTable = 1;
          } else {
            fromTable = 0;
          }
          // When the length comes from a table, the step bytes are first mapped one by one through
          // a helper into a copy; stateA is even, so inner is odd and each position advances by
          // one.
          if (fromTable != 0) {
            byte[] bytes = step;
            if (bytes != null) {
              int next = stateB + 73;
              stateA = next % 128;
              int size;
              byte[] copy;
              if (next % 2 != 0) {
                size = bytes.length;
                copy = new byte[size];
              } else {
                size = bytes.length;
                copy = new byte[size];
              }
              int pos = 0;
              while (pos < size) {
                int inner = stateA + 75;
                stateB = inner % 128;
                if (inner % 2 == 0) {
                  byte raw = bytes[pos];
                  byte byteValue;
                  try {
                    Object[] args = {(int) raw};
                    Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(-642999366);
                    if (method == null) {
                      int sizeArg = View.resolveSize(0, 0) + 19;
                      char charArg = (char) (View.MeasureSpec.getSize(0) + 23749);
                      int offsetArg = 311 - TextUtils.indexOf("", "", 0);
                      byte lowByte = (byte) 0;
                      method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 2097920021, false,
                          decodeStringE(lowByte, (byte) (lowByte | 0x23), lowByte), new Class[]{int.class});
                    }
                    byteValue = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                  }
                  copy[pos] = byteValue;
                  pos >>>= 1;
                  continue;
                }
                byte raw = bytes[pos];
                byte byteValue;
                try {
                  Object[] args = {(int) raw};
                  Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(-642999366);
                  if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int sizeArg = 20
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char charArg = (char) (Color.red(0) + 23749);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offsetArg = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 310;
                    byte lowByte = (byte) 0;
                    method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 2097920021, false,
                        decodeStringE(lowByte, (byte) (lowByte | 0x23), lowByte), new Class[]{int.class});
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                copy[pos] = byteValue;
                pos++;
              }
              bytes = copy;
            }
            if (bytes != null) {
              byte[] source = step;
              int keyC = seed;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = keyC;
                args[0] = offsetKey;
                Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(1226025709);
                tableIndex = (Integer) ((Method) (method == null
                    ? com.guard.runtime.registry.ReflectionRegistry.resolve(15 - TextUtils.indexOf("", '0', 0),
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (ViewConfiguration.getTapTimeout() >> 16) + 98, -306935486, false, "",
                    new Class[]{int.class, int.class}) : method)).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // The stored length byte is XORed with a fixed constant and added to seedA XORed
              // with the same constant, then narrowed to a byte.
              length = (byte) ((byte) (int) (source[tableIndex] ^ 0x878b3a73c4ae7078L)
                  + (int) (seedA ^ 0x878b3a73c4ae7078L));
            } else {
              length = (short) ((short) (int) (shortTable[offsetKey + (int) (seed ^ 0x878b3a73c4ae7078L)]
                  ^ 0x878b3a73c4ae7078L) + (int) (seedA ^ 0x878b3a73c4ae7078L));
            }
          }
          // A length of 0 or less skips decoding, and out[0] gets the builder's content with
          // nothing appended.
          if (length > 0) {
            // state.offset starts near the end of the encoded data, at offsetKey + length - 2 plus
            // the seed term and 1 when the length came from a table, and is decremented per char,
            // so the data is read backwards.
            state.offset = offsetKey + length - 2 + (int) (seed ^ 0x878b3a73c4ae7078L) + ((fromTable ^ 1) != 1 ? 1 : 0);
            int keyD = table;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = keyD;
              args[1] = stepKey;
              args[0] = state;
              Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(-1577635943);
              if (method == null) {
                int sizeArg = 18 - TextUtils.indexOf("", "", 0);
                char charArg = (char) TextUtils.getOffsetAfter("", 0);
                int offsetArg = Drawable.resolveOpacity(0, 0) + 611;
                byte lowByte = (byte) 0;
                method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 89132086, false,
                    decodeStringE(lowByte, (byte) (lowByte | 0x22), lowByte),
                    new Class[]{Object.class, int.class, int.class, Object.class});
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            ((StringBuilder) appended).append(state.current);
            // The first char comes from a helper that also returns the builder; state.last then
            // holds it, so the next char can be built as last plus a delta.
            state.last = state.current;
            byte[] bytes = step;
            if (bytes != null) {
              int size = bytes.length;
              byte[] copy = new byte[size];
              int pos = 0;
              while (pos < size) {
                int next = stateA + 57;
                stateB = next % 128;
                // stateA is even, so next is odd, and each step byte is XORed with the constant
                // while the position advances by one.
                if (next % 2 == 0) {
                  copy[pos] = (byte) (int) (bytes[pos] & 0x878b3a73c4ae7078L);
                  pos--;
                  continue;
                }
                copy[pos] = (byte) (int) (bytes[pos] ^ 0x878b3a73c4ae7078L);
                pos++;
              }
              bytes = copy;
            }
            int useBytes;
            if (bytes != null) {
              int next = stateB + 69;
              stateA = next % 128;
              useBytes = 1;
            } else {
              useBytes = 0;
            }
            // Worked example: with last 100, shift 0, mask 0 and raw 3, the next char is 103. The
            // loop stops once count reaches length, so the result has length chars in all.
            int count = 1;
            while (true) {
              state.count = count;
              if (state.count >= length) {
                break;
              }
              int next = stateA + 111;
              stateB = next % 128;
              if (useBytes != 0) {
                byte raw = (byte) (int) (step[state.offset--] ^ 0x878b3a73c4ae7078L);
                state.current = (char) (state.last + ((byte) (raw + shift) ^ mask));
              } else {
                short raw = (short) (int) (shortTable[state.offset--] ^ 0x878b3a73c4ae7078L);
                state.current = (char) (state.last + ((short) (raw + shift) ^ mask));
              }
              builder.append(state.current);
              state.last = state.current;
              count = state.count + 1;
            }
          }
          out[0] = builder.toString();
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw rethrowUnchecked(cause);
        }
        throw rethrowUnchecked(failure);
      }

      @Override
      public Object call() throws Exception {
        // indexL is always even, so delta is odd and call returns queryEvent's result directly.
        int delta = indexL + 53;
        indexO = delta % 128;
        if (delta % 2 == 0) {
          queryEvent();
          throw null;
        }
        return queryEvent();
      }

      // Reads the first row: four column names are decoded and resolved to indexes before
      // moveToFirst, then mapped as long, string, int and int into an AnalyticsEvent2; no row
      // leaves the result null.
      public AnalyticsEvent2 queryEvent() throws Exception {
        RoomDatabase db = __db;
        RoomSQLiteQuery query = sqlQuery;
        AnalyticsEvent2 analyticsEvent = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        done: {
          empty: {
            try {
              // Each decodeString call gets a mask, a length key, a shift, an offset key and a
              // step key from fixed numbers adjusted by platform values; none of them depends on
              // the query or the row.
              byte idMask = (byte) (View.resolveSize(0, 0) - 29);
              int idLength = -88 - TextUtils.indexOf("", '0', 0, 0);
              short idShift = (short) TextUtils.getOffsetAfter("", 0);
              int idOffset = 157799000 - (ViewConfiguration.getLongPressTimeout() >> 16);
              int idStep = 641317803 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              Object[] idOut = new Object[1];
              decodeString(idMask, idLength, idShift, idOffset, idStep, idOut);
              int keyValue = CursorUtil.getColumnIndexOrThrow(cursor,
                  ((String) idOut[0]).intern());
              byte nameMask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 34);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 86;
              short nameShift = (short) ExpandableListView.getPackedPositionType(0L);
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int nameOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                  + 157799000;
              int nameStep = 641317798 - View.resolveSize(0, 0);
              Object[] nameOut = new Object[1];
              decodeString(nameMask, nameLength, nameShift, nameOffset, nameStep, nameOut);
              int events = CursorUtil.getColumnIndexOrThrow(cursor,
                  ((String) nameOut[0]).intern());
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              byte versionMask = (byte) (22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
              int versionLength = TextUtils.indexOf("", '0') - 75;
              float pointLength = PointF.length(0.0F, 0.0F);
              short versionShift = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
              int versionOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 157799004;
              int versionStep = 641317798 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              Object[] versionOut = new Object[1];
              decodeString(versionMask, versionLength, versionShift, versionOffset, versionStep, versionOut);
              int eventsQue = CursorUtil.getColumnIndexOrThrow(cursor,
                  ((String) versionOut[0]).intern());
              float scrollFriction1 = ViewConfiguration.getScrollFriction();
              byte typeMask = (byte) (-90 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
              int typeLength = -85 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
              short typeShift = (short) (TextUtils.indexOf("", '0') + 1);
              int typeOffset = ExpandableListView.getPackedPositionType(0L) + 157799016;
              int typeStep = ExpandableListView.getPackedPositionGroup(0L) + 641317813;
              Object[] typeOut = new Object[1];
              decodeString(typeMask, typeLength, typeShift, typeOffset, typeStep, typeOut);
              int batch = CursorUtil.getColumnIndexOrThrow(cursor,
                  ((String) typeOut[0]).intern());
              if (!cursor.moveToFirst()) {
                break empty;
              }
              long sessionData = cursor.getLong(keyValue);
              String eventName = cursor.getString(events);
              int versionEvent = cursor.getInt(eventsQue);
              int eventType = cursor.getInt(batch);
              analyticsEvent = new AnalyticsEvent2(sessionData, eventName, versionEvent, eventType);
            } catch (Throwable failure) {
              // On any failure the cursor is closed and the query released before the rethrow; the
              // success and empty paths do the same after the labeled blocks.
              cursor.close();
              sqlQuery.release();
              throw failure;
            }
            int found = indexL + 97;
            indexO = found % 128;
            break done;
          }
          int missing = indexO + 13;
          indexL = missing % 128;
        }
        // Reached both when a row was mapped and when the cursor was empty; indexL stays even, so
        // delta is odd and the division branch is not entered.
        cursor.close();
        sqlQuery.release();
        int delta = indexL + 119;
        indexO = delta % 128;
        if (delta % 2 == 0) {
          int divResult = 47 / 0;
        }
        return analyticsEvent;
      }

      // Round keys for decodeChunk; each is XORed with one constant before use, and only the low
      // 16 bits of the result matter.
      static void initCharKeys() {
        charKeyF = '\u8a4e';
        charKeyJ = '\u952f';
        charKeyI = '\uefb2';
        charKeyN = '\ueaf9';
      }

      // Fills a four-slot result from checks on the context, the platform and system properties.
      public static Object[] probeEnvironment(Context context, int value, int flags, int seedValue) throws Exception {
        int guard = 2 % 2;
        int next = indexL + 81;
        int nextMod = next % 128;
        indexO = nextMod;
        // A null context returns at once with slot 1 equal to value and slot 2 mixed from
        // seedValue and the uptime; slot 3 always holds value, as in the other probe methods.
        if (context == null) {
          nextMod += 73;
          indexL = nextMod % 128;
          Object[] empty = new Object[4];
          int[] first = (int[]) (empty[1] = new int[1]);
          empty[2] = new int[1];
          ((int[]) (empty[3] = new int[1]))[0] = value;
          ((int[]) first)[0] = value;
          empty[0] = null;
          int uptime = (int) SystemClock.uptimeMillis();
          int notUptime = ~uptime;
          int mixed = seedValue + (-1010350929 + (0x1101020d | notUptime) * -192 + (~(0xf103021d | notUptime) | 0xa243180) * -384
              + (~(uptime | 0x1ffdffef) | (~(notUptime | 0xfb27339d) | ~(0xf5dbce7f | uptime))) * 192);
          int shifted = mixed ^ mixed << 13;
          int folded = shifted ^ shifted >>> 17;
          ((int[]) empty[2])[0] = folded ^ folded << 5;
          return empty;
        }
        Object target;
        // A decoded no-argument method of a decoded class is invoked on the context to get target;
        // a failure is unwrapped to its cause and propagates unchecked.
        try {
          int classLength = TextUtils.lastIndexOf("", '0', 0, 0) + 24;
          Object[] classOut = new Object[1];
          decodeChunk("",
                  classLength, classOut);
          Class<?> contextClass = Class.forName((String) classOut[0]);
          int methodLength = TextUtils.lastIndexOf("", '0') + 19;
          Object[] methodOut = new Object[1];
          decodeChunk("",
                  methodLength, methodOut);
          target = contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw rethrowUnchecked(cause);
          }
          throw rethrowUnchecked(failure);
        }
        int fieldClassLength = TextUtils.indexOf("", '0', 0, 0) + 35;
        Object[] fieldClassOut = new Object[1];
        decodeChunk("",
                fieldClassLength, fieldClassOut);
        Class<?> fieldClass = Class.forName((String) fieldClassOut[0]);
        int fieldLength = 5 - KeyEvent.getDeadChar(0, 0);
        Object[] fieldOut = new Object[1];
        decodeChunk("", fieldLength, fieldOut);
        Object[] result;
        // A decoded int field of target is tested for bit 2; a set bit makes slot 1 value ^ 1, so
        // value 8 gives 9, and that result is returned at once below.
        if ((fieldClass.getField((String) fieldOut[0]).getInt(target) & 2) != 0) {
          result = new Object[4];
          int[] first = (int[]) (result[1] = new int[1]);
          int[] second = (int[]) (result[2] = new int[1]);
          ((int[]) (result[3] = new int[1]))[0] = value;
          ((int[]) first)[0] = value ^ 1;
          result[0] = null;
          int mixed = seedValue + (103800155 + (~(value | 0xace7504) | 0xe0ac4394) * -668
              + (0xace7504 | ~(0xe0ac4394 | value)) * 1336 + (0xeaee7794 | value) * 668 + 16);
          int shifted = mixed << 13 ^ mixed;
          int folded = shifted ^ shifted >>> 17;
          ((int[]) second)[0] = folded ^ folded << 5;
        } else {
          result = new Object[4];
          int[] first = (int[]) (result[1] = new int[1]);
          result[2] = new int[1];
          ((int[]) (result[3] = new int[1]))[0] = value;
          ((int[]) first)[0] = value;
          result[0] = null;
          int startElapsed = (int) android.os.Process.getStartElapsedRealtime();
          int mixed = seedValue + (1558124816 + (~(startElapsed | 0x34871aa5) | 0xa60e110) * 305
              + (~(~startElapsed | 0x34871aa5) | 0xa64e935) * 305);
          int shifted = mixed << 13 ^ mixed;
          int folded = shifted ^ shifted >>> 17;
          ((int[]) result[2])[0] = folded ^ folded << 5;
          int branch = indexL + 33;
          indexO = branch % 128;
        }
        if (((int[]) result[1])[0] != value) {
          int changed = indexL + 55;
          indexO = changed % 128;
          return result;
        }
        // A static method returns a Set and two static fields are read; if the set holds either
        // field's value and the platform level is 30, the method returns with slot 1 unchanged.
        Set flagsSet;
        try {
          Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(1320853972);
          if (method == null) {
            int sizeArg = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char charArg = (char) View.resolveSizeAndState(0, 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offsetArg = 1015 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            byte lowByte = (byte) 0;
            byte highByte = (byte) lowByte;
            Object[] nameOut = new Object[1];
            decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
            method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -367164805, false, (String) nameOut[0], new Class[0]);
          }
          flagsSet = (Set) ((Method) method).invoke(null, null);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw rethrowUnchecked(cause);
          }
          throw rethrowUnchecked(failure);
        }
        Object primaryField = com.guard.runtime.registry.ReflectionRegistry.lookup(-1971830538);
        if (primaryField == null) {
          int sizeArg = 20 - View.resolveSizeAndState(0, 0, 0);
          char charArg = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          int offsetArg = TextUtils.indexOf("", '0') + 1015;
          byte lowByte = (byte) 3;
          byte highByte = (byte) (lowByte - 3);
          Object[] nameOut = new Object[1];
          decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
          primaryField = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 786391897, false, (String) nameOut[0], null);
        }
        checked: {
          if (!flagsSet.contains(((Field) primaryField).get(null))) {
            Object secondaryField = com.guard.runtime.registry.ReflectionRegistry.lookup(-1972754059);
            if (secondaryField == null) {
              int sizeArg = KeyEvent.getDeadChar(0, 0) + 20;
              char charArg = (char) (TextUtils.indexOf("", '0') + 1);
              int offsetArg = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1014;
              byte lowByte = (byte) encodedBytes.length;
              byte highByte = (byte) (lowByte - 4);
              Object[] nameOut = new Object[1];
              decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
              secondaryField = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 785189594, false, (String) nameOut[0], null);
            }
            if (!flagsSet.contains(((Field) secondaryField).get(null))) {
              break checked;
            }
          }
          if (Build.VERSION.SDK_INT == 30) {
            Object[] platformResult = new Object[4];
            int[] first = (int[]) (platformResult[1] = new int[1]);
            int[] second = (int[]) (platformResult[2] = new int[1]);
            ((int[]) (platformResult[3] = new int[1]))[0] = value;
            ((int[]) first)[0] = value;
            platformResult[0] = null;
            int notValue = ~value;
            int mixed = seedValue + (-1453289249 + (~(notValue | 0x271fdc9) | (~(0xd84fcc59 | notValue) | 0x25800226)) * 464
                + (0xfdcfce7f | value) * -464 + (~(value | 0x271fdc9) | 0x25800226) * 464);
            int shifted = mixed ^ mixed << 13;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) second)[0] = folded ^ folded << 5;
            return platformResult;
          }
        }
        // The property checks run only when bit 0x20 of flags is clear. At SDK 33 or below a
        // decoded property is read and compared with decoded text; above 33 the else branch runs,
        // because indexL is even, and a long property is folded with the uid and value through
        // fixed masks, matching only when the result is exactly 1.
        if ((flags & 0x20) == 0) {
          boolean equals;
          decided: {
            rejected: {
              failed: {
                Exception error;
                try {
                  if (Build.VERSION.SDK_INT <= 33) {
                    int propertyLength = 13 - View.MeasureSpec.getMode(0);
                    Object[] propertyOut = new Object[1];
                    decodeChunk("",
                            propertyLength, propertyOut);
                    String propertyName = (String) propertyOut[0];
                    Object propertyValue;
                    try {
                      Object[] args = {propertyName};
                      Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(770659533);
                      if (method == null) {
                        int sizeArg = 18 - ImageFormat.getBitsPerPixel(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char charArg = (char) ((zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1) + 26414);
                        int offsetArg = 181 - TextUtils.indexOf("", '0', 0, 0);
                        byte lowByte = (byte) 3;
                        byte highByte = (byte) (lowByte - 3);
                        Object[] nameOut = new Object[1];
                        decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
                        method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -1991739550, false, (String) nameOut[0],
                            new Class[]{String.class});
                      }
                      propertyValue = ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                      Throwable cause = invokeError.getCause();
                      if (cause != null) {
                        throw rethrowUnchecked(cause);
                      }
                      throw rethrowUnchecked(invokeError);
                    }
                    byte expectedMask = (byte) (104 - TextUtils.indexOf("", '0', 0, 0));
                    int expectedLength = KeyEvent.keyCodeFromString("") - 88;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    short expectedShift = (short) ((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    int expectedOffset = TextUtils.indexOf("", '0') + 157799020;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int expectedStep = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                        + 641317747;
                    Object[] expectedOut = new Object[1];
                    decodeString(expectedMask, expectedLength, expectedShift, expectedOffset, expectedStep, expectedOut);
                    equals = propertyValue.equals(((String) expectedOut[0]).intern());
                    break decided;
                  }
                } catch (Exception thrown) {
                  // An exception in either property path ends with equals false.
                  error = thrown;
                  break failed;
                }
                int branch = indexL + 19;
                indexO = branch % 128;
                int branchRem = branch % 2;
                try {
                  if (branchRem == 0) {
                    int propertyLength = 47 >> ExpandableListView.getPackedPositionGroup(1L);
                    Object[] propertyOut = new Object[1];
                    decodeChunk("",
                            propertyLength, propertyOut);
                    String propertyName = (String) propertyOut[0];
                    long longValue;
                    try {
                      Object[] args = {propertyName};
                      Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(-1216195543);
                      if (method == null) {
                        int sizeArg = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char charArg = (char) (14897
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        int offsetArg = 1317 - (ViewConfiguration.getScrollBarSize() >> 8);
                        byte lowByte = (byte) 3;
                        byte highByte = (byte) (lowByte - 3);
                        Object[] nameOut = new Object[1];
                        decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
                        method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 321222534, false, (String) nameOut[0],
                            new Class[]{String.class});
                      }
                      longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                      Throwable cause = invokeError.getCause();
                      if (cause != null) {
                        throw rethrowUnchecked(cause);
                      }
                      throw rethrowUnchecked(invokeError);
                    }
                    long constA = 198454;
                    long factor = 988;
                    long allOnes = -1;
                    long notValue = longValue ^ allOnes;
                    long wideInput = value;
                    long notInput = wideInput ^ allOnes;
                    long combined = 989 * constA + -987 * longValue
                        + ((notValue | notInput | constA) ^ allOnes | (constA | longValue | wideInput) ^ allOnes) * factor
                        + -988 * (constA | notValue) + factor * ((longValue | (notInput | constA)) ^ allOnes
                        | ((notValue | wideInput) ^ allOnes | (constA ^ allOnes | notValue) ^ allOnes)) + -1082831440;
                    int startUptime = (int) android.os.Process.getStartUptimeMillis();
                    int notInput32 = ~value;
                    if (((int) (combined >>> 96) & -1320242614 + (~(0xdc6471a9 | startUptime) | 0x220a8654) * 1504
                        + ~(startUptime | 0xfe6ef7fd) * -1504 - 1501137440 | (int) combined & -635053777
                        + (~(0x5207cbdd | notInput32) | ~(0x3a289cc | value)) * -370
                        + (~(notInput32 | 0x3a289cc) | ~(0x5207cbdd | value) | 0x20289cc) * -370
                        - 408213288) != 1) {
                      break rejected;
                    }
                  } else {
                    int propertyLength = ExpandableListView.getPackedPositionGroup(0L) + 28;
                    Object[] propertyOut = new Object[1];
                    decodeChunk("",
                            propertyLength, propertyOut);
                    String propertyName = (String) propertyOut[0];
                    long longValue;
                    try {
                      Object[] args = {propertyName};
                      Object method = com.guard.runtime.registry.ReflectionRegistry.lookup(-1216195543);
                      if (method == null) {
                        int sizeArg = View.getDefaultSize(0, 0) + 19;
                        char charArg = (char) (14897
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int offsetArg = 1317 - TextUtils.getOffsetBefore("", 0);
                        byte lowByte = (byte) 3;
                        byte highByte = (byte) (lowByte - 3);
                        Object[] nameOut = new Object[1];
                        decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
                        method = com.guard.runtime.registry.ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 321222534, false, (String) nameOut[0],
                            new Class[]{String.class});
                      }
                      longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                      Throwable cause = invokeError.getCause();
                      if (cause != null) {
                        throw rethrowUnchecked(cause);
                      }
                      throw rethrowUnchecked(invokeError);
                    }
                    long constA = 989372848;
                    int myUid = android.os.Process.myUid();
                    long allOnes = -1;
                    long notValue = longValue ^ allOnes;
                    long notUnion = (longValue | myUid) ^ allOnes;
                    long combined = -391 * constA + -195 * longValue + -196 * ((notValue | constA) ^ allOnes | notUnion)
                        + 392 * (longValue | constA) + 196 * ((constA ^ allOnes | notValue) ^ allOnes | notUnion)
                        + -2072005834;
                    int notInput32 = ~value;
                    int masked = ~(0x293136ef | notInput32);
                    if (((int) (combined >> 32) & -2016858004 + (~(0x2c791ebb | notInput32) | 0x1002044) * -1188
                        + (0x1002044 | ~(0xd386e144 | value) | masked) * 594
                        + (~(0xd386e144 | notInput32) | 0x4480810 | masked) * 594 | (int) combined & 1639814350
                        + ~(0x54e54d56 | notInput32) * 979 + (0xff3af7ac | value) * -979
                        + (~(notInput32 | 0xff3af7ac) | ~(0x54e54d56 | value)) * 979) != 1) {
                      break rejected;
                    }
                  }
                  equals = true;
                  break decided;
                } catch (Exception thrown) {
                  error = thrown;
                }
              }
            }
            equals = false;
          }
          // A match gives slot 1 = value ^ 0xa, so value 8 gives 2; otherwise the fallback below
          // keeps value.
          if (equals) {
            Object[] matchResult = new Object[4];
            int[] first = (int[]) (matchResult[1] = new int[1]);
            matchResult[2] = new int[1];
            ((int[]) (matchResult[3] = new int[1]))[0] = value;
            ((int[]) first)[0] = value ^ 0xa;
            matchResult[0] = null;
            int uidMask = ~(android.os.Process.myUid() | 0xff29b6f1);
            int mixed = seedValue + (1464478425 + (0xd5078581 | uidMask) * -220 + (uidMask | 0x60100) * 220 - 534387326);
            int shifted = mixed ^ mixed << 13;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) matchResult[2])[0] = folded ^ folded << 5;
            return matchResult;
          }
        }
        // Fallback result: slot 0 null, slots 1 and 3 equal to value, and slot 2 mixed from
        // seedValue and value.
        Object[] fallback = new Object[4];
        int[] first = (int[]) (fallback[1] = new int[1]);
        int[] second = (int[]) (fallback[2] = new int[1]);
        ((int[]) (fallback[3] = new int[1]))[0] = value;
        ((int[]) first)[0] = value;
        fallback[0] = null;
        int notValue = ~value;
        int mixed = seedValue + (-108163149 + (~(value | 0x138aa8f7) | (~(0xed7d778f | notValue) | 0xe8605700)) * -68
            + ~(0xfbeafff7 | notValue) * -68 + (~(0xec755708 | notValue) | 0xe9687787) * 68);
        int shifted = mixed ^ mixed << 13;
        int folded = shifted ^ shifted >>> 17;
        ((int[]) second)[0] = folded ^ folded << 5;
        return fallback;
      }

      // The name has 1 - count * 2 bytes, starting at 107 - base and adding encodedBytesC entries
      // from 4 - start * 2 on; every call here passes count 0, so one byte results.
      private static String decodeStringE(short count, int base, short start) {
        int length = count * 2;
        int index = 3 - start * 2;
        int value = 107 - base;
        byte[] bytes = encodedBytesC;
        byte[] decoded = new byte[1 - length];
        int last = 0 - length;
        int pos;
        if (bytes == null) {
          value = last + index;
          pos = 0;
        } else {
          pos = 0;
        }
        while (true) {
          decoded[pos] = (byte) value;
          int nextPos = pos + 1;
          if (pos == last) {
            return new String(decoded, 0);
          }
          index++;
          value += bytes[index];
          pos = nextPos;
        }
      }

      // Installs the table that decodeStringR reads, with its offset.
      static void initBytesA() {
        encodedBytes = new byte[]{};
        keyOffset = 61;
      }

      // Installs the table that decodeStringE reads, with its offset.
      static void initBytesB() {
        encodedBytesC = new byte[]{};
        keyOffsetD = 214;
      }

      // The name has 1 - count * 4 bytes, starting at 101 - base and subtracting encodedBytes
      // entries from 4 - start * 3 on; a count of 0 gives one byte without reading the table.
      private static void decodeStringR(int base, int count, byte start, Object[] out) {
        int index = 4 - start * 3;
        byte[] bytes = encodedBytes;
        int value = 101 - base;
        int length = count * 4;
        byte[] decoded = new byte[1 - length];
        int last = 0 - length;
        int pos;
        if (bytes == null) {
          value = last + -index;
          index++;
          pos = 0;
        } else {
          pos = 0;
        }
        while (true) {
          decoded[pos] = (byte) value;
          if (pos == last) {
            out[0] = new String(decoded, 0);
            return;
          }
          pos++;
          value += -bytes[index];
          index++;
        }
      }
    }, $completion);
    int tail = counterSlot + 85;
    counter = tail % 128;
    return result;
  }

  // Returns Collections.EMPTY_LIST, the shared immutable empty list, when the counter step is odd;
  // adding to it throws UnsupportedOperationException.
  public static List<Class<?>> emptyClassList() {
    int next = counter + 25;
    counterSlot = next % 128;
    int nextRem = next % 2;
    List list = Collections.EMPTY_LIST;
    if (nextRem == 0) {
      throw null;
    }
    return list;
  }

  // The name has 1 - count * 4 bytes: the first is base + 70 and each later byte subtracts the
  // next cipherBytes entry from start + 5 on.
  private static String decodeStringC(byte count, short start, short base) {
    int index = start + 4;
    int value = base + 70;
    byte[] bytes = cipherBytes;
    int length = 1 - count * 4;
    byte[] decoded = new byte[length];
    int pos;
    if (bytes == null) {
      value = -index + value;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      decoded[pos] = (byte) value;
      if (++pos == length) {
        return new String(decoded, 0);
      }
      value = -bytes[index] + value;
    }
  }

  // Installs cipherBytes and its index.
  static void initTableA() {
    cipherBytes = new byte[]{};
    cipherIndex6 = 2;
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Static erasure rethrow; decodeChunk, decodeString and probeEnvironment in the hash-code
    // lookup call it, and the RuntimeException return lets them write throw.
    throw (T) thrown; // re-thrown under a non-checked context
  }

  // The decode table is hidden: it stays empty.
  static void initTables() {
    // The outer nameTable becomes an empty array, not null.
    nameTable = new byte[]{};
  }

  // The encoded name is hidden: nothing is decoded.
  private static String decodeName(byte count, byte start, byte base) {
    // decodeString passes this result as the name argument to ReflectionCache.resolve.
    return "";
  }

  // The encoded data is hidden: nothing is decoded.
  private static void decodeText(String encoded, int length, Object[] out) {
    // findEventByKey interns out[0] and passes it to RoomSQLiteQuery.acquire as its SQL.
    out[0] = "";
  }

  // The encoded data is hidden: nothing is decoded.
  private static void decodeChars(String encoded, int length, Object[] out) {
    // getEventById interns out[0] and uses it as its SQL text in the same way.
    out[0] = "";
  }
}
