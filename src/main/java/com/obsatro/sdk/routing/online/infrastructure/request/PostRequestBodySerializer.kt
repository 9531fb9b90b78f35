@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.common.response.model.calculation.AvoidAreas
import com.obsatro.sdk.routing.online.common.response.model.calculation.WeatherInfo
import com.obsatro.sdk.routing.online.infrastructure.response.model.calculation.`ChargingParametersJsonModel$$serializer`
import com.obsatro.sdk.routing.online.internal.ChargingData
import com.obsatro.sdk.routing.online.internal.ChargingDestination
import com.obsatro.sdk.routing.online.internal.ChargingPreferencesJsonModel
import com.obsatro.sdk.routing.online.internal.RouteLegJsonModel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
 * Reads and writes a RouteLegJsonModel as a structure of 13 optional elements. The element index
 * used in every call below is that element's position in this descriptor.
 */
object `PostRequestBody$$serializer` : GeneratedSerializer<RouteLegJsonModel> {
  /**
   * The count of 13 must equal the number of addElement calls. Each true marks an element as
   * optional, so input may leave any of them out.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obsatro.sdk.routing.online.infrastructure.request.PostRequestBody", this, 13).apply {
    addElement("supportingPoints", true)
    addElement("encodedPolyline", true)
    addElement("encodedPolylinePrecision", true)
    addElement("avoidVignette", true)
    addElement("allowVignette", true)
    addElement("avoidAreas", true)
    addElement("pointWaypoints", true)
    addElement("chargingParameters", true)
    addElement("chargingPreferences", true)
    addElement("legs", true)
    addElement("chargingWaypoints", true)
    addElement("chargingDestination", true)
    addElement("weatherInfo", true)
  }

  /**
   * The order must match the descriptor, so entry n is the serializer for element n. Entries 0, 3,
   * 4, 6, 9 and 10 reuse RouteLegJsonModel.serializers at the same position, and every entry
   * accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    RouteLegJsonModel.serializers[0].nullable,
    String.serializer().nullable,
    Int.serializer().nullable,
    RouteLegJsonModel.serializers[3].nullable,
    RouteLegJsonModel.serializers[4].nullable,
    AvoidAreas.serializer().nullable,
    RouteLegJsonModel.serializers[6].nullable,
    `ChargingParametersJsonModel$$serializer`.nullable,
    `ChargingPreferencesJsonModel$$serializer`.nullable,
    RouteLegJsonModel.serializers[9].nullable,
    RouteLegJsonModel.serializers[10].nullable,
    `ChargingDestination$$serializer`.nullable,
    WeatherInfo.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): RouteLegJsonModel = decoder.decodeStructure(descriptor) {
    // Taken once so that list elements are decoded with the same serializers that childSerializers
    // reports.
    val serializers = RouteLegJsonModel.serializers
    var points: Any? = null
    var name: String? = null
    var index: Int? = null
    var tags: Any? = null
    var notes: Any? = null
    var avoidAreas: AvoidAreas? = null
    var waypoints: Any? = null
    var guidance: ChargingData? = null
    var summary: ChargingPreferencesJsonModel? = null
    var legs: Any? = null
    var chargingWaypoints: Any? = null
    var vehicle: ChargingDestination? = null
    var weatherInfo: WeatherInfo? = null
    // Bit n is set once element n has been read.
    var seen: Int
    // In sequential mode the decoder supplies every element in descriptor order, so each is read
    // exactly once and there is no earlier value to pass in.
    if (decodeSequentially()) {
      points = decodeNullableSerializableElement(descriptor, 0, serializers[0], null)
      name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      index = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
      tags = decodeNullableSerializableElement(descriptor, 3, serializers[3], null)
      notes = decodeNullableSerializableElement(descriptor, 4, serializers[4], null)
      avoidAreas = decodeNullableSerializableElement(descriptor, 5, AvoidAreas.serializer(), null)
      waypoints = decodeNullableSerializableElement(descriptor, 6, serializers[6], null)
      guidance = decodeNullableSerializableElement(descriptor, 7, `ChargingParametersJsonModel$$serializer`, null)
      summary = decodeNullableSerializableElement(descriptor, 8, `ChargingPreferencesJsonModel$$serializer`, null)
      legs = decodeNullableSerializableElement(descriptor, 9, serializers[9], null)
      chargingWaypoints = decodeNullableSerializableElement(descriptor, 10, serializers[10], null)
      vehicle = decodeNullableSerializableElement(descriptor, 11, `ChargingDestination$$serializer`, null)
      weatherInfo = decodeNullableSerializableElement(descriptor, 12, WeatherInfo.serializer(), null)
      // 8191 is 0x1FFF, which sets all 13 presence bits because every element was read.
      seen = 8191
    } else {
      // Elements may arrive in any order or not at all. An element that never appears stays null
      // and keeps its bit clear. For example, input with only encodedPolyline and weatherInfo ends
      // with seen = 0x2 or 0x1000 = 0x1002.
      seen = 0
      var reading = true
      while (reading) {
        // An index outside 0..12 ends decoding with UnknownFieldException; it is not skipped.
        when (val elementIndex = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> {
            // Passing the current value means a repeated key is decoded against what was read
            // before, not from scratch.
            points = decodeNullableSerializableElement(descriptor, 0, serializers[0], points)
            seen = seen or 0x1
          }
          1 -> {
            name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
            seen = seen or 0x2
          }
          2 -> {
            index = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), index)
            seen = seen or 0x4
          }
          3 -> {
            tags = decodeNullableSerializableElement(descriptor, 3, serializers[3], tags)
            seen = seen or 0x8
          }
          4 -> {
            notes = decodeNullableSerializableElement(descriptor, 4, serializers[4], notes)
            seen = seen or 0x10
          }
          5 -> {
            avoidAreas = decodeNullableSerializableElement(descriptor, 5, AvoidAreas.serializer(), avoidAreas)
            seen = seen or 0x20
          }
          6 -> {
            waypoints = decodeNullableSerializableElement(descriptor, 6, serializers[6], waypoints)
            seen = seen or 0x40
          }
          7 -> {
            guidance = decodeNullableSerializableElement(descriptor, 7, `ChargingParametersJsonModel$$serializer`, guidance)
            seen = seen or 0x80
          }
          8 -> {
            summary = decodeNullableSerializableElement(descriptor, 8, `ChargingPreferencesJsonModel$$serializer`, summary)
            seen = seen or 0x100
          }
          9 -> {
            legs = decodeNullableSerializableElement(descriptor, 9, serializers[9], legs)
            seen = seen or 0x200
          }
          10 -> {
            chargingWaypoints = decodeNullableSerializableElement(descriptor, 10, serializers[10], chargingWaypoints)
            seen = seen or 0x400
          }
          11 -> {
            vehicle = decodeNullableSerializableElement(descriptor, 11, `ChargingDestination$$serializer`, vehicle)
            seen = seen or 0x800
          }
          12 -> {
            weatherInfo = decodeNullableSerializableElement(descriptor, 12, WeatherInfo.serializer(), weatherInfo)
            seen = seen or 0x1000
          }
          else -> throw UnknownFieldException(elementIndex)
        }
      }
    }
    // List is covariant, so List<Nothing>? fits whatever element type each list field has.
    RouteLegJsonModel(
      seen,
      points as List<Nothing>?,
      name,
      index,
      tags as List<Nothing>?,
      notes as List<Nothing>?,
      avoidAreas,
      waypoints as List<Nothing>?,
      guidance,
      summary,
      legs as List<Nothing>?,
      chargingWaypoints as List<Nothing>?,
      vehicle,
      weatherInfo
    )
  }

  /**
   * Elements are written in index order. Each one is left out when it is null, unless the format
   * asks for defaults to be encoded, so null acts as the omitted value.
   */
  override fun serialize(encoder: Encoder, `value`: RouteLegJsonModel): Unit = encoder.encodeStructure(descriptor) {
    val obj = value
    // The empty branch is the skip case; only the else branch writes anything.
    if (!shouldEncodeElementDefault(descriptor, 0) && obj.points == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 0, RouteLegJsonModel.serializers[0], obj.points)
    }
    if (!shouldEncodeElementDefault(descriptor, 1) && obj.name == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.name)
    }
    if (!shouldEncodeElementDefault(descriptor, 2) && obj.index == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 2, Int.serializer(), obj.index)
    }
    if (!shouldEncodeElementDefault(descriptor, 3) && obj.tags == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 3, RouteLegJsonModel.serializers[3], obj.tags)
    }
    if (!shouldEncodeElementDefault(descriptor, 4) && obj.notes == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 4, RouteLegJsonModel.serializers[4], obj.notes)
    }
    if (!shouldEncodeElementDefault(descriptor, 5) && obj.avoidAreas == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 5, AvoidAreas.serializer(), obj.avoidAreas)
    }
    if (!shouldEncodeElementDefault(descriptor, 6) && obj.waypoints == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 6, RouteLegJsonModel.serializers[6], obj.waypoints)
    }
    if (!shouldEncodeElementDefault(descriptor, 7) && obj.guidance == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 7, `ChargingParametersJsonModel$$serializer`, obj.guidance)
    }
    if (!shouldEncodeElementDefault(descriptor, 8) && obj.summary == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 8, `ChargingPreferencesJsonModel$$serializer`, obj.summary)
    }
    if (!shouldEncodeElementDefault(descriptor, 9) && obj.legs == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 9, RouteLegJsonModel.serializers[9], obj.legs)
    }
    if (!shouldEncodeElementDefault(descriptor, 10) && obj.chargingWaypoints == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 10, RouteLegJsonModel.serializers[10], obj.chargingWaypoints)
    }
    if (!shouldEncodeElementDefault(descriptor, 11) && obj.vehicle == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 11, `ChargingDestination$$serializer`, obj.vehicle)
    }
    if (!shouldEncodeElementDefault(descriptor, 12) && obj.weatherInfo == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 12, WeatherInfo.serializer(), obj.weatherInfo)
    }
  }
}
