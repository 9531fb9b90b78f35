/*
 * Converts SearchErrorJsonModel to and from a structured format such as JSON, field by field,
 * through kotlinx.serialization's composite encoder and decoder. The descriptor fixes three
 * elements in order: errorText, detailedError and an optional nullable httpStatusCode.
 * childSerializers, deserialize and serialize all use those same indices, 0 to 2. Decoding records
 * which elements arrived in a bitmask and rejects input that lacks either of the first two.
 * Encoding leaves httpStatusCode out when it is null, unless the format asks for default values.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import com.obsatro.sdk.search.online.internal.DetailedErrorJsonModel
import com.obsatro.sdk.search.online.internal.SearchErrorJsonModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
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
 * Serializer for [SearchErrorJsonModel], the JSON error response.
 */
@Deprecated(
    "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
    replaceWith = ReplaceWith("")
)
@OptIn(InternalSerializationApi::class)
internal object `SearchErrorJsonModel$$serializer` : GeneratedSerializer<SearchErrorJsonModel> {
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.obsatro.sdk.search.reversegeocoder.online.internal.model.SearchErrorJsonModel"
        buildClassSerialDescriptor(serialName) {
            element<String>("errorText")
            element("detailedError", DetailedErrorJsonModel.serializer().descriptor)
            // Marked optional, so input without this key still decodes, with the field left null.
            element("httpStatusCode", Int.serializer().nullable.descriptor, isOptional = true)
        }
    }

    /**
     * The order must match the descriptor indices: 0 is the string, 1 the detailed error and 2 the
     * nullable int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        DetailedErrorJsonModel.serializer(),
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): SearchErrorJsonModel {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Value 1 marks errorText as read, 2 marks detailedError and 4 marks httpStatusCode; for
        // example, input holding only errorText leaves this at 1.
        var fields: Int = 0
        var errorText: String? = null
        var detailedError: DetailedErrorJsonModel? = null
        var httpStatusCode: Int? = null

        // Formats that promise every element in declaration order let all three be read directly
        // by index, with no index lookup.
        if (struct.decodeSequentially()) {
            errorText = struct.decodeStringElement(descriptor, 0)
            fields = fields or 1
            detailedError = struct.decodeSerializableElement(descriptor, 1, DetailedErrorJsonModel.serializer(), detailedError)
            fields = fields or 2
            httpStatusCode = struct.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), httpStatusCode)
            fields = fields or 4
        } else {
            // Otherwise keys may come in any order or be absent, and a repeated key overwrites the
            // earlier value.
            while (true) {
                val i: Int = struct.decodeElementIndex(descriptor)
                when (i) {
                    0 -> {
                        errorText = struct.decodeStringElement(descriptor, 0)
                        fields = fields or 1
                    }
                    1 -> {
                        detailedError = struct.decodeSerializableElement(descriptor, 1, DetailedErrorJsonModel.serializer(), detailedError)
                        fields = fields or 2
                    }
                    2 -> {
                        httpStatusCode = struct.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), httpStatusCode)
                        fields = fields or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }

        struct.endStructure(descriptor)
        // Both required elements must have been seen. With fields 1 (errorText only), 1 and 3 is
        // 1, so detailedError is reported as missing; this check means the !! below cannot hit an
        // absent element.
        if (fields and 3 != 3) throwMissingFieldException(fields, 3, descriptor)
        return SearchErrorJsonModel(
            errorText = errorText!!,
            detailedError = detailedError!!,
            httpStatusCode = httpStatusCode
        )
    }

    override fun serialize(encoder: Encoder, value: SearchErrorJsonModel) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.errorText)
        struct.encodeSerializableElement(descriptor, 1, DetailedErrorJsonModel.serializer(), value.detailedError)
        // A null httpStatusCode is omitted unless the encoder is set to write default values, and
        // decoding then restores it as null through the optional element.
        if (struct.shouldEncodeElementDefault(descriptor, 2) || value.httpStatusCode != null) struct.encodeNullableSerializableElement(
            descriptor,
            2,
            Int.serializer(),
            value.httpStatusCode
        )
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
