/*
 * Carries a card id or an error reason; both default to empty strings, not null.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

data class SamsungPayAddCardInfo(var cardId: String? = "", var errorReason: String? = "")
