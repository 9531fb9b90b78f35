package com.obsatro.sdk.personaldata

/**
 * Represents a complete user profile, consolidating user-specific
 * locations (trips and personal locations) and user-specific preferences (proposals)
 * into a single entity. This unified representation supports operations that require
 * both location data and user preferences.
 *
 * @property locations User-specific location data, including the user's locations and trips.
 */
public class UserProfile(
    public val locations: UserLocations = UserLocations(),
) {
    private var _proposals: Proposals = Proposals(emptySet())

    /** User-specific preferences represented as proposals. */
    public val proposals: Proposals
        get() = _proposals

    public constructor() : this(UserLocations(), Proposals(emptySet()))

    /**
     * The primary constructor runs first with empty proposals, and then they are replaced by the
     * given ones.
     */
    public constructor(locations: UserLocations, proposals: Proposals) : this(locations) {
        _proposals = proposals
    }

    /**
     * Both parts are copied. The locations copy drops its record of deleted locations.
     */
    public fun copy(): UserProfile = UserProfile(
        this.locations.copy(),
        this.proposals.copy(),
    )
}
