// Stand-in for the Google Pay issuer API's token of a card in the wallet (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class TokenInfo {
    private final String fpanLastFour;
    private final int tokenState;

    public TokenInfo(String fpanLastFour, int tokenState) {
        this.fpanLastFour = fpanLastFour;
        this.tokenState = tokenState;
    }

    public String getFpanLastFour() { return fpanLastFour; }

    public int getTokenState() { return tokenState; }
}
