/*
 * Maps EvRouteJsonModel to and from a structure with two required elements: "coordinates", a list
 * of lists of doubles, and "type", a string. Decoding records one bit per element read. After the
 * structure ends, it rejects input that lacks either element and only then builds the model with
 * non-null values. Encoding writes both elements unconditionally, since neither has a default.
 * Element indices 0 and 1 must agree across the descriptor, childSerializers and both decode
 * paths.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.EvRouteJsonModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@kotlin.Deprecated(replaceWith = ReplaceWith(""), level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
internal object EvRouteJsonModelSerializer : GeneratedSerializer<EvRouteJsonModel> {
    /**
     * Both elements are declared non-optional, so the descriptor reports both of them as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.search.online.internal.deserializer.model.EvRouteJsonModel", this, 2).apply {
        addElement("coordinates", isOptional = false)
        addElement("type", isOptional = false)
    }

    /**
     * Serializer of element 0, the coordinates as lists of numbers.
     */
    private val coordinatesSerializer = ListSerializer(ListSerializer(Double.serializer()))

    /**
     * Entries follow element order and are not nullable, matching the two required, non-null
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(coordinatesSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): EvRouteJsonModel {
        val dec = decoder.beginStructure(descriptor)
        // One bit per element that was read from the input
        var bitMask0 = 0
        var coordinates: List<List<Double>>? = null
        var type: String? = null

                val belly = {
                var index = CompositeDecoder.DECODE_DONE

                @kotlin.Suppress("LABEL_NAME_CLASH")
                mainBelly@while (true) {
                    index = dec.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@mainBelly
                        }
                        0 -> {
                            // Each coordinate entry is a list of doubles, as in [[13.4, 52.5],
                            // [13.5, 52.6]]. The value read so far is passed back as the previous
                            // value.
                            coordinates = dec.decodeSerializableElement(descriptor, index, coordinatesSerializer, coordinates)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // type is read directly as a string element, with no previous value.
                            type = dec.decodeStringElement(descriptor, index)
                            bitMask0 = bitMask0 or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

        if (dec.decodeSequentially()) {
            coordinates = dec.decodeSerializableElement(descriptor, 0, coordinatesSerializer, null)
            type = dec.decodeStringElement(descriptor, 1)
            bitMask0 = 3
        } else {
            belly()
        }

        // The missing-field check runs after endStructure. For example, input with only
        // coordinates leaves bitMask0 at 1; since 1 and 3 is 1, not 3, throwMissingFieldException
        // names type as missing before the model is built.
        dec.endStructure(descriptor)

        // Both elements are required.
        if (bitMask0 and 3 != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // Both bits being set means both locals were assigned from non-null decodes, so neither !!
        // meets a null.
        return EvRouteJsonModel(coordinates = coordinates!!, type = type!!)
    }

    override fun serialize(encoder: Encoder, value: EvRouteJsonModel) {
        val dec = encoder.beginStructure(descriptor)
        // There is no default check here: both elements are written every time, in index order.
        dec.encodeSerializableElement(descriptor, 0, coordinatesSerializer, value.coordinates)
        dec.encodeStringElement(descriptor, 1, value.type)
        dec.endStructure(descriptor)
    }
}
