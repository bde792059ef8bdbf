/*
 * Adapts the supported-wallet callbacks so the wrapped listener receives a NoWallets error in
 * every completed case. Each callback first writes a log line saying what result it replaced, then
 * calls reportNoWallets, which forwards a freshly built NoWallets error to the listener held by
 * the base class. The companion's decode function builds the log prefix and other log text from
 * embedded data at run time. The wallet code given at construction chooses both the log prefix and
 * which wallets in a response are examined.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType.NoWallets
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode.GooglePayPushProvision
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode.MCTCPushProvision
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode.SamsungPayPushProvision
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode.SwooPayPushProvision
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode.VCEHPushProvision
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState5
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.internal.TokenLookup
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method

/**
 * Logs the supported-wallet result and always reports a NoWallets error to the listener.
 */
class SupportedWalletHandler(provisioningListener: VisaPushProvisioningListener, private val code: VPSupportedWalletCode = GooglePayPushProvision) :
    ProvisioningListenerBase(provisioningListener, code) {

    /**
     * The prefix is computed once per instance from the wallet code, and each decode offset comes
     * from a platform call result rather than a literal.
     */
    private val logTag = when (code) {
        GooglePayPushProvision -> decode("", -TextUtils.indexOf("", '0', 0, 0))
        SamsungPayPushProvision -> decode("", -Process.getGidForName(""))
        VCEHPushProvision -> {
            val maxVolume = AudioTrack.getMaxVolume()
            decode("", if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        }
        MCTCPushProvision -> TODO()
        SwooPayPushProvision -> TODO()
    }

    override fun supportedWalletSuccess(
        provisioningInterface: VisaPushProvisioningInterface,
        response: VPSupportedWalletResponse
    ) {
        // The flag becomes true only when a wallet matches this handler's code, its token status
        // is not NotAvailable, and the code is Google Pay or Samsung Pay. For example, with code
        // GooglePayPushProvision and one Google Pay wallet whose token status is not NotAvailable,
        // the status name is logged, the flag is set and the "null" log below is skipped.
        var supportedWalletExists = false
        response.wallets.forEach { wallet ->
            val token = TokenLookup.findToken(wallet)
            // Wallets of other codes are skipped, so a response listing only other wallets leaves
            // the flag false.
            if (token.provisionStatus != VPProvisionStatus.NotAvailable
                && wallet.code == code) {
                when(code) {
                    GooglePayPushProvision -> {
                        WalletCodeStrings.log("${logTag}getSupportedWallets: replaced success GOOGLE PAY ${token.provisionStatus.name} with error GOOGLE PAY ${NoWallets.code} ${NoWallets.description}")
                        supportedWalletExists = true
                    }
                    SamsungPayPushProvision -> {
                        WalletCodeStrings.log("${logTag}getSupportedWallets: replaced success SAMSUNG PAY ${token.provisionStatus.name} with error SAMSUNG PAY ${NoWallets.code} ${NoWallets.description}")
                        supportedWalletExists = true
                    }
                    else ->
                        Logger.log(decode("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1))
                }
            }
        }

        // An empty wallet list, or one with no qualifying wallet, takes this branch and logs
        // "null" in place of a status name.
        if (!supportedWalletExists)
            when(code) {
                GooglePayPushProvision ->
                    WalletCodeStrings.log("${logTag}getSupportedWallets: replaced success GOOGLE PAY null with error GOOGLE PAY ${NoWallets.code} ${NoWallets.description}")
                SamsungPayPushProvision ->
                    WalletCodeStrings.log("${logTag}getSupportedWallets: replaced success SAMSUNG PAY null with error SAMSUNG PAY ${NoWallets.code} ${NoWallets.description}")
                else -> {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    Logger.log(decode("", (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1))
                }
            }

        // Runs whatever the response held, so a success result never reaches the listener as a
        // success.
        reportNoWallets(provisioningInterface)
    }

    override fun supportedWalletFailure(
        provisioningInterface: VisaPushProvisioningInterface,
        failure: VPError
    ) {
        // A failure that already carries the NoWallets code is not logged. It is still forwarded
        // as a newly built NoWallets error, not as the original failure object.
        if (failure.code != NoWallets.code)
            when (code) {
                GooglePayPushProvision ->
                    WalletCodeStrings.log("${logTag}getSupportedWallets: replaced error GOOGLE PAY ${failure.code} ${failure.description} with error GOOGLE PAY ${NoWallets.code} ${NoWallets.description}")
                SamsungPayPushProvision ->
                    WalletCodeStrings.log("${logTag}getSupportedWallets: replaced error SAMSUNG PAY ${failure.code} ${failure.description} with error SAMSUNG PAY ${NoWallets.code} ${NoWallets.description}")
                else ->
                    Logger.log(decode("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)))
            }

        reportNoWallets(provisioningInterface)
    }

    /**
     * Both callbacks end here, so every forwarded error is built by ErrorMapper from NoWallets.
     */
    private fun reportNoWallets(provisioningInterface: VisaPushProvisioningInterface) {
        listener.supportedWalletFailure(
            provisioningInterface,
            ErrorMapper.buildError(NoWallets)
        )
    }

    companion object {
        /**
         * The key is XORed with a second constant before being passed to prepare, while the
         * per-character helper receives the raw key.
         */
        private const val STRING_KEY = -5707486874659511568L

        // Decodes an embedded string; each character is transformed by reflectively resolved helpers.
        private fun decode(data: String?, offset: Int): String {
            val state = DecodeState5()
            // The prepared array's first four characters act as a key block that each later
            // character is mixed with.
            val chars = DecodeState5.prepare(STRING_KEY xor 0x7bc75a538741231L, data?.toCharArray(), offset)
            state.index = 4
            // Nothing in the loop body changes state.index except the reflective advance call, so
            // that call must move the index forward or the loop does not end.
            while (state.index < chars.size) {
                // Example: at index 6, counter is 2 and the character is XORed with chars[2],
                // since 6 % 4 is 2.
                state.counter = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val counter = state.counter.toLong()
                try {
                    // The helper is looked up in a cache by id and resolved only on a miss. It has
                    // three long parameters and is invoked statically with a null receiver, and
                    // its result is cast to Char.
                    var decodeChar = MethodResolver.cached(-334790979)
                    if (decodeChar == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        decodeChar = MethodResolver.resolve(
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                            50 - View.MeasureSpec.getSize(0),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            1591070324, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The decoded character overwrites the same slot, so later positions still mix
                    // with the unchanged key block at indices 0 to 3.
                    chars[position] = (decodeChar as Method).invoke(null, mixed, counter, STRING_KEY) as Char

                    var advance = MethodResolver.cached(259613134)
                    if (advance == null) {
                        advance = MethodResolver.resolve(
                            ExpandableListView.getPackedPositionType(0L),
                            50 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -1113075449, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The result drops the four key characters and keeps only the decoded text.
            return String(chars, 4, chars.size - 4)
        }
    }
}
