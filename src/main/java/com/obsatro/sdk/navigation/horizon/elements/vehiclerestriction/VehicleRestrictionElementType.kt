package com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [VehicleRestrictionElement].
 */
public object VehicleRestrictionElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "VehicleRestrictionElementType"
}
