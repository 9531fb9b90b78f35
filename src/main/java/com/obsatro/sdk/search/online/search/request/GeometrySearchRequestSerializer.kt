/*
 * Converts a GeometrySearchRequest to and from a structure with one element, geometryList, which
 * is a list of JsonObject values. serialize writes that element. deserialize reads it either
 * sequentially or by element index, and records in a bit mask whether it arrived. It rejects
 * unknown indices and a missing element. Both methods wrap element access between beginStructure
 * and endStructure on the same descriptor.
 */
package com.obsatro.sdk.search.online.search.request

import com.obsatro.sdk.search.online.internal.GeometrySearchRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

/** Generated serializer class. Do not rename. */
@OptIn(InternalSerializationApi::class)
internal object `GeometrySearchRequest$$serializer` :
  GeneratedSerializer<GeometrySearchRequest> {
  /**
   * The single element at index 0 has to match the index that serialize and deserialize pass for
   * geometryList.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.obsatro.sdk.search.online.search.request.GeometrySearchRequest") {
      element("geometryList", ListSerializer(JsonObject.serializer()).descriptor)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ListSerializer(JsonObject.serializer()))

  override fun deserialize(decoder: Decoder): GeometrySearchRequest {
    val d = descriptor
    val decoder1 = decoder.beginStructure(d)
    val serializers = arrayOf(ListSerializer(JsonObject.serializer()))
    // Bit mask of the elements that were read.
    var seen = 1
    var geometryList: List<JsonObject>? = null
    // In sequential mode the decoder gives element 0 without an index, so the mask keeps its
    // starting value of 1.
    if (decoder1.decodeSequentially()) {
      geometryList = decoder1.decodeSerializableElement(d, 0, serializers[0], null)
    }
    else {
      // Index-driven decoding starts with an empty mask and reads indices until -1 marks the end
      // of the structure.
      seen = 0
      var notDone = true
      while (notDone) {
        val index = decoder1.decodeElementIndex(d)
        when (index) {
          -1 -> notDone = false
          0 -> {
            geometryList = decoder1.decodeSerializableElement(d, 0,
              serializers[0], geometryList)
            seen = 1
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
    }
    decoder1.endStructure(d)
    // If bit 0 is unset, geometryList never appeared. For example, input {} leaves seen at 0 and
    // throws before the non-null assertion below.
    if (seen and 1 != 1) throwMissingFieldException(seen, 1, d)
    return GeometrySearchRequest(geometryList = geometryList!!)
  }

  override fun serialize(encoder: Encoder, `value`: GeometrySearchRequest) {
    val d = descriptor
    val encoder1 = encoder.beginStructure(d)
    encoder1.encodeSerializableElement(d, 0, ListSerializer(JsonObject.serializer()),
      `value`.geometryList)
    encoder1.endStructure(d)
  }
}
