/*
 * Converts GeoPoint values to and from a structure with two double fields: latitude at index 0 and
 * longitude at index 1. EntryPointSerializer embeds it for its position field. deserialize gathers
 * the fields in any order the format supplies and builds a point only if both were present.
 * serialize always writes both fields.
 */
package com.obsatro.sdk.personaldata.internal.serializer

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object GeoPointSerializer : KSerializer<GeoPoint> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("GeoPoint") {
            element("latitude", PrimitiveSerialDescriptor("latitude", PrimitiveKind.DOUBLE))
            element("longitude", PrimitiveSerialDescriptor("longitude", PrimitiveKind.DOUBLE))
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): GeoPoint {
        // Null marks a field that has not been seen yet, so an absent coordinate can be told apart
        // from a real 0.0.
        var latitude: Double? = null
        var longitude: Double? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> latitude = decodeDoubleElement(descriptor, 0)
                    1 -> longitude = decodeDoubleElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> {
                        // The message is logged only when WARN is enabled. The error then throws
                        // IllegalStateException, so an unknown index aborts the whole decode
                        // rather than being skipped.
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                "PersonalDataApi",
                                LogLevel.WARN,
                                "Unexpected element with index: $index while deserializing GeoPoint",
                                null
                            )
                        }
                        error("Unexpected index: $index")
                    }
                }
            }
        }

        // Copying into vals lets the null check smart-cast them to Double for the constructor. For
        // example, input with latitude 52.5 but no longitude fails at this check.
        val lat = latitude
        val lon = longitude
        if (lat == null || lon == null) {
            error("Missing latitude or longitude")
        }

        return GeoPoint(lat, lon)
    }

    override fun serialize(encoder: Encoder, value: GeoPoint) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
        }
    }
}
