/*
 * Turns vehicle updates into telemetry events posted through a client, some right away and some on
 * timers. onVehicleUpdated stores the latest vehicle and posts profile and power consumption
 * events when their properties change. With the data collection toggle on, it also integrates
 * auxiliary energy, sets volatile change flags and feeds speed samples to a motion calculator.
 * With the toggle off, it only posts a reduced battery event, at most once per five seconds. Two
 * timer loops on a single-threaded IO view read the flags and post the matching events, clearing
 * flags as they go.
 */
package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleUpdatedListener
import com.obsatro.sdk.vehicle.featuretoggle.VehicleDataCollectionFeature
import com.obsatro.sdk.vehicle.property.PropertyId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Tracks vehicle updates and sends them using [VehicleTelemetryClient].
 *
 * @property vehicleTelemetryClient Client to send the telemetry events through.
 * @property timeProvider Provider of the current time.
 */
internal class VehicleTelemetryHandler(
    private val vehicleTelemetryClient: VehicleTelemetryClient,
    private val timeProvider: SystemTimeProvider,
    initialVehicle: Vehicle,
) : VehicleUpdatedListener {

    companion object {

        const val TAG = "VehicleTelemetryHandler"

        /**
         * 3,600,000; dividing elapsed milliseconds by this gives hours for the watt-hour
         * integration.
         */
        const val MILLISECONDS_IN_AN_HOUR = 3600 * 1000L

        /**
         * Period of the signals, wiper and battery loop, and also the throttle window for the
         * reduced battery event.
         */
        val SHORT_TELEMETRY_INTERVAL: Duration = 5.seconds

        /**
         * Period of the odometer and vehicle motion loop.
         */
        val LONG_TELEMETRY_INTERVAL: Duration = 5.minutes

        /**
         * A change to any of these posts a profile event at once, with no feature toggle check.
         */
        val PROPERTIES_INCLUDED_IN_VEHICLE_PROFILE_EVENT = listOf(
            PropertyId.Length,
            PropertyId.Width,
            PropertyId.Height,
            PropertyId.AxleWeight,
            PropertyId.GrossCombinedWeight,
            PropertyId.HasTrailer,
            PropertyId.Type,
            PropertyId.MaxSpeed,
            PropertyId.IsCommercial,
            PropertyId.HazmatClasses,
            PropertyId.AdrTunnelRestrictionCode,
            PropertyId.BusType,
            PropertyId.FuelTypes,
            PropertyId.NominalMaximumCharge,
            PropertyId.EngineChargingType,
            PropertyId.EtcTransponderAvailability,
        )

        val PROPERTIES_INCLUDED_IN_POWER_CONSUMPTION_EVENT = listOf(
            PropertyId.ElectricSpeedConsumption,
            PropertyId.AltitudeChangeEfficiency,
            PropertyId.VelocityChangeEfficiency,
        )

        /**
         * Only updates to these properties trigger an auxiliary energy integration step from
         * onVehicleUpdated.
         */
        val PROPERTIES_INCLUDED_IN_CALCULATING_AUXILIARY_ENERGY_CONSUMPTION = listOf(
            PropertyId.MeasuredAuxiliaryPowerConsumption,
        )

        /**
         * A change to any of these marks battery status dirty, and the next five-second tick posts
         * it.
         */
        val PROPERTIES_INCLUDED_IN_BATTERY_STATUS_EVENT = listOf(
            PropertyId.MeasuredAuxiliaryPowerConsumption,
            PropertyId.BatteryChargeLevels,
            PropertyId.EstimatedRemainingRange,
            PropertyId.DisplayedBatteryPercentage,
            PropertyId.EstimatedBatteryPercentage,
            PropertyId.BatteryTemperature,
        )

        /**
         * Consulted only while the data collection toggle is off.
         */
        val PROPERTIES_INCLUDED_IN_OLD_BATTERY_STATUS_EVENT = listOf(
            PropertyId.MaxCharge,
            PropertyId.CurrentCharge,
        )

        /**
         * HasTrailer is also in the profile list, so a trailer change both posts a profile event
         * and marks signals dirty.
         */
        val PROPERTIES_INCLUDED_IN_VEHICLE_SIGNALS_EVENT = listOf(
            PropertyId.DriveMode,
            PropertyId.RegenerativeBrakingMode,
            PropertyId.OutsideTemperature,
            PropertyId.AcMode,
            PropertyId.CabinZoneData,
            PropertyId.NumberOfOpenWindows,
            PropertyId.TiresData,
            PropertyId.NumberOfSeatsOccupied,
            PropertyId.HasTrailer,
        )

        val PROPERTIES_INCLUDED_IN_WIPER_STATE_EVENT = listOf(
            PropertyId.WindshieldWipersState,
            PropertyId.WindshieldWipersPeriod,
        )

        val PROPERTIES_INCLUDED_IN_ODOMETER_EVENT = listOf(
            PropertyId.TotalDrivenDistance,
        )

        val PROPERTIES_INCLUDED_IN_VEHICLE_MOTION_EVENT = listOf(
            PropertyId.CurrentSpeed,
        )
    }

    /**
     * Running auxiliary energy total in watt-hours, starting from zero at the first reading; null
     * before that and after clearInitialAuxiliaryEnergy.
     */
    private var lastAuxiliaryEnergyConsumption: Energy? = null

    /**
     * Power reading from the previous integration step; the next step multiplies the elapsed time
     * by this value, not by the new reading.
     */
    private var lastAuxiliaryPowerConsumption: Power? = null

    /**
     * Millisecond timestamp at which lastAuxiliaryPowerConsumption was taken.
     */
    private var lastAuxiliaryPowerConsumptionUpdateTime: Long = 0

    /**
     * Null until the first reduced battery event, so the first one is never throttled.
     */
    private var lastOldBatteryStatusSendTime: Long? = null

    /**
     * The change flags are volatile because onVehicleUpdated sets them while the timer loops read
     * and clear them.
     */
    @Volatile
    private var batteryStatusPropertiesHaveChanged: Boolean = false

    @Volatile
    private var signalsPropertyHasChanged: Boolean = false

    @Volatile
    private var wiperStateHasChanged: Boolean = false

    @Volatile
    private var totalDrivenDistanceHasChanged: Boolean = false

    /**
     * The loops read this field on each tick, so they always act on the most recent update.
     */
    @Volatile
    private var vehicle: Vehicle = initialVehicle

    private val vehicleMotionCalculator = VehicleMotionCalculator(vehicleTelemetryClient)

    /**
     * Parallelism of one keeps the two loops from ever running at the same time.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineName("VehicleTelemetry"))

    init {
        // Flags start true when the initial vehicle already carries data, so the first tick or the
        // init send reports it.
        signalsPropertyHasChanged = (vehicle as? Motorized)?.vehicleSignals != null
        wiperStateHasChanged = (vehicle as? Motorized)?.vehicleSignals?.windshieldWipersState != null
        totalDrivenDistanceHasChanged = (vehicle as? Motorized)?.vehicleSignals?.totalDrivenDistance != null

        // Sent once at construction; the odometer event needs the flag set above and the toggle
        // on.
        sendProfileEvent(vehicle)
        sendPowerConsumptionEvent(vehicle)
        sendOdometerEvent(vehicle)

        if (FeatureToggleController.isEnabled(VehicleDataCollectionFeature)) {
            // Starts the energy integration at zero if an auxiliary power reading is already
            // present.
            if (shouldSetInitialAuxiliaryEnergy()) {
                setInitialAuxiliaryEnergy(timeProvider.currentTimeMillis())
            }

            // Loops start only if the toggle is on at construction; enabling it later starts no
            // loops.
            listenForPeriodicEvents()

            val speed = initialVehicle.currentSpeed

            // Seeds the motion calculator with the starting speed.
            if (initialVehicle is Motorized && speed != null) {
                vehicleMotionCalculator.addSpeedAndTimestamp(speed, timeProvider.currentTimeMillis())
            }
        }
    }

    override fun onVehicleUpdated(vehicle: Vehicle, updatedProperties: Set<PropertyId>) {
        val currentTime = timeProvider.currentTimeMillis()

        // Stored before anything else so every send and calculation below uses the new vehicle.
        this.vehicle = vehicle
        sendProfileEventIfNeeded(vehicle, updatedProperties)
        sendPowerConsumptionEventIfNeeded(vehicle, updatedProperties)

        if (!FeatureToggleController.isEnabled(VehicleDataCollectionFeature)) {
            if (updatedProperties.any { it in PROPERTIES_INCLUDED_IN_OLD_BATTERY_STATUS_EVENT }) {
                val lastOldStatusSendTime = lastOldBatteryStatusSendTime

                // Example: last sent at 10,000 ms, an update at 13,000 gives 3,000 < 5,000 and is
                // dropped for good; an update at 15,000 gives 5,000, so it is sent.
                if (lastOldStatusSendTime != null &&
                    (currentTime - lastOldStatusSendTime) < SHORT_TELEMETRY_INTERVAL.inWholeMilliseconds
                ) {
                    return
                }

                sendOldBatteryStatusEvent(vehicle)
                lastOldBatteryStatusSendTime = currentTime
            }

            return
        }

        // Integration runs before the flags are set, using the current time captured at entry.
        calculateAuxiliaryEnergyConsumptionIfNeeded(currentTime, updatedProperties)

        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_BATTERY_STATUS_EVENT
            }
        ) {
            batteryStatusPropertiesHaveChanged = true
        }

        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_VEHICLE_SIGNALS_EVENT
            }
        ) {
            signalsPropertyHasChanged = true
        }

        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_WIPER_STATE_EVENT
            }
        ) {
            wiperStateHasChanged = true
        }

        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_ODOMETER_EVENT
            }
        ) {
            totalDrivenDistanceHasChanged = true
        }

        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_VEHICLE_MOTION_EVENT
            }
        ) {
            val speed = vehicle.currentSpeed

            if (speed != null) {
                // Speed samples carry the time captured at the start of this call.
                vehicleMotionCalculator.addSpeedAndTimestamp(speed, currentTime)
            }
        }
    }

    /**
     * Precondition: the vehicle is Motorized with a non-null measured auxiliary consumption, else
     * the cast or !! throws; callers check shouldSetInitialAuxiliaryEnergy first.
     */
    private fun setInitialAuxiliaryEnergy(currentTime: Long) {
        lastAuxiliaryPowerConsumption =
            (vehicle as Motorized).electricEngine?.consumption?.measuredAuxiliaryConsumption!!
        lastAuxiliaryPowerConsumptionUpdateTime = currentTime
        lastAuxiliaryEnergyConsumption = Energy.wattHours(0)
    }

    /**
     * Resetting to null lets a later re-enable start a fresh total at zero.
     */
    private fun clearInitialAuxiliaryEnergy() {
        lastAuxiliaryPowerConsumption = null
        lastAuxiliaryPowerConsumptionUpdateTime = 0
        lastAuxiliaryEnergyConsumption = null
    }

    private fun calculateAuxiliaryEnergyConsumptionIfNeeded(
        currentTime: Long,
        updatedProperties: Set<PropertyId>,
    ) {
        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_CALCULATING_AUXILIARY_ENERGY_CONSUMPTION
            }
        ) {
            calculateAuxiliaryEnergyConsumption(currentTime)
        }
    }

    /**
     * Synchronized because both onVehicleUpdated and the five-second loop call it.
     */
    @Synchronized
    private fun calculateAuxiliaryEnergyConsumption(currentTime: Long) {
        if (!FeatureToggleController.isEnabled(VehicleDataCollectionFeature)) {
            clearInitialAuxiliaryEnergy()

            return
        }

        // The first reading only sets the baseline and adds no energy.
        if (shouldSetInitialAuxiliaryEnergy()) {
            setInitialAuxiliaryEnergy(currentTime)
            return
        }

        val auxiliaryPowerConsumption =
            (vehicle as? Motorized)?.electricEngine?.consumption?.measuredAuxiliaryConsumption

        // Example: 600 W recorded at 0 ms and now 1,800,000 ms gives 0.5 h × 600 W = 300 Wh added.
        // If the new reading is null, nothing changes and the next step spans the whole gap.
        if (auxiliaryPowerConsumption != null && lastAuxiliaryPowerConsumption != null) {
            // Adds the energy used at the last known power over the elapsed hours.
            lastAuxiliaryEnergyConsumption = Energy.wattHours(
                lastAuxiliaryEnergyConsumption!!.inWattHours() +
                    (currentTime - lastAuxiliaryPowerConsumptionUpdateTime) /
                    MILLISECONDS_IN_AN_HOUR.toDouble() * lastAuxiliaryPowerConsumption!!.inWatts()
            )
            // The new reading becomes the rate for the next interval.
            lastAuxiliaryPowerConsumption =
                (vehicle as? Motorized)?.electricEngine?.consumption?.measuredAuxiliaryConsumption
            lastAuxiliaryPowerConsumptionUpdateTime = currentTime
        }
    }

    private fun listenForPeriodicEvents() {
        coroutineScope.launch {
            while (isActive) {
                // Delay comes first, so the first post happens one interval after start.
                delay(SHORT_TELEMETRY_INTERVAL)

                if (shouldPeriodicEventsUnderFeatureToggledBeSent()) {
                    sendVehicleSignalsEvent(vehicle)
                    sendWiperStateEvent(vehicle)
                }

                // Integrating just before the battery post brings the total up to the send time
                // even without new power updates.
                calculateAuxiliaryEnergyConsumption(timeProvider.currentTimeMillis())
                sendBatteryStatusEvent(vehicle)
            }
        }

        coroutineScope.launch {
            while (isActive) {
                delay(LONG_TELEMETRY_INTERVAL)
                // Odometer sends only if its flag was set since the last post; the motion event is
                // sent on each tick.
                sendOdometerEvent(vehicle)
                sendVehicleMotionEvent()
            }
        }
    }

    /**
     * Returns true only if a signals or wiper flag is set, the toggle is on and the vehicle is
     * Motorized; otherwise it clears both flags so stale changes are not posted later.
     */
    private fun shouldPeriodicEventsUnderFeatureToggledBeSent(): Boolean {
        if (!(wiperStateHasChanged || signalsPropertyHasChanged)) {
            return false
        }

        if (!FeatureToggleController.isEnabled(VehicleDataCollectionFeature) ||
            vehicle !is Motorized
        ) {
            wiperStateHasChanged = false
            signalsPropertyHasChanged = false

            return false
        }

        return true
    }

    /**
     * Posts for any Motorized vehicle, whatever the toggle state.
     */
    private fun sendProfileEvent(vehicle: Vehicle) {
        if (vehicle is Motorized) {
            vehicleTelemetryClient.postVehicleProfileEvent(timeProvider.currentTimeMillis(), vehicle)
        }
    }

    private fun sendProfileEventIfNeeded(vehicle: Vehicle, updatedProperties: Set<PropertyId>) {
        if (updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_VEHICLE_PROFILE_EVENT
            }
        ) {
            sendProfileEvent(vehicle)
        }
    }

    private fun sendPowerConsumptionEvent(vehicle: Vehicle) {
        if (FeatureToggleController.isEnabled(VehicleDataCollectionFeature)) {
            // Returns without posting for vehicles that are not Motorized or have no electric
            // engine.
            val electricEngine = (vehicle as? Motorized)?.electricEngine ?: return
            vehicleTelemetryClient.postPowerConsumptionEvent(
                timeProvider.currentTimeMillis(),
                electricEngine.consumption,
                electricEngine.efficiency,
            )
        }
    }

    private fun sendPowerConsumptionEventIfNeeded(
        vehicle: Vehicle,
        updatedProperties: Set<PropertyId>,
    ) {
        if (FeatureToggleController.isEnabled(VehicleDataCollectionFeature) &&
            updatedProperties.any {
                it in PROPERTIES_INCLUDED_IN_POWER_CONSUMPTION_EVENT
            }
        ) {
            sendPowerConsumptionEvent(vehicle)
        }
    }

    private fun sendBatteryStatusEvent(vehicle: Vehicle) {
        val telemetryFeatureEnabled = FeatureToggleController.isEnabled(VehicleDataCollectionFeature)
        // With no electric engine this returns early and leaves the dirty flag set.
        val electricEngine = (vehicle as? Motorized)?.electricEngine ?: return

        if (telemetryFeatureEnabled && batteryStatusPropertiesHaveChanged) {
            vehicleTelemetryClient.postBatteryStatusEvent(
                timeProvider.currentTimeMillis(),
                electricEngine.batteryStatus,
                electricEngine.consumption,
                lastAuxiliaryEnergyConsumption,
                electricEngine.chargeLevel,
            )
            // Cleared only after a post, so an unsent change carries over to later ticks.
            batteryStatusPropertiesHaveChanged = false
        }
    }

    private fun sendOldBatteryStatusEvent(vehicle: Vehicle) {
        // Posts only the charge level; battery status, consumption and auxiliary energy are sent
        // as null.
        vehicleTelemetryClient.postBatteryStatusEvent(
            timeProvider.currentTimeMillis(),
            null,
            null,
            null,
            (vehicle as Motorized).electricEngine?.chargeLevel
        )
    }

    private fun sendVehicleSignalsEvent(vehicle: Vehicle) {
        val motorizedVehicle = (vehicle as? Motorized)?.vehicleSignals

        if (motorizedVehicle != null && signalsPropertyHasChanged) {
            vehicleTelemetryClient.postVehicleSignalsEvent(
                timeProvider.currentTimeMillis(),
                motorizedVehicle,
                (vehicle as Motorized).hasTrailer,
                vehicle.electricEngine?.chargingPortConnected,
            )
        }

        // Cleared even when nothing was posted, so a change seen while signals are null is
        // dropped.
        signalsPropertyHasChanged = false
    }

    private fun sendWiperStateEvent(vehicle: Vehicle) {
        val wiperState = (vehicle as? Motorized)?.vehicleSignals?.windshieldWipersState

        if (wiperState != null && wiperStateHasChanged) {
            vehicleTelemetryClient.postWiperStateEvent(
                timeProvider.currentTimeMillis(),
                wiperState,
                (vehicle as Motorized).vehicleSignals!!.windshieldWipersPeriod,
            )
        }

        // Same as signals: the flag clears whether or not an event went out.
        wiperStateHasChanged = false
    }

    private fun sendOdometerEvent(vehicle: Vehicle) {
        val odometry = (vehicle as? Motorized)?.vehicleSignals?.totalDrivenDistance
        val telemetryFeatureEnabled = FeatureToggleController.isEnabled(VehicleDataCollectionFeature)

        if (odometry != null && totalDrivenDistanceHasChanged && telemetryFeatureEnabled) {
            vehicleTelemetryClient.postOdometerEvent(
                timeProvider.currentTimeMillis(),
                odometry,
            )
            // Unlike signals and wipers, this flag is cleared only after a post.
            totalDrivenDistanceHasChanged = false
        }
    }

    private fun sendVehicleMotionEvent() {
        if (FeatureToggleController.isEnabled(VehicleDataCollectionFeature) &&
            vehicle is Motorized
        ) {
            // The calculator holds the speed samples; this only gates the send on the toggle and
            // vehicle type.
            vehicleMotionCalculator.sendVehicleMotionEvent(timeProvider.currentTimeMillis())
        }
    }

    private fun shouldSetInitialAuxiliaryEnergy(): Boolean {
        val motorizedVehicle = vehicle as? Motorized

        val auxiliaryPowerConsumption =
            motorizedVehicle?.electricEngine?.consumption?.measuredAuxiliaryConsumption

        // True only for the first available reading since construction or the last clear.
        return auxiliaryPowerConsumption != null && lastAuxiliaryPowerConsumption == null
    }
}
