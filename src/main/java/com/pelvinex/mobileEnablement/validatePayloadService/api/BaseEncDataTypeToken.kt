/*
 * Supplies Gson with the Type for BaseEncDataModel through an anonymous-free TypeToken subclass.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.api

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel

internal class BaseEncDataTypeToken : TypeToken<BaseEncDataModel>()
