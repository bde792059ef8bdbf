/*
 * A wallet account id and a token's last four digits, both nullable.
 */
package com.pelvinex.mobileEnablement.tlcmService.remote.data

data class TokenMetaData(
    val clientWalletAccountId: String?,
    val tokenLast4: String?
)
