/*
 * Converts a java.util.Date to and from one ISO-8601 UTC text by going through java.time.Instant
 * in both directions, so whatever one side writes, the other can read back.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [Date] as an ISO-8601 UTC instant, for example "2024-05-01T12:30:00Z", and reads it back.
 */
internal object DateSerializer : KSerializer<Date> {

    /**
     * The STRING kind makes formats encode the value as a plain string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(DateTimeFormatter.ISO_INSTANT.format(value.toInstant()))
    }

    /**
     * Instant.parse throws on text that is not an ISO-8601 UTC instant, such as one with an offset
     * other than Z.
     */
    override fun deserialize(decoder: Decoder): Date = Date.from(Instant.parse(decoder.decodeString()))
}
