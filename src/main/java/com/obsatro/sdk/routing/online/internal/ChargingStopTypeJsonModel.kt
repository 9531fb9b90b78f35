package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a charging stop was added by the online routing service or by the user.
 */
@Serializable
internal enum class ChargingStopTypeJsonModel {
    @SerialName("Auto_Generated")
    AUTO_GENERATED,

    @SerialName("User_Defined")
    USER_DEFINED,
}
