/*
 * Immutable user-property record holding its data string, id, hash and size.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database.entity

data class UserPropertyEntity(

	val id: Long,
	val data: String,

    val dataHashCode: Int,
    val size: Int
)
