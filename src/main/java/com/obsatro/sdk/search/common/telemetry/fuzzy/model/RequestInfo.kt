package com.obsatro.sdk.search.common.telemetry.fuzzy.model

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.FuelType

/**
 * The parameters of a search request, as reported to telemetry.
 *
 * @property searchString The query, with digits masked or dropped.
 * @property geoBias The (rounded) geo bias, if any.
 * @property fuzzyLevel The fuzziness level of the search.
 * @property language The language tag of the request.
 * @property queryTimestamp When the query was entered, if known.
 * @property geoFilter The search area, if any.
 * @property resultTypesFilter The result types the request was limited to.
 * @property sources The data the request searched in.
 * @property countryCodesFilter The countries the request was limited to.
 * @property ttomCategoriesFilter The standard category ids the request was limited to.
 * @property ndsCategoriesFilter The map-specific category ids the request was limited to.
 * @property brandsFilter The brand names the request was limited to.
 * @property fuelTypeFilter The fuel types the request was limited to.
 * @property evConnectorTypesFilter The connector types the request was limited to.
 * @property evPowerRangeFilter The minimum and maximum charging power in watts, if set.
 */
public data class RequestInfo(
    val searchString: String,
    val geoBias: GeoPoint?,
    val fuzzyLevel: Int,
    val language: String,
    val queryTimestamp: Long?,
    val geoFilter: GeoFilter?,
    val resultTypesFilter: Set<ResultTypeInfo>,
    val sources: Set<SourceInfo>,
    val countryCodesFilter: Set<String>,
    val ttomCategoriesFilter: Set<Int>,
    val ndsCategoriesFilter: Set<Int>,
    val brandsFilter: Set<String>,
    val fuelTypeFilter: Set<FuelType>,
    val evConnectorTypesFilter: Set<ConnectorType>,
    val evPowerRangeFilter: Pair<Int?, Int?>,
)
