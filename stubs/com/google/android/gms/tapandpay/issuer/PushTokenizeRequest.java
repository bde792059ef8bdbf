// Stand-in for the Google Pay issuer API's push-tokenize request (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
    private PushTokenizeRequest() {
    }

    /**
     * Each setter here drops its argument and build gives an empty request, unlike the Google Pay
     * builder, which keeps the values.
     */
    public static final class Builder {
        public Builder setNetwork(int network) { return this; }
        public Builder setTokenServiceProvider(int tokenServiceProvider) { return this; }
        public Builder setDisplayName(String displayName) { return this; }
        public Builder setLastDigits(String lastDigits) { return this; }
        public Builder setPaymentCredentialsGenerator(PaymentCredentialsGenerator generator) { return this; }
        public Builder setPushTokenizeExtraOptions(PushTokenizeExtraOptions options) { return this; }
        public Builder setUserAddress(UserAddress address) { return this; }
        public PushTokenizeRequest build() { return new PushTokenizeRequest(); }
    }
}
