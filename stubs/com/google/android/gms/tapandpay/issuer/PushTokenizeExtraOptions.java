// Stand-in for the Google Pay issuer API's push-tokenize options (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeExtraOptions {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setIsBounceProvisioned(boolean bounceProvisioned) { return this; }
        public PushTokenizeExtraOptions build() { return new PushTokenizeExtraOptions(); }
    }
}
