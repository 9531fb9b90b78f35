/*
 * Immutable snapshot of the traffic service's state: which data source is active, and whether
 * traffic data, arbitrary locations and a server connection are available. The constructor rejects
 * inconsistent flags. Equality, hashing and text are written by hand over all four properties, so
 * two statuses with the same values compare equal.
 */
package com.obsatro.sdk.traffic

@ExperimentalTrafficApi
class TrafficStatus(
    val activeDataSource: TrafficDataSourceType? = null,
    val trafficDataAvailable: Boolean = false,
    val supportsArbitraryLocations: Boolean = false,
    val connectedToServer: Boolean = false,
) {
    init {
        // Arbitrary-location support needs an active source, so
        // TrafficStatus(supportsArbitraryLocations = true) with a null source throws
        // IllegalArgumentException.
        require(activeDataSource != null || !supportsArbitraryLocations)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrafficStatus

        if (activeDataSource != other.activeDataSource) return false
        if (trafficDataAvailable != other.trafficDataAvailable) return false
        if (supportsArbitraryLocations != other.supportsArbitraryLocations) return false
        return connectedToServer == other.connectedToServer
    }

    override fun hashCode(): Int {
        // A null source contributes 0, so the all-default status still hashes consistently.
        var result = activeDataSource?.hashCode() ?: 0
        result = 31 * result + trafficDataAvailable.hashCode()
        result = 31 * result + supportsArbitraryLocations.hashCode()
        result = 31 * result + connectedToServer.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrafficStatus(activeDataSource=$activeDataSource, trafficDataAvailable=$trafficDataAvailable, " +
            "supportsArbitraryLocations=$supportsArbitraryLocations, connectedToServer=$connectedToServer)"
    }
}
