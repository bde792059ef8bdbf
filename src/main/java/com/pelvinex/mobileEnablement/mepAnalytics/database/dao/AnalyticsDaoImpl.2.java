package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import com.stringguard.core.CharCipherState;
import com.stringguard.core.KeyStreamState;
import com.stringguard.core.reflect.ReflectionCache;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import java.lang.reflect.Method;

/**
 * Data-access class holding Room adapters for AnalyticsEvent3, plus static key state that only the
 * two private string decoders read.
 */
public final class AnalyticsDaoImpl implements AnalyticsDao {
	private static byte[] stringTable = null;
	private static int branchState;
	private static int branchSeed;
	private static long streamKey;
	private static long mixKey;
	private static int mixIntKey;
	private static char mixCharKey;
	final EntityInsertionAdapter<AnalyticsEvent3> insertionAdapter;
	final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> deletionOrUpdateAdapter;

	// Decodes an encoded string with a key stream produced by reflectively resolved helpers.
	private static void decodeWithKeyStream(String encoded, int seed, Object[] result) {
		// Any Throwable, including reflection failures, leaves through sneakyThrow unchecked;
		// result[0] is set only when decoding finishes.
		try {
			int unused = 2 % 2;
			Object charsSource;
			if (encoded != null) {
				int branch = branchSeed + 111;
				branchState = branch % 128;
				int parity = branch % 2;
				charsSource = encoded.toCharArray();
			} else {
				charsSource = encoded;
			}
			char[] input = (char[]) charsSource;
			KeyStreamState state = new KeyStreamState();
			state.seed = seed;
			int length = input.length;
			long[] decodedValues = new long[length];
			state.index = 0;
			Throwable failure;
			while (true) {
				// Nothing in this method increments state.index; only the reflected calls that
				// receive state can move it, so both loops depend on them to end.
				if (state.index >= input.length) {
					char[] output = new char[length];
					state.index = 0;
					while (true) {
						if (state.index >= input.length) {
							String text = new String(output);
							int branch = branchSeed + 89;
							branchState = branch % 128;
							int parity = branch % 2;
							result[0] = text;
							return;
						}
						// The cast keeps only the low 16 bits of each decoded long, and the output
						// has exactly as many characters as the input.
						output[state.index] = (char) (int) decodedValues[state.index];
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Object method = ReflectionCache.lookup(-876015714);
							if (method == null) {
								int size = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								char keyChar = (char) (-1 - TextUtils.indexOf("", '0', 0));
								int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 611;
								byte low = (byte) 0;
								byte mid = (byte) low;
								method = ReflectionCache.resolve(size, keyChar, offset, 1869491249, false, decodeString(low, mid, (byte) (mid | 0x2d)),
										new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break;
						}
					}
					break;
				}
				// The slot is saved before the helper runs, so the write below lands at the
				// character just read even if the helper moves state.index.
				int position = state.index;
				char current = input[state.index];
				long longValue;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) current;
					Object method = ReflectionCache.lookup(-1760366744);
					if (method == null) {
						int size = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
						char keyChar = (char) (53487 - (KeyEvent.getMaxKeyCode() >> 16));
						int offset = 1034 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						byte low = (byte) 0;
						byte mid = (byte) low;
						method = ReflectionCache.resolve(size, keyChar, offset, 867552455, false, decodeString(low, mid, (byte) (mid | 0x2c)),
								new Class[]{int.class, Object.class, Object.class});
					}
					longValue = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break;
				}
				decodedValues[position] = longValue ^ (streamKey ^ 0x1a82dbfd8646ce73L);
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ReflectionCache.lookup(-876015714);
					if (method == null) {
						int size = TextUtils.getCapsMode("", 0, 0) + 18;
						char keyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
						int offset = 611 - View.MeasureSpec.getSize(0);
						byte low = (byte) 0;
						byte mid = (byte) low;
						method = ReflectionCache.resolve(size, keyChar, offset, 1869491249, false, decodeString(low, mid, (byte) (mid | 0x2d)),
								new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable thrown) {
					failure = thrown;
				}
				break;
			}
			// Method.invoke wraps a helper's own exception in InvocationTargetException;
			// rethrowing the cause hands callers the original exception instead of the wrapper.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	// Decodes seedString by mixing it with a cipher table derived from cipher and payload.
	private static void decodeChars(int dataLen, String cipher, char extra, String seedString, String payload, Object[] outHolder) {
		try {
			int unused = 2 % 2;
			// A null payload or cipher fails at its first .length use and, like every other
			// failure here, is rethrown unchecked.
			char[] payloadChars = (char[]) (payload != null ? payload.toCharArray() : payload);
			Object seedSource;
			if (seedString != null) {
				int branch = branchSeed + 123;
				branchState = branch % 128;
				if (branch % 2 != 0) {
					seedString.toCharArray();
					((Object) null).hashCode();
					throw null;
				}
				seedSource = seedString.toCharArray();
			} else {
				seedSource = seedString;
			}
			char[] seedChars = (char[]) seedSource;
			Object cipherSource;
			if (cipher != null) {
				int branch = branchState + 71;
				branchSeed = branch % 128;
				if (branch % 2 == 0) {
					cipherSource = cipher.toCharArray();
					int trap = 25 / 0;
				} else {
					cipherSource = cipher.toCharArray();
				}
			} else {
				cipherSource = cipher;
			}
			char[] cipherChars = (char[]) cipherSource;
			CharCipherState cipherState = new CharCipherState();
			int cipherLength = cipherChars.length;
			char[] cipherCopy = new char[cipherLength];
			int payloadLength = payloadChars.length;
			char[] payloadCopy = new char[payloadLength];
			// The edits below and inside the loop change only these copies, not the arrays built
			// from the arguments.
			System.arraycopy(cipherChars, 0, cipherCopy, 0, cipherLength);
			System.arraycopy(payloadChars, 0, payloadCopy, 0, payloadLength);
			// Indexing requires cipher to have at least one character and payload at least three,
			// or an ArrayIndexOutOfBoundsException is thrown.
			cipherCopy[0] ^= extra;
			payloadCopy[2] += (char) dataLen;
			int seedLength = seedChars.length;
			char[] decoded = new char[seedLength];
			cipherState.index = 0;
			int branch = branchSeed + 15;
			branchState = branch % 128;
			int parity = branch % 2;
			// One output character is produced per seed character, so the result has the same
			// length as seedString.
			while (cipherState.index < seedLength) {
				Throwable failure;
				failed: {
					int payloadIndex;
					int cipherIndex;
					try {
						Object[] args = {cipherState};
						Object method = ReflectionCache.lookup(909885260);
						if (method == null) {
							int size = 19 - TextUtils.indexOf("", '0', 0);
							char keyChar = (char) Color.alpha(0);
							int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1395;
							byte low = (byte) 0;
							byte mid = (byte) low;
							method = ReflectionCache.resolve(size, keyChar, offset, -1835229981, false, decodeString(low, mid, (byte) (mid | 0x22)),
									new Class[]{Object.class});
						}
						payloadIndex = (Integer) ((Method) method).invoke(null, args);
						Object[] nextArgs = {cipherState};
						Object nextMethod = ReflectionCache.lookup(-1504960606);
						if (nextMethod == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							int size = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26;
							char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 61254);
							int offset = 654 - TextUtils.indexOf("", '0');
							byte low = (byte) 0;
							byte mid = (byte) low;
							nextMethod = ReflectionCache.resolve(size, keyChar, offset, 48970765, false, decodeString(low, mid, (byte) (mid | 0x23)),
									new Class[]{Object.class});
						}
						cipherIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					// Because of index % 4, cipher needs at least four characters. The largest
					// product is 65535 * 32718 = 2,144,174,130, which still fits in an int.
					int mixed = cipherCopy[cipherState.index % 4] * 32718;
					// payloadIndex and cipherIndex come from reflected helpers and must fall
					// inside the copied arrays.
					char payloadChar = payloadCopy[payloadIndex];
					try {
						Object[] args = new Object[3];
						args[2] = (int) payloadChar;
						args[1] = mixed;
						args[0] = cipherState;
						Object method = ReflectionCache.lookup(1161058117);
						if (method == null) {
							method = ReflectionCache.resolve(TextUtils.indexOf("", "", 0, 0) + 17,
									(char) (26078 - ExpandableListView.getPackedPositionGroup(0L)),
									49 - (android.os.Process.myPid() >> 22), -510429974, false, "e",
									new Class[]{Object.class, int.class, int.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					int mixedAgain = cipherCopy[cipherIndex] * 32718;
					char payloadCharAgain = payloadCopy[payloadIndex];
					char nextChar;
					try {
						Object[] args = new Object[2];
						args[1] = (int) payloadCharAgain;
						args[0] = mixedAgain;
						Object method = ReflectionCache.lookup(1459292988);
						if (method == null) {
							float pointLength = PointF.length(0.0F, 0.0F);
							int size = 20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
							char keyChar = (char) View.MeasureSpec.getMode(0);
							int offset = 1074 - TextUtils.getTrimmedLength("");
							byte low = (byte) 0;
							method = ReflectionCache.resolve(size, keyChar, offset, -228841325, false, decodeString(low, (byte) low, (byte) stringTable[0]),
									new Class[]{int.class, int.class});
						}
						nextChar = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					// Writing back into the copies means later iterations read the table as
					// updated by earlier ones.
					payloadCopy[cipherIndex] = nextChar;
					cipherCopy[cipherIndex] = cipherState.value;
					int position = cipherState.index;
					char seedChar = seedChars[cipherState.index];
					// The XOR runs in long arithmetic, and the cast keeps its low 16 bits as the
					// output character.
					decoded[position] = (char) (int) (cipherCopy[cipherIndex] ^ seedChar ^ (mixKey ^ 0x7145f96e75cbe542L)
							^ (int) (mixIntKey ^ 0x7145f96e75cbe542L) ^ (char) (int) (mixCharKey ^ 0x7145f96e75cbe542L));
					cipherState.index++;
					continue;
				}
				// The cause of the failure is unwrapped the same way as in decodeWithKeyStream.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			String text = new String(decoded);
			int finalBranch = branchSeed + 41;
			branchState = finalBranch % 128;
			int finalParity = finalBranch % 2;
			// The result is returned through the caller's holder array; the method itself returns
			// nothing.
			outHolder[0] = text;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}
}
