/*
 * Names a TypeToken subclass for EventType2 so Gson can read this generic type at runtime.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

class ProvisioningModelTypeToken : TypeToken<PushProvisioningModels.EventType2>()
