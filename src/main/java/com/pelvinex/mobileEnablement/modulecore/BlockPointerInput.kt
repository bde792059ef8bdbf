package com.pelvinex.mobileenablement.modulecore

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs [consumePointerEvents] inside an awaitPointerEventScope, so all pointer input is consumed.
 */
internal suspend fun PointerInputScope.blockPointerInput() {
    awaitPointerEventScope {
        consumePointerEvents()
    }
}
