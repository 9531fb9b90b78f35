/*
 * kotlinx.serialization serializer for RoutePlanningResultJsonModel, parameterised by the
 * serializer of the guidance model T nested inside each route. Element indices 0 to 3 stand for
 * formatVersion, routes, roadShieldAtlasReference and optimizedWaypoints, and childSerializers,
 * deserialize and serialize all depend on that order. Decoding either reads the four elements in
 * sequence or loops over the indices the input reports, then requires formatVersion and routes.
 * Encoding always writes the two required elements, and writes each optional one only when it is
 * set or the format asks for defaults.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal class RoutePlanningResultSerializer<T : GuidanceJsonModel>(
    private val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<RoutePlanningResultJsonModel<T>> {

    /**
     * Taken from the class's own serializer with the same type argument, so element names and
     * indices agree with the declared properties.
     */
    override val descriptor: SerialDescriptor = RoutePlanningResultJsonModel.serializer(typeSerial0).descriptor

    /**
     * Order must match element indices 0 to 3. The last two are nullable because those properties
     * may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ListSerializer(FullRouteJsonModel.serializer(typeSerial0)),
        String.serializer().nullable,
        ListSerializer(OptimizedWaypointsJsonModel.serializer()).nullable,
    )

    override fun deserialize(decoder: Decoder): RoutePlanningResultJsonModel<T> {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Every slot starts as null, so an element that never appears can be detected once
        // decoding ends.
        var formatVersion: String? = null
        var routes: List<FullRouteJsonModel<T>>? = null
        var roadShieldAtlasReference: String? = null
        var optimizedWaypoints: List<OptimizedWaypointsJsonModel>? = null
        // Bit mask of the elements present in the input
        var seenElements: Int
        // Formats that report sequential decoding supply each element in declared order, so the
        // four elements are read directly by index.
        if (compositeDecoder.decodeSequentially()) {
            formatVersion = compositeDecoder.decodeStringElement(descriptor, 0)
            routes = compositeDecoder.decodeSerializableElement(
                descriptor,
                1,
                ListSerializer(FullRouteJsonModel.serializer(typeSerial0)),
                null,
            )
            roadShieldAtlasReference = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                null,
            )
            optimizedWaypoints = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                ListSerializer(OptimizedWaypointsJsonModel.serializer()),
                null,
            )
            // All four bits (1, 2, 4 and 8) are set, since each element was read.
            seenElements = 15
        } else {
            seenElements = 0
            var decoding = true
            while (decoding) {
                // decodeElementIndex yields the next element's index in input order, or
                // DECODE_DONE at the end, so keys may arrive in any order.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        formatVersion = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        // The routes already read are passed as the previous value, so a repeated
                        // key reaches the list serializer together with that earlier value.
                        routes = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            ListSerializer(FullRouteJsonModel.serializer(typeSerial0)),
                            routes,
                        )
                        seenElements = seenElements or 2
                    }
                    2 -> {
                        roadShieldAtlasReference = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            roadShieldAtlasReference,
                        )
                        seenElements = seenElements or 4
                    }
                    3 -> {
                        optimizedWaypoints = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            ListSerializer(OptimizedWaypointsJsonModel.serializer()),
                            optimizedWaypoints,
                        )
                        seenElements = seenElements or 8
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // The structure is closed before the required checks, so a missing field is reported only
        // after the whole object has been consumed.
        compositeDecoder.endStructure(descriptor)
        // formatVersion and routes are required; the optional values may stay null.
        return RoutePlanningResultJsonModel(
            formatVersion ?: throw MissingFieldException("formatVersion", descriptor.serialName),
            routes ?: throw MissingFieldException("routes", descriptor.serialName),
            roadShieldAtlasReference,
            optimizedWaypoints,
        )
    }

    /**
     * Elements are written in index order 0 to 3, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: RoutePlanningResultJsonModel<T>) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.formatVersion)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            ListSerializer(FullRouteJsonModel.serializer(typeSerial0)),
            value.routes,
        )
        // Example: with a null roadShieldAtlasReference and a format that does not encode
        // defaults, the condition is false and the key is left out. A non-null value is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.roadShieldAtlasReference != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.roadShieldAtlasReference,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.optimizedWaypoints != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                ListSerializer(OptimizedWaypointsJsonModel.serializer()),
                value.optimizedWaypoints,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Reports typeSerial0 as the serializer for the class's single type parameter.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
