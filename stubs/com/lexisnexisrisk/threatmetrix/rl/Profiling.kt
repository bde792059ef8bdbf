// Stand-in for the device profiling library (outside code that no registry serves), with only the members
// that app/crypto/DeviceProfiler.kt calls. It collects nothing from the device: a profiling that is
// configured (context, organisation id and server) gets a session id made from that configuration and
// TMX_OK; one that is not configured gets TMX_NotConfigured and no session id.
package com.lexisnexisrisk.threatmetrix.rl

import android.content.Context
import java.util.UUID

interface TMXProfilingConnectionsInterface

enum class TMXStatusCode { TMX_OK, TMX_NotConfigured }

class TMXConfig {
    internal var orgId: String? = null
    internal var context: Context? = null
    internal var fpServer: String? = null

    fun setOrgId(orgId: String) = apply { this.orgId = orgId }

    fun setContext(context: Context) = apply { this.context = context }

    fun setFPServer(server: String) = apply { fpServer = server }

    fun setProfilingConnections(connections: TMXProfilingConnectionsInterface) = this

    fun disableNonfatalLogs() = this
}

class TMXProfilingOptions

fun interface TMXEndNotifier {
    fun complete(result: TMXProfilingHandle.Result?)
}

class TMXProfilingHandle {
    class Result(val status: TMXStatusCode, val sessionID: String?)

    fun cancel() {}
}

class TMXProfiling private constructor() {
    private var config: TMXConfig? = null

    fun init(config: TMXConfig) {
        this.config = config
    }

    /** Reports the outcome to the notifier before it returns. */
    fun profile(options: TMXProfilingOptions, notifier: TMXEndNotifier): TMXProfilingHandle {
        val config = config
        notifier.complete(
            if (config?.context == null || config.orgId.isNullOrEmpty() || config.fpServer.isNullOrEmpty()) {
                TMXProfilingHandle.Result(TMXStatusCode.TMX_NotConfigured, null)
            } else {
                val seed = "${config.orgId}|${config.fpServer}|${System.nanoTime()}"
                TMXProfilingHandle.Result(TMXStatusCode.TMX_OK, UUID.nameUUIDFromBytes(seed.toByteArray()).toString().replace("-", ""))
            }
        )
        return TMXProfilingHandle()
    }

    companion object {
        private val instance = TMXProfiling()

        @JvmStatic
        fun getInstance() = instance
    }
}
