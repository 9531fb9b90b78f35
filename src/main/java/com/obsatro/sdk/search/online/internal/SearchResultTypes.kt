/*
 * Maps the type strings of search results onto SearchResultType values. The plain, point and range
 * address strings all become Address, and an unrecognised string is logged at error level and
 * yields null.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.model.SearchResultType
import kotlin.reflect.KClass

internal object SearchResultTypes {
    const val AREA_TYPE = "geography"
    const val ADDRESS_TYPE = "address"
    const val ADDRESS_RANGE_TYPE = "address range"
    const val POINT_ADDRESS_TYPE = "point address"
    const val POI_TYPE = "poi"
    const val STREET_TYPE = "street"
    const val CROSS_STREET_TYPE = "cross street"
}

/**
 * File-private tag that names the source of the log line.
 */
private val TAG: KClass<*> = SearchResultTypes::class

/**
 * Matching is exact and case-sensitive. For example, "POI" or "poi " falls to the else branch and
 * returns null.
 */
internal fun String.toSearchResultType(): SearchResultType? {
    return when (this) {
        SearchResultTypes.AREA_TYPE -> SearchResultType.Area
        SearchResultTypes.ADDRESS_TYPE -> SearchResultType.Address
        SearchResultTypes.POI_TYPE -> SearchResultType.Poi
        SearchResultTypes.STREET_TYPE -> SearchResultType.Street
        SearchResultTypes.CROSS_STREET_TYPE -> SearchResultType.CrossStreet
        SearchResultTypes.POINT_ADDRESS_TYPE -> SearchResultType.Address
        SearchResultTypes.ADDRESS_RANGE_TYPE -> SearchResultType.Address
        else -> {
            // The check avoids building the message string when error logging is off.
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, "Unknown result type received: $this", null)
            }
            null
        }
    }
}
