/*
 * Holds what one Samsung Pay SDK callback returns in a single object; status starts at -1 and the
 * card list starts empty rather than null.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

import android.os.Bundle
import com.samsung.android.sdk.samsungpay.v2.card.Card

data class SamsungPaySdkCallbackInfo(
    var status: Int? = -1,
    var data: String? = null,
    var listOfCards: List<Card>? = ArrayList(),
    var walletData: Bundle? = null,
    var card: Card? = null,
    @JvmField var exception: Exception? = null
)
