package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.quantity.Distance
import java.util.Objects

/**
 * Represents configuration of pre-fetching.
 *
 * @param prefetchedAreaRadius The maximum distance from the route for which the tiles should be
 * pre-fetched. By default set to 5 kilometers. Should not be longer than 150 kilometers.
 * @param shouldRequestLaneTiles A flag indicating whether the lane tiles should be requested. By
 * default is set to false.
 * @property prefetchedAreaAlongRoute The area along the route to pre-fetch the tiles. By default is set to
 * [DEFAULT_AREA_ALONG_ROUTE].
 */
class PrefetchingConfiguration(
    var prefetchedAreaRadius: Distance = DEFAULT_RADIUS,
    var shouldRequestLaneTiles: Boolean = false,
    var prefetchedAreaAlongRoute: AreaAlongRoute? = DEFAULT_AREA_ALONG_ROUTE
) {
    /**
     * Checks run only at construction; later assignments to the var properties are not validated.
     */
    init {
        require(prefetchedAreaRadius.inWholeMeters() >= 0L) {
            "prefetchedAreaRadius must be non-negative"
        }
        // The bound is inclusive: exactly 150 km is accepted.
        require(prefetchedAreaRadius <= MAX_RADIUS) {
            "prefetchedAreaRadius must be less than or equal to $MAX_RADIUS"
        }
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-09-30.",
        replaceWith = ReplaceWith(
            "PrefetchingConfiguration(prefetchedAreaRadius, shouldRequestLaneTiles)"
        ),
        level = DeprecationLevel.WARNING
    )
    /**
     * The copy gets a new AreaAlongRoute built from corridorWidth and corridorMinLength, so it
     * never shares that instance with this object. A null area stays null.
     */
    fun copy(
        prefetchedAreaRadius: Distance = this.prefetchedAreaRadius,
        shouldRequestLaneTiles: Boolean = this.shouldRequestLaneTiles
    ): PrefetchingConfiguration = PrefetchingConfiguration(
        prefetchedAreaRadius,
        shouldRequestLaneTiles,
        prefetchedAreaAlongRoute?.let {
            AreaAlongRoute(
                corridorWidth = it.corridorWidth,
                corridorMinLength = it.corridorMinLength
            )
        }
    )

    @Deprecated(
        message = "This will be removed from future releases after 2025-09-30.",
        replaceWith = ReplaceWith(
            "PrefetchingConfiguration(prefetchedAreaRadius, shouldRequestLaneTiles, prefetchedAreaAlongRoute)"
        ),
        level = DeprecationLevel.WARNING
    )
    /**
     * Same as the overload above, but the area along route can be replaced; a given area is still
     * rebuilt rather than shared.
     */
    fun copy(
        prefetchedAreaRadius: Distance = this.prefetchedAreaRadius,
        shouldRequestLaneTiles: Boolean = this.shouldRequestLaneTiles,
        prefetchedAreaAlongRoute: AreaAlongRoute? = this.prefetchedAreaAlongRoute
    ): PrefetchingConfiguration = PrefetchingConfiguration(
        prefetchedAreaRadius,
        shouldRequestLaneTiles,
        prefetchedAreaAlongRoute?.let {
            AreaAlongRoute(
                corridorWidth = it.corridorWidth,
                corridorMinLength = it.corridorMinLength
            )
        }
    )

    /**
     * All three properties take part, and the area along route is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrefetchingConfiguration) {
            return false
        }
        return prefetchedAreaRadius == other.prefetchedAreaRadius &&
            shouldRequestLaneTiles == other.shouldRequestLaneTiles &&
            prefetchedAreaAlongRoute == other.prefetchedAreaAlongRoute
    }

    /**
     * Consistent with equals. Because the properties are mutable, the hash changes when they are
     * assigned, so instances should not be changed while held in hashed collections.
     */
    override fun hashCode(): Int =
        Objects.hash(prefetchedAreaRadius, shouldRequestLaneTiles, prefetchedAreaAlongRoute)

    override fun toString(): String =
        "${PrefetchingConfiguration::class.simpleName}(prefetchedAreaRadius=$prefetchedAreaRadius, " +
            "shouldRequestLaneTiles=$shouldRequestLaneTiles, prefetchedAreaAlongRoute=$prefetchedAreaAlongRoute)"

    /**
     * The default area getter builds a new AreaAlongRoute on every access, so configurations never
     * share a default instance.
     */
    companion object {
        /**
         * Default value for [PrefetchingConfiguration.prefetchedAreaRadius].
         */
        val DEFAULT_RADIUS: Distance = Distance.kilometers(5)

        /**
         * Maximum acceptable distance for [PrefetchingConfiguration.prefetchedAreaRadius].
         */
        val MAX_RADIUS: Distance = Distance.kilometers(150)

        /**
         * Default value for [PrefetchingConfiguration.prefetchedAreaAlongRoute].
         */
        val DEFAULT_AREA_ALONG_ROUTE: AreaAlongRoute
            get() = AreaAlongRoute()
    }
}
