// Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2), which no package
// registry serves. Samsung Pay is a host app: this SDK answers as a device without Samsung Pay
// does: its status is "not supported" and every wallet or card request fails with that status.
// Only the members the SDK's callers use are here.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;

public abstract class SpaySdk {
    /** Samsung Pay is not supported on this device. */
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;

    public enum Brand { VISA, MASTERCARD }

    public enum ServiceType { APP2APP }

    protected SpaySdk(Context context, PartnerInfo partnerInfo) {
    }
}
