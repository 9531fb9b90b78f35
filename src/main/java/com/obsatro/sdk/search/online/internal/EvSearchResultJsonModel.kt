/*
 * Serializable model of one EV search result decoded from JSON. Only the id, position and charging
 * stations are required; every other field either defaults to null or is a list defaulting to
 * empty.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.BrandJsonModel
import com.obsatro.sdk.search.online.internal.EvChargingStationJsonModel
import com.obsatro.sdk.search.online.internal.EvSearchPaymentOptionJsonModel
import com.obsatro.sdk.search.online.internal.NearbyPoiJsonModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing optional keys fall back to these defaults instead of failing decoding, and SerialName
 * keeps JSON keys like openingHours for renamed properties.
 */
@Serializable
internal data class EvSearchResultJsonModel(
  val id: String,
  val name: String? = null,
  val position: GeoPointJsonModel,
  @SerialName("chargingStations")
  val chargingStations: List<EvChargingStationJsonModel>,
  val address: AddressJsonModel? = null,
  val phone: String? = null,
  val email: String? = null,
  @SerialName("openingHours")
  val openingHoursJsonModel: OpeningHoursJsonModel? = null,
  @SerialName("timezone")
  val timeZone: TimeZoneJsonModel? = null,
  @SerialName("paymentOptions")
  val paymentOptionsJsonModel: List<EvSearchPaymentOptionJsonModel> = emptyList(),
  @SerialName("brands")
  val brandsJsonModel: List<BrandJsonModel> = emptyList(),
  val accessType: EvAccessTypeJsonModel? = null,
  val detourTime: Int? = null,
  val detourDistance: Int? = null,
  val detourOffset: Int? = null,
  val nearbyPois: List<NearbyPoiJsonModel> = emptyList(),
)
