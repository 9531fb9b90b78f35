package com.obsatro.sdk.search.autocomplete

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.model.result.AutoCompleteResultType
import java.util.Locale
import java.util.UUID

/**
 * Represents options for searching autocomplete locations.
 *
 * @property query The query to search for possible matches. Mandatory.
 * @property locale The language in which search results must be returned. The default value is the
 * default system locale. Mandatory.
 * @property limit The max number of results, in range [1, 10]. The default value is [DEFAULT_LIMIT]. Optional.
 * @property position The position to bias results towards. Optional.
 * @property radius Distance from position to constrain results. Optional.
 * @property countries Set of 3-letter ISO 3166 country codes to constrain results to specified countries. Optional.
 * @property resultTypes The result types to filter on. The default is an empty set. Optional.
 * @property sessionId The Session ID. The value must be a valid UUID version 4. Optional.
 */
class AutocompleteOptions(
    val query: String,
    val locale: Locale = Locale.getDefault(),
    val limit: Int = DEFAULT_LIMIT,
    val position: GeoPoint? = null,
    val radius: Distance? = null,
    val countries: Set<String> = emptySet(),
    val resultTypes: Set<AutoCompleteResultType> = emptySet(),
    val sessionId: UUID? = null,
) {

    init {
        // The limit constants are Long, so limit is widened before the inclusive range check. A
        // limit of 0 or 11 throws IllegalArgumentException.
        require(limit.toLong() in MIN_LIMIT_VALUE..MAX_LIMIT_VALUE) {
            "limit must be in range [$MIN_LIMIT_VALUE, $MAX_LIMIT_VALUE]"
        }
        // An empty set passes because all() is true when there are no elements. Matching is
        // case-sensitive against upper-case codes, so a lower-case code fails.
        require(
            countries.all {
                // The list of known 3-letter codes is rebuilt for each entry being checked.
                val country3 = Locale.getISOCountries().map { code ->
                    Locale(
                        "",
                        code,
                    ).isO3Country.uppercase(Locale.ROOT)
                }
                country3.contains(it)
            },
        ) {
            "Invalid 3-letter ISO 3166 country codes in the country filter."
        }
        // A null sessionId skips the check. Otherwise only UUIDs that report version 4 are
        // accepted, such as those from UUID.randomUUID().
        sessionId?.let {
            require(it.version() == UUID_VERSION) { "sessionId is not a valid UUID version 4" }
        }
    }

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("query"))
    operator fun component1(): String = query

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("locale"))
    operator fun component2(): Locale = locale

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("limit"))
    operator fun component3(): Int = limit

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("position"))
    operator fun component4(): GeoPoint? = position

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("radius"))
    operator fun component5(): Distance? = radius

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("countries"))
    operator fun component6(): Set<String> = countries

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("resultTypes"))
    operator fun component7(): Set<AutoCompleteResultType> = resultTypes

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("sessionId"))
    operator fun component8(): UUID? = sessionId

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("AutocompleteOptions(query, locale, limit, position, radius, countries, resultTypes, sessionId)"),
    )
    /**
     * Builds through the constructor, so every init check runs again on the copied values and a
     * bad override throws.
     */
    fun copy(
        query: String = this.query,
        locale: Locale = this.locale,
        limit: Int = this.limit,
        position: GeoPoint? = this.position,
        radius: Distance? = this.radius,
        countries: Set<String> = this.countries,
        resultTypes: Set<AutoCompleteResultType> = this.resultTypes,
        sessionId: UUID? = this.sessionId,
    ): AutocompleteOptions =
        AutocompleteOptions(query, locale, limit, position, radius, countries, resultTypes, sessionId)

    /**
     * Equality covers all eight properties, and hashCode combines the same ones so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutocompleteOptions

        if (query != other.query) return false
        if (locale != other.locale) return false
        if (limit != other.limit) return false
        if (position != other.position) return false
        if (radius != other.radius) return false
        if (countries != other.countries) return false
        if (resultTypes != other.resultTypes) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + limit
        // Absent optional values contribute 0 to the hash.
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + countries.hashCode()
        result = 31 * result + resultTypes.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AutocompleteOptions(query='$query', locale=$locale,limit=$limit, position=$position, " +
            "radius=$radius, countries=$countries,resultTypes=$resultTypes, sessionId=$sessionId)"

    companion object {
        /**
         * Only the upper limit and the default are public.
         */
        private const val MIN_LIMIT_VALUE = 1L
        const val MAX_LIMIT_VALUE = 10L
        const val DEFAULT_LIMIT = 5
        private const val UUID_VERSION = 4
    }
}
