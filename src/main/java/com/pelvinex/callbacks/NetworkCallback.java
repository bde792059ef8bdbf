/*
 * Declares a completion callback with onComplete and onError, plus a nested static helper class.
 * The helper's dispatchError passes an error to a callback. When its extra argument is non-null,
 * it instead builds a message through decodeInto and throws it. decodeInto rewrites a char array
 * one position at a time using two methods fetched from MethodCache, which are resolved on a miss
 * with a string built by decodeString from the static byte table. The static counters and table
 * are shared by every call.
 */
package com.pelvinex.callbacks;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.runtime.strings.DecodeState;
import com.runtime.strings.reflect.MethodCache;
import com.pelvinex.mobileFoundation.dataProvider.NetworkError;

import java.lang.reflect.Method;

public interface NetworkCallback {
    void onComplete();

    void onError(NetworkError networkError);

    final class ReflectiveStrings {
        private static byte[] table = null;
        private static int seed = 0;
        private static int index = 0;
        private static int count = 1;
        private static int position = 0;
        private static int cursor = 1;
        /**
         * Mixed with a constant before it goes to DecodeState.prepare, and passed unchanged as the
         * third argument of every per-character call.
         */
        private static long key = 2124529871249593166L;

        static {
            // Runs once, so table and seed are set before any helper method reads them.
            initTable();
        }

        static void initTable() {
            table = new byte[]{};
            seed = 191;
        }

        // Calls onError, passing null instead of the given error when bit 0 of the mask is set.
        public static void dispatchError(NetworkCallback networkCallback, NetworkError networkError, int mask, Object extra) {
            NetworkError errorToSend;
            // Both counters stay within 0..127 because of the % 128; for example, position 0 gives
            // cursor 93.
            cursor = (position + 93) % 128;
            if (extra == null) {
                // Only bit 0 matters here: mask 3 sends null, and mask 2 sends the given error.
                if ((mask & 1) != 0) {
                    position = (cursor + 1) % 128;
                    int parity = position % 2;
                    errorToSend = null;
                    if (parity != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                } else {
                    errorToSend = networkError;
                }
                networkCallback.onError(errorToSend);
                return;
            }
            // A shift of 16 gives 0 for any timeout below 65536 ms, so this normally passes
            // variant 0.
            int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
            Object[] result = new Object[1];
            decodeInto("", longPressTimeout, result);
            // Reached only when extra is non-null, so that path never calls onError.
            throw new UnsupportedOperationException(((String) result[0]).intern());
        }

        // Decodes the characters through reflectively resolved helpers and stores the text in out[0].
        private static void decodeInto(String str, int variant, Object[] out) {
            Throwable cause;
            try {
                index = (count + 101) % 128;
                DecodeState state = new DecodeState();
                // A null str stays null here, so prepare gets null instead of an array.
                char[] chars = DecodeState.prepare(key ^ 0x32793fc4f1b20554L, (char[]) (str == null ? str : str.toCharArray()), variant);
                state.readPosition = 4;
                while (state.readPosition < chars.length) {
                    state.outputIndex = state.readPosition - 4;
                    int current = state.readPosition;
                    try {
                        // Each char is XORed with one of the four prefix chars chosen by
                        // readPosition % 4; for example, position 6 uses chars[2].
                        Object[] charArgs = {Long.valueOf(chars[state.readPosition] ^ chars[state.readPosition % 4]), Long.valueOf((long) state.outputIndex), Long.valueOf(key)};
                        // A cache hit skips resolve, so resolution cost is paid only on a miss.
                        Object method = MethodCache.lookup(958091084);
                        if (method == null) {
                            byte low = (byte) (seed & 1);
                            byte negated = (byte) (-low);
                            // With seed 191, low is 1, negated is -1 and the length argument is 0.
                            method = MethodCache.resolve(KeyEvent.keyCodeFromString("") + 19, (char) (TextUtils.indexOf("", '0', 0) + 60170), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 238, -1648595741, false, decodeString(low, negated, (byte) (negated + 1)), new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                        }
                        // Writes to the index saved before the call, because the advance step
                        // below moves readPosition.
                        chars[current] = ((Character) ((Method) method).invoke((Object) null, charArgs)).charValue();
                    } catch (Throwable error) {
                        // Method.invoke wraps failures, so the underlying cause is rethrown when
                        // present.
                        cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    try {
                        // The loop never increments readPosition itself, so it ends only if this
                        // call moves state forward.
                        Object[] stateArgs = {state, state};
                        Object advance = MethodCache.lookup(-1903242130);
                        if (advance == null) {
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            // Here the three byte arguments come out as 0, -1 and 0.
                            advance = MethodCache.resolve(19 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64013), TextUtils.lastIndexOf("", '0', 0) + 1095, 707393473, false, decodeString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke((Object) null, stateArgs);
                        index = (count + 81) % 128;
                    } catch (Throwable error) {
                        cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // For an input of n chars, the result has n - 4 chars.
                out[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable failure) {
                // Lets checked throwables leave a method that declares none.
                throw rethrow(failure);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown as is; the return type
            // only lets callers write throw.
            throw (T) thrown;
        }

        // Builds a short string by accumulating offsets from the byte table.
        private static String decodeString(short base, int offset, short length) {
            int value = base + 70;
            // readIndex is incremented before each read, so the first table byte used is at offset
            // + 5.
            int readIndex = offset + 4;
            int writeIndex = 0;
            byte[] source = table;
            // With length 0, the result has one byte, value base + 70, and the table is never
            // read.
            byte[] result = new byte[(length * 2) + 1];
            // A null table only changes the starting value; a later read would still need an
            // array.
            if (source == null) {
                value += result.length;
            }
            while (true) {
                int slot = writeIndex;
                writeIndex++;
                readIndex++;
                result[slot] = (byte) value;
                if (writeIndex == result.length) {
                    // The hibyte-0 constructor maps each byte to one char with a zero high byte.
                    return new String(result, 0);
                }
                // Each later byte is the previous value plus one table entry, truncated to 8 bits
                // when stored.
                value += source[readIndex];
            }
        }
    }
}
