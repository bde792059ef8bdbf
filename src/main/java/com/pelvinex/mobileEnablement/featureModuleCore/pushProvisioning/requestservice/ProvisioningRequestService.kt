package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.PushProvisioningModels
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.actions.CardRequestAction
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.IndexHolder2
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProvisioningRequestService {
    private var callback: CardProvisioningCallback? = null
    private var provisioner: CardProvisioner? = null

    suspend fun startProvisioning(action: CardRequestAction) {
        val i2 = stateCounterB + 41
        stateCounterA = i2 % 128
        if (i2 % 2 == 0) {
            Logger.log("startProvisioning with params ${action.request.walletCode.name}")
            this.callback = action.handler
            provisionByWalletCode(action.request)
            val i3 = stateCounterA + 55
            stateCounterB = i3 % 128
            if (i3 % 2 == 0) {
                val trap = 31 / 0
            }
            return
        }
        Logger.log("startProvisioning with params ${action.request.walletCode.name}")
        this.callback = action.handler
        provisionByWalletCode(action.request)
        throw NullPointerException()
    }

    /**
     * Reads the provisioning mode and bounce flag from the request and routes it by wallet code.
     */
    private suspend fun provisionByWalletCode(request: VPCardProvisioningRequest) {
        val otherInfo = request.otherInfo
        var bounceFlag: String? = null
        val userProvisionMode: String?
        if (otherInfo != null) {
            val i2 = stateCounterA + 5
            stateCounterB = i2 % 128
            val maxVolume = AudioTrack.getMaxVolume()
            val out = arrayOfNulls<Any>(1)
            decodeStrings(intArrayOf(), (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16, out)
            userProvisionMode = otherInfo[(out[0] as String).intern()]
        } else {
            userProvisionMode = null
        }

        Logger.log("userProvisionMode received in startprovisioningservice: $userProvisionMode")

        val modeOut = arrayOfNulls<Any>(1)
        decodeStrings(intArrayOf(), 5 - TextUtils.indexOf("", ""), modeOut)
        val provisionMode = (modeOut[0] as String).intern()

        val otherInfo1 = request.otherInfo
        if (otherInfo1 != null) {
            val i3 = stateCounterB + 71
            stateCounterA = i3 % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", 18 - TextUtils.getCapsMode("", 0, 0), keyOut)
            bounceFlag = otherInfo1[(keyOut[0] as String).intern()]
            val i6 = stateCounterB + 65
            stateCounterA = i6 % 128
        }

        val expectedOut = arrayOfNulls<Any>(1)
        decodeStrings(intArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 7, expectedOut)
        val isBounce = bounceFlag == (expectedOut[0] as String).intern()

        Logger.log("BOUNCE isBounce=$isBounce")

        Logger.log("GUPP ==  userProvisionMode ===  $provisionMode")

        Logger.log("startCardProvisioning : ${request.walletCode}")

        when (request.walletCode) {
            VPSupportedWalletCode.VCEHPushProvision -> reportProvisioningFailure(request.walletName, "")

            VPSupportedWalletCode.GooglePayPushProvision ->
                provisionWallet("", provisionMode, isBounce)

            VPSupportedWalletCode.SamsungPayPushProvision -> startSamsungPayProvisioning("")

            VPSupportedWalletCode.SwooPayPushProvision -> processProvisioningRequest(request, "")

            VPSupportedWalletCode.MCTCPushProvision -> provisionCard(request, "")

            else -> {}
        }
    }

    companion object {
        private var decodeCounterA = 0
        private var decodeCounterB = 1

        private var cipherCharA = '\u0000'

        private var keyTable: IntArray? = null

        private var cipherCharD = '\u0000'

        private var cipherCharF = '\u0000'

        private var cipherCharG = '\u0000'

        private var stateCounterA = 0
        private var stateCounterB = 1
        private var initCounter = 1
        private var initState = 0

        init {
            initCipherTables()
            TextUtils.indexOf("", "", 0, 0)
            val i1 = initCounter + 13
            initState = i1 % 128
        }

        /**
         * Picks one of the hidden accessors from six selector values.
         */
        @JvmStatic
        fun dispatch(
            selector1: Int,
            selector2: Int,
            selector3: Int,
            selector4: Int,
            selector5: Int,
            selector6: Int,
            args: Array<Any?>
        ): Any? {
            val notFifth = selector5.inv()
            val mixA = notFifth or selector1
            val notFourth = selector4.inv()
            val termA = mixA.inv() or (notFourth or selector1).inv()
            val termB = mixA or notFourth
            val termC = (selector4 or selector1).inv() or (notFifth or selector1.inv()).inv()
            val linear = selector1 + selector5 + selector6 + -1311665080 * selector3 + 1761575915 * selector2
            val square = linear * linear
            val hash = selector1 * 1226044109 - 1701849991 + selector5 * 1226043089 + termA * 510 + termB * -510 +
                    termC * 510 + selector6 * 1226043599 + selector3 * -858626504 + selector2 * 1069087493 +
                    square * 1627848704
            val route = -2073022045 * selector1 + 412680192 + 1917570655 * selector5 + termA * -1995296350 +
                    1995296350 * termB + -1995296350 * termC + -77725696 * selector6 + 175112192 * selector3 +
                    -649461760 * selector2 + 1783169024 * square + hash * hash * 739704832
            if (route != 1) {
                if (route != 2) {
                    return getProvisionConfig(args)
                }
                return dispatchMatch(args)
            }
            return handleSuccessResponse(args)
        }

        private fun getProvisionConfig(args: Array<Any?>): Any? {
            val service = args[0] as ProvisioningRequestService
            val i2 = stateCounterA + 41
            stateCounterB = i2 % 128
            val callback = service.callback
            val i5 = stateCounterB + 65
            stateCounterA = i5 % 128
            if (i5 % 2 != 0) {
                val trap = 95 / 0
            }
            return callback
        }

        @JvmStatic
        suspend fun processProvisioningRequestFor(
            service: ProvisioningRequestService,
            request: VPCardProvisioningRequest,
            walletName: String
        ): Any? {
            val i2 = stateCounterB + 41
            stateCounterA = i2 % 128
            val parity = i2 % 2
            val result = service.processProvisioningRequest(request, walletName)
            if (parity != 0) {
                val trap = 22 / 0
            }
            val i4 = stateCounterB + 111
            stateCounterA = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        @Suppress("UNCHECKED_CAST")
        private fun handleSuccessResponse(args: Array<Any?>): Any? {
            val service = args[0] as ProvisioningRequestService
            val success = args[1] as NetworkResult.Success<PushProvisioningModels.ProvisionResult>
            val provisioner = args[2] as CardProvisioner
            val continuation = args[3] as Continuation<Unit>
            val i2 = stateCounterA + 43
            stateCounterB = i2 % 128
            if (i2 % 2 == 0) {
                (suspend { service.provisionToken(success, provisioner) })
                    .startCoroutineUninterceptedOrReturn(continuation)
                throw NullPointerException()
            }
            return (suspend { service.provisionToken(success, provisioner) })
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        suspend fun provisionWalletFor(
            service: ProvisioningRequestService,
            walletName: String,
            code: String,
            isBounce: Boolean
        ): Any? {
            val i2 = stateCounterB + 93
            stateCounterA = i2 % 128
            val result = service.provisionWallet(walletName, code, isBounce)
            val i4 = stateCounterA + 111
            stateCounterB = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Decodes character pairs with a 16 round Feistel network; the round helpers are looked up by reflection.
         */
        private fun decodeString(str: String?, length: Int, out: Array<Any?>) {
            val chars = str?.toCharArray() as CharArray
            val state = IndexHolder2()
            val result = CharArray(chars.size)

            state.index = 0

            val array = CharArray(2)

            while (state.index < chars.size) {
                val outer = decodeCounterA + 111
                decodeCounterB = outer % 128
                array[0] = chars[state.index]
                array[1] = chars[state.index + 1]
                var sum = 58224
                var round = 0

                while (round < 16) {
                    val inner = decodeCounterB + 53
                    decodeCounterA = inner % 128
                    val right = array[1]
                    val left = array[0]
                    val mixed = (left.code + sum) xor ((left.code shl 4) +
                            (cipherCharG.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        var method = ReflectionCache.getMethod(-311475020)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = ReflectionCache.loadMethod(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1,
                                Color.argb(0, 0, 0, 0) + 50,
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, cipherCharF.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    array[1] = newRight

                    val left2 = array[0]
                    val mixed2 = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (cipherCharD.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionCache.getMethod(-311475020)
                        if (method == null) {
                            val tid = Process.myTid() shr 22
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val realtime = SystemClock.elapsedRealtimeNanos()
                            method = ReflectionCache.loadMethod(
                                tid,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 50,
                                (1 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, left2.code, mixed2, shifted2, cipherCharA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    array[0] = newLeft

                    sum -= 40503

                    round++
                }

                result[state.index] = array[0]
                result[state.index + 1] = array[1]

                // advances state.index to the next pair
                try {
                    var method = ReflectionCache.getMethod(1106906578)
                    if (method == null) {
                        method = ReflectionCache.loadMethod(
                            ViewConfiguration.getMaximumFlingVelocity() shr 16,
                            Color.blue(0) + 50,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -215696101,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            out[0] = String(result, 0, length)
        }

        /**
         * Decodes 32-bit blocks with a 16 round Feistel network keyed by the transformed key table.
         */
        private fun decodeStrings(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)

            var keys = keyTable
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                for (idx in 0 until count) {
                    val key = keys[idx]
                    transformed[idx] = try {
                        var method = ReflectionCache.getMethod(783556867)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                ViewConfiguration.getKeyRepeatDelay() shr 16,
                                50 - TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                -1670737462,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i3 = decodeCounterB + 81
                decodeCounterA = i3 % 128
                keys = transformed
            }

            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = keyTable
            if (source != null) {
                val i3 = decodeCounterA + 121
                decodeCounterB = i3 % 128
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                // an even counter leaves the first key untransformed
                val start = if (i3 % 2 == 0) 1 else 0
                for (idx in start until sourceCount) {
                    val key = source[idx]
                    transformed[idx] = try {
                        var method = ReflectionCache.getMethod(783556867)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                TextUtils.indexOf("", "", 0, 0),
                                50 - (Process.myPid() shr 22),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                -1670737462,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i5 = decodeCounterB + 91
                decodeCounterA = i5 % 128
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)

            state.index = 0

            while (state.index < data.size) {
                val i3 = decodeCounterB + 93
                decodeCounterA = i3 % 128

                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()

                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                BlockState.reverseKeys(roundKeys)

                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]

                    val mixed = BlockState.feistel(state.left)
                    val intValue = try {
                        var method = ReflectionCache.getMethod(-21782454)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                ViewConfiguration.getJumpTapTimeout() shr 16,
                                49 - Process.getGidForName(""),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                1282216067,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    state.left = state.right
                    state.right = intValue
                }

                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]

                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                BlockState.reverseKeys(roundKeys)

                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]

                // advances state.index to the next block
                try {
                    var method = ReflectionCache.getMethod(-587680310)
                    if (method == null) {
                        val size = View.MeasureSpec.getSize(0)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val complexFloat = TypedValue.complexToFloat(0)
                        method = ReflectionCache.loadMethod(
                            size,
                            (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 49,
                            (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(),
                            1847985411,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            out[0] = String(result, 0, length)
        }
    }
}
