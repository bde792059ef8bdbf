/*
 * A property as a type name and value pair, both nullable.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class MultiCardSupportedProperty(
    val propertyTypeName: String?,
    val propertyTypeValue: String?
)
