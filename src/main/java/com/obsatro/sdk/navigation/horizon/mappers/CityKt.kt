/*
 * Wraps the city string of a protobuf City message in a CityAttribute.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.CityOuterClass
import com.obsatro.sdk.navigation.horizon.attributes.CityAttribute

fun CityOuterClass.City.toCityAttribute(): CityAttribute = CityAttribute(city)
