package com.obsatro.sdk.personaldata

import com.obsatro.sdk.location.PersonalLocationType
import com.obsatro.sdk.location.Place
import java.util.Date
import java.util.UUID

/**
 * A Personal location
 * Also contains:
 * - place
 * - name
 * - date when the location was last visited
 * - whether the location has a private charger
 */
@OptIn(AlphaPoiInPersonalLocationApi::class)
class PersonalLocation(
    val id: UUID = UUID.randomUUID(),
    types: Set<PersonalLocationType>,
    place: Place,
    name: String = "",
    lastVisit: Date? = null,
    hasPrivateCharger: Boolean = false,
    @property:InternalTomTomSdkApi
    var clientTimeStamp: Long = now(),
    @property:InternalTomTomSdkApi
    var serverTimestamp: Long? = null,
    @property:AlphaPoiInPersonalLocationApi
    val poiInfo: PoiInfo? = null
) {
    /**
     * Takes place before types and passes poiInfo as null to the primary constructor.
     */
    constructor(
        locationId: UUID,
        place: Place,
        types: Set<PersonalLocationType>,
        name: String = "",
        lastVisit: Date? = null,
        hasPrivateCharger: Boolean = false,
        clientTimeStamp: Long = now(),
        serverTimestamp: Long? = null
    ) : this(locationId, types, place, name, lastVisit, hasPrivateCharger, clientTimeStamp, serverTimestamp)

    /**
     * Same argument order as the constructor above, with poiInfo passed through.
     */
    constructor(
        locationId: UUID,
        place: Place,
        types: Set<PersonalLocationType>,
        name: String = "",
        lastVisit: Date? = null,
        hasPrivateCharger: Boolean = false,
        clientTimeStamp: Long = now(),
        serverTimestamp: Long? = null,
        poiInfo: PoiInfo? = null
    ) : this(locationId, types, place, name, lastVisit, hasPrivateCharger, clientTimeStamp, serverTimestamp, poiInfo)

    internal var numberOfVisits: Int = 0

    // Own copy of the given place, so that setting the types does not change the caller's place
    private var _place: Place = place.copy()

    val place: Place
        get() = _place

    /**
     * Must stay below the _place declaration, because initializers and init blocks run in
     * declaration order. The constructor's types are written onto the private copy, so place.types
     * always starts as the given set.
     */
    init {
        _place.types = types
    }

    /**
     * A list of all of the visits to the PersonalLocation
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val lastVisits: MutableList<Date> = mutableListOf()

    /**
     * Date when the location was last visited
     */
    var lastVisit: Date? = lastVisit
        /**
         * A non-null value is appended to lastVisits. Null clears the field but keeps the history.
         * The constructor value skips this setter, so it is not in lastVisits.
         */
        internal set(value) {
            field = value
            value?.let { lastVisits.add(it) }
            // Every change refreshes clientTimeStamp, in seconds.
            clientTimeStamp = now()
        }

    /**
     * Set up the location's name
     * @param name name of the location
     */
    var name: String = name
        set(value) {
            field = value
            clientTimeStamp = now()
        }

    /**
     * Set to true if the location has a private charger
     */
    var hasPrivateCharger: Boolean = hasPrivateCharger
        set(value) {
            field = value
            clientTimeStamp = now()
        }

    /**
     * Copies the current location
     */
    internal fun copy(): PersonalLocation = PersonalLocation(
        locationId = id,
        place = place,
        types = place.types,
        name = name,
        lastVisit = lastVisit,
        hasPrivateCharger = hasPrivateCharger,
        clientTimeStamp = clientTimeStamp,
        serverTimestamp = serverTimestamp,
        poiInfo = poiInfo
    )

    /**
     * Converts [PersonalLocation] into [Place] containing [PersonalLocation] name and [PersonalLocation] types
     */
    fun toPlace(): Place = place.copy(types = place.types, name = name)

    // Two personal locations are the same when their ids are equal
    override fun equals(other: Any?): Boolean {
        // Identity is the id alone: name, place and timestamps are ignored, and hashCode agrees.
        if (this === other) return true
        if (other !is PersonalLocation) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString() =
        "PersonalLocation(id='$id', name='$name', place=$place, " +
                "lastVisit=$lastVisit" +
                "hasPrivateCharger=$hasPrivateCharger)"

    private companion object {
        const val MILLISECONDS_IN_SECOND = 1000
        /**
         * Integer division truncates, e.g. 1_700_000_000_999 ms gives 1_700_000_000 s.
         */
        fun now(): Long = System.currentTimeMillis() / MILLISECONDS_IN_SECOND
    }
}
