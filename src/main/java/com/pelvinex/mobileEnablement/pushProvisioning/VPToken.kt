/*
 * Carries one provisioned card credential and lets it travel through an Android Parcel.
 * writeToParcel writes the device type, then a 0 or 1 presence flag followed by the device details
 * only when present, then the token status, the provision status and the reason. Creator reads the
 * same fields back in exactly that order, so any change to one side must be mirrored in the other.
 * equals and hashCode use the same five fields, so equal tokens get equal hashes.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import android.os.Parcel
import android.os.Parcelable

/**
 * A card credential provisioned to a device.
 *
 * @param deviceType The type of device that the credential was provisioned to.
 * @param deviceDetails Optional details of the device.
 * @param tokenStatus The state of the provisioned credential.
 * @param provisionStatus The provisioning state of the provisioned credential.
 * @param reason The optional reason code.
 */
data class VPToken(
    val deviceType: VPDeviceType,
    val deviceDetails: VPDeviceDetail?,
    val tokenStatus: VPTokenStatus,
    val provisionStatus: VPProvisionStatus,
    val reason: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val deviceType = deviceType
        deviceType.writeToParcel(parcel, flags)
        val deviceDetails = deviceDetails
        // The flag lets the reader tell missing details from present ones. Creator reads it and
        // skips VPDeviceDetail when it is 0.
        if (deviceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceDetails.writeToParcel(parcel, flags)
        }
        tokenStatus.writeToParcel(parcel, flags)
        provisionStatus.writeToParcel(parcel, flags)
        // writeString accepts null, so a missing reason comes back as null from readString.
        parcel.writeString(reason)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is VPToken) {
            return false
        }
        if (deviceType != other.deviceType) {
            return false
        }
        if (deviceDetails != other.deviceDetails) {
            return false
        }
        if (tokenStatus != other.tokenStatus) {
            return false
        }
        if (provisionStatus != other.provisionStatus) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        // Each step multiplies by 31 before adding the next field, and null fields add 0, matching
        // how equals treats nulls.
        result = result * 31 + (deviceDetails?.hashCode() ?: 0)
        result = result * 31 + tokenStatus.hashCode()
        result = result * 31 + provisionStatus.hashCode()
        result = result * 31 + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VPToken(deviceType=$deviceType, deviceDetails=$deviceDetails, tokenStatus=$tokenStatus, provisionStatus=$provisionStatus, reason=$reason)"
    }

    class Creator : Parcelable.Creator<VPToken> {
        override fun createFromParcel(parcel: Parcel): VPToken {
            return VPToken(
                VPDeviceType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VPDeviceDetail.CREATOR.createFromParcel(parcel),
                VPTokenStatus.CREATOR.createFromParcel(parcel),
                VPProvisionStatus.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<VPToken?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VPToken> = Creator()
    }
}
