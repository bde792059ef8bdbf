/*
 * Wraps AppConfig's registration check as a no-argument Boolean function.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

internal object IsRegisteredLambda : () -> Boolean {

    fun isRegistered(): Boolean = AppConfig.isRegistered()

    override fun invoke(): Boolean = isRegistered()

}
