package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.vehicle.Vehicle

/**
 * Navigation snapshot acts as a snapshot of the current state of [TomTomNavigation].
 * Snapshots contain static data.
 * New snapshots shall be created to get the updated navigation state.
 *
 * @param sessionId the id of the current session.
 * @param locationSnapshot [LocationSnapshot] for the current navigation instance.
 */
public class NavigationSnapshot(
    public val sessionId: SessionId,
    public val locationSnapshot: LocationSnapshot,
    public val historySnapshot: DrivingHistorySnapshot,
    public val configurationSnapshot: ConfigurationSnapshot,
    public val vehicleProfile: Vehicle = Vehicle.Car(),
    public val tripSnapshot: TripSnapshot? = null,
) {

    /**
     * Active route first, then the better proposal; a missing one is left out, so the list holds
     * zero, one or two routes.
     */
    public val routes: List<Route> get() = listOfNotNull(tripSnapshot?.activeRoute?.routePlan?.route, tripSnapshot?.betterProposal?.routePlan?.route)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as NavigationSnapshot

        // Equality covers these five fields only; historySnapshot is not compared.
        if (sessionId != other.sessionId) return false
        if (locationSnapshot != other.locationSnapshot) return false
        if (configurationSnapshot != other.configurationSnapshot) return false
        if (vehicleProfile != other.vehicleProfile) return false
        if (tripSnapshot != other.tripSnapshot) return false

        return true
    }

    /**
     * Must hash the same fields that equals compares, so equal snapshots share a hash code; a null
     * tripSnapshot adds 0.
     */
    override fun hashCode(): Int {
        var result = locationSnapshot.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + configurationSnapshot.hashCode()
        result = 31 * result + vehicleProfile.hashCode()
        result = 31 * result + (tripSnapshot?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NavigationSnapshot(sessionId=$sessionId, locationSnapshot=$locationSnapshot, configurationSnapshot=$configurationSnapshot, " +
            "vehicleProfile=$vehicleProfile, tripSnapshot=$tripSnapshot)"
}
