/*
 * Converts UserProfile to and from a two-element structure with kotlinx.serialization, handing
 * locations to UserLocationsSerializer and proposals to ProposalsSerializer. The descriptor's
 * element order sets the indices: serialize writes index 0 and then 1, and deserialize maps those
 * same indices back. The descriptor and both methods must therefore change together.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.Proposals
import com.obsatro.sdk.personaldata.UserLocations
import com.obsatro.sdk.personaldata.UserProfile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object UserProfileSerializer : KSerializer<UserProfile> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UserProfile") {
        element("locations", UserLocationsSerializer.descriptor)
        element("proposals", ProposalsSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): UserProfile {
        // A local lateinit has no default, so input without a locations element throws
        // UninitializedPropertyAccessException when the UserProfile is built.
        lateinit var locations: UserLocations
        var proposals: Proposals? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Elements can arrive in any order, so each index is handled whenever it appears
                // until DECODE_DONE ends the loop.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> locations = decodeSerializableElement(descriptor, 0, UserLocationsSerializer)
                    1 -> proposals = decodeSerializableElement(descriptor, 1, ProposalsSerializer)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                "PersonalDataApi",
                                LogLevel.WARN,
                                "Unexpected element with index: $index while deserializing UserProfile",
                                null,
                            )
                        }
                        // An index outside 0 and 1 is logged at WARN only when that level is
                        // enabled, then error throws IllegalStateException and the whole decode
                        // fails.
                        error("Unexpected index: $index")
                    }
                }
            }
        }

        // A missing proposals element becomes Proposals(emptySet()) rather than causing a failure.
        return UserProfile(
            locations = locations,
            proposals = proposals ?: Proposals(emptySet()),
        )
    }

    override fun serialize(encoder: Encoder, value: UserProfile) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, UserLocationsSerializer, value.locations)
            encodeSerializableElement(descriptor, 1, ProposalsSerializer, value.proposals)
        }
    }
}
