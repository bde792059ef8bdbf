/*
 * Adapts a two-argument listener into a Kotlin Lambda of arity 2 that forwards both arguments
 * unchanged.
 */
package com.pelvinex.mobileEnablement.service

import kotlin.jvm.internal.Lambda

internal class OnExitInvoker(private val listener: (Any, Any) -> Unit) :
    Lambda<Unit>(2), (Any, Any) -> Unit {
    override fun invoke(first: Any, second: Any) {
        listener(first, second)
    }
}
