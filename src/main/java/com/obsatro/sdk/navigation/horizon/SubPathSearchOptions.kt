package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import java.util.Objects
import kotlin.time.Duration

/**
 * A search options class that defines behavior of sub-path search along the route.
 */
class SubPathSearchOptions(
    /**
     * Time limit for sub-path search operation.
     * Default is [DEFAULT_SUB_PATH_SEARCH_TIME].
     * @throws [IllegalArgumentException] when specified value is negative.
     */
    searchTime: Duration = DEFAULT_SUB_PATH_SEARCH_TIME,

    /**
     * Maximum distance horizon to be searched.
     * Default value is determined by [DEFAULT_SUB_PATH_MAX_HORIZON_LENGTH] parameter.
     */
    searchDistance: PathSearchDistance = PathSearchDistance(
        DEFAULT_SUB_PATH_MAX_HORIZON_LENGTH,
    ),
) {
    /**
     * Time limit for sub-path search operation.
     * Default is [DEFAULT_SUB_PATH_SEARCH_TIME].
     */
    val searchTime: Duration = searchTime

    /**
     * Maximum distance horizon to be searched.
     * Default value is determined by [DEFAULT_SUB_PATH_MAX_HORIZON_LENGTH] parameter.
     */
    val searchDistance: PathSearchDistance = searchDistance

    init {
        // Zero is allowed and is the default; only a negative duration fails, with
        // IllegalArgumentException at construction.
        require(searchTime >= Duration.ZERO) {
            "The sub-path level search time cannot be negative."
        }
    }

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared rather than using `is`, so a subclass instance never equals
        // a base instance and equals stays symmetric.
        if (javaClass != other?.javaClass) return false

        other as SubPathSearchOptions

        // Equality uses the same two fields that hashCode hashes; a new field must be added to
        // both, or equal objects could hash differently.
        if (searchTime != other.searchTime) return false
        if (searchDistance != other.searchDistance) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int = Objects.hash(searchTime, searchDistance)

    /**
     * @suppress
     */
    override fun toString() =
        "SubPathSearchOptions(searchTime=$searchTime, searchDistance=$searchDistance)"

    companion object {
        /**
         * Default time limit for sub-path search operation. Default is 0.
         */
        val DEFAULT_SUB_PATH_SEARCH_TIME = Duration.ZERO

        /**
         * Default maximum distance horizon to be searched.
         * Default value is 200 meters.
         */
        val DEFAULT_SUB_PATH_MAX_HORIZON_LENGTH = Distance.meters(200)
    }
}
