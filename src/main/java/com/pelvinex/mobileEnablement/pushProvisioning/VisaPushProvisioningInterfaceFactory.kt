/*
 * Builds the push provisioning implementation handed to the caller. A testing flag picks which
 * implementation class is built, and a test-scenario check decides whether the caller's listener
 * is wrapped and the scenarios forwarded. The check compares the configured SDK environment with a
 * string rebuilt at run time by decode. Decode offsets each character, passes it through a
 * reflectively resolved transform, then optionally rotates and reverses the result.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.VisaVCEHPushProvisioningInterfaceImpl
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.VisaPushProvisioningInterfaceImpl
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.flags.TestingFlags
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import com.pelvinex.mobileEnablement.pushProvisioning.callback.ProvisioningListenerBase
import com.pelvinex.mobileFoundation.dataProvider.Logger

import java.lang.reflect.Method
import java.util.Locale

/**

# VisaPushProvisioningInterfaceFactory

## Description

Factory responsible for creating VisaPushProvisioningInterface.

*/
object VisaPushProvisioningInterfaceFactory {

    /**
     * Passed as the second argument to the per-character transform on every call of decode.
     */
    private const val DECODE_KEY = 1501386571

    /**

    # createPushProvisioningInterface

    ## Description

    This function creates the Push Provisioning interface, allowing the application to use
    push provisioning methods.

    ## Parameters
    `pushProvisioningListener`: The provided listener receives event callbacks from the SDK.

    `testScenarios`: The input object including test scenario related settings.
    ```
            - Returns: VisaPushProvisioningInterface
    ```

    */
    fun createPushProvisioningInterface(pushProvisioningListener: VisaPushProvisioningListener, testScenarios: VPTestScenario? = null): VisaPushProvisioningInterface {
        // Null scenarios are logged as the text null through the string template.
        Logger.log("request is $testScenarios")

        // TestingFlags.ENABLED chooses between the two implementations. In each branch,
        // testScenarios reaches the implementation only when enhanced testing applies. Otherwise
        // the raw listener is passed and the scenarios are dropped.
        return if (TestingFlags.ENABLED) {
            (if (isEnhancedTesting(testScenarios)) {
                VisaPushProvisioningInterfaceImpl(ProvisioningListenerBase.createListener(testScenarios, pushProvisioningListener), testScenarios)
            } else {
                VisaPushProvisioningInterfaceImpl(pushProvisioningListener)
            }) as VisaPushProvisioningInterface
        } else {
            (if (isEnhancedTesting(testScenarios)) {
                VisaVCEHPushProvisioningInterfaceImpl(ProvisioningListenerBase.createListener(testScenarios, pushProvisioningListener), testScenarios)
            } else {
                VisaVCEHPushProvisioningInterfaceImpl(pushProvisioningListener)
            }) as VisaPushProvisioningInterface
        }
    }

    /**
     * Enhanced testing needs non-null scenarios and a match between the configured environment
     * name and the decoded string. Both sides are lowercased with Locale.ROOT, so the result does
     * not depend on the device locale.
     */
    private fun isEnhancedTesting(testScenarios: VPTestScenario?): Boolean {
        if (testScenarios == null) {
            return false
        }
        val environment = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.environment
            .lowercase(Locale.ROOT)
        // One-slot array used as an out parameter, since decode returns nothing and writes its
        // string into index 0.
        val decoded = arrayOfNulls<Any>(1)
        // Rebuilds a seven-character string, adding 234 to each code, rotating by 5 and not
        // reversing.
        decode(7, false, 5, "\b\ufffe\ufffc\t\u0012\uffed\ufffb", 234, decoded)
        return environment == (decoded[0] as String).intern().lowercase(Locale.ROOT)
    }

    // Restores an obfuscated string literal; the per-character transform and the index stepping
    // are looked up reflectively.
    private fun decode(length: Int, reverse: Boolean, shift: Int, source: String, offset: Int, out: Array<Any?>) {
        val chars = source.toCharArray()
        val state = DecodeState4()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = chars[state.index]
            // Each character is first offset by adding offset to its code, then replaced by the
            // transform's result below.
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val transformed = try {
                // The transform Method is taken from ReflectionCache and resolved only when the
                // cache has none.
                var method = ReflectionCache.getCached(-665905968)
                if (method == null) {
                    method = ReflectionCache.resolveMethod(0, 50, '\u0000', 1787929625, false, "o",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, result[position].code, DECODE_KEY) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
                // surfaces the transform's own exception instead.
                throw e.cause ?: e
            }
            result[position] = transformed
            advance(state)
        }
        // Left rotation by shift: with length 7 and shift 5, copy[5] and copy[6] land in
        // result[0..1] and copy[0..4] in result[2..6], so abcdefg becomes fgabcde. A shift larger
        // than length makes arraycopy throw.
        if (shift > 0) {
            state.shift = shift
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        // When requested, the rotated result is copied back to front into a new array.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                advance(state)
            }
            result = reversed
        }
        out[0] = String(result)
    }

    /**
     * Neither loop in decode changes state.index itself, so both rely on this reflected call
     * moving it forward to terminate.
     */
    private fun advance(state: DecodeState4) {
        try {
            var method = ReflectionCache.getCached(-828753709)
            if (method == null) {
                method = ReflectionCache.resolveMethod(0, 50, '\u0000', 2084866074, false, "r",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
