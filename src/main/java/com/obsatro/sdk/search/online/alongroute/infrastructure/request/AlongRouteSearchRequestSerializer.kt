/*
 * Converts AlongRouteSearchRequest to and from any kotlinx.serialization format as a structure
 * with one element, the route, at index 0. deserialize reads that element either in one sequential
 * step or by looping over element indices. It records which elements arrived in a bit mask and
 * fails if the route never appeared. serialize always writes the same single element. The
 * descriptor, childSerializers and both directions must agree on index 0 and the RouteJsonModel
 * serializer.
 */
package com.obsatro.sdk.search.online.alongroute.infrastructure.request

import com.obsatro.sdk.search.online.internal.AlongRouteSearchRequest
import com.obsatro.sdk.search.online.internal.RouteJsonModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes AlongRouteSearchRequest as an object with a single required "route" field, written
 * and read with RouteJsonModel's serializer.
 */
@OptIn(InternalSerializationApi::class)
internal object AlongRouteSearchRequestSerializer : GeneratedSerializer<AlongRouteSearchRequest> {
    /**
     * The order of elements here defines index 0, which deserialize and serialize both hard-code.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.obsatro.sdk.search.online.alongroute.infrastructure.request.AlongRouteSearchRequest",
    ) {
        // "route" is not optional, so input without it fails in deserialize.
        element("route", RouteJsonModel.serializer().descriptor)
    }

    /**
     * Returns element serializers in the same order as the descriptor's elements, so position 0
     * must stay RouteJsonModel's serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            RouteJsonModel.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): AlongRouteSearchRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var route: RouteJsonModel? = null
        // Bit mask of the elements that were read.
        var seen = 0

        // When the decoder reports sequential decoding, elements arrive in descriptor order, so
        // the single element is read directly without asking for an index.
        if (compositeDecoder.decodeSequentially()) {
            route = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = RouteJsonModel.serializer(),
                previousValue = null,
            )
            seen = 1
        } else {
            var loopContinuation = true
            while (loopContinuation) {
                // decodeElementIndex yields the index of the next present element or DECODE_DONE.
                // A repeated "route" key passes the earlier value in as previousValue.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loopContinuation = false

                    0 -> {
                        route = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = RouteJsonModel.serializer(),
                            previousValue = route,
                        )
                        seen = 1
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // endStructure runs before the missing-field check, so the decoder finishes the object
        // even when route is absent.
        compositeDecoder.endStructure(descriptor)

        // With one required field the expected mask is 1. For example, input with no "route" key
        // leaves seen at 0, and 0 and 1 is 0, so a missing-field exception is thrown.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // route!! cannot fail here, because seen bit 0 is set only right after route has been
        // decoded.
        return AlongRouteSearchRequest(
            route = route!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AlongRouteSearchRequest,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // The route is always written, matching the required element on the read side.
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = RouteJsonModel.serializer(),
            value = value.route,
        )

        compositeEncoder.endStructure(descriptor)
    }
}
