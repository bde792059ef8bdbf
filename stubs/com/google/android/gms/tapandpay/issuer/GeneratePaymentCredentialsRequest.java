// Stand-in for the Google Pay issuer API's credentials request (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsRequest {
    private final String serverSessionId;
    private final boolean googleOpaquePaymentCardRequested;

    public GeneratePaymentCredentialsRequest(String serverSessionId, boolean googleOpaquePaymentCardRequested) {
        this.serverSessionId = serverSessionId;
        this.googleOpaquePaymentCardRequested = googleOpaquePaymentCardRequested;
    }

    public String getServerSessionId() { return serverSessionId; }

    public boolean getGoogleOpaquePaymentCardRequested() { return googleOpaquePaymentCardRequested; }
}
