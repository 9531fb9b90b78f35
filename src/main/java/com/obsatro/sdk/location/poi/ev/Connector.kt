package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.vehicle.ConnectorDetails

/**
 * A connector of a charging point.
 *
 * @property id identifier of the connector.
 * @property connectorDetails type and ratings of the connector, or `null` if unknown.
 */
public data class Connector(
    val id: Id,
    val connectorDetails: ConnectorDetails?,
) {
    /**
     * Identifier of a connector.
     *
     * @property id the identifier.
     */
    public data class Id(val id: String)
}
