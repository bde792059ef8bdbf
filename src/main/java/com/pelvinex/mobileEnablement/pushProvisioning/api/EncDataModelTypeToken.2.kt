package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel

/**
 * Type token for [BaseEncDataModel] responses.
 */
internal class EncDataModelTypeToken : TypeToken<BaseEncDataModel>()
