// The plugin's descriptor class is not part of the library's public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.BrandJsonModel
import com.obsatro.sdk.search.online.internal.EvSearchPaymentOptionJsonModel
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
 * Converts the one-field payment option model to and from any kotlinx.serialization format.
 * deserialize collects the field in a local and a bit mask before building the model. serialize
 * writes the list only when it is non-empty or the format asks for defaults.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EvSearchPaymentOptionJsonModelSerializer : GeneratedSerializer<EvSearchPaymentOptionJsonModel> {

    /**
     * The element count of 1 must equal the number of addElement calls below. Passing this object
     * lets the descriptor take its element descriptors from childSerializers().
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.obsatro.sdk.search.online.internal.deserializer.model.EvSearchPaymentOptionJsonModel",
        EvSearchPaymentOptionJsonModelSerializer, 1
    ).apply {
        // This is element index 0. The same index is used in childSerializers(), in the when
        // branch of deserialize and in serialize, so all of them must stay aligned.
        addElement("brands", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(BrandJsonModel.serializer()), // brands
        )
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): EvSearchPaymentOptionJsonModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0x1 is set once "brands" has been read, and it alone chooses which constructor runs
        // at the end.
        var localBitMask: Int = 0
        var brands: List<BrandJsonModel>? = null
        // A sequential decoder guarantees elements in index order, so the single element is read
        // without asking for its index.
        if (compositeDecoder.decodeSequentially()) { // primitive sequential decoding protocol
            brands = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ListSerializer(BrandJsonModel.serializer()),
                brands
            )
            localBitMask = localBitMask or 0x1
        } else {
            var notEnd = true
            while (notEnd) {
                // The loop runs until DECODE_DONE. Any index other than 0 is rejected with
                // UnknownFieldException instead of being skipped.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notEnd = false
                    0 -> {
                        // The value read so far is handed back, so if the key repeats, the decoder
                        // receives the earlier result along with it.
                        brands = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(BrandJsonModel.serializer()),
                            brands
                        )
                        localBitMask = localBitMask or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This closes the structure opened by beginStructure; the model is built only after that.
        compositeDecoder.endStructure(descriptor)
        // Without "brands" the model keeps its default, an empty list.
        return if (localBitMask and 0x1 != 0) {
            EvSearchPaymentOptionJsonModel(brands = brands!!)
        } else {
            EvSearchPaymentOptionJsonModel()
        }
    }

    @Suppress("DuplicatedCode")
    override fun serialize(encoder: Encoder, value: EvSearchPaymentOptionJsonModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // List equality compares content, so any empty list counts as the default. For example,
        // brands = [] is left out unless the format wants defaults, while a list with one brand is
        // always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.brands != emptyList<Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(BrandJsonModel.serializer()),
                value.brands
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
