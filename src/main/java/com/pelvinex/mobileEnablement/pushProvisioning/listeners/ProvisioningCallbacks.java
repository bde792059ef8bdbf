/*
 * Defines the callbacks for push-provisioning outcomes, such as success and failure for each
 * provider, activity results and spinner screen events, and holds a static helper class.
 * CallbackDispatcher has two entry points that take a callback, the failure arguments, a bit mask
 * and an extra object. On the odd-parity path with a null object, they null out the arguments the
 * mask selects and forward to the matching interface method. With a non-null object, they throw
 * UnsupportedOperationException with a message built by decode. Static counters are updated on
 * each call, and their parity picks the code path.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver;
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType;
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken;
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable;
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3;
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels;
import com.pelvinex.mobileFoundation.dataProvider.NetworkError;

import java.lang.reflect.Method;

/**
 * Implementations receive each failure directly; callers that want defaults for trailing arguments
 * go through CallbackDispatcher, which calls back into onSpinnerScreenFailure or
 * onSwooPayProvisionFailure on the same instance.
 */
public interface ProvisioningCallbacks {
    void onMastercardProvisionFailure(VPErrorType statusCode, NetworkError networkError);

    void onActivityResult(int requestCode, Intent data,
                                 boolean mEvoLaunchUi, boolean mCardFlowShown, VPToken appContext, VPToken appAttn, PushProvisioningModels.EventType2 pendingEvent, String token);

    void onSpinnerScreenFailure(VPErrorType error, NetworkError networkError, PushProvisioningModels.EventType2 dataType);

    void onSwooPayProvisionFailure(VPErrorType error, String panMissing, String deviceIdMissing, String tokenNotEligible, NetworkError networkError);

    void onSwooPayProvisionSuccess(String userAddress);

    void onVCEHCardProvisionSuccess(boolean appearsEligible);

    void onVCEHCardProvisionFailure(VPErrorType error, NetworkError networkError);

    void onSpinnerResumeCalled(Releasable mReleasable);

   /**
    * Applies default arguments selected by a bit mask before forwarding failure callbacks.
    */
   final class CallbackDispatcher {

	   /**
	    * decodeCounter and decodeToggle are written only inside decode and kept in 0..127 by the
	    * modulo; no decoded character depends on them.
	    */
	   private static int decodeCounter;
	   private static int decodeToggle = 1;
	   /**
	    * Combined with a fixed constant at each character step in decode to form the XOR mask
	    * applied to every converted value.
	    */
	   private static long decodeKey = 6011873470972178885L;
	   /**
	    * dispatchCounter and dispatchToggle are shared by both dispatch methods; each call adds an
	    * offset to dispatchToggle, reduces the sum mod 128 and branches on its parity.
	    */
	   private static int dispatchCounter = 1;
	   private static int dispatchToggle;

	public static void onSpinnerScreenFailure(ProvisioningCallbacks cb, VPErrorType code, NetworkError networkError, PushProvisioningModels.EventType2 eventType, int mask, Object obj) {
            // With dispatchToggle at its initial 0, i3 is 77, so i2 is 77 and the odd branch runs;
            // the mask handling below is reached only when obj is null.
            int i3 = dispatchToggle + 77;
            int i2 = i3 % 128;
            dispatchCounter = i2;
            unsupported: {
                if (i3 % 2 == 0) {
                    int i5 = 40 / 0;
                    if (obj != null) {
                        break unsupported;
                    }
                } else if (obj != null) {
                    break unsupported;
                }
                // Bit 2 of the mask drops networkError: mask 2 forwards (code, null, eventType),
                // while mask 0 forwards the caller's networkError; code and eventType pass through
                // unchanged.
                if ((mask & 2) != 0) {
                    i2 += 27;
                    dispatchToggle = i2 % 128;
                    networkError = null;
                }
                cb.onSpinnerScreenFailure(code, networkError, eventType);
                return;
            }
            // A non-null obj ends here: the seed is a constant adjusted by a platform call, decode
            // fills out[0], and the interned text becomes the exception message.
            int i5 = 65167 - KeyEvent.getDeadChar(0, 0);
            Object[] out = new Object[1];
            decode("",
                    i5, out);
            String message = ((String) out[0]).intern();
            throw new UnsupportedOperationException(message);
        }

        public static void onSwooPayProvisionFailure(ProvisioningCallbacks cb, VPErrorType code, String param0, String param1, String param2, NetworkError networkError, int mask, Object obj) {
            // With dispatchToggle at 0 the sum is 21, which is odd, so execution continues to the
            // obj check.
            int i3 = dispatchToggle + 21;
            int i2 = i3 % 128;
            dispatchCounter = i2;
            if (i3 % 2 == 0) {
                throw null;
            }
            if (obj == null) {
                // Bit 8 clears param2, the last string argument; the two updates to dispatchToggle
                // only move the shared counter.
                if ((mask & 8) != 0) {
                    int i5 = i2 + 7;
                    dispatchToggle = i5 % 128;
                    i2 += 45;
                    dispatchToggle = i2 % 128;
                    param2 = null;
                }
                // Bit 0x10 clears networkError, so mask 0x18 forwards (code, param0, param1, null,
                // null).
                if ((mask & 0x10) != 0) {
                    int i5 = dispatchToggle + 35;
                    dispatchCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 90 / 0;
                    }
                    networkError = null;
                }
                cb.onSwooPayProvisionFailure(code, param0, param1, param2, networkError);
                return;
            }
            // Color.red(0) is 0, so the seed here is 4673; the message is then built through
            // decode, as in onSpinnerScreenFailure.
            int i5 = Color.red(0) + 4673;
            Object[] out = new Object[1];
            decode("",
                    i5, out);
            String message = ((String) out[0]).intern();
            throw new UnsupportedOperationException(message);
        }

        /**
         * Decodes an obfuscated string constant into out[0].
         */
        private static void decode(String encoded, int seed, Object[] out) {
            // Any throwable from a reflective step reaches the outer catch and is rethrown
            // unchecked, so callers need no throws clause.
            try {
                int i2 = decodeCounter + 17;
                decodeToggle = i2 % 128;
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                // state carries the seed and the current index into the resolved methods, which
                // receive it as their object arguments.
                DecodeState3 state = new DecodeState3();
                state.seed = seed;
                int length = chars.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable failure;
                // First pass: while state.index is below the length, each character is converted
                // and stored; once it reaches the length, the second pass copies the results and
                // returns.
                outer: while (true) {
                    if (state.index >= chars.length) {
                        char[] result = new char[length];
                        state.index = 0;
                        // The second pass narrows each long to char, keeping only its low 16 bits,
                        // and result has exactly as many chars as the input.
                        while (state.index < chars.length) {
                            int i5 = decodeToggle + 37;
                            decodeCounter = i5 % 128;
                            result[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The method for id 1347979977 is looked up in the cache first and
                                // loaded with its (Object, Object) signature only on a miss;
                                // invoking with a null receiver requires it to be static.
                                Object method = MethodResolver.findCached(1347979977);
                                if (method == null) {
                                    method = MethodResolver.load(View.resolveSizeAndState(0, 0, 0), Color.green(0) + 50,
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), -494519808, false,
                                            "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break outer;
                            }
                            int i7 = decodeToggle + 69;
                            decodeCounter = i7 % 128;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // position is captured before the converting call because that call receives
                    // state and could change state.index, yet the value must land in the slot of
                    // the character just read.
                    int position = state.index;
                    char current = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodResolver.findCached(-385062115);
                        if (method == null) {
                            int i5 = ViewConfiguration.getJumpTapTimeout() >> 16;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = MethodResolver.load(i5, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49,
                                    (char) Color.argb(0, 0, 0, 0), 1540545492, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // Each value is XORed with decodeKey XOR a fixed constant; the mask is the
                    // same for every character, so the results differ only by the converter's
                    // output.
                    values[position] = longValue ^ (decodeKey ^ 0xee6ede52634e10e5L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Nothing else in this loop changes state.index, so the loop ends only if
                        // this call moves it to chars.length.
                        Object method = MethodResolver.findCached(1347979977);
                        if (method == null) {
                            int i5 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            int i6 = 50 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodResolver.load(i5, i6,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    -494519808, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success the first pass goes on to the next character; only a caught
                        // failure falls through to the break.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    break;
                }
                // Reflective invoke wraps a target's exception in InvocationTargetException, so
                // the cause, when present, is what the resolved method threw; otherwise the
                // failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates unchanged
            // and no RuntimeException is ever returned; callers write throw rethrow(x) so the
            // compiler treats the path as ending.
            throw (T) thrown;
        }
    }
}
