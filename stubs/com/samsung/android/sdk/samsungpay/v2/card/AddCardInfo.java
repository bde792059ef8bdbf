// Stand-in for the Samsung Pay SDK's add-card request (see SpaySdk.java).
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

public final class AddCardInfo {
    public static final String EXTRA_PROVISION_PAYLOAD = "provisionPayload";

    public AddCardInfo(String cardType, String tokenizationProvider, Bundle cardDetail) {
    }
}
