package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel

/**
 * Type token used to read the encrypted response as [BaseEncDataModel].
 */
internal class EncDataModelTypeToken : TypeToken<BaseEncDataModel>()
