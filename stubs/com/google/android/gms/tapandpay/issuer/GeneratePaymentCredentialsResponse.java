// Stand-in for the Google Pay issuer API's credentials response (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsResponse {
    private final byte[] opaquePaymentCard;
    private final byte[] googleOpaquePaymentCard;

    private GeneratePaymentCredentialsResponse(byte[] opaquePaymentCard, byte[] googleOpaquePaymentCard) {
        this.opaquePaymentCard = opaquePaymentCard;
        this.googleOpaquePaymentCard = googleOpaquePaymentCard;
    }

    public byte[] getOpaquePaymentCard() { return opaquePaymentCard; }

    public byte[] getGoogleOpaquePaymentCard() { return googleOpaquePaymentCard; }

    public static final class Builder {
        private byte[] opaquePaymentCard;
        private byte[] googleOpaquePaymentCard;

        public Builder setOpaquePaymentCard(byte[] card) { opaquePaymentCard = card; return this; }
        public Builder setGoogleOpaquePaymentCard(byte[] card) { googleOpaquePaymentCard = card; return this; }
        public GeneratePaymentCredentialsResponse build() {
            return new GeneratePaymentCredentialsResponse(opaquePaymentCard, googleOpaquePaymentCard);
        }
    }
}
