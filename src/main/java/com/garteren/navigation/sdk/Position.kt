package com.garteren.navigation.sdk

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable position in PTV Mercator coordinates (metres), sent to clients inside
 * [com.garteren.navigation.segin.Stop]. The field order in the parcel is the wire format.
 */
class Position(
    var x: Int = 0,
    var y: Int = 0
) : Parcelable {

    /**
     * Must read exactly the sequence of types that writeToParcel writes.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the static CREATOR field to rebuild instances, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(source: Parcel): Position = Position(source)
        override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
    }
}
