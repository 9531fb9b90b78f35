/*
 * Describes one point of interest decoded from JSON with kotlinx.serialization, mapping the
 * snake_case keys onto Kotlin properties.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model

import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiEvChargingParkJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiOpeningHoursJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only poi_id and coordinate have no defaults, so they must be present; missing lists decode as
 * empty, and missing opening_hours or ev_charging_park decode as null.
 */
@Serializable
internal data class PoiJsonModel(
    @SerialName("poi_id") val poiId: String,
    val names: List<String> = emptyList(),
    val categories: List<PoiCategoryJsonModel> = emptyList(),
    @SerialName("brand_names") val brands: List<String> = emptyList(),
    val coordinate: PoiCoordinateJsonModel,
    @SerialName("opening_hours") val openingHours: PoiOpeningHoursJsonModel? = null,
    @SerialName("ev_charging_park") val evChargingPark: PoiEvChargingParkJsonModel? = null,
    val facilities: List<String> = emptyList(),
)
