package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy

/**
 * Equality, hashing and toString cover the four fields in the order index, endOffset,
 * predictedConsumption, then chargeAtBeginning.
 */
data class CurrentLegData(
    val index: Int,
    val endOffset: Distance,
    val predictedConsumption: Energy,
    val chargeAtBeginning: Energy,
)
