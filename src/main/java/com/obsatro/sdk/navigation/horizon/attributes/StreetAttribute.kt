package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Street address attribute.
 *
 * @property cityDistrict City or district name.
 * @property cityBlock City block number.
 * @property streetName Street Name.
 * @property roadNumbers Road numbers.
 * @property neighborhood Neighborhood name.
 * @property intersectionName Name of the intersection.
 */
data class StreetAttribute(
    val cityDistrict: String,
    val cityBlock: String,
    val streetName: String,
    val roadNumbers: List<String>,
    val neighborhood: String,
    val intersectionName: String
) : Attribute
