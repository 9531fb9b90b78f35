package com.obsatro.sdk.safetylocations.online.infrastructure.response.spot

import kotlinx.serialization.Serializable

/**
 * The data of a deleted safety location. Its id is the only field.
 */
@Serializable
internal data class SafetyLocationDeletedDataJsonModel(
    val id: Int,
)
