// Stand-in for the Google Pay issuer API (com.google.android.gms.tapandpay), which no package
// registry serves. Google Pay is a host app: this client answers as a device without Google Pay
// does. Every wallet request fails with TAP_AND_PAY_UNAVAILABLE, and the calls that would open the
// wallet's own screens open nothing. Only the members the SDK calls are here.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class TapAndPay {
    public static final int CARD_NETWORK_VISA = 1;
    public static final int CARD_NETWORK_MASTERCARD = 2;
    public static final int TOKEN_PROVIDER_VISA = 1;
    public static final int TOKEN_PROVIDER_MASTERCARD = 2;
    public static final int TOKEN_STATE_UNTOKENIZED = 1;
    public static final int TOKEN_STATE_PENDING = 2;
    public static final int TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3;
    public static final int TOKEN_STATE_SUSPENDED = 4;
    public static final int TOKEN_STATE_ACTIVE = 5;
    public static final int TOKEN_STATE_FELICA_PENDING_PROVISIONING = 6;
    /** The status code of a device on which Google Pay is not available. */
    public static final int TAP_AND_PAY_UNAVAILABLE = 15009;

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient();
    }

    /** The client of a device without Google Pay. */
    public static final class TapAndPayClient {
        private static <T> Task<T> unavailable() {
            return Tasks.forException(new ApiException(new Status(TAP_AND_PAY_UNAVAILABLE)));
        }

        public Task<String> getStableHardwareId() {
            return unavailable();
        }

        public Task<String> getActiveWalletId() {
            return unavailable();
        }

        public Task<List<TokenInfo>> listTokens() {
            return unavailable();
        }

        public Task<PendingIntent> pushTokenize(PushTokenizeRequest request) {
            return unavailable();
        }

        public void createWallet(Activity activity, int requestCode) {
        }

        public void tokenize(Activity activity, String opaquePaymentCard, int tokenServiceProvider, String displayName,
                             int network, int requestCode) {
        }

        public void requestSelectToken(Activity activity, String tokenReferenceId, int tokenServiceProvider, int requestCode) {
        }
    }
}
