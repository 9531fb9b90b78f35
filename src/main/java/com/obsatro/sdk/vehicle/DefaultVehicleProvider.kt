/*
 * Holds the current vehicle as a VehicleData snapshot and publishes changes to listeners. Both the
 * vehicle setter and updateVehicleProperties build a new snapshot, diff it against the old one,
 * swap it in and notify listeners. All of this happens under one ReentrantLock, so notifications
 * follow update order. A VehicleTelemetryHandler built from the initial vehicle is registered as a
 * listener during construction.
 */
package com.obsatro.sdk.vehicle

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.vehicle.property.VehicleProperty
import com.obsatro.sdk.vehicle.telemetry.VehicleTelemetryClient
import com.obsatro.sdk.vehicle.telemetry.VehicleTelemetryHandler
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DefaultVehicleProvider internal constructor(
    vehicle: Vehicle,
    vehicleTelemetryClient: VehicleTelemetryClient = VehicleTelemetryClient(),
    timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) : VehicleProvider {

    private var currentVehicleData: VehicleData = VehicleData(vehicle)

    private val listenersManager = VehicleDataListenersManager()

    override fun addVehicleUpdatedListener(vehicleUpdatedListener: VehicleUpdatedListener) {
        mutex.withLock {
            listenersManager.addListener(vehicleUpdatedListener)
        }
    }

    /**
     * The getter builds a fresh Vehicle from the snapshot on every read. The setter builds
     * VehicleData outside the lock, then diffs, swaps and notifies inside it. Listeners therefore
     * run while the lock is held: other threads block until they return, and same-thread callbacks
     * re-enter the lock.
     */
    override var vehicle: Vehicle
        get() = mutex.withLock { currentVehicleData.buildVehicle() }
        set(value) {
            val newVehicleData = VehicleData(value)
            mutex.withLock {
                val propertiesUpdated = VehicleData.diff(currentVehicleData, newVehicleData)
                val vehicle = newVehicleData.buildVehicle()
                currentVehicleData = newVehicleData
                listenersManager.notifyListeners(vehicle, propertiesUpdated.toSet())
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Vehicle has been set: $vehicle", null)
                }
            }
        }

    override fun removeVehicleUpdatedListener(vehicleUpdatedListener: VehicleUpdatedListener) {
        mutex.withLock { listenersManager.removeListener(vehicleUpdatedListener) }
    }

    override fun updateVehicleProperties(vehicleProperties: List<VehicleProperty>) {
        // An empty list returns without taking the lock or notifying anyone.
        if (vehicleProperties.isEmpty()) {
            return
        }
        mutex.withLock {
            val newVehicleData = currentVehicleData.merge(vehicleProperties)
            // The diff must be computed before currentVehicleData is replaced, or it would compare
            // the new snapshot with itself.
            val propertiesUpdated = VehicleData.diff(currentVehicleData, newVehicleData)
            val vehicle = newVehicleData.buildVehicle()
            currentVehicleData = newVehicleData
            listenersManager.notifyListeners(vehicle, propertiesUpdated.toSet())
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Vehicle has been updated: $vehicle", null)
            }
        }
    }

    /**
     * Property initializers run in declaration order, so mutex must be declared before the init
     * block. That block calls addVehicleUpdatedListener, which locks mutex and would fail if mutex
     * were still uninitialised.
     */
    private val mutex = ReentrantLock()

    /**
     * Manages telemetry and handle triggering it when vehicle update is received.
     * Registered to the every [Vehicle] update.
     */
    private val vehicleTelemetryHandler: VehicleTelemetryHandler = VehicleTelemetryHandler(
        vehicleTelemetryClient,
        timeProvider,
        vehicle,
    )

    init {
        addVehicleUpdatedListener(vehicleTelemetryHandler)
    }

    companion object {
        private val TAG = DefaultVehicleProvider::class
    }
}
