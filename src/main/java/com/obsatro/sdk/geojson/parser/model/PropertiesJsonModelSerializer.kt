/*
 * Passes GeoJSON feature properties through as raw JSON text: decoding stores the string form of
 * whatever element is read, and encoding parses that text back into an element.
 */
package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * Reads and writes feature properties as raw JSON, whatever their structure.
 */
internal object PropertiesJsonModelSerializer : KSerializer<PropertiesJsonModel> {

    /**
     * Uses the JsonElement descriptor because properties may have any JSON shape.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): PropertiesJsonModel {
        // Only a JSON decoder can hand back a whole element, so other formats fail here.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalStateException("GeoJSON properties can only be read from JSON")
        return PropertiesJsonModel(jsonDecoder.decodeJsonElement().toString())
    }

    override fun serialize(encoder: Encoder, value: PropertiesJsonModel) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw IllegalStateException("GeoJSON properties can only be written as JSON")
        // Malformed text in value.json makes this parse throw.
        jsonEncoder.encodeJsonElement(Json.parseToJsonElement(value.json))
    }
}
