/*
 * Converts StyleMetaDataModel to and from any kotlinx.serialization format through a fixed
 * four-element descriptor. Its index order is two booleans, an int, then a nested style-reload
 * object, and deserialize, serialize and childSerializers all share that order. Decoding records
 * which elements were actually read in a bit mask and passes the mask, with the values, to the
 * StyleMetaDataModel constructor. The nested object is handed to StyleReloadJsonModelSerializer,
 * and encoding always writes all four elements in index order.
 */
package com.obsatro.sdk.map.display.style.infrastructure.model

import com.obsatro.sdk.map.display.internal.StyleMetaDataModel
import com.obsatro.sdk.map.display.internal.StyleReloadJsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StyleMetaDataModelSerializer : GeneratedSerializer<StyleMetaDataModel> {
    /**
     * Each addElement call fixes the next index, 0 to 3, so reordering these lines changes which
     * serial name every decode and encode index refers to; the false argument marks none of the
     * four as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obsatro.sdk.map.display.style.infrastructure.model.StyleMetaDataModel",
            this,
            4,
        ).apply {
            addElement("tomtom:debug-draw-tile-borders", false)
            addElement("tomtom:use-experimental-fonts", false)
            addElement("tomtom:tile-cache-size", false)
            addElement("tomtom:style-reload", false)
        }

    override fun deserialize(decoder: Decoder): StyleMetaDataModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These defaults are passed on unchanged for any element that the input does not contain.
        var debugDrawTileBorders = false
        var useExperimentalFonts = false
        // Bit mask of the elements that have been read
        var seenElements = 0
        var styleReload: StyleReloadJsonModel? = null
        var tileCacheSize = 0
        // Formats that promise every element in index order take this path: all four are read in
        // turn and the mask is set to 15, which is bits 0 to 3 (1+2+4+8).
        if (compositeDecoder.decodeSequentially()) {
            debugDrawTileBorders = compositeDecoder.decodeBooleanElement(descriptor, 0)
            useExperimentalFonts = compositeDecoder.decodeBooleanElement(descriptor, 1)
            tileCacheSize = compositeDecoder.decodeIntElement(descriptor, 2)
            styleReload =
                compositeDecoder.decodeSerializableElement(
                    descriptor,
                    3,
                    StyleReloadJsonModelSerializer,
                    null as StyleReloadJsonModel?,
                )
            seenElements = 15
        } else {
            var decoding = true
            while (decoding) {
                // Other formats report elements in any order. A value of -1 ends the loop, each
                // known index sets its own bit, and any index outside 0 to 3 throws
                // UnknownFieldException. For input holding only the cache size and the style
                // reload, the mask ends as 4 or 8 = 12 and both booleans stay false.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        debugDrawTileBorders = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }

                    1 -> {
                        useExperimentalFonts = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seenElements = seenElements or 2
                    }

                    2 -> {
                        tileCacheSize = compositeDecoder.decodeIntElement(descriptor, 2)
                        seenElements = seenElements or 4
                    }

                    3 -> {
                        // The value read so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier result available rather than from
                        // null.
                        styleReload =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                3,
                                StyleReloadJsonModelSerializer,
                                styleReload,
                            )
                        seenElements = seenElements or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed only after all elements are consumed, so the decoder finishes
        // reading it before the model is built.
        compositeDecoder.endStructure(descriptor)
        return StyleMetaDataModel(seenElements, debugDrawTileBorders, useExperimentalFonts, tileCacheSize, styleReload)
    }

    override fun serialize(encoder: Encoder, value: StyleMetaDataModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.debugDrawTileBorders)
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.useExperimentalFonts)
        compositeEncoder.encodeIntElement(descriptor, 2, value.tileCacheSize)
        compositeEncoder.encodeSerializableElement(descriptor, 3, StyleReloadJsonModelSerializer, value.styleReload)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            BooleanSerializer,
            IntSerializer,
            StyleReloadJsonModelSerializer,
        )
    }
}
