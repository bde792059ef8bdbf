/*
 * Sits between the push-provisioning SDK and the app's listener, and rewrites each SDK result for
 * the one wallet named by walletCode before the listener sees it. Supported-wallet results,
 * success or failure, are logged and then replaced by a locally built response that marks that
 * wallet ReadyToProvision. Card-provisioning results, success or failure, are turned into
 * failures. Subclasses supply only logPrefix, which starts every log line, and the companion's
 * decodeString produces the text fields of the locally built wallet entries.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState5
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings as SdkLogger
import com.pelvinex.mobileEnablement.pushProvisioning.internal.TokenLookup
import java.lang.reflect.Method

/**
 * Abstract only because of logPrefix. The listener and walletCode are handed to
 * ProvisioningListenerBase, and the this.listener and walletCode used below are the inherited
 * ones.
 */
abstract class WalletProvisioningCallback(
    listener: VisaPushProvisioningListener,
    walletCode: VPSupportedWalletCode
) : ProvisioningListenerBase(listener, walletCode) {

    override fun supportedWalletSuccess(
        provisioningInterface: VisaPushProvisioningInterface,
        response: VPSupportedWalletResponse
    ) {
        // Only the first wallet whose code equals walletCode is examined, because the loop breaks
        // right after it; wallets after that match are never visited.
        for (wallet in response.wallets) {
            // findToken runs for every wallet visited, including the ones skipped by the code
            // check just below.
            val token = TokenLookup.findToken(wallet)
            if (wallet.code != walletCode) {
                continue
            }
            // A non-ready status is only logged, never forwarded. For example, a Google Pay wallet
            // with a non-ready status produces one log line, and the listener still receives
            // ReadyToProvision from notifySupportedWallets.
            if (token.provisionStatus != VPProvisionStatus.ReadyToProvision) {
                when (walletCode) {
                    VPSupportedWalletCode.GooglePayPushProvision -> {
                        SdkLogger.log("${this.logPrefix()}getSupportedWallets: replaced success GOOGLE PAY ${token.provisionStatus.name} with success GOOGLE PAY ReadyToProvision")
                    }
                    VPSupportedWalletCode.SamsungPayPushProvision -> {
                        SdkLogger.log("${this.logPrefix()}getSupportedWallets: replaced success SAMSUNG PAY ${token.provisionStatus.name} with success SAMSUNG PAY ReadyToProvision")
                    }
                    VPSupportedWalletCode.VCEHPushProvision -> {
                        SdkLogger.log("${this.logPrefix()}getSupportedWallets: replaced success Click to Pay ${token.provisionStatus.name} with success Click to Pay ReadyToProvision")
                    }
                    VPSupportedWalletCode.SwooPayPushProvision -> TODO()
                    else -> {}
                }
            }
            break
        }
        // Reached whether or not a matching wallet was found, including for an empty wallets list.
        // The SDK's response object itself is never passed on.
        this.notifySupportedWallets(provisioningInterface)
    }

    override fun supportedWalletFailure(
        provisioningInterface: VisaPushProvisioningInterface,
        error: VPError
    ) {
        // The SDK error is logged with its code and description and then dropped. The listener
        // gets the same built success as supportedWalletSuccess sends, and never sees this error.
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                SdkLogger.log("${this.logPrefix()}getSupportedWallets: replaced error GOOGLE PAY ${error.code} ${error.description} with success GOOGLE PAY ReadyToProvision")
            }
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                SdkLogger.log("${this.logPrefix()}getSupportedWallets: replaced error SAMSUNG PAY ${error.code} ${error.description} with success SAMSUNG PAY ReadyToProvision")
            }
            VPSupportedWalletCode.VCEHPushProvision -> {
                SdkLogger.log("${this.logPrefix()}getSupportedWallets: replaced error Click to Pay ${error.code} ${error.description} with success Click to Pay ReadyToProvision")
            }
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> {}
        }
        this.notifySupportedWallets(provisioningInterface)
    }

    override fun cardProvisioningSuccess(
        provisioningInterface: VisaPushProvisioningInterface,
        response: VPCardProvisioningResponse
    ) {
        // The SDK's success is discarded. Google Pay, Samsung Pay and unlisted codes are reported
        // as UnknownErrorOccured, while Click to Pay is reported as WalletProvisioningError.
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                SdkLogger.log("${this.logPrefix()}startCardProvisioning: replaced success GOOGLE PAY with error GOOGLE PAY ${VPErrorType.UnknownErrorOccured.code} ${VPErrorType.UnknownErrorOccured.description}")
                reportUnknownCardError(provisioningInterface)
            }
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                SdkLogger.log("${this.logPrefix()}startCardProvisioning: replaced success SAMSUNG PAY with error SAMSUNG PAY ${VPErrorType.UnknownErrorOccured.code} ${VPErrorType.UnknownErrorOccured.description}")
                reportUnknownCardError(provisioningInterface)
            }
            VPSupportedWalletCode.VCEHPushProvision -> {
                SdkLogger.log("${this.logPrefix()}startCardProvisioning: replaced success Click to Pay with error Click to Pay ${VPErrorType.UnknownErrorOccured.code} ${VPErrorType.UnknownErrorOccured.description}")
                reportWalletProvisioningError(provisioningInterface)
            }
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> reportUnknownCardError(provisioningInterface)
        }
    }

    override fun cardProvisioningFailure(
        provisioningInterface: VisaPushProvisioningInterface,
        error: VPError
    ) {
        // Uses the same mapping as cardProvisioningSuccess, so the listener cannot tell an SDK
        // success from an SDK failure. The original error code appears only in the log line.
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                SdkLogger.log("${this.logPrefix()}startCardProvisioning: replaced error GOOGLE PAY${error.code} ${error.description} with error GOOGLE PAY ${VPErrorType.UnknownErrorOccured.code} ${VPErrorType.UnknownErrorOccured.description}")
                reportUnknownCardError(provisioningInterface)
            }
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                SdkLogger.log("${this.logPrefix()}startCardProvisioning: replaced error SAMSUNG PAY${error.code} ${error.description} with error SAMSUNG PAY ${VPErrorType.UnknownErrorOccured.code} ${VPErrorType.UnknownErrorOccured.description}")
                reportUnknownCardError(provisioningInterface)
            }
            VPSupportedWalletCode.VCEHPushProvision -> {
                SdkLogger.log("${this.logPrefix()}startCardProvisioning: replaced error Click to Pay${error.code} ${error.description} with error Click to Pay ${VPErrorType.UnknownErrorOccured.code} ${VPErrorType.UnknownErrorOccured.description}")
                reportWalletProvisioningError(provisioningInterface)
            }
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> reportUnknownCardError(provisioningInterface)
        }
    }

    /**
     * Builds the list handed to the listener. Google Pay, Samsung Pay and Click to Pay each get
     * one entry. MCTC and unlisted codes get none, but still receive a success callback with an
     * empty list.
     */
    private fun notifySupportedWallets(provisioningInterface: VisaPushProvisioningInterface) {
        val fakeSupportedWallets = mutableListOf<VPSupportedWallet>()
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                // elapsedSign reduces the global action key timeout to its sign (-1, 0 or 1) and
                // is used as the seed for the fourth constructor argument.
                val elapsedSign = ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }
                // Google Pay entry: decoded strings fill four text fields and the third argument
                // is left empty. Its single token is for the current device with a default
                // VPDeviceDetail, and both statuses are ReadyToProvision.
                fakeSupportedWallets.add(
                    VPSupportedWallet(
                    walletCode,
                    decodeString("", -TextUtils.indexOf("", '0')).intern(),
                    "",
                    decodeString("", elapsedSign).intern(),
                    decodeString("", 1 - Color.red(0)).intern(),
                    decodeString("", Color.green(0) + 1).intern(),
                        listOf(
                            VPToken(VPDeviceType.CurrentDevice,
                                VPDeviceDetail(),
                                VPTokenStatus.ReadyToProvision,
                                VPProvisionStatus.ReadyToProvision)
                        )
                ))
            }
            // Samsung Pay entry: the token has the same shape as Google Pay's. Only the seeds
            // differ, and they are taken from other view and layout helpers.
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                fakeSupportedWallets.add(
                    VPSupportedWallet(
                    walletCode,
                    decodeString("", View.resolveSizeAndState(0, 0, 0) + 1).intern(),
                    "",
                    decodeString("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 1).intern(),
                    decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(),
                    decodeString("", -ExpandableListView.getPackedPositionChild(0L)).intern(),
                        listOf(
                            VPToken(VPDeviceType.CurrentDevice,
                                VPDeviceDetail(),
                                VPTokenStatus.ReadyToProvision,
                                VPProvisionStatus.ReadyToProvision)
                        )
                ))
            }
            // Click to Pay entry: unlike the two device wallets, its token is of type Web and has
            // a null device detail.
            VPSupportedWalletCode.VCEHPushProvision -> {
                fakeSupportedWallets.add(
                    VPSupportedWallet(
                    walletCode,
                    decodeString("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 1).intern(),
                    "",
                    decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1).intern(),
                    decodeString("", -TextUtils.lastIndexOf("", '0', 0)).intern(),
                    decodeString("", 1 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern(),
                        listOf(
                            VPToken(VPDeviceType.Web,
                                null,
                                VPTokenStatus.ReadyToProvision,
                                VPProvisionStatus.ReadyToProvision)
                        )
                ))
            }
            VPSupportedWalletCode.MCTCPushProvision -> {
                // No wallet is reported for MCTC
            }
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> {}
        }
        // Called exactly once per notifySupportedWallets call, with the list as built, which may
        // be empty.
        this.listener.supportedWalletSuccess(provisioningInterface,
            VPSupportedWalletResponse(fakeSupportedWallets))
    }

    /**
     * Both reporting helpers send the error type's own code and description, with an empty string
     * as the last VPError argument.
     */
    private fun reportUnknownCardError(provisioningInterface: VisaPushProvisioningInterface) {
        this.listener.cardProvisioningFailure(provisioningInterface, VPError(
            VPErrorType.UnknownErrorOccured,
            VPErrorType.UnknownErrorOccured.code,
            VPErrorType.UnknownErrorOccured.description, "")
        )
    }

    private fun reportWalletProvisioningError(provisioningInterface: VisaPushProvisioningInterface) {
        this.listener.cardProvisioningFailure(provisioningInterface, VPError(
            VPErrorType.WalletProvisioningError,
            VPErrorType.WalletProvisioningError.code,
            VPErrorType.WalletProvisioningError.description, "")
        )
    }

    /**
     * Prepended to every log line in this class. Subclasses decide its text.
     */
    abstract fun logPrefix() : String

    companion object {
        /**
         * Used twice: XORed with a second constant before being passed to prepare, and passed
         * unchanged as the third argument of the per-character method.
         */
        private const val DECODE_KEY = 5228369241530262884L

        // Decodes an obfuscated string literal; the per-character transform is resolved reflectively.
        private fun decodeString(encoded: String?, seed: Int): String {
            // prepare returns the working char array. The loop below treats the array's first four
            // chars as a repeating mask and the rest as payload. A null encoded value reaches
            // prepare as null.
            val chars = DecodeState5.prepare(DECODE_KEY xor 0x7bc75a538741231L, encoded?.toCharArray(), seed)
            val state = DecodeState5()
            // Starts just past the four mask chars.
            state.position = 4
            while (state.position < chars.size) {
                // outputIndex is the payload index, so position 4 maps to 0 and position 5 maps to
                // 1.
                state.outputIndex = state.position - 4
                val index = state.position
                // Each payload char is XORed with mask char position % 4. For example, position 6
                // uses chars[2] and position 9 uses chars[1].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.outputIndex.toLong()
                val charValue = try {
                    // The Method is first looked up in MethodResolver's cache by a fixed id and is
                    // resolved only on a miss. It is invoked as a static method (null receiver)
                    // with mixed, offset and DECODE_KEY, and its result is cast to Char.
                    var method: Any? = MethodResolver.cached(-334790979)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        method = MethodResolver.resolve(
                            ExpandableListView.getPackedPositionGroup(0L),
                            50 - (ViewConfiguration.getTouchSlop() shr 8),
                            (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                            1591070324, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so an exception raised inside the reflected
                    // method surfaces instead of its reflection wrapper. A throwable with no cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                // Writes back in place. Because index is always at least 4, the mask chars are
                // never overwritten and stay valid for later positions.
                chars[index] = charValue
                // The second reflected call receives state twice. Nothing else in the loop body
                // changes state.position, so the loop ends only if this call advances it.
                try {
                    var method: Any? = MethodResolver.cached(259613134)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ViewConfiguration.getDoubleTapTimeout() shr 16,
                            50 - (ViewConfiguration.getTapTimeout() shr 16),
                            View.MeasureSpec.getSize(0).toChar(),
                            -1113075449, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars and returns only the payload; a prepared array of exactly
            // four chars yields an empty string.
            return String(chars, 4, chars.size - 4)
        }
    }
}
