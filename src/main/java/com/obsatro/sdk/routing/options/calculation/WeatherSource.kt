package com.obsatro.sdk.routing.options.calculation

/**
 * Weather source.
 */
@JvmInline
public value class WeatherSource private constructor(public val type: Int) {
    /**
     * Without a toString override, values print in the generated form, for example
     * "WeatherSource(type=1)" for Forecast.
     */
    public companion object {
        /**
         * Use the vehicle subscription for the weather channel.
         */
        public val Vehicle: WeatherSource = WeatherSource(0)

        /**
         * Use the forecast subscription for the weather channel.
         */
        public val Forecast: WeatherSource = WeatherSource(1)
    }
}
