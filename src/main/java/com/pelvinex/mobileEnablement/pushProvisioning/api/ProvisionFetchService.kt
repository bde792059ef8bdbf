/*
 * Fetches the provisioning payload with a GET to the vcehProvision path, appending the caller's
 * encOpcData as the last path segment, and returns the typed network result. Before the request,
 * decodeString is called twice: once for a header name, once for the string passed with the
 * relative path to createAuthHeader. decodeString turns pairs of ints into four chars each. It
 * runs 16 keyed rounds over two 32-bit registers held in a BlockState. The key words pass through
 * a reflected transform, and one mixing step and the block advance are also reflected calls. The
 * key words and counters live in the companion and are shared by all instances.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * ProvisionFetchService — Fetches the provisioning payload from the vcehProvision endpoint.
 *
 * API endpoint: GET /{product}/apps/{appId}/vcehProvision/{encOpcData}
 */
public class ProvisionFetchService @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    environmentConfig: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(environmentConfig, httpConfiguration) {

    /**
     * Fetch the provisioning payload from VCEH.
     * Must be called from a coroutine context.
     *
     * @param encOpcData Value appended to the vcehProvision path
     * @return NetworkResult containing the provision response
     */
    public suspend fun fetchProvision(encOpcData: String): NetworkResult<PushProvisioningModels.VcehProvisionResponse> {
        // encOpcData is inserted as-is, so any '/', '?' or '%' it contains becomes part of the URL
        // path and of the path given to createAuthHeader.
        val path = "/${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/vcehProvision/$encOpcData"
        val endpoint = Endpoint("${environmentConfig.baseUrl}$path")
        val builder = defaultHeaders.newBuilder()

        val headerNameOut = arrayOfNulls<Any>(1)
        // Eight input ints fill a 16-char buffer, of which only the first totalLength chars become
        // the header name.
        decodeString(intArrayOf(-62964531, -124324702, 1126435984, -2105131966, 1485126645, 1163447136, -156480189, 1103546013), 13 - TextUtils.getCapsMode("", 0, 0), headerNameOut)
        val headerName = (headerNameOut[0] as String).intern()

        // currentThreadTimeMillis is never below zero, so the sign term is 1 and totalLength is 3:
        // three chars taken from the 4-char buffer built from two ints.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val methodOut = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(853489606, -1543822739), 4 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), methodOut)

        // As in the confirmation service, the header value is built from the second decoded string
        // and the path without the base URL.
        val headers = builder
            .add(headerName, createAuthHeader((methodOut[0] as String).intern(), path))
            .build()

        // The anonymous TypeToken subclass captures VcehProvisionResponse so the provider can
        // deserialize the body into it.
        val response: NetworkResult<PushProvisioningModels.VcehProvisionResponse> =
            dataProvider.get(endpoint, headers, object : TypeToken<PushProvisioningModels.VcehProvisionResponse>() {}.type)
        // The counter is advanced after the request and kept modulo 128.
        val i3 = branchSeed + 117
        branchState = i3 % 128
        if (i3 % 2 == 0) throw NullPointerException()
        return response
    }

    /**
     * decodeString reads keyWords but never writes it, so each call derives its round keys afresh
     * from the same words.
     */
    private companion object {
        private var decodeState = 0
        private var decodeSeed = 1
        private var branchSeed = 0
        private var branchState = 1
        /**
         * Holds 18 words: one for each of the 16 rounds, plus two applied after the rounds.
         * Indexes 16 and 17 are read directly, so the array must keep at least 18 entries.
         */
        private var keyWords: IntArray? = intArrayOf(-49223477,-810042077,1093251214,-83914488,1553106220,14872293,-1951003761,-861943119,1685092506,2008439246,837205105,-679991610,2074186695,1087260038,-168867838,-1550808618,-341278874,2095484592)

        /**
         * Reads sharedRefs two ints per block and writes four chars per block into a buffer twice
         * its length. sharedRefs[state.index + 1] must exist for every block that starts.
         * results[0] gets the first totalLength chars; a larger totalLength throws, and a smaller
         * one drops the trailing chars.
         */
        private fun decodeString(
             sharedRefs:IntArray ,
             totalLength:Int ,
             results:Array<Any?>
        ) {

            val state = BlockState()
            val keyPairs = CharArray(4)
            val output = CharArray(sharedRefs.size * 2)

            // Resolve the key words through the reflected transform
            var keyRefs = keyWords
            // A null keyWords skips this transform and then fails at the !! on keyRefs.
            if (keyRefs != null) {
                val resolvedKeys = IntArray(keyRefs.size)
                for (slot in keyRefs.indices) {
                    val word = keyRefs[slot]
                    resolvedKeys[slot] = try {
                        var method = ReflectionCache.lookup(783556867)
                        if (method == null) {
                            val capsMode = TextUtils.getCapsMode("", 0, 0)
                            val span = 50 - Color.green(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = ReflectionCache.resolve(capsMode, span, (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(), -1670737462, false, "a", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                keyRefs = resolvedKeys
            }

            // keyRefs is used only for its length. The round keys come from the second transformed
            // copy below, which applies the same method id to the same words, so both lengths
            // match.
            val rounds = keyRefs!!.size
            val roundKeys = IntArray(rounds)

            var resolvedSource = keyWords
            if (resolvedSource != null) {
                val resolvedWords = IntArray(resolvedSource.size)
                for (slot in resolvedSource.indices) {
                    val word = resolvedSource[slot]
                    resolvedWords[slot] = try {
                        var method = ReflectionCache.lookup(783556867)
                        if (method == null) {
                            val flingShift = ViewConfiguration.getMaximumFlingVelocity() shr 16
                            val elapsed = SystemClock.elapsedRealtime()
                            method = ReflectionCache.resolve(flingShift, 51 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1), (android.os.Process.myPid() shr 22).toChar(), -1670737462, false, "a", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                resolvedSource = resolvedWords
            }

            // Copies exactly rounds words into roundKeys. Because both copies start from keyWords,
            // the lengths always agree.
            System.arraycopy(resolvedSource, 0, roundKeys, 0, rounds)

            state.index = 0
            val i2 = decodeSeed + 53
            decodeState = i2 % 128

            while (state.index < sharedRefs.size) {
                val i4 = decodeSeed + 33
                decodeState = i4 % 128

                // Pack current input block into high/low 16-bit registers
                keyPairs[0]= (sharedRefs[state.index] shr 16).toChar()
                keyPairs[1]= (sharedRefs[state.index]).toChar()
                keyPairs[2]= (sharedRefs[state.index + 1] shr 16).toChar()
                keyPairs[3]= (sharedRefs[state.index + 1]).toChar()

                // Rebuilding from the halves restores the original int because toChar keeps the
                // low 16 bits. For example, 0x12345678 splits into 0x1234 and 0x5678 and rebuilds
                // to 0x12345678; negative ints rebuild the same way.
                state.left = (keyPairs[0].code shl 16) + keyPairs[1].code
                state.right = (keyPairs[2].code shl 16) + keyPairs[3].code

                // roundKeys is reordered in place both before and after each block's rounds, so
                // the key order a block sees depends on every earlier reordering in this call.
                BlockState.reorderKeys(roundKeys)

                var slot = 0

                // Sixteen rounds: the left register is XORed with that round's key and
                // substituted, the reflected step produces the new right, and the old right moves
                // into left.
                while (slot < 16) {
                    state.left = state.left xor roundKeys[slot]
                    val substituted = BlockState.substitute(state.left)
                    val f = try {
                        var method = ReflectionCache.lookup(-21782454)
                        if (method == null) {
                            method = ReflectionCache.resolve(ViewConfiguration.getScrollBarSize() shr 8, ExpandableListView.getPackedPositionGroup(0L) + 50, Gravity.getAbsoluteGravity(0, 0).toChar(), 1282216067, false, "j", arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, substituted, state, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }

                    state.left=state.right
                    state.right = f

                    slot++
                }

                // This swap reverses the exchange made by the last round, before the keys at 16
                // and 17 are XORed in.
                val temp = state.left
                state.left = state.right
                state.right = temp

                state.right = state.right xor roundKeys[16]
                state.left= state.left xor roundKeys[17]

                // Split the mixed registers back into four output chars
                keyPairs[0]= (state.left ushr 16).toChar()
                keyPairs[1]= state.left.toChar()
                // ushr and shr would give the same 16 bits here, because toChar keeps only the low
                // half either way.
                keyPairs[2]= (state.right ushr 16).toChar()
                keyPairs[3]= state.right.toChar()

                BlockState.reorderKeys(roundKeys)

                // A block at index n writes output positions n*2 through n*2+3, so output must
                // have room up to that last offset.
                output[state.index * 2] = keyPairs[0]
                output[state.index * 2 + 1] = keyPairs[1]
                output[state.index * 2 + 2] = keyPairs[2]
                output[state.index * 2 + 3] = keyPairs[3]

                // Advance to the next block
                try {
                    // The loop advances state.index only through this reflected call, so
                    // termination depends on that call moving the index to sharedRefs.size or
                    // beyond.
                    var method = ReflectionCache.lookup(-587680310)
                    if (method == null) {
                        method = ReflectionCache.resolve(ExpandableListView.getPackedPositionGroup(0L), 49 - TextUtils.indexOf("", '0'), KeyEvent.keyCodeFromString("").toChar(), 1847985411, false, "i", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }

            // Commit the decoded characters
            results[0]= String(output, 0, totalLength)
        }
    }
}
