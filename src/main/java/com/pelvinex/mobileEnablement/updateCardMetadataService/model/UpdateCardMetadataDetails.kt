/*
 * Carries optional card metadata for an update, with every field defaulting to null so a caller
 * sets only the values it supplies. The toString, hashCode and equals overrides cover all six
 * properties. Equality and hashing stay consistent: instances that match field for field, nulls
 * included, share a hash.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.model

data class UpdateCardMetadataDetails(val cardNickName: String? = null,
                                     val cardBrand: String? = null,
                                     val cardType: String? = null,
                                     val cardArtURL: String? = null,
                                     val hasActiveMPQRToken: Boolean? = null,
                                     val isPrimaryCard : Boolean? = null) {

    override fun toString(): String {
        // Null fields print as the text null.
        return "UpdateCardMetadataDetails(cardNickName=$cardNickName, cardBrand=$cardBrand, cardType=$cardType, cardArtURL=$cardArtURL, hasActiveMPQRToken=$hasActiveMPQRToken, isPrimaryCard=$isPrimaryCard)"
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies the running total by 31 before adding the
        // next hash, so field order matters and Int overflow wraps silently.
        var result = cardNickName?.hashCode() ?: 0
        result = 31 * result + (cardBrand?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (cardArtURL?.hashCode() ?: 0)
        result = 31 * result + (hasActiveMPQRToken?.hashCode() ?: 0)
        result = 31 * result + (isPrimaryCard?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCardMetadataDetails) return false

        // Kotlin's != is null-safe, so two nulls count as matching.
        if (cardNickName != other.cardNickName) return false
        if (cardBrand != other.cardBrand) return false
        if (cardType != other.cardType) return false
        if (cardArtURL != other.cardArtURL) return false
        if (hasActiveMPQRToken != other.hasActiveMPQRToken) return false
        if (isPrimaryCard != other.isPrimaryCard) return false

        return true
    }


}
