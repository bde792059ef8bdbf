/*
 * Captures DeviceAuthenticationDetails as a runtime type so JSON responses can be decoded into it.
 */
package com.pelvinex.mobileEnablement.dms.decode

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.DeviceAuthenticationDetails

internal class DeviceAuthenticationDetailsToken : TypeToken<DeviceAuthenticationDetails>()
