package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature
import kotlin.time.Duration.Companion.seconds
import org.json.JSONObject

/**
 * Reads the traffic incidents out of the features drawn by the traffic incident layers.
 */
internal class CopyrightsDefaults {

    /**
     * One incident per feature that has properties. The descriptions are the properties
     * "description_0", "description_1" ... in that order, or the property "description"; the delay
     * is the property "delay" in seconds.
     */
    fun parse(features: List<RenderedFeature>): List<TrafficIncidentMetadata> =
        features.mapNotNull { renderedFeature ->
            val json = renderedFeature.feature.properties?.json?.let(::JSONObject) ?: return@mapNotNull null
            val descriptions = generateSequence(0) { it + 1 }
                .map { json.optString("$DESCRIPTION_KEY$it", "") }
                .takeWhile { it.isNotEmpty() }
                .toList()
                .ifEmpty { listOfNotNull(json.optString(DESCRIPTION, "").takeIf { it.isNotEmpty() }) }
            val delay = if (json.has(DELAY)) json.optDouble(DELAY).takeUnless { it.isNaN() }?.seconds else null
            TrafficIncidentMetadata(descriptions, delay)
        }

    private companion object {
        const val DESCRIPTION = "description"
        const val DESCRIPTION_KEY = "description_"
        const val DELAY = "delay"
    }
}
