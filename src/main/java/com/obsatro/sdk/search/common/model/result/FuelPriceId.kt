package com.obsatro.sdk.search.common.model.result

/**
 * Identifier of the fuel price data of a gas station, used to fetch its additional data.
 *
 * @property value The identifier as returned by the search service.
 */
public data class FuelPriceId(val value: String)
