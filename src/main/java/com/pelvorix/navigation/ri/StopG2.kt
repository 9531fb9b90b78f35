/*
 * Holds one stop as a Parcelable, used by RiStops for the non-compatibility stop list, with name,
 * favorite/office/home flags, visited and skipped status, course, a PositionG2 and a time to
 * destination. All fields are val and are set once by one of three constructors. The Parcel
 * constructor and writeToParcel must keep the same field order, or a receiver rebuilds shifted
 * values.
 */
package com.pelvorix.navigation.ri

import android.os.Parcel
import android.os.Parcelable

class StopG2 : Parcelable {
    val name: String?
    val favoriteName: String?
    val image: String?
    val isFavorite: Boolean
    val isOffice: Boolean
    val isHome: Boolean
    val isVisited: Boolean
    val isSkipped: Boolean
    val course: Int
    val position: PositionG2?
    val timeToDestination: Long

    constructor(
        name: String? = null,
        favoriteName: String? = null,
        image: String? = null,
        isFavorite: Boolean = false,
        isOffice: Boolean = false,
        isHome: Boolean = false,
        isVisited: Boolean = false,
        isSkipped: Boolean = false,
        course: Int = 0,
        position: PositionG2? = null,
        timeToDestination: Long = 0
    ) {
        this.name = name
        this.favoriteName = favoriteName
        this.image = image
        this.isFavorite = isFavorite
        this.isOffice = isOffice
        this.isHome = isHome
        this.isVisited = isVisited
        this.isSkipped = isSkipped
        this.course = course
        this.position = position
        this.timeToDestination = timeToDestination
    }

    /**
     * The no-argument form gives the same values as the main constructor's defaults.
     */
    constructor() : this(null, null, null, false, false, false, false, false, 0, null, 0L)

    /**
     * Reads in exactly writeToParcel's order; a boolean comes back true for any non-zero byte. The
     * PositionG2 is read with its own class loader so it can be instantiated.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()
        favoriteName = parcel.readString()
        image = parcel.readString()
        isFavorite = parcel.readByte() != 0.toByte()
        isOffice = parcel.readByte() != 0.toByte()
        isHome = parcel.readByte() != 0.toByte()
        isVisited = parcel.readByte() != 0.toByte()
        isSkipped = parcel.readByte() != 0.toByte()
        course = parcel.readInt()
        position = parcel.readParcelable(PositionG2::class.java.classLoader)
        timeToDestination = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(favoriteName)
        parcel.writeString(image)
        parcel.writeByte(if (isFavorite) 1 else 0)
        parcel.writeByte(if (isOffice) 1 else 0)
        parcel.writeByte(if (isHome) 1 else 0)
        parcel.writeByte(if (isVisited) 1 else 0)
        parcel.writeByte(if (isSkipped) 1 else 0)
        parcel.writeInt(course)
        // A null position is written as a null parcelable and is read back as null.
        parcel.writeParcelable(position, flags)
        parcel.writeLong(timeToDestination)
    }

    override fun describeContents() = 0

    /**
     * Android finds this companion through the CREATOR name to rebuild StopG2 from a Parcel;
     * newArray returns slots that stay null until filled.
     */
    companion object CREATOR : Parcelable.Creator<StopG2> {
        override fun createFromParcel(parcel: Parcel): StopG2 = StopG2(parcel)
        override fun newArray(size: Int): Array<StopG2?> = arrayOfNulls(size)
    }
}
