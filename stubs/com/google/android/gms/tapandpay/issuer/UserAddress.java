// Stand-in for the Google Pay issuer API's user address (see TapAndPay.java).
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter drops its argument and build gives an empty address, unlike the Google Pay
     * builder, which keeps them.
     */
    public static final class Builder {
        public Builder setName(String name) { return this; }
        public Builder setAddress1(String address1) { return this; }
        public Builder setAddress2(String address2) { return this; }
        public Builder setLocality(String locality) { return this; }
        public Builder setAdministrativeArea(String administrativeArea) { return this; }
        public Builder setCountryCode(String countryCode) { return this; }
        public Builder setPostalCode(String postalCode) { return this; }
        public Builder setPhoneNumber(String phoneNumber) { return this; }
        public UserAddress build() { return new UserAddress(); }
    }
}
