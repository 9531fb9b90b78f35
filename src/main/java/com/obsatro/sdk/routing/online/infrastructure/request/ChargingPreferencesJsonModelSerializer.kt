/*
 * Converts ChargingPreferencesJsonModel to and from a structure of four nullable elements: charge
 * point operators at index 0, two Providers values at 1 and 2, and charging parks at 3. Decoding
 * opens a structure on the shared descriptor and fills four locals, either in index order or key
 * by key. It then closes the structure and builds the model from whatever was read. Encoding
 * writes the elements in index order and skips nulls, unless the format asks for defaults. One
 * Providers serializer serves both provider elements, so the two share the same shape on the wire.
 */
package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.ChargePointOperators
import com.obsatro.sdk.routing.online.internal.ChargingParks
import com.obsatro.sdk.routing.online.internal.ChargingPreferencesJsonModel
import com.obsatro.sdk.routing.online.internal.Providers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(expression = ""))
internal object `ChargingPreferencesJsonModel$$serializer` : GeneratedSerializer<ChargingPreferencesJsonModel> {

    /**
     * Indices 0 to 3 used throughout this object refer to the elements of this descriptor, taken
     * from the model's companion serializer.
     */
    override val descriptor: SerialDescriptor =
        ChargingPreferencesJsonModel.serializer().descriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions follow the element indices. Each entry is nullable because any of the
        // four may be null.
        return arrayOf(ChargePointOperators.serializer().nullable, `Providers$$serializer`.nullable, `Providers$$serializer`.nullable, ChargingParks.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ChargingPreferencesJsonModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // All four start as null, so an element that never arrives stays null.
        var chargePointOperators = null as ChargePointOperators?
        var plugAndChargeProviders = null as Providers?
        var mobilityServiceProviders = null as Providers?
        var chargingParks = null as ChargingParks?
        // Bit mask of the elements that were read
        var generatedIndex = 0
        // In the ordered path all four elements are read in turn, 0 through 3, with no earlier
        // value to pass. The mask becomes 15, which is 1 + 2 + 4 + 8, meaning every element was
        // read.
        if (compositeDecoder.decodeSequentially()) {
            chargePointOperators = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                ChargePointOperators.serializer(),
                null
            )
            plugAndChargeProviders = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                `Providers$$serializer`,
                null
            )
            mobilityServiceProviders = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                `Providers$$serializer`,
                null
            )
            chargingParks = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                ChargingParks.serializer(),
                null
            )
            generatedIndex = 15
        } else {
            var decode = true
            // Keyed formats may send elements in any order or leave some out. Each branch decodes
            // one element, passes its current value as the previous value, and ORs in its bit. For
            // example, keys for index 3 then index 0 give a mask of 8, then 9.
            while (decode) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        decode = false
                    }

                    0 -> {
                        chargePointOperators = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ChargePointOperators.serializer(),
                            chargePointOperators
                        )
                        generatedIndex = generatedIndex or 1
                    }

                    1 -> {
                        plugAndChargeProviders = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            `Providers$$serializer`,
                            plugAndChargeProviders
                        )
                        generatedIndex = generatedIndex or 2
                    }

                    2 -> {
                        mobilityServiceProviders = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            `Providers$$serializer`,
                            mobilityServiceProviders
                        )
                        generatedIndex = generatedIndex or 4
                    }

                    3 -> {
                        chargingParks = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            ChargingParks.serializer(),
                            chargingParks
                        )
                        generatedIndex = generatedIndex or 8
                    }

                    else -> {
                        // Indices outside 0 to 3 do not belong to this descriptor, so decoding
                        // fails with the offending index in the message.
                        throw SerializationException("An unknown field for index $decodeElementIndex")
                    }
                }
            }
        }
        // Closing the structure before the model is built lets the format finish consuming it
        // first.
        compositeDecoder.endStructure(descriptor)
        // A key that was not read keeps null, which is also the model's default.
        return ChargingPreferencesJsonModel(
            chargePointOperators,
            plugAndChargeProviders,
            mobilityServiceProviders,
            chargingParks
        )
    }

    override fun serialize(encoder: Encoder, value: ChargingPreferencesJsonModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each of the four blocks follows the same rule: write the element when the value is
        // non-null, or when the format wants defaults encoded. The blocks run in index order,
        // which is the order the sequential decoding path reads back.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.chargePointOperators != null
        ) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            ChargePointOperators.serializer(),
            value.chargePointOperators
        )
        // The plug and charge and mobility service providers use the same serializer, so only the
        // index, 1 or 2, tells them apart.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.plugAndChargeProviders != null
        ) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            `Providers$$serializer`,
            value.plugAndChargeProviders
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.mobilityServiceProviders != null
        ) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            2,
            `Providers$$serializer`,
            value.mobilityServiceProviders
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.chargingParks != null
        ) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            3,
            ChargingParks.serializer(),
            value.chargingParks
        )
        // Closes the structure opened at the start of serialize, after all four elements have had
        // their chance to be written.
        compositeEncoder.endStructure(descriptor)
    }
}
