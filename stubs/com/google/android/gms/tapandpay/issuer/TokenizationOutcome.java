// Stand-in for the Google Pay issuer API's outcome of one tokenization (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenizationOutcome implements Parcelable {
    private final boolean tokenResult;
    private final int tokenStatus;
    private final String issuerTokenId;

    public TokenizationOutcome(boolean tokenResult, int tokenStatus, String issuerTokenId) {
        this.tokenResult = tokenResult;
        this.tokenStatus = tokenStatus;
        this.issuerTokenId = issuerTokenId;
    }

    public boolean getTokenResult() { return tokenResult; }

    public int getTokenStatus() { return tokenStatus; }

    public String getIssuerTokenId() { return issuerTokenId; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(tokenResult ? 1 : 0);
        parcel.writeInt(tokenStatus);
        parcel.writeString(issuerTokenId);
    }

    public static final Creator<TokenizationOutcome> CREATOR = new Creator<TokenizationOutcome>() {
        @Override public TokenizationOutcome createFromParcel(Parcel parcel) {
            return new TokenizationOutcome(parcel.readInt() == 1, parcel.readInt(), parcel.readString());
        }

        @Override public TokenizationOutcome[] newArray(int size) { return new TokenizationOutcome[size]; }
    };
}
