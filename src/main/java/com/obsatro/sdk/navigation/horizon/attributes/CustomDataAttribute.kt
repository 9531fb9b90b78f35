package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Custom data attribute: data from a custom data provider, such as hazards or POIs.
 *
 * @property payload The serialized data.
 * @property typeIdentifier The id of the custom data type.
 */
data class CustomDataAttribute(
    val payload: String,
    val typeIdentifier: Int,
) : Attribute
