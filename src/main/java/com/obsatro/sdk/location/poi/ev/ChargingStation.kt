package com.obsatro.sdk.location.poi.ev

/**
 * A charging station of a charging park.
 *
 * @property id identifier of the station.
 * @property chargingPoints the charging points of the station.
 */
public data class ChargingStation(
    val id: Id,
    val chargingPoints: List<ChargingPoint>,
) {
    /**
     * Identifier of a charging station.
     *
     * @property id the identifier.
     */
    public data class Id(val id: String)
}
