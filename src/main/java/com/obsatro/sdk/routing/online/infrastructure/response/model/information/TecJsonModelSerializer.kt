@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.infrastructure.response.model.information

import com.obsatro.sdk.routing.online.internal.TecJsonModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Deprecated(
  level = DeprecationLevel.HIDDEN,
  message = "This synthesized declaration should not be used directly",
  replaceWith = ReplaceWith(expression = "")
)
@Suppress("DEPRECATION_ERROR")
internal object TecJsonModelSerializer : GeneratedSerializer<TecJsonModel> {
  override val descriptor: SerialDescriptor
    get() {
      return _descriptor
    }
  private val _descriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.response.model.information.TecJsonModel", this, 2) 
      .apply {
        addElement("effectCode", isOptional = false)
        addElement("causes", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val tmp1 = TecJsonModel.childSerializers
    return arrayOf(IntSerializer, tmp1[1].nullable)
  }

  override fun deserialize(decoder: Decoder): TecJsonModel {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val tmp1 = TecJsonModel.childSerializers
    var tmp2_effectCode: Int = 0
    var tmp3_causes: Any? = null
    // Bit i is set once element i has been read
    var tmp0__bitMask_0 = 0
    var tmp0__isearly = true
    var tmp0__index0 = 0
    if (compositeDecoder.decodeSequentially()) {
      // Sequential decoding supplies both elements, so both bits are set: 0b11 = 3.
      tmp0__bitMask_0 = 0b11
      tmp2_effectCode = compositeDecoder.decodeIntElement(descriptor, 0)
      tmp3_causes = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, tmp1[1], tmp3_causes)
    } else {
      // On the keyed path, 0b1 marks effectCode and 0b10 marks causes. -1 ends the loop, and any
      // other index throws UnknownFieldException. If effectCode never arrives, its bit stays clear
      // and the local keeps 0.
      while (tmp0__isearly) {
        tmp0__index0 = compositeDecoder.decodeElementIndex(descriptor)
        when (tmp0__index0) {
          0 -> {
            tmp2_effectCode = compositeDecoder.decodeIntElement(descriptor, 0)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1
          }
          1 -> {
            tmp3_causes = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, tmp1[1], tmp3_causes)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10
          }
          -1 -> {
            tmp0__isearly = false
          }
          else -> throw UnknownFieldException(tmp0__index0)
        }
      }
    }

    compositeDecoder.endStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    return TecJsonModel(tmp0__bitMask_0, tmp2_effectCode, tmp3_causes as List<Nothing>?)
  }

  override fun serialize(encoder: Encoder, `value`: TecJsonModel) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val tmp2__serializer = TecJsonModel.childSerializers
    // effectCode is always written. causes is written only when it is non-null or when the encoder
    // asks for defaults.
    compositeEncoder.encodeIntElement(descriptor, 0, value.effectCode)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.causes != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, tmp2__serializer[1], value.causes)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
