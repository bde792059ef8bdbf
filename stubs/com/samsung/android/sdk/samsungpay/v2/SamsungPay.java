// Stand-in for the Samsung Pay SDK's entry point (see SpaySdk.java): a device without Samsung Pay.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class SamsungPay extends SpaySdk {
    public static final String WALLET_DM_ID = "walletDMId";
    public static final String DEVICE_ID = "deviceId";

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(SPAY_NOT_SUPPORTED, new Bundle());
    }

    public void getWalletInfo(List<String> keys, StatusListener listener) {
        listener.onFail(SPAY_NOT_SUPPORTED, new Bundle());
    }

    public void activateSamsungPay() {
    }
}
