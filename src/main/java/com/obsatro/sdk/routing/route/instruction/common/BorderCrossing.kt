package com.obsatro.sdk.routing.route.instruction.common

/// This data class represents a border crossing from one country to another
/// made by a maneuver.
public data class BorderCrossing(
    /// The origin country for a border crossing maneuver.
    public val fromCountry: Country,
    /// The destination country for a border crossing maneuver.
    public val toCountry: Country,
) {

    init {
        // A crossing must change country; equal countries make construction throw
        // IllegalArgumentException.
        require(fromCountry != toCountry) {
            "fromCountry and toCountry cannot be the same."
        }
    }
}
