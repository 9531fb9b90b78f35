/*
 * Converts a Place to and from a structured kotlinx.serialization form with five indexed elements:
 * coordinate, address, name, entry points and types. Serialize writes the elements in index order,
 * and deserialize accepts them in any order the decoder yields. Place types go over the wire as
 * small integers. The two private mapping functions convert between those integers and
 * PersonalLocationType, and each must stay the inverse of the other.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.PersonalLocationType
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlaceSerializer : KSerializer<Place> {

    /**
     * The order of elements here fixes indices 0 to 4, which deserialize and serialize both use as
     * literals, so reordering this list changes what every index means.
     */
    override val descriptor = buildClassSerialDescriptor("Place") {
        element("coordinate", GeoPointSerializer.descriptor)
        element("address", AddressSerializer.descriptor)
        element<String>("name")
        element("entryPoints", ListSerializer(EntryPointSerializer).descriptor)
        element<List<Int>>("types")
    }

    /**
     * Loops over decodeElementIndex until DECODE_DONE and stores each element in a local. It then
     * builds the Place, turning a missing name, missing entry points or missing types into empty
     * values and leaving a missing address null.
     */
    override fun deserialize(decoder: Decoder): Place {
        val logTag = "PersonalDataApi"
        // The coordinate has no fallback, so if the input never yields index 0, reading it for the
        // Place constructor throws UninitializedPropertyAccessException.
        lateinit var coordinate: GeoPoint
        var name: String? = null
        var address: Address? = null
        var entryPoints: List<EntryPoint>? = null
        var types: Set<PersonalLocationType>? = null
        with(decoder.beginStructure(descriptor)) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> coordinate = decodeSerializableElement(descriptor, 0, GeoPointSerializer)
                    1 -> address = decodeSerializableElement(descriptor, 1, AddressSerializer)
                    2 -> name = decodeStringElement(descriptor, 2)
                    3 -> entryPoints = decodeSerializableElement(descriptor, 3, ListSerializer(EntryPointSerializer))
                    // Reads the ordinals as a set and maps each one to a type, so duplicates
                    // collapse: [1, 1, 3] becomes {Work, Recent}. An unknown ordinal such as 7
                    // throws.
                    4 -> types = decodeSerializableElement(descriptor, 4, SetSerializer(Int.serializer())).map { getToPlaceType(it) }.toSet()
                    else -> {
                        val level = LogLevel.WARN
                        if (Logger.isLoggable(level)) {
                            Logger.__writeln_internal_do_not_use__(
                                logTag,
                                level,
                                "Unexpected element with index: $index while deserializing Place",
                                null
                            )
                        }
                        // Unknown indices are logged and then rejected with IllegalStateException
                        // rather than skipped, so extra fields make the whole decode fail.
                        error("Unexpected index: $index")
                    }
                }
            }
            endStructure(descriptor)
        }
        return Place(
            coordinate,
            name ?: "",
            address,
            entryPoints ?: emptyList(),
            types ?: emptySet()
        )
    }

    override fun serialize(encoder: Encoder, value: Place) {
        with(encoder.beginStructure(descriptor)) {
            encodeSerializableElement(descriptor, 0, GeoPointSerializer, value.coordinate)
            // The address is written only when it is non-null, so element 1 may be absent, and
            // deserialize then leaves it null.
            value.address?.let { encodeSerializableElement(descriptor, 1, AddressSerializer, it) }
            encodeStringElement(descriptor, 2, value.name)
            encodeSerializableElement(descriptor, 3, ListSerializer(EntryPointSerializer), value.entryPoints)
            // Types are written as ordinals, so {Home, Recent} is encoded as {0, 3}.
            encodeSerializableElement(descriptor, 4, SetSerializer(Int.serializer()), value.types.map { getOrdinal(it) }.toSet())
            endStructure(descriptor)
        }
    }

    /**
     * Maps the four known types to 0 to 3. Any other value throws, which makes serialize fail for
     * that Place.
     */
    private fun getOrdinal(type: PersonalLocationType): Int =
        when (type) {
            PersonalLocationType.Home -> 0
            PersonalLocationType.Work -> 1
            PersonalLocationType.Favorite -> 2
            PersonalLocationType.Recent -> 3
            else -> error("Unexpected place type: $type")
        }

    /**
     * Inverse of getOrdinal. Values outside 0 to 3 throw IllegalStateException and abort
     * deserialize.
     */
    private fun getToPlaceType(ordinal: Int): PersonalLocationType =
        when (ordinal) {
            0 -> PersonalLocationType.Home
            1 -> PersonalLocationType.Work
            2 -> PersonalLocationType.Favorite
            3 -> PersonalLocationType.Recent
            else -> error("Unexpected place type: $ordinal")
        }
}
