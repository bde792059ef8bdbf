// Stand-in for the Google Pay issuer API's credentials generator (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

import java.util.concurrent.Future;

public interface PaymentCredentialsGenerator {
    Future<GeneratePaymentCredentialsResponse> generate(GeneratePaymentCredentialsRequest request);

    // Asked by the wallet before it generates: which opaque cards and token requestors the issuer supports.
    boolean getAuxiliaryOpaquePaymentCardSupported();

    boolean getGoogleOpaquePaymentCardSupported();

    java.util.List<String> getSupportedTokenRequestorIds();
}
