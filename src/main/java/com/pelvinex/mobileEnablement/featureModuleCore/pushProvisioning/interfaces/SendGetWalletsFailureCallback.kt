/*
 * Runs, as a coroutine body, the failure path for fetching supported wallets. It releases the
 * optional fetchWalletListener, turns vpErrorType and networkError into an error through
 * ErrorMapper, and passes that error to supportedWalletFailure on the listener of
 * pushProvisioningImpl. invoke builds a fresh copy through create, which carries over all four
 * captured values, and runs invokeSuspend at once. decode rebuilds message text from the shared
 * encodedChars table, with per-character transforms resolved reflectively through ReflectionCache.
 * The companion counters are static and shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method

/**
 * These suppressions let the class extend the standard library's internal SuspendLambda; the 2 is
 * the arity of the Function2 it implements.
 */
@kotlin.Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal class SendGetWalletsFailureCallback(private val fetchWalletListener: Releasable?, private val vpErrorType: VPErrorType, private val networkError: NetworkError, private val pushProvisioningImpl: VisaVCEHPushProvisioningInterfaceImpl, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    companion object {
        // Bookkeeping counters updated around each call.
        private var decodeCounter: Int = 0

        private var decodeState: Int = 1

        private var callCounter: Int = 0

        private var callState: Int = 1

        /**
         * The shared source table for decode; every decoded string is a slice of it, chosen by the
         * start and length in params.
         */
        private var encodedChars: CharArray = charArrayOf()

        // Rebuilds a string from the encoded characters and stores it in out[0].
        private fun decode(reverse: Boolean, params: IntArray, text: String?, out: Array<Any?>) {
            // Each byte of text, read as ISO-8859-1 so that one character gives one byte, picks
            // which of two transforms handles the character at the same index; a null text skips
            // that whole stage.
            val flags = text?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder3()
            // params holds start, length, subtract and rotation in that order, so it needs at
            // least four entries.
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var source: CharArray = encodedChars
            val sourceStep = decodeCounter + 117
            decodeState = sourceStep % 128
            val plain = CharArray(source.size)
            // The whole table is transformed one character at a time before the slice is taken.
            for (position in source.indices) {
                val charValue = try {
                    val transform = (ReflectionCache.getCachedMethod(783646240)
                        ?: run {
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            ReflectionCache.resolveMethod(1 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1), Color.rgb(0, 0, 0) + 16777266, KeyEvent.keyCodeFromString("").toChar(), -1670656279, false, "", arrayOf<Class<*>?>(Int::class.java))
                        }) as Method
                    transform.invoke(null, source[position].code) as Char
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                plain[position] = charValue
            }
            source = plain
            var cs = CharArray(length)
            // start plus length must not exceed the table size; with start 3 and length 4,
            // characters 3 to 6 are kept.
            System.arraycopy(source, start, cs, 0, length)
            if (flags != null) {
                val flagStep = decodeCounter + 55
                decodeState = flagStep % 128
                val cs2 = CharArray(length)
                holder.index = 0
                var c: Char = 0.toChar()
                while (holder.index < length) {
                    // A flag byte of 1 selects one transform and any other value selects the
                    // second; both take the current character and c, the previous output
                    // character, which starts at 0.
                    if (flags[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = cs[holder.index]
                        val charValue = try {
                            val transform = (ReflectionCache.getCachedMethod(-951008186)
                                ?: run {
                                    val keyCode = KeyEvent.keyCodeFromString("")
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    ReflectionCache.resolveMethod(keyCode, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 49, (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 1972270223, false, "", arrayOf<Class<*>?>(Int::class.java, Int::class.java))
                                }) as Method
                            transform.invoke(null, current.code, c.code) as Char
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        cs2[position] = charValue
                    } else {
                        val position = holder.index
                        val current = cs[holder.index]
                        val charValue = try {
                            val transform = (ReflectionCache.getCachedMethod(1568951748)
                                ?: ReflectionCache.resolveMethod(TextUtils.indexOf("", "", 0), View.MeasureSpec.getMode(0) + 50, (ViewConfiguration.getTapTimeout() shr 16).toChar(), -279249651, false, "", arrayOf<Class<*>?>(Int::class.java, Int::class.java))) as Method
                            transform.invoke(null, current.code, c.code) as Char
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        cs2[position] = charValue
                    }
                    // Carrying each output forward chains the characters, so changing one output
                    // changes how every later one is produced.
                    c = cs2[holder.index]
                    try {
                        // Moves the holder to the next index.
                        val advance = (ReflectionCache.getCachedMethod(77039811)
                            ?: run {
                                val missingIndex = -1 - TextUtils.indexOf("", '0')
                                val nameLength = 50 - TextUtils.indexOf("", "")
                                val complexValue = TypedValue.complexToFloat(0)
                                ReflectionCache.resolveMethod(missingIndex, nameLength, (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(), -1236715510, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }) as Method
                        // The reflective step is what advances holder.index in this loop; without
                        // it the loop would not end.
                        advance.invoke(null, holder, holder)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                cs = cs2
            }
            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(cs, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, cs, split, rotation)
                System.arraycopy(copy, rotation, cs, 0, split)
            }
            // Reversal follows the rotation, turning cdeab into baedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = cs[length - holder.index - 1]
                    holder.index++
                }
                cs = reversed
            }
            // The subtraction runs last, after reversal, and lowers each character code by
            // params[2]; with 2, code 70 becomes 68.
            if (subtract > 0) {
                val subtractStep = decodeState + 45
                decodeCounter = subtractStep % 128
                holder.index = 0
                while (holder.index < length) {
                    cs[holder.index] = (cs[holder.index].code - params[2]).toChar()
                    holder.index++
                    val loopStep = decodeState + 111
                    decodeCounter = loopStep % 128
                }
            }
            val decoded = String(cs)
            val finalStep = decodeState + 17
            decodeCounter = finalStep % 128
            if (finalStep % 2 != 0) {
                throw NullPointerException()
            }
            // The string is handed back through out[0], which the caller casts to String.
            out[0] = decoded
        }
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val entryStep = callCounter + 37
        callState = entryStep % 128
        // At label 0 the initial result is checked first and throws if it carries a failure,
        // before any work runs.
        if (label == 0) {
            `$result`.getOrThrow()
            // The listener is released before the failure is reported, so it is let go even if the
            // later listener call throws.
            val listener = fetchWalletListener
            if (listener != null) {
                val releaseStep = callCounter + 7
                callState = releaseStep % 128
                if (releaseStep % 2 == 0) {
                    listener.release()
                    val unused = 86 / 0
                } else {
                    listener.release()
                }
            }
            // ErrorMapper turns the error type and the network error into the error object the
            // listener receives.
            val error = ErrorMapper.buildError(vpErrorType, networkError)
            pushProvisioningImpl.getListener().supportedWalletFailure(pushProvisioningImpl, error)
            return Unit
        }
        // Any other label throws IllegalStateException with a decoded message.
        val params = intArrayOf()
        val failureOut = arrayOfNulls<Any>(1)
        decode(true, params, "", failureOut)
        val message = (failureOut[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Creates a fresh copy and runs its body directly with a success Unit result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val entryStep = callState + 1
        callCounter = entryStep % 128
        val result = (create(scope, continuation) as SendGetWalletsFailureCallback).invokeSuspend(Result.success(Unit))
        val exitStep = callCounter + 101
        callState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The scope argument is not kept; the copy keeps the same listener, error type, network error
     * and provisioning object, paired with the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val res = SendGetWalletsFailureCallback(fetchWalletListener, vpErrorType, networkError, pushProvisioningImpl, completion as Continuation<Any?>)
        val step = callCounter + 109
        callState = step % 128
        return res
    }
}
