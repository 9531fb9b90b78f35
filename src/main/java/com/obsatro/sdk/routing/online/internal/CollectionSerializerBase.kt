package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * Serializes a list so that one element the decoder cannot read does not fail the whole list:
 * such an element becomes [fallback], or is left out when [fallback] is `null`.
 *
 * @param elementSerializer The serializer of the elements.
 * @param fallback The element to use instead of one that cannot be read, or `null` to leave it out.
 */
internal abstract class CollectionSerializerBase<T : Any>(
    private val elementSerializer: KSerializer<T>,
    private val fallback: T? = null,
) : KSerializer<List<T>> {

    private val listSerializer = ListSerializer(elementSerializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<T>) {
        listSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): List<T> {
        val jsonDecoder = decoder as? JsonDecoder ?: return listSerializer.deserialize(decoder)
        return jsonDecoder.decodeJsonElement().jsonArray.mapNotNull { element ->
            runCatching { jsonDecoder.json.decodeFromJsonElement(elementSerializer, element) }
                .getOrElse { fallback }
        }
    }
}
