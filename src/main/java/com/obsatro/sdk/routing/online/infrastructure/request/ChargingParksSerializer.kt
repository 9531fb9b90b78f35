/*
 * Converts a ChargingParks value to and from a structure with one nullable element at index 0, a
 * list of ChargingParkId values. Both directions open a structure on the shared descriptor, handle
 * that element, then close the structure. Decoding accepts either an ordered stream or keyed
 * elements. Encoding leaves the element out when it is null, unless the format asks for defaults.
 */
package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.ChargingParkId
import com.obsatro.sdk.routing.online.internal.ChargingParks
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The HIDDEN deprecation level stops Kotlin source from referring to the object, but it still
 * works as a serializer instance.
 */
@OptIn(InternalSerializationApi::class)
@Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(expression = ""))
internal object `ChargingParks$$serializer` : GeneratedSerializer<ChargingParks> {

    /**
     * The descriptor is taken from the model's companion serializer, so index 0 below refers to
     * that model's "avoid" element.
     */
    override val descriptor: SerialDescriptor =
        ChargingParks.serializer().descriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // One entry for the one element, wrapped in nullable because the list may be null.
        return arrayOf(ListSerializer(ChargingParkId.serializer()).nullable)
    }

    override fun deserialize(decoder: Decoder): ChargingParks {
        // Must be paired with endStructure below, and every element read in between uses this same
        // descriptor.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = arrayOf(ListSerializer(ChargingParkId.serializer()))
        // Bit 1 of generatedIndex records whether "avoid" was read. An absent key leaves the list
        // null, the model's default.
        var avoid = null as List<ChargingParkId>?
        // Bit mask of the elements that were read
        var generatedIndex: Int
        // When the format promises elements in descriptor order with none skipped, index 0 is read
        // directly and there is no earlier value, hence null.
        if (compositeDecoder.decodeSequentially()) {
            avoid = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 0, childSerializers[0], null
            )
            generatedIndex = 1
        } else {
            generatedIndex = 0
            var decode = true
            // Otherwise indices are pulled until DECODE_DONE. If a key repeats, the list already
            // read is handed back as the previous value.
            while (decode) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        decode = false
                    }

                    0 -> {
                        avoid = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 0, childSerializers[0], avoid
                        )
                        generatedIndex = 1
                    }

                    else -> {
                        // Only index 0 exists in this descriptor, so any other index aborts
                        // decoding rather than being dropped.
                        throw SerializationException("An unknown field for index $decodeElementIndex")
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ChargingParks(avoid)
    }

    override fun serialize(encoder: Encoder, value: ChargingParks) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For example, avoid = null with defaults off writes an empty structure, and decoding that
        // gives null again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.avoid != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, ListSerializer(ChargingParkId.serializer()), value.avoid
        )
        compositeEncoder.endStructure(descriptor)
    }
}
