/*
 * Converts between raw strings and the provisioning status, token status, wallet category and
 * wallet code values, checks Samsung Pay wallet info, and builds a TokenProvisioner from the
 * current card information. The strings compared against and returned by name lookups come from
 * decodeString, which mixes in the four keys that initKeys sets during object initialisation.
 * Every public function first rewrites the shared flow counters from each other, and some branches
 * throw depending on their parity, so results depend on earlier calls. The singleton holds this
 * mutable state with no locking.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.analytics

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.card.SamsungPayWalletInfo
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import java.lang.reflect.Method

object StatusMapper {

    // Branch counters updated on every call; some of their states make a call throw.
    private var decodeIndex = 0
    private var decodeCounter = 1
    /**
     * The four key chars start as NUL and are set by initKeys from the init block before any
     * function of the object can run; decodeString uses keyA and keyD as they are and XORs keyB
     * and keyC with a constant.
     */
    private var keyA = '\u0000'
    private var keyB = '\u0000'
    private var keyC = '\u0000'
    private var keyD = '\u0000'
    /**
     * flowCounter and flowIndex are each rewritten from the other by every public function, so the
     * branch taken in one call depends on the calls made before it.
     */
    private var flowCounter = 1
    private var flowIndex = 0
    private var initCounter = 1
    private var initIndex = 0

    /**
     * Runs once on first access: keys are set first, then 1 + 39 = 40 is stored, and 40 is even,
     * so the throw is not taken with the starting counter.
     */
    init {
        initKeys()
        val step = initCounter + 39
        initIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns true when value equals the interned decoded string; the decode length depends on the
     * parity of flowCounter + 125, so from the starting flowCounter of 1 the step is 126, which is
     * even, and the else branch is used.
     */
    fun matchesKey(value: String): Boolean {
        val step = flowCounter + 125
        flowIndex = step % 128
        val decoded = arrayOfNulls<Any>(1)
        if (step % 2 != 0) {
            decodeString("", 69 - (ViewConfiguration.getMinimumFlingVelocity() shr 10), decoded)
        } else {
            // With a minimum fling velocity below 65536 the shift gives 0, so the length is 11,
            // the same expression statusFromString uses for its second comparison.
            decodeString("", 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), decoded)
        }
        return value == (decoded[0] as String).intern()
    }

    /**
     * Tests value against two decoded strings in turn, the first giving ReadyToProvision and the
     * second AlreadyProvisioned; a value matching neither yields NotAvailable.
     */
    fun statusFromString(value: String): VPProvisionStatus {
        val step = flowIndex + 111
        flowCounter = step % 128
        val ready = arrayOfNulls<Any>(1)
        // The length is 7 minus whatever group id Process reports for the given name.
        decodeString("", 7 - Process.getGidForName(""), ready)
        if (value == (ready[0] as String).intern()) {
            val next = flowCounter + 3
            flowIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return VPProvisionStatus.ReadyToProvision
        }
        val provisioned = arrayOfNulls<Any>(1)
        decodeString("", 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), provisioned)
        if (value == (provisioned[0] as String).intern()) {
            return VPProvisionStatus.AlreadyProvisioned
        }
        return VPProvisionStatus.NotAvailable
    }

    /**
     * AlreadyProvisionedAndSetAsDefault folds into AlreadyProvisioned here, so that distinction is
     * lost if the result is passed back through toProvisionStatus.
     */
    fun toTokenStatus(status: VPProvisionStatus): VPTokenStatus {
        val step = flowIndex + 97
        flowCounter = step % 128
        return when (status) {
            VPProvisionStatus.ReadyToProvision -> VPTokenStatus.ReadyToProvision
            VPProvisionStatus.AlreadyProvisioned, VPProvisionStatus.AlreadyProvisionedAndSetAsDefault -> {
                val next = flowCounter + 21
                flowIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                VPTokenStatus.AlreadyProvisioned
            }
            VPProvisionStatus.NotAvailable -> VPTokenStatus.Unknown
        }
    }

    /**
     * Only two token statuses map one to one; every other value, including Unknown, becomes
     * NotAvailable.
     */
    fun toProvisionStatus(status: VPTokenStatus): VPProvisionStatus {
        val step = flowIndex + 75
        flowCounter = step % 128
        return when (status) {
            VPTokenStatus.ReadyToProvision -> VPProvisionStatus.ReadyToProvision
            VPTokenStatus.AlreadyProvisioned -> VPProvisionStatus.AlreadyProvisioned
            else -> {
                val next = flowCounter + 75
                flowIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                VPProvisionStatus.NotAvailable
            }
        }
    }

    /**
     * Compares the raw string with each enum's category field by equality; a value matching none
     * of the three gives DEFAULT_CATEGORY.
     */
    fun categoryFromString(value: String?): PushProvisioningModels.WalletCategory {
        val step = flowCounter + 13
        flowIndex = step % 128
        return when (value) {
            PushProvisioningModels.WalletCategory.WALLET_CATEGORY_PAYS.category -> PushProvisioningModels.WalletCategory.WALLET_CATEGORY_PAYS
            PushProvisioningModels.WalletCategory.WALLET_CATEGORY_SYNC_FLOW.category -> PushProvisioningModels.WalletCategory.WALLET_CATEGORY_SYNC_FLOW
            PushProvisioningModels.WalletCategory.WALLET_CATEGORY_ASYNC_FLOW.category -> {
                val next = flowCounter + 73
                flowIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                PushProvisioningModels.WalletCategory.WALLET_CATEGORY_ASYNC_FLOW
            }
            else -> PushProvisioningModels.WalletCategory.DEFAULT_CATEGORY
        }
    }

    /**
     * Needs a non-null wallet info with a non-empty walletId and deviceId; even then it returns
     * true only when flowCounter + 69 is even, where flowCounter has just been set from flowIndex
     * + 67.
     */
    fun isValid(walletInfo: SamsungPayWalletInfo?): Boolean {
        val step = flowCounter + 121
        flowIndex = step % 128
        if (walletInfo != null) {
            val walletId: CharSequence? = walletInfo.walletId
            if (walletId != null && walletId.length != 0) {
                val deviceId: CharSequence? = walletInfo.deviceId
                if (deviceId != null) {
                    val next = flowIndex + 67
                    flowCounter = next % 128
                    if (deviceId.length != 0) {
                        var counter = flowCounter
                        val check = counter + 69
                        flowIndex = check % 128
                        // For example, flowCounter 3 gives check 72, which is even, so the result
                        // is true; flowCounter 4 gives 73 and false.
                        val valid = check % 2 == 0
                        counter += 53
                        flowIndex = counter % 128
                        return valid
                    }
                }
                // Reached when deviceId is null or empty; it only updates the counter before the
                // shared false below.
                val fallback = flowCounter + 105
                flowIndex = fallback % 128
            }
        }
        return false
    }

    // Decodes str with a 16-round block cipher whose round function is resolved by reflection;
    // the first length characters of the result are stored in result[0].
    private fun decodeString(str: String?, length: Int, result: Array<Any?>) {
        // Input is read two chars at a time, so chars.size must be even; a null str fails at the
        // !! below.
        val counter = decodeCounter
        val step = counter + 27
        decodeIndex = step % 128
        val source: CharArray?
        if (str != null) {
            val next = counter + 5
            decodeIndex = next % 128
            source = str.toCharArray()
        } else {
            source = null
        }
        val chars = source!!
        val holder = IndexHolder2()
        val decoded = CharArray(chars.size)
        holder.position = 0
        val block = CharArray(2)
        while (holder.position < chars.size) {
            block[0] = chars[holder.position]
            block[1] = chars[holder.position + 1]
            // sum starts at 58224 and drops by 40503 each round, giving 17721 after the first
            // round and -22782 after the second; it is a plain Int and may go negative.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                // The key is XORed with a 64-bit constant and truncated to Int and then to Char,
                // so only the low 16 bits of the result reach the mix.
                val mixLeft = (left.code + sum) xor ((left.code shl 4) + (keyB.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                val shiftLeft = left.code ushr 5
                val firstKey = keyA
                val first = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = firstKey.code
                    args[2] = shiftLeft
                    args[1] = mixLeft
                    args[0] = right.code
                    // The round function is first looked up by id in ReflectionCache and resolved
                    // only on a miss; it takes four Ints and returns the Char that becomes the new
                    // right half.
                    var method: Any? = ReflectionCache.cachedMethod(-311475020)
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(
                            ViewConfiguration.getKeyRepeatTimeout() shr 16,
                            50 - View.resolveSize(0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1605497981,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Rethrows the cause of the reflective call, so callers see the round
                    // function's own exception instead of an InvocationTargetException.
                    throw t.cause ?: t
                }
                block[1] = first
                val other = block[0]
                val mixRight = (first.code + sum) xor ((first.code shl 4) + (keyC.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                val shiftRight = first.code ushr 5
                val secondKey = keyD
                val second = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = secondKey.code
                    args[2] = shiftRight
                    args[1] = mixRight
                    args[0] = other.code
                    var method: Any? = ReflectionCache.cachedMethod(-311475020)
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(
                            View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                            View.resolveSize(0, 0).toChar(),
                            1605497981,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The halves swap roles each round: the new right half from the first call feeds
                // the second call, whose result becomes the new left half.
                block[0] = second
                sum -= 40503
                round++
                val tick = decodeIndex + 25
                decodeCounter = tick % 128
            }
            decoded[holder.position] = block[0]
            decoded[holder.position + 1] = block[1]
            // Nothing else in the loop changes holder.position, so this reflected call, which
            // receives the holder twice, must advance it or the loop never ends.
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = holder
                args[0] = holder
                var method: Any? = ReflectionCache.cachedMethod(1106906578)
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val cpuTime1 = Process.getElapsedCpuTime()
                    method = ReflectionCache.resolveMethod(
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1,
                        (if (cpuTime1 < 0L) -1 else if (cpuTime1 == 0L) 0 else 1) + 49,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        -215696101,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val tick = decodeCounter + 37
            decodeIndex = tick % 128
        }
        // Keeps only the first length chars; a length larger than the decoded array makes the
        // String constructor throw.
        result[0] = String(decoded, 0, length)
    }

    /**
     * Returns the interned decoded name for the wallet code; the Google Pay and Samsung Pay
     * lengths differ by one and each is lowered by the sign of the scroll friction, so a positive
     * friction gives 10 and 11.
     */
    fun getCodeName(code: VPSupportedWalletCode): String {
        val step = flowCounter + 13
        flowIndex = step % 128
        return when (code) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val objArr = arrayOfNulls<Any>(1)
                decodeString("", 11 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), objArr)
                val name = (objArr[0] as String).intern()
                val next = flowIndex + 53
                flowCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                name
            }
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val objArr = arrayOfNulls<Any>(1)
                decodeString("", 12 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), objArr)
                (objArr[0] as String).intern()
            }

            else -> {
                val objArr = arrayOfNulls<Any>(1)
                // Any other wallet code uses 27 plus the opacity resolved from two zero values.
                decodeString("", Drawable.resolveOpacity(0, 0) + 27, objArr)
                (objArr[0] as String).intern()
            }
        }
    }

    /**
     * Builds a TokenProvisioner from the current card information, the application context and the
     * provisioning dependencies, and returns null when no card information is set.
     */
    fun createSession(): TokenProvisioner? {
        val step = flowIndex + 21
        flowCounter = step % 128
        if (step % 2 == 0) {
            ProvisioningState.cardInformation
            throw NullPointerException()
        }
        val item = ProvisioningState.cardInformation
        if (item != null) {
            // The !! throws if the SDK config does not yet hold an application context.
            return TokenProvisioner(VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext!!, item, ProvisioningState.getDependencies())
        }
        val next = flowCounter + 9
        flowIndex = next % 128
        return null
    }

    /**
     * Sets all four keys that decodeString mixes into each round, so changing any of these values
     * changes what it produces.
     */
    internal fun initKeys() {
        keyC = '\ube13'
        keyD = '\u09f3'
        keyB = '\u6e3e'
        keyA = '\uf842'
    }
}
