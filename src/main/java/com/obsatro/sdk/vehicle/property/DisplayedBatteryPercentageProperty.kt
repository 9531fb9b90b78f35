package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Ratio
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * Displayed battery percentage is the value shown to user. It may not be the real battery percentage level,
 * but one remapped for a better user experience.
 *
 * @property displayedBatteryPercentage displayed battery percentage
 */
@ExperimentalVehicleDataApi
public class DisplayedBatteryPercentageProperty(
    public val displayedBatteryPercentage: Ratio
) : ElectricEngineProperty {
    /**
     * This holds the remapped value shown to the user, not the measured level. It is not a data
     * class, so equality is by identity.
     */
    public companion object {
        private val propertyId: PropertyId = PropertyId.DisplayedBatteryPercentage

        public val id: PropertyId
            get() = propertyId
    }
}
