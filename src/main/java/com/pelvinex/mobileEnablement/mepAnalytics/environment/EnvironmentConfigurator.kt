/*
 * Builds a new EnvironmentConfiguration from an existing one. It copies baseUrl, the app and
 * package identifiers, sbox, contextPath and both key JSON strings. Five positional fields and
 * environment get strings produced at call time by decodeString, and clientPartyId comes from a
 * fresh random UUID. decodeString maps charTable through one reflected method, derives a key from
 * tableKey through another, then reads a byte, char or int source backwards, looking each item up
 * in the table and subtracting the key. methodName builds, from nameBytes, the name used when the
 * per-step method is loaded.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.environment

import com.obfuscation.runtime.DecodeCharState
import com.obfuscation.runtime.reflect.ReflectionCache
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID

/**
 * This helper class applies the necessary configurations for an [EnvironmentConfiguration].
 */
object EnvironmentConfigurator {

    // Bytes from which the names of reflected methods are built.
    private var nameBytes: ByteArray? = byteArrayOf()

    // Encoded character table used by decodeString.
    private var charTable: CharArray = charArrayOf()

    // Key passed to the table transform.
    private var tableKey = -924813926

    /**
     * Consulted only when useByteSource is false; selects the char path over the index path.
     */
    private var useCharSource = true

    /**
     * Checked first in decodeString; while true, the byte path is always taken.
     */
    private var useByteSource = true

    @JvmStatic
    fun applyEnvironment(
        configuration: EnvironmentConfiguration
    ): EnvironmentConfiguration {
        // The input is only read; a separate instance is returned.
        val baseUrl = configuration.baseUrl
        val appVersion = configuration.appVersion
        val vAppId = configuration.vAppId
        val externalAppId = configuration.externalAppId
        val packageName = configuration.packageName
        val contextPath = configuration.contextPath
        val sbox = configuration.sbox
        val keyAgreementJson = configuration.keyAgreementJson
        val keyAuthenticityJson = configuration.keyAuthenticityJson
        // Locale.ROOT keeps the uppercased hex letters the same regardless of the device locale.
        val uuid = UUID.randomUUID().toString().uppercase(Locale.ROOT)
        // Every occurrence of the decoded string is removed from the UUID, so each call yields a
        // different identifier.
        val clientPartyId = uuid.replace(decodeString(null, null, 127, "").intern(), "") + ""

        // Positional arguments must follow the constructor's parameter order; environment and
        // contextPath are passed by name.
        return EnvironmentConfiguration(
            baseUrl,
            appVersion,
            vAppId,
            externalAppId,
            packageName,
            sbox,
            keyAgreementJson,
            keyAuthenticityJson,
            decodeString(null, null, 127, "").intern(),
            decodeString(null, null, 127, "").intern(),
            decodeString(null, null, 127, "").intern(),
            decodeString(null, null, 127, "").intern(),
            decodeString(null, null, 127, "").intern(),
            clientPartyId,
            environment = decodeString(null, null, 127, "").intern(),
            contextPath = contextPath
        )
    }

    /**
     * The table is rebuilt from charTable on every call by passing each character code through a
     * reflected method; the key is likewise recomputed from tableKey.
     */
    private fun decodeString(chars: String?, indices: IntArray?, offset: Int, encoded: String?): String {
        val bytes = encoded?.toByteArray(charset(""))
        val source = chars?.toCharArray()
        val state = DecodeCharState()
        var table = charTable
        val decodedTable = CharArray(table.size)
        for (i in table.indices) {
            decodedTable[i] = try {
                val method = ReflectionCache.getCached(-1379681538)
                    ?: ReflectionCache.load(
                        16, 0.toChar(), 66, 157587793, false, "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = decodedTable
        val key = try {
            val method = ReflectionCache.getCached(-1414945760)
                ?: ReflectionCache.load(
                    16, 46036.toChar(), 33, 252610447, false, "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            (method as Method).invoke(null, tableKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (useByteSource) {
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Reads the source back to front, so for three bytes result[0] comes from
                // bytes[2]. With offset 127, byte values from -127 to 127 index table slots 0 to
                // 254.
                result[state.index] = (table[bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                // state.index changes only through this reflected call, so the loop ends only if
                // it advances the index.
                try {
                    val method = ReflectionCache.getCached(-605484429)
                        ?: ReflectionCache.load(
                            20, 0.toChar(), 1355, 2135828956, false, methodName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
        if (useCharSource) {
            state.length = source!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // The char path subtracts offset from each code instead of adding it, and the
                // table must cover the resulting indices.
                result[state.index] = (table[source[state.length - 1 - state.index].code - offset].code - key).toChar()
                try {
                    val method = ReflectionCache.getCached(-605484429)
                        ?: ReflectionCache.load(
                            20, 0.toChar(), 1355, 2135828956, false, methodName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
        // Fallback when both flags are false; here the index is stepped directly, without
        // reflection.
        state.length = indices!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            result[state.index] = (table[indices[state.length - 1 - state.index] - offset].code - key).toChar()
            state.index++
        }
        return String(result)
    }

    /**
     * The output length is 1-second*4 and the first byte is 118-first*4. Each later byte adds
     * nameBytes at position seed+5 onward. With second 0, as called here, one character is
     * returned and nameBytes is never read.
     */
    private fun methodName(first: Byte, second: Byte, seed: Int): String {
        var position = seed + 4
        var value = 118 - first * 4
        val source = nameBytes
        val scaled = second * 4
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        if (source == null) {
            value = position + last
        }
        var index = 0
        while (true) {
            position++
            result[index] = value.toByte()
            if (index == last) {
                // Bytes are masked to 0–255 and mapped directly to chars.
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            index++
            value += source!![position]
        }
    }
}
