package com.obsatro.sdk.personaldata

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.PersonalLocationType
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.Date
import java.util.UUID
import kotlin.math.abs

/**
 * Represents the user's locations and trips, providing a single place for managing operations like
 * adding, updating, and removing personal locations and trips.
 *
 * @property locations The user's locations.
 * @property trips The user's trips.
 */
public class UserLocations(
    locations: Set<PersonalLocation> = emptySet(),
) {
    /**
     * The passed set is copied into a new mutable set, so later changes do not reach the caller's
     * set.
     */
    internal var locations: MutableSet<PersonalLocation> =
        locations.toMutableSet()

    @BetaRecentDestinationSuggestionsApi
    private var trips: MutableSet<Trip> = mutableSetOf()

    // Contains all locations removed from this collection
    public val deletedLocations: MutableSet<PersonalLocation> = mutableSetOf()

    @OptIn(BetaRecentDestinationSuggestionsApi::class)
    public constructor(locations: Set<PersonalLocation>, trips: MutableSet<Trip>) : this(locations) {
        // Unlike locations, the given trips set is stored as is, so this instance and the caller
        // share it.
        this.trips = trips
    }

    /**
     * Strips a type that only one location may hold from every other location that has it. A null
     * currentID excludes no location. A location left with no types is removed entirely. filter
     * builds a separate list, so calling remove() while iterating does not modify the set being
     * walked.
     */
    private fun handleUniqueType(type: PersonalLocationType, currentID: UUID?) {
        locations.filter { it.place.types.contains(type) && it.id != currentID }.forEach {
            it.place.types = it.place.types.minus(type)
            // By this point the location's types are already empty, so remove() sees no Recent
            // type and prunes no trips for it.
            if (it.place.types.isEmpty()) {
                remove(it)
            }
        }
    }

    private fun handleUniqueTypes(types: Set<PersonalLocationType>, currentID: UUID? = null) {
        types.forEach { type ->
            when (type) {
                // Only Home and Work are single-holder types. Every other type may sit on any
                // number of locations.
                PersonalLocationType.Home, PersonalLocationType.Work -> handleUniqueType(
                    type,
                    currentID
                )

                else -> {
                }
            }
        }
    }

    /**
     * Finds a location by its ID.
     *
     * @param id The ID of the location to find.
     * @return The location if found, null otherwise.
     */
    public fun findLocation(id: UUID): PersonalLocation? {
        return locations.find { it.id == id }
    }

    /**
     * Finds locations by place.
     *
     * @param place The place to find locations for.
     * @return A list of locations at the specified place.
     */
    public fun findLocations(place: Place): List<PersonalLocation> {
        // Matches by coordinate proximity only. findLocationsByPlace instead requires name,
        // coordinate, address and entry points to be equal.
        return locations.filter { isSameLocation(it, place) }
    }

    /**
     * Finds locations by place.
     *
     * @param place The place to find locations for.
     * @return A set of locations at the specified place.
     */
    public fun findLocationsByPlace(place: Place): Set<PersonalLocation> {
        return locations.filter {
            (it.place.name == place.name) && (it.place.coordinate == place.coordinate) && (it.place.address == place.address) && (it.place.entryPoints == place.entryPoints)
        }.toSet()
    }

    /**
     * Returns a set containing all personal locations which are close to the given position.
     */
    public fun findLocationsByPosition(position: GeoPoint): Set<PersonalLocation> {
        return locations.filter {
            it.place.coordinate.isCloseTo(position)
        }.toSet()
    }

    /**
     * Displays all locations the user has saved.
     *
     * @return The list of all user's locations.
     */
    public fun getAllLocations(): List<PersonalLocation> {
        return locations.toList()
    }

    /**
     * Displays all trips which are part of recent destinations.
     *
     * @return The set of all user's trips.
     */
    @OptIn(BetaRecentDestinationSuggestionsApi::class)
    public fun getAllTrips(): Set<Trip> {
        // Returns the stored set itself, not a snapshot like getAllLocations.
        return trips
    }

    /**
     * Returns a list of all user's favorite locations.
     *
     * @return The list of all user's favorite locations.
     */
    public fun getFavorites(): List<PersonalLocation> {
        return locations.filter { it.place.types.contains(PersonalLocationType.Favorite) }
    }

    /**
     * Returns the user's home location.
     * @return The user's home location or null if not available.
     */
    public fun getHome(): PersonalLocation? {
        // Home uniqueness is enforced only by add, create and update, not by the constructor. If
        // several locations are Home, this returns the first in insertion order.
        return locations.find { it.place.types.contains(PersonalLocationType.Home) }
    }

    /**
     * Returns a list of all user's recent destinations sorted by last visit (newest first).
     *
     * @return The list of all user's recent destinations.
     */
    public fun getRecentDestinations(): List<PersonalLocation> {
        // Locations with a null lastVisit sort after all dated ones, because null compares lowest.
        return locations.filter { it.place.types.contains(PersonalLocationType.Recent) }
            .sortedByDescending { it.lastVisit }
    }

    /**
     * Returns the user's work location.
     * @return The user's work location or null if not available.
     */
    public fun getWork(): PersonalLocation? {
        return locations.find { it.place.types.contains(PersonalLocationType.Work) }
    }

    /**
     * Removes a location.
     *
     * @param location The location to remove.
     * @return True if the location was successfully removed, false otherwise.
     */
    @OptIn(BetaRecentDestinationSuggestionsApi::class)
    public fun remove(location: PersonalLocation): Boolean {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "PersonalDataApi",
                LogLevel.DEBUG,
                "Removing personal location: $location",
                null
            )
        }
        val removed = locations.remove(location).also { success ->
            when (success) {
                true -> {
                    // Every successful removal is recorded here, including removals triggered by
                    // Home/Work reassignment.
                    deletedLocations.add(location) // add the location to the deletedLocations set
                    // Trips are pruned only when the removed location is Recent. Every trip whose
                    // destination is close to that location goes.
                    trips.removeIf(fun(it: Trip): Boolean {
                        return (location.place.types.contains(PersonalLocationType.Recent)) && (it.destination.isCloseTo(
                            location.place.coordinate
                        ))
                    })
                }

                else -> if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        "PersonalDataApi",
                        LogLevel.WARN,
                        "Failed to remove location: ${location.id}",
                        null
                    )
                }
            }
        }
        return removed
    }

    /**
     * Updates an existing location with new types.
     *
     * @param location The location to update.
     * @param types The new set of types for the location. Must not be empty.
     * @return True if the location was successfully updated, false otherwise.
     */
    public fun update(location: PersonalLocation, types: Set<PersonalLocationType>): Boolean {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "PersonalDataApi",
                LogLevel.DEBUG,
                "Updating personal location. Location: $location, Types: $types",
                null
            )
        }
        require(types.isNotEmpty()) { "Types must not be empty for a personal location." }

        // The match is by equality with a stored element, not by id.
        val existingLocation = locations.find { it == location }
        if (existingLocation == null) {
            return false
        }

        // Runs before the new types are assigned. The location's own id is excluded, so it keeps
        // Home/Work while others lose it.
        handleUniqueTypes(types, existingLocation.id)

        // Each update that includes Recent counts as a visit, even if the location was already
        // Recent. Updates without Recent clear lastVisit.
        if (types.contains(PersonalLocationType.Recent)) {
            existingLocation.lastVisit = Date()
            existingLocation.numberOfVisits++
        } else {
            existingLocation.lastVisit = null
        }

        existingLocation.place.types = types
        existingLocation.serverTimestamp = null

        return true
    }

    /**
     * Adds a new location to the collection.
     *
     * @param types The types to set for the new location.
     * @param place The place of the new location.
     * @param name The name of the new location.
     * @param hasPrivateCharger Indicates if the location has a private charger.
     * @return The newly added location.
     */
    public fun add(
        types: Set<PersonalLocationType>,
        place: Place,
        name: String = "",
        hasPrivateCharger: Boolean = false,
    ): PersonalLocation {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "PersonalDataApi",
                LogLevel.DEBUG,
                "Adding personal location. Types: $types, Place: $place, Name: $name",
                null
            )
        }
        require(types.isNotEmpty()) { "Types must not be empty for a new personal location." }

        // Reuses a location only if its place fields match exactly and its stored name equals the
        // given name. A new location stores place.name when name is empty, so a repeat call with
        // an empty name matches only locations whose stored name is empty.
        val existingLocation = findLocationsByPlace(place).find { it.name == name }
        return if (existingLocation != null) {
            // New types are merged with the existing ones, never replacing them. The Boolean from
            // update is not checked.
            update(existingLocation, existingLocation.place.types.plus(types))
            // An existing private-charger flag is only ever set, never cleared, here.
            if (hasPrivateCharger) {
                existingLocation.hasPrivateCharger = true
            }
            existingLocation
        } else {
            val personalLocation =
                PersonalLocation(
                    types = types,
                    place = place,
                    name = if (name.isEmpty()) place.name else name,
                    lastVisit = if (types.contains(PersonalLocationType.Recent)) Date() else null,
                    hasPrivateCharger = hasPrivateCharger,
                )

            // Must run before the new location is added. Because currentID is null, it would
            // otherwise strip the unique types from the new location itself.
            handleUniqueTypes(types)
            locations.add(personalLocation)
            personalLocation
        }
    }

    /**
     * Adds a new location to the collection.
     *
     * @param types The types to set for the new location.
     * @param place The place of the new location.
     * @param name The name of the new location.
     * @param hasPrivateCharger Indicates if the location has a private charger.
     * @param poiInfo POI information embedded in the personal location.
     * @return The newly added location.
     */
    @AlphaPoiInPersonalLocationApi
    public fun add(
        types: Set<PersonalLocationType>,
        place: Place,
        name: String = "",
        hasPrivateCharger: Boolean = false,
        poiInfo: PoiInfo? = null,
    ): PersonalLocation {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "PersonalDataApi",
                LogLevel.DEBUG,
                "Adding personal location. Types: $types, Place: $place, Name: $name",
                null
            )
        }
        require(types.isNotEmpty()) { "Types must not be empty for a new personal location." }

        // Same matching and merge rules as the add overload without poiInfo. poiInfo is used only
        // when a new location is created, never applied to a reused one.
        val existingLocation = findLocationsByPlace(place).find { it.name == name }
        return if (existingLocation != null) {
            update(existingLocation, existingLocation.place.types.plus(types))
            if (hasPrivateCharger) {
                existingLocation.hasPrivateCharger = true
            }
            existingLocation
        } else {
            val personalLocation =
                PersonalLocation(
                    types = types,
                    place = place,
                    name = if (name.isEmpty()) place.name else name,
                    lastVisit = if (types.contains(PersonalLocationType.Recent)) Date() else null,
                    hasPrivateCharger = hasPrivateCharger,
                    poiInfo = poiInfo
                )

            handleUniqueTypes(types)
            locations.add(personalLocation)
            personalLocation
        }
    }

    /**
     * Adds a new trip to the collection.
     *
     * @param trip The trip to add.
     */
    @BetaRecentDestinationSuggestionsApi
    public fun addTrip(trip: Trip): Boolean {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "PersonalDataApi",
                LogLevel.DEBUG,
                "Adding trip. Departure: ${trip.origin}, Destination: ${trip.destination}",
                null
            )
        }
        // A trip is kept only if some Recent location lies close to its destination. This mirrors
        // the pruning in remove().
        val existingRecentDestinations =
            locations.filter { it.place.types.contains(PersonalLocationType.Recent) && it.place.coordinate.isCloseTo(trip.destination) }
        return if (existingRecentDestinations.isEmpty()) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    "PersonalDataApi",
                    LogLevel.WARN,
                    "Trip not added. No recent destination found for destination: ${trip.destination}",
                    null
                )
            }
            false
        } else {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    "PersonalDataApi",
                    LogLevel.INFO,
                    "Trip added. Departure: ${trip.origin}, Destination: ${trip.destination} as there is/are recent destination(s) associated with it. They are: [$existingRecentDestinations]",
                    null
                )
            }

            trips.add(trip)
            true
        }
    }

    /**
     * Creates a new personal location and returns it.
     *
     * @param types The types to set for the new location. Must not be empty for new locations.
     * @param place The place of the new location.
     * @param name The name of the new location.
     * @param hasPrivateCharger Indicates if the location has a private charger.
     * @return The newly created location.
     */
    public fun create(
        types: Set<PersonalLocationType>,
        place: Place,
        name: String = "",
        hasPrivateCharger: Boolean = false,
    ): PersonalLocation {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "PersonalDataApi",
                LogLevel.DEBUG,
                "Creating personal location. Types: $types, Place: $place, Name: $name",
                null
            )
        }
        require(types.isNotEmpty()) { "Types must not be empty for a new personal location." }

        // Unlike add, this never looks for an existing location, so repeated calls create
        // duplicates.
        val personalLocation =
            PersonalLocation(
                types = types,
                place =
                    if (place.types != types) {
                        // The place is copied so its types equal the given set. The caller's place
                        // object is not modified.
                        place.copy(types = types)
                    } else {
                        place
                    },
                name = if (name.isEmpty()) place.name else name,
                lastVisit = if (types.contains(PersonalLocationType.Recent)) Date() else null,
                hasPrivateCharger = hasPrivateCharger,
            )

        // Called before adding, for the same reason as in add.
        handleUniqueTypes(types)
        locations.add(personalLocation)

        return personalLocation
    }

    internal companion object {
        /**
         * Compared per axis in degrees. A longitude degree shrinks toward the poles, so the
         * east–west tolerance in meters gets smaller at higher latitudes.
         */
        private const val MAX_CLOSE_BY_DISTANCE = 0.0001 // Approximately 11.1 meters.

        internal fun GeoPoint.isCloseTo(other: GeoPoint): Boolean {
            val latDiff = abs(this.latitude - other.latitude)
            val lonDiff = abs(this.longitude - other.longitude)
            // Both differences must be strictly below the limit. For example, a latitude
            // difference of 0.00005 with a longitude difference of 0.00012 is not close.
            return latDiff < MAX_CLOSE_BY_DISTANCE && lonDiff < MAX_CLOSE_BY_DISTANCE
        }

        internal fun isSameLocation(location: PersonalLocation, place: Place): Boolean {
            return location.place.coordinate.isCloseTo(place.coordinate)
        }
    }

    /**
     * Locations and trips are copied element by element. deletedLocations starts empty in the
     * copy.
     */
    internal fun copy(): UserLocations = UserLocations(
        locations = this.getAllLocations().map { it.copy() }.toMutableSet(),
        trips = this.getAllTrips().map { it.copy() }.toMutableSet(),
    )
}
