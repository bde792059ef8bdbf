/*
 * Registers one new TokenServiceImpl with ComponentRegistry when AndroidX App Startup runs this
 * initializer; create hands off to registerComponents and yields Unit.
 */
package com.pelvinex.mobileenablement.tlcmpprovisioning.initializer

import android.content.Context
import androidx.startup.Initializer
import com.pelvinex.mobileEnablement.pushProvisioning.ah.TokenServiceImpl
import com.pelvinex.mobileEnablement.pushProvisioning.registry.ComponentRegistry

class TLCMProvisioningInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    registerComponents(context)
  }

  private fun registerComponents(context: Context) {
    ComponentRegistry.register(TokenServiceImpl())
  }

  /**
   * An empty list means App Startup needs no other initializer to run before this one.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> {
    return mutableListOf()
  }
}
