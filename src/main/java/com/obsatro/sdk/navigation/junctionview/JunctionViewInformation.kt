package com.obsatro.sdk.navigation.junctionview

import com.obsatro.quantity.Distance
import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi

/**
 * Contains data describing the junction view.
 *
 * @property image The junction view image.
 * @property type The type of the junction view provided through [image].
 * @property timeOfDayType Time of day type provided by [image], e.g. Day, Night.
 * @property startRouteOffset Start of the range along the route for which this [image] is valid.
 * @property endRouteOffset End of the range along the route for which this [image] is valid.
 */
@AlphaJunctionViewApi
class JunctionViewInformation internal constructor(
    val image: ByteArray,
    val type: JunctionViewType,
    val timeOfDayType: TimeOfDayType,
    val startRouteOffset: Distance,
    val endRouteOffset: Distance,
) {
    /**
     * ByteArray equality in Kotlin is by reference, so the image is compared by content to make
     * two views with identical bytes equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JunctionViewInformation

        if (!image.contentEquals(other.image)) return false
        if (type != other.type) return false
        if (timeOfDayType != other.timeOfDayType) return false
        if (startRouteOffset != other.startRouteOffset) return false
        if (endRouteOffset != other.endRouteOffset) return false

        return true
    }

    /**
     * Uses contentHashCode for the image so that objects equal under equals, including equal byte
     * content, always get the same hash.
     */
    override fun hashCode(): Int {
        var result = image.contentHashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + timeOfDayType.hashCode()
        result = 31 * result + startRouteOffset.hashCode()
        result = 31 * result + endRouteOffset.hashCode()
        return result
    }

    /**
     * Prints only the image length, not its bytes, so log lines stay short for large images.
     */
    override fun toString(): String {
        return "JunctionViewInformation(" +
            "image.size=${image.size} bytes, " +
            "type=$type, " +
            "timeOfDayType=$timeOfDayType, " +
            "startRouteOffset=$startRouteOffset, " +
            "endRouteOffset=$endRouteOffset" +
            ")"
    }
}
