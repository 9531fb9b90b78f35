package com.obsatro.sdk.search.common.model.result

/**
 * Identifier of the parking availability data of a parking lot, used to fetch its additional data.
 *
 * @property value The identifier as returned by the search service.
 */
public data class ParkingDetailId(val value: String)
