/*
 * Converts ChargingWaypoint to and from a structure with two required elements: an Int waypoint
 * index at 0 and a String charging park id at 1. Decoding gathers both elements in order or by
 * key, then closes the structure. It throws MissingFieldException for whichever element did not
 * arrive. Encoding always writes both elements and never skips one.
 */
package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.ChargingWaypoint
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(expression = ""))
internal object `ChargingWaypoint$$serializer` : GeneratedSerializer<ChargingWaypoint> {

    override val descriptor: SerialDescriptor =
        ChargingWaypoint.serializer().descriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Plain serializers with no nullable wrapper, since neither element accepts null.
        return arrayOf(Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): ChargingWaypoint {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // 0 is only a placeholder. It is a valid index, so it cannot signal absence; bit 1 of the
        // mask does that instead.
        var waypointIndex = 0
        // decodeStringElement never yields null, so null here after decoding can only mean the key
        // never arrived.
        var chargingParkId = null as String?
        // Bit mask of the elements that were read
        var generatedIndex = 0
        if (compositeDecoder.decodeSequentially()) {
            waypointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
            chargingParkId = compositeDecoder.decodeStringElement(descriptor, 1)
            // 3 sets both bits, 1 for waypointIndex and 2 for chargingParkId.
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
                        throw SerializationException("An unknown field for index $decodeElementIndex")
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, {"chargingParkId":"p"} leaves the mask at 2. Bit 1 is clear, so decoding
        // fails naming waypointIndex and the descriptor's serial name. This check runs first, so
        // if both elements are absent, only waypointIndex is reported.
        if ((generatedIndex and 1) == 0) throw MissingFieldException("waypointIndex", descriptor.serialName)
        return ChargingWaypoint(waypointIndex, chargingParkId ?: throw MissingFieldException("chargingParkId", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: ChargingWaypoint) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are written in index order, with no default check, because the model has
        // no optional fields here.
        compositeEncoder.encodeIntElement(descriptor, 0, value.waypointIndex)
        compositeEncoder.encodeStringElement(descriptor, 1, value.chargingParkId)
        compositeEncoder.endStructure(descriptor)
    }
}
