package com.obsatro.sdk.vehicle

import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.vehicle.property.PropertyId
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the [VehicleUpdatedListener]s of a vehicle provider and notifies them.
 */
internal class VehicleDataListenersManager {

    private val listeners = CopyOnWriteArraySet<VehicleUpdatedListener>()

    /**
     * Adds a listener; adding the same listener twice throws.
     */
    fun addListener(listener: VehicleUpdatedListener) {
        listeners.addOrThrow(listener)
    }

    fun removeListener(listener: VehicleUpdatedListener) {
        listeners.remove(listener)
    }

    /**
     * Calls every listener with the updated vehicle. Nothing is sent when no property changed.
     */
    fun notifyListeners(vehicle: Vehicle, updatedProperties: Set<PropertyId>) {
        if (updatedProperties.isEmpty()) return
        listeners.forEach { it.onVehicleUpdated(vehicle, updatedProperties) }
    }
}
