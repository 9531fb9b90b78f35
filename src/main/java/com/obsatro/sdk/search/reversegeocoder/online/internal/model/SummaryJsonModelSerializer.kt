/*
 * Converts SummaryJsonModel to and from a structured format through kotlinx.serialization. Its
 * descriptor has two required Int elements: queryTime at index 0 and numResults at index 1.
 * deserialize records each element it reads in a bitmask and fails unless both were present.
 * serialize always writes both values in index order.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import com.obsatro.sdk.search.reversegeocoder.online.internal.SummaryJsonModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [SummaryJsonModel], the summary of received search results.
 */
@Deprecated(
    "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
    replaceWith = ReplaceWith("")
)
@OptIn(InternalSerializationApi::class)
internal object `SummaryJsonModel$$serializer` : GeneratedSerializer<SummaryJsonModel> {
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.obsatro.sdk.search.reversegeocoder.online.internal.model.SummaryJsonModel"
        buildClassSerialDescriptor(serialName) {
            element<Int>("queryTime")
            element<Int>("numResults")
        }
    }

    /**
     * One Int serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): SummaryJsonModel {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Value 1 marks queryTime as read and 2 marks numResults, so both together give 3.
        var fields: Int = 0
        // These zero starting values are never returned as data, because the mask check below
        // throws if either element was not read.
        var queryTime: Int = 0
        var numResults: Int = 0

        // When the format guarantees every element in declaration order, both elements are read
        // directly by index.
        if (struct.decodeSequentially()) {
            queryTime = struct.decodeIntElement(descriptor, 0)
            fields = fields or 1
            numResults = struct.decodeIntElement(descriptor, 1)
            fields = fields or 2
        } else {
            // Otherwise indices arrive in input order until DECODE_DONE; a repeated key overwrites
            // the earlier value, and any index other than 0 or 1 throws.
            while (true) {
                val i: Int = struct.decodeElementIndex(descriptor)
                when (i) {
                    0 -> {
                        queryTime = struct.decodeIntElement(descriptor, 0)
                        fields = fields or 1
                    }
                    1 -> {
                        numResults = struct.decodeIntElement(descriptor, 1)
                        fields = fields or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }

        struct.endStructure(descriptor)
        // For input holding only queryTime, fields is 1, and 1 and 3 is 1, so a missing-field
        // exception is thrown instead of returning numResults as 0.
        if (fields and 3 != 3) throwMissingFieldException(fields, 3, descriptor)
        return SummaryJsonModel(
            queryTime = queryTime,
            numResults = numResults
        )
    }

    override fun serialize(encoder: Encoder, value: SummaryJsonModel) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeIntElement(descriptor, 0, value.queryTime)
        struct.encodeIntElement(descriptor, 1, value.numResults)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
