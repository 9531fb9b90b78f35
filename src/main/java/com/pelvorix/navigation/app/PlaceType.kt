/*
 * Tells an address apart from a point of interest.
 */
package com.pelvorix.navigation.app

enum class PlaceType {
    ADDRESS,
    POI,
}
