/*
 * Wraps one URL string in a value type that kotlinx.serialization can encode and decode.
 */
package com.pelvinex.mobileenablement.modulecore.models

import kotlinx.serialization.Serializable

/**
 * The url has no default, so decoding fails if the field is missing.
 */
@Serializable data class Message(val url: String)
