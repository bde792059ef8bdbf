package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.CancellationSignal;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.runtime.support.ByteDecodeState;
import com.runtime.support.reflect.ReflectionRegistry;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.Batch;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class EntryDao implements AnalyticsDao {

	// Static members used for decoding string constants.
	private static byte[] keyBytes = null;
	private static int keyOffset = 0;
	private static int callIndexA;
	private static int callIndexB;
	private static int callCount;
	private static int callCountMirror;
	private static char[] charTable;
	private static long decodeKey;

	final RoomDatabase database;
	final EntityInsertionAdapter<Batch> insertionAdapter;
	final SharedSQLiteStatement sharedStatement;

	@Override
	public Object getSessionByIndex(final int dataHashCode, final Continuation<? super Batch> $completion) {
		int ignored = 2 % 2;
		ViewConfiguration.getScrollFriction();
		View.MeasureSpec.getSize(0);
		ImageFormat.getBitsPerPixel(0);
		int length = (ViewConfiguration.getTapTimeout() >> 16) + 50;
		char key = (char) (18428 - Color.green(0));
		int offset = TextUtils.indexOf("", "", 0) + 65;
		Object[] decoded = new Object[1];
		decryptString(length, key, offset, decoded);
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 1);
		_statement.bindLong(1, dataHashCode);
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		Object result = CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Batch>() {
			private static byte[] nameBytes = null;
			private static int nameSeed;
			private static int loopCounter;
			private static int loopCounterMirror;
			private static int callCounter;
			private static int callCounterMirror;
			private static char[] columnCharTable;
			private static long columnKey;

			static {
				nameSeed = 0;
				initCallableStatics();
				loopCounter = 0;
				loopCounterMirror = 1;
				callCounter = 0;
				callCounterMirror = 1;
				columnCharTable = new char[]{};
				columnKey = 4657629191902462063L;
			}

			// Decodes a column name from the char table through reflectively resolved helpers.
			private static void decodeColumnName(int length, char key, int offset, Object[] out) {
				int ignored = 2 % 2;
				ByteDecodeState state = new ByteDecodeState();
				long[] tokens = new long[length];
				state.index = 0;

				// Decode all tokens
				while (state.index < length) {
					int position = state.index;
					char token = columnCharTable[offset + position];
					Long tokenValue;
					try {
						Object[] args = {(int) token};
						Object method = ReflectionRegistry.lookup(-762892927);
						if (method == null) {
							int lookupLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
							char lookupKey = (char) TextUtils.getTrimmedLength("");
							double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							int lookupOffset = 163 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
							byte nameStart = (byte) 0;
							byte nameShift = (byte) nameStart;
							method = ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, 1981812270, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{int.class});
						}
						tokenValue = (Long) ((Method) method).invoke(null, args);
						tokenValue.longValue();
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
					long index = position;
					long tableKey = columnKey;
					long value;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = tableKey;
						args[1] = index;
						args[0] = tokenValue;
						Object method = ReflectionRegistry.lookup(1047826020);
						if (method == null) {
							int lookupLength = MotionEvent.axisFromString("") + 20;
							char lookupKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
							long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							int lookupOffset = 1297 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
							byte nameStart = (byte) (nameSeed & 0xf);
							byte nameShift = (byte) (nameStart - 2);
							method = ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, -1697403445, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{long.class, long.class, long.class, int.class});
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
					tokens[position] = value;
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = ReflectionRegistry.lookup(1267571216);
						if (method == null) {
							int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
							char lookupKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
							int lookupOffset = KeyEvent.keyCodeFromString("") + 995;
							byte nameStart = (byte) 3;
							byte nameShift = (byte) (nameStart - 3);
							method = ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, -282412609, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
					int step = loopCounter + 87;
					loopCounterMirror = step % 128;
					int parity = step % 2;
				}

				// Decode final string
				char[] string = new char[length];
				state.index = 0;
				while (state.index < length) {
					int step = loopCounterMirror + 83;
					loopCounter = step % 128;
					int parity = step % 2;
					string[state.index] = (char) (int) tokens[state.index];

					// Move onto next character
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = ReflectionRegistry.lookup(1267571216);
						if (method == null) {
							int lookupLength = 18 - (byte) KeyEvent.getModifierMetaStateMask();
							char lookupKey = (char) Gravity.getAbsoluteGravity(0, 0);
							int lookupOffset = Color.alpha(0) + 995;
							byte nameStart = (byte) 3;
							byte nameShift = (byte) (nameStart - 3);
							method = ReflectionRegistry.resolve(lookupLength, lookupKey, lookupOffset, -282412609, false,
									decodeLookupName(nameStart, nameShift, (byte) (nameShift - 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable ouch) {
						Throwable cause = ouch.getCause();
						if (cause != null) {
							throw rethrow(cause);
						}
						throw rethrow(ouch);
					}
				}
				out[0] = new String(string);
			}

			@Override
			public Batch call() throws Exception {
				int ignored = 2 % 2;
				int step = callCounter + 39;
				callCounterMirror = step % 128;
				int parity = step % 2;
				Batch batch = readSession();
				int nextStep = callCounter + 57;
				callCounterMirror = nextStep % 128;
				int nextParity = nextStep % 2;
				return batch;
			}

			public Batch readSession() throws Exception {
				int ignored = 2 % 2;
				int step = callCounter + 93;
				callCounterMirror = step % 128;
				int parity = step % 2;
				Batch _result = null;
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					int entityIdLength = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
					char entityIdKey = (char) (25168 - Color.alpha(0));
					int entityIdOffset = TextUtils.getOffsetBefore("", 0);
					Object[] entityIdName = new Object[1];
					decodeColumnName(entityIdLength, entityIdKey, entityIdOffset, entityIdName);
					final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) entityIdName[0]).intern());
					int urlIdLength = (ViewConfiguration.getTapTimeout() >> 16) + 4;
					char urlIdKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 15524);
					int urlIdOffset = 2 - (KeyEvent.getMaxKeyCode() >> 16);
					Object[] urlIdName = new Object[1];
					decodeColumnName(urlIdLength, urlIdKey, urlIdOffset, urlIdName);
					final int _cursorIndexOfUrlId = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) urlIdName[0]).intern());
					int zoneIdLength = 13 - Color.green(0);
					float complexToFloat = TypedValue.complexToFloat(0);
					char zoneIdKey = (char) (22508 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
					int zoneIdOffset = 5 - TextUtils.indexOf("", '0');
					Object[] zoneIdName = new Object[1];
					decodeColumnName(zoneIdLength, zoneIdKey, zoneIdOffset, zoneIdName);
					final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) zoneIdName[0]).intern());
					int timestampLength = Color.blue(0) + 4;
					char timestampKey = (char) (TextUtils.indexOf("", "", 0) + 21572);
					int timestampOffset = View.combineMeasuredStates(0, 0) + 19;
					Object[] timestampName = new Object[1];
					decodeColumnName(timestampLength, timestampKey, timestampOffset, timestampName);
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
							((String) timestampName[0]).intern());
					if (_cursor.moveToFirst()) {
						final long _tmpEntityId;
						_tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
						final String _tmpUrlId;
						_tmpUrlId = _cursor.getString(_cursorIndexOfUrlId);
						final int _tmpZoneId;
						_tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
						final int _tmpTimestamp;
						_tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
						_result = new Batch(_tmpEntityId, _tmpUrlId, _tmpZoneId, _tmpTimestamp);
						int resultStep = callCounterMirror + 23;
						callCounter = resultStep % 128;
						int resultParity = resultStep % 2;
					}
				} finally {
					_cursor.close();
					_statement.release();
				}
				return _result;
			}

			// Builds a reflective lookup name from the name byte table.
			private static String decodeLookupName(short start, byte count, short offset) {
				byte[] source = nameBytes;
				int size = 1 - count * 4;
				int index = offset + 4;
				int value = start + 103;
				byte[] out = new byte[size];
				int position;
				if (source == null) {
					value += size;
					position = 0;
				} else {
					position = 0;
				}
				while (true) {
					index++;
					int next = position + 1;
					out[position] = (byte) value;
					if (next == size) {
						return new String(out, 0);
					}
					value += source[index];
					position = next;
				}
			}

			static void initCallableStatics() {
				nameBytes = new byte[]{};
				nameSeed = 226;
			}
		}, $completion);
		int step = callCount + 91;
		callCountMirror = step % 128;
		int parity = step % 2;
		return result;
	}

	public static List<Class<?>> getRequiredConverters() {
		int ignored = 2 % 2;
		int step = callCount + 57;
		callCountMirror = step % 128;
		int parity = step % 2;
		List list = Collections.emptyList();
		int nextStep = callCountMirror + 47;
		callCount = nextStep % 128;
		int nextParity = nextStep % 2;
		return list;
	}

	// Builds a string from the key byte table.
	private static String decodeBytes(short length, short start, byte offset) {
		byte[] source = keyBytes;
		int index = 3 - offset * 2;
		int value = 106 - start;
		int size = length * 3 + 1;
		byte[] out = new byte[size];
		int position;
		if (source == null) {
			value = size + value;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			int next = position + 1;
			out[position] = (byte) value;
			if (next == size) {
				return new String(out, 0);
			}
			value += source[index];
			position = next;
		}
	}

	static void initStatics() {
		keyBytes = new byte[]{};
		keyOffset = 129;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
