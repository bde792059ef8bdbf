/*
 * Creates a GooglePayViewModel for a ViewModelProvider when the requested class matches. It passes
 * the constructor values through, adds a payload service from ServiceFactory and the IO
 * dispatcher. Any other requested class ends in an IllegalArgumentException whose message is
 * rebuilt at runtime by the private decode routine. decode walks the data one character at a time,
 * using a DecodeState2 cursor and methods looked up through MethodResolver, and XORs each
 * character with key material. The companion counters are shared by every instance and are
 * rewritten on each call, always reduced modulo 128.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.factory

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.GooglePayViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ActivityProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.api.GoogleEncryptPayloadService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.codec.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers

/**
 * Factory that creates [GooglePayViewModel] with its card, wallet and provisioning dependencies.
 */
class GooglePayViewModelFactory(
    private val application: Application,
    private val provisioner: TokenProvisioner,
    private val cardDataSource: WalletService,
    private val cardInfo: PushProvisioningModels.CardInformation,
    private val walletConfig: ActivityProvisioner?,
    private var sessionToken: String,
    private var autoActivate: Boolean,
    private val referenceId: String,
    private val forceRefresh: Boolean
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * The unchecked cast to T is backed only by the isAssignableFrom test below, because T is
     * erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Runs on every call, whatever class is requested: createFlowNext = (createFlow + 5) %
        // 128, so a createFlow of 1 gives 6.
        val entryStep = createFlow + 5
        createFlowNext = entryStep % 128
        // This passes when modelClass is GooglePayViewModel or any supertype of it, so asking for
        // ViewModel itself also gets a GooglePayViewModel.
        if (modelClass.isAssignableFrom(GooglePayViewModel::class.java)) {
            // Several parameters are renamed on the way in: provisioner becomes encryptionService,
            // cardDataSource becomes provisionConfig, the nullable walletConfig becomes
            // provisioner, sessionToken becomes accountId, autoActivate becomes
            // activatePendingToken and forceRefresh becomes isBounce. The payload service is
            // requested afresh on each create call, and the as-cast throws ClassCastException if
            // ServiceFactory returns another type.
            val model = GooglePayViewModel(
                application = application,
                cardInformation = cardInfo,
                encryptionService = provisioner,
                paymentRepository = ServiceFactory.createService(ServiceType.GOOGLE_ENCRYPT_PAYLOAD) as GoogleEncryptPayloadService,
                dispatcher = Dispatchers.IO,
                provisionConfig = cardDataSource,
                provisioner = walletConfig,
                accountId = sessionToken,
                activatePendingToken = autoActivate,
                referenceId = referenceId,
                isBounce = forceRefresh
            )
            // createFlow = (createFlowNext + 105) % 128; with createFlowNext at 6 this gives 111.
            val exitStep = createFlowNext + 105
            createFlow = exitStep % 128
            if (exitStep % 2 == 0) {
                89 / 0
            }
            return model as T
        }
        // The key character and the offset for decode come from framework calls with constant zero
        // arguments, not from any instance state.
        val key = KeyEvent.normalizeMetaState(0).toChar()
        val offset = ExpandableListView.getPackedPositionChild(0L) - 210480957
        val result = arrayOfNulls<Any>(1)
        // decode returns nothing directly and writes its string into the one-element result array,
        // which is read back on the next line.
        decode(key, "\u0000\u0000\u0000\u0000", offset, "", "", result)
        throw IllegalArgumentException((result[0] as String).intern())
    }

    /**
     * These fields are static to the class, so all factory instances read and advance the same
     * counters and keys.
     */
    companion object {
        private var decodeFlow: Int = 0
        private var decodeFlowNext: Int = 1
        /**
         * longKey, intKey and charKey are never used raw; decode XORs each with the same 64-bit
         * constant before mixing it into an output character.
         */
        private var longKey: Long = 4375551869539778476L
        private var createFlow: Int = 1
        private var createFlowNext: Int = 0
        private var intKey: Int = 540475308
        private var charKey: Char = '\u1f38'

        // Rebuilds an encoded message string; the result is stored in out[0].
        private fun decode(key: Char, seed: String?, offset: Int, data: String?, initial: String?, out: Array<Any?>) {
            // A null initial, data or seed makes the cast to CharArray throw rather than yield an
            // empty array.
            val initialChars = initial?.toCharArray() as CharArray
            val dataChars = data?.toCharArray() as CharArray
            if (seed != null) {
                val step = decodeFlow + 27
                decodeFlowNext = step % 128
            }
            val seedChars = seed?.toCharArray() as CharArray
            val state = DecodeState2()
            // Both blocks are private copies and are rewritten inside the loop. keyBlock[0] needs
            // a non-empty initial, and seedBlock[2] needs a seed of at least three characters.
            val keyBlock = CharArray(initialChars.size)
            val seedBlock = CharArray(seedChars.size)
            System.arraycopy(initialChars, 0, keyBlock, 0, initialChars.size)
            System.arraycopy(seedChars, 0, seedBlock, 0, seedChars.size)
            keyBlock[0] = (keyBlock[0].code xor key.code).toChar()
            // The offset is truncated to a 16-bit char before it is added, and the sum is
            // truncated again, so only its low 16 bits matter.
            seedBlock[2] = (seedBlock[2].code + offset.toChar().code).toChar()
            // The output has one character per data character, so empty data yields an empty
            // string.
            val result = CharArray(dataChars.size)
            state.position = 0
            val step = decodeFlowNext + 79
            decodeFlow = step % 128
            // state.position is the cursor and is also handed to the resolved methods, which read
            // the same holder object.
            while (state.position < dataChars.size) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // A method is looked up by an integer key and resolved only on a cache miss.
                    // The resolve arguments come from framework calls on constant inputs.
                    var firstMethod = MethodResolver.findCached(893872615)
                    if (firstMethod == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        firstMethod = MethodResolver.resolve(
                            AndroidCharacter.getMirror('0').code - 48,
                            50 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (actionKeyTimeout.compareTo(0L) - 1).toChar(),
                            -2019960530,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // Invoked with a null receiver, so the resolved method is static. Its Int
                    // result indexes seedBlock here and keyBlock below, so it must stay inside
                    // both block sizes.
                    firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = MethodResolver.findCached(1316574441)
                    if (secondMethod == null) {
                        secondMethod = MethodResolver.resolve(
                            Color.blue(0),
                            (Process.myPid() shr 22) + 50,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            -56105952,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so rethrowing the cause surfaces the
                    // original exception to the caller.
                    throw e.cause ?: e
                }
                // keyBlock is read cyclically with period 4, so position 6 uses index 2; this
                // needs at least four key characters. The call below gets the state, this product
                // and the seed character, and its return value is discarded.
                val mixed = keyBlock[state.position % 4].code * 32718
                val seedChar = seedBlock[firstIndex]
                try {
                    var method = MethodResolver.findCached(-278527546)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ExpandableListView.getPackedPositionType(0L),
                            50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            1572385039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondMixed = keyBlock[secondIndex].code * 32718
                // seedBlock is local and never passed to the resolved methods, so this reads the
                // same character as seedChar did.
                val nextSeedChar = seedBlock[firstIndex]
                val swapped = try {
                    var method = MethodResolver.findCached(2139156184)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            -1 - Process.getGidForName(""),
                            50 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (-1 - Process.getGidForName("")).toChar(),
                            -849453551,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, secondMixed, nextSeedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both blocks are updated at secondIndex, so later positions see a changed key and
                // seed. state.value is read after the resolved calls above.
                seedBlock[secondIndex] = swapped
                keyBlock[secondIndex] = state.value
                // The data character is XORed with keyBlock[secondIndex] and three unmasked key
                // terms. intKey is cut to an Int and charKey to a Char before widening, and the
                // final toInt().toChar() keeps only the low 16 bits.
                result[state.position] = (dataChars[state.position].code.toLong()
                        xor keyBlock[secondIndex].code.toLong()
                        xor (longKey xor 0x3cb9153e2036ffacL)
                        xor (intKey.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            // The string is published through out[0], the only way the result leaves this
            // function.
            out[0] = String(result)
        }
    }
}
