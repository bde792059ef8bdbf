package com.pelvinex.mobileenablement.modulecore

import android.annotation.SuppressLint
import android.graphics.Color as AndroidColor
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalUIConfig

val largeSpacing = 72.dp
val smallSpacing = 16.dp

/**
 * Parses a color string, returning null when it is missing or not a valid color.
 */
fun parseColor(color: String?): Color? =
    color?.let {
        try {
            Color(AndroidColor.parseColor(it))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

/**
 * Whether the bits of the second parameter in a Compose changed mask mark it as changed.
 */
fun isChangedFlagSet(changed: Int): Boolean = (changed and 0x30) == 32

/**
 * The screen's content: the web SDK's page at [configKey] (the URL built from the SDK's configuration),
 * under an overlay in the theme's background colour that takes all pointer input while loading. Back
 * cancels the flow while loading, else acts as the page's back button, and closes the SDK.
 */
@Composable
internal fun PointerScopeContent(activity: VPPBaseActivity, configKey: String) {
    val isLoading = remember { mutableStateOf(activity.viewModel.isLoading.value ?: true) }
    DisposableEffect(activity) {
        val observer = ObserverFunctionAdapter { isLoading.value = it as Boolean }
        activity.viewModel.isLoading.observe(activity, observer)
        onDispose { activity.viewModel.isLoading.removeObserver(observer) }
    }
    Box(Modifier.fillMaxSize()) {
        VPPWebViewImpl(Modifier.fillMaxSize(), activity.viewModel, SetWebClientAction(activity), configKey)
        if (isLoading.value) {
            val background = parseColor(VPPInternalUIConfig.instance?.theme?.lightModePalette?.backgroundColor)
            Box(Modifier.fillMaxSize().background(background ?: Color.White).pointerInput(Unit) { blockPointerInput() })
        }
    }
    BackHandler(onBack = CancelAction(activity, isLoading))
}

/**
 * Hosts the payment passkey web content in a configured [WebView] inside the Compose tree.
 *
 * @param modifier Compose [Modifier] used to size and position the hosted [WebView].
 * @param listener Listener that receives lifecycle, error, and interaction callbacks from [VPPWebSDKClient].
 * @param onConfigure Callback that exposes the [VPPWebSDKClient] instance once it is created.
 * @param url URL that is loaded inside the [WebView].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun VPPWebViewImpl(
    modifier: Modifier = Modifier,
    listener: VPPWebSDKListener,
    onConfigure: (VPPWebSDKClient) -> Unit,
    url: String
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                val vppClient = VPPWebSDKClient(context, this, listener)
                onConfigure.invoke(vppClient)

                webViewClient = vppClient

                settings.apply {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    builtInZoomControls = false
                    displayZoomControls = false
                    useWideViewPort = true
                    setSupportZoom(true)
                }

                visibility = View.VISIBLE
                loadUrl(url)

            }
        },
    )
}
