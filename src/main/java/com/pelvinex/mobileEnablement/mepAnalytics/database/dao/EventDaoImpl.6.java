package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.guard.runtime.DecodeState2;
import com.guard.runtime.IndexCursor;
import com.guard.runtime.registry.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
  private static byte[] cipherBytes = null;
  private static int cipherIndex;
  private static int decodeCounter;
  private static int decodeCounterNext;
  private static int counter;
  private static int counterSlot;
  private static long seedKey;
  final RoomDatabase __db;
  final EntityInsertionAdapter<AnalyticsEvent> __insertionAdapterOfAnalyticsEvent;

  @Override
  public Object getErrors(final int dataHashCode,
      final Continuation<? super AnalyticsEvent> $completion) {
    int guard = 2 % 2;
    ExpandableListView.getPackedPositionGroup(0L);
    int pidShift = android.os.Process.myPid() >> 22;
    Object[] outA = new Object[1];
    decodeChars("",
            pidShift, outA);
    final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(((String) outA[0]).intern(), 1);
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
        initBytesB();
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
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        IndexCursor cursor = new IndexCursor();
        char[] decoded = new char[chars.length];
        cursor.index = 0;
        char[] pair = new char[2];
        while (cursor.index < chars.length) {
          int nextA = stateA + 103;
          stateB = nextA % 128;
          int nextRem = nextA % 2;
          pair[0] = chars[cursor.index];
          pair[1] = chars[cursor.index + 1];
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
                  Object method = ReflectionRegistry.lookup(1038177734);
                  if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int sizeArg = (currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 19;
                    char charArg = (char) (TextUtils.indexOf("", "") + 42372);
                    int offsetArg = ImageFormat.getBitsPerPixel(0) + 1153;
                    byte lowByte = (byte) 0;
                    byte highByte = (byte) (lowByte + 5);
                    method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -1723435415, false,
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
                  Object method = ReflectionRegistry.lookup(1038177734);
                  if (method == null) {
                    int sizeArg = TextUtils.indexOf("", "") + 20;
                    char charArg = (char) (TextUtils.indexOf("", '0', 0, 0) + 42373);
                    int offsetArg = 1151 - TextUtils.lastIndexOf("", '0', 0);
                    byte lowByte = (byte) 0;
                    byte highByte = (byte) (lowByte + 5);
                    method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -1723435415, false,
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
              decoded[cursor.index] = pair[0];
              decoded[cursor.index + 1] = pair[1];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                Object method = ReflectionRegistry.lookup(-771587669);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int sizeArg = 27
                      - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                  char charArg = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 40014);
                  int offsetArg = View.MeasureSpec.getSize(0) + 1172;
                  byte lowByte = (byte) 0;
                  byte highByte = (byte) lowByte;
                  method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 1990566404, false,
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
            Object method = ReflectionRegistry.lookup(1226025709);
            length = (Integer) ((Method) (method == null
                ? ReflectionRegistry.resolve(ExpandableListView.getPackedPositionGroup(0L) + 16,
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
                    Object method = ReflectionRegistry.lookup(-642999366);
                    if (method == null) {
                      int sizeArg = View.resolveSize(0, 0) + 19;
                      char charArg = (char) (View.MeasureSpec.getSize(0) + 23749);
                      int offsetArg = 311 - TextUtils.indexOf("", "", 0);
                      byte lowByte = (byte) 0;
                      method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 2097920021, false,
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
                  Object method = ReflectionRegistry.lookup(-642999366);
                  if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int sizeArg = 20
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char charArg = (char) (Color.red(0) + 23749);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offsetArg = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 310;
                    byte lowByte = (byte) 0;
                    method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 2097920021, false,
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
                Object method = ReflectionRegistry.lookup(1226025709);
                tableIndex = (Integer) ((Method) (method == null
                    ? ReflectionRegistry.resolve(15 - TextUtils.indexOf("", '0', 0),
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (ViewConfiguration.getTapTimeout() >> 16) + 98, -306935486, false, "",
                    new Class[]{int.class, int.class}) : method)).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              length = (byte) ((byte) (int) (source[tableIndex] ^ 0x878b3a73c4ae7078L)
                  + (int) (seedA ^ 0x878b3a73c4ae7078L));
            } else {
              length = (short) ((short) (int) (shortTable[offsetKey + (int) (seed ^ 0x878b3a73c4ae7078L)]
                  ^ 0x878b3a73c4ae7078L) + (int) (seedA ^ 0x878b3a73c4ae7078L));
            }
          }
          if (length > 0) {
            state.offset = offsetKey + length - 2 + (int) (seed ^ 0x878b3a73c4ae7078L) + ((fromTable ^ 1) != 1 ? 1 : 0);
            int keyD = table;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = keyD;
              args[1] = stepKey;
              args[0] = state;
              Object method = ReflectionRegistry.lookup(-1577635943);
              if (method == null) {
                int sizeArg = 18 - TextUtils.indexOf("", "", 0);
                char charArg = (char) TextUtils.getOffsetAfter("", 0);
                int offsetArg = Drawable.resolveOpacity(0, 0) + 611;
                byte lowByte = (byte) 0;
                method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 89132086, false,
                    decodeStringE(lowByte, (byte) (lowByte | 0x22), lowByte),
                    new Class[]{Object.class, int.class, int.class, Object.class});
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            ((StringBuilder) appended).append(state.current);
            state.last = state.current;
            byte[] bytes = step;
            if (bytes != null) {
              int size = bytes.length;
              byte[] copy = new byte[size];
              int pos = 0;
              while (pos < size) {
                int next = stateA + 57;
                stateB = next % 128;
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
              int nextRem = next % 2;
              useBytes = 1;
            } else {
              useBytes = 0;
            }
            int count = 1;
            while (true) {
              state.count = count;
              if (state.count >= length) {
                break;
              }
              int next = stateA + 111;
              stateB = next % 128;
              int nextRem = next % 2;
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
        int guard = 2 % 2;
        int delta = indexL + 53;
        indexO = delta % 128;
        if (delta % 2 == 0) {
          queryEvent();
          throw null;
        }
        return queryEvent();
      }

      public AnalyticsEvent queryEvent() throws Exception {
        int guard = 2 % 2;
        RoomDatabase db = __db;
        RoomSQLiteQuery query = sqlQuery;
        AnalyticsEvent analyticsEvent = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        done: {
          empty: {
            try {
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
              analyticsEvent = new AnalyticsEvent(sessionData, eventName, versionEvent, eventType);
            } catch (Throwable failure) {
              cursor.close();
              sqlQuery.release();
              throw failure;
            }
            int found = indexL + 97;
            indexO = found % 128;
            int foundRem = found % 2;
            break done;
          }
          int missing = indexO + 13;
          indexL = missing % 128;
          int missingRem = missing % 2;
        }
        cursor.close();
        sqlQuery.release();
        int delta = indexL + 119;
        indexO = delta % 128;
        if (delta % 2 == 0) {
          int divResult = 47 / 0;
        }
        return analyticsEvent;
      }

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
        int nextRem = next % 2;
        if (context == null) {
          nextMod += 73;
          indexL = nextMod % 128;
          int rem = nextMod % 2;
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
          int branchRem = branch % 2;
        }
        if (((int[]) result[1])[0] != value) {
          int changed = indexL + 55;
          indexO = changed % 128;
          int changedRem = changed % 2;
          return result;
        }
        Set flagsSet;
        try {
          Object method = ReflectionRegistry.lookup(1320853972);
          if (method == null) {
            int sizeArg = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char charArg = (char) View.resolveSizeAndState(0, 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offsetArg = 1015 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            byte lowByte = (byte) 0;
            byte highByte = (byte) lowByte;
            Object[] nameOut = new Object[1];
            decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
            method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -367164805, false, (String) nameOut[0], new Class[0]);
          }
          flagsSet = (Set) ((Method) method).invoke(null, null);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw rethrowUnchecked(cause);
          }
          throw rethrowUnchecked(failure);
        }
        Object primaryField = ReflectionRegistry.lookup(-1971830538);
        if (primaryField == null) {
          int sizeArg = 20 - View.resolveSizeAndState(0, 0, 0);
          char charArg = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          int offsetArg = TextUtils.indexOf("", '0') + 1015;
          byte lowByte = (byte) 3;
          byte highByte = (byte) (lowByte - 3);
          Object[] nameOut = new Object[1];
          decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
          primaryField = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 786391897, false, (String) nameOut[0], null);
        }
        checked: {
          if (!flagsSet.contains(((Field) primaryField).get(null))) {
            Object secondaryField = ReflectionRegistry.lookup(-1972754059);
            if (secondaryField == null) {
              int sizeArg = KeyEvent.getDeadChar(0, 0) + 20;
              char charArg = (char) (TextUtils.indexOf("", '0') + 1);
              int offsetArg = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1014;
              byte lowByte = (byte) encodedBytes.length;
              byte highByte = (byte) (lowByte - 4);
              Object[] nameOut = new Object[1];
              decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
              secondaryField = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 785189594, false, (String) nameOut[0], null);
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
                      Object method = ReflectionRegistry.lookup(770659533);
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
                        method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, -1991739550, false, (String) nameOut[0],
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
                      Object method = ReflectionRegistry.lookup(-1216195543);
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
                        method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 321222534, false, (String) nameOut[0],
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
                      Object method = ReflectionRegistry.lookup(-1216195543);
                      if (method == null) {
                        int sizeArg = View.getDefaultSize(0, 0) + 19;
                        char charArg = (char) (14897
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int offsetArg = 1317 - TextUtils.getOffsetBefore("", 0);
                        byte lowByte = (byte) 3;
                        byte highByte = (byte) (lowByte - 3);
                        Object[] nameOut = new Object[1];
                        decodeStringR(lowByte, highByte, (byte) highByte, nameOut);
                        method = ReflectionRegistry.resolve(sizeArg, charArg, offsetArg, 321222534, false, (String) nameOut[0],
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

      static void initBytesA() {
        encodedBytes = new byte[]{};
        keyOffset = 61;
      }

      static void initBytesB() {
        encodedBytesC = new byte[]{};
        keyOffsetD = 214;
      }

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
    int tailRem = tail % 2;
    return result;
  }

  public static List<Class<?>> emptyClassList() {
    int guard = 2 % 2;
    int next = counter + 25;
    counterSlot = next % 128;
    int nextRem = next % 2;
    List list = Collections.EMPTY_LIST;
    if (nextRem == 0) {
      throw null;
    }
    return list;
  }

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

  static void initTableA() {
    cipherBytes = new byte[]{};
    cipherIndex = 2;
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown; // re-thrown under a non-checked context
  }
}
