/*
 * Turns the Samsung Pay add-card listener into a suspended Kotlin call. The constructor stores a
 * Continuation, and onSuccess or onFail resumes it with a SamsungPaySdkCallbackInfo. onSuccess
 * passes on the status and the added Card. onFail first reads four values from the error Bundle,
 * using keys that decode builds at run time, then logs them and resumes with the error code and a
 * text description. decode rebuilds each key with a sixteen-round block transform, whose helper
 * methods it looks up through ReflectionCache.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache;
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState;
import com.pelvinex.mobileFoundation.dataProvider.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class AddCardCallback implements AddCardListener {
    /**
     * Static counters are advanced by sums taken modulo 128, and the parity of those sums picks
     * branches in decode and onProgress.
     */
    private static int decodeCountMirror;
    private static int decodeCount = 1;
    private static int callCountMirror;
    private static int callCount = 1;
    /**
     * Source of the round keys. Every entry is passed through a reflected int-to-int method before
     * it is used, both to size the key array and to fill it.
     */
    private static int[] encodedKeys = {};
    /**
     * Resumed by onSuccess or onFail; onProgress never touches it.
     */
    private Continuation<SamsungPaySdkCallbackInfo> continuation;

    // Decodes an obfuscated block-encrypted string of the given length into result[0].
    private static void decode(int[] encoded, int length, Object[] result) {
        // Any failure of a reflected helper is caught at the bottom and rethrown unchecked through
        // sneakyThrow.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Sized at two chars per int of encoded, because each pair of ints yields four 16-bit
            // chars; only the first length chars become the result.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = encodedKeys;
            Throwable failure;
            decodeBlock: {
                if (keys != null) {
                    int step = decodeCountMirror + 75;
                    decodeCount = step % 128;
                    int keyCount;
                    int[] decodedKeys;
                    int keyIndex;
                    // The parity of this counter sum decides whether the first key pass starts at
                    // index 0 or index 1.
                    if (step % 2 == 0) {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        keyIndex = 1;
                    } else {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        keyIndex = 0;
                    }
                    // Each key is swapped for the result of the reflected method 783556867. The
                    // cache is checked first, and ReflectionCache.load runs only on a miss.
                    while (keyIndex < keyCount) {
                        int loopStep = decodeCountMirror + 37;
                        decodeCount = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int keyValue = keys[keyIndex];
                            int intValue;
                            try {
                                Object[] args = {keyValue};
                                Object method = ReflectionCache.get(783556867);
                                if (method == null) {
                                    int drawingCacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    float minVolume = AudioTrack.getMinVolume();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    // The load arguments are built from platform queries folded
                                    // through sign comparisons; the resolved Method is then
                                    // invoked statically with a null receiver.
                                    method = ReflectionCache.load(drawingCacheShift, 50 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1), -1670737462, false, "",
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // A reflective failure is stored and leaves the whole decode
                                // block, skipping straight to the rethrow path.
                                break decodeBlock;
                            }
                            decodedKeys[keyIndex] = intValue;
                            continue;
                        }
                        int keyValue = keys[keyIndex];
                        int intValue;
                        try {
                            Object[] args = {keyValue};
                            Object method = ReflectionCache.get(783556867);
                            if (method == null) {
                                int pressedShift = ViewConfiguration.getPressedStateDuration() >> 16;
                                int tapOffset = (ViewConfiguration.getTapTimeout() >> 16) + 50;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ReflectionCache.load(pressedShift, tapOffset,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        -1670737462, false, "", new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decodeBlock;
                        }
                        decodedKeys[keyIndex] = intValue;
                        keyIndex++;
                    }
                    // Only the length of this decoded copy is used below, to size roundKeys.
                    keys = decodedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                // A second pass decodes encodedKeys again, and this time the values are kept as
                // the round keys.
                int[] sourceKeys = encodedKeys;
                if (sourceKeys != null) {
                    int copyStep = decodeCountMirror + 93;
                    decodeCount = copyStep % 128;
                    int sourceLength = sourceKeys.length;
                    int[] decodedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int keyValue = sourceKeys[index];
                        int intValue;
                        try {
                            Object[] args = {keyValue};
                            Object method = ReflectionCache.get(783556867);
                            if (method == null) {
                                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                float minVolume = AudioTrack.getMinVolume();
                                method = ReflectionCache.load(keyCodeFromString, 50 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1670737462, false,
                                        "", new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decodeBlock;
                        }
                        decodedSource[index] = intValue;
                    }
                    int doneStep = decodeCount + 111;
                    decodeCountMirror = doneStep % 128;
                    sourceKeys = decodedSource;
                }
                // Both arrays come from encodedKeys, so their lengths match. The rounds read
                // indices 0 to 17, so at least eighteen keys are needed or an
                // ArrayIndexOutOfBoundsException is thrown.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                state.index = 0;
                // Each pass consumes encoded[state.index] and encoded[state.index + 1], so the
                // encoded array needs an element after every block start.
                blockLoop: while (true) {
                    if (state.index < encoded.length) {
                        int blockStep = decodeCount + 105;
                        decodeCountMirror = blockStep % 128;
                        // Splits two ints into four 16-bit chars and rebuilds the two 32-bit
                        // halves. For example, encoded[i] = 0x00010002 gives block[0] = 0x0001,
                        // block[1] = 0x0002 and left = 0x00010002.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The same reorder runs before the rounds and again after the block, so
                        // every block starts with roundKeys in the same order.
                        BlockState.reverseKeys(roundKeys);
                        // Sixteen Feistel rounds over the two halves
                        for (int round = 0; round < 16; round++) {
                            // The key is mixed into left before roundFunction, so the reflected
                            // helper receives the already-keyed value.
                            state.left ^= roundKeys[round];
                            int mixed = BlockState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // Method -21782454 combines the mixed value with the state. Its
                                // result becomes the new right, while the old right moves to left.
                                Object method = ReflectionCache.get(-21782454);
                                if (method == null) {
                                    method = ReflectionCache.load(Drawable.resolveOpacity(0, 0), 50 - TextUtils.getOffsetAfter("", 0),
                                            (char) Color.red(0), 1282216067, false, "",
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blockLoop;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // The last round's exchange is swapped back, and then keys 16 and 17 are
                        // XORed into the halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The unsigned shift splits each 32-bit half back into two chars without
                        // sign extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.reverseKeys(roundKeys);
                        // Writes four chars starting at state.index * 2, which lines up with the
                        // two ints read at state.index.
                        decoded[state.index * 2] = block[0];
                        decoded[state.index * 2 + 1] = block[1];
                        decoded[state.index * 2 + 2] = block[2];
                        decoded[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The loop never increments state.index itself; this reflected call on
                            // the state must move it on, or the same block repeats.
                            Object method = ReflectionCache.get(-587680310);
                            if (method == null) {
                                method = ReflectionCache.load(Color.alpha(0), 50 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8), 1847985411, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the block loop, so control falls through to the
                            // cause-unwrapping rethrow below.
                            break;
                        }
                    }
                    // new String throws if length is larger than the decoded buffer.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Method.invoke wraps the helper's own exception in an InvocationTargetException, so
            // the cause is rethrown when present, which keeps the original exception type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    AddCardCallback(Continuation<? super SamsungPaySdkCallbackInfo> continuation) {
        // The unchecked cast is sound here because this class only ever resumes with
        // SamsungPaySdkCallbackInfo.
        this.continuation = (Continuation<SamsungPaySdkCallbackInfo>) continuation;
    }

    public void onSuccess(int status, Card card) {
        Logger.INSTANCE.log("SamsungPay: success = addCard = " + status + " , " + card);
        Continuation<SamsungPaySdkCallbackInfo> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // A Kotlin Result success is its bare value, so passing the info object directly resumes
        // normally. The status is boxed into the code slot, the Card goes into the fifth slot and
        // the card list is empty.
        continuation.resumeWith(new SamsungPaySdkCallbackInfo(Integer.valueOf(status), null, new ArrayList<>(), null, card, null));
        // The counter changes after resumption and has no effect on what the caller receives.
        int step = callCount + 21;
        callCountMirror = step % 128;
    }

    public void onFail(int errorCode, Bundle errorData) {
        Logger logger = Logger.INSTANCE;
        Integer extraCode = null;
        Integer extraReason;
        // Every Bundle read is guarded by a null check, so a null errorData leaves all four extras
        // null. When errorData is present, Bundle.getInt yields 0 for a missing key.
        if (errorData != null) {
            int[] encoded = {};
            // Each lookup builds its key by decoding with its own length, and the string is
            // interned before use.
            int decodeLength = ImageFormat.getBitsPerPixel(0) + 12;
            Object[] result = new Object[1];
            decode(encoded, decodeLength, result);
            extraReason = errorData.getInt(((String) result[0]).intern());
        } else {
            extraReason = null;
        }
        String requestId;
        if (errorData != null) {
            int[] encoded = {};
            int decodeLength = TextUtils.indexOf("", "", 0, 0) + 18;
            Object[] result = new Object[1];
            decode(encoded, decodeLength, result);
            requestId = errorData.getString(((String) result[0]).intern());
        } else {
            requestId = null;
        }
        // The extra reason and the request id are only logged and are not part of the resumed
        // result.
        logger.log("SamsungPay: addCard : error code = " + errorCode + "\n                        , errorExtraReason =  "
                + extraReason + "\n                        , errorRequestId =  " + requestId);
        Continuation<SamsungPaySdkCallbackInfo> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        Integer code = errorCode;
        // Turns the numeric code into its registered constant name for the description.
        String message = SpayConstantRegistry.getInstance().getConstantName(errorCode);
        String detail;
        if (errorData != null) {
            int[] encoded = {};
            int decodeLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
            Object[] result = new Object[1];
            decode(encoded, decodeLength, result);
            detail = errorData.getString(((String) result[0]).intern());
        } else {
            detail = null;
        }
        if (errorData != null) {
            int[] encoded = {};
            int decodeLength = 11 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decode(encoded, decodeLength, result);
            extraCode = errorData.getInt(((String) result[0]).intern());
        }
        // For example, a registered name "M" with no errorData gives "M, null, null".
        String description = message + ", " + detail + ", " + extraCode;
        // On failure the code and description are set, and both the card and the bundle are left
        // null.
        continuation.resumeWith(new SamsungPaySdkCallbackInfo(code, description, new ArrayList<>(), null, null, null));
    }

    public void onProgress(int currentCount, int totalCount, Bundle bundle) {
        // Progress reports never resume the continuation; only the counter moves.
        int step = callCountMirror + 47;
        callCount = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets a checked throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end control
        // flow.
        throw (T) thrown;
    }
}
