/*
 * Converts UserLocations to and from a structure with one element, the set of personal locations
 * at index 0, with each location delegated to PersonalLocationSerializer. Reading loops over
 * element indices until DECODE_DONE, fails on any index other than 0 and passes a fresh mutable
 * copy of the set to UserLocations. Writing emits the same single element.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.PersonalLocation
import com.obsatro.sdk.personaldata.UserLocations
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UserLocationsSerializer : KSerializer<UserLocations> {

    override val descriptor = buildClassSerialDescriptor("UserLocations") {
        element("locations", SetSerializer(PersonalLocationSerializer).descriptor)
    }

    override fun deserialize(decoder: Decoder): UserLocations {
        val logTag = "PersonalDataApi"
        // This must be assigned by the index 0 branch. Otherwise, reading it when UserLocations is
        // built throws UninitializedPropertyAccessException.
        lateinit var items: Set<PersonalLocation>
        with(decoder.beginStructure(descriptor)) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // This branch only runs when index is 0, so passing index here is equivalent
                    // to passing the literal used in the sibling serializers.
                    0 -> items = decodeSerializableElement(descriptor, index, SetSerializer(PersonalLocationSerializer)).toSet()
                    else -> {
                        val level = LogLevel.WARN
                        if (Logger.isLoggable(level)) {
                            Logger.__writeln_internal_do_not_use__(
                                logTag,
                                level,
                                "Unexpected element with index: $index while deserializing UserLocations",
                                null
                            )
                        }
                        // An unexpected index is logged at WARN and then rejected with
                        // IllegalStateException, so a stream carrying any extra element does not
                        // decode.
                        error("Unexpected index: $index")
                    }
                }
            }
            endStructure(descriptor)
        }
        // toMutableSet gives UserLocations its own mutable set, built from the decoded items.
        return UserLocations(items.toMutableSet())
    }

    override fun serialize(encoder: Encoder, value: UserLocations) {
        with(encoder.beginStructure(descriptor)) {
            // The element is written at index 0, which is the only index deserialize accepts.
            encodeSerializableElement(descriptor, 0, SetSerializer(PersonalLocationSerializer), value.locations)
            endStructure(descriptor)
        }
    }
}
