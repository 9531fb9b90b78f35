/*
 * Enum of nineteen maneuver kinds with no extra state; ordinals follow declaration order, from
 * ARRIVAL at 0 to WAYPOINT at 18.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public enum ManeuverType {
    ARRIVAL,
    DEPARTURE,
    BORDER_CROSSING,
    ENTER_AUTO_TRANSPORT,
    EXIT_AUTO_TRANSPORT,
    ENTER_CARPOOL_LANE,
    EXIT_CARPOOL_LANE,
    EXIT_HIGHWAY,
    EXIT_ROUNDABOUT,
    FOLLOW,
    FORK,
    MANDATORY_TURN,
    MERGE,
    ROUNDABOUT,
    SWITCH_HIGHWAY,
    TOLLGATE,
    TURN_AROUND_WHEN_POSSIBLE,
    TURN,
    WAYPOINT;

    private ManeuverType() {
    }

}
