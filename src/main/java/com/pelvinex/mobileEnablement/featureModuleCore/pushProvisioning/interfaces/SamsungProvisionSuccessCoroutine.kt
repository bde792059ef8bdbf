/*
 * Reports a failed Samsung Pay add-card attempt. If the error reason contains a marker string, the
 * result is a cancelled-by-user error. Any other reason, including none, gives an unknown error.
 * In both cases the error's description and code go to the event reporter with the card brand, and
 * then the owner's listener receives cardProvisioningFailure. Every string key is rebuilt at run
 * time by the companion's decode, which writes into a one-slot array that the caller casts to
 * String and interns.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.card.SamsungPayAddCardInfo
import com.pelvinex.mobileEnablement.pushProvisioning.util.IndexHolder3
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the add-card result to inspect and the provisioning implementation whose listener is told
 * of the outcome; the scope passed to invoke is not used.
 */
internal class SamsungProvisionSuccessCoroutine(private val provisionInfo: SamsungPayAddCardInfo, private val owner: VisaVCEHPushProvisioningInterfaceImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val errorReason: CharSequence? = provisionInfo.errorReason
        // A null or empty reason skips the marker check and goes straight to the unknown-error
        // path below.
        if (!(errorReason == null || errorReason.isEmpty())) {
            val cancelMarker = arrayOfNulls<Any>(1)
            decode(false, intArrayOf(), "", cancelMarker)
            // This is a substring match, so a reason holding the decoded marker anywhere in its
            // text counts as a user cancel.
            if (errorReason.contains((cancelMarker[0] as String).intern())) {
                val vPError = ErrorMapper.buildError(VPErrorType.CancelledByUser)
                val eventTag = arrayOfNulls<Any>(1)
                decode(true, intArrayOf(), null, eventTag)
                val tag = (eventTag[0] as String).intern()
                val descriptionLabel = arrayOfNulls<Any>(1)
                decode(false, intArrayOf(), "", descriptionLabel)
                val descriptionKey = (descriptionLabel[0] as String).intern()
                val description = vPError.type.description
                val codeLabel = arrayOfNulls<Any>(1)
                decode(true, intArrayOf(), "", codeLabel)
                val codeKey = (codeLabel[0] as String).intern()
                val code = vPError.type.code
                // When no card information or no brand is stored, the report carries an empty
                // brand instead of failing.
                val cardBrand = ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
                EventReporter.instance.reportTagged(tag, descriptionKey, description, codeKey, code, cardBrand)
                owner.listener.cardProvisioningFailure(owner as VisaPushProvisioningInterface, vPError)
                // Returning here keeps the unknown-error report below from also firing, so a
                // cancel is reported and delivered to the listener once.
                return
            }
        }
        // Fallback for an empty reason or one without the marker: the same report and callback,
        // built from an unknown-error type.
        val vPError2 = ErrorMapper.buildError(VPErrorType.UnknownErrorOccured)
        val eventTag = arrayOfNulls<Any>(1)
        decode(true, intArrayOf(), null, eventTag)
        val tag = (eventTag[0] as String).intern()
        val descriptionLabel = arrayOfNulls<Any>(1)
        decode(false, intArrayOf(), "", descriptionLabel)
        val descriptionKey = (descriptionLabel[0] as String).intern()
        val description = vPError2.type.description
        val codeLabel = arrayOfNulls<Any>(1)
        decode(true, intArrayOf(), "", codeLabel)
        val codeKey = (codeLabel[0] as String).intern()
        val code = vPError2.type.code
        val cardBrand = ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
        EventReporter.instance.reportTagged(tag, descriptionKey, description, codeKey, code, cardBrand)
        owner.listener.cardProvisioningFailure(owner as VisaPushProvisioningInterface, vPError2)
    }

    private companion object {
        /**
         * The character table shared by every decode call; each call maps the whole table before
         * cutting out its own slice.
         */
        private val encodedChars: CharArray? = charArrayOf()

        // Reflective failures surface with their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown instead; a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }

        // Rebuilds an obfuscated string from the shared character table and stores it in out[0].
        private fun decode(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(Charset.forName(""))
            val holder = IndexHolder3()
            // params is read in order as slice start, slice length, a per-character subtraction
            // and a rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val unpacked = CharArray(source.size)
                for (i in source.indices) {
                    val encoded = source[i]
                    unpacked[i] = unwrapping {
                        // A cached method from lookup is used when present; otherwise one is
                        // resolved by id with a single int parameter and applied to each table
                        // character's code.
                        val method = MethodResolver.lookup(783646240) ?: run {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            MethodResolver.resolve(
                                ViewConfiguration.getKeyRepeatDelay() shr 16,
                                49 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                TextUtils.indexOf("", "").toChar(), -1670656279, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    }
                }
                source = unpacked
            }
            var chars = CharArray(length)
            // Only the range from offset for length characters of the mapped table is kept.
            System.arraycopy(source, offset, chars, 0, length)
            if (maskBytes != null) {
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    // A mask byte of 1 picks one two-int method and any other value picks another.
                    // Both receive the current character and the previously produced one, so each
                    // output depends on the one before it, starting from character zero.
                    if (maskBytes[holder.index].toInt() == 1) {
                        mixed[position] = unwrapping {
                            val method = MethodResolver.lookup(-951008186) ?: MethodResolver.resolve(
                                TextUtils.getCapsMode("", 0, 0), Color.blue(0) + 50,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 1972270223, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapping {
                            val method = MethodResolver.lookup(1568951748) ?: run {
                                val maxVolume = AudioTrack.getMaxVolume()
                                MethodResolver.resolve(
                                    1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    50 - View.getDefaultSize(0, 0), TextUtils.getOffsetAfter("", 0).toChar(),
                                    -279249651, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The value just produced, not the input character, becomes the second
                    // argument for the next position.
                    previous = mixed[holder.index]
                    // The loop has no increment of its own, so moving holder.index forward rests
                    // on this call, which receives the holder as both arguments.
                    unwrapping {
                        val method = MethodResolver.lookup(77039811) ?: MethodResolver.resolve(
                            ExpandableListView.getPackedPositionType(0L), TextUtils.indexOf("", "", 0) + 50,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(), -1236715510, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places. For length 5 and rotation 2, split is 3: copy[0..1]
            // lands at 3..4 and copy[2..4] at 0..2, so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so swapping these two steps would give a different
            // string. For example, cdeab reversed is baedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    // Subtracts params[2], the same value as shift, from each character code; with
                    // shift 3, a code of 100 becomes 97.
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }
            // The result goes back through the caller's array, not a return value, so each caller
            // reads out[0] and casts it.
            out[0] = String(chars)
        }
    }
}
