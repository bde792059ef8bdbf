// Stand-in for the Google Pay issuer API's push-tokenize result (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class PushTokenizeResult implements Parcelable {
    private final boolean cardResult;
    private final int cardStatus;
    private final List<TokenizationOutcome> tokenizationOutcomes;

    public PushTokenizeResult(boolean cardResult, int cardStatus, List<TokenizationOutcome> tokenizationOutcomes) {
        this.cardResult = cardResult;
        this.cardStatus = cardStatus;
        this.tokenizationOutcomes = tokenizationOutcomes;
    }

    public boolean getCardResult() { return cardResult; }

    public int getCardStatus() { return cardStatus; }

    public List<TokenizationOutcome> getTokenizationOutcomes() { return tokenizationOutcomes; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(cardResult ? 1 : 0);
        parcel.writeInt(cardStatus);
        parcel.writeTypedList(tokenizationOutcomes);
    }

    public static final Creator<PushTokenizeResult> CREATOR = new Creator<PushTokenizeResult>() {
        @Override public PushTokenizeResult createFromParcel(Parcel parcel) {
            boolean card = parcel.readInt() == 1;
            int status = parcel.readInt();
            List<TokenizationOutcome> outcomes = new ArrayList<>();
            parcel.readTypedList(outcomes, TokenizationOutcome.CREATOR);
            return new PushTokenizeResult(card, status, outcomes);
        }

        @Override public PushTokenizeResult[] newArray(int size) { return new PushTokenizeResult[size]; }
    };
}
