/*
 * Runs provisioning work as coroutines on one shared scope, and ties each launch to its own
 * failure listener through a separate exception handler.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.g.CommonPoolDispatcher
import com.pelvinex.mobileEnablement.pushProvisioning.g.ContextScope
import com.pelvinex.mobileEnablement.pushProvisioning.g.ProvisioningExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object TokenDetailsDispatcher {

    private val dispatcher = CommonPoolDispatcher.getInstance()
    /**
     * SupervisorJob keeps one launched block's failure from cancelling the scope or other blocks
     * still running in it.
     */
    private val scope = ContextScope(SupervisorJob() + dispatcher)

    // Failures inside the block are reported to the listener through the exception handler.
    fun launch(callback: FailureListener, block: suspend CoroutineScope.() -> Unit) {
        scope.launch(ProvisioningExceptionHandler(callback)) { block() }
    }

}
