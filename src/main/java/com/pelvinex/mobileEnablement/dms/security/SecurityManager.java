/*
 * Contract for encrypting, decrypting, hashing and verifying strings, for signing an
 * AuthenticatedMessage builder in place, and for getting and setting a Token.
 */
package com.pelvinex.mobileEnablement.dms.security;

import com.pelvinex.mobileEnablement.cryptoClient.Token;
import com.pelvinex.mobileEnablement.dms.model.AuthenticatedMessage;

public interface SecurityManager {
    String encrypt(String data);

    String decrypt(String data);

    void signMessage(AuthenticatedMessage.Builder authenticatedMessageBuilder);

    String hash(String data);

    String verify(String data);

    Token getToken();

    void setToken(Token token);
}
