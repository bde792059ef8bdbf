// Stand-in for the Samsung Pay SDK's MST manager (see SpaySdk.java).
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public final class MstManager extends SpaySdk {
    public MstManager(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
    }
}
