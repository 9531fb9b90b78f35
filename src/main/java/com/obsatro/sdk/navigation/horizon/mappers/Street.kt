/*
 * Copies the protobuf Street message's address fields one-to-one into StreetAttribute, passing
 * roadNumbersList through unchanged as roadNumbers.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.StreetOuterClass.Street
import com.obsatro.sdk.navigation.horizon.attributes.StreetAttribute

@Suppress("DEPRECATION")
internal fun Street.toStreetAttribute(): StreetAttribute =
    StreetAttribute(
        cityDistrict = cityDistrict,
        cityBlock = cityBlock,
        streetName = streetName,
        roadNumbers = roadNumbersList,
        neighborhood = neighborhood,
        intersectionName = intersectionName,
    )
