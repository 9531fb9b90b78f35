package com.obsatro.sdk.map.display.marker

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint

/**
 * The marker options specific to GeoJson markers.
 */
public class GeoJsonMarkerOptions(
    /**
     * Identifier of the source the marker is associated with.
     */
    public val sourceId: String,
    /**
     * Geolocation of the marker's center.
     */
    public val coordinate: GeoPoint,
    /**
     * A properties instance of the GeoJson data to add to the marker.
     */
    public val properties: Properties,
    /**
     * True if the marker is initially visible on map. False if not.
     **/
    public val isVisible: Boolean = true,
    /**
     * An optional tag String associated with the marker.
     **/
    public val tag: String? = null,
) {
    /**
     * Compares all five properties, the same ones hashCode combines, so equal options always hash
     * equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoJsonMarkerOptions) return false

        if (sourceId != other.sourceId) return false
        if (coordinate != other.coordinate) return false
        if (properties != other.properties) return false
        if (isVisible != other.isVisible) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next hash. A null tag
        // adds 0, so the last step is 31 * result + 0.
        var result = sourceId.hashCode()
        result = 31 * result + coordinate.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GeoJsonMarkerOptions(sourceId='$sourceId', coordinate=$coordinate, properties=$properties, isVisible=$isVisible, tag=$tag)"
}
