/*
 * Encodes a SeverityLevel as its ordinal written as a double, so reordering the entries of
 * SeverityLevel changes the encoded values.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MagnitudeSerializer : KSerializer<SeverityLevel> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("MagnitudeSerializer")

    override fun deserialize(decoder: Decoder): SeverityLevel {
        // toInt truncates toward zero, so 2.7 becomes ordinal 2.
        val value = decoder.decodeDouble().toInt()
        // An index outside the entries, such as 99 or -1, falls back to UNKNOWN.
        return SeverityLevel.values().getOrNull(value) ?: SeverityLevel.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: SeverityLevel) {
        encoder.encodeDouble(value.ordinal.toDouble())
    }
}
