package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.RouteStopJsonModel

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith(expression = "")
)
public object `RouteStopJsonModel$$serializer`: GeneratedSerializer<RouteStopJsonModel> {
    /**
     * Index 0 maps to mask bit 1 and index 1 to bit 2; both elements are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.request.RouteStopJsonModel", this, 2).apply {
        addElement("pauseTimeInSeconds", true)
        addElement("entryPoints", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers = RouteStopJsonModel.childSerializers.toList()
        // Only entryPoints is nullable; pauseTimeInSeconds is always read and written as a plain
        // Long, never null.
        return arrayOf(
            Long.serializer(),
            _childSerializers[1].nullable
        )
    }


    override fun deserialize(decoder: Decoder): RouteStopJsonModel {
        val _childSerializers = RouteStopJsonModel.childSerializers
        val decoder = decoder.beginStructure(descriptor)
        var _bitMask0 = 0
        // Keeps 0L when the key is missing; input holding only entryPoints yields mask 2 and this
        // value unchanged.
        var pauseTimeInSeconds: Long = 0L
        var entryPoints: List<*>? = null
        // The sequential path reads both elements in order and always sets the mask to 3.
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
                    else -> throw UnknownFieldException(_index)
                }
            }
        }
        decoder.endStructure(descriptor)
        return RouteStopJsonModel(_bitMask0, pauseTimeInSeconds, entryPoints)
    }

    override fun serialize(encoder: Encoder, value: RouteStopJsonModel) {
        val _childSerializers = RouteStopJsonModel.childSerializers
        val encoder = encoder.beginStructure(descriptor)
        // pauseTimeInSeconds is not nullable, so 0L plays the role of absent: it is left out
        // unless defaults are encoded, and decoding that output leaves bit 0 clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.pauseTimeInSeconds != 0L) encoder.encodeLongElement(descriptor, 0, value.pauseTimeInSeconds)
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.entryPoints != null) encoder.encodeNullableSerializableElement(descriptor, 1, _childSerializers[1], value.entryPoints)
        encoder.endStructure(descriptor)
    }
}
