/*
 * Turns the Samsung Pay get-cards listener into a suspended Kotlin call. onSuccess resumes the
 * stored Continuation with the card list. onFail does not resume it directly: it hands the error
 * code, the Bundle, the Continuation and a label decoded at run time to
 * CardRequestHandler.handleFailure. decode builds that label one char at a time by offsetting each
 * source char and running it through a reflected transform keyed by a static int. It can then
 * rotate the result and reverse it.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache;
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4;
import com.pelvinex.mobileFoundation.dataProvider.Logger;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class GetCardsCallback implements GetCardListener {
    private static int callCountMirror;
    private static int callCount = 1;
    private static int decodeCount = 1;
    private static int decodeCountMirror;
    /**
     * Passed as the second argument of every char transform in decode.
     */
    private static int key = 1501386732;

    // Decodes an obfuscated string of the given length into result[0].
    private static void decode(int length, boolean reverse, int shift, String encoded, int offset, Object[] result) {
        try {
            // The source needs at least length chars, because the loop indexes it up to length -
            // 1.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState4 state = new DecodeState4();
            char[] decoded = new char[length];
            state.position = 0;
            Throwable failure;
            decodeLoop: while (true) {
                // Post-processing starts once every position has been filled: first a rotation,
                // then an optional reversal.
                if (state.position >= length) {
                    // Rotates left by shift using a copy. For example, "abcde" with shift 2
                    // becomes "cdeab". A shift larger than length makes arraycopy throw.
                    if (shift > 0) {
                        int step = decodeCount + 11;
                        decodeCountMirror = step % 128;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        // Builds the reversed array, so "cdeab" becomes "baedc". The loop does not
                        // advance state.position; the reflected call on the state inside it does.
                        while (state.position < length) {
                            int step = decodeCountMirror + 87;
                            decodeCount = step % 128;
                            reversed[state.position] = decoded[length - state.position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(-828753709);
                                if (method == null) {
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ReflectionCache.load(trimmedLength,
                                            51 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)), 2084866074, false, "",
                                            new Class[]{Object.class, Object.class});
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
                // Each output char starts as the source char plus offset, truncated to 16 bits.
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
                    // The reflected transform takes the char as an int together with the static
                    // key and returns a Character, which replaces the provisional value.
                    Object method = ReflectionCache.get(-665905968);
                    if (method == null) {
                        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ReflectionCache.load(normalizeMetaState, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 1787929625, false, "",
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = charValue;
                // Advances state.position through the reflected helper; a failure here breaks out
                // to the rethrow path.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.get(-828753709);
                    if (method == null) {
                        method = ReflectionCache.load(TextUtils.getOffsetAfter("", 0), Color.rgb(0, 0, 0) + 16777266,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 2084866074, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflection wraps helper exceptions, so the underlying cause is rethrown when there
            // is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kept so that success can resume it and failure can forward it to the handler.
     */
    private Continuation<SamsungPaySdkCallbackInfo> continuation;
    /**
     * Receives every failure together with the continuation.
     */
    private CardRequestHandler handler;

    public void onSuccess(List<Card> cards) {
        Logger.INSTANCE.log("SamsungPay: success = doGetAllCards = " + cards);
        Continuation<SamsungPaySdkCallbackInfo> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // Resumes with the fixed code -1, the SDK's card list in the list slot and all other
        // fields null.
        continuation.resumeWith(new SamsungPaySdkCallbackInfo(-1, null, cards, null, null, null));
        int step = callCount + 13;
        callCountMirror = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void onFail(int errorCode, Bundle errorData) {
        int step = callCount + 37;
        callCountMirror = step % 128;
        CardRequestHandler handler = this.handler;
        Continuation<SamsungPaySdkCallbackInfo> continuation = this.continuation;
        // The decode length, shift and offset come from platform queries plus constants, and the
        // decoded label is reversed before use.
        int decodeLength = 13 - (ViewConfiguration.getTouchSlop() >> 8);
        int decodeShift = Color.green(0) + 11;
        int decodeOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 132;
        Object[] result = new Object[1];
        decode(decodeLength, true, decodeShift, "", decodeOffset, result);
        // The label is interned and passed as the last argument, so the handler gets the raw
        // Bundle and can decide how the continuation ends.
        handler.handleFailure(errorCode, errorData, continuation, ((String) result[0]).intern());
        int nextStep = callCountMirror + 55;
        callCount = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    GetCardsCallback(Continuation<? super SamsungPaySdkCallbackInfo> continuation, CardRequestHandler cardRequestHandler) {
        // The cast narrows the wildcard so the field can be resumed with the concrete info type.
        this.continuation = (Continuation<SamsungPaySdkCallbackInfo>) continuation;
        this.handler = cardRequestHandler;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
