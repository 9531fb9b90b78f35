/*
 * Converts SummaryJsonModel to and from a kotlinx.serialization structure of twenty indexed
 * elements. It reuses the descriptor of the model's own serializer, so element names and indices
 * stay those of the model. Writing walks the indices in order and emits an element only when the
 * format asks for defaults or the value differs from its default: zero distance, zero seconds,
 * null or an empty list. Reading either takes all twenty elements in order or loops over the
 * indices the decoder reports, then builds the model with fallbacks for anything unread. The index
 * numbers, serializers and defaults in childSerializers, serialize and deserialize must line up
 * one to one.
 */
package com.obsatro.sdk.routing.online.infrastructure.response.model.description

import com.obsatro.quantity.Distance
import kotlinx.serialization.InternalSerializationApi
import com.obsatro.sdk.routing.online.internal.ReachableRouteOffsetJsonModel
import com.obsatro.sdk.routing.online.internal.PlanningReasonSerializerProvider
import kotlinx.serialization.builtins.ListSerializer
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.internal.ChargingInformationJsonModel
import com.obsatro.sdk.routing.online.internal.DistanceSerializer
import com.obsatro.sdk.routing.online.internal.ReplacementReason
import com.obsatro.sdk.routing.online.internal.SummaryJsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Hand-written serializer for SummaryJsonModel. The element order, the values treated as defaults,
 * and the defaults used for unread elements all have to agree with one another.
 */
@OptIn(InternalSerializationApi::class)
internal object SummaryJsonModelSerializer : GeneratedSerializer<SummaryJsonModel> {
    /**
     * Taken from SummaryJsonModel.serializer(), so every index used below refers to that
     * descriptor's element order. Adding or reordering a model property shifts these indices, and
     * all three methods must change with it.
     */
    override val descriptor: SerialDescriptor = SummaryJsonModel.serializer().descriptor


    /**
     * Returns one serializer per element, in descriptor index order: position 0 is the length
     * Distance, position 17 the non-null offsets list and position 18 the planning reason. The
     * nullable wrappers here must match the nullability that serialize and deserialize use for the
     * same index, so changing one element's type needs edits in all three places.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DistanceSerializer, Int.serializer(),
            Int.serializer(), DistanceSerializer,
            Int.serializer(), Int.serializer(),
            Int.serializer(), Float.serializer().nullable,
            Float.serializer().nullable, DistanceSerializer.nullable,
            Int.serializer().nullable, String.serializer().nullable,
            GeoPointJsonModel.serializer().nullable, String.serializer().nullable,
            Float.serializer().nullable,
            Int.serializer().nullable, ChargingInformationJsonModel.serializer().nullable,
            ListSerializer(ReachableRouteOffsetJsonModel.serializer()), PlanningReasonSerializerProvider().nullable,
            Int.serializer().nullable,
        )
    }

    /**
     * Writes the elements strictly in index order between beginStructure and endStructure, using
     * the same test for each one. For example, a summary with zero length and a travel time of 120
     * seconds skips element 0, unless defaults are requested, and writes 120 at index 1.
     */
    override fun serialize(encoder: Encoder, value: SummaryJsonModel) {
        val output = encoder.beginStructure(descriptor)
        // The != check uses Distance equality, so only a value equal to Distance.ZERO counts as
        // the default and may be left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.length != com.obsatro.quantity.Distance.ZERO) {
            output.encodeSerializableElement(descriptor, 0, DistanceSerializer, value.length)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.travelTimeInSeconds != 0) {
            output.encodeIntElement(descriptor, 1, value.travelTimeInSeconds)
        }
        // Zero counts as the default for the Int elements, so a summary with no traffic delay
        // omits index 2 unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.trafficDelayInSeconds != 0) {
            output.encodeIntElement(descriptor, 2, value.trafficDelayInSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.trafficLength != com.obsatro.quantity.Distance.ZERO) {
            output.encodeSerializableElement(descriptor, 3, DistanceSerializer, value.trafficLength)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.noTrafficTravelTimeInSeconds != 0) {
            output.encodeIntElement(descriptor, 4, value.noTrafficTravelTimeInSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.historicTrafficTravelTimeInSeconds != 0) {
            output.encodeIntElement(descriptor, 5, value.historicTrafficTravelTimeInSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.liveTrafficIncidentsTravelTimeInSeconds != 0) {
            output.encodeIntElement(descriptor, 6, value.liveTrafficIncidentsTravelTimeInSeconds)
        }
        // From here through index 16, every element is nullable and null is its default. A null
        // value is written as an explicit null only when the encoder asks for defaults; otherwise
        // the element is left out.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fuelConsumptionInLiters != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Float.serializer(), value.fuelConsumptionInLiters)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.batteryConsumptionInkWh != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Float.serializer(), value.batteryConsumptionInkWh)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.deviationDistance != null) {
            output.encodeNullableSerializableElement(descriptor, 9, DistanceSerializer, value.deviationDistance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.deviationTime != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.deviationTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.departureTime != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.departureTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.deviationPoint != null) {
            output.encodeNullableSerializableElement(descriptor, 12, GeoPointJsonModel.serializer(), value.deviationPoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.arrivalTime != null) {
            output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.arrivalTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.remainingChargeAtArrivalInkWh != null) {
            output.encodeNullableSerializableElement(descriptor, 14, Float.serializer(), value.remainingChargeAtArrivalInkWh)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.totalChargingTimeInSeconds != null) {
            output.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), value.totalChargingTimeInSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.chargingInformationAtEndOfLeg != null) {
            output.encodeNullableSerializableElement(descriptor, 16, ChargingInformationJsonModel.serializer(), value.chargingInformationAtEndOfLeg)
        }
        // List equality is structural, so any empty list counts as the default and is omitted
        // whatever its element type. A list holding even one offset is always written.
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.reachableRouteOffsets != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 17, ListSerializer(ReachableRouteOffsetJsonModel.serializer()), value.reachableRouteOffsets)
        }
        // A fresh PlanningReasonSerializerProvider instance is created for index 18 here, as it is
        // in childSerializers and in both deserialize paths.
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.planningReason != null) {
            output.encodeNullableSerializableElement(descriptor, 18, PlanningReasonSerializerProvider(), value.planningReason)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.entryPointIndexAtEndOfLeg != null) {
            output.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.entryPointIndexAtEndOfLeg)
        }
        // endStructure follows the last element so the format can close the object. Skipped
        // elements leave no placeholder behind.
        output.endStructure(descriptor)
    }

    /**
     * Reads in one fixed pass or by index lookups, collecting values in locals and calling the
     * SummaryJsonModel constructor once at the end. An element absent from the input keeps its
     * initial local: 0 for the Int ones and null for the nullable ones. For the two Distances and
     * the offsets list, null is mapped to Distance.ZERO and an empty list in the constructor call.
     */
    override fun deserialize(decoder: Decoder): SummaryJsonModel {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input; missing ones get their defaults
        var seen = 0
        // Null here only means "not read yet"; an unread Distance takes the model's default.
        var local0: Distance? = null
        // Int locals start at 0, the same value serialize treats as the default, so a missing time
        // element reads back as 0 without any fallback.
        var local1: Int = 0
        var local2: Int = 0
        var local3: Distance? = null
        var local4: Int = 0
        var local5: Int = 0
        var local6: Int = 0
        var local7: Float? = null
        var local8: Float? = null
        var local9: Distance? = null
        var local10: Int? = null
        var local11: String? = null
        var local12: GeoPointJsonModel? = null
        var local13: String? = null
        var local14: Float? = null
        var local15: Int? = null
        var local16: ChargingInformationJsonModel? = null
        // An absent offsets element becomes an empty list at construction. This matches the
        // empty-list default that serialize omits.
        var local17: List<ReachableRouteOffsetJsonModel>? = null
        // Receives whatever PlanningReasonSerializerProvider decodes for index 18, and is passed
        // straight to the model as its planning reason.
        var local18: ReplacementReason? = null
        var local19: Int? = null
        // When the decoder reports sequential decoding, all twenty elements are read in index
        // order. There is no index lookup and no fallback for absence, so the input has to supply
        // every element.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(descriptor, 0, DistanceSerializer)
            local1 = input.decodeIntElement(descriptor, 1)
            local2 = input.decodeIntElement(descriptor, 2)
            local3 = input.decodeSerializableElement(descriptor, 3, DistanceSerializer)
            local4 = input.decodeIntElement(descriptor, 4)
            local5 = input.decodeIntElement(descriptor, 5)
            local6 = input.decodeIntElement(descriptor, 6)
            local7 = input.decodeNullableSerializableElement(descriptor, 7, Float.serializer())
            local8 = input.decodeNullableSerializableElement(descriptor, 8, Float.serializer())
            local9 = input.decodeNullableSerializableElement(descriptor, 9, DistanceSerializer)
            local10 = input.decodeNullableSerializableElement(descriptor, 10, Int.serializer())
            local11 = input.decodeNullableSerializableElement(descriptor, 11, String.serializer())
            local12 = input.decodeNullableSerializableElement(descriptor, 12, GeoPointJsonModel.serializer())
            local13 = input.decodeNullableSerializableElement(descriptor, 13, String.serializer())
            local14 = input.decodeNullableSerializableElement(descriptor, 14, Float.serializer())
            local15 = input.decodeNullableSerializableElement(descriptor, 15, Int.serializer())
            local16 = input.decodeNullableSerializableElement(descriptor, 16, ChargingInformationJsonModel.serializer())
            local17 = input.decodeSerializableElement(descriptor, 17, ListSerializer(ReachableRouteOffsetJsonModel.serializer()))
            local18 = input.decodeNullableSerializableElement(descriptor, 18, PlanningReasonSerializerProvider())
            local19 = input.decodeNullableSerializableElement(descriptor, 19, Int.serializer())
            // Sets bits 0 through 19, the same twenty bits the loop below sets one by one (1, 2, 4
            // … 524288), because sequential mode reads every element.
            seen = 1048575
        } else {
            while (true) {
                // Indices may arrive in any order. Each case stores its element and ORs its own
                // bit into seen, so reading index 3 and then index 0 leaves seen at 9.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The current local is handed to the element serializer as the previous
                        // value, which matters if the same index appears again. On the first read
                        // it is null.
                        local0 = input.decodeSerializableElement(descriptor, 0, DistanceSerializer, local0)
                        seen = seen or 1
                    }
                    1 -> {
                        local1 = input.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        local2 = input.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        local3 = input.decodeSerializableElement(descriptor, 3, DistanceSerializer, local3)
                        seen = seen or 8
                    }
                    4 -> {
                        local4 = input.decodeIntElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        local5 = input.decodeIntElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        local6 = input.decodeIntElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        local7 = input.decodeNullableSerializableElement(descriptor, 7, Float.serializer(), local7)
                        seen = seen or 128
                    }
                    8 -> {
                        local8 = input.decodeNullableSerializableElement(descriptor, 8, Float.serializer(), local8)
                        seen = seen or 256
                    }
                    9 -> {
                        local9 = input.decodeNullableSerializableElement(descriptor, 9, DistanceSerializer, local9)
                        seen = seen or 512
                    }
                    10 -> {
                        local10 = input.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), local10)
                        seen = seen or 1024
                    }
                    11 -> {
                        local11 = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), local11)
                        seen = seen or 2048
                    }
                    12 -> {
                        local12 = input.decodeNullableSerializableElement(descriptor, 12, GeoPointJsonModel.serializer(), local12)
                        seen = seen or 4096
                    }
                    13 -> {
                        local13 = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), local13)
                        seen = seen or 8192
                    }
                    14 -> {
                        local14 = input.decodeNullableSerializableElement(descriptor, 14, Float.serializer(), local14)
                        seen = seen or 16384
                    }
                    15 -> {
                        local15 = input.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), local15)
                        seen = seen or 32768
                    }
                    16 -> {
                        local16 = input.decodeNullableSerializableElement(descriptor, 16, ChargingInformationJsonModel.serializer(), local16)
                        seen = seen or 65536
                    }
                    17 -> {
                        // If the offsets index repeats, the list already read is handed to the
                        // list serializer as the previous value rather than being discarded here.
                        local17 = input.decodeSerializableElement(descriptor, 17, ListSerializer(ReachableRouteOffsetJsonModel.serializer()), local17)
                        seen = seen or 131072
                    }
                    18 -> {
                        local18 = input.decodeNullableSerializableElement(descriptor, 18, PlanningReasonSerializerProvider(), local18)
                        seen = seen or 262144
                    }
                    19 -> {
                        local19 = input.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), local19)
                        seen = seen or 524288
                    }
                    -1 -> {
                        // -1 means the decoder has no more elements, so the loop ends. Elements
                        // that never arrived keep their initial locals.
                        break
                    }
                    else -> {
                        // Any index other than 0 through 19 or -1 stops decoding with a
                        // SerializationException that names the index.
                        throw SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        // Closes the structure for both the sequential and the indexed path, before the model is
        // built from the locals.
        input.endStructure(descriptor)
        // Arguments follow descriptor index order; an element that was not read keeps its default.
        return SummaryJsonModel(local0 ?: Distance.ZERO, local1, local2, local3 ?: Distance.ZERO, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, local17 ?: listOf(), local18, local19)
    }


}
