package com.pelvinex.mobileEnablement.dms.model

import java.io.Serializable

/**
 * Request body that carries an identity encrypted directly with the session key.
 */
data class BaseEncARMDataModel(val encryptedData: String) : Serializable
