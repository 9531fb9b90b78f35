/*
 * Kinds of search a PTVSearchRequest can ask for.
 */
package com.pelvorix.navigation.app.manager

enum class SearchRequestType {
    Unknown, Fuzzy, PoisInBox, PoisAlongRoute, PoiCategory, Coordinate
}
