/*
 * Encodes an EntityTypeJsonModel as its content string. Decoding matches a string against each
 * value's content, so a string with no match becomes UNKNOWN instead of an error. The file-level
 * suppression lets this code reference PluginGeneratedSerialDescriptor from the internal package
 * of kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EntityTypeSerializer : KSerializer<EntityTypeJsonModel> {
    /**
     * Declares a single required element named content under the given serial name, matching the
     * plain string that is written and read.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obsatro.sdk.search.online.internal.deserializer.model.EntityTypeJsonModel", null, 1).apply {
            addElement(
                elementName = "content",
                isOptional = false,
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: EntityTypeJsonModel,
    ) {
        encoder.encodeString(value.content)
    }

    override fun deserialize(decoder: Decoder): EntityTypeJsonModel {
        val content = decoder.decodeString()
        // Scans the values in declaration order. For example, a string that no value's content
        // equals yields UNKNOWN.
        return EntityTypeJsonModel.values().firstOrNull { it.content == content } ?: EntityTypeJsonModel.UNKNOWN
    }
}
