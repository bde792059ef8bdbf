/*
 * Turns the Samsung Pay status listener into a suspended Kotlin call. onSuccess reads up to three
 * strings from the status Bundle, using keys rebuilt by decode, logs them alongside the Bundle,
 * and resumes the stored Continuation with the whole Bundle attached. onFail hands the error to
 * CardRequestHandler.handleFailure together with the Continuation and a decoded label. decode
 * builds each key one char at a time with a reflected transform and a static key, then may rotate
 * it and reverse it. The static counters move on each call and only affect which branch runs.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache;
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4;
import com.pelvinex.mobileFoundation.dataProvider.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class StatusCallback implements StatusListener {
    private static int decodeCountMirror;
    private static int decodeCount = 1;
    private static int callCount = 1;
    private static int callCountMirror;
    /**
     * Second argument to every char transform; it differs from the key in the get-cards callback,
     * so the same input decodes differently here.
     */
    private static int key = 1501386672;
    private Continuation<SamsungPaySdkCallbackInfo> continuation;
    private CardRequestHandler handler;

    // Decodes an obfuscated string of the given length into result[0].
    private static void decode(int length, boolean reverse, int shift, String encoded, int offset, Object[] result) {
        try {
            int step = decodeCountMirror + 89;
            decodeCount = step % 128;
            // The loop reads source[0] through source[length - 1], so the input string must be at
            // least length chars long.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState4 state = new DecodeState4();
            char[] decoded = new char[length];
            state.position = 0;
            int nextStep = decodeCount + 91;
            decodeCountMirror = nextStep % 128;
            Throwable failure;
            decodeLoop: while (true) {
                // Once all positions are filled, the buffer is rotated left by shift and then
                // reversed if requested.
                if (state.position >= length) {
                    // Example of the rotation: "abcdef" with shift 2 copies "ab" to the end and
                    // gives "cdefab". A shift above length throws.
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        int reverseStep = decodeCount + 115;
                        decodeCountMirror = reverseStep % 128;
                        char[] reversed = new char[length];
                        state.position = 0;
                        // Mirrors the rotated buffer into a new array; the reflected call on the
                        // state is what steps state.position.
                        while (state.position < length) {
                            int loopStep = decodeCount + 125;
                            decodeCountMirror = loopStep % 128;
                            reversed[state.position] = decoded[length - state.position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(-828753709);
                                if (method == null) {
                                    method = ReflectionCache.load(ViewConfiguration.getTapTimeout() >> 16,
                                            50 - TextUtils.getTrimmedLength(""), (char) Color.alpha(0), 2084866074,
                                            false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decodeLoop;
                            }
                        }
                        decoded = reversed;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The provisional char is the source char plus offset, wrapped to 16 bits, before
                // the keyed transform replaces it.
                state.current = source[state.position];
                decoded[state.position] = (char) (offset + state.current);
                int position = state.position;
                char encodedChar = decoded[position];
                int currentKey = key;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentKey;
                    args[0] = (int) encodedChar;
                    // Looked up in ReflectionCache and loaded only on a miss; the two ints it
                    // receives are the provisional char and key.
                    Object method = ReflectionCache.get(-665905968);
                    if (method == null) {
                        method = ReflectionCache.load(View.MeasureSpec.getSize(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 50,
                                (char) (ViewConfiguration.getTouchSlop() >> 8), 1787929625, false, "",
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = charValue;
                // Steps the position through a reflected helper shared with the reversal loop; if
                // it throws, the loop ends and the error is rethrown.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.get(-828753709);
                    if (method == null) {
                        int resolveOpacity = Drawable.resolveOpacity(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ReflectionCache.load(resolveOpacity,
                                50 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 2084866074, false,
                                "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // The reflection wrapper is stripped so callers see the helper's own exception type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    StatusCallback(Continuation<? super SamsungPaySdkCallbackInfo> continuation, CardRequestHandler cardRequestHandler) {
        this.continuation = (Continuation<SamsungPaySdkCallbackInfo>) continuation;
        this.handler = cardRequestHandler;
    }

    /**
     * Each of the three Bundle reads runs only when data is non-null, and a missing key gives null
     * from Bundle.getString.
     */
    public void onSuccess(int status, Bundle data) {
        Logger logger = Logger.INSTANCE;
        String thirdEntry = null;
        String firstEntry;
        if (data != null) {
            int step = callCount + 27;
            callCountMirror = step % 128;
            // The counter's parity picks between two sets of decode parameters for the first key;
            // both read a string from the same Bundle.
            if (step % 2 != 0) {
                float distance = PointF.length(0.0F, 1.0F);
                int decodeLength = 41 % (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                int decodeShift = 3 >>> KeyEvent.getMaxKeyCode() % 93;
                int decodeOffset = -16776990 >>> Color.rgb(1, 0, 0);
                Object[] result = new Object[1];
                decode(decodeLength, false, decodeShift, "", decodeOffset, result);
                firstEntry = data.getString(((String) result[0]).intern());
            } else {
                float distance = PointF.length(0.0F, 0.0F);
                int decodeLength = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 8;
                int decodeShift = 2 - (KeyEvent.getMaxKeyCode() >> 16);
                int decodeOffset = -16776990 - Color.rgb(0, 0, 0);
                Object[] result = new Object[1];
                decode(decodeLength, false, decodeShift, "", decodeOffset, result);
                firstEntry = data.getString(((String) result[0]).intern());
            }
        } else {
            firstEntry = null;
        }
        String secondEntry;
        // The second key is decoded without reversal, and its parameters come from platform
        // queries plus constants.
        if (data != null) {
            int decodeLength = 12 - Color.red(0);
            float distance = PointF.length(0.0F, 0.0F);
            int decodeShift = 10 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
            int decodeOffset = 230 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decode(decodeLength, false, decodeShift, "", decodeOffset, result);
            secondEntry = data.getString(((String) result[0]).intern());
        } else {
            int step = callCount + 109;
            callCountMirror = step % 128;
            secondEntry = null;
        }
        // The third key is decoded with reversal enabled, unlike the first two.
        if (data != null) {
            int step = callCount + 35;
            callCountMirror = step % 128;
            int decodeLength = 9 - TextUtils.indexOf("", '0', 0);
            int decodeShift = 2 - Gravity.getAbsoluteGravity(0, 0);
            int decodeOffset = MotionEvent.axisFromString("") + 224;
            Object[] result = new Object[1];
            decode(decodeLength, true, decodeShift, "", decodeOffset, result);
            thirdEntry = data.getString(((String) result[0]).intern());
        }
        // The three entries are only logged, joined with empty separators; they do not reach the
        // result.
        logger.log("" + data + "" + firstEntry
                + "" + secondEntry + "" + thirdEntry);
        Continuation<SamsungPaySdkCallbackInfo> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // Resumes with the fixed code -1 and the original Bundle in the fourth slot, so the caller
        // reads the status details from it.
        continuation.resumeWith(new SamsungPaySdkCallbackInfo(-1, null, new ArrayList<>(), data, null, null));
    }

    public void onFail(int errorCode, Bundle errorData) {
        int step = callCount + 25;
        callCountMirror = step % 128;
        CardRequestHandler handler = this.handler;
        Continuation<SamsungPaySdkCallbackInfo> continuation = this.continuation;
        // The label's length, shift and offset come from platform queries plus constants, with
        // reversal enabled.
        float minVolume = AudioTrack.getMinVolume();
        int decodeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12;
        int decodeShift = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
        int decodeOffset = 229 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decode(decodeLength, true, decodeShift, "", decodeOffset, result);
        // The failure is not turned into a result here: the handler gets the code, the Bundle, the
        // continuation and the interned label.
        handler.handleFailure(errorCode, errorData, continuation, ((String) result[0]).intern());
        int nextStep = callCountMirror + 1;
        callCount = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
