/*
 * Hosts the SDK's Compose screen and feeds deep-link results and lifecycle events into a view
 * model kept in a companion field, so an activity created again reuses the same flow. onCreate
 * registers observers for URLs to open in a Custom Tab, for close requests and for status-bar
 * appearance, then handles the launch intent and starts initialization. Deep links from onCreate
 * or onNewIntent are matched on a decoded host and become either a profiling result or a passkey
 * result. onResume uses two flags to spot a Custom Tab closed without a deep link. closeSDK, or
 * onDestroy while finishing, ends the session and drops the shared view model.
 */
package com.pelvinex.mobileenablement.modulecore

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalConfig
import java.lang.reflect.Method
import app.crypto.AppTheme
import app.crypto.DecodeCursor
import app.crypto.MethodLookup

internal class VPPBaseActivity : ComponentActivity() {
    /**
     * Assigned in onCreate after the deep-link guard, so it can be unset when the guard finishes
     * the activity; endSession checks isInitialized for that case.
     */
    internal lateinit var viewModel: VPPBaseViewModel
    /**
     * Set true, with customTabHandled set false, when a URL is opened. handleDeepLink sets
     * customTabHandled, so onResume can tell a tab that returned through a deep link from one that
     * was simply closed.
     */
    private var launchedCustomTab = false
    private var customTabHandled = false

    // WebSDK Client that communicates with web content
    internal var sdkWebClient: VPPWebSDKClient? = null

    companion object {
        // ViewModel that is shared across activity lifecycles
        private var viewModelInstance: VPPBaseViewModel? = null

        private const val STRING_KEY = 2561207190101308852L

        fun getOrCreateViewModel(): VPPBaseViewModel {
            // Returns the stored instance, or creates one and stores it on the first call.
            return viewModelInstance ?: VPPBaseViewModel().also { viewModelInstance = it }
        }

        fun launch(context: Context) {
            val intent = Intent(context, VPPBaseActivity::class.java).apply {
                // Starting an activity from a context that is not an activity requires this flag.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // Decodes an obfuscated string constant with the given key.
        private fun decodeString(encoded: String, key: Int): String {
            // Each char code is passed with the cursor to a reflected method, and the Long it
            // returns is XORed with a mask derived from STRING_KEY. The low 16 bits of each result
            // then become one output char.
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val values = LongArray(chars.size)
            cursor.index = 0
            // Both loops depend on advanceCursor moving cursor.index forward; if it does not, they
            // never end.
            while (cursor.index < chars.size) {
                val index = cursor.index
                val transformed = invokeLookup(
                    906452752,
                    -704386322,
                    arrayOf(Int::class.java, Any::class.java, Any::class.java),
                    chars[index].code,
                    cursor,
                    cursor
                ) as Long
                values[index] = transformed xor (STRING_KEY xor 0x5c8ec15ab8baf6c2L)
                advanceCursor(cursor)
            }
            val decoded = CharArray(chars.size)
            cursor.index = 0
            while (cursor.index < chars.size) {
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                advanceCursor(cursor)
            }
            // Interned, so equal decoded strings share one instance.
            return String(decoded).intern()
        }

        private fun advanceCursor(cursor: DecodeCursor) {
            invokeLookup(
                -1561079117,
                1123510093,
                arrayOf(Any::class.java, Any::class.java),
                cursor,
                cursor
            )
        }

        private fun invokeLookup(
            cacheId: Int,
            methodId: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The method is taken from the cache by cacheId, or loaded by methodId, and is
                // invoked with a null receiver, as a static method.
                val method = (MethodLookup.getCached(cacheId)
                    ?: MethodLookup.load(14, 0, '\u0000', methodId, false, "", parameterTypes)) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrow the exception wrapped by reflection
                throw e.cause ?: e
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge to handle window insets properly
        enableEdgeToEdge()

        // Guard: without an active ViewModel a VPP deep link is not handled,
        // the activity is closed instead.
        if (viewModelInstance == null && isVppDeepLink(intent)) {
            // A VPP deep link with no stored view model has no flow to report to, so the activity
            // closes before it registers observers or sets content.
            finish()
            return
        }

        viewModel = getOrCreateViewModel()
        viewModel.apply {
            // The observers are tied to this activity's lifecycle, so they stop when it is
            // destroyed.
            urlToOpen.observe(this@VPPBaseActivity, ObserverFunctionAdapter { uri ->
                uri?.let {
                    // The flags are set before the tab opens, so the onResume that follows the
                    // tab's return sees them.
                    launchedCustomTab = true
                    customTabHandled = false
                    openChromeCustomTab(it as String, this@VPPBaseActivity)
                    // Reports the URL as handled once it is opened, so the same value is not acted
                    // on again.
                    onURLHandled()
                }
            })
            closeSdk.observe(this@VPPBaseActivity, ObserverFunctionAdapter { shouldClose ->
                if (shouldClose == true) {
                    closeSDK()
                    // Acknowledges the close request after closeSDK has ended the session.
                    onCloseHandled()
                }
            })
            isLightBackground.observe(this@VPPBaseActivity, ObserverFunctionAdapter { isLight ->
                if (isLight != null) {
                    WindowInsetsControllerCompat(window, window.decorView)
                        .isAppearanceLightStatusBars = isLight as Boolean
                }
            })
        }
        handleDeepLink(intent)
        viewModel.startInitialization(this)

        // Without an SDK config no content is set.
        val sdkConfig = VPPInternalConfig.getInstanceOrNull() ?: return
        // Combine SDK config and runtime state for the screen content
        val configKey = buildString {
            append(sdkConfig.baseUrl)
            append("")
            append(sdkConfig.appId)
            append("")
            append(viewModel.isClientAppDebuggable(this@VPPBaseActivity))
            append("")
            append(viewModel.correlationId)
        }

        setContent {
                AppTheme.Theme {
                    PointerScopeContent(this@VPPBaseActivity, configKey)
                }
            }

    }

    override fun onResume() {
        super.onResume()
        applyThemeForUiMode(resources.configuration.uiMode)

        // Example: a tab opens (launched true, handled false) and the user backs out; onResume
        // cancels pending profiling, hides the spinner and resets launched. If a deep link arrived
        // first, handled is true and nothing is done.
        if (launchedCustomTab) {
            if (customTabHandled) {
                return
            }
            // Custom Tab closed without result
            viewModel.cancelProfilingIfPending()
            viewModel.hideSpinner()
            launchedCustomTab = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyThemeForUiMode(newConfig.uiMode)
    }

    private fun applyThemeForUiMode(uiMode: Int) {
        viewModel.setTheme(themeForUiMode(uiMode))
    }

    /** Whether the UI mode is dark (true) or light (false); null when it says neither. */
    private fun themeForUiMode(uiMode: Int): Boolean? = when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        else -> null
    }

    private fun isVppDeepLink(intent: Intent?): Boolean =
        intent?.data?.host == decodeString("", 29789)

    private fun handleDeepLink(intent: Intent) {
        // An intent without data, such as a plain launch, is ignored.
        val data = intent.data ?: return

        // Guard against other deep links not intended for VPPSdk.
        if (data.host != decodeString("", 29789)) {
            return
        }

        // Marked before parsing, so even a link without a recognised parameter stops onResume from
        // cancelling.
        customTabHandled = true

        val queryParams = data.query?.split(*charArrayOf())?.mapNotNull { part ->
            val separatorIndex = part.indexOf('=')
            if (separatorIndex > 0) {
                val key = Uri.decode(part.substring(0, separatorIndex)).trim().lowercase()
                val value = Uri.decode(part.substring(separatorIndex + 1)).trim()
                key to value
            } else {
                null
            }
        }?.toMap() ?: emptyMap()

        // While profiling is pending, the link is read only as a profiling result, never as a
        // passkey.
        if (viewModel.isProfilingPending()) {
            val receivedValue = queryParams[decodeString("", 43649)]?.lowercase()
            // The received value is lowercased before the comparison. A missing or unmatched value
            // selects the other constant, so completeProfilingDeeplink receives false.
            val result = if (receivedValue == decodeString("", 6367)) {
                decodeString("", 6367)
            } else {
                decodeString("", 59021)
            }
            viewModel.completeProfilingDeeplink(result == decodeString("", 6367))
            return
        }

        // Otherwise the deep link reports a passkey result.
        val passkey = if (queryParams[decodeString("", 24593)] != null) {
            decodeString("", 6367)
        } else if (queryParams[decodeString("", 59021)] != null) {
            decodeString("", 59021)
        } else {
            decodeString("", 20389)
        }

        // When neither key is present, only the spinner is hidden and no passkey is added.
        if (passkey == decodeString("", 20389)) {
            viewModel.hideSpinner()
            return
        }

        viewModel.addPasskey(passkey)
    }


    internal fun closeSDK() {
        endSession()
        finish()
    }

    private fun endSession() {
        if (!::viewModel.isInitialized) return
        viewModel.onSdkClosed()
        // The identity check keeps an older activity from clearing a view model that a newer one
        // now holds.
        if (viewModelInstance === viewModel) {
            viewModelInstance = null
        }
    }

    override fun onDestroy() {
        // The web client is released on every destroy, but the session ends only when finishing,
        // so an activity that is merely recreated keeps the shared view model.
        sdkWebClient?.release()
        sdkWebClient = null
        if (isFinishing) {
            endSession()
        }
        super.onDestroy()
    }

}
