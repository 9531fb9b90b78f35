/*
 * Converts EVServiceProvidersOptions to and from a structure with one countriesInfo field, a list
 * of JSON objects each holding countryCodeISO3 and subdivisionCodeISO2. The descriptor comes from
 * CountriesInfoDescriptorBuilder, and both directions share one list serializer and address that
 * field as element index 0. Decoding reads raw JsonObjects and builds CountryInfo values by hand,
 * while encoding rebuilds the same two-key objects, so the key names in both methods must stay in
 * step.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.ev.CountryInfo
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

internal object EvServiceProvidersOptionsSerializer : KSerializer<EVServiceProvidersOptions> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("EVServiceProvidersOptions", builderAction = CountriesInfoDescriptorBuilder)

    private val listSerializer = ListSerializer(JsonObject.serializer())

    override fun deserialize(decoder: Decoder): EVServiceProvidersOptions {
        // Accumulates across the decode loop, so if element 0 appears more than once, every
        // decoded list is added to the same set.
        val countryInfo = mutableSetOf<CountryInfo>()
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A missing countryCodeISO3 aborts decoding with SerializationException,
                        // while a missing subdivisionCodeISO2 becomes an empty string; for example
                        // {"countryCodeISO3":"DEU"} yields a CountryInfo with "DEU" and "".
                        countryInfo +=
                            decodeSerializableElement(descriptor, index, listSerializer).map { json ->
                                CountryInfo(
                                    countryCodeISO3 = json["countryCodeISO3"]?.jsonPrimitive?.content
                                        ?: throw SerializationException("Missing countryCodeISO3"),
                                    subdivisionCodeISO2 = json["subdivisionCodeISO2"]?.jsonPrimitive?.content.orEmpty(),
                                )
                            }
                    }

                    // Other indices are skipped without reading anything, and only DECODE_DONE
                    // ends the loop.
                    DECODE_DONE -> break
                    else -> {}
                }
            }
        }

        return EVServiceProvidersOptions(countryInfo)
    }

    override fun serialize(encoder: Encoder, value: EVServiceProvidersOptions) {
        // Both keys are always written, so a subdivision that was decoded as empty is written back
        // as an empty string rather than left out.
        val countriesInfoJsonObjects =
            value.countriesInfo.map {
                mapOf(
                    "countryCodeISO3" to JsonPrimitive(it.countryCodeISO3),
                    "subdivisionCodeISO2" to JsonPrimitive(it.subdivisionCodeISO2),
                )
            }
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                listSerializer,
                countriesInfoJsonObjects.map { JsonObject(it) },
            )
        }
    }
}
