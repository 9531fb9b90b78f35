/*
 * Holds one POI details result read from JSON. It nests the POI, address, position, viewport, map
 * codes, entry points, fuel and vehicle types, charging park and extra data sources as their own
 * JSON model types. Fuel types decode as plain strings through the FuelTypeJsonModel wrapper.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.EntryPointJsonModel
import com.obsatro.sdk.search.online.internal.EvChargingStationJsonModel
import com.obsatro.sdk.search.online.internal.MapCodeJsonModel
import com.obsatro.sdk.search.online.internal.VehicleTypeJsonModel

import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be left out of the JSON. Under default Json settings, type,
 * id, score, info, poi, position and viewport must all be present. Viewport may still hold an
 * explicit null.
 */
@Serializable
internal data class PoiDetailsResultJsonModel(
    public val type: String,
    public val id: String,
    public val score: Int,
    public val dist: Double? = null,
    public val info: String,
    public val poi: PoiJsonModel2,
    public val address: AddressJsonModel? = null,
    public val position: GeoPointJsonModel,
    public val mapCodes: List<MapCodeJsonModel>? = null,
    public val viewport: ViewportJsonModel?,
    public val entryPoints: List<EntryPointJsonModel>? = null,
    public val fuelTypes: List<FuelTypeJsonModel>? = null,
    public val vehicleTypes: List<VehicleTypeJsonModel>? = null,
    public val chargingPark: List<EvChargingStationJsonModel>? = null,
    public val dataSources: AdditionalDataSourcesJsonModel? = null,
)
