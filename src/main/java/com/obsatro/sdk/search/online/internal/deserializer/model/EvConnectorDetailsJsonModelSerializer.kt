/*
 * Maps a ConnectorModel to and from a six-element structure whose keys differ from the property
 * names: "ratedPowerKW" feeds power, "currentA" feeds current and "voltageV" feeds voltage. "type"
 * and "currentType" go through the ConnectorTypeJsonModel and CurrentTypeJsonModel serializers.
 * Every element is optional and nullable, so any of them may be absent. deserialize decodes into
 * six locals, either sequentially or through an index loop, and builds the model after the
 * structure has ended; serialize mirrors it element by element. The indices 0 to 5 must stay
 * aligned across the descriptor, the decode branches and the encode calls.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.ConnectorModel
import com.obsatro.sdk.search.online.internal.ConnectorTypeJsonModel
import com.obsatro.sdk.search.online.internal.CurrentTypeJsonModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@kotlin.Deprecated(replaceWith = ReplaceWith(""), level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
internal object EvConnectorDetailsJsonModelSerializer : GeneratedSerializer<ConnectorModel> {
    /**
     * Element order here sets the indices: id 0, type 1, ratedPowerKW 2, currentA 3, currentType
     * 4, voltageV 5. A new element has to be added at the same index in childSerializers, both
     * decode paths and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.search.online.internal.deserializer.model.EvConnectorDetailsJsonModel", this, 6).apply {
        addElement("id", isOptional = true)
        addElement("type", isOptional = true)
        addElement("ratedPowerKW", isOptional = true)
        addElement("currentA", isOptional = true)
        addElement("currentType", isOptional = true)
        addElement("voltageV", isOptional = true)
    }

    /**
     * The type and currentType elements use the wire wrappers ConnectorTypeJsonModel and
     * CurrentTypeJsonModel.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer.nullable, ConnectorTypeJsonModel.serializer().nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, CurrentTypeJsonModel.serializer().nullable, DoubleSerializer.nullable)

    override fun deserialize(decoder: Decoder): ConnectorModel {
        val dec = decoder.beginStructure(descriptor)
        // One bit per element that was read from the input
        var bitMask0 = 0
        var id: String? = null
        var connectorType: ConnectorTypeJsonModel? = null
        var power: Double? = null
        var current: Double? = null
        var currentType: CurrentTypeJsonModel? = null
        var voltage: Double? = null

                // Runs only when decodeSequentially is false. The decoder returns element indices
                // in input order, and each branch reads one element and sets its bit. For example,
                // input {"currentA": 16, "id": "c1"} yields index 3 and then 0, which leaves
                // bitMask0 at 8 or 1 = 9.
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
                            id = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, id)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // type is decoded into the wrapper ConnectorTypeJsonModel, not a plain
                            // string. As in the other branches, the value read so far is passed as
                            // the previous value.
                            connectorType = dec.decodeNullableSerializableElement(descriptor, index, ConnectorTypeJsonModel.serializer(), connectorType)
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            // ratedPowerKW lands in power. A null value and an absent key both
                            // leave power null.
                            power = dec.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, power)
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            current = dec.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, current)
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            currentType = dec.decodeNullableSerializableElement(descriptor, index, CurrentTypeJsonModel.serializer(), currentType)
                            bitMask0 = bitMask0 or 16
                        }
                        5 -> {
                            voltage = dec.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, voltage)
                            bitMask0 = bitMask0 or 32
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

        // In sequential mode all six elements arrive in index order, so each is read directly and
        // bitMask0 becomes 63, with all six bits set.
        if (dec.decodeSequentially()) {
            id = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            connectorType = dec.decodeNullableSerializableElement(descriptor, 1, ConnectorTypeJsonModel.serializer(), null)
            power = dec.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, null)
            current = dec.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer, null)
            currentType = dec.decodeNullableSerializableElement(descriptor, 4, CurrentTypeJsonModel.serializer(), null)
            voltage = dec.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer, null)
            bitMask0 = 63
        } else {
            belly()
        }

        // endStructure comes before the model is built so the decoder can finish the structure,
        // for example by consuming the closing brace in JSON.
        dec.endStructure(descriptor)

        // A missing element stays null, which is also the model's default.
        return ConnectorModel(
            id = id,
            connectorType = connectorType,
            power = power,
            current = current,
            currentType = currentType,
            voltage = voltage,
        )
    }

    /**
     * Writes each element at its descriptor index. Because null is each element's default, a null
     * property is skipped unless the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: ConnectorModel) {
        val dec = encoder.beginStructure(descriptor)
        if (dec.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            dec.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }
        if (dec.shouldEncodeElementDefault(descriptor, 1) || value.connectorType != null) {
            dec.encodeNullableSerializableElement(descriptor, 1, ConnectorTypeJsonModel.serializer(), value.connectorType)
        }
        // power is written under the key "ratedPowerKW", so a model with power = 22.0 encodes as
        // "ratedPowerKW": 22.0.
        if (dec.shouldEncodeElementDefault(descriptor, 2) || value.power != null) {
            dec.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.power)
        }
        if (dec.shouldEncodeElementDefault(descriptor, 3) || value.current != null) {
            dec.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer, value.current)
        }
        if (dec.shouldEncodeElementDefault(descriptor, 4) || value.currentType != null) {
            dec.encodeNullableSerializableElement(descriptor, 4, CurrentTypeJsonModel.serializer(), value.currentType)
        }
        if (dec.shouldEncodeElementDefault(descriptor, 5) || value.voltage != null) {
            dec.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer, value.voltage)
        }
        dec.endStructure(descriptor)
    }
}
