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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  private static byte[] nameTable = null;
  private static int nameSeed;
  private static int decodeFlag;
  private static int decodeCounter;
  private static int callFlag;
  private static int callCounter;
  private static long keyMask;
  final RoomDatabase __db;

  final EntityInsertionAdapter<AnalyticsEvent2>
    __insertionAdapterOfAnalyticsEvent2;

  final SharedSQLiteStatement clearStatement;

  static {
    nameSeed = 0;
    initTables();
    decodeFlag = 0;
    decodeCounter = 1;
    callFlag = 0;
    callCounter = 1;
    keyMask = 706164801403779746L;
  }

  public EventDaoImpl(final RoomDatabase __db) {
    this.__db = __db;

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

        @Override
        protected void bind(final SupportSQLiteStatement statement, final Object entity) {
          int zero = 2 % 2;
          int step = callCounter + 17;
          callFlag = step % 128;
          int parity = step % 2;
          bindValues(statement, (AnalyticsEvent2) entity);
          int nextStep = callFlag + 1;
          callCounter = nextStep % 128;
          int nextParity = nextStep % 2;
        }

        @Override
        protected String createQuery() {
          int zero = 2 % 2;
          int step = callFlag + 97;
          callCounter = step % 128;
          int parity = step % 2;
          int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
          char keyXor = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 26672);
          Object[] result = new Object[1];
          decode(packedPositionGroup, "", keyXor,
              "",
              "", result);
          String query = ((String) result[0]).intern();
          int nextStep = callCounter + 91;
          callFlag = nextStep % 128;
          int nextParity = nextStep % 2;
          return query;
        }

        protected void bindValues(final SupportSQLiteStatement statement,
            final AnalyticsEvent2 entity) {
          int zero = 2 % 2;
          int step = callCounter + 47;
          callFlag = step % 128;
          int parity = step % 2;
          statement.bindLong(1, entity.getId());
          statement.bindString(2, entity.getData());
          statement.bindLong(3, entity.getDataHashCode());
          statement.bindLong(4, entity.getTimestamp());
          int nextStep = callFlag + 29;
          callCounter = nextStep % 128;
          int nextParity = nextStep % 2;
        }

        // Decodes the insert query; the cipher steps are resolved reflectively.
        private static void decode(int offset, String keyText, char keyXor, String inputText,
            String tableText, Object[] result) {
          int zero = 2 % 2;
          int step = decodeFlag + 83;
          decodeCounter = step % 128;
          int parity = step % 2;
          char[] tableChars = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
          char[] inputChars = (char[]) (inputText != null ? inputText.toCharArray() : inputText);
          char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
          CharCipherState state = new CharCipherState();
          int keyLength = keyChars.length;
          char[] key = new char[keyLength];
          int tableLength = tableChars.length;
          char[] table = new char[tableLength];
          System.arraycopy(keyChars, 0, key, 0, keyLength);
          System.arraycopy(tableChars, 0, table, 0, tableLength);
          key[0] ^= keyXor;
          table[2] += (char) offset;
          int inputLength = inputChars.length;
          char[] output = new char[inputLength];
          state.index = 0;
          while (state.index < inputLength) {
            int loopStep = decodeCounter + 93;
            decodeFlag = loopStep % 128;
            int loopParity = loopStep % 2;
            Throwable failure;
            decodeStep: {
              int firstIndex;
              int secondIndex;
              try {
                Object[] stateArgs = {state};
                Object method = MethodCache.get(909885260);
                if (method == null) {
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
                failure = thrown;
                break decodeStep;
              }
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
              key[secondIndex] = state.current;
              int outputIndex = state.index;
              char inputChar = inputChars[state.index];
              output[outputIndex] = (char) (int) (key[secondIndex] ^ inputChar ^ (longKey ^ 0x7145f96e75cbe542L)
                  ^ (int) (intKey ^ 0x7145f96e75cbe542L) ^ (char) (int) (charKey ^ 0x7145f96e75cbe542L));
              state.index++;
              continue;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(failure);
          }
          result[0] = new String(output);
        }

        // Builds a method name from the byte table.
        private static String decodeName(short base, byte start, byte count) {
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
              return new String(output, 0);
            }
            byte delta = table[position];
            position++;
            value = delta + value;
            index = next;
          }
        }

        static void initTables() {
          nameTable = new byte[]{};
          nameSeed = 167;
        }
      };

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
          int zero = 2 % 2;
          int step = callCounter + 101;
          callFlag = step % 128;
          int parity = step % 2;
          View.MeasureSpec.makeMeasureSpec(0, 0);
          ViewConfiguration.getScrollBarFadeDuration();
          byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 116);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
          Object[] result = new Object[1];
          decode(shift, length,
              "",
              result);
          String query = ((String) result[0]).intern();
          int nextStep = callFlag + 51;
          callCounter = nextStep % 128;
          int nextParity = nextStep % 2;
          return query;
        }

        // Decodes the statement with a grid cipher over character pairs.
        private static void decode(byte shift, int length, String input, Object[] result) {
          int zero = 2 % 2;
          char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
          CipherState state = new CipherState();
          char[] grid = alphabet;
          Throwable failure;
          decodeBody: {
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
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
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
            if (pairLength > 1) {
              state.position = 0;
              while (state.position < pairLength) {
                int step = decodeCounter + 115;
                decodeFlag = step % 128;
                int parity = step % 2;
                state.firstChar = inputChars[state.position];
                state.secondChar = inputChars[state.position + 1];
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
                    int branchParity = branchStep % 2;
                    state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                    state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                    int firstCell = state.firstRow * gridSize + state.firstColumn;
                    int secondCell = state.secondRow * gridSize + state.secondColumn;
                    output[state.position] = grid[firstCell];
                    output[state.position + 1] = grid[secondCell];
                  } else {
                    int firstCell = state.firstRow * gridSize + state.secondColumn;
                    int secondCell = state.secondRow * gridSize + state.firstColumn;
                    output[state.position] = grid[firstCell];
                    output[state.position + 1] = grid[secondCell];
                    int branchStep = decodeCounter + 111;
                    decodeFlag = branchStep % 128;
                    int branchParity = branchStep % 2;
                  }
                }
                state.position += 2;
              }
            }
            for (int index = 0; index < length; index++) {
              int step = decodeFlag + 111;
              decodeCounter = step % 128;
              int parity = step % 2;
              output[index] ^= 0x359a;
            }
            result[0] = new String(output);
            return;
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(failure);
        }

        // Builds a method name from the byte table.
        private static String decodeName(short base, short start, int count) {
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

        static void initTables() {
          nameTable = new byte[]{};
          nameSeed = 59;
        }
      };
  }

  /** Rethrows the given throwable unchanged, checked or not. */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    throw (T) throwable;
  }
}
