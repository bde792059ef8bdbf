package com.pelvinex.mobileEnablement.pushProvisioning

/**
 * Card identification, including card brand.
 *
 * @param last4 The last four digits of the card.
 * @param cardBrand The card brand.
 */
data class VPCardIdentifier(val last4: String, val cardBrand: VPCardBrand)
