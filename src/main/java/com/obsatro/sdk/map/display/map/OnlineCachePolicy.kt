/*
 * Parcelable cache policy with exactly two forms: a stateless Default singleton and a Custom size
 * limit. Each form writes its own parcel layout, so it must be read back with the matching
 * CREATOR.
 */
package com.obsatro.sdk.map.display.map

import android.os.Parcel
import android.os.Parcelable

public sealed class OnlineCachePolicy : Parcelable {

    public object Default : OnlineCachePolicy() {
        override fun describeContents(): Int = 0

        // The singleton carries no state; a marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // Consumes the marker written by writeToParcel so the parcel position lines up
                // with any data that follows.
                parcel.readInt()
                return Default
            }

            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }
    }

    public data class Custom(val sizeLimit: Long) : OnlineCachePolicy() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(sizeLimit)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android needs
         * for unparceling.
         */
        public companion object CREATOR : Parcelable.Creator<Custom> {
            override fun createFromParcel(parcel: Parcel): Custom = Custom(parcel.readLong())
            override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
        }
    }
}
