package com.obsatro.sdk.routing.options.calculation

/**
 * Options to specify consumption adaptation options.
 *
 * @property adaptations Types of adaptations used for routing criteria calculation.
 * @property preferredWeatherSource Defines which weather service is preferred when multiple sources provide input for a single calculation.
 */
class ConsumptionAdaptationOptions (
    var adaptations: Set<ConsumptionAdaptationType> = setOf(),
    var preferredWeatherSource: WeatherSource = WeatherSource.Forecast
)
