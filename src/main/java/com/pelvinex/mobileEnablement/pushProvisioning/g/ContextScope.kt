/*
 * Presents a supplied CoroutineContext as a CoroutineScope, so coroutines can be started with
 * exactly that context.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.g

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ContextScope(private val context: CoroutineContext): CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context
}
