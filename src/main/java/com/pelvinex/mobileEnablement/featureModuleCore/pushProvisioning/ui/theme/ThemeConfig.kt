/*
 * Carries three color ints across Android component or process boundaries as a Parcelable:
 * writeToParcel emits them in field order, and ParcelCreator rebuilds the object by reading them
 * back in that same order.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.theme

import android.os.Parcel
import android.os.Parcelable

data class ThemeConfig(
    val primaryColor: Int,
    @JvmField var secondaryColor: Int,
    @JvmField var progressBackgroundColor: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ThemeConfig> {
        override fun createFromParcel(parcel: Parcel): ThemeConfig {
            return ThemeConfig(
                primaryColor = parcel.readInt(),
                secondaryColor = parcel.readInt(),
                progressBackgroundColor = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ThemeConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because Parcel ints carry no
     * names; swapping two writes would silently swap the restored colors.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(primaryColor)
        parcel.writeInt(secondaryColor)
        parcel.writeInt(progressBackgroundColor)
    }
}
