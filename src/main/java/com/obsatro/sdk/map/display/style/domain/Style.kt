/*
 * Holds a map style's layers, sources, sprite and raw JSON template, and renders them lazily into
 * one style JSON string. prepareRawStyle encodes the layers and sources into JSON, then merges
 * layer layouts by index and source tiles by key into the template, and sets the sprite when there
 * is one. rawStyle caches that result. The with methods return copies whose cache starts empty, so
 * changed visibility is rendered again.
 */
package com.obsatro.sdk.map.display.style.domain

import android.net.Uri
import com.obsatro.sdk.map.display.common.internal.NonPrimitiveLayerFilter
import com.obsatro.sdk.map.display.common.put
import com.obsatro.sdk.map.display.style.domain.json.model.LayerJsonModel
import com.obsatro.sdk.map.display.style.domain.json.model.LayoutJsonModel
import com.obsatro.sdk.map.display.style.domain.json.model.SourceJsonModel
import com.obsatro.sdk.map.display.style.domain.json.model.StyleJsonModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

internal data class Style(
    val id: StyleId,
    val layers: List<Layer>,
    val sprite: Uri?,
    val sources: Map<String, Source>,
    val isDarkStyle: Boolean,
    val rawStyleTemplate: JsonObject,
) {

    fun findLayer(layerId: LayerId): Layer? =
        layers.firstOrNull { it.id == layerId }

    fun findLayers(predicate: (Layer) -> Boolean): List<Layer> =
        layers.filter(predicate)

    // Cached result of prepareRawStyle
    private var _rawStyle: String? = null
    /**
     * The first read builds the string through prepareRawStyle; later reads return the stored
     * value without rebuilding it.
     */
    val rawStyle: String
        get() {
            if (_rawStyle == null) {
                prepareRawStyle()
            }

            return _rawStyle!!
        }

    /**
     * Does nothing once the cache is set, so calling it ahead of time only moves the cost of
     * building the string off the first rawStyle read.
     */
    fun prepareRawStyle() {
        if (_rawStyle != null) {
            return
        }
        val json = Json
        val layerFilter = NonPrimitiveLayerFilter
        // The layers kept here must line up one to one with the template layers, because the merge
        // below pairs them by position.
        val filteredLayers = if (layerFilter != null) layerFilter(layers) else layers

        val domainStyleJson: JsonObject = json.encodeToJsonElement(
            StyleJsonModel(
                layers = filteredLayers
                    .map { layer ->
                        LayerJsonModel(
                            name = layer.name,
                            source = layer.source,
                            layout = LayoutJsonModel(
                                visibility = when {
                                    // Every layer gets an explicit visibility value, so hidden
                                    // layers are written as NONE rather than left out.
                                    layer.isVisible -> LayoutJsonModel.VisibilityType.VISIBLE
                                    else -> LayoutJsonModel.VisibilityType.NONE
                                },
                            ),
                            metadata = Json.parseToJsonElement(layer.metadata),
                            type = layer.type.name,
                            sourceLayer = layer.sourceLayer,
                        )
                    },
                sprite = sprite.toString(),
                sources = sources.mapValues { (_, value) ->
                    SourceJsonModel(
                        tiles = value.tiles.toList(),
                        supportLanes = value.supportLanes,
                    )
                }
            )
        ).jsonObject
        val domainLayers = domainStyleJson["layers"]?.jsonArray.orEmpty()

        // Layouts of the domain layers are merged into the raw style template layers by index
        val rawStyleLayers = rawStyleTemplate["layers"]?.jsonArray.orEmpty()
        // If the template has 3 layers and filtering leaves 2, this throws, and the cache stays
        // empty.
        if (rawStyleLayers.size != domainLayers.size) {
            throw IllegalArgumentException(
                "rawStyle layers count:${rawStyleLayers.size} " +
                        "is not equal to domainStyle layers count:${domainLayers.size}"
            )
        }

        val mergedLayers = rawStyleLayers
            .map { value -> value.jsonObject }
            .mapIndexed { index, jsonObject ->
                val domainLayerLayout = domainLayers[index].jsonObject["layout"]?.jsonObject.orEmpty()
                val rawStyleLayout = jsonObject["layout"]?.jsonObject.orEmpty()
                // On duplicate keys the domain layout wins, so a template visibility of visible is
                // replaced by none for a hidden layer, while other template layout keys are kept.
                jsonObject.put("layout", JsonObject(rawStyleLayout + domainLayerLayout))
            }

        val domainSources = domainStyleJson["sources"]?.jsonObject.orEmpty()
        val rawStyleSources = rawStyleTemplate["sources"]?.jsonObject.orEmpty()

        // The key sets must match exactly; template sources {a, b} against domain sources {a}
        // throw here.
        if (domainSources.keys != rawStyleSources.keys) {
            throw IllegalArgumentException(
                "rawStyle sources keys:${rawStyleSources.keys} " +
                        "aren't equal to domainStyle ones:${domainSources.keys}"
            )
        }
        // The lookup by key cannot return null here because the key sets were checked as equal;
        // only the tiles entry of each template source is replaced.
        val mergedSources = rawStyleSources.map { (key, value) ->
            val domainSourceTiles = domainSources[key]!!.jsonObject["tiles"]?.jsonArray.orEmpty()
            key to value.jsonObject.put("tiles", JsonArray(domainSourceTiles))
        }.toMap()

        // When sprite is null, the template's own sprite entry, if any, is left as it is.
        _rawStyle = rawStyleTemplate
            .put("layers", JsonArray(mergedLayers))
            .put("sources", JsonObject(mergedSources))
            .run { sprite?.let { put("sprite", JsonPrimitive(it.toString())) } ?: this }
            .toString()
    }

    fun withHiddenLayer(layerId: LayerId): Style = withHiddenLayers { it.id == layerId }

    /**
     * copy() does not carry over the private cache, so the returned style builds its string again
     * from the changed visibility.
     */
    fun withHiddenLayers(predicate: (Layer) -> Boolean): Style = copy(
        layers = layers.map {
            if (predicate(it)) {
                it.copy(isVisible = false)
            } else {
                it
            }
        }
    )

    fun withVisibleLayer(layerId: LayerId): Style = withVisibleLayers { it.id == layerId }

    fun withVisibleLayers(predicate: (Layer) -> Boolean): Style = copy(
        layers = layers.map {
            if (predicate(it)) {
                it.copy(isVisible = true)
            } else {
                it
            }
        }
    )
}
