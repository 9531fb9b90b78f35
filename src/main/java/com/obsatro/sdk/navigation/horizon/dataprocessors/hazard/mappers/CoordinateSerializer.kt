/*
 * Custom kotlinx.serialization serializer for coordinate values: the descriptor declares a string
 * primitive, encoding writes the Double as text without an exponent, and decoding reads it back
 * through the decoder as a Double.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoordinateSerializer : KSerializer<Double> {
    override val descriptor: SerialDescriptor
        get() =
            PrimitiveSerialDescriptor(
                "Coordinate",
                PrimitiveKind.STRING,
            )

    /**
     * Reads a number token, so it relies on the format accepting the quoted decimal text that
     * serialize writes.
     */
    override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()

    // Written as a plain decimal string to avoid scientific notation
    override fun serialize(
        encoder: Encoder,
        value: Double,
    ) {
        // Double.toBigDecimal keeps the digits of the Double's shortest string form, so 1.0E-7
        // becomes "0.00000010" and 52.5 stays "52.5".
        val bigDecimal =
            value.toBigDecimal()
                .toPlainString()
        encoder.encodeString(bigDecimal)
    }
}
