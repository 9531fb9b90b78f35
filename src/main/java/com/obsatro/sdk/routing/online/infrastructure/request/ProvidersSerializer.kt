@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.Providers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles Providers as a structure with the single optional element "prefer".
 */
object `Providers$$serializer` : GeneratedSerializer<Providers> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.request.Providers", this, 1).apply {
    addElement("prefer", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Providers.childSerializers[0].nullable
  )

  override fun deserialize(decoder: Decoder): Providers = decoder.decodeStructure(descriptor) {
    val serializers = Providers.childSerializers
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
        if (elementIndex != CompositeDecoder.DECODE_DONE) {
          // "prefer" is the only known element, so any other index is rejected.
          if (elementIndex != 0) {
            throw UnknownFieldException(elementIndex)
          }
          prefer = decodeNullableSerializableElement(descriptor, 0, serializers[0], prefer)
          seen = 1
          continue
        }
        reading = false
      }
    }
    // The mask of 1 or 0 tells the constructor whether "prefer" appeared. When it did not, the
    // value stays null.
    Providers(seen, prefer as List<Nothing>?)
  }

  override fun serialize(encoder: Encoder, `value`: Providers): Unit = encoder.encodeStructure(descriptor) {
    val obj = value
    if (!shouldEncodeElementDefault(descriptor, 0) && obj.prefer == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 0, Providers.childSerializers[0], obj.prefer)
    }
  }
}
