package com.obsatro.sdk.map.display.renderedfeature

import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature as DomainRenderedFeature

/**
 * A feature the map drew.
 */
public class RenderedFeature internal constructor(
    private val renderedFeature: DomainRenderedFeature,
) {
    /**
     * The feature with its geometry and properties.
     */
    public val feature: Feature get() = renderedFeature.feature

    /**
     * The style layer that drew it.
     */
    public val layerName: String get() = renderedFeature.layerName

    override fun equals(other: Any?): Boolean =
        this === other || (other is RenderedFeature && renderedFeature == other.renderedFeature)

    override fun hashCode(): Int = renderedFeature.hashCode()

    override fun toString(): String = "RenderedFeature(feature=$feature, layerName=$layerName)"
}
