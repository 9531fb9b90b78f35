/*
 * Converts EntryPoint values to and from a two-field structure for kotlinx.serialization: an
 * integer code for the entry type and a nested position handled by GeoPointSerializer. serialize
 * writes both fields in index order, while deserialize reads them in whatever order the format
 * yields and then checks that the type arrived. The integer code comes from two private mapping
 * functions that must stay in step, so a stored 0 or 1 always reads back as the same type.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.EntryType
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object EntryPointSerializer : KSerializer<EntryPoint> {

    /**
     * Element indices 0 and 1 are the numbers used in both the decode loop and the encode calls,
     * so reordering the elements changes what each stored index means.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("EntryPoint") {
            element<Int>("type")
            element("position", GeoPointSerializer.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): EntryPoint {
        // The type is nullable so that a missing type can be detected after the loop. The position
        // is lateinit instead, so if it never arrives, reading it at construction throws
        // UninitializedPropertyAccessException.
        var rawEntryType: EntryType? = null
        lateinit var position: GeoPoint

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> rawEntryType = entryTypeOf(decodeIntElement(descriptor, 0))
                    1 -> position = decodeSerializableElement(descriptor, 1, GeoPointSerializer)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> {
                        // The check avoids building the message when WARN is off. The error below
                        // throws either way.
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                "PersonalDataApi",
                                LogLevel.WARN,
                                "Unexpected element with index: $index while deserializing EntryPoint",
                                null
                            )
                        }
                        error("Unexpected index: $index")
                    }
                }
            }
        }

        val entryType = rawEntryType ?: error("Missing entry type")
        return EntryPoint(type = entryType, position = position)
    }

    override fun serialize(encoder: Encoder, value: EntryPoint) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, ordinalOf(value.type))
            encodeSerializableElement(descriptor, 1, GeoPointSerializer, value.position)
        }
    }

    /**
     * Only Main and Minor have codes. Any other EntryType throws IllegalStateException when it is
     * written. For example, serializing a Minor point stores 1.
     */
    private fun ordinalOf(entryType: EntryType) = when (entryType) {
        EntryType.Main -> 0
        EntryType.Minor -> 1
        else -> error("Unexpected entry type: $entryType")
    }

    private fun entryTypeOf(ordinal: Int) : EntryType = when (ordinal) {
        0 -> EntryType.Main
        1 -> EntryType.Minor
        else -> error("Unexpected entry type: $ordinal")
    }
}
