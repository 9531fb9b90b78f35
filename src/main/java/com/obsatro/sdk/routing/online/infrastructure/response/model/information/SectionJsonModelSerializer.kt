/*
 * Converts SectionJsonModel to and from a kotlinx.serialization structure of 19 indexed elements,
 * taking element names and order from the descriptor of SectionJsonModel.serializer(). deserialize
 * reads the elements either in one fixed-order pass or by index until the decoder reports the end,
 * and records each read in a bit mask. It then checks three required elements and builds the
 * model, filling in a default for each absent one. serialize always writes the three required
 * elements and writes each of the others only when it differs from that default or when the
 * encoder asks for defaults. childSerializers, deserialize and serialize all address elements by
 * the same index, so the three must stay aligned with the descriptor and with each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.infrastructure.response.model.information

import com.obsatro.sdk.routing.route.section.lane.LaneSeparator
import com.obsatro.sdk.routing.online.internal.TollPaymentMethodSerializerFactory
import com.obsatro.sdk.routing.online.internal.LaneSeparatorSerializer
import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.RoadShieldReferenceJsonModel
import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.LaneJsonModel
import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.ImportantRoadStretchRoadNumberJsonModel
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import com.obsatro.sdk.routing.online.internal.JsonSectionType
import com.obsatro.sdk.routing.online.internal.ImportantRoadStretchStreetNameJsonModel
import com.obsatro.sdk.routing.online.internal.SectionJsonModel
import com.obsatro.sdk.routing.online.internal.TecJsonModel
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-ins cover kotlinx.serialization APIs marked experimental or internal that are used
 * below, such as GeneratedSerializer and decodeSequentially. DeprecationLevel.HIDDEN keeps Kotlin
 * source from referring to this object by name.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Deprecated(
  level = DeprecationLevel.HIDDEN,
  message = "This synthesized declaration should not be used directly",
  replaceWith = ReplaceWith(expression = "")
)
@Suppress("DEPRECATION_ERROR")
internal object SectionJsonModelSerializer : GeneratedSerializer<SectionJsonModel> {
  /**
   * Element names, order and optionality all come from _descriptor, and every index passed to the
   * decoder or encoder below refers to that descriptor's element order.
   */
  override val descriptor: SerialDescriptor
    get() {
      return _descriptor
    }
  /**
   * Borrowed from SectionJsonModel.serializer(), so any change to the model's serial properties
   * shifts the indices that all three methods here must use.
   */
  private val _descriptor = SectionJsonModel.serializer().descriptor

  /**
   * Position i of this array serves element i. The non-null Int elements (0, 1, 7, 8, 11, 16)
   * share Int.serializer(). The other entries come from SectionJsonModel.childSerializers at the same
   * index and are wrapped as nullable where the field may hold null. sectionType and
   * simpleCategory are not wrapped, so they stay non-nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val tmp0 = Int.serializer()
    return arrayOf(tmp0, tmp0, ListSerializer(String.serializer()).nullable, String.serializer().nullable, serializer<JsonSectionType>(),
        String.serializer().nullable, serializer<SimpleCategory>(), tmp0, tmp0, Int.serializer().nullable, TecJsonModel.serializer().nullable,
        tmp0, ListSerializer(LaneJsonModel.serializer()).nullable, LaneSeparatorSerializer(serializer<LaneSeparator>()).nullable, ListSerializer(RoadShieldReferenceJsonModel.serializer()).nullable,
        SetSerializer(TollPaymentMethodSerializerFactory()).nullable, tmp0, ImportantRoadStretchStreetNameJsonModel.serializer().nullable, ListSerializer(ImportantRoadStretchRoadNumberJsonModel.serializer()).nullable)
  }

  /**
   * Returns a SectionJsonModel or throws. It throws SerializationException for an index outside
   * 0..18, and MissingFieldException when element 0, 1 or 4 never arrived. An absent optional
   * element becomes null, 0 or SimpleCategory.OTHER, which is exactly the value serialize leaves
   * out.
   */
  override fun deserialize(decoder: Decoder): SectionJsonModel {
    val descriptor = descriptor
    // Every read below goes through compositeDecoder, and endStructure must close it before the
    // result is built.
    val compositeDecoder = decoder.beginStructure(descriptor)
    // These locals start at placeholder values. An element that never appears keeps its
    // placeholder, and its clear bit in the mask tells whether a required one was absent.
    var tmp2_startPointIndex: Int = 0
    var tmp3_endPointIndex: Int = 0
    var tmp4_properties: Any? = null
    var tmp5_travelMode: String? = null
    // sectionType has no placeholder of its own type, so it stays null until element 4 is read;
    // the mask check below ensures it was read before the non-null cast.
    var tmp6_sectionType: Any? = null
    var tmp7_countryCode: String? = null
    // Null here means element 6 was never read; the constructor call turns that into
    // SimpleCategory.OTHER.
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
    // Keeps the index loop running until the decoder signals the end of the structure with -1.
    var tmp0__isearly = true
    // Holds the last index returned so that the error for an unknown field can name it.
    var tmp0__index0 = 0
    // When the format reports sequential decoding, all 19 elements are read once each in index
    // order without index lookups, so every bit is set up front.
    if (compositeDecoder.decodeSequentially()) {
      // Nineteen ones, one for each element 0 through 18, so the required check after endStructure
      // always passes on this path.
      tmp0__bitMask_0 = 0b1111111111111111111
      tmp2_startPointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
      tmp3_endPointIndex = compositeDecoder.decodeIntElement(descriptor, 1)
      tmp4_properties = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
          ListSerializer(String.serializer()), tmp4_properties)
      tmp5_travelMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
          String.serializer(), tmp5_travelMode)
      // sectionType and simpleCategory use non-nullable element reads, matching their unwrapped
      // entries in childSerializers.
      tmp6_sectionType = compositeDecoder.decodeSerializableElement(descriptor, 4,
          serializer<JsonSectionType>(), tmp6_sectionType)
      tmp7_countryCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
          String.serializer(), tmp7_countryCode)
      tmp8_simpleCategory = compositeDecoder.decodeSerializableElement(descriptor, 6,
          serializer<SimpleCategory>(), tmp8_simpleCategory)
      tmp9_effectiveSpeedInKmh = compositeDecoder.decodeIntElement(descriptor, 7)
      tmp10_delayInSeconds = compositeDecoder.decodeIntElement(descriptor, 8)
      tmp11_magnitudeOfDelay = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
          Int.serializer(), tmp11_magnitudeOfDelay)
      tmp12_tec = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
          TecJsonModel.serializer(), tmp12_tec)
      tmp13_maxSpeedLimitInKmh = compositeDecoder.decodeIntElement(descriptor, 11)
      tmp14_lanes = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
          ListSerializer(LaneJsonModel.serializer()), tmp14_lanes)
      tmp15_laneSeparators = compositeDecoder.decodeNullableSerializableElement(descriptor, 13,
          LaneSeparatorSerializer(serializer<LaneSeparator>()), tmp15_laneSeparators)
      tmp16_roadShieldReferences = compositeDecoder.decodeNullableSerializableElement(descriptor,
          14, ListSerializer(RoadShieldReferenceJsonModel.serializer()), tmp16_roadShieldReferences)
      tmp17_tollPaymentTypes = compositeDecoder.decodeNullableSerializableElement(descriptor, 15,
          SetSerializer(TollPaymentMethodSerializerFactory()), tmp17_tollPaymentTypes)
      tmp18_importantRoadStretchIndex = compositeDecoder.decodeIntElement(descriptor, 16)
      tmp19_streetName = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
          ImportantRoadStretchStreetNameJsonModel.serializer(), tmp19_streetName)
      tmp20_roadNumbers = compositeDecoder.decodeNullableSerializableElement(descriptor, 18,
          ListSerializer(ImportantRoadStretchRoadNumberJsonModel.serializer()), tmp20_roadNumbers)
    } else {
      // Indices may arrive in any order, and not all of them need to arrive; each branch stores
      // the value and sets that element's bit.
      while (tmp0__isearly) {
        tmp0__index0 = compositeDecoder.decodeElementIndex(descriptor)
        when (tmp0__index0) {
          0 -> {
            tmp2_startPointIndex = compositeDecoder.decodeIntElement(descriptor, 0)
            // A repeated index is read again and overwrites the Int; setting a bit that is already
            // set changes nothing.
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1
          }
          1 -> {
            tmp3_endPointIndex = compositeDecoder.decodeIntElement(descriptor, 1)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10
          }
          2 -> {
            // If index 2 repeats, the value read earlier is passed as previousValue, so the result
            // of the repeat depends on the element serializer and the format.
            tmp4_properties = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                ListSerializer(String.serializer()), tmp4_properties)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100
          }
          3 -> {
            tmp5_travelMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                String.serializer(), tmp5_travelMode)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000
          }
          4 -> {
            tmp6_sectionType = compositeDecoder.decodeSerializableElement(descriptor, 4,
                serializer<JsonSectionType>(), tmp6_sectionType)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000
          }
          5 -> {
            tmp7_countryCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                String.serializer(), tmp7_countryCode)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000
          }
          6 -> {
            tmp8_simpleCategory = compositeDecoder.decodeSerializableElement(descriptor, 6,
                serializer<SimpleCategory>(), tmp8_simpleCategory)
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
                9, Int.serializer(), tmp11_magnitudeOfDelay)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000
          }
          10 -> {
            tmp12_tec = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                TecJsonModel.serializer(), tmp12_tec)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000000
          }
          11 -> {
            tmp13_maxSpeedLimitInKmh = compositeDecoder.decodeIntElement(descriptor, 11)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000000
          }
          12 -> {
            tmp14_lanes = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                ListSerializer(LaneJsonModel.serializer()), tmp14_lanes)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000000
          }
          13 -> {
            tmp15_laneSeparators = compositeDecoder.decodeNullableSerializableElement(descriptor,
                13, LaneSeparatorSerializer(serializer<LaneSeparator>()), tmp15_laneSeparators)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000000000
          }
          14 -> {
            tmp16_roadShieldReferences = compositeDecoder.decodeNullableSerializableElement(descriptor,
                14, ListSerializer(RoadShieldReferenceJsonModel.serializer()), tmp16_roadShieldReferences)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000000000
          }
          15 -> {
            tmp17_tollPaymentTypes = compositeDecoder.decodeNullableSerializableElement(descriptor,
                15, SetSerializer(TollPaymentMethodSerializerFactory()), tmp17_tollPaymentTypes)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000000000
          }
          16 -> {
            tmp18_importantRoadStretchIndex = compositeDecoder.decodeIntElement(descriptor, 16)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b10000000000000000
          }
          17 -> {
            tmp19_streetName = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
                ImportantRoadStretchStreetNameJsonModel.serializer(), tmp19_streetName)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b100000000000000000
          }
          18 -> {
            tmp20_roadNumbers = compositeDecoder.decodeNullableSerializableElement(descriptor, 18,
                ListSerializer(ImportantRoadStretchRoadNumberJsonModel.serializer()), tmp20_roadNumbers)
            tmp0__bitMask_0 = tmp0__bitMask_0 or 0b1000000000000000000
          }
          -1 -> {
            // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements remain in this
            // structure.
            tmp0__isearly = false
          }
          else -> throw SerializationException("An unknown field for index $tmp0__index0")
        }
      }
    }

    // Closing the structure before the required check means the input is consumed to the end of
    // this object even when the check throws.
    compositeDecoder.endStructure(descriptor)
    // Several values are held as Any? because the childSerializers entries are untyped. Under
    // erasure these casts are unchecked, so a serializer placed at the wrong index would only fail
    // later, where the value is used.
    // startPointIndex, endPointIndex and sectionType are required.
    if ((tmp0__bitMask_0 and 0b10011) != 0b10011) {
      // Example: if startPointIndex and sectionType were read but endPointIndex is missing, mask
      // and 0b10011 gives 0b10001. Filtering the three names by their bits 0b1, 0b10 and 0b10000
      // then leaves only endPointIndex, which is reported with the descriptor's serial name.
      throw MissingFieldException(
        listOf("startPointIndex", "endPointIndex", "sectionType").filterIndexed { index, _ ->
          (tmp0__bitMask_0 and intArrayOf(0b1, 0b10, 0b10000)[index]) == 0
        },
        descriptor.serialName,
      )
    }
    // Placeholders are legal values here: an absent Int element becomes 0 and an absent nullable
    // element becomes null, while a missing simpleCategory falls back to SimpleCategory.OTHER
    // through the elvis operator.
    @Suppress("UNCHECKED_CAST")
    return SectionJsonModel(tmp2_startPointIndex, tmp3_endPointIndex,
        tmp4_properties as List<Nothing>?, tmp5_travelMode, tmp6_sectionType as JsonSectionType, tmp7_countryCode,
        tmp8_simpleCategory as SimpleCategory? ?: SimpleCategory.OTHER, tmp9_effectiveSpeedInKmh, tmp10_delayInSeconds,
        tmp11_magnitudeOfDelay, tmp12_tec, tmp13_maxSpeedLimitInKmh, tmp14_lanes as List<Nothing>?,
        tmp15_laneSeparators as List<Nothing>?, tmp16_roadShieldReferences as List<Nothing>?,
        tmp17_tollPaymentTypes as Set<Nothing>?,
        tmp18_importantRoadStretchIndex, tmp19_streetName, tmp20_roadNumbers as List<Nothing>?)
  }

  /**
   * Writes elements in index order. Elements 0, 1 and 4 are always written, so deserialize's
   * required check passes on this output. Every other element is skipped when it holds the value
   * deserialize would fill in for an absent element, unless shouldEncodeElementDefault asks for
   * it.
   */
  override fun serialize(encoder: Encoder, `value`: SectionJsonModel) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeIntElement(descriptor, 0, value.startPointIndex)
    compositeEncoder.encodeIntElement(descriptor, 1, value.endPointIndex)
    // Example: with properties null and shouldEncodeElementDefault false, nothing is written for
    // index 2, and reading the result back leaves properties null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.properties != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ListSerializer(String.serializer()),
          value.properties)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.travelMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.travelMode)
    }

    compositeEncoder.encodeSerializableElement(descriptor, 4, serializer<JsonSectionType>(),
        value.sectionType)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.countryCode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(),
          value.countryCode)
    }

    // OTHER is skipped because deserialize turns a missing element 6 back into OTHER; every other
    // category is written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.simpleCategory != SimpleCategory.OTHER) {
      compositeEncoder.encodeSerializableElement(descriptor, 6, serializer<SimpleCategory>(),
          value.simpleCategory)
    }

    // 0 is skipped because an absent element 7 decodes as the placeholder 0, so
    // effectiveSpeedInKmh = 0 and a missing field read back the same.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.effectiveSpeedInKmh != 0) {
      compositeEncoder.encodeIntElement(descriptor, 7, value.effectiveSpeedInKmh)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.delayInSeconds != 0) {
      compositeEncoder.encodeIntElement(descriptor, 8, value.delayInSeconds)
    }

    // magnitudeOfDelay is a nullable Int, so the skipped value here is null rather than 0.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.magnitudeOfDelay != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Int.serializer(),
          value.magnitudeOfDelay)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.tec != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 10, TecJsonModel.serializer(),
          value.tec)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.maxSpeedLimitInKmh != 0) {
      compositeEncoder.encodeIntElement(descriptor, 11, value.maxSpeedLimitInKmh)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.lanes != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, ListSerializer(LaneJsonModel.serializer()),
          value.lanes)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.laneSeparators != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 13, LaneSeparatorSerializer(serializer<LaneSeparator>()),
          value.laneSeparators)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.roadShieldReferences != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 14, ListSerializer(RoadShieldReferenceJsonModel.serializer()),
          value.roadShieldReferences)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.tollPaymentTypes != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 15, SetSerializer(TollPaymentMethodSerializerFactory()),
          value.tollPaymentTypes)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.importantRoadStretchIndex != 0) {
      compositeEncoder.encodeIntElement(descriptor, 16, value.importantRoadStretchIndex)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.streetName != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 17,
          ImportantRoadStretchStreetNameJsonModel.serializer(), value.streetName)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.roadNumbers != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 18, ListSerializer(ImportantRoadStretchRoadNumberJsonModel.serializer()),
          value.roadNumbers)
    }

    // Must follow the last element write, closing the structure that beginStructure opened.
    compositeEncoder.endStructure(descriptor)
  }
}
