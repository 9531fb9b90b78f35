/*
 * One search result as decoded from JSON: type, id and position are required, while every other
 * field defaults to null when the response omits it.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.EntryPointJsonModel
import com.obsatro.sdk.search.online.internal.EvChargingStationJsonModel
import com.obsatro.sdk.search.online.internal.FuelTypeJsonModel
import com.obsatro.sdk.search.online.internal.MapCodeJsonModel
import com.obsatro.sdk.search.online.internal.PaymentOptionJsonModel
import com.obsatro.sdk.search.online.internal.VehicleTypeJsonModel

import kotlinx.serialization.Serializable

/**
 * Because type, id and position have no defaults, kotlinx.serialization throws while decoding any
 * result that lacks one of them, failing the whole enclosing decode.
 */
@Serializable
internal data class SearchResultJsonModel(
    val type: String,
    val id: String,
    val distance: Double? = null,
    val entityType: EntityTypeJsonModel? = null,
    val poi: PoiJsonModel2? = null,
    val address: AddressJsonModel? = null,
    val position: GeoPointJsonModel,
    val mapCodes: List<MapCodeJsonModel>? = null,
    val boundingBox: ViewportJsonModel? = null,
    val entryPoints: List<EntryPointJsonModel>? = null,
    val fuelTypes: List<FuelTypeJsonModel>? = null,
    val vehicleTypes: List<VehicleTypeJsonModel>? = null,
    val chargingPark: List<EvChargingStationJsonModel>? = null,
    val dataSources: AdditionalDataSourcesJsonModel? = null,
    val detourTime: Int? = null,
    val detourOffset: Int? = null,
    val detourDistance: Int? = null,
    val paymentOptions: List<PaymentOptionJsonModel>? = null,
)
