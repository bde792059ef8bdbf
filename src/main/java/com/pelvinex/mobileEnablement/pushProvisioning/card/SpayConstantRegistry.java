/*
 * Builds one shared table that maps int constant values declared in the Samsung Pay SDK, payment,
 * card, MST and watch manager classes to the names of the fields that hold them. getInstance
 * creates the registry on first use, and the constructor fills the table by calling registerFields
 * once per class. registerFields rebuilds its name prefix with decodeString, which does its
 * per-character work through methods taken from ReflectionCache. getConstantName only reads the
 * table. The static counters change on most calls and only steer branches.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.WatchManager;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.samsung.android.sdk.samsungpay.v2.payment.MstManager;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache;
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder;
import com.pelvinex.mobileFoundation.dataProvider.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helper class to map Samsung Pay SDK constants to their field names.
 * <p>
 * The registry scans the declared fields of the Samsung Pay SDK classes and
 * records every int constant whose name starts with the expected prefix,
 * keyed by the value of the constant.
 */
public final class SpayConstantRegistry {

	/**
	 * Rebuilds a string of len characters from encodedChars, starting at offset. Each character
	 * passes through two methods taken from ReflectionCache, which mix it with its index,
	 * decodeKey and secret. The result goes into storage[0], because the method returns nothing.
	 */
	private static void decodeString(
			int len, 
			int offset,
			char secret,
			Object[] storage) {
		try {
			IndexHolder holder = new IndexHolder();
			long[] array = new long[len];
			holder.index = 0;

			// The loop never increments holder.index itself; the third reflective method called
			// with holder advances it, so the loop ends only through that call.
			while (holder.index < len) {
				int idx = holder.index;
				char keyChar = encodedChars[offset + idx];
				try {
					Object method = ReflectionCache.get(783854777);
					if (method == null) {
						method = ReflectionCache.resolve(Gravity.getAbsoluteGravity(0, 0), 49 - TextUtils.lastIndexOf("", '0'),
								(char) View.resolveSize(0, 0), -1671029648, false, "", new Class[]{int.class});
					}
					long charValue = (Long) ((Method) method).invoke(null, new Object[]{(int) keyChar});

					method = ReflectionCache.get(1689128526);
					if (method == null) {
						method = ReflectionCache.resolve(android.os.Process.getGidForName("") + 1, TextUtils.indexOf("", "", 0, 0) + 50,
								(char) KeyEvent.getDeadChar(0, 0), -697254265, false, "",
								new Class[]{long.class, long.class, long.class, int.class});
					}
					long value = (Long) ((Method) method).invoke(null, new Object[]{charValue, (long) idx, decodeKey, (int) secret});
					array[idx] = value;

					// moves the holder on to the next index
					method = ReflectionCache.get(-1676047153);
					if (method == null) {
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ReflectionCache.resolve(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
								TextUtils.indexOf("", '0', 0) + 51, (char) (48 - AndroidCharacter.getMirror('0')),
								784808966, false, "", new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, new Object[]{holder, holder});
				} catch (Throwable error) {
					// Method.invoke wraps the called method's exception in an
					// InvocationTargetException, so the cause is rethrown to surface the original
					// error.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				decodeCounterState = (decodeCounterSeed + 1) % 128;
			}

			// A second pass narrows each computed long to a char; holder.index is reset so the
			// same advancing method can walk the array again.
			char[] b = new char[len]; 
			holder.index = 0;
			while (holder.index < len) {
				decodeCounterState = (decodeCounterSeed + 57) % 128;
				b[holder.index] = (char) array[holder.index];
				try {
					Object method = ReflectionCache.get(-1676047153);
					if (method == null) {
						int green = Color.green(0);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						method = ReflectionCache.resolve(green,
								51 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
								(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
								784808966, false, "", new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, new Object[]{holder, holder});
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}

			storage[0] = new String(b);
		} catch (Throwable thrown) {
			// Passes any Throwable, checked or not, to the caller unchanged, without a throws
			// clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * The cast to the type variable T is erased at runtime, so the original Throwable is thrown as
	 * it is; the RuntimeException return type only lets callers write throw rethrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * The order of these calls matters: SparseArray.put replaces an existing key, so if two
	 * classes declare the same value, the name from the later class wins, with WatchManager last.
	 */
	private SpayConstantRegistry() {
		constants = new SparseArray<String>();

		registerFields(SpaySdk.class);
		registerFields(PaymentManager.class);
		registerFields(CardManager.class);
		registerFields(MstManager.class);
		registerFields(WatchManager.class);
	}

	/**
	 * synchronized makes concurrent first calls build only one registry.
	 */
	public static synchronized SpayConstantRegistry getInstance() {
		counterState = (counterSeed + 123) % 128;

		if (instance == null) {
			instance = new SpayConstantRegistry();
			counterState = (counterSeed + 29) % 128;
		}
		return instance;
	}

	/**
	 * Maps constant value to field name; it is written only while the constructor runs.
	 */
	private SparseArray<String> constants;

	/**
	 * Scans only the fields declared directly by clazz, not inherited ones. The prefix is rebuilt
	 * for every field.
	 */
	private void registerFields(Class<? extends SpaySdk> clazz) {
		counterState = (counterSeed + 91) % 128;

		Field[] fields = clazz.getDeclaredFields();

		for (Field field : fields) {

			String name = field.getName();

			int prefixLength = 6 - KeyEvent.keyCodeFromString("");
			float complexToFloat = TypedValue.complexToFloat(0);
			int prefixOffset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
			char prefixSecret = (char) (-16777216 - Color.rgb(0, 0, 0));
			Object[] prefix = new Object[1];
			decodeString(prefixLength, prefixOffset, prefixSecret, prefix);

			if (name.startsWith(((String) prefix[0]).intern())) {
				int next = counterState + 103;
				counterSeed = next % 128;
				// Counter parity check; the odd path divides by zero.
				if (next % 2 != 0) {
					Class<?> type = field.getType();
					int trap = 50 / 0;
					if (type != int.class) {
						continue;
					}
				} else if (field.getType() != int.class) {
					continue;
				}

				// Only int fields reach this point. getInt(null) reads a static field; an instance
				// field (NullPointerException) or an inaccessible one (IllegalAccessException) is
				// caught below and skipped.
				try {
					int value;
					value = field.getInt(null);

					constants.put(value, field.getName());

				} catch (Exception ex) {
					// The failure is logged with a rebuilt message in front of the exception text,
					// and the scan goes on with the next field.
					Object[] message = new Object[1];
					decodeString(10 - TextUtils.getCapsMode("", 0, 0),
							5 - ExpandableListView.getPackedPositionChild(0L),
							(char) (8159 - (android.os.Process.myPid() >> 22)), message);
					Logger.INSTANCE.log(((String) message[0]).intern() + ex.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * Returns null when no registered field has this value.
	 */
	public String getConstantName(int value) {
		counterSeed = (counterState + 9) % 128;
		String name = constants.get(value);
		counterSeed = (counterState + 89) % 128;
		return name;
	}

	// Counters that only steer the parity checks above.
	private static int decodeCounterSeed;
	private static int decodeCounterState = 1;
	private static int counterSeed;
	private static int counterState = 1;

	/**
	 * Source characters for decodeString; its offset argument indexes into this array.
	 */
	private static char[] encodedChars = {};
	private static long decodeKey = 3261289533294810293L;

	private static SpayConstantRegistry instance;
	
}
