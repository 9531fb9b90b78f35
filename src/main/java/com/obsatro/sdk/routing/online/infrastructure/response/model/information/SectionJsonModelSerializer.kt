@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.infrastructure.response.model.information

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.ImportantRoadStretchStreetNameJsonModelSerializer
import com.obsatro.sdk.routing.online.internal.JsonSectionType
import com.obsatro.sdk.routing.online.internal.ImportantRoadStretchStreetNameJsonModel
import com.obsatro.sdk.routing.online.internal.SectionJsonModel
import com.obsatro.sdk.routing.online.internal.TecJsonModel
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Deprecated(
  level = DeprecationLevel.HIDDEN,
  message = "This synthesized declaration should not be used directly",
  replaceWith = ReplaceWith(expression = "")
)
@Suppress("DEPRECATION_ERROR")
internal object SectionJsonModelSerializer : GeneratedSerializer<SectionJsonModel> {
  override val descriptor: SerialDescriptor
    get() {
      return _descriptor
    }
  /**
   * The count 19 must equal the number of addElement calls below. Only startPointIndex,
   * endPointIndex and sectionType are marked required, so every other element may be absent from
   * the input.
   */
  private val _descriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.response.model.information.SectionJsonModel", this, 19) 
      .apply {
        addElement("startPointIndex", isOptional = false)
        addElement("endPointIndex", isOptional = false)
        addElement("properties", isOptional = true)
        addElement("travelMode", isOptional = true)
        addElement("sectionType", isOptional = false)
        addElement("countryCode", isOptional = true)
        addElement("simpleCategory", isOptional = true)
        addElement("effectiveSpeedInKmh", isOptional = true)
        addElement("delayInSeconds", isOptional = true)
        addElement("magnitudeOfDelay", isOptional = true)
        addElement("tec", isOptional = true)
        addElement("maxSpeedLimitInKmh", isOptional = true)
        addElement("lanes", isOptional = true)
        addElement("laneSeparators", isOptional = true)
        addElement("roadShieldReferences", isOptional = true)
        addElement("tollPaymentTypes", isOptional = true)
        addElement("importantRoadStretchIndex", isOptional = true)
        addElement("streetName", isOptional = true)
        addElement("roadNumbers", isOptional = true)
      }

  /**
   * Position i of this array serves element i. The non-null Int elements (0, 1, 7, 8, 11, 16)
   * share IntSerializer. The other entries come from SectionJsonModel.childSerializers at the same
   * index and are wrapped as nullable where the field may hold null. sectionType and
   * simpleCategory are not wrapped, so they stay non-nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val tmp0 = IntSerializer
    val tmp1 = SectionJsonModel.childSerializers
    return arrayOf(tmp0, tmp0, tmp1[2].nullable, StringSerializer.nullable, tmp1[4],
        StringSerializer.nullable, tmp1[6], tmp0, tmp0, IntSerializer.nullable, TecJsonModelSerializer.nullable,
        tmp0, tmp1[12].nullable, tmp1[13].nullable, tmp1[14].nullable,
        tmp1[15].nullable, tmp0, ImportantRoadStretchStreetNameJsonModelSerializer.nullable, tmp1[18].nullable)
  }

  override fun deserialize(decoder: Decoder): SectionJsonModel {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val tmp1 = SectionJsonModel.childSerializers
    // These locals start at placeholder values. An element that never appears keeps its
    // placeholder, and its clear bit in the mask is what tells the constructor it was absent.
    var tmp2_startPointIndex: Int = 0
    var tmp3_endPointIndex: Int = 0
    var tmp4_properties: Any? = null
    var tmp5_travelMode: String? = null
    var tmp6_sectionType: Any? = null
    var tmp7_countryCode: String? = null
    var tmp8_simpleCategory: Any? = null
    var tmp9_effectiveSpeedInKmh: Int = 0
    var tmp10_delayInSeconds: Int = 0
    var tmp11_magnitudeOfDelay: Int? = null
    var tmp12_tec: TecJsonModel? = null
    var tmp13_maxSpeedLimitInKmh: Int = 0
    var tmp14_lanes: Any? = null
    var tmp15_laneSeparators: Any? = null
    var tmp16_roadShieldReferences: Any? = null
    var tmp17_tollPaymentTypes: Any? = null
    var tmp18_importantRoadStretchIndex: Int = 0
    var tmp19_streetName: ImportantRoadStretchStreetNameJsonModel? = null
    var tmp20_roadNumbers: Any? = null
    // Bit i is set once element i has been read
    var tmp0__bitMask_0 = 0
    var tmp0__isearly = true
    var tmp0__index0 = 0
    // A decoder that reports sequential decoding supplies every element in index order, so all 19
    // bits are set up front. 0b1111111111111111111 is 2^19 - 1 = 524287.
    if (compositeDecoder.decodeSequentially()) {
      tmp0__bitMask_0 = 0b1111111111111111111
      tmp2_startPointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
      tmp3_endPointIndex = compositeDecoder.decodeIntElement(descriptor, 1)
      // The current value is passed as the previous value, which the child serializer may combine
      // with what it reads.
      tmp4_properties = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
          tmp1[2], tmp4_properties)
      tmp5_travelMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
          StringSerializer, tmp5_travelMode)
      tmp6_sectionType = compositeDecoder.decodeSerializableElement(descriptor, 4,
          tmp1[4], tmp6_sectionType)
      tmp7_countryCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
          StringSerializer, tmp7_countryCode)
      tmp8_simpleCategory = compositeDecoder.decodeSerializableElement(descriptor, 6,
          tmp1[6], tmp8_simpleCategory)
      tmp9_effectiveSpeedInKmh = compositeDecoder.decodeIntElement(descriptor, 7)
      tmp10_delayInSeconds = compositeDecoder.decodeIntElement(descriptor, 8)
      tmp11_magnitudeOfDelay = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
          IntSerializer, tmp11_magnitudeOfDelay)
      tmp12_tec = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
          TecJsonModelSerializer, tmp12_tec)
      tmp13_maxSpeedLimitInKmh = compositeDecoder.decodeIntElement(descriptor, 11)
      tmp14_lanes = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
          tmp1[12], tmp14_lanes)
      tmp15_laneSeparators = compositeDecoder.decodeNullableSerializableElement(descriptor, 13,
          tmp1[13], tmp15_laneSeparators)
      tmp16_roadShieldReferences = compositeDecoder.decodeNullableSerializableElement(descriptor,
          14, tmp1[14], tmp16_roadShieldReferences)
      tmp17_tollPaymentTypes = compositeDecoder.decodeNullableSerializableElement(descriptor, 15,
          tmp1[15], tmp17_tollPaymentTypes)
      tmp18_importantRoadStretchIndex = compositeDecoder.decodeIntElement(descriptor, 16)
      tmp19_streetName = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
          ImportantRoadStretchStreetNameJsonModelSerializer, tmp19_streetName)
      tmp20_roadNumbers = compositeDecoder.decodeNullableSerializableElement(descriptor, 18,
          tmp1[18], tmp20_roadNumbers)
    } else {
      // On this path keys may arrive in any order and any of them may be missing. Each branch
      // records its own bit; for example, index 16 sets 0b10000000000000000 = 65536. A repeated
      // key runs its branch again, so for Int elements the later value wins.
      while (tmp0__isearly) {
        tmp0__index0 = compositeDecoder.decodeElementIndex(descriptor)
        when (tmp0__index0) {
          0 -> {
            tmp2_startPointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1
          }
          1 -> {
            tmp3_endPointIndex = compositeDecoder.decodeIntElement(descriptor, 1)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10
          }
          2 -> {
            tmp4_properties = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                tmp1[2], tmp4_properties)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100
          }
          3 -> {
            tmp5_travelMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                StringSerializer, tmp5_travelMode)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000
          }
          4 -> {
            tmp6_sectionType = compositeDecoder.decodeSerializableElement(descriptor, 4,
                tmp1[4], tmp6_sectionType)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000
          }
          5 -> {
            tmp7_countryCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                StringSerializer, tmp7_countryCode)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000
          }
          6 -> {
            tmp8_simpleCategory = compositeDecoder.decodeSerializableElement(descriptor, 6,
                tmp1[6], tmp8_simpleCategory)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000
          }
          7 -> {
            tmp9_effectiveSpeedInKmh = compositeDecoder.decodeIntElement(descriptor, 7)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000
          }
          8 -> {
            tmp10_delayInSeconds = compositeDecoder.decodeIntElement(descriptor, 8)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000
          }
          9 -> {
            tmp11_magnitudeOfDelay = compositeDecoder.decodeNullableSerializableElement(descriptor,
                9, IntSerializer, tmp11_magnitudeOfDelay)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000
          }
          10 -> {
            tmp12_tec = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                TecJsonModelSerializer, tmp12_tec)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000000
          }
          11 -> {
            tmp13_maxSpeedLimitInKmh = compositeDecoder.decodeIntElement(descriptor, 11)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000000
          }
          12 -> {
            tmp14_lanes = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                tmp1[12], tmp14_lanes)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000000
          }
          13 -> {
            tmp15_laneSeparators = compositeDecoder.decodeNullableSerializableElement(descriptor,
                13, tmp1[13], tmp15_laneSeparators)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000000000
          }
          14 -> {
            tmp16_roadShieldReferences = compositeDecoder.decodeNullableSerializableElement(descriptor,
                14, tmp1[14], tmp16_roadShieldReferences)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000000000
          }
          15 -> {
            tmp17_tollPaymentTypes = compositeDecoder.decodeNullableSerializableElement(descriptor,
                15, tmp1[15], tmp17_tollPaymentTypes)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000000000
          }
          16 -> {
            tmp18_importantRoadStretchIndex = compositeDecoder.decodeIntElement(descriptor, 16)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000000000000
          }
          17 -> {
            tmp19_streetName = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
                ImportantRoadStretchStreetNameJsonModelSerializer, tmp19_streetName)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000000000000
          }
          18 -> {
            tmp20_roadNumbers = compositeDecoder.decodeNullableSerializableElement(descriptor, 18,
                tmp1[18], tmp20_roadNumbers)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000000000000
          }
          -1 -> {
            // -1 is decodeElementIndex's end-of-structure signal. Any other index outside 0..18
            // fails with UnknownFieldException.
            tmp0__isearly = false
          }
          else -> throw UnknownFieldException(tmp0__index0)
        }
      }
    }

    // This runs on both paths after the last element and before the model is built, so the decoder
    // can close the structure first.
    compositeDecoder.endStructure(descriptor)
    // Several values are held as Any? because the childSerializers entries are untyped. Under
    // erasure these casts are unchecked, so a serializer placed at the wrong index would only fail
    // later, where the value is used.
    @Suppress("UNCHECKED_CAST")
    return SectionJsonModel(tmp0__bitMask_0, tmp2_startPointIndex, tmp3_endPointIndex,
        tmp4_properties as List<Nothing>?, tmp5_travelMode, tmp6_sectionType as JsonSectionType?, tmp7_countryCode,
        tmp8_simpleCategory as SimpleCategory?, tmp9_effectiveSpeedInKmh, tmp10_delayInSeconds,
        tmp11_magnitudeOfDelay, tmp12_tec, tmp13_maxSpeedLimitInKmh, tmp14_lanes as List<Nothing>?,
        tmp15_laneSeparators as List<Nothing>?, tmp16_roadShieldReferences as List<Nothing>?,
        tmp17_tollPaymentTypes as Set<Nothing>?,
        tmp18_importantRoadStretchIndex, tmp19_streetName, tmp20_roadNumbers as List<Nothing>?)
  }

  override fun serialize(encoder: Encoder, `value`: SectionJsonModel) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val tmp2__serializer = SectionJsonModel.childSerializers
    // startPointIndex, endPointIndex and sectionType are always written, in line with their
    // required status in the descriptor.
    compositeEncoder.encodeIntElement(descriptor, 0, value.startPointIndex)
    compositeEncoder.encodeIntElement(descriptor, 1, value.endPointIndex)
    // An optional element is skipped when it holds its default value, unless the encoder asks for
    // defaults. That default is null for nullable fields, 0 for the Int fields and
    // SimpleCategory.OTHER for simpleCategory. A skipped element is then absent on the next read,
    // and its field keeps the placeholder.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.properties != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, tmp2__serializer[2],
          value.properties)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.travelMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer,
          value.travelMode)
    }

    compositeEncoder.encodeSerializableElement(descriptor, 4, tmp2__serializer[4],
        value.sectionType)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.countryCode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer,
          value.countryCode)
    }

    // simpleCategory is non-nullable, so its omitted value is SimpleCategory.OTHER rather than
    // null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.simpleCategory != SimpleCategory.OTHER) {
      compositeEncoder.encodeSerializableElement(descriptor, 6, tmp2__serializer[6],
          value.simpleCategory)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.effectiveSpeedInKmh != 0) {
      compositeEncoder.encodeIntElement(descriptor, 7, value.effectiveSpeedInKmh)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.delayInSeconds != 0) {
      compositeEncoder.encodeIntElement(descriptor, 8, value.delayInSeconds)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.magnitudeOfDelay != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, IntSerializer,
          value.magnitudeOfDelay)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.tec != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 10, TecJsonModelSerializer,
          value.tec)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.maxSpeedLimitInKmh != 0) {
      compositeEncoder.encodeIntElement(descriptor, 11, value.maxSpeedLimitInKmh)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.lanes != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, tmp2__serializer[12],
          value.lanes)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.laneSeparators != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 13, tmp2__serializer[13],
          value.laneSeparators)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.roadShieldReferences != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 14, tmp2__serializer[14],
          value.roadShieldReferences)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.tollPaymentTypes != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 15, tmp2__serializer[15],
          value.tollPaymentTypes)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.importantRoadStretchIndex != 0) {
      compositeEncoder.encodeIntElement(descriptor, 16, value.importantRoadStretchIndex)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.streetName != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 17,
          ImportantRoadStretchStreetNameJsonModelSerializer, value.streetName)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.roadNumbers != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 18, tmp2__serializer[18],
          value.roadNumbers)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
