package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Energy

/**
 * A class representing the charge of the battery and the maximum possible charge.
 *
 * @param currentCharge The current charge of the vehicle.
 * @param maxCharge The maximum possible charge of the vehicle.
 */
public data class ChargeLevel(
    val currentCharge: Energy,
    val maxCharge: Energy,
) {
    init {
        // The range is inclusive and compared in kilowatt-hours, so empty and full both pass.
        require(currentCharge.inKilowattHours() in 0.0..maxCharge.inKilowattHours()) {
            "Current charge must be between 0 and max charge."
        }
    }
}
