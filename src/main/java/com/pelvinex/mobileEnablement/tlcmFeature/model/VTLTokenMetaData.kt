/*
 * A wallet account id and a token's last four digits, both nullable.
 */
package com.pelvinex.mobileEnablement.tlcmFeature.model

data class VTLTokenMetaData(
    val clientWalletAccountId: String?,
    val tokenLast4: String?
)
