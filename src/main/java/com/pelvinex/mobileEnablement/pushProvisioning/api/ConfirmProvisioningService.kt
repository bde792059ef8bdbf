/*
 * Sends a provisioning confirmation request as JSON in a POST to the androidConfirmProvisioning
 * path under the configured API product and external app id, and returns the typed network result.
 * confirmProvisioning hands off to postConfirmation, which builds the URL, adds one extra header,
 * serializes the request with Gson and posts it. The extra header's name, and the first argument
 * passed to createAuthHeader, both come from decodeChars. decodeChars runs a keyed transform over
 * each character; its steps are methods fetched through ReflectionCache that read and write a
 * DecodeState2 object. The companion counters are shared by every instance and call and are
 * rewritten each time these methods run.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Posts the Android provisioning confirmation
public class ConfirmProvisioningService @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    service: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(service, httpConfiguration) {

    /**
     * Public entry point. The counter updates around the call store values in cipherSlotB, but
     * nothing here branches on them, so the result is whatever postConfirmation returns or throws.
     */
    public suspend fun confirmProvisioning(request: PushProvisioningModels.ConfirmProvisioningRequest): NetworkResult<PushProvisioningModels.ConfirmProvisioningResponse> {

        val i1 = cipherSlotA + 51
        cipherSlotB = i1 % 128
        val confirmProvisioning = postConfirmation(request)
        val i4 = cipherSlotA + 123
        cipherSlotB = i4 % 128
        return confirmProvisioning
    }

    private suspend fun postConfirmation(request: PushProvisioningModels.ConfirmProvisioningRequest): NetworkResult<PushProvisioningModels.ConfirmProvisioningResponse> {


        // The whole request object is logged through its string template form before it is sent.
        Logger.log("GUPP, androidConfirmProvisioningRequest = $request")
        // The path is kept relative to the base URL because createAuthHeader receives only this
        // form. For example, apiProductPath "p" and externalAppId "7" give
        // /p/apps/7/androidConfirmProvisioning.
        val relativePath =
            "/${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/androidConfirmProvisioning"

        val provider = dataProvider
        val endpoint = Endpoint("${environmentConfig.baseUrl}$relativePath")
        // Starts from defaultHeaders so the request carries the shared headers plus the single
        // header added below.
        val builder = defaultHeaders.newBuilder()

        // A one-slot array serves as an out parameter, because decodeChars returns Unit and writes
        // its result into output[0].
        val headerNameOut = arrayOfNulls<Any>(1)
        decodeChars(
            (32526 - View.MeasureSpec.getMode(0)).toChar(), "\u0000\u0000\u0000\u0000", 935025039 - (ViewConfiguration.getPressedStateDuration() shr 16),"\u4b7c\uef83\ua0a9\u6b85\u6c6d\u66e4\u2808\u5536\uca5c\u533a\u36a9\u4751\u602f", "\u8f94\ubb59\u0e37\u627f",headerNameOut)
        // The cast relies on decodeChars having filled slot 0. intern returns the pooled String
        // with the same characters.
        val headerName = (headerNameOut[0] as String).intern()

        // The queueNum expression below is sign(uptime) minus 1, which is 0 whenever uptimeMillis
        // is positive.
        val uptime = SystemClock.uptimeMillis()
        val methodOut = arrayOfNulls<Any>(1)
        decodeChars((TextUtils.lastIndexOf("", '0', 0, 0) + 723).toChar(), "\u0000\u0000\u0000\u0000",  (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1,"\u0f2e\ua074\u8936\u3477", "\u89f5\u129f\ud27f\ua502",methodOut)

        // Adds one header under the decoded name. Its value is derived by createAuthHeader from
        // the second decoded string and the relative path, so any change to the path format also
        // changes the header value.
        val headers = builder.add(
            headerName,
            createAuthHeader((methodOut[0] as String).intern(), relativePath)
        ).build()

        // disableHtmlEscaping keeps characters such as <, >, & and = literal in the JSON instead
        // of turning them into unicode escapes.
        val body = GsonBuilder().disableHtmlEscaping().create().toJson(request)

        // The Type taken from ConfirmTypeToken tells the provider which generic response type to
        // deserialize the body into.
        val response: NetworkResult<PushProvisioningModels.ConfirmProvisioningResponse> = provider.post(
            endpoint,
            headers,
            Content(body),
            ConfirmTypeToken().type
        )
        val confirmProvisioning = response
        // The shared counter is advanced after the post and reduced modulo 128 before it is
        // stored.
        val i3 = cipherSlotA + 35
        cipherSlotB = i3 % 128

        if (i3 % 2 != 0) throw NullPointerException()
        return confirmProvisioning
    }

    /**
     * Subclassing TypeToken with a concrete argument keeps ConfirmProvisioningResponse in the
     * superclass signature, so Gson can recover it at runtime despite erasure.
     */
    public class ConfirmTypeToken :
        TypeToken<PushProvisioningModels.ConfirmProvisioningResponse>()

    /**
     * These fields behave like statics: one set of counters and salts for all instances, read and
     * written without any locking.
     */
    private companion object {
        private var sequenceState = 0
        private var sequenceSeed = 1
        private var cipherSlotA = 1
        private var cipherSlotB = 0
        /**
         * Each of the three salt fields is XORed with the same 64-bit constant in every character
         * step of decodeChars, so changing any of them changes every decoded string.
         */
        private var cipherSaltInt = 540475308
        private var cipherSaltChar = '\u6708'
        private var cipherSaltLong = 4375551869539778476L

        /**
         * Transforms chars into a string of the same length and writes it to output[0]. Working
         * copies of keyChars and seedTemplate are made, then charA and queueNum perturb them. A
         * null keyChars, seedTemplate or chars ends in NullPointerException at the !! checks,
         * before output is touched. key is read at position % 4, so it needs four chars once chars
         * has four or more.
         */
        private fun decodeChars(charA: Char, seedTemplate: String?, queueNum: Int, chars: String?, keyChars: String?, output: Array<Any?>) {

            // The sequence counters are advanced on entry and kept modulo 128. Their values are
            // shared with every other call.
            var seedCounter = sequenceSeed
            val i3 = seedCounter + 3
            sequenceState = i3 % 128
            if (i3 % 2 != 0) throw NullPointerException()

            val keySource: CharArray?
            if (keyChars != null) {
                seedCounter += 7
                sequenceState = seedCounter % 128
                if (seedCounter % 2 != 0) {
                    keySource = keyChars.toCharArray()
                    val i4 = 17 / 0
                } else {
                    keySource = keyChars.toCharArray()
                }
            } else {
                keySource = null
            }

            val dataChars: CharArray?
            if (chars != null) {
                val i4 = sequenceState + 111
                sequenceSeed = i4 % 128
                if (i4 % 2 == 0) {
                    chars.toCharArray()
                    throw NullPointerException()
                }
                dataChars = chars.toCharArray()
            } else {
                dataChars = null
            }

            val templateChars = seedTemplate?.toCharArray()
            val state = DecodeState2()

            // Copy the key and seed arrays before mutating them
            val keyLength = keySource!!.size
            val key = CharArray(keyLength)
            val seedLength = templateChars!!.size
            val seed = CharArray(seedLength)
            System.arraycopy(keySource, 0, key, 0, keyLength)
            System.arraycopy(templateChars, 0, seed, 0, seedLength)

            // These two lines are the only places where charA and queueNum enter the transform:
            // one touches the first key char, the other the third seed char.
            key[0] = (key[0].code xor charA.code).toChar()
            seed[2] = (seed[2].code + queueNum).toChar()

            // Prepare result buffer
            val dataLength = dataChars!!.size
            val resultChars = CharArray(dataLength)
            state.position = 0

            // Process characters
            while (state.position < dataLength) {

                // Per-character counter update; only the value modulo 128 is stored.
                val i4 = sequenceSeed + 107
                sequenceState = i4 % 128

                // index1 and index2 come from reflected calls that receive only state, so they
                // depend on what those methods read from and write into DecodeState2. Both are
                // then used directly as indexes into seed and key.
                val index1 = try {
                    var method = ReflectionCache.lookup(893872615)
                    if (method == null) {
                        method = ReflectionCache.resolve(ViewConfiguration.getScrollBarSize() shr 8, 50 - View.getDefaultSize(0, 0), KeyEvent.keyCodeFromString("").toChar(), -2019960530, false, "v", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps the target's exception, so the cause is rethrown when
                    // there is one and the throwable itself otherwise.
                    throw t.cause ?: t
                }
                val index2 = try {
                    var method = ReflectionCache.lookup(1316574441)
                    if (method == null) {
                        method = ReflectionCache.resolve(-16777216 - Color.rgb(0, 0, 0), TextUtils.indexOf("", "", 0) + 50, (-1 - TextUtils.indexOf("", '0')).toChar(), -56105952, false, "x", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                // The key char chosen by position % 4 is multiplied by 32718 and passed with
                // seed[index1] to a reflected step that returns nothing. Its effect can only carry
                // forward through state, which is read back as state.current below.
                val dataVal1 = key[state.position % 4].code * 32718
                val keyVal1 = seed[index1]
                try {
                    var method = ReflectionCache.lookup(-278527546)
                    if (method == null) {
                        val trimmedLength = TextUtils.getTrimmedLength("")
                        val minVolume = AudioTrack.getMinVolume()
                        method = ReflectionCache.resolve(trimmedLength, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 50, KeyEvent.normalizeMetaState(0).toChar(), 1572385039, false, "u", arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, dataVal1, keyVal1.code)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                // This reflected step takes two ints and returns a char, which is stored into
                // seed[index2], so the seed keeps changing from one character to the next.
                val dataVal2 = key[index2].code * 32718
                val keyVal3 = seed[index1]
                val swapped = try {
                    var method = ReflectionCache.lookup(2139156184)
                    if (method == null) {
                        method = ReflectionCache.resolve(ViewConfiguration.getMinimumFlingVelocity() shr 16, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 50, Color.red(0).toChar(), -849453551, false, "w", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, dataVal2, keyVal3.code) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                seed[index2] = swapped
                // key[index2] takes state.current, and this updated value is what the output char
                // at this position is XORed with.
                key[index2] = state.current

                // The int and char salt terms are cut to 32 bits after their XOR. The final
                // toInt().toChar() keeps only the low 16 bits of the combined long, so only those
                // bits of each term affect the resulting char.
                resultChars[state.position] = (
                        (dataChars[state.position].code xor key[index2].code).toLong() xor
                                (cipherSaltLong xor 0x3cb9153e2036ffacL) xor
                                (cipherSaltInt.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong() xor
                                (cipherSaltChar.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                // The loop ends once position reaches dataLength. This is the only increment in
                // the loop body.
                state.position++
            }

            // Assign result
            output[0] = String(resultChars)

        }
    }
}
