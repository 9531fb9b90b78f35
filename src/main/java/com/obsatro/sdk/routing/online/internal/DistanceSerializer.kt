/*
 * Reads and writes a Distance as a bare JSON number in meters, so any property annotated with this
 * serializer appears as a plain double.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DistanceSerializer : KSerializer<Distance> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Distance", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): Distance {
        // An incoming number is taken as meters, so 1500.0 becomes Distance.meters(1500.0).
        return Distance.meters(decoder.decodeDouble())
    }

    override fun serialize(encoder: Encoder, value: Distance) {
        // Encoding reverses the decoding, so the number written back is the same meter value.
        encoder.encodeDouble(value.inMeters())
    }
}
