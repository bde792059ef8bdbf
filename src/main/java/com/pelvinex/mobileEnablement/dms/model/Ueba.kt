/*
 * Holds an optional source, id and data string, mapped to JSON keys through Gson annotations and
 * Serializable, with string form, equality and hashing written out over the same three fields.
 */
package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ueba (
        @SerializedName("ueba_source") val uebaSource: UebaSource? = null,
        @SerializedName("ueba_id") val uebaId: String? = null,
        @SerializedName("ueba_data") val uebaData: String? = null
) : Serializable {

    override fun toString(): String = "Ueba(uebaSource=$uebaSource, uebaId=$uebaId, uebaData=$uebaData)"

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31, a null field counting as 0, so instances
        // that equals matches hash alike.
        var result = uebaSource?.hashCode() ?: 0
        result = 31 * result + (uebaId?.hashCode() ?: 0)
        result = 31 * result + (uebaData?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ueba) return false
        if (uebaSource != other.uebaSource) return false
        if (uebaId != other.uebaId) return false
        if (uebaData != other.uebaData) return false
        return true
    }
}
