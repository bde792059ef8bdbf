package app.crypto

import androidx.compose.runtime.Composable

/** The Compose theme of the SDK's screen: no design library is in the build, so the content shows as it is. */
object AppTheme {
    @Composable
    fun Theme(content: @Composable () -> Unit) {
        content()
    }
}
