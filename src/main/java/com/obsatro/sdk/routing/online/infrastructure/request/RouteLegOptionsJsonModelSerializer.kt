/*
 * Converts RouteLegOptionsJsonModel to and from any kotlinx.serialization format, with one fixed
 * element index per property, 0 through 7. The descriptor, childSerializers, deserialize and
 * serialize must all agree on that numbering. Decoding fills local variables and builds the model
 * only after the structure is closed. Encoding writes each non-null property and skips nulls
 * unless the format asks for defaults. Nested stops are handed to RouteStopJsonModel's own
 * serializer, and lists to ListSerializer.
 */
package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.internal.RouteAvoid
import com.obsatro.sdk.routing.online.internal.RouteLegOptionsJsonModel
import com.obsatro.sdk.routing.online.internal.RouteStopJsonModel

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("DEPRECATION_ERROR")
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith(expression = "")
)
/**
 * The singleton holds no per-call state, since every working value lives in locals of deserialize
 * and serialize, so one instance can serve any number of encode and decode calls.
 */
internal object `RouteLegOptionsJsonModel$$serializer`: GeneratedSerializer<RouteLegOptionsJsonModel> {
    /**
     * The descriptor is taken from the model's serializer, so element names and their order are
     * defined there, and the indices 0 to 7 used below must match that order.
     */
    override val descriptor: SerialDescriptor = RouteLegOptionsJsonModel.serializer().descriptor

    /**
     * Returns the serializer for each element in index order, each wrapped as nullable because
     * every property may be null; this array must stay in the same order as the indices read and
     * written below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            RouteStopJsonModel.serializer().nullable,
            ListSerializer(GeoPointJsonModel.serializer()).nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            ListSerializer(RouteAvoid.serializer()).nullable
        )
    }


    /**
     * Every local starts null, so any element absent from the input leaves that property null, and
     * values reach the constructor only after endStructure returns.
     */
    override fun deserialize(decoder: Decoder): RouteLegOptionsJsonModel {
        // Shadowing the parameter with the returned CompositeDecoder makes every read below go
        // through the structure opened here, which endStructure later closes.
        val decoder = decoder.beginStructure(descriptor)
        var _bitMask0 = 0
        var routeType: String? = null
        var windingness: String? = null
        var hilliness: String? = null
        var routeStop: RouteStopJsonModel? = null
        var supportingPoints: List<GeoPointJsonModel>? = null
        var encodedPolyline: String? = null
        var encodedPolylinePrecision: Int? = null
        var avoids: List<RouteAvoid>? = null
        // A format that promises every element in declared order takes this branch and reads
        // indices 0 to 7 straight through, without asking which index comes next.
        if (decoder.decodeSequentially()) {
            routeType = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), routeType)
            _bitMask0 = _bitMask0.or(1)
            windingness = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), windingness)
            _bitMask0 = _bitMask0.or(2)
            hilliness = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), hilliness)
            _bitMask0 = _bitMask0.or(4)
            routeStop = decoder.decodeNullableSerializableElement(descriptor, 3, RouteStopJsonModel.serializer(), routeStop)
            _bitMask0 = _bitMask0.or(8)
            supportingPoints = decoder.decodeNullableSerializableElement(descriptor, 4, ListSerializer(GeoPointJsonModel.serializer()), supportingPoints)
            _bitMask0 = _bitMask0.or(16)
            encodedPolyline = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), encodedPolyline)
            _bitMask0 = _bitMask0.or(32)
            encodedPolylinePrecision = decoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), encodedPolylinePrecision)
            _bitMask0 = _bitMask0.or(64)
            avoids = decoder.decodeNullableSerializableElement(descriptor, 7, ListSerializer(RouteAvoid.serializer()), avoids)
            _bitMask0 = _bitMask0.or(128)
        } else {
            // Otherwise elements may arrive in any order or not at all, so the decoder reports
            // each index until DECODE_DONE. A JSON object listing avoids before routeType fills
            // the same locals as one in the reverse order.
            while (true) {
                // Any index other than 0 to 7 or DECODE_DONE stops decoding with a
                // SerializationException naming that index.
                when (val _index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        routeType = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), routeType)
                        _bitMask0 = _bitMask0.or(1)
                    }
                    1 -> {
                        windingness = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), windingness)
                        _bitMask0 = _bitMask0.or(2)
                    }
                    2 -> {
                        hilliness = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), hilliness)
                        _bitMask0 = _bitMask0.or(4)
                    }
                    3 -> {
                        routeStop = decoder.decodeNullableSerializableElement(descriptor, 3, RouteStopJsonModel.serializer(), routeStop)
                        _bitMask0 = _bitMask0.or(8)
                    }
                    4 -> {
                        supportingPoints = decoder.decodeNullableSerializableElement(descriptor, 4, ListSerializer(GeoPointJsonModel.serializer()), supportingPoints)
                        _bitMask0 = _bitMask0.or(16)
                    }
                    5 -> {
                        encodedPolyline = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), encodedPolyline)
                        _bitMask0 = _bitMask0.or(32)
                    }
                    6 -> {
                        encodedPolylinePrecision = decoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), encodedPolylinePrecision)
                        _bitMask0 = _bitMask0.or(64)
                    }
                    7 -> {
                        avoids = decoder.decodeNullableSerializableElement(descriptor, 7, ListSerializer(RouteAvoid.serializer()), avoids)
                        _bitMask0 = _bitMask0.or(128)
                    }
                    else -> throw SerializationException("An unknown field for index $_index")
                }
            }
        }
        // endStructure must pair with the earlier beginStructure before the result is built; if it
        // throws, no model is returned.
        decoder.endStructure(descriptor)
        // The mask records which elements were read: bit i is set once element i is decoded. For
        // input holding only routeType and avoids it is 1 or 128 = 129, and the six unread fields
        // stay null, the model's default.
        return RouteLegOptionsJsonModel(routeType, windingness, hilliness, routeStop, supportingPoints, encodedPolyline, encodedPolylinePrecision, avoids)
    }

    /**
     * Writes the model as one structure, visiting the elements in index order.
     */
    override fun serialize(encoder: Encoder, value: RouteLegOptionsJsonModel) {
        val encoder = encoder.beginStructure(descriptor)
        // Each property is written when it is non-null, or when the format asks for default values
        // to be encoded. With the library's Json at its default settings, a model with only
        // routeType set encodes to an object with a single key.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.routeType != null) encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.routeType)
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.windingness != null) encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.windingness)
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.hilliness != null) encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.hilliness)
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.routeStop != null) encoder.encodeNullableSerializableElement(descriptor, 3, RouteStopJsonModel.serializer(), value.routeStop)
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.supportingPoints != null) encoder.encodeNullableSerializableElement(descriptor, 4, ListSerializer(GeoPointJsonModel.serializer()), value.supportingPoints)
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.encodedPolyline != null) encoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.encodedPolyline)
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.encodedPolylinePrecision != null) encoder.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.encodedPolylinePrecision)
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.avoids != null) encoder.encodeNullableSerializableElement(descriptor, 7, ListSerializer(RouteAvoid.serializer()), value.avoids)
        // Closes the structure opened by beginStructure; in JSON this writes the closing brace.
        encoder.endStructure(descriptor)
    }
}
