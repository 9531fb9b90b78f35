/*
 * Converts RouteAvoid to and from a structure with the required string element "name". Deserialize
 * fails with MissingFieldException if no name was read, and serialize always writes it.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.internal.RouteAvoid

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Handles RouteAvoid as a structure with the single required element "name".
 */
internal object `RouteAvoid$$serializer` : GeneratedSerializer<RouteAvoid> {
  override val descriptor: SerialDescriptor = RouteAvoid.serializer().descriptor

  /**
   * Not nullable, unlike the entries of the other two serializers here, because name must be
   * present and non-null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer()
  )

  override fun deserialize(decoder: Decoder): RouteAvoid = decoder.decodeStructure(descriptor) {
    // Bit 0 is set once "name" has been read.
    var seen = 1
    var name: String?
    if (decodeSequentially()) {
      // Sequential mode reads name directly as a non-null string, so the missing-field check below
      // only takes effect in indexed mode.
      name = decodeStringElement(descriptor, 0)
    } else {
      name = null
      var reading = true
      seen = 0
      while (reading) {
        val elementIndex = decodeElementIndex(descriptor)
        if (elementIndex != CompositeDecoder.DECODE_DONE) {
          if (elementIndex != 0) {
            throw SerializationException("An unknown field for index $elementIndex")
          }
          // A repeated "name" overwrites the earlier one, since no earlier value is passed in.
          name = decodeStringElement(descriptor, 0)
          seen = 1
          continue
        }
        reading = false
      }
    }
    // A missing "name" leaves seen at 0 and fails like any absent required element.
    RouteAvoid(name ?: throw MissingFieldException("name", descriptor.serialName))
  }

  override fun serialize(encoder: Encoder, `value`: RouteAvoid): Unit = encoder.encodeStructure(descriptor) {
    val obj = value
    // Written with no default check, so every encoded RouteAvoid carries name.
    encodeStringElement(descriptor, 0, obj.name)
  }
}
