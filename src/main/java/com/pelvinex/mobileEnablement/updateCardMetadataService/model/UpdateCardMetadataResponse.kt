package com.pelvinex.mobileEnablement.updateCardMetadataService.model

/**
 * The update card metadata response; the SDK only logs it.
 */
class UpdateCardMetadataResponse
