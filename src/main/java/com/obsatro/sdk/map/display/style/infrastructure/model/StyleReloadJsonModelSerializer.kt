/*
 * Converts StyleReloadJsonModel to and from any kotlinx.serialization format through a one-element
 * descriptor. That element is serialized under the name type and holds the mode property.
 * Decoding, encoding and childSerializers all take the element's serializer from index 0 of
 * StyleReloadJsonModel.childSerializers, so all three stay in step with that array.
 */
package com.obsatro.sdk.map.display.style.infrastructure.model

import com.obsatro.sdk.map.display.internal.LocationSource
import com.obsatro.sdk.map.display.internal.StyleReloadJsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StyleReloadJsonModelSerializer : GeneratedSerializer<StyleReloadJsonModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obsatro.sdk.map.display.style.infrastructure.model.StyleReloadJsonModel",
            this,
            1,
        ).apply {
            addElement("type", false)
        }

    override fun deserialize(decoder: Decoder): StyleReloadJsonModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Index 0 of this array must produce a LocationSource, because its result is cast to
        // LocationSource?.
        val serializers = StyleReloadJsonModel.childSerializers
        var mode: LocationSource? = null
        // Bit mask of the elements that have been read
        var seenElements = 0
        if (compositeDecoder.decodeSequentially()) {
            // In-order formats read the single element directly, so the mask becomes 1.
            mode = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], null as LocationSource?) as LocationSource?
            seenElements = 1
        } else {
            var decoding = true
            while (decoding) {
                // Any index other than -1 or 0 throws UnknownFieldException. If the element never
                // appears, mode stays null and the mask stays 0.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        // The current mode is passed as the previous value, so a repeated element
                        // is decoded with the earlier result available.
                        mode = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            serializers[0],
                            mode,
                        ) as LocationSource?
                        seenElements = seenElements or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The mask, 1 or 0, goes to the constructor together with mode, so the model receives
        // whether the element was present.
        return StyleReloadJsonModel(seenElements, mode)
    }

    override fun serialize(encoder: Encoder, value: StyleReloadJsonModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, StyleReloadJsonModel.childSerializers[0], value.mode)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StyleReloadJsonModel.childSerializers[0])
    }
}
