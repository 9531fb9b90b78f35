/*
 * Lets callers switch vehicle restriction layers on and off and change the vehicle that those
 * layers are filtered for. Every public method first asserts that it runs on the main thread. A
 * vehicle update stores the vehicle in the restriction service's repository and then reapplies the
 * loaded style in a coroutine. Show and hide calls pass a filter built from the restriction
 * service to that service's own style service, not to the style loading controller given to this
 * class.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.vehicle.VehicleController
import com.obsatro.sdk.vehicle.Vehicle
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Default implementation of [VehicleController].
 *
 * @property styleService Handles underlying style operations.
 * @property vehicleRestrictionService Service for filtering of vehicle restriction layers.
 */
internal class DefaultVehicleController(
    private val styleService: StyleLoadingController,
    private val vehicleRestrictionService: VehicleRestrictionLayerFilter,
) : VehicleController, AutoCloseable {

    /**
     * Runs the style reapply coroutines that `updateVehicle` starts; `close` cancels it so any
     * reapply still pending is dropped.
     */
    private val scope = CoroutineScope(DispatchersConfig.main) + CoroutineName("DefaultVehicleController")

    override fun close() {
        MainThreadChecker.assertMainThread()
        // After this cancel, later `updateVehicle` calls still store the vehicle, but the launched
        // reapply never runs.
        scope.cancel()
    }

    override fun hideVehicleRestrictions() {
        MainThreadChecker.assertMainThread()
        vehicleRestrictionService.styleService.hideLayers(HideVehicleRestrictionsFilter(vehicleRestrictionService))
    }

    /**
     * The vehicle is stored first so the show filter works with it; the style reapply is only
     * launched, not awaited, so `showLayers` does not wait for it.
     */
    override fun showVehicleRestrictions(vehicle: Vehicle) {
        MainThreadChecker.assertMainThread()
        updateVehicle(vehicle)
        showVehicleRestrictions()
    }

    override fun updateVehicle(vehicle: Vehicle) {
        MainThreadChecker.assertMainThread()
        vehicleRestrictionService.vehicleRepository.setVehicle(vehicle)
        // Reapplying the loaded style makes the restriction layers pick up the vehicle just
        // stored.
        scope.launch { styleService.reapplyLoadedStyle() }
    }

    override fun showVehicleRestrictions() {
        MainThreadChecker.assertMainThread()
        vehicleRestrictionService.styleService.showLayers(ShowVehicleRestrictionsFilter(vehicleRestrictionService))
    }
}
