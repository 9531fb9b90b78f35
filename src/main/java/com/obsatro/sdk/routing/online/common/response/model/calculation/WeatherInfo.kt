package com.obsatro.sdk.routing.online.common.response.model.calculation

import kotlinx.serialization.Serializable

/**
 * The weather used to adapt the consumption of a route.
 */
@Serializable
internal data class WeatherInfo(
    val outsideTemperature: Double,
)
