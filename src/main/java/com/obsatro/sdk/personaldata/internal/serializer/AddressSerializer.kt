/*
 * Converts an Address to and from a kotlinx.serialization structure of 19 string elements, one for
 * each Address property. The descriptor, the index switch in deserializeValue and the encode calls
 * in serialize all rely on the same fixed index order. Decoding takes elements in whatever order
 * the decoder reports them and stores them in a name-keyed map pre-filled with empty strings; it
 * stops at DECODE_DONE and then builds the Address from that map. Encoding writes every property
 * in index order 0 to 18, and any index outside that range is logged at WARN and aborts decoding
 * with an exception.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.location.Address
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AddressSerializer : KSerializer<Address> {

    /**
     * Each element's position is the index used in both directions; for example "postalCode" is
     * the eighth element, so it is index 7. No element is declared optional, but deserialize does
     * not check that all of them arrived, so a missing one ends up as an empty string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Address") {
        element<String>("streetNumber")
        element<String>("streetName")
        element<String>("municipalitySubdivision")
        element<String>("municipality")
        element<String>("countrySecondarySubdivision")
        element<String>("countryTertiarySubdivision")
        element<String>("countrySubdivision")
        element<String>("postalCode")
        element<String>("extendedPostalCode")
        element<String>("countryCode")
        element<String>("country")
        element<String>("countryCodeIso3")
        element<String>("freeformAddress")
        element<String>("countrySubdivisionName")
        element<String>("localName")
        element<String>("streetNameAndNumber")
        element<String>("postalName")
        element<String>("countrySubdivisionCode")
        element<String>("neighborhoodName")
    }

    /**
     * Copies each map entry into the Address parameter of the same name. orEmpty only takes effect
     * if a key is absent, because deserializationContainer pre-fills all 19 keys.
     */
    private fun buildAddress(
        data: Map<String, String>,
    ) = Address(
        streetNumber = data["streetNumber"].orEmpty(),
        streetName = data["streetName"].orEmpty(),
        municipalitySubdivision = data["municipalitySubdivision"].orEmpty(),
        municipality = data["municipality"].orEmpty(),
        countrySecondarySubdivision = data["countrySecondarySubdivision"].orEmpty(),
        countryTertiarySubdivision = data["countryTertiarySubdivision"].orEmpty(),
        countrySubdivision = data["countrySubdivision"].orEmpty(),
        postalCode = data["postalCode"].orEmpty(),
        extendedPostalCode = data["extendedPostalCode"].orEmpty(),
        countryCode = data["countryCode"].orEmpty(),
        country = data["country"].orEmpty(),
        countryCodeIso3 = data["countryCodeIso3"].orEmpty(),
        freeformAddress = data["freeformAddress"].orEmpty(),
        countrySubdivisionName = data["countrySubdivisionName"].orEmpty(),
        localName = data["localName"].orEmpty(),
        streetNameAndNumber = data["streetNameAndNumber"].orEmpty(),
        postalName = data["postalName"].orEmpty(),
        countrySubdivisionCode = data["countrySubdivisionCode"].orEmpty(),
        neighborhoodName = data["neighborhoodName"].orEmpty(),
    )

    /**
     * Reads the string at index and stores it under key. If the same index appears twice in the
     * input, the later value overwrites the earlier one.
     */
    private fun CompositeDecoder.decode(
        index: Int,
        data: MutableMap<String, String>,
        key: String,
    ) {
        data[key] = decodeStringElement(descriptor, index)
    }

    /**
     * Builds a new map on every call, so one decode never sees values from another. Every key
     * starts as "", which is the value an element keeps when the input omits it.
     */
    private fun deserializationContainer(): MutableMap<String, String> = mutableMapOf(
        "streetNumber" to "",
        "streetName" to "",
        "municipalitySubdivision" to "",
        "municipality" to "",
        "countrySecondarySubdivision" to "",
        "countryTertiarySubdivision" to "",
        "countrySubdivision" to "",
        "postalCode" to "",
        "extendedPostalCode" to "",
        "countryCode" to "",
        "country" to "",
        "countryCodeIso3" to "",
        "freeformAddress" to "",
        "countrySubdivisionName" to "",
        "localName" to "",
        "streetNameAndNumber" to "",
        "postalName" to "",
        "countrySubdivisionCode" to "",
        "neighborhoodName" to "",
    )

    /**
     * Handles exactly one element and returns false only at DECODE_DONE, which tells
     * deserializeValues to stop looping. For example, index 7 stores the decoded string under
     * "postalCode", and the call returns true.
     */
    private fun CompositeDecoder.deserializeValue(
        data: MutableMap<String, String>,
    ): Boolean {
        when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> return false
            0 -> decode(index, data, "streetNumber")
            1 -> decode(index, data, "streetName")
            2 -> decode(index, data, "municipalitySubdivision")
            3 -> decode(index, data, "municipality")
            4 -> decode(index, data, "countrySecondarySubdivision")
            5 -> decode(index, data, "countryTertiarySubdivision")
            6 -> decode(index, data, "countrySubdivision")
            7 -> decode(index, data, "postalCode")
            8 -> decode(index, data, "extendedPostalCode")
            9 -> decode(index, data, "countryCode")
            10 -> decode(index, data, "country")
            11 -> decode(index, data, "countryCodeIso3")
            12 -> decode(index, data, "freeformAddress")
            13 -> decode(index, data, "countrySubdivisionName")
            14 -> decode(index, data, "localName")
            15 -> decode(index, data, "streetNameAndNumber")
            16 -> decode(index, data, "postalName")
            17 -> decode(index, data, "countrySubdivisionCode")
            18 -> decode(index, data, "neighborhoodName")
            else -> {
                // Any index outside 0..18 is rejected. The warning is written only if WARN is
                // loggable, but the error call below always throws IllegalStateException and ends
                // deserialization.
                val level = LogLevel.WARN
                if (Logger.isLoggable(level)) {
                    Logger.__writeln_internal_do_not_use__(
                        "PersonalDataApi",
                        level,
                        "Unexpected element with index: $index while deserializing Address",
                        null,
                    )
                }
                error("Unexpected index: $index")
            }
        }
        return true
    }

    /**
     * Calls deserializeValue repeatedly until it reports DECODE_DONE. It returns the same map it
     * filled, with an entry for every key whether or not that key was present in the input.
     */
    private fun CompositeDecoder.deserializeValues(): Map<String, String> {
        val elements = deserializationContainer()

        while (true) {
            val moreValuesPresent = deserializeValue(elements)

            if (!moreValuesPresent) {
                break
            }
        }

        return elements
    }

    /**
     * endStructure runs after all values have been read (through also) and before buildAddress. If
     * reading throws, endStructure is never reached and no Address is built.
     */
    override fun deserialize(decoder: Decoder): Address {
        return decoder.run {
            beginStructure(descriptor).let { compositeDecoder ->
                compositeDecoder.deserializeValues().also {
                    compositeDecoder.endStructure(descriptor)
                }
            }
        }.run { buildAddress(this) }
    }

    /**
     * Writes all 19 properties unconditionally, including empty strings, so decoding this output
     * always fills every key. The indices here must match the descriptor's element order.
     */
    override fun serialize(encoder: Encoder, value: Address) {
        encoder.run {
            beginStructure(descriptor).apply {
                encodeStringElement(descriptor, 0, value.streetNumber)
                encodeStringElement(descriptor, 1, value.streetName)
                encodeStringElement(descriptor, 2, value.municipalitySubdivision)
                encodeStringElement(descriptor, 3, value.municipality)
                encodeStringElement(descriptor, 4, value.countrySecondarySubdivision)
                encodeStringElement(descriptor, 5, value.countryTertiarySubdivision)
                encodeStringElement(descriptor, 6, value.countrySubdivision)
                encodeStringElement(descriptor, 7, value.postalCode)
                encodeStringElement(descriptor, 8, value.extendedPostalCode)
                encodeStringElement(descriptor, 9, value.countryCode)
                encodeStringElement(descriptor, 10, value.country)
                encodeStringElement(descriptor, 11, value.countryCodeIso3)
                encodeStringElement(descriptor, 12, value.freeformAddress)
                encodeStringElement(descriptor, 13, value.countrySubdivisionName)
                encodeStringElement(descriptor, 14, value.localName)
                encodeStringElement(descriptor, 15, value.streetNameAndNumber)
                encodeStringElement(descriptor, 16, value.postalName)
                encodeStringElement(descriptor, 17, value.countrySubdivisionCode)
                encodeStringElement(descriptor, 18, value.neighborhoodName)
            }
        }.also {
            // it is the CompositeEncoder returned by beginStructure, because apply returns its
            // receiver and run passes that value along.
            it.endStructure(descriptor)
        }
    }
}
