/*
 * Kinds of result a PTVSearchResponse can carry.
 */
package com.pelvorix.navigation.app.manager

enum class SearchResultType {
    Unknown, Fuzzy, Pois, Coordinate
}
