package com.obsatro.sdk.navigation.horizon.elements.poi

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

/**
 * PoiElement class defines the object representing the element for points of interest.
 * @property id - The id of the horizon element.
 * @property pathId - The id of the path in the horizon where horizon element appears.
 * @property startOffset - Distance from this element start offset to the origin point.
 * @property endOffset - Distance from this element end offset to the origin point.
 * @property poi The point of interest where this element is located.
 */
public class PoiElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val poi: Poi
) : HorizonElement {
    /**
     * Stays null unless the alpha constructor sets it, so callers of the primary constructor
     * always see a null poiLocation.
     */
    private var _poiLocation: GeoPoint? = null

    @AlphaHorizonPoiApi
    public constructor(
        id: Int,
        pathId: Int,
        startOffset: Distance,
        endOffset: Distance,
        poi: Poi,
        poiLocation: GeoPoint
    ) : this(id, pathId, startOffset, endOffset, poi) {
        _poiLocation = poiLocation
    }

    /**
     * The snapped location of the poi to the route path.
     */
    @AlphaHorizonPoiApi
    public val poiLocation: GeoPoint?
        get() = _poiLocation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals a PoiElement.
        if (PoiElement::class.java != other?.javaClass) return false

        other as PoiElement

        // poiLocation takes no part in equality, so elements that differ only in snapped location
        // compare equal.
        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (poi != other.poi) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal elements hash alike.
     */
    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset, poi)

    override fun toString(): String =
        "PoiElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset, poi=$poi)"
}
