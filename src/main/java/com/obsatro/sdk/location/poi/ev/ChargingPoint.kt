package com.obsatro.sdk.location.poi.ev

/**
 * A charging point (EVSE) of a charging station.
 *
 * @property evseId identifier of the charging point.
 * @property connectors the connectors of the charging point.
 * @property status current status, or `null` if unknown.
 * @property name name of the charging point, or `null`.
 * @property physicalReference reference printed on the charging point, or `null`.
 * @property isPlugAndCharge whether it supports plug and charge, or `null` if unknown.
 */
public data class ChargingPoint(
    val evseId: String,
    val connectors: List<Connector>,
    val status: Status? = null,
    val name: String? = null,
    val physicalReference: String? = null,
    val isPlugAndCharge: Boolean? = null,
)
