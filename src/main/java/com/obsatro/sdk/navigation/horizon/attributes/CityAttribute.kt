package com.obsatro.sdk.navigation.horizon.attributes

/**
 * City attribute: the path runs through a city.
 *
 * @property cityName The name of the city.
 */
data class CityAttribute(
    val cityName: String,
) : Attribute
