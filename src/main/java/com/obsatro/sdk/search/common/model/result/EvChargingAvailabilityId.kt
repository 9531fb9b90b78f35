package com.obsatro.sdk.search.common.model.result

/**
 * Identifier of the charging availability data of a charging station, used to fetch its additional data.
 *
 * @property value The identifier as returned by the search service.
 */
public data class EvChargingAvailabilityId(val value: String)
