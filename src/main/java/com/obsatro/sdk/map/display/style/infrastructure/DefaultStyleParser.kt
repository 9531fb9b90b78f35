/*
 * Turns style text into JSON, and a style JSON object plus a layer-mapping text into a domain
 * Style, returning any exception thrown on the way as an InternalFailure instead of letting it
 * escape. parseToJsonElement only checks that the text is JSON. parseStyle joins each entry of the
 * style's "layers" array with the mapping entry of the same id, converts every entry of the
 * "sources" object, and keeps the whole style object as the template. Absent fields fall back to
 * empty strings, empty lists, false or null, while wrong shapes, such as a layer that is not an
 * object, fail the whole parse.
 */
package com.obsatro.sdk.map.display.style.infrastructure

import android.net.Uri
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.Layer
import com.obsatro.sdk.map.display.style.domain.LayerType
import com.obsatro.sdk.map.display.style.domain.Source
import com.obsatro.sdk.map.display.style.domain.Style
import com.obsatro.sdk.map.display.style.domain.StyleId
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Parses styles and their layer mappings into domain styles.
 *
 * The layer mapping is a JSON object whose optional "layers" array gives, for a style layer "id",
 * the "name" the map knows it by and whether it draws map "primitive"s (markers, lines and the
 * like added through the map). Style layers without an entry keep their id as name.
 */
internal class DefaultStyleParser : StyleParser {

    /**
     * runCatching turns any exception thrown by the JSON parser into a failure that carries its
     * message.
     */
    override fun parseToJsonElement(text: String): Either<LoadingStyleFailure, JsonElement> =
        runCatching { Json.parseToJsonElement(text) }
            .fold(
                onSuccess = { Either.right(it) },
                onFailure = { Either.left(LoadingStyleFailure.InternalFailure("Invalid style JSON: ${it.message}")) },
            )

    /**
     * The domain style of [styleJson] with the names and kinds of [mapping].
     */
    fun parseStyle(
        styleId: StyleId,
        styleJson: JsonObject,
        isDarkStyle: Boolean,
        mapping: String,
    ): Either<LoadingStyleFailure, Style> = runCatching {
        // A mapping without "layers" gives an empty map, so every layer keeps its id; mapping
        // entries without an "id" are keyed by the empty string, and for duplicate ids associateBy
        // keeps the last one.
        val mappedLayers = Json.parseToJsonElement(mapping).jsonObject["layers"]?.jsonArray.orEmpty()
            .map { it.jsonObject }
            .associateBy { it.string("id").orEmpty() }
        // Each layer element must be a JSON object, or jsonObject throws and the whole style
        // fails.
        val layers = styleJson["layers"]?.jsonArray.orEmpty().map { element ->
            val layer = element.jsonObject
            val id = layer.string("id").orEmpty()
            // Null when the mapping has no entry for this id, which makes the name fall back to
            // the id and isPrimitive false.
            val mapped = mappedLayers[id]
            // Only "visibility": "none" hides a layer; a layer with no layout, or no visibility,
            // counts as visible. A missing metadata becomes the text {}.
            Layer(
                name = mapped?.string("name") ?: id,
                source = layer.string("source").orEmpty(),
                sourceLayer = layer.string("source-layer").orEmpty(),
                metadata = (layer["metadata"] ?: JsonObject(emptyMap())).toString(),
                type = LayerType.parseString(layer.string("type").orEmpty()),
                isPrimitive = mapped?.get("primitive")?.jsonPrimitive?.booleanOrNull == true,
                isVisible = layer["layout"]?.jsonObject?.string("visibility") != VISIBILITY_NONE,
            )
        }
        // Tile entries that are JSON null are dropped, and supportLanes is true only when its
        // value reads as the boolean true.
        val sources = styleJson["sources"]?.jsonObject.orEmpty().mapValues { (_, value) ->
            val source = value.jsonObject
            Source(
                tiles = source["tiles"]?.jsonArray.orEmpty().mapNotNull { it.jsonPrimitive.contentOrNull },
                supportLanes = source["supportLanes"]?.jsonPrimitive?.booleanOrNull == true,
            )
        }
        // sprite is null when the style has no string "sprite".
        Style(
            id = styleId,
            layers = layers,
            sprite = styleJson.string("sprite")?.let(Uri::parse),
            sources = sources,
            isDarkStyle = isDarkStyle,
            rawStyleTemplate = styleJson,
        )
    }.fold(
        onSuccess = { Either.right(it) },
        onFailure = { Either.left(LoadingStyleFailure.InternalFailure("Invalid style ${styleId.value}: ${it.message}")) },
    )

    /**
     * Null for an absent key, for JSON null and for a non-primitive value such as an object or
     * array; numbers and booleans come back as their text.
     */
    private fun JsonObject.string(key: String): String? =
        (this[key] as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull

    private companion object {
        const val VISIBILITY_NONE = "none"
    }
}
