/*
 * Converts an EvChargingStationJsonModel to and from a two-element structure: an optional nullable
 * string "id" and an optional nullable list "chargingPoints", whose items go through
 * EvChargingPointJsonModel.serializer(). The descriptor fixes the element indices 0 and 1, and
 * childSerializers, deserialize and serialize all have to follow them. Decoding either reads both
 * elements in fixed order, when the decoder reports sequential decoding, or asks the decoder for
 * each next index until DECODE_DONE. Encoding writes an element only when it is non-null or the
 * format asks for default values.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.EvChargingPointJsonModel
import com.obsatro.sdk.search.online.internal.EvChargingStationJsonModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@kotlin.Deprecated(replaceWith = ReplaceWith(""), level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
internal object EvChargingStationJsonModelSerializer : GeneratedSerializer<EvChargingStationJsonModel> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers.
     * isOptional lets an input leave out either key, and a left-out element stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.search.online.internal.deserializer.model.EvChargingStationJsonModel", this, 2).apply {
        addElement("id", isOptional = true)
        addElement("chargingPoints", isOptional = true)
    }

    /**
     * Serializer of element 1, the list of charging points.
     */
    private val chargingPointsSerializer = ListSerializer(EvChargingPointJsonModel.serializer())

    /**
     * Entry i is the serializer for element i. Both entries are nullable because both elements
     * decode to nullable values.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, chargingPointsSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EvChargingStationJsonModel {
        val dec = decoder.beginStructure(descriptor)
        // One bit per element that was read from the input
        var bitMask0 = 0
        var id: String? = null
        var chargingPoints: List<EvChargingPointJsonModel>? = null

                // Indexed decoding, run only when the decoder does not read sequentially. The
                // lambda assigns the outer locals, so the values and bits it sets are what the
                // constructor receives.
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
                            // The value read so far is passed as the previous value, so a repeated
                            // key is decoded with the earlier result in hand.
                            id = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, id)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            chargingPoints = dec.decodeNullableSerializableElement(descriptor, index, chargingPointsSerializer, chargingPoints)
                            bitMask0 = bitMask0 or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

        // A sequential decoder supplies both elements in index order, so each is read once by its
        // index with no previous value, and both bits are set.
        if (dec.decodeSequentially()) {
            id = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            chargingPoints = dec.decodeNullableSerializableElement(descriptor, 1, chargingPointsSerializer, null)
            bitMask0 = 3
        } else {
            belly()
        }

        dec.endStructure(descriptor)

        return EvChargingStationJsonModel(id = id, chargingPoints = chargingPoints)
    }

    override fun serialize(encoder: Encoder, value: EvChargingStationJsonModel) {
        val dec = encoder.beginStructure(descriptor)
        // Each element defaults to null, so a null is written only when the format wants defaults.
        // For example, id = null is left out unless shouldEncodeElementDefault returns true.
        if (dec.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            dec.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }
        if (dec.shouldEncodeElementDefault(descriptor, 1) || value.chargingPoints != null) {
            dec.encodeNullableSerializableElement(descriptor, 1, chargingPointsSerializer, value.chargingPoints)
        }
        dec.endStructure(descriptor)
    }
}
