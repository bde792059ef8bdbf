/*
 * Builds an EnvironmentConfiguration by copying the fields of a given configuration and adding
 * values decoded at run time from encoded string constants. createConfiguration delegates to
 * buildConfiguration, which chooses one environment value by comparing appEnv with a decoded
 * string and decodes four more fixed values, each through decrypt. decrypt unscrambles its input
 * with the shared key, then rewrites each character after a four-character header through two
 * methods found by id in ReflectionRegistry, whose names come from buildMemberName. The object
 * initializer fills the name table and the key before createConfiguration can be reached, and
 * decoding depends on both.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.util

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protection.runtime.CharShuffler
import com.protection.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import java.lang.reflect.Method

/**
 * Factory for building complete EnvironmentConfiguration objects.
 */
internal object EnvironmentConfigFactory {
    /**
     * Byte deltas read by buildMemberName, filled by initNameTable at the start of the
     * initializer.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Key shared by every decrypt call, used masked as the unscramble key and unmasked as the
     * third argument of the per-character method; set once by initKey.
     */
    private var decryptionKey = 0L

    // Counters driving the branch checks below; their parity is preserved,
    // so the throwing branches are never taken.
    private var decryptFlowState = 0
    private var decryptFlowMirror = 0
    private var initFlowState = 0
    private var initFlowMirror = 0
    private var configFlowState = 0
    private var configFlowMirror = 0

    /**
     * Fills the name table and key, then seeds each counter pair with state 0 and mirror 1, which
     * createConfiguration and decrypt read on their first call.
     */
    init {
        initNameTable()
        decryptFlowState = 0
        decryptFlowMirror = 1
        initFlowState = 0
        initFlowMirror = 1
        configFlowState = 0
        configFlowMirror = 1
        initKey()
        View.MeasureSpec.getSize(0)
        Process.getGidForName("")
        ViewConfiguration.getKeyRepeatTimeout()
        initFlowState = (initFlowMirror + 41) % 128
    }

    /**
     * Creates a complete EnvironmentConfiguration from the given configuration.
     *
     * @param coreConfig Source configuration whose values are copied
     * @param channelName Value returned by the new configuration's provider function
     * @param appEnv Application environment name
     * @return Complete EnvironmentConfiguration instance
     */
    @JvmStatic
    fun createConfiguration(
        coreConfig: EnvironmentConfiguration,
        channelName: String,
        appEnv: String
    ): EnvironmentConfiguration {
        // On a first call configFlowState is 0, so step is 19, which is odd, the first branch is
        // skipped, and configFlowMirror becomes 19.
        val step = configFlowState + 19
        configFlowMirror = step % 128
        if (step % 2 == 0) {
            buildConfiguration(coreConfig, channelName, appEnv)
            throw NullPointerException()
        }
        // buildConfiguration also writes configFlowState, but nextStep reads only the mirror, so
        // with mirror 19 it is 36, which is even, and the configuration is returned.
        val configuration = buildConfiguration(coreConfig, channelName, appEnv)
        val nextStep = configFlowMirror + 17
        configFlowState = nextStep % 128
        if (nextStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return configuration
    }

    /**
     * Internal method to build the complete configuration.
     */
    private fun buildConfiguration(
        coreConfig: EnvironmentConfiguration,
        channelName: String,
        appEnv: String
    ): EnvironmentConfiguration {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Reduces scroll friction to its sign (1 positive, 0 zero, -1 negative), used as the
        // decode mode for the string appEnv is compared with.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1

        // Pick the environment-dependent value
        val environmentValue: String
        // Only the environment value depends on appEnv: a match takes one of two decoded values
        // chosen by counter parity, any other string takes a third.
        if (appEnv == decrypt("", frictionSign).intern()) {
            val step = configFlowMirror + 77
            configFlowState = step % 128
            if (step % 2 != 0) {
                ViewConfiguration.getScrollBarSize()
                environmentValue = decrypt("", 0).intern()
            } else {
                // The bar size shifted right by 8 is 0 for any size below 256, giving mode 1.
                environmentValue = decrypt("", (ViewConfiguration.getScrollBarSize() shr 8) + 1).intern()
            }
        } else {
            // Color.green(0) is 0, so the mode is 1.
            environmentValue = decrypt("", Color.green(0) + 1).intern()
            configFlowState = (configFlowMirror + 73) % 128
        }

        // Core fields from input config
        val baseUrl = coreConfig.baseUrl
        val appVersion = coreConfig.appVersion
        val vAppId = coreConfig.vAppId
        val externalAppId = coreConfig.externalAppId
        val contextPath = coreConfig.contextPath
        val packageName = coreConfig.packageName
        val sbox = coreConfig.sbox
        val keyAgreementJson = coreConfig.keyAgreementJson
        val keyAuthenticityJson = coreConfig.keyAuthenticityJson
        // The correlation ID is taken from AppConfig at build time rather than from coreConfig.
        val appConfigValue = AppConfig.getCorrelationId()
        val channel = coreConfig.channel

        val firstFixedValue = decrypt("", TextUtils.indexOf("", "") + 1).intern()
        val secondFixedValue = decrypt("", 1 - KeyEvent.keyCodeFromString("")).intern()
        // MeasureSpec.getMode(0) is 0, so the mode is 1.
        val thirdFixedValue = decrypt("", 1 - View.MeasureSpec.getMode(0)).intern()
        // Any long-press timeout under 65536 ms shifts to 0, giving mode 1.
        val fourthFixedValue = decrypt("", 1 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern()

        // Arguments are positional in the constructor's order, so swapping two String values would
        // compile and mix fields; channelName is wrapped in a lambda returning it on each call,
        // and contextPath and channel go by name.
        return EnvironmentConfiguration(
            baseUrl,
            appVersion,
            vAppId,
            externalAppId,
            packageName,
            sbox,
            keyAgreementJson,
            keyAuthenticityJson,
            firstFixedValue,
            secondFixedValue,
            thirdFixedValue,
            fourthFixedValue,
            environmentValue,
            appConfigValue,
            { channelName },
            contextPath = contextPath,
            channel = channel
        )
    }

    /**
     * Decodes an encoded string constant with the shared key and the runtime's reflective helpers.
     */
    private fun decrypt(encrypted: String?, mode: Int): String {
        var step = decryptFlowState + 35
        decryptFlowMirror = step % 128
        val chars: CharArray?
        if (encrypted != null) {
            step = decryptFlowMirror + 65
            decryptFlowState = step % 128
            if (step % 2 != 0) {
                encrypted.toCharArray()
                throw NullPointerException()
            }
            chars = encrypted.toCharArray()
        } else {
            chars = null
        }
        val shuffler = CharShuffler()
        // unscramble gets the masked key, the input chars (null when encrypted is null) and the
        // mode; its buffer starts with a four-character header that the loop reads but never
        // rewrites.
        val buffer = CharShuffler.unscramble(decryptionKey xor 0x32793fc4f1b20554L, chars, mode)
        shuffler.index = 4
        // The body never increments shuffler.index; it only moves through the second reflective
        // call, which receives the shuffler. Offset is the payload position, so index 4 has offset
        // 0, and each char is XORed with header char index % 4, e.g. index 6 uses header char 2.
        while (shuffler.index < buffer.size) {
            shuffler.offset = shuffler.index - 4
            val target = shuffler.index
            val mixed = (buffer[shuffler.index].code xor buffer[shuffler.index % 4].code).toLong()
            val offset = shuffler.offset.toLong()
            val key = decryptionKey
            val decoded: Char
            try {
                // Looked up by id first and resolved only when absent, with a name from the name
                // table and three long parameters; it is invoked statically and its Char result
                // replaces the buffer entry.
                var method = ReflectionRegistry.findMethod(958091084)
                if (method == null) {
                    method = ReflectionRegistry.resolveMethod(
                        Color.red(0) + 19,
                        (60169 - Color.alpha(0)).toChar(),
                        238 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        -1648595741,
                        false,
                        buildMemberName(0, -1, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                decoded = (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Reflective invocation wraps thrown errors, so the cause is rethrown when present
                // to surface the called method's own exception.
                throw e.cause ?: e
            }
            buffer[target] = decoded
            try {
                // This second method takes two Object parameters and receives the same shuffler in
                // both.
                var method = ReflectionRegistry.findMethod(-1903242130)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = ReflectionRegistry.resolveMethod(
                        20 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (64013 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        Color.red(0) + 1094,
                        707393473,
                        false,
                        buildMemberName(0, -1, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, shuffler, shuffler)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four header chars; a buffer of exactly four chars yields an empty result.
        val result = String(buffer, 4, buffer.size - 4)
        decryptFlowState = (decryptFlowMirror + 85) % 128
        return result
    }

    private fun initKey() {
        decryptionKey = -2314188047258291417L
    }

    /**
     * Builds a member name from the name table; each byte maps to the char with the same low byte.
     */
    private fun buildMemberName(base: Byte, offset: Short, shift: Byte): String {
        val table = nameBytes
        val count = base * 3
        var value = 71 - shift
        var position = offset + 4
        // With base 0 the array holds one byte and last is 0, so the loop stores 71 - shift and
        // returns at once without reading the table; decrypt calls it with shift 0 and 1.
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        if (table == null) {
            index = 0
            value = last + value
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            position++
            if (index == last) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            index++
            value += table!![position]
        }
    }

    /**
     * Runs first in the initializer so the table exists before any member name is built.
     */
    private fun initNameTable() {
        nameBytes = byteArrayOf()
        nameSeed = 201
    }
}
