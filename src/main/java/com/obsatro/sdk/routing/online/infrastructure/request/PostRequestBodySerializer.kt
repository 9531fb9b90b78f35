/*
 * Converts RouteLegJsonModel to and from a structure of 13 nullable elements, numbered 0 to 12 in
 * the order of the model's own descriptor. childSerializers, deserialize and serialize each list
 * the elements in that same order with matching serializers, so adding, removing or moving an
 * element means changing all three together with the model. Deserialize fills one local per
 * element and then calls the constructor with them by position. Serialize reads the model's
 * properties and skips any null element unless the encoder asks for defaults. No state is kept
 * between calls.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package com.obsatro.sdk.routing.online.infrastructure.request

import com.obsatro.sdk.routing.online.common.response.model.calculation.AvoidAreas
import com.obsatro.sdk.routing.online.common.response.model.calculation.WeatherInfo
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.internal.ChargingData
import com.obsatro.sdk.routing.online.internal.ChargingDestination
import com.obsatro.sdk.routing.online.internal.ChargingPreferencesJsonModel
import com.obsatro.sdk.routing.online.internal.ChargingWaypoint
import com.obsatro.sdk.routing.online.internal.PointWaypoint
import com.obsatro.sdk.routing.online.internal.RouteLegOptionsJsonModel
import com.obsatro.sdk.routing.online.internal.RouteLegJsonModel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

/**
 * Takes its descriptor from RouteLegJsonModel's own serializer, so the element names, count and
 * order used here must follow that descriptor. A mismatch shows up as values landing in the wrong
 * field, or as the unknown-index error in deserialize.
 */
internal object `PostRequestBody$$serializer` : GeneratedSerializer<RouteLegJsonModel> {
  override val descriptor: SerialDescriptor = RouteLegJsonModel.serializer().descriptor

  /**
   * The order must match the descriptor, so entry n is the serializer for element n. Entries 0, 3,
   * 4, 6, 9 and 10 are list serializers of the element types, and every entry
   * accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ListSerializer(GeoPointJsonModel.serializer()).nullable,
    String.serializer().nullable,
    Int.serializer().nullable,
    ListSerializer(String.serializer()).nullable,
    ListSerializer(String.serializer()).nullable,
    AvoidAreas.serializer().nullable,
    ListSerializer(PointWaypoint.serializer()).nullable,
    ChargingData.serializer().nullable,
    ChargingPreferencesJsonModel.serializer().nullable,
    ListSerializer(RouteLegOptionsJsonModel.serializer()).nullable,
    ListSerializer(ChargingWaypoint.serializer()).nullable,
    ChargingDestination.serializer().nullable,
    WeatherInfo.serializer().nullable
  )

  /**
   * The decoder chooses between two modes. In one, there is a fixed pass over all 13 elements in
   * order. In the other, a loop takes element indices in whatever order and number the input gives
   * them, ending at DECODE_DONE. Any element never read stays null, and that null is what the
   * model receives for it.
   */
  override fun deserialize(decoder: Decoder): RouteLegJsonModel = decoder.decodeStructure(descriptor) {
    // List elements are decoded with the same serializers that childSerializers reports.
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
    // Sequential mode is the decoder's promise that every element comes once and in descriptor
    // order, so no index is asked for and no earlier value is passed.
    if (decodeSequentially()) {
      points = decodeNullableSerializableElement(descriptor, 0, ListSerializer(GeoPointJsonModel.serializer()), null)
      name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      index = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
      tags = decodeNullableSerializableElement(descriptor, 3, ListSerializer(String.serializer()), null)
      notes = decodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), null)
      avoidAreas = decodeNullableSerializableElement(descriptor, 5, AvoidAreas.serializer(), null)
      waypoints = decodeNullableSerializableElement(descriptor, 6, ListSerializer(PointWaypoint.serializer()), null)
      guidance = decodeNullableSerializableElement(descriptor, 7, ChargingData.serializer(), null)
      summary = decodeNullableSerializableElement(descriptor, 8, ChargingPreferencesJsonModel.serializer(), null)
      legs = decodeNullableSerializableElement(descriptor, 9, ListSerializer(RouteLegOptionsJsonModel.serializer()), null)
      chargingWaypoints = decodeNullableSerializableElement(descriptor, 10, ListSerializer(ChargingWaypoint.serializer()), null)
      vehicle = decodeNullableSerializableElement(descriptor, 11, ChargingDestination.serializer(), null)
      weatherInfo = decodeNullableSerializableElement(descriptor, 12, WeatherInfo.serializer(), null)
      // 8191 is 2^13 − 1, which is 0x1FFF with bits 0 through 12 set, since sequential mode reads
      // every element.
      seen = 8191
    } else {
      seen = 0
      var reading = true
      while (reading) {
        // Each pass asks the decoder for the next element index. A repeated index decodes again
        // with the value read so far passed as previousValue, and the new result replaces the old
        // one. An index outside 0 to 12 throws SerializationException and ends decoding.
        when (val elementIndex = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> {
            points = decodeNullableSerializableElement(descriptor, 0, ListSerializer(GeoPointJsonModel.serializer()), points)
            // Each branch ORs in the bit 1 shl n; for example, reading elements 0, 2 and 12 gives
            // 0x1 or 0x4 or 0x1000 = 0x1005.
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
            tags = decodeNullableSerializableElement(descriptor, 3, ListSerializer(String.serializer()), tags)
            seen = seen or 0x8
          }
          4 -> {
            notes = decodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), notes)
            seen = seen or 0x10
          }
          5 -> {
            avoidAreas = decodeNullableSerializableElement(descriptor, 5, AvoidAreas.serializer(), avoidAreas)
            seen = seen or 0x20
          }
          6 -> {
            waypoints = decodeNullableSerializableElement(descriptor, 6, ListSerializer(PointWaypoint.serializer()), waypoints)
            seen = seen or 0x40
          }
          7 -> {
            guidance = decodeNullableSerializableElement(descriptor, 7, ChargingData.serializer(), guidance)
            seen = seen or 0x80
          }
          8 -> {
            summary = decodeNullableSerializableElement(descriptor, 8, ChargingPreferencesJsonModel.serializer(), summary)
            seen = seen or 0x100
          }
          9 -> {
            legs = decodeNullableSerializableElement(descriptor, 9, ListSerializer(RouteLegOptionsJsonModel.serializer()), legs)
            seen = seen or 0x200
          }
          10 -> {
            chargingWaypoints = decodeNullableSerializableElement(descriptor, 10, ListSerializer(ChargingWaypoint.serializer()), chargingWaypoints)
            seen = seen or 0x400
          }
          11 -> {
            vehicle = decodeNullableSerializableElement(descriptor, 11, ChargingDestination.serializer(), vehicle)
            seen = seen or 0x800
          }
          12 -> {
            weatherInfo = decodeNullableSerializableElement(descriptor, 12, WeatherInfo.serializer(), weatherInfo)
            seen = seen or 0x1000
          }
          else -> throw SerializationException("An unknown field for index $elementIndex")
        }
      }
    }
    // List is covariant, so List<Nothing>? fits whatever element type each list field has.
    RouteLegJsonModel(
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
   * Writes elements in index order from the model's properties. Element 0 comes from legs as a
   * list of GeoPointJsonModel, element 9 from routeLegOptions, and so on, matched to deserialize
   * only by index and constructor position. An element is left out when it is null and
   * shouldEncodeElementDefault returns false for it, so null acts as the default value. When the
   * format asks for defaults, null is written explicitly.
   */
  override fun serialize(encoder: Encoder, `value`: RouteLegJsonModel): Unit = encoder.encodeStructure(descriptor) {
    val obj = value
    // The empty branch is the skip: nothing is written for this element in that case.
    if (!shouldEncodeElementDefault(descriptor, 0) && obj.legs == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 0, ListSerializer(GeoPointJsonModel.serializer()), obj.legs)
    }
    if (!shouldEncodeElementDefault(descriptor, 1) && obj.encodedPolyline == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.encodedPolyline)
    }
    if (!shouldEncodeElementDefault(descriptor, 2) && obj.encodedPolylinePrecision == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 2, Int.serializer(), obj.encodedPolylinePrecision)
    }
    if (!shouldEncodeElementDefault(descriptor, 3) && obj.avoids == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 3, ListSerializer(String.serializer()), obj.avoids)
    }
    if (!shouldEncodeElementDefault(descriptor, 4) && obj.includeVignettes == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), obj.includeVignettes)
    }
    if (!shouldEncodeElementDefault(descriptor, 5) && obj.avoidAreas == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 5, AvoidAreas.serializer(), obj.avoidAreas)
    }
    if (!shouldEncodeElementDefault(descriptor, 6) && obj.legPoints == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 6, ListSerializer(PointWaypoint.serializer()), obj.legPoints)
    }
    if (!shouldEncodeElementDefault(descriptor, 7) && obj.chargingData == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 7, ChargingData.serializer(), obj.chargingData)
    }
    if (!shouldEncodeElementDefault(descriptor, 8) && obj.chargingPreferences == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 8, ChargingPreferencesJsonModel.serializer(), obj.chargingPreferences)
    }
    if (!shouldEncodeElementDefault(descriptor, 9) && obj.routeLegOptions == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 9, ListSerializer(RouteLegOptionsJsonModel.serializer()), obj.routeLegOptions)
    }
    if (!shouldEncodeElementDefault(descriptor, 10) && obj.chargingWaypoints == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 10, ListSerializer(ChargingWaypoint.serializer()), obj.chargingWaypoints)
    }
    if (!shouldEncodeElementDefault(descriptor, 11) && obj.chargingDestination == null) {
    } else {
      encodeNullableSerializableElement(descriptor, 11, ChargingDestination.serializer(), obj.chargingDestination)
    }
    if (!shouldEncodeElementDefault(descriptor, 12) && obj.weatherInfo == null) {
    } else {
      // weatherInfo is the last element, index 12. Any element added to the model has to take the
      // next index here, in deserialize and in childSerializers.
      encodeNullableSerializableElement(descriptor, 12, WeatherInfo.serializer(), obj.weatherInfo)
    }
  }
}
