package com.obsatro.sdk.search.online.alongroute.infrastructure.request

import com.obsatro.sdk.search.online.internal.AlongRouteSearchRequest
import com.obsatro.sdk.search.online.internal.RouteJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.RouteJsonModelSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes AlongRouteSearchRequest as an object with a single required "route" field, written
 * and read with RouteJsonModelSerializer.
 */
@OptIn(InternalSerializationApi::class)
object AlongRouteSearchRequestSerializer : GeneratedSerializer<AlongRouteSearchRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obsatro.sdk.search.online.alongroute.infrastructure.request.AlongRouteSearchRequest",
        this,
        1,
    ).apply {
        // The false flag marks "route" as not optional, so input without it fails in deserialize.
        addElement("route", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            RouteJsonModelSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): AlongRouteSearchRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var route: RouteJsonModel? = null
        // Bit mask of the elements that were read.
        var seen = 0

        // When the format reports sequential decoding, elements arrive in declaration order
        // without indices, so the only element is read directly.
        if (compositeDecoder.decodeSequentially()) {
            route = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = RouteJsonModelSerializer,
                previousValue = null,
            )
            seen = 1
        } else {
            var loopContinuation = true
            while (loopContinuation) {
                // Otherwise fields may come in any order until DECODE_DONE, and any index other
                // than 0 raises UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loopContinuation = false

                    0 -> {
                        // If "route" repeats, the earlier value is passed as previousValue and the
                        // last read wins.
                        route = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = RouteJsonModelSerializer,
                            previousValue = route,
                        )
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Bit 0 is set only after route was decoded, so this check makes the route!! below unable
        // to throw.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return AlongRouteSearchRequest(
            route = route!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AlongRouteSearchRequest,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = RouteJsonModelSerializer,
            value = value.route,
        )

        compositeEncoder.endStructure(descriptor)
    }
}
