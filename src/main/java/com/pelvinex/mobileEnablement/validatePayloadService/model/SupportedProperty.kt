/*
 * One supported property as a type name and value, both nullable.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class SupportedProperty(
    val propertyTypeName: String?,
    val propertyTypeValue: String?
)
