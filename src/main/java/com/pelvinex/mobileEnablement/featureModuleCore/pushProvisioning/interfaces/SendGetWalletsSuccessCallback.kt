/*
 * Builds the success step for a supported-wallets fetch. Invoking it reports a state event,
 * releases the optional fetch listener, then passes the wallet list to the interface's listener.
 * The private decode helper builds the event's two strings from a shared character table. It runs
 * each character through a method found at runtime, then applies an optional per-character mask, a
 * rotation, a reversal and a shift, in that order.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import java.lang.reflect.Method

/**
 * Holds the listener to release, the interface whose listener gets the result, and the wallets to
 * return. All three are fixed at construction.
 */
class SendGetWalletsSuccessCallback(
    private val fetchWalletListener: Releasable?,
    private val interfaceImpl: VisaVCEHPushProvisioningInterfaceImpl,
    private val supportedWallets: List<VPSupportedWallet>,
) {

    /**
     * The steps run in a fixed order: report, release, then deliver. If the reporting call throws,
     * the listener is not released and no result is delivered.
     */
    operator fun invoke() {
        EventReporter.instance.reportState(
            decode(false, intArrayOf(), "").intern(),
            decode(true, intArrayOf(), "").intern(),
            ProvisioningState.cardInformation?.cardBrand?.name ?: ""
        )

        // The safe call skips release when no fetch listener was given.
        fetchWalletListener?.release()
        // The interface is passed along with the wrapped wallet list, so the listener can tell
        // which interface answered.
        interfaceImpl.listener.supportedWalletSuccess(interfaceImpl, VPSupportedWalletResponse(supportedWallets))
    }

    private companion object {
        private val table = charArrayOf()

        // Resolves a transform method and calls it, rethrowing the underlying cause of any failure.
        private inline fun callResolved(args: Array<Any?>, lookup: () -> Any?): Any? =
            try {
                (lookup() as Method).invoke(null, *args)
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

        // Decodes an obfuscated string constant from the shared character table.
        private fun decode(reverse: Boolean, params: IntArray, mask: String?): String {
            // A null mask skips the mask step entirely. Otherwise, one byte is read for each
            // output character.
            val maskBytes = mask?.toByteArray(charset("ISO-8859-1"))
            val holder = IndexHolder3()
            // The four params give the slice start, the slice length, the amount subtracted from
            // each character, and the left-rotation amount.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            // Each table character is converted through a resolved one-int method. A cached method
            // is used when present; otherwise one is resolved.
            val source = CharArray(table.size)
            for (i in table.indices) {
                source[i] = callResolved(arrayOf(table[i].code)) {
                    MethodResolver.cached(783646240) ?: run {
                        val defaultSize = View.getDefaultSize(0, 0)
                        val tidOffset = (android.os.Process.myTid() shr 22) + 50
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        MethodResolver.resolve(
                            defaultSize, tidOffset,
                            (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                            -1670656279, false, "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                } as Char
            }

            // Only the slice from start to start + length is kept, so that range must lie inside
            // the table.
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)

            if (maskBytes != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    // A mask byte of 1 picks one two-argument transform, and any other value picks
                    // the other. Both transforms receive the current character and the previous
                    // output character.
                    masked[position] = if (maskBytes[holder.index] == 1.toByte()) {
                        callResolved(arrayOf(current.code, previous.code)) {
                            MethodResolver.cached(-951008186) ?: MethodResolver.resolve(
                                ExpandableListView.getPackedPositionType(0L),
                                49 - KeyEvent.getModifierMetaStateMask().toByte(),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                1972270223, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                    } else {
                        callResolved(arrayOf(current.code, previous.code)) {
                            MethodResolver.cached(1568951748) ?: MethodResolver.resolve(
                                ViewConfiguration.getPressedStateDuration() shr 16,
                                TextUtils.lastIndexOf("", '0', 0) + 51,
                                Color.alpha(0).toChar(),
                                -279249651, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                    }
                    // Each output character feeds into the next step, so the characters must be
                    // processed in order from left to right.
                    previous = masked[holder.index]
                    // Advances the holder's index.
                    callResolved(arrayOf(holder, holder)) {
                        MethodResolver.cached(77039811) ?: MethodResolver.resolve(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            View.MeasureSpec.getSize(0) + 50,
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            -1236715510, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = masked
            }

            // Rotates the characters left by the rotation amount. Example: with length 5 and
            // rotation 2, "abcde" gives split 3, and the result is "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Runs after the rotation, so swapping the two steps would change the result. Example:
            // "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }

            // Subtracts the shift from every character. Example: 'd' with a shift of 3 becomes
            // 'a'. A shift of zero or less leaves the characters unchanged.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - params[2]
                    holder.index++
                }
            }

            return String(chars)
        }
    }
}
