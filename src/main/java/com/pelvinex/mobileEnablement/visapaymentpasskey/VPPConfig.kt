/*
 * Serializable settings holding an environment, app id and optional extra values; the Any values
 * need a contextual serializer at runtime.
 */
package com.pelvinex.mobileenablement.visapaymentpasskey

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class VPPConfig(
  val environment: VPPEnvironment,
  val appId: String,
  val otherInfo: Map<String, @Contextual Any>? = null
)
