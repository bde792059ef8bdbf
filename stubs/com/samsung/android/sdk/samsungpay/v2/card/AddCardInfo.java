// Stand-in for the Samsung Pay SDK's add-card request (see SpaySdk.java).
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

public final class AddCardInfo {
    public static final String EXTRA_PROVISION_PAYLOAD = "provisionPayload";

    private final String cardType;
    private final String tokenizationProvider;
    private final Bundle cardDetail;

    public AddCardInfo(String cardType, String tokenizationProvider, Bundle cardDetail) {
        this.cardType = cardType;
        this.tokenizationProvider = tokenizationProvider;
        this.cardDetail = cardDetail;
    }

    public String getCardType() { return cardType; }

    public String getTokenizationProvider() { return tokenizationProvider; }

    public Bundle getCardDetail() { return cardDetail; }
}
