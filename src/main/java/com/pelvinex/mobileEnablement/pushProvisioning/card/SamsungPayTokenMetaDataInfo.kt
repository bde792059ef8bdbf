/*
 * Pairs cardDPan with a status; both are nullable and have no defaults, so callers must pass both.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

data class SamsungPayTokenMetaDataInfo(var cardDPan: String?, var status: Int?)
