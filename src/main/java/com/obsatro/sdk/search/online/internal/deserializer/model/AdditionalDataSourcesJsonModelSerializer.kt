/*
 * Converts AdditionalDataSourcesJsonModel to and from an object with five nullable data-source
 * entries. The descriptor fixes each key's name and its index from 0 to 4. childSerializers,
 * deserialize and serialize all depend on that order, so any key that is added or moved has to be
 * changed in all four places and in the constructor call. Decoding fills local variables that
 * start as null and then builds the model. Encoding writes each entry only if it is non-null or
 * the encoder asks for defaults.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.AdditionalDataSourcesJsonModel
import com.obsatro.sdk.search.online.internal.ChargingAvailabilityDataSourceJsonModel
import com.obsatro.sdk.search.online.internal.EvdsIdDataSourceJsonModel
import com.obsatro.sdk.search.online.internal.FuelPriceDataSourceJsonModel
import com.obsatro.sdk.search.online.internal.GeometryDataSourceJsonModel
import com.obsatro.sdk.search.online.internal.ParkingAvailabilityDataSourceJsonModel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/** Serializer for [AdditionalDataSourcesJsonModel].
 * All fields are optional and nullable; a field missing from the JSON is decoded as null.
 */
@OptIn(InternalSerializationApi::class)
internal object `AdditionalDataSourcesJsonModel$$serializer` : GeneratedSerializer<AdditionalDataSourcesJsonModel> {

    /**
     * The order of the elements listed here sets the indexes used by decodeElementIndex and by
     * every encode and decode call below.
     */
    override public val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.obsatro.sdk.search.online.internal.deserializer.model.AdditionalDataSourcesJsonModel",
    ) {
        // Each element is optional, so an absent key leaves the field null instead of failing.
        element("chargingAvailability", ChargingAvailabilityDataSourceJsonModel.serializer().nullable.descriptor, isOptional = true)
        element("ev", EvdsIdDataSourceJsonModel.serializer().nullable.descriptor, isOptional = true)
        element("geometry", GeometryDataSourceJsonModel.serializer().nullable.descriptor, isOptional = true)
        element("parkingAvailability", ParkingAvailabilityDataSourceJsonModel.serializer().nullable.descriptor, isOptional = true)
        element("fuelPrice", FuelPriceDataSourceJsonModel.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Returns the nullable element serializers in descriptor index order, so entry n must be the
     * serializer for element n.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ChargingAvailabilityDataSourceJsonModel.serializer().nullable,
        EvdsIdDataSourceJsonModel.serializer().nullable,
        GeometryDataSourceJsonModel.serializer().nullable,
        ParkingAvailabilityDataSourceJsonModel.serializer().nullable,
        FuelPriceDataSourceJsonModel.serializer().nullable,
    )

    /**
     * Reads the object in one of two modes chosen by the decoder. A field whose key never arrives
     * keeps its initial null.
     */
    override public fun deserialize(decoder: Decoder): AdditionalDataSourcesJsonModel {
        val inputSerialDescriptor = descriptor

        // This is a var but is never reassigned; the matching endStructure runs after whichever
        // branch is taken.
        var composite = decoder.beginStructure(inputSerialDescriptor)
        var chargingAvailability: ChargingAvailabilityDataSourceJsonModel? = null
        var ev: EvdsIdDataSourceJsonModel? = null
        var geometry: GeometryDataSourceJsonModel? = null
        var parkingAvailability: ParkingAvailabilityDataSourceJsonModel? = null
        var fuelPrice: FuelPriceDataSourceJsonModel? = null
        // In sequential mode the decoder promises all five elements in index order, so each is
        // read exactly once with null as its previous value. Decoders that return false, which is
        // the default, use the loop instead.
        if (composite.decodeSequentially()) {
            chargingAvailability = composite.decodeNullableSerializableElement(
                inputSerialDescriptor,
                0,
                ChargingAvailabilityDataSourceJsonModel.serializer(),
                null,
            )
            ev = composite.decodeNullableSerializableElement(
                inputSerialDescriptor,
                1,
                EvdsIdDataSourceJsonModel.serializer(),
                null,
            )
            geometry = composite.decodeNullableSerializableElement(
                inputSerialDescriptor,
                2,
                GeometryDataSourceJsonModel.serializer(),
                null,
            )
            parkingAvailability = composite.decodeNullableSerializableElement(
                inputSerialDescriptor,
                3,
                ParkingAvailabilityDataSourceJsonModel.serializer(),
                null,
            )
            fuelPrice = composite.decodeNullableSerializableElement(
                inputSerialDescriptor,
                4,
                FuelPriceDataSourceJsonModel.serializer(),
                null,
            )
        } else {
            // The loop handles keys that arrive in any order and any subset, and it stops only
            // when the decoder reports DECODE_DONE.
            var done = false
            while (!done) {
                // For example, {"ev":{...},"geometry":null} yields index 1, then 2, then
                // DECODE_DONE. That sets ev, leaves geometry null and keeps the other three at
                // their starting null. Any other index is rejected with SerializationException.
                when (val index = composite.decodeElementIndex(inputSerialDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    // The field's current value is passed as the previous value, and the result is
                    // assigned back. If a key repeats, the field holds whatever the last read
                    // returned.
                    0 -> chargingAvailability = composite.decodeNullableSerializableElement(
                        inputSerialDescriptor,
                        0,
                        ChargingAvailabilityDataSourceJsonModel.serializer(),
                        chargingAvailability,
                    )

                    1 -> ev = composite.decodeNullableSerializableElement(
                        inputSerialDescriptor,
                        1,
                        EvdsIdDataSourceJsonModel.serializer(),
                        ev,
                    )

                    2 -> geometry = composite.decodeNullableSerializableElement(
                        inputSerialDescriptor,
                        2,
                        GeometryDataSourceJsonModel.serializer(),
                        geometry,
                    )

                    3 -> parkingAvailability = composite.decodeNullableSerializableElement(
                        inputSerialDescriptor,
                        3,
                        ParkingAvailabilityDataSourceJsonModel.serializer(),
                        parkingAvailability,
                    )

                    4 -> fuelPrice = composite.decodeNullableSerializableElement(
                        inputSerialDescriptor,
                        4,
                        FuelPriceDataSourceJsonModel.serializer(),
                        fuelPrice,
                    )

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // Closes the object opened above once both modes have finished reading elements. It is
        // reached only if no read threw.
        composite.endStructure(inputSerialDescriptor)
        // The arguments are passed by position in descriptor order. The constructor's parameters
        // must therefore stay in the order chargingAvailability, ev, geometry,
        // parkingAvailability, fuelPrice.
        return AdditionalDataSourcesJsonModel(
            chargingAvailability,
            ev,
            geometry,
            parkingAvailability,
            fuelPrice,
        )
    }

    /**
     * Writes the five elements in index order and leaves out the null ones unless the encoder
     * requests default values.
     */
    override public fun serialize(
        encoder: Encoder,
        value: AdditionalDataSourcesJsonModel,
    ): Unit {
        val inputSerialDescriptor = descriptor

        val composite = encoder.beginStructure(inputSerialDescriptor)
        // shouldEncodeElementDefault is true when the format is set to encode defaults, and then a
        // null field is written as an explicit null. With the usual Json defaults and only ev set,
        // the output holds just the "ev" key.
        if (composite.shouldEncodeElementDefault(inputSerialDescriptor, 0) || value.chargingAvailability != null) {
            composite.encodeNullableSerializableElement(
                inputSerialDescriptor,
                0,
                ChargingAvailabilityDataSourceJsonModel.serializer(),
                value.chargingAvailability,
            )
        }
        if (composite.shouldEncodeElementDefault(inputSerialDescriptor, 1) || value.ev != null) {
            composite.encodeNullableSerializableElement(
                inputSerialDescriptor,
                1,
                EvdsIdDataSourceJsonModel.serializer(),
                value.ev,
            )
        }
        if (composite.shouldEncodeElementDefault(inputSerialDescriptor, 2) || value.geometry != null) {
            composite.encodeNullableSerializableElement(
                inputSerialDescriptor,
                2,
                GeometryDataSourceJsonModel.serializer(),
                value.geometry,
            )
        }
        if (composite.shouldEncodeElementDefault(inputSerialDescriptor, 3) || value.parkingAvailability != null) {
            composite.encodeNullableSerializableElement(
                inputSerialDescriptor,
                3,
                ParkingAvailabilityDataSourceJsonModel.serializer(),
                value.parkingAvailability,
            )
        }
        if (composite.shouldEncodeElementDefault(inputSerialDescriptor, 4) || value.fuelPrice != null) {
            composite.encodeNullableSerializableElement(
                inputSerialDescriptor,
                4,
                FuelPriceDataSourceJsonModel.serializer(),
                value.fuelPrice,
            )
        }
        // Closes the object; all five conditional writes must come before this call.
        composite.endStructure(inputSerialDescriptor)
    }
}
