package com.obsatro.sdk.search.reversegeocoder.online.internal

import com.obsatro.sdk.search.online.internal.AddressJsonModel
import com.obsatro.sdk.search.online.internal.GeoPointJsonModel
import kotlinx.serialization.Serializable

/**
 * A place found by the online reverse geocoder.
 *
 * @property matchType How the place matches the position: "AddressPoint", "HouseNumberRange" or
 * "Street".
 * @property distance Distance from the requested position, in meters.
 */
@Serializable
internal data class ReverseGeocodedAddressJsonModel(
    val address: AddressJsonModel,
    val position: GeoPointJsonModel,
    val matchType: String? = null,
    val distance: Double? = null,
)
