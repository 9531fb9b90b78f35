/*
 * Serializer for the generic FullRouteJsonModel, built from the serializer of its guidance type.
 * It reuses the generated descriptor, and both deserialize and serialize address the same six
 * elements by index 0 to 5: legs, sections, guidance, progress, summary and tag. deserialize fills
 * local variables, either in one sequential pass or by looping over element indices, and then
 * builds the model. serialize always writes legs and summary. It writes the four nullable elements
 * only when they are non-null or when the encoder asks for defaults.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.RouteLegJsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal class FullRouteJsonModelSerializer<GuidanceType : GuidanceJsonModel>(
  private val typeSerializer: KSerializer<GuidanceType>,
) : GeneratedSerializer<FullRouteJsonModel<GuidanceType>> {
  /**
   * Taken from the generated serializer, so its element names and order must match the indices 0
   * to 5 used below.
   */
  public override val descriptor: SerialDescriptor = FullRouteJsonModel.serializer(typeSerializer).descriptor

  /**
   * The order follows the descriptor indices; elements 0 and 4 are non-nullable and the other four
   * accept null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(RouteLegJsonModel.serializer()), ListSerializer(SectionJsonModel.serializer()).nullable, typeSerializer.nullable, ListSerializer(ProgressJsonModel.serializer()).nullable, SummaryJsonModel.serializer(), String.serializer().nullable)

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): FullRouteJsonModel<GuidanceType> {
    // This local copy shadows the property, so the lambdas below all use one value.
    val descriptor: SerialDescriptor = descriptor
    // Bit set of the elements that were read from the input
    var seen = 0
    // Lists are held as Any? and cast to their list types when the model is built.
    var legs: Any? = null
    var sections: Any? = null
    var guidance: GuidanceType? = null
    var progress: Any? = null
    var summary: SummaryJsonModel? = null
    var tag: String? = null
    decoder.decodeStructure(descriptor) {
      // Sequential mode reads every element in declaration order without index calls, so all six
      // bits are set at once (0x3F = 0b111111).
      if (decodeSequentially()) {
        legs = decodeSerializableElement(descriptor, 0, ListSerializer(RouteLegJsonModel.serializer()), legs)
        sections = decodeNullableSerializableElement(descriptor, 1, ListSerializer(SectionJsonModel.serializer()), sections)
        guidance = decodeNullableSerializableElement(descriptor, 2, typeSerializer, guidance)
        progress = decodeNullableSerializableElement(descriptor, 3, ListSerializer(ProgressJsonModel.serializer()), progress)
        summary = decodeSerializableElement(descriptor, 4, SummaryJsonModel.serializer(), summary)
        tag = decodeNullableSerializableElement(descriptor, 5, String.serializer(), tag)
        seen = 0x3F
      } else {
        while (true) {
          // Each index decodes one element, passes the value read so far as previousValue, and
          // sets its own bit; for example, index 3 sets 0x8.
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              legs = decodeSerializableElement(descriptor, 0, ListSerializer(RouteLegJsonModel.serializer()), legs)
              seen = seen or 0x1
            }
            1 -> {
              sections = decodeNullableSerializableElement(descriptor, 1, ListSerializer(SectionJsonModel.serializer()), sections)
              seen = seen or 0x2
            }
            2 -> {
              guidance = decodeNullableSerializableElement(descriptor, 2, typeSerializer, guidance)
              seen = seen or 0x4
            }
            3 -> {
              progress = decodeNullableSerializableElement(descriptor, 3, ListSerializer(ProgressJsonModel.serializer()), progress)
              seen = seen or 0x8
            }
            4 -> {
              summary = decodeSerializableElement(descriptor, 4, SummaryJsonModel.serializer(), summary)
              seen = seen or 0x10
            }
            5 -> {
              tag = decodeNullableSerializableElement(descriptor, 5, String.serializer(), tag)
              seen = seen or 0x20
            }
            // DECODE_DONE ends the object, and any index outside 0 to 5 throws.
            CompositeDecoder.DECODE_DONE -> break
            else -> throw SerializationException("An unknown field for index $index")
          }
        }
      }
    }
    // legs and summary are required; seen tells which fields were actually present. For example,
    // 0x11 means only legs and summary were read.
    if ((seen and 0x1) == 0) throw MissingFieldException("legs", descriptor.serialName)
    // summary is checked by null rather than by bit 0x10, so an absent summary throws here;
    // guidance is already typed and needs no cast.
    return FullRouteJsonModel<GuidanceType>(
      legs = legs as List<RouteLegJsonModel>,
      sections = sections as List<SectionJsonModel>?,
      guidance = guidance,
      progress = progress as List<ProgressJsonModel>?,
      summary = summary ?: throw MissingFieldException("summary", descriptor.serialName),
      tag = tag
    )
  }

  public override fun serialize(encoder: Encoder, `value`: FullRouteJsonModel<GuidanceType>): Unit {
    val descriptor: SerialDescriptor = descriptor
    encoder.encodeStructure(descriptor) {
      // Required elements 0 and 4 are written without any check.
      encodeSerializableElement(descriptor, 0, ListSerializer(RouteLegJsonModel.serializer()), value.legs)
      // For example, if sections is null and defaults are not requested, element 1 is omitted, so
      // a later decode leaves it null.
      if (shouldEncodeElementDefault(descriptor, 1) || value.sections != null) {
        encodeNullableSerializableElement(descriptor, 1, ListSerializer(SectionJsonModel.serializer()), value.sections)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.guidance != null) {
        encodeNullableSerializableElement(descriptor, 2, typeSerializer, value.guidance)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.progress != null) {
        encodeNullableSerializableElement(descriptor, 3, ListSerializer(ProgressJsonModel.serializer()), value.progress)
      }
      encodeSerializableElement(descriptor, 4, SummaryJsonModel.serializer(), value.summary)
      if (shouldEncodeElementDefault(descriptor, 5) || value.tag != null) {
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.tag)
      }
    }
  }

  /**
   * Exposes the guidance serializer as the only type parameter serializer.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerializer)
}
