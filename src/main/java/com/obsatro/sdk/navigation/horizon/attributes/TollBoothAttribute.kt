package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Toll booth navigation horizon attribute.
 *
 * @property numberOfTollBooths the number of toll booths
 */
data class TollBoothAttribute(val numberOfTollBooths: Int) : Attribute
