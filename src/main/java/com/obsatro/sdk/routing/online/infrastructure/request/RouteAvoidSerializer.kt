@file:OptIn(InternalSerializationApi::class)

package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.RouteAvoid

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles RouteAvoid as a structure with the single required element "name".
 */
object `RouteAvoid$$serializer` : GeneratedSerializer<RouteAvoid> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.request.RouteAvoid", this, 1).apply {
    // false makes "name" required, so it is read and written as a plain non-null string.
    addElement("name", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer()
  )

  override fun deserialize(decoder: Decoder): RouteAvoid = decoder.decodeStructure(descriptor) {
    // Bit 0 is set once "name" has been read.
    var seen = 1
    // This is null only when the non-sequential path never meets "name", and seen then stays 0.
    var name: String?
    if (decodeSequentially()) {
      name = decodeStringElement(descriptor, 0)
    } else {
      name = null
      var reading = true
      seen = 0
      while (reading) {
        val elementIndex = decodeElementIndex(descriptor)
        if (elementIndex != CompositeDecoder.DECODE_DONE) {
          // Any index other than 0 is unknown and stops decoding with an exception.
          if (elementIndex != 0) {
            throw UnknownFieldException(elementIndex)
          }
          name = decodeStringElement(descriptor, 0)
          seen = 1
          continue
        }
        reading = false
      }
    }
    RouteAvoid(seen, name)
  }

  override fun serialize(encoder: Encoder, `value`: RouteAvoid): Unit = encoder.encodeStructure(descriptor) {
    val obj = value
    // Written unconditionally, because a required element has no default to skip.
    encodeStringElement(descriptor, 0, obj.name)
  }
}
