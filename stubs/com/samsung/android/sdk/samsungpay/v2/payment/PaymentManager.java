// Stand-in for the Samsung Pay SDK's payment manager (see SpaySdk.java).
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public final class PaymentManager extends SpaySdk {
    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
    }
}
