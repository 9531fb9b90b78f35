/*
 * Converts PersonalLocation values to and from a five-field structure: a UUID id as text, a name,
 * a nested Place via PlaceSerializer, an optional last visit via DateSerializer and an optional
 * charger flag. deserialize fills local variables in whatever order the fields arrive, then builds
 * the location with defaults for fields that may be absent. serialize writes the fields in index
 * order and skips the last visit when it is null.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.PersonalLocation
import java.util.Date
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Suppress("detekt.LongMethod")
internal object PersonalLocationSerializer : KSerializer<PersonalLocation> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("PersonalLocation") {
            element<String>("id")
            element<String>("name")
            element("place", PlaceSerializer.descriptor)
            element("lastVisit", DateSerializer.descriptor, isOptional = true)
            element<Boolean>("hasPrivateCharger", isOptional = true)
        }

    /**
     * The id and place are needed in practice: both are lateinit, so input lacking either throws
     * UninitializedPropertyAccessException at construction. A missing name becomes empty, a
     * missing lastVisit stays null and a missing hasPrivateCharger is false. For example, input
     * holding only id and place yields an empty name, no visit and no charger.
     */
    override fun deserialize(decoder: Decoder): PersonalLocation {
        lateinit var id: UUID
        lateinit var place: Place
        var rawName: String? = null
        var lastVisit: Date? = null
        var hasPrivateCharger: Boolean = false

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // UUID.fromString throws IllegalArgumentException for text that is not in UUID
                    // form, which aborts the decode.
                    0 -> id = UUID.fromString(decodeStringElement(descriptor, 0))
                    1 -> rawName = decodeStringElement(descriptor, 1)
                    2 -> place = decodeSerializableElement(descriptor, 2, PlaceSerializer)
                    3 -> lastVisit = decodeSerializableElement(descriptor, 3, DateSerializer)
                    4 -> hasPrivateCharger = decodeBooleanElement(descriptor, 4)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                "PersonalDataApi",
                                LogLevel.WARN,
                                "Unexpected element with index: $index while deserializing PersonalLocation",
                                null
                            )
                        }
                        error("Unexpected index: $index")
                    }
                }
            }
        }

        // The types argument is taken from the decoded place rather than read from a field of its
        // own.
        return PersonalLocation(
            id,
            place.types,
            place,
            rawName.orEmpty(),
            lastVisit,
            hasPrivateCharger
        )
    }

    override fun serialize(encoder: Encoder, value: PersonalLocation) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id.toString())
            encodeStringElement(descriptor, 1, value.name)
            encodeSerializableElement(descriptor, 2, PlaceSerializer, value.place)
            // Leaving out index 3 when lastVisit is null matches its isOptional flag, so decoding
            // gives null for it again.
            value.lastVisit?.let {
                encodeSerializableElement(descriptor, 3, DateSerializer, it)
            }
            encodeBooleanElement(descriptor, 4, value.hasPrivateCharger)
        }

    }
}
