package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel

/**
 * Gson type token for the encrypted response body.
 */
class BaseEncDataModelTypeToken : TypeToken<BaseEncDataModel>()
