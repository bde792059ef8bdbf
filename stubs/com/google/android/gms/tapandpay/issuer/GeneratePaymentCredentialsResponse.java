// Stand-in for the Google Pay issuer API's credentials response (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsResponse {
    private GeneratePaymentCredentialsResponse() {
    }

    public static final class Builder {
        public Builder setOpaquePaymentCard(byte[] card) { return this; }
        public Builder setGoogleOpaquePaymentCard(byte[] card) { return this; }
        public GeneratePaymentCredentialsResponse build() { return new GeneratePaymentCredentialsResponse(); }
    }
}
