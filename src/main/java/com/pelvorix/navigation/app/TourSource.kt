/*
 * Origins a Tour records in source, where a null source becomes Unknown.
 */
package com.pelvorix.navigation.app

enum class TourSource {
    Unknown,
    App,
    BCR,
    Developer,
    XRoute,
    KML,
    GPX
}
