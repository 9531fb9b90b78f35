package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Json model of the EV connector. */
@Serializable
internal data class PoiEvConnectorJsonModel(
    /** The connector type. */
    @SerialName("connector_type")
    val connectorType: String,

    /** The current type. */
    @SerialName("current_type")
    val currentType: String,

    /** The maximum power. */
    @SerialName("max_power")
    val maxPower: Int? = null,

    /** The voltage. */
    @SerialName("voltage")
    val voltage: Int? = null,

    /** The current. */
    @SerialName("current")
    val current: Int? = null,
)
