package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.ChargingWaypointJsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(expression = ""))
object `ChargingWaypoint$$serializer` : GeneratedSerializer<ChargingWaypointJsonModel> {

    /**
     * Both elements are required (optional = false), unlike the charging preference elements.
     * Indices 0 and 1 map to mask bits 1 and 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.request.ChargingWaypoint", this, 2).apply {
            addElement("waypointIndex", false)
            addElement("chargingParkId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): ChargingWaypointJsonModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These are placeholders until the keys are read. chargingParkId stays null only when its
        // key is absent, because decodeStringElement returns a non-null String.
        var waypointIndex = 0
        var chargingParkId = null as String?
        // Bit mask of the elements that were read
        var generatedIndex = 0
        if (compositeDecoder.decodeSequentially()) {
            waypointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
            chargingParkId = compositeDecoder.decodeStringElement(descriptor, 1)
            // 3 = 1 + 2. Sequential mode reads both elements.
            generatedIndex = 3
        } else {
            var decode = true
            while (decode) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        decode = false
                    }

                    0 -> {
                        waypointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
                        generatedIndex = generatedIndex or 1
                    }

                    1 -> {
                        chargingParkId = compositeDecoder.decodeStringElement(descriptor, 1)
                        generatedIndex = generatedIndex or 2
                    }

                    else -> {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing key leaves its bit clear. For example, if only waypointIndex is present, the
        // mask is 1 and chargingParkId is null.
        return ChargingWaypointJsonModel(generatedIndex, waypointIndex, chargingParkId)
    }

    override fun serialize(encoder: Encoder, value: ChargingWaypointJsonModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both fields are always written, with no default check, because neither element is
        // optional.
        compositeEncoder.encodeIntElement(descriptor, 0, value.waypointIndex)
        compositeEncoder.encodeStringElement(descriptor, 1, value.chargingParkId)
        compositeEncoder.endStructure(descriptor)
    }
}
