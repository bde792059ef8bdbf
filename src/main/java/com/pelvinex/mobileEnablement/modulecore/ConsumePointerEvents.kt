package com.pelvinex.mobileenablement.modulecore

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Waits for pointer events without end and consumes every change of each event.
 */
internal suspend fun AwaitPointerEventScope.consumePointerEvents() {
    while (true) {
        val event = awaitPointerEvent()
        event.changes.forEach { it.consume() }
    }
}
