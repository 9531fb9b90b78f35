/*
 * Converts RouteStopJsonModel, a pause length plus an optional list of entry points, to and from
 * kotlinx.serialization formats. Element 0 is a non-null Long handled as a primitive, and element
 * 1 is a nullable list of GeoPointJsonModel handed to ListSerializer. Decoding fills two locals
 * and builds the model after the structure closes. Encoding omits a zero pause and a null list
 * unless the format asks for defaults.
 */
package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.internal.RouteStopJsonModel

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith(expression = "")
)
internal object `RouteStopJsonModel$$serializer`: GeneratedSerializer<RouteStopJsonModel> {
    /**
     * Element names and order come from the model's descriptor: index 0 is the pause and index 1
     * the entry points.
     */
    override val descriptor: SerialDescriptor = RouteStopJsonModel.serializer().descriptor

    /**
     * Only position 1 of the local list is used, wrapped as nullable, so the array reports a
     * non-null Long followed by a nullable list, matching the reads in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers = listOf(Long.serializer(), ListSerializer(GeoPointJsonModel.serializer()))
        return arrayOf(
            Long.serializer(),
            _childSerializers[1].nullable
        )
    }


    override fun deserialize(decoder: Decoder): RouteStopJsonModel {
        // Both slots hold equal list serializers, and only slot 1 is read below.
        val _childSerializers = arrayOf(ListSerializer(GeoPointJsonModel.serializer()), ListSerializer(GeoPointJsonModel.serializer()))
        val decoder = decoder.beginStructure(descriptor)
        var _bitMask0 = 0
        // A missing pause element leaves 0L, the same value serialize treats as default and omits,
        // so a stop with no pause comes back as zero.
        var pauseTimeInSeconds: Long = 0L
        var entryPoints: List<GeoPointJsonModel>? = null
        // A sequential format delivers both elements in order, so no index lookup is needed.
        if (decoder.decodeSequentially()) {
            pauseTimeInSeconds = decoder.decodeLongElement(descriptor, 0)
            _bitMask0 = _bitMask0.or(1)
            entryPoints = decoder.decodeNullableSerializableElement(descriptor, 1, _childSerializers[1], entryPoints)
            _bitMask0 = _bitMask0.or(2)
        } else {
            while (true) {
                when (val _index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        pauseTimeInSeconds = decoder.decodeLongElement(descriptor, 0)
                        _bitMask0 = _bitMask0.or(1)
                    }
                    1 -> {
                        entryPoints = decoder.decodeNullableSerializableElement(descriptor, 1, _childSerializers[1], entryPoints)
                        _bitMask0 = _bitMask0.or(2)
                    }
                    else -> throw SerializationException("An unknown field for index $_index")
                }
            }
        }
        decoder.endStructure(descriptor)
        return RouteStopJsonModel(pauseTimeInSeconds, entryPoints)
    }

    override fun serialize(encoder: Encoder, value: RouteStopJsonModel) {
        val _childSerializers = arrayOf(ListSerializer(GeoPointJsonModel.serializer()), ListSerializer(GeoPointJsonModel.serializer()))
        val encoder = encoder.beginStructure(descriptor)
        // A zero pause is skipped unless defaults are forced. With the library's Json at default
        // settings, a 30-second stop without entry points encodes to one key, and a 0-second stop
        // without entry points encodes to an empty object.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.pauseTimeInSeconds != 0L) encoder.encodeLongElement(descriptor, 0, value.pauseTimeInSeconds)
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.entryPoints != null) encoder.encodeNullableSerializableElement(descriptor, 1, _childSerializers[1], value.entryPoints)
        encoder.endStructure(descriptor)
    }
}
