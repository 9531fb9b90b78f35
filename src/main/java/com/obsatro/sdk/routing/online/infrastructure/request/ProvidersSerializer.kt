/*
 * Converts Providers to and from a structure with one nullable element, "prefer", a list of Brand.
 * Deserialize reads it in either sequential or indexed mode and yields null when it is absent.
 * Serialize leaves it out when null unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.Brand
import com.obsatro.sdk.routing.online.internal.Providers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

internal object `Providers$$serializer` : GeneratedSerializer<Providers> {
  override val descriptor: SerialDescriptor = Providers.serializer().descriptor

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ListSerializer(Brand.serializer()).nullable
  )

  override fun deserialize(decoder: Decoder): Providers = decoder.decodeStructure(descriptor) {
    // The plain list serializer is used here because decodeNullableSerializableElement handles the
    // null marker itself. childSerializers reports the nullable form instead.
    val serializers = arrayOf(ListSerializer(Brand.serializer()))
    // Bit 0 is set once "prefer" has been read.
    var seen = 1
    var prefer: Any? = null
    if (decodeSequentially()) {
      prefer = decodeNullableSerializableElement(descriptor, 0, serializers[0], null)
    } else {
      var reading = true
      seen = 0
      while (reading) {
        val elementIndex = decodeElementIndex(descriptor)
        // Only index 0 is accepted. After reading it, the loop continues, and reading ends only at
        // DECODE_DONE, so a repeated "prefer" is decoded again with the earlier list passed as
        // previousValue.
        if (elementIndex != CompositeDecoder.DECODE_DONE) {
          if (elementIndex != 0) {
            throw SerializationException("An unknown field for index $elementIndex")
          }
          prefer = decodeNullableSerializableElement(descriptor, 0, serializers[0], prefer)
          seen = 1
          continue
        }
        reading = false
      }
    }
    // When "prefer" did not appear, the value stays null, the model's default.
    Providers(prefer as List<Brand>?)
  }

  override fun serialize(encoder: Encoder, `value`: Providers): Unit = encoder.encodeStructure(descriptor) {
    val obj = value
    // The empty branch leaves out a null list when defaults are not encoded.
    if (!shouldEncodeElementDefault(descriptor, 0) && obj.prefer == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 0, ListSerializer(Brand.serializer()), obj.prefer)
    }
  }
}
