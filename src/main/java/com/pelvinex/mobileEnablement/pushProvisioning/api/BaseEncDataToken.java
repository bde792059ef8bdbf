package com.pelvinex.mobileEnablement.pushProvisioning.api;

import com.google.gson.reflect.TypeToken;
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel;

/**
 * Gson type token for BaseEncDataModel.
 */
public final class BaseEncDataToken extends TypeToken<BaseEncDataModel> {
}
