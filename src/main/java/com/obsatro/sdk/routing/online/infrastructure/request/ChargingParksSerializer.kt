package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.ChargingParks
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(expression = ""))
object `ChargingParks$$serializer` : GeneratedSerializer<ChargingParks> {

    /**
     * The only element, "avoid", sits at index 0. It is marked optional, so input without that key
     * is accepted and leaves the list unset.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.request.ChargingParks", this, 1).apply {
            addElement("avoid", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ChargingParks.childSerializers[0].nullable)
    }

    override fun deserialize(decoder: Decoder): ChargingParks {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ChargingParks.childSerializers
        // Bit 1 of generatedIndex records whether "avoid" was read. The mask goes to the
        // constructor with the value, so an absent key (mask 0) and an explicit null (mask 1) stay
        // distinguishable.
        var avoid = null as List<String>?
        // Bit mask of the elements that were read
        var generatedIndex: Int
        if (compositeDecoder.decodeSequentially()) {
            avoid = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 0, childSerializers[0], null
            )
            // Sequential mode yields every element in order, so the mask is set to 1
            // unconditionally.
            generatedIndex = 1
        } else {
            generatedIndex = 0
            var decode = true
            while (decode) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        decode = false
                    }

                    0 -> {
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded against what was already read.
                        avoid = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 0, childSerializers[0], avoid
                        )
                        generatedIndex = 1
                    }

                    else -> {
                        // Any index other than 0 is not defined by this descriptor, and decoding
                        // aborts.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ChargingParks(generatedIndex, avoid)
    }

    override fun serialize(encoder: Encoder, value: ChargingParks) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null list is left out of the output unless the encoder is configured to write default
        // values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.avoid != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, ChargingParks.childSerializers[0], value.avoid
        )
        compositeEncoder.endStructure(descriptor)
    }
}
