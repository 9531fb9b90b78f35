package com.obsatro.sdk.search.online.search.request

import com.obsatro.sdk.search.online.internal.GeometrySearchRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated serializer class. Do not rename. */
@OptIn(InternalSerializationApi::class)
object `GeometrySearchRequest$$serializer` :
  GeneratedSerializer<GeometrySearchRequest> {
  override val descriptor: PluginGeneratedSerialDescriptor =
      PluginGeneratedSerialDescriptor("com.obsatro.sdk.search.online.search.request.GeometrySearchRequest",
        this, 1).apply {
      addElement("geometryList", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(GeometrySearchRequest.childSerializers[0])

  override fun deserialize(decoder: Decoder): GeometrySearchRequest {
    val d = descriptor
    val decoder1 = decoder.beginStructure(d)
    val serializers = GeometrySearchRequest.childSerializers
    // Bit mask of the elements that were read.
    var seen = 1
    var geometryList: Any? = null
    // When the decoder reads elements in order, the one element is decoded directly and the mask
    // stays 1.
    if (decoder1.decodeSequentially()) {
      geometryList = decoder1.decodeSerializableElement(d, 0, serializers[0], null)
    }
    else {
      // Start from 0 so that a missing geometryList leaves bit 0 clear for the constructor.
      seen = 0
      var notDone = true
      while (notDone) {
        val index = decoder1.decodeElementIndex(d)
        when (index) {
          -1 -> notDone = false
          0 -> {
            // Passing the earlier value lets a repeated key merge with or replace what was already
            // read.
            geometryList = decoder1.decodeSerializableElement(d, 0,
              serializers[0], geometryList)
            seen = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    decoder1.endStructure(d)
    return GeometrySearchRequest(seen, geometryList as List<*>?)
  }

  override fun serialize(encoder: Encoder, `value`: GeometrySearchRequest) {
    val d = descriptor
    val encoder1 = encoder.beginStructure(d)
    @Suppress("UNCHECKED_CAST")
    encoder1.encodeSerializableElement(d, 0, GeometrySearchRequest.childSerializers[0] as KSerializer<Any?>,
      `value`.geometryList)
    encoder1.endStructure(d)
  }
}
