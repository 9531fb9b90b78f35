package com.obsatro.sdk.map.display.renderedfeature

/**
 * RenderedFeatureQueryOptions can be used for specifying optional filters
 * for retrieving Rendered Features from the Tile Layers of Map Styles.
 *
 * Example to specify the filter while querying rendered features:
 *
 * ```
 * map.queryRenderedFeatures(
 *     screenPoint,
 *     RenderedFeatureQueryOptions(
 *         layerIds = listOf("landuse", "water"),
 *         sourceIds = listOf("streets"),
 *         filter = "[water == true]",
 *         withGeometry = true
 *     )
 * ).onSuccess { renderedFeatures -> ... }
 * ```
 *
 * @property layerIds The identifiers of the Layers used to filter the Features in the Map Style.
 *                    If not set, all Features in all Layers are rendered.
 * @property sourceIds The identifiers of the Sources used to filter the Features in the Map Style.
 *                     If not set, all Features in all Sources are rendered.
 * @property filter Filter expression to apply to Rendered Features. If no filter is specified, all
 *                  features located on the given point for the given [layerIds] or [sourceIds]
 *                  will be returned.
 */
data class RenderedFeatureQueryOptions(
    val layerIds: List<String>? = null,
    val sourceIds: List<String>? = null,
    val filter: String? = null,
    val withGeometry: Boolean = false,
)
