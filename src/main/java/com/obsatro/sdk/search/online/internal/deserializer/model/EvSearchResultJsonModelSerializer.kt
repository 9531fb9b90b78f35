// The plugin's descriptor class is not part of the library's public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.AddressJsonModel
import com.obsatro.sdk.search.online.internal.BrandJsonModel
import com.obsatro.sdk.search.online.internal.EvAccessTypeJsonModel
import com.obsatro.sdk.search.online.internal.EvChargingStationJsonModel
import com.obsatro.sdk.search.online.internal.EvSearchPaymentOptionJsonModel
import com.obsatro.sdk.search.online.internal.EvSearchResultJsonModel
import com.obsatro.sdk.search.online.internal.GeoPointJsonModel
import com.obsatro.sdk.search.online.internal.NearbyPoiJsonModel
import com.obsatro.sdk.search.online.internal.OpeningHoursJsonModel
import com.obsatro.sdk.search.online.internal.TimeZoneJsonModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Converts one search result with sixteen fields. Element i uses bit 1 shl i in a local mask, so
 * deserialize can tell which keys arrived. The three non-optional elements must all be present, or
 * decoding fails before the model is built. serialize always writes those three and writes every
 * other element only when it differs from its default (null or an empty list) or the format asks
 * for defaults.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EvSearchResultJsonModelSerializer : GeneratedSerializer<EvSearchResultJsonModel> {

    /**
     * The count of 16 must match the sixteen addElement calls below. Their order fixes the indices
     * 0 to 15 that deserialize and serialize use.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.obsatro.sdk.search.online.internal.deserializer.model.EvSearchResultJsonModel",
        EvSearchResultJsonModelSerializer, 16
    ).apply {
        // Index 0, bit 0x1, is required because isOptional is false.
        addElement("id", isOptional = false)
        // Optional elements may be missing from the input, and their locals then stay null.
        addElement("name", isOptional = true)
        // Index 2, bit 0x4, is required.
        addElement("position", isOptional = false)
        // Index 3, bit 0x8, is required. Together with id and position this gives the required
        // mask 0x1 + 0x4 + 0x8 = 0xD.
        addElement("chargingStations", isOptional = false)
        addElement("address", isOptional = true)
        addElement("phone", isOptional = true)
        addElement("email", isOptional = true)
        // The serial key "openingHours" fills the constructor parameter openingHoursJsonModel. The
        // key and the property name differ, so a rename must keep the key.
        addElement("openingHours", isOptional = true)
        addElement("timeZone", isOptional = true)
        // The key "paymentOptions" fills paymentOptionsJsonModel, at index 9 and bit 0x200.
        addElement("paymentOptions", isOptional = true)
        // The key "brands" fills brandsJsonModel, at index 10 and bit 0x400.
        addElement("brands", isOptional = true)
        addElement("accessType", isOptional = true)
        // Indices 12 to 14 are the three nullable Int detour values, with bits 0x1000, 0x2000 and
        // 0x4000.
        addElement("detourTime", isOptional = true)
        addElement("detourDistance", isOptional = true)
        addElement("detourOffset", isOptional = true)
        // The last index is 15, bit 0x8000. A new element would need index 16, bit 0x10000 and a
        // larger count.
        addElement("nearbyPois", isOptional = true)
    }

    /**
     * Array position i is the serializer for element i. Nullable wrappers mark the fields that
     * accept null, while the list and required entries are non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(), // id : String
            String.serializer().nullable, // name : String?
            GeoPointJsonModel.serializer(), // position : GeoPointJsonModel
            ListSerializer(EvChargingStationJsonModel.serializer()), // chargingStations
            AddressJsonModel.serializer().nullable, // address : AddressJsonModel?
            String.serializer().nullable, // phone : String?
            String.serializer().nullable, // email : String?
            OpeningHoursJsonModel.serializer().nullable, // openingHours : OpeningHoursJsonModel?
            TimeZoneJsonModel.serializer().nullable, // timeZone : TimeZoneJsonModel?
            ListSerializer(EvSearchPaymentOptionJsonModel.serializer()), // paymentOptions
            ListSerializer(BrandJsonModel.serializer()), // brands
            EvAccessTypeJsonModel.serializer().nullable, // accessType : EvAccessTypeJsonModel?
            Int.serializer().nullable, // detourTime : Int?
            Int.serializer().nullable, // detourDistance : Int?
            Int.serializer().nullable, // detourOffset : Int?
            ListSerializer(NearbyPoiJsonModel.serializer()), // nearbyPois
        )
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): EvSearchResultJsonModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The mask grows to at most 0xFFFF. It is the only record of which keys appeared, because
        // a nullable field that was read as null looks the same as one that never came.
        var localBitMask = 0
        // Every local starts as null, whether the field is required or not. The required ones are
        // checked through the mask, not through these nulls.
        var id: String? = null
        var name: String? = null
        var position: GeoPointJsonModel? = null
        var chargingStations: List<EvChargingStationJsonModel>? = null
        var address: AddressJsonModel? = null
        var phone: String? = null
        var email: String? = null
        var openingHoursJsonModel: OpeningHoursJsonModel? = null
        var timeZone: TimeZoneJsonModel? = null
        var paymentOptionsJsonModel: List<EvSearchPaymentOptionJsonModel>? = null
        var brandsJsonModel: List<BrandJsonModel>? = null
        // accessType is read through its wrapper model, and a null stays null.
        var accessType: EvAccessTypeJsonModel? = null
        var detourTime: Int? = null
        var detourDistance: Int? = null
        var detourOffset: Int? = null
        var nearbyPois: List<NearbyPoiJsonModel>? = null
        // The sequential branch reads all sixteen elements in descriptor order and sets every bit,
        // so the mask ends at 0xFFFF and the required check always passes.
        if (compositeDecoder.decodeSequentially()) { // primitive sequential decoding protocol
            // id is read as a plain non-null String, so a present id can never be null.
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            localBitMask = localBitMask or 0x1
            // A nullable read accepts an explicit null in the input and still sets bit 0x2.
            name = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                name
            )
            localBitMask = localBitMask or 0x2
            // position and chargingStations below use non-nullable reads, since both fields are
            // required and non-null in the model.
            position = compositeDecoder.decodeSerializableElement(
                descriptor,
                2,
                GeoPointJsonModel.serializer(),
                position
            )
            localBitMask = localBitMask or 0x4
            chargingStations = compositeDecoder.decodeSerializableElement(
                descriptor,
                3,
                ListSerializer(EvChargingStationJsonModel.serializer()),
                chargingStations
            )
            localBitMask = localBitMask or 0x8
            address = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                4,
                AddressJsonModel.serializer(),
                address
            )
            localBitMask = localBitMask or 0x10
            phone = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                phone
            )
            localBitMask = localBitMask or 0x20
            email = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                email
            )
            localBitMask = localBitMask or 0x40
            openingHoursJsonModel = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                7,
                OpeningHoursJsonModel.serializer(),
                openingHoursJsonModel
            )
            localBitMask = localBitMask or 0x80
            timeZone = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                8,
                TimeZoneJsonModel.serializer(),
                timeZone
            )
            localBitMask = localBitMask or 0x100
            // Element 9 fills paymentOptionsJsonModel, and each entry is decoded by the payment
            // option serializer.
            paymentOptionsJsonModel = compositeDecoder.decodeSerializableElement(
                descriptor,
                9,
                ListSerializer(EvSearchPaymentOptionJsonModel.serializer()),
                paymentOptionsJsonModel
            )
            localBitMask = localBitMask or 0x200
            brandsJsonModel = compositeDecoder.decodeSerializableElement(
                descriptor,
                10,
                ListSerializer(BrandJsonModel.serializer()),
                brandsJsonModel
            )
            localBitMask = localBitMask or 0x400
            accessType = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                11,
                EvAccessTypeJsonModel.serializer(),
                accessType
            )
            localBitMask = localBitMask or 0x800
            detourTime = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                12,
                Int.serializer(),
                detourTime
            )
            localBitMask = localBitMask or 0x1000
            detourDistance = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                13,
                Int.serializer(),
                detourDistance
            )
            localBitMask = localBitMask or 0x2000
            detourOffset = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                14,
                Int.serializer(),
                detourOffset
            )
            localBitMask = localBitMask or 0x4000
            // Element 15 is the last one, and setting its bit completes the mask.
            nearbyPois = compositeDecoder.decodeSerializableElement(
                descriptor,
                15,
                ListSerializer(NearbyPoiJsonModel.serializer()),
                nearbyPois
            )
            localBitMask = localBitMask or 0x8000
        } else {
            // The keyed branch handles elements in whatever order the input gives them, and absent
            // keys simply leave their bits clear.
            var notEnd = true
            while (notEnd) {
                // decodeElementIndex maps each key to its descriptor index and returns DECODE_DONE
                // after the last one.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notEnd = false
                    0 -> {
                        // decodeStringElement takes no previous value, so if "id" repeats, the
                        // last occurrence overwrites the earlier one.
                        id = compositeDecoder.decodeStringElement(descriptor, index)
                        localBitMask = localBitMask or 0x1
                    }
                    1 -> {
                        // Each nullable element passes its current local back. If a key repeats,
                        // the decoder sees the earlier value, and the last read is the one stored.
                        name = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            name
                        )
                        localBitMask = localBitMask or 0x2
                    }
                    2 -> {
                        position = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            GeoPointJsonModel.serializer(),
                            position
                        )
                        localBitMask = localBitMask or 0x4
                    }
                    3 -> {
                        // chargingStations is read with its non-nullable list serializer and sets
                        // bit 0x8, which is one of the three required bits.
                        chargingStations = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(EvChargingStationJsonModel.serializer()),
                            chargingStations
                        )
                        localBitMask = localBitMask or 0x8
                    }
                    4 -> {
                        // The nested address and the opening hours, time zone and access type
                        // below are each decoded by their own model serializer.
                        address = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            AddressJsonModel.serializer(),
                            address
                        )
                        localBitMask = localBitMask or 0x10
                    }
                    5 -> {
                        phone = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            phone
                        )
                        localBitMask = localBitMask or 0x20
                    }
                    6 -> {
                        email = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            email
                        )
                        localBitMask = localBitMask or 0x40
                    }
                    7 -> {
                        openingHoursJsonModel = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            OpeningHoursJsonModel.serializer(),
                            openingHoursJsonModel
                        )
                        localBitMask = localBitMask or 0x80
                    }
                    8 -> {
                        timeZone = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            TimeZoneJsonModel.serializer(),
                            timeZone
                        )
                        localBitMask = localBitMask or 0x100
                    }
                    9 -> {
                        // Reading the key "paymentOptions" sets bit 0x200. An empty list that is
                        // present still sets the bit, but the constructor receives the same empty
                        // list either way.
                        paymentOptionsJsonModel = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(EvSearchPaymentOptionJsonModel.serializer()),
                            paymentOptionsJsonModel
                        )
                        localBitMask = localBitMask or 0x200
                    }
                    10 -> {
                        brandsJsonModel = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(BrandJsonModel.serializer()),
                            brandsJsonModel
                        )
                        localBitMask = localBitMask or 0x400
                    }
                    11 -> {
                        accessType = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            EvAccessTypeJsonModel.serializer(),
                            accessType
                        )
                        localBitMask = localBitMask or 0x800
                    }
                    12 -> {
                        // The detour values are nullable Ints. A present null sets the bit but
                        // leaves the local null, the same as an absent key.
                        detourTime = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Int.serializer(),
                            detourTime
                        )
                        localBitMask = localBitMask or 0x1000
                    }
                    13 -> {
                        detourDistance = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Int.serializer(),
                            detourDistance
                        )
                        localBitMask = localBitMask or 0x2000
                    }
                    14 -> {
                        detourOffset = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Int.serializer(),
                            detourOffset
                        )
                        localBitMask = localBitMask or 0x4000
                    }
                    15 -> {
                        // This branch reads the last element; the when's else branch throws
                        // UnknownFieldException for any index above 15.
                        nearbyPois = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(NearbyPoiJsonModel.serializer()),
                            nearbyPois
                        )
                        localBitMask = localBitMask or 0x8000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes the object before validation, so a missing-field error is raised
        // only after the whole structure has been consumed.
        compositeDecoder.endStructure(descriptor)
        // id, position and chargingStations are required. Lists that never appeared take the
        // model's default, an empty list.
        if (localBitMask and 0xD != 0xD) throwMissingFieldException(localBitMask, 0xD, descriptor)
        // Once the check passes, id, position and chargingStations were each assigned by a
        // non-null read, so their !! cannot throw. An absent list is replaced by emptyList(), and
        // the other absent fields are passed as null.
        return EvSearchResultJsonModel(
            id = id!!,
            name = name,
            position = position!!,
            chargingStations = chargingStations!!,
            address = address,
            phone = phone,
            email = email,
            openingHoursJsonModel = openingHoursJsonModel,
            timeZone = timeZone,
            paymentOptionsJsonModel = paymentOptionsJsonModel ?: emptyList(),
            brandsJsonModel = brandsJsonModel ?: emptyList(),
            accessType = accessType,
            detourTime = detourTime,
            detourDistance = detourDistance,
            detourOffset = detourOffset,
            nearbyPois = nearbyPois ?: emptyList(),
        )
    }

    @Suppress("DuplicatedCode")
    override fun serialize(encoder: Encoder, value: EvSearchResultJsonModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The three required elements are written unconditionally, matching their non-optional
        // descriptor entries, so the output can always be read back.
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        // Nullable optional fields are written only when non-null or when the format wants
        // defaults. For example, name = null is omitted with defaults off, while name = "A" is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) ||
            value.name != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.name
            )
        }
        // position and chargingStations are written without a default check, even when
        // chargingStations is empty.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            2,
            GeoPointJsonModel.serializer(),
            value.position
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            ListSerializer(EvChargingStationJsonModel.serializer()),
            value.chargingStations
        )
        // address, phone, email, opening hours and time zone follow the same rule: null is left
        // out unless defaults are wanted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
            value.address != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                AddressJsonModel.serializer(),
                value.address
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.phone != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.phone
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) ||
            value.email != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.email
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) ||
            value.openingHoursJsonModel != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                OpeningHoursJsonModel.serializer(),
                value.openingHoursJsonModel
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) ||
            value.timeZone != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                TimeZoneJsonModel.serializer(),
                value.timeZone
            )
        }
        // Content equality makes any empty list count as the default. Payment options are written
        // under the key "paymentOptions" only when at least one entry exists or defaults are
        // wanted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) ||
            value.paymentOptionsJsonModel != emptyList<Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                9,
                ListSerializer(EvSearchPaymentOptionJsonModel.serializer()),
                value.paymentOptionsJsonModel
            )
        }
        // brandsJsonModel is written under the key "brands" with the same empty-list rule.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) ||
            value.brandsJsonModel != emptyList<Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                10,
                ListSerializer(BrandJsonModel.serializer()),
                value.brandsJsonModel
            )
        }
        // accessType, when present, is written through its own model serializer, which mirrors how
        // it is read.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) ||
            value.accessType != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                EvAccessTypeJsonModel.serializer(),
                value.accessType
            )
        }
        // Each detour value is written only when set. detourTime = 0 is non-null and is therefore
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) ||
            value.detourTime != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                Int.serializer(),
                value.detourTime
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) ||
            value.detourDistance != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                Int.serializer(),
                value.detourDistance
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) ||
            value.detourOffset != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                Int.serializer(),
                value.detourOffset
            )
        }
        // nearbyPois is written under the same empty-list rule as the other lists.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) ||
            value.nearbyPois != emptyList<Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                15,
                ListSerializer(NearbyPoiJsonModel.serializer()),
                value.nearbyPois
            )
        }
        // This closes the structure that beginStructure opened, after the sixteenth element.
        compositeEncoder.endStructure(descriptor)
    }
}
