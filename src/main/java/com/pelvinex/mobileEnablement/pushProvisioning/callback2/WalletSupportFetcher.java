/*
 * Looks up the wallets a card can be added to, answering with a list of wallets paired with a
 * NetworkError, and offers a static helper for calls that leave arguments at their defaults.
 * fetchSupportedWalletsWithDefaults forwards to the fetcher, replacing cardAdapter with null when
 * mask bit 0x20 is set. It throws UnsupportedOperationException whenever marker is non-null. That
 * exception's message comes from lookupEncodedString, which turns a slice of encodedChars into a
 * String using methods fetched from MethodResolver by numeric id. Both methods step static
 * counters modulo 128, so that state is shared by every caller.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver;
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet;
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner;
import com.pelvinex.mobileEnablement.pushProvisioning.decoding.IndexHolder;
import com.pelvinex.mobileEnablement.pushProvisioning.session.CardAdapter;
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner;
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels;
import com.pelvinex.mobileFoundation.dataProvider.NetworkError;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface WalletSupportFetcher {
    /**
     * The Object returned is either the pair itself or the coroutine suspension marker, in which
     * case the pair arrives later through continuation; RequestDispatcherImpl tests service
     * results the same way.
     */
    Object fetchSupportedWallets(String identifier, List<PushProvisioningModels.WalletDetails> requestItems, TokenProvisioner tokenProvisioner, CardProvisioner cardProvisioner, PushProvisioningModels.CardInformation cardInformation, CardAdapter cardAdapter, Continuation<? super Pair<? extends List<VPSupportedWallet>, ? extends NetworkError>> continuation);

    final class StringLookupHelper {
        /**
         * Mixed into every character's value together with its position and the seed, so one table
         * character can yield different output at different positions.
         */
        private static long key = -4386834347443459359L;
        private static char[] encodedChars = {};
        /**
         * counter and lastState are stepped by fetchSupportedWalletsWithDefaults, decodeCounter
         * and decodeState by lookupEncodedString; each store takes a remainder mod 128, keeping
         * non-negative sums within 0 to 127.
         */
        private static int counter = 1;
        private static int decodeCounter = 1;
        private static int decodeState;
        private static int lastState;

        // Applies the default value of cardAdapter when bit 0x20 of the mask is set
        public static Object fetchSupportedWalletsWithDefaults(WalletSupportFetcher fetcher, String identifier, List requestItems, TokenProvisioner tokenProvisioner, CardProvisioner cardProvisioner, PushProvisioningModels.CardInformation cardInformation, CardAdapter cardAdapter, Continuation continuation, int mask, Object marker) {
            // With counter at its initial 1, next is 22, lastState becomes 22 and, as 22 is even,
            // execution goes on to the marker test.
            int next = counter + 21;
            int state = next % 128;
            lastState = state;
            if (next % 2 != 0) {
                throw null;
            }
            if (marker == null) {
                if ((mask & 0x20) != 0) {
                    // Continuing the example, 22 + 85 = 107, so counter becomes 107; no other bit
                    // of mask is examined, so mask 0 passes the caller's cardAdapter through
                    // unchanged.
                    state += 85;
                    counter = state % 128;
                    cardAdapter = null;
                }
                return fetcher.fetchSupportedWallets(identifier, requestItems, tokenProvisioner, cardProvisioner, cardInformation, cardAdapter, continuation);
            }
            Object[] result = new Object[1];
            // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the length comes to 92;
            // the seed is 55245 because Color.green(0) is 0.
            lookupEncodedString(-16777124 - Color.rgb(0, 0, 0), KeyEvent.keyCodeFromString(""), (char) (55245 - Color.green(0)), result);
            throw new UnsupportedOperationException(((String) result[0]).intern());
        }

        // Decodes length characters of encodedChars starting at offset and stores the string in result[0]
        private static void lookupEncodedString(int length, int offset, char seed, Object[] result) {
            // Every throwable, checked or not, reaches the outer catch and leaves through
            // sneakyThrow, so callers need no throws clause.
            try {
                // The holder is the cursor for both loops; it moves only through the method
                // resolved under id -1676047153, which receives the holder twice.
                IndexHolder indexHolder = new IndexHolder();
                // Holds each position's full long value until all are computed; the second loop
                // then narrows them to chars.
                long[] decoded = new long[length];
                indexHolder.index = 0;
                int next = decodeCounter + 15;
                decodeState = next % 128;
                // Set by whichever reflective call throws, after which both loops are left and the
                // failure is rethrown below.
                Throwable failure;
                decode:
                while (true) {
                    if (indexHolder.index >= length) {
                        char[] chars = new char[length];
                        indexHolder.index = 0;
                        while (indexHolder.index < length) {
                            chars[indexHolder.index] = (char) decoded[indexHolder.index];
                            try {
                                Object[] args = {indexHolder, indexHolder};
                                Object method = MethodResolver.findCachedMethod(-1676047153);
                                if (method == null) {
                                    method = MethodResolver.resolve(-1 - ImageFormat.getBitsPerPixel(0), 50 - (ViewConfiguration.getTapTimeout() >> 16), (char) TextUtils.indexOf("", "", 0, 0), 784808966, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            int step = decodeCounter + 111;
                            decodeState = step % 128;
                        }
                        result[0] = new String(chars);
                        return;
                    }
                    // position is captured before the cursor advances, so the value lands in the
                    // slot it was computed for.
                    int position = indexHolder.index;
                    char encoded = encodedChars[offset + position];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodResolver.findCachedMethod(783854777);
                        if (method == null) {
                            int base = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodResolver.resolve(base, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49, (char) (ViewConfiguration.getTapTimeout() >> 16), -1671029648, false, "", new Class[]{int.class});
                        }
                        // Unboxing to Long means a non-Long return throws here and is handled like
                        // any other failure.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    long widePosition = position;
                    long currentKey = key;
                    long value;
                    try {
                        Object[] args = {charValue, widePosition, currentKey, (int) seed};
                        Object method = MethodResolver.findCachedMethod(1689128526);
                        if (method == null) {
                            method = MethodResolver.resolve(ViewConfiguration.getLongPressTimeout() >> 16, 50 - KeyEvent.keyCodeFromString(""), (char) View.getDefaultSize(0, 0), -697254265, false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    decoded[position] = value;
                    try {
                        Object[] args = {indexHolder, indexHolder};
                        Object method = MethodResolver.findCachedMethod(-1676047153);
                        if (method == null) {
                            method = MethodResolver.resolve(TextUtils.getCapsMode("", 0, 0), 50 - View.MeasureSpec.getSize(0), (char) KeyEvent.normalizeMetaState(0), 784808966, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Advancing succeeded, so the next position is handled; the break below is
                        // reached only after a failure.
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                    break;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present; a failure
                // without a cause propagates as caught.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the cast is erased, so the
            // original throwable leaves unchanged, while the RuntimeException return type lets
            // callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
