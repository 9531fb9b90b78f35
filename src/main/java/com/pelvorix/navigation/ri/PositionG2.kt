package com.pelvorix.navigation.ri

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable WGS84 position (degrees) sent to clients inside [StopG2]. The field order in the
 * parcel is the wire format.
 */
class PositionG2 : Parcelable {
    val latitude: Double
    val longitude: Double

    constructor(latitude: Double = 0.0, longitude: Double = 0.0) {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Must read exactly the sequence of types that writeToParcel writes.
     */
    constructor(parcel: Parcel) {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents() = 0

    /**
     * Android looks up the static CREATOR field to rebuild instances, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<PositionG2> {
        override fun createFromParcel(parcel: Parcel): PositionG2 = PositionG2(parcel)
        override fun newArray(size: Int): Array<PositionG2?> = arrayOfNulls(size)
    }
}
