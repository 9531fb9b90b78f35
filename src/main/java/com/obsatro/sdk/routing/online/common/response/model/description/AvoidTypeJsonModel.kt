package com.obsatro.sdk.routing.online.common.response.model.description

/**
 * Kinds of roads and features a route can avoid.
 *
 * @property content The value sent to the online routing service.
 */
internal enum class AvoidTypeJsonModel(val content: String) {
    TOLL_ROADS("tollRoads"),
    MOTORWAYS("motorways"),
    FERRIES("ferries"),
    UNPAVED_ROADS("unpavedRoads"),
    CAR_POOLS("carpools"),
    ALREADY_USED_ROADS("alreadyUsedRoads"),
    BORDER_CROSSINGS("borderCrossings"),
    TUNNELS("tunnels"),
    CAR_TRAINS("carTrains"),
    LOW_EMISSION_ZONES("lowEmissionZones"),
}
