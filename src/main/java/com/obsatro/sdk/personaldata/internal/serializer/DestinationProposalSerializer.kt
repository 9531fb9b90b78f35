/*
 * Converts a DestinationProposal to and from a five-element structure: a nested place handled by
 * PlaceSerializer, a name, creationTime and an optional lastVisit as ISO zoned date-time strings,
 * and the id as a UUID string. Decoding collects elements in any order into local variables and
 * then constructs the proposal, using "" for a missing name and the current time for a missing
 * creationTime. Encoding writes lastVisit only when it is non-null, and an unknown index is logged
 * at WARN and then throws.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.DestinationProposal
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DestinationProposalSerializer : KSerializer<DestinationProposal> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("DestinationProposal") {
            element("place", PlaceSerializer.descriptor)
            element<String>("name")
            element<String>("creationTime")
            // Marked optional because serialize leaves this element out when lastVisit is null.
            // Decoding leaves it null when the element is absent.
            element<String?>("lastVisit", isOptional = true)
            element<String>("id")
        }

    override fun deserialize(decoder: Decoder): DestinationProposal {
        // id and place have no fallback values. If the input lacks either one, reading it in the
        // constructor call throws UninitializedPropertyAccessException.
        lateinit var id: UUID
        lateinit var place: Place
        var name: String? = null
        var creationTime: ZonedDateTime? = null
        var lastVisit: ZonedDateTime? = null
        decoder.run {
            // This shadows the decoder parameter, so every decoder reference in the loop refers to
            // this CompositeDecoder.
            val decoder = beginStructure(descriptor)

            loop@ while (true) {
                when (val i = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> place = decoder.decodeSerializableElement(descriptor, 0, PlaceSerializer)
                    1 -> name = decoder.decodeStringElement(descriptor, 1)
                    // A string that does not match ISO_ZONED_DATE_TIME makes ZonedDateTime.parse
                    // throw DateTimeParseException, which aborts deserialization.
                    2 -> creationTime = decoder.decodeStringElement(descriptor, 2)
                        .let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }

                    3 -> lastVisit = decoder.decodeStringElement(descriptor, 3)
                        .let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }

                    // UUID.fromString throws IllegalArgumentException for a malformed id string.
                    4 -> id = decoder.decodeStringElement(descriptor, 4)
                        .let { UUID.fromString(it) }

                    else -> {
                        val level = LogLevel.WARN
                        if (Logger.isLoggable(level)) {
                            Logger.__writeln_internal_do_not_use__(
                                "PersonalDataApi",
                                level,
                                "Unexpected element with $i while deserializing DestinationProposal",
                                null,
                            )
                        }
                        // Throws IllegalStateException even when the warning above was not logged.
                        error("Unexpected index: $i")
                    }
                }
            }

            decoder.endStructure(descriptor)
        }

        // Because a missing creationTime falls back to ZonedDateTime.now(), decoding the same
        // input twice can give different creation times.
        return DestinationProposal(
            id = id,
            place = place,
            name = name ?: "",
            creationTime = creationTime ?: ZonedDateTime.now(),
            lastVisit = lastVisit,
        )
    }

    override fun serialize(encoder: Encoder, value: DestinationProposal) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, PlaceSerializer, value.place)
        encoder.encodeStringElement(descriptor, 1, value.name)
        encoder.encodeStringElement(
            descriptor,
            2,
            value.creationTime.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
        )
        // Skipping index 3 for a null lastVisit is allowed because the descriptor marks that
        // element optional.
        value.lastVisit?.let {
            encoder.encodeStringElement(
                descriptor,
                3,
                it.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
            )
        }
        encoder.encodeStringElement(descriptor, 4, value.id.toString())
        encoder.endStructure(descriptor)
    }
}
