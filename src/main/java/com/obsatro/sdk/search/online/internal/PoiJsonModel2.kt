package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * Represents a POI (Point Of Interest)
 *
 * @property url URL address of the POI website reference.
 * @property categorySet The root, parent/child relations of the POI category list.
 * @property openingHours POI opening hours [OpeningHours].
 * @property timeZone POI IANA (Internet Assigned Numbers Authority) `timezone`.
 */
@Serializable
internal data class PoiJsonModel2(
    val name: String,
    val phone: String? = null,
    val email: String? = null,
    val brands: Set<BrandJsonModel>? = null,
    val url: String? = null,
    val categorySet: Set<CategoryJsonModel>? = null,
    val openingHours: OpeningHoursJsonModel? = null,
    val timeZone: TimeZoneJsonModel? = null,
) {
    /**
     * Hand-written rather than generated, so a property added to the constructor must also be
     * added here or it will be missing from log output.
     */
    override fun toString(): String =
        "PoiJsonModel(name=$name, phone=$phone, email=$email, brands=$brands, url=$url, " +
            "categorySet=$categorySet, openingHours=$openingHours, timeZone=$timeZone)"
}
