/*
 * Status enums and a device detail that implement Parcelable, so they can travel in intents and
 * bundles. Each enum writes only its entry name and reads it back through valueOf, using the
 * shared enumCreator. The entry name is therefore the parcel format: a renamed entry can no longer
 * read a parcel written under its old name.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import android.os.Parcel
import android.os.Parcelable

/** The status of a card's token in a wallet. */
enum class VPTokenStatus : Parcelable {
    ReadyToProvision, AlreadyProvisioned, GoogleTokenStateActive, GoogleTokenStatePending, GoogleTokenStateSuspended,
    GoogleTokenStateUntokenized, GoogleTokenStateFelicaPendingProvisioning, GoogleTokenStateNeedsIdentityVerification,
    SpayNotSupported, SpayAppNeedToUpdate, SpaySetupNotCompleted, Unknown;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = enumCreator { valueOf(it) }
    }
}

/** Whether a card can be provisioned to a wallet. */
enum class VPProvisionStatus : Parcelable {
    ReadyToProvision, AlreadyProvisioned, AlreadyProvisionedAndSetAsDefault, NotAvailable;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = enumCreator { valueOf(it) }
    }
}

/** The device that a token lives on. */
enum class VPDeviceType : Parcelable {
    CurrentDevice, Web;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = enumCreator { valueOf(it) }
    }
}

/** Details of the device that a token lives on. */
data class VPDeviceDetail(val deviceName: String? = null) : Parcelable {
    /**
     * deviceName may be null. writeString and readString carry a null value through, so it comes
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(deviceName)
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VPDeviceDetail> {
            override fun createFromParcel(parcel: Parcel) = VPDeviceDetail(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<VPDeviceDetail>(size)
        }
    }
}

/**
 * Because T is reified, arrayOfNulls can build a typed Array<T?>. Because byName is crossinline,
 * it can be called inside the object.
 */
private inline fun <reified T> enumCreator(crossinline byName: (String) -> T) = object : Parcelable.Creator<T> {
    // The !! throws when the parcel holds a null string where a name was expected. valueOf throws
    // for a name that no entry has.
    override fun createFromParcel(parcel: Parcel): T = byName(parcel.readString()!!)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
