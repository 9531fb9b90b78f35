/*
 * Stores one navigation stop: its name, its favorite, home and office flags, its visited and
 * skipped state, its course, position, id and time to destination. It moves between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package com.garteren.navigation.segin

import android.os.Parcel
import android.os.Parcelable
import com.garteren.navigation.sdk.Position

class Stop(
    var name: String? = null,
    var isFavorite: Boolean = false,
    var favoriteName: String? = null,
    var image: String? = null,
    var isOffice: Boolean = false,
    var isHome: Boolean = false,
    var isVisited: Boolean = false,
    var course: Int = 0,
    var position: Position? = null,
    var isSkipped: Boolean = false,
    var id: Int = 0,
    var timeToDestination: Long = 0
) : Parcelable {

    /**
     * Starts from all defaults and then overwrites each field; if this read order drifts from
     * writeToParcel, later fields get misread.
     */
    constructor(source: Parcel) : this() {
        course = source.readInt()
        favoriteName = source.readString()
        // Booleans travel as one byte each, 1 or 0, and any nonzero byte reads back as true.
        isFavorite = source.readByte() != 0.toByte()
        isHome = source.readByte() != 0.toByte()
        isOffice = source.readByte() != 0.toByte()
        name = source.readString()
        position = source.readParcelable(Position::class.java.classLoader)
        isVisited = source.readByte() != 0.toByte()
        id = source.readInt()
        image = source.readString()
        isSkipped = source.readByte() != 0.toByte()
        timeToDestination = source.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(course)
        dest.writeString(favoriteName)
        dest.writeByte(if (isFavorite) 1.toByte() else 0.toByte())
        dest.writeByte(if (isHome) 1.toByte() else 0.toByte())
        dest.writeByte(if (isOffice) 1.toByte() else 0.toByte())
        dest.writeString(name)
        // A null position is written as a null marker and comes back as null.
        dest.writeParcelable(position, 0)
        dest.writeByte(if (isVisited) 1.toByte() else 0.toByte())
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeByte(if (isSkipped) 1.toByte() else 0.toByte())
        dest.writeLong(timeToDestination)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild a Stop, or an array of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Stop> {
        override fun createFromParcel(source: Parcel): Stop {
            return Stop(source)
        }

        override fun newArray(size: Int): Array<Stop?> {
            return arrayOfNulls(size)
        }
    }
}
