/*
 * Converts an InstructionV2JsonModel to and from a structured format through
 * kotlinx.serialization, treating the model as 25 elements indexed 0 to 24 in the descriptor's
 * order. deserialize reads every element in index order when the decoder allows it, and otherwise
 * loops over whichever indices the input contains. It then builds the model and fills each absent
 * element with a default. serialize walks the same indices and writes an element only when the
 * format wants defaults or the value differs from the default that deserialize would fill in, so
 * an omitted key reads back as the same value. The element serializers in childSerializers,
 * deserialize and serialize must stay at matching indices.
 */
package com.obsatro.sdk.routing.online.infrastructure.response.model.guidance

import com.obsatro.quantity.Distance
import kotlinx.serialization.serializer
import com.obsatro.sdk.routing.online.internal.VehicleSizeClassSerializerFactory
import com.obsatro.sdk.routing.online.internal.TollPaymentMethodSerializerFactory
import com.obsatro.sdk.routing.online.internal.TollPaymentMethod
import com.obsatro.sdk.routing.online.internal.SideRoadV2JsonModel
import com.obsatro.sdk.routing.online.internal.RoutePathPointV2JsonModel
import com.obsatro.sdk.routing.online.internal.ManeuverTypeSerializerProvider
import kotlinx.serialization.builtins.ListSerializer
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.internal.DistanceSerializer
import com.obsatro.sdk.routing.online.internal.InstructionV2JsonModel
import com.obsatro.sdk.routing.online.internal.LandmarkType
import com.obsatro.sdk.routing.online.internal.ManeuverType
import com.obsatro.sdk.routing.online.internal.ManeuverViewJsonModel
import com.obsatro.sdk.routing.online.internal.RoadV2JsonModel
import com.obsatro.sdk.routing.online.internal.SignpostV2JsonModel
import com.obsatro.sdk.routing.online.internal.TextWithPhoneticsV2JsonModel
import com.obsatro.sdk.routing.online.internal.VehicleSizeClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * DeprecationLevel.HIDDEN makes the object unresolvable from Kotlin source, so other code cannot
 * refer to it by name.
 */
@Deprecated(
    message = "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith(
        expression = "",
        imports = [],
    ),
    level = DeprecationLevel.HIDDEN,
)
/**
 * The opt-in is required because GeneratedSerializer is marked InternalSerializationApi.
 * UNCHECKED_CAST covers the casts of the factory, provider and list serializers to typed
 * KSerializer values.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object `InstructionV2JsonModel$$serializer` : GeneratedSerializer<InstructionV2JsonModel> {
    /**
     * Taken from the model's own serializer(). Indices 0 to 24 used throughout must match the
     * element order this descriptor declares, and both methods pass it to beginStructure and
     * endStructure.
     */
    override val descriptor: SerialDescriptor = InstructionV2JsonModel.serializer().descriptor

    /**
     * One serializer per element, where position i describes element i. Elements 0, 10, 11 and 24
     * (the two Distance offsets, the side-road list and the final Boolean) are non-nullable. Every
     * other entry is wrapped with nullable, so an explicit null for it is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DistanceSerializer,
        (ManeuverTypeSerializerProvider() as KSerializer<ManeuverType>).nullable,
        GeoPointJsonModel.serializer().nullable,
        (ListSerializer(RoutePathPointV2JsonModel.serializer()) as KSerializer<List<RoutePathPointV2JsonModel>>).nullable,
        RoadV2JsonModel.serializer().nullable,
        RoadV2JsonModel.serializer().nullable,
        SignpostV2JsonModel.serializer().nullable,
        TextWithPhoneticsV2JsonModel.serializer().nullable,
        String.serializer().nullable,
        (serializer<LandmarkType>() as KSerializer<LandmarkType>).nullable,
        DistanceSerializer,
        ListSerializer(SideRoadV2JsonModel.serializer()),
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        (VehicleSizeClassSerializerFactory() as KSerializer<VehicleSizeClass>).nullable,
        DistanceSerializer.nullable,
        TextWithPhoneticsV2JsonModel.serializer().nullable,
        String.serializer().nullable,
        TextWithPhoneticsV2JsonModel.serializer().nullable,
        String.serializer().nullable,
        TextWithPhoneticsV2JsonModel.serializer().nullable,
        (ListSerializer(TollPaymentMethodSerializerFactory()) as KSerializer<List<TollPaymentMethod>>).nullable,
        ManeuverViewJsonModel.serializer().nullable,
        Boolean.serializer(),
    )

    /**
     * Reads one structure and returns a new model. When decodeSequentially() is true, the decoder
     * promises all 25 elements in index order, so each is read once without asking for indices.
     * Otherwise elements may arrive in any order or not at all, and decodeElementIndex drives a
     * loop until the end marker. Both paths finish with endStructure and the same constructor
     * call.
     */
    override fun deserialize(decoder: Decoder): InstructionV2JsonModel {
        val descriptor: SerialDescriptor = descriptor
        // beginStructure returns a composite decoder that shadows the parameter. Every element
        // read below goes through it, and endStructure on it must follow the last read.
        val decoder = decoder.beginStructure(descriptor)
        // This is the same array that childSerializers reads. Indices 1, 3, 9, 11, 15 and 22 are
        // used, so an entry moved within it would hand the wrong serializer to an element.
        // Bit i is set once element i has been read.
        var `bitField$0`: Int
        // routeOffsetInMeters, trafficLightOffsetInMeters and sideRoads have no initializer. Both
        // branches assign them from the field$ temporaries before the constructor call, which is
        // where a remaining null becomes the model's default.
        var routeOffsetInMeters: Distance?
        var maneuver: ManeuverType? = null
        // Nullable elements start at null. That value means both "key absent" and the value the
        // model receives when the key never appears.
        var maneuverPoint: GeoPointJsonModel? = null
        var routePath: List<RoutePathPointV2JsonModel>? = null
        var previousRoadInfo: RoadV2JsonModel? = null
        var nextRoadInfo: RoadV2JsonModel? = null
        var signpost: SignpostV2JsonModel? = null
        var intersectionName: TextWithPhoneticsV2JsonModel? = null
        var drivingSide: String? = null
        var landmark: LandmarkType? = null
        // Like routeOffsetInMeters, this variable is assigned only at the end of whichever branch
        // runs.
        var trafficLightOffsetInMeters: Distance?
        var sideRoads: List<SideRoadV2JsonModel>?
        var isManeuverObligatory: Boolean? = null
        var changeOfAngleInDegrees: Int? = null
        var roundaboutExitNumber: Int? = null
        // Holds the value decoded at index 15 with VehicleSizeClassSerializerFactory(), under the
        // name roundaboutType.
        var roundaboutType: VehicleSizeClass? = null
        var offsetOfAmbiguousExitFromManeuverInMeters: Distance? = null
        var countryCrossingFromName: TextWithPhoneticsV2JsonModel? = null
        var countryCrossingFromCode: String? = null
        var countryCrossingToName: TextWithPhoneticsV2JsonModel? = null
        var countryCrossingToCode: String? = null
        var tollgateName: TextWithPhoneticsV2JsonModel? = null
        var tollPaymentTypes: List<TollPaymentMethod>? = null
        var maneuverView: ManeuverViewJsonModel? = null
        // A plain Boolean. The sequential branch reads it directly, and the loop branch copies it
        // from isEnforcedAtForkPoint0, which starts false.
        var isEnforcedAtForkPoint: Boolean
        // These three temporaries stay null until their element is read. They are nullable even
        // though indices 0, 10 and 11 are decoded with non-nullable serializers, because null
        // marks "not seen".
        var `field$routeOffsetInMeters`: Distance? = null
        var `field$trafficLightOffsetInMeters`: Distance? = null
        var `field$sideRoads`: List<SideRoadV2JsonModel>? = null
        // Sequential path: every index from 0 to 24 is read once in order, with no index lookups
        // and no absent keys.
        if (decoder.decodeSequentially()) {
            // Uses decodeSerializableElement with the plain DistanceSerializer, so element 0 must
            // carry a value here.
            `field$routeOffsetInMeters` = decoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = DistanceSerializer,
            )
            // ManeuverTypeSerializerProvider() is called for this read, and the result is cast to
            // ManeuverType?. This matches the cast applied to the same serializer in
            // childSerializers and serialize.
            maneuver = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                deserializer = ManeuverTypeSerializerProvider(),
            ) as ManeuverType?
            maneuverPoint = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = GeoPointJsonModel.serializer(),
            )
            // The cast to List<RoutePathPointV2JsonModel>? lets the assignment type-check. Because
            // of type erasure, the element type inside the list is not checked at runtime.
            routePath = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = ListSerializer(RoutePathPointV2JsonModel.serializer()),
            ) as List<RoutePathPointV2JsonModel>?
            previousRoadInfo = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                deserializer = RoadV2JsonModel.serializer(),
            )
            // RoadV2JsonModel.serializer() serves both index 4 and index 5. Swapping the two
            // indices would swap previous and next road info without any type error.
            nextRoadInfo = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                deserializer = RoadV2JsonModel.serializer(),
            )
            // A null signpost in the input is kept as null through the nullable element read.
            signpost = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                deserializer = SignpostV2JsonModel.serializer(),
            )
            // TextWithPhoneticsV2JsonModel.serializer() serves four elements: 7, 17, 19 and 21.
            intersectionName = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                deserializer = TextWithPhoneticsV2JsonModel.serializer(),
            )
            // drivingSide is kept as a raw String, and its content is not checked here.
            drivingSide = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                deserializer = String.serializer(),
            )
            // serializer<LandmarkType>() resolves the serializer from the reified type at each
            // call. The other elements name their serializer directly instead.
            landmark = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 9,
                deserializer = serializer<LandmarkType>(),
            ) as LandmarkType?
            `field$trafficLightOffsetInMeters` = decoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 10,
                deserializer = DistanceSerializer,
            )
            // ListSerializer(SideRoadV2JsonModel.serializer()) is used without nullable, so a null side-road list in the input is
            // rejected rather than stored as null.
            `field$sideRoads` = decoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 11,
                deserializer = ListSerializer(SideRoadV2JsonModel.serializer()),
            ) as List<SideRoadV2JsonModel>
            // Absent and explicit null both leave isManeuverObligatory null, unlike element 24,
            // which falls back to false.
            isManeuverObligatory = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 12,
                deserializer = Boolean.serializer(),
            )
            // changeOfAngleInDegrees and roundaboutExitNumber are read as nullable Int values, and
            // no range is enforced here.
            changeOfAngleInDegrees = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 13,
                deserializer = Int.serializer(),
            )
            roundaboutExitNumber = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 14,
                deserializer = Int.serializer(),
            )
            // Decoded with VehicleSizeClassSerializerFactory() and cast to VehicleSizeClass?, the
            // same pair used at index 15 in childSerializers and serialize.
            roundaboutType = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 15,
                deserializer = VehicleSizeClassSerializerFactory(),
            ) as VehicleSizeClass?
            offsetOfAmbiguousExitFromManeuverInMeters = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 16,
                deserializer = DistanceSerializer,
            )
            // The four country-crossing elements (17 to 20) are decoded independently. Nothing
            // here requires a name to come with its code.
            countryCrossingFromName = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 17,
                deserializer = TextWithPhoneticsV2JsonModel.serializer(),
            )
            countryCrossingFromCode = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 18,
                deserializer = String.serializer(),
            )
            countryCrossingToName = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 19,
                deserializer = TextWithPhoneticsV2JsonModel.serializer(),
            )
            countryCrossingToCode = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 20,
                deserializer = String.serializer(),
            )
            tollgateName = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 21,
                deserializer = TextWithPhoneticsV2JsonModel.serializer(),
            )
            // The whole list may be null. Its entries go through
            // TollPaymentMethodSerializerFactory(), and the result is cast, unchecked for element
            // type, to List<TollPaymentMethod>?.
            tollPaymentTypes = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 22,
                deserializer = ListSerializer(TollPaymentMethodSerializerFactory()),
            ) as List<TollPaymentMethod>?
            maneuverView = decoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 23,
                deserializer = ManeuverViewJsonModel.serializer(),
            )
            // Element 24 uses the primitive decodeBooleanElement because the model property is a
            // non-nullable Boolean.
            isEnforcedAtForkPoint = decoder.decodeBooleanElement(descriptor, 24)
            // 0x1FFFFFF has the low 25 bits set (2^25 − 1 = 33554431), one bit per element from 0
            // to 24.
            `bitField$0` = 0x1FFFFFF
            // On this path all three temporaries were read with non-nullable serializers, so the
            // ?: defaults in the constructor call never apply.
            sideRoads = `field$sideRoads`
            routeOffsetInMeters = `field$routeOffsetInMeters`
            trafficLightOffsetInMeters = `field$trafficLightOffsetInMeters`
        } else {
            // Stays false if index 24 never appears, giving the model false for
            // isEnforcedAtForkPoint.
            var isEnforcedAtForkPoint0 = false
            var continueDecoding = true
            // Each branch below ORs in 1 shl index. For example, input holding only indices 0 and
            // 11 ends with 1 or 2048 = 2049.
            `bitField$0` = 0
            while (continueDecoding) {
                // Returns the index of the next element present in the input, in input order, or
                // -1 when the structure ends. An input may list keys in any order.
                val decodeElementIndexResult = decoder.decodeElementIndex(descriptor)
                // Each branch decodes with the same serializer the sequential path uses at that
                // index. Any index outside 0 to 24 and -1 throws SerializationException naming the
                // index.
                when (decodeElementIndexResult) {
                    0 -> {
                        // previousValue passes what an earlier occurrence of index 0 produced, so
                        // a repeated key reaches the decoder together with the value already read.
                        `field$routeOffsetInMeters` = decoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = DistanceSerializer,
                            previousValue = `field$routeOffsetInMeters`,
                        )
                        // 1 = 1 shl 0. The bit is set only after the decode call returns, so an
                        // element whose read throws leaves its bit clear.
                        `bitField$0` = `bitField$0` or 1
                    }
                    1 -> {
                        maneuver = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = ManeuverTypeSerializerProvider(),
                            previousValue = maneuver,
                        ) as ManeuverType?
                        `bitField$0` = `bitField$0` or 2
                    }
                    2 -> {
                        maneuverPoint = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = GeoPointJsonModel.serializer(),
                            previousValue = maneuverPoint,
                        )
                        // 4 = 1 shl 2.
                        `bitField$0` = `bitField$0` or 4
                    }
                    3 -> {
                        routePath = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = ListSerializer(RoutePathPointV2JsonModel.serializer()),
                            previousValue = routePath,
                        ) as List<RoutePathPointV2JsonModel>?
                        `bitField$0` = `bitField$0` or 8
                    }
                    4 -> {
                        previousRoadInfo = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = RoadV2JsonModel.serializer(),
                            previousValue = previousRoadInfo,
                        )
                        // 16 = 1 shl 4 for previousRoadInfo; nextRoadInfo below takes 32 = 1 shl
                        // 5.
                        `bitField$0` = `bitField$0` or 16
                    }
                    5 -> {
                        nextRoadInfo = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = RoadV2JsonModel.serializer(),
                            previousValue = nextRoadInfo,
                        )
                        `bitField$0` = `bitField$0` or 32
                    }
                    6 -> {
                        signpost = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = SignpostV2JsonModel.serializer(),
                            previousValue = signpost,
                        )
                        `bitField$0` = `bitField$0` or 64
                    }
                    7 -> {
                        intersectionName = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 7,
                            deserializer = TextWithPhoneticsV2JsonModel.serializer(),
                            previousValue = intersectionName,
                        )
                        // 128 = 1 shl 7.
                        `bitField$0` = `bitField$0` or 128
                    }
                    8 -> {
                        drivingSide = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 8,
                            deserializer = String.serializer(),
                            previousValue = drivingSide,
                        )
                        `bitField$0` = `bitField$0` or 256
                    }
                    9 -> {
                        landmark = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 9,
                            deserializer = serializer<LandmarkType>(),
                            previousValue = landmark,
                        ) as LandmarkType?
                        `bitField$0` = `bitField$0` or 512
                    }
                    10 -> {
                        `field$trafficLightOffsetInMeters` = decoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 10,
                            deserializer = DistanceSerializer,
                            previousValue = `field$trafficLightOffsetInMeters`,
                        )
                        // 1024 = 1 shl 10 for trafficLightOffsetInMeters.
                        `bitField$0` = `bitField$0` or 1024
                    }
                    11 -> {
                        // As in the sequential branch, the side-road list is read with the
                        // non-nullable ListSerializer and then cast to List<SideRoadV2JsonModel>.
                        `field$sideRoads` = decoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 11,
                            deserializer = ListSerializer(SideRoadV2JsonModel.serializer()),
                            previousValue = `field$sideRoads`,
                        ) as List<SideRoadV2JsonModel>
                        // 2048 = 1 shl 11.
                        `bitField$0` = `bitField$0` or 2048
                    }
                    12 -> {
                        isManeuverObligatory = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 12,
                            deserializer = Boolean.serializer(),
                            previousValue = isManeuverObligatory,
                        )
                        `bitField$0` = `bitField$0` or 4096
                    }
                    13 -> {
                        changeOfAngleInDegrees = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 13,
                            deserializer = Int.serializer(),
                            previousValue = changeOfAngleInDegrees,
                        )
                        `bitField$0` = `bitField$0` or 8192
                    }
                    14 -> {
                        roundaboutExitNumber = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 14,
                            deserializer = Int.serializer(),
                            previousValue = roundaboutExitNumber,
                        )
                        `bitField$0` = `bitField$0` or 16384
                    }
                    15 -> {
                        roundaboutType = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 15,
                            deserializer = VehicleSizeClassSerializerFactory(),
                            previousValue = roundaboutType,
                        ) as VehicleSizeClass?
                        `bitField$0` = `bitField$0` or 32768
                    }
                    16 -> {
                        offsetOfAmbiguousExitFromManeuverInMeters = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 16,
                            deserializer = DistanceSerializer,
                            previousValue = offsetOfAmbiguousExitFromManeuverInMeters,
                        )
                        `bitField$0` = `bitField$0` or 65536
                    }
                    17 -> {
                        countryCrossingFromName = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 17,
                            deserializer = TextWithPhoneticsV2JsonModel.serializer(),
                            previousValue = countryCrossingFromName,
                        )
                        // 131072 = 1 shl 17.
                        `bitField$0` = `bitField$0` or 131072
                    }
                    18 -> {
                        countryCrossingFromCode = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 18,
                            deserializer = String.serializer(),
                            previousValue = countryCrossingFromCode,
                        )
                        `bitField$0` = `bitField$0` or 262144
                    }
                    19 -> {
                        countryCrossingToName = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 19,
                            deserializer = TextWithPhoneticsV2JsonModel.serializer(),
                            previousValue = countryCrossingToName,
                        )
                        `bitField$0` = `bitField$0` or 524288
                    }
                    20 -> {
                        countryCrossingToCode = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 20,
                            deserializer = String.serializer(),
                            previousValue = countryCrossingToCode,
                        )
                        `bitField$0` = `bitField$0` or 1048576
                    }
                    21 -> {
                        tollgateName = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 21,
                            deserializer = TextWithPhoneticsV2JsonModel.serializer(),
                            previousValue = tollgateName,
                        )
                        `bitField$0` = `bitField$0` or 2097152
                    }
                    22 -> {
                        tollPaymentTypes = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 22,
                            deserializer = ListSerializer(TollPaymentMethodSerializerFactory()),
                            previousValue = tollPaymentTypes,
                        ) as List<TollPaymentMethod>?
                        `bitField$0` = `bitField$0` or 4194304
                    }
                    23 -> {
                        maneuverView = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 23,
                            deserializer = ManeuverViewJsonModel.serializer(),
                            previousValue = maneuverView,
                        )
                        `bitField$0` = `bitField$0` or 8388608
                    }
                    24 -> {
                        // Stored in isEnforcedAtForkPoint0, which is copied into
                        // isEnforcedAtForkPoint only after the loop ends.
                        isEnforcedAtForkPoint0 = decoder.decodeBooleanElement(descriptor, 24)
                        // 16777216 = 1 shl 24, the highest bit. When all 25 bits are set, the mask
                        // equals the 0x1FFFFFF that the sequential path assigns.
                        `bitField$0` = `bitField$0` or 16777216
                    }
                    -1 -> continueDecoding = false
                    else -> throw SerializationException("An unknown field for index $decodeElementIndexResult")
                }
            }
            // Any temporary still null here means its key was absent. The constructor call then
            // replaces it with Distance.ZERO or an empty list.
            routeOffsetInMeters = `field$routeOffsetInMeters`
            trafficLightOffsetInMeters = `field$trafficLightOffsetInMeters`
            sideRoads = `field$sideRoads`
            // If index 24 appeared more than once, the last value read wins.
            isEnforcedAtForkPoint = isEnforcedAtForkPoint0
        }
        // Closes the structure opened by beginStructure on both paths. An exception from it
        // propagates before any model is constructed.
        decoder.endStructure(descriptor)
        // An element whose key was absent takes the model's default.
        return InstructionV2JsonModel(
            routeOffsetInMeters = routeOffsetInMeters ?: Distance.ZERO,
            maneuver = maneuver,
            maneuverPoint = maneuverPoint,
            routePath = routePath,
            previousRoadInfo = previousRoadInfo,
            nextRoadInfo = nextRoadInfo,
            signpost = signpost,
            intersectionName = intersectionName,
            drivingSide = drivingSide,
            landmark = landmark,
            trafficLightOffsetInMeters = trafficLightOffsetInMeters ?: Distance.ZERO,
            sideRoads = sideRoads ?: emptyList(),
            isManeuverObligatory = isManeuverObligatory,
            changeOfAngleInDegrees = changeOfAngleInDegrees,
            roundaboutExitNumber = roundaboutExitNumber,
            roundaboutType = roundaboutType,
            offsetOfAmbiguousExitFromManeuverInMeters = offsetOfAmbiguousExitFromManeuverInMeters,
            countryCrossingFromName = countryCrossingFromName,
            countryCrossingFromCode = countryCrossingFromCode,
            countryCrossingToName = countryCrossingToName,
            countryCrossingToCode = countryCrossingToCode,
            tollgateName = tollgateName,
            tollPaymentTypes = tollPaymentTypes,
            maneuverView = maneuverView,
            isEnforcedAtForkPoint = isEnforcedAtForkPoint,
        )
    }

    /**
     * Writes the model as one structure, checking indices 0 to 24 in order. Each element is
     * written when shouldEncodeElementDefault reports that the format wants defaults, or when the
     * value differs from what deserialize substitutes for a missing key. For example, with a
     * format that skips defaults, routeOffsetInMeters = Distance.ZERO and maneuver = null write
     * neither key, and deserialize later rebuilds Distance.ZERO and null.
     */
    override fun serialize(encoder: Encoder, `value`: InstructionV2JsonModel) {
        val descriptor: SerialDescriptor = descriptor
        // beginStructure returns a composite encoder that shadows the parameter, and endStructure
        // at the end must close it.
        val encoder = encoder.beginStructure(descriptor)
        // Distance.ZERO is the same default that deserialize applies. The != comparison uses
        // Distance's equals.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.routeOffsetInMeters != Distance.ZERO) {
            encoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = DistanceSerializer,
                value = value.routeOffsetInMeters,
            )
        }
        // For nullable elements the default is null. A null maneuver is omitted unless defaults
        // are encoded, in which case an explicit null is written through the nullable element
        // call.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.maneuver != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = ManeuverTypeSerializerProvider() as KSerializer<ManeuverType>,
                value = value.maneuver,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.maneuverPoint != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = GeoPointJsonModel.serializer(),
                value = value.maneuverPoint,
            )
        }
        // The list serializer is cast to the typed KSerializer so it matches the declared type of
        // value.routePath.
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.routePath != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = ListSerializer(RoutePathPointV2JsonModel.serializer()) as KSerializer<List<RoutePathPointV2JsonModel>>,
                value = value.routePath,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.previousRoadInfo != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = RoadV2JsonModel.serializer(),
                value = value.previousRoadInfo,
            )
        }
        // Uses the same serializer as index 4; only the index and the property distinguish the two
        // road entries.
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.nextRoadInfo != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = RoadV2JsonModel.serializer(),
                value = value.nextRoadInfo,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.signpost != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = SignpostV2JsonModel.serializer(),
                value = value.signpost,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.intersectionName != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = TextWithPhoneticsV2JsonModel.serializer(),
                value = value.intersectionName,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.drivingSide != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 8,
                serializer = String.serializer(),
                value = value.drivingSide,
            )
        }
        // As in deserialize, serializer<LandmarkType>() resolves the serializer from the reified
        // type on every call.
        if (encoder.shouldEncodeElementDefault(descriptor, 9) || value.landmark != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 9,
                serializer = serializer<LandmarkType>() as KSerializer<LandmarkType>,
                value = value.landmark,
            )
        }
        // Follows the same rule as element 0: trafficLightOffsetInMeters is skipped when it equals
        // Distance.ZERO and defaults are not encoded.
        if (encoder.shouldEncodeElementDefault(descriptor, 10) || value.trafficLightOffsetInMeters != Distance.ZERO) {
            encoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 10,
                serializer = DistanceSerializer,
                value = value.trafficLightOffsetInMeters,
            )
        }
        // List equality compares contents, so any empty list counts as the default and is omitted.
        // A list with one side road is written, and deserialize turns a missing key back into
        // emptyList().
        if (encoder.shouldEncodeElementDefault(descriptor, 11) || value.sideRoads != emptyList<SideRoadV2JsonModel>()) {
            encoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 11,
                serializer = ListSerializer(SideRoadV2JsonModel.serializer()) as KSerializer<List<SideRoadV2JsonModel>>,
                value = value.sideRoads,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 12) || value.isManeuverObligatory != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 12,
                serializer = Boolean.serializer(),
                value = value.isManeuverObligatory,
            )
        }
        // A changeOfAngleInDegrees of 0 is written, since only null counts as the default for this
        // nullable Int.
        if (encoder.shouldEncodeElementDefault(descriptor, 13) || value.changeOfAngleInDegrees != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 13,
                serializer = Int.serializer(),
                value = value.changeOfAngleInDegrees,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 14) || value.roundaboutExitNumber != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 14,
                serializer = Int.serializer(),
                value = value.roundaboutExitNumber,
            )
        }
        // Encoded with VehicleSizeClassSerializerFactory(), matching index 15 in childSerializers
        // and deserialize.
        if (encoder.shouldEncodeElementDefault(descriptor, 15) || value.roundaboutType != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 15,
                serializer = VehicleSizeClassSerializerFactory() as KSerializer<VehicleSizeClass>,
                value = value.roundaboutType,
            )
        }
        // This DistanceSerializer call handles a nullable value through
        // encodeNullableSerializableElement. Unlike elements 0 and 10, its default is null, so a
        // Distance.ZERO here is still written.
        if (encoder.shouldEncodeElementDefault(descriptor, 16) || value.offsetOfAmbiguousExitFromManeuverInMeters != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 16,
                serializer = DistanceSerializer,
                value = value.offsetOfAmbiguousExitFromManeuverInMeters,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 17) || value.countryCrossingFromName != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 17,
                serializer = TextWithPhoneticsV2JsonModel.serializer(),
                value = value.countryCrossingFromName,
            )
        }
        // Each country-crossing code and name is guarded on its own, so a code can be written
        // without its name.
        if (encoder.shouldEncodeElementDefault(descriptor, 18) || value.countryCrossingFromCode != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 18,
                serializer = String.serializer(),
                value = value.countryCrossingFromCode,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 19) || value.countryCrossingToName != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 19,
                serializer = TextWithPhoneticsV2JsonModel.serializer(),
                value = value.countryCrossingToName,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 20) || value.countryCrossingToCode != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 20,
                serializer = String.serializer(),
                value = value.countryCrossingToCode,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 21) || value.tollgateName != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 21,
                serializer = TextWithPhoneticsV2JsonModel.serializer(),
                value = value.tollgateName,
            )
        }
        // Only null is the default here, so an empty but non-null list is written. This differs
        // from sideRoads, where the empty list itself is the default.
        if (encoder.shouldEncodeElementDefault(descriptor, 22) || value.tollPaymentTypes != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 22,
                serializer = ListSerializer(TollPaymentMethodSerializerFactory()) as KSerializer<List<TollPaymentMethod>>,
                value = value.tollPaymentTypes,
            )
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 23) || value.maneuverView != null) {
            encoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 23,
                serializer = ManeuverViewJsonModel.serializer(),
                value = value.maneuverView,
            )
        }
        // The default is false, so the key is written only when the value is true or defaults are
        // encoded. A missing key reads back as false through isEnforcedAtForkPoint0.
        if (encoder.shouldEncodeElementDefault(descriptor, 24) || value.isEnforcedAtForkPoint) {
            encoder.encodeBooleanElement(descriptor, 24, value.isEnforcedAtForkPoint)
        }
        // Called after all 25 checks, with the same descriptor passed to beginStructure.
        encoder.endStructure(descriptor)
    }

    /**
     * The model has no type parameters, so the interface's default result is returned unchanged.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
