// Stand-in for the Google Pay issuer API's credentials generator (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

import java.util.concurrent.Future;

public interface PaymentCredentialsGenerator {
    Future<GeneratePaymentCredentialsResponse> generate(GeneratePaymentCredentialsRequest request);
}
