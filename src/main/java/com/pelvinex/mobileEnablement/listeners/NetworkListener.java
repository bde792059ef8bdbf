/*
 * Listener with two outcomes: onResponse carries an EncryptedNonce and onFailure a NetworkError,
 * each passed together with a ProvisionCallback.
 */
package com.pelvinex.mobileEnablement.listeners;

import com.pelvinex.mobileEnablement.listeners.model.EncryptedNonce;
import com.pelvinex.mobileFoundation.dataProvider.NetworkError;

public interface NetworkListener {
    void onResponse(ProvisionCallback provisionCallback, EncryptedNonce encryptedNonce);

    void onFailure(ProvisionCallback provisionCallback, NetworkError networkError);
}
