package com.obsatro.sdk.search.poidetails

import com.obsatro.sdk.location.poi.PoiId
import com.obsatro.sdk.search.ExperimentalEvPoiDetailsApi
import java.util.Locale

/**
 * Class holding options for the operation.
 *
 * @property poiIds IDs of the EV POIs to retrieve details for.
 * @property locale Preferred locale of the fetched POI details. If not set, the default locale of the system is used.
 */
@ExperimentalEvPoiDetailsApi
class EvPoiDetailsOptions(
    val poiIds: Set<PoiId>,
    val locale: Locale = Locale.getDefault()
) {

  /**
   * An empty set is rejected at construction, so every instance holds at least one POI ID.
   */
  init {
    if (poiIds.isEmpty()) {
      throw IllegalArgumentException("At least one POI ID must be provided.")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return (other is EvPoiDetailsOptions) &&
        poiIds == other.poiIds &&
        locale == other.locale
  }

  /**
   * Uses the same two fields as equals, so equal options always hash equally.
   */
  override fun hashCode(): Int {
    var result = poiIds.hashCode()
    result = 31 * result + locale.hashCode()
    return result
  }

  override fun toString(): String {
    return "EvPoiDetailsOptions(poiIds=$poiIds, locale=$locale)"
  }
}
