// The plugin's descriptor class is not part of the library's public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.EvSearchResponseJsonModel
import com.obsatro.sdk.search.online.internal.EvSearchResultJsonModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes the search response model, whose only field is the "results" list. An absent
 * key leads to the no-argument constructor, and an empty list is left out when writing.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EvSearchResponseJsonModelSerializer : GeneratedSerializer<EvSearchResponseJsonModel> {

    /**
     * The count of 1 has to match the addElement calls. This object supplies the element
     * descriptors through childSerializers().
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.obsatro.sdk.search.online.internal.deserializer.model.EvSearchResponseJsonModel",
        EvSearchResponseJsonModelSerializer, 1
    ).apply {
        // "results" is index 0, and the same index is used by childSerializers(), deserialize and
        // serialize.
        addElement("results", isOptional = true)
    }

    /**
     * The array position equals the element index, so this serializer is the one that element 0
     * uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(EvSearchResultJsonModel.serializer()), // results
        )
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): EvSearchResponseJsonModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0x1 records that "results" appeared in the input, even if the list it held was
        // empty.
        var localBitMask: Int = 0
        var results: List<EvSearchResultJsonModel>? = null
        // In sequential mode the decoder promises element 0 in order, so no index lookup is made.
        if (compositeDecoder.decodeSequentially()) { // primitive sequential decoding protocol
            results = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ListSerializer(EvSearchResultJsonModel.serializer()),
                results
            )
            localBitMask = localBitMask or 0x1
        } else {
            var notEnd = true
            while (notEnd) {
                // Each key is turned into an index until DECODE_DONE. An index this model does not
                // declare fails with UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notEnd = false
                    0 -> {
                        // The previous value is passed in, so a repeated "results" key reaches the
                        // decoder together with what was already read.
                        results = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(EvSearchResultJsonModel.serializer()),
                            results
                        )
                        localBitMask = localBitMask or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes what beginStructure opened and must run before the method returns.
        compositeDecoder.endStructure(descriptor)
        // Without "results" the model keeps its default, an empty list.
        return if (localBitMask and 0x1 != 0) {
            EvSearchResponseJsonModel(results = results!!)
        } else {
            EvSearchResponseJsonModel()
        }
    }

    @Suppress("DuplicatedCode")
    override fun serialize(encoder: Encoder, value: EvSearchResponseJsonModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writing is skipped for an empty list unless the format encodes defaults. results = [] is
        // omitted, while two results are written as a list of two.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.results != emptyList<Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(EvSearchResultJsonModel.serializer()),
                value.results
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
