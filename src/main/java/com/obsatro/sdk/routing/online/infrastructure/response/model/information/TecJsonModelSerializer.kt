/*
 * Converts TecJsonModel to and from a two-element structure whose layout comes from
 * TecJsonModel.serializer().descriptor. Element 0, effectCode, is a required Int, and element 1,
 * causes, is a nullable list of CauseJsonModel. deserialize reads both in one pass when the format
 * decodes sequentially, otherwise by index until -1, and tracks each read in a two-bit mask.
 * serialize always writes effectCode and writes causes only when it is non-null or when the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.infrastructure.response.model.information

import com.obsatro.sdk.routing.online.internal.TecJsonModel
import com.obsatro.sdk.routing.online.internal.CauseJsonModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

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
  private val _descriptor = TecJsonModel.serializer().descriptor

  /**
   * Entries line up with element indices 0 and 1; causes is wrapped as nullable because the model
   * field may hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(Int.serializer(), ListSerializer(CauseJsonModel.serializer()).nullable)
  }

  override fun deserialize(decoder: Decoder): TecJsonModel {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var tmp2_effectCode: Int = 0
    // Stays null when element 1 is absent, and the constructor then receives null causes.
    var tmp3_causes: Any? = null
    // Bit i is set once element i has been read
    var tmp0__bitMask_0 = 0
    var tmp0__isearly = true
    var tmp0__index0 = 0
    if (compositeDecoder.decodeSequentially()) {
      // Both bits are set because the sequential path reads each element exactly once.
      tmp0__bitMask_0 = 0b11
      tmp2_effectCode = compositeDecoder.decodeIntElement(descriptor, 0)
      tmp3_causes = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ListSerializer(CauseJsonModel.serializer()), tmp3_causes)
    } else {
      while (tmp0__isearly) {
        tmp0__index0 = compositeDecoder.decodeElementIndex(descriptor)
        when (tmp0__index0) {
          0 -> {
            tmp2_effectCode = compositeDecoder.decodeIntElement(descriptor, 0)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1
          }
          1 -> {
            tmp3_causes = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ListSerializer(CauseJsonModel.serializer()), tmp3_causes)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10
          }
          -1 -> {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the index loop.
            tmp0__isearly = false
          }
          else -> throw SerializationException("An unknown field for index $tmp0__index0")
        }
      }
    }

    compositeDecoder.endStructure(descriptor)
    // Only bit 0 is checked: effectCode must have been read, while a missing causes stays null.
    // Example: input with only causes gives mask 0b10, and 0b10 and 0b1 is 0, so the exception
    // names effectCode.
    if ((tmp0__bitMask_0 and 0b1) == 0) throw MissingFieldException("effectCode", descriptor.serialName)
    @Suppress("UNCHECKED_CAST")
    return TecJsonModel(tmp2_effectCode, tmp3_causes as List<Nothing>?)
  }

  override fun serialize(encoder: Encoder, `value`: TecJsonModel) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeIntElement(descriptor, 0, value.effectCode)
    // Skipping null causes matches deserialize, where an absent element 1 decodes back to null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.causes != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ListSerializer(CauseJsonModel.serializer()), value.causes)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
