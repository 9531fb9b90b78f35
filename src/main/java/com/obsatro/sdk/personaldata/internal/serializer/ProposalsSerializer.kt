/*
 * Converts Proposals to and from a structure holding a single element at index 0: the set of
 * destination proposals, with each proposal handled by DestinationProposalSerializer. Deserialize
 * reads until DECODE_DONE, rejects any other index and wraps the decoded set in a new mutable set
 * for the Proposals constructor. Serialize writes that one element and closes the structure.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.DestinationProposal
import com.obsatro.sdk.personaldata.Proposals
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ProposalsSerializer : KSerializer<Proposals> {

    override val descriptor = buildClassSerialDescriptor("Proposals") {
        element("destinations", SetSerializer(DestinationProposalSerializer).descriptor)
    }

    override fun deserialize(decoder: Decoder): Proposals {
        val logTag = "PersonalDataApi"
        // There is no default here, so input that lacks index 0 makes the read in the return
        // statement throw UninitializedPropertyAccessException instead of producing an empty
        // Proposals.
        lateinit var items: Set<DestinationProposal>
        with(decoder.beginStructure(descriptor)) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> items = decodeSerializableElement(descriptor, 0, SetSerializer(DestinationProposalSerializer)).toSet()
                    else -> {
                        val level = LogLevel.WARN
                        if (Logger.isLoggable(level)) {
                            Logger.__writeln_internal_do_not_use__(
                                logTag,
                                level,
                                "Unexpected element with index: $index while deserializing Proposals",
                                null
                            )
                        }
                        // After the warning is logged, the decode aborts with
                        // IllegalStateException, so any element beyond index 0 is treated as
                        // invalid input rather than ignored.
                        error("Unexpected index: $index")
                    }
                }
            }
            endStructure(descriptor)
        }
        // toMutableSet hands Proposals a new mutable set built from the decoded items.
        return Proposals(items.toMutableSet())
    }

    override fun serialize(encoder: Encoder, value: Proposals) {
        with(encoder.beginStructure(descriptor)) {
            // This writes index 0 to match the descriptor and the deserialize branch, and the
            // order of the set is kept as the encoder iterates it.
            encodeSerializableElement(descriptor, 0, SetSerializer(DestinationProposalSerializer), value.destinationProposals)
            endStructure(descriptor)
        }
    }
}
