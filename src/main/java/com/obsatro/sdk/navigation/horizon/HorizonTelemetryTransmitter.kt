/*
 * Converts native vehicle-horizon telemetry and horizon availability changes into SDK telemetry
 * events posted through Telemetry. reportTelemetryData polls a serialized TelemetryData buffer,
 * parses it with an extension registry, and posts each MPP reset it contains, dropping one that
 * repeats the previous reset with only a different subscription id. reportAvailability keeps the
 * last availability state, how many consecutive calls saw it, and when it began, and posts a
 * transition event when the state flips. The two methods keep separate state.
 */
package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Telemetry.Protobuf.MppResetOuterClass
import TomTom.NavKit.VehicleHorizon.Telemetry.Protobuf.MppResetOuterClass.MppReset
import TomTom.NavKit.VehicleHorizon.Telemetry.Protobuf.TelemetryEventOuterClass
import TomTom.NavKit.VehicleHorizon.Telemetry.Protobuf.TelemetryEventOuterClass.TelemetryData
import TomTom.NavKit.VehicleHorizon.Telemetry.Protobuf.TelemetryEventOuterClass.TelemetryEvent

import androidx.annotation.VisibleForTesting
import com.google.protobuf.ExtensionRegistryLite
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonAvailabilityEvent
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonAvailabilityState
import com.obsatro.sdk.navigation.horizon.telemetry.MppResetEvent
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.telemetry.Telemetry

internal class HorizonTelemetryTransmitter(
    private val nativeVehicleHorizon: VehicleHorizon,
    private val timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) {

    /**
     * Runs at every construction, before the registry initializer below, so each transmitter
     * instance registers its own NavigationFcdArchive.
     */
    init {
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    /**
     * Without these registrations, extension fields declared in the two proto files would be kept
     * as unknown fields by parseFrom instead of being parsed.
     */
    private val registry =
        ExtensionRegistryLite.newInstance().apply {
            TelemetryEventOuterClass.registerAllExtensions(this)
            MppResetOuterClass.registerAllExtensions(this)
        }
    /**
     * Baseline for duplicate detection; it is replaced only when an event is not skipped, so a
     * skipped event never becomes the baseline.
     */
    private var lastMppResetEvent: TelemetryEvent? = null

    private fun postMppReset(mppReset: MppReset) {
        // A reset lacking either has_route or mpp_reset_reason posts nothing, while
        // reportTelemetryData still stores it as the new baseline.
        if (mppReset.hasHasRoute() &&
            mppReset.hasMppResetReason()
        ) {
            val event = MppResetEvent(
                timestamp = timeProvider.currentTimeMillis(),
                reason = mppReset.mppResetReason.toResetReason(),
                rawVehiclePosition =
                    if (mppReset.hasRawVehiclePosition()) {
                        GeoPoint(
                            latitude = mppReset.rawVehiclePosition.latitudeDeg,
                            longitude = mppReset.rawVehiclePosition.longitudeDeg,
                        )
                    } else null,
                matchedVehiclePosition =
                    if (mppReset.hasMatchedVehiclePosition()) {
                        GeoPoint(
                            latitude = mppReset.matchedVehiclePosition.latitudeDeg,
                            longitude = mppReset.matchedVehiclePosition.longitudeDeg,
                        )
                    } else null,
                rawHeadingDeg =
                    if (mppReset.hasRawHeadingDeg()) {
                        mppReset.rawHeadingDeg.toInt()
                    } else null,
                matchedHeadingDeg =
                    if (mppReset.hasMatchedHeadingDeg()) {
                        mppReset.matchedHeadingDeg.toInt()
                    } else null,
                hasRoute = mppReset.hasRoute,
                isOnRoute =
                    if (mppReset.hasIsOnRoute()) {
                        mppReset.isOnRoute
                    } else null,
            )
            // The level check comes first so the message string is only built when it will be
            // written.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "Posting telemetry data for mppReset with timestamp: " +
                        event.timestamp + ", reason: " + event.reason.name,
                    null,
                )
            }

            Telemetry.post(event)
        }
    }

    fun reportTelemetryData() {
        // Any exception from polling, parsing or posting ends the whole batch and is only logged
        // at WARN; events posted before the failure stay posted, and the remaining events of that
        // batch are dropped.
        runCatching {
            // A null poll means there is no pending data, and the call does nothing.
            nativeVehicleHorizon.pollTelemetryData()?.let { data ->
                TelemetryData.parseFrom(data, registry).telemetryEventsList.forEach {
                    if (it.hasMppReset()) {
                        // With no earlier reset, the first one is always posted; a reset equal to
                        // the baseline including its subscription id is also posted, because the
                        // skip needs the ids to differ.
                        lastMppResetEvent?.let { lastMppResetEvent ->
                            // Skip a repeated event that differs only in its subscription id
                            if (!haveEqualSubscriptionId(it.mppReset, lastMppResetEvent.mppReset) &&
                                areEqualExceptSubscriptionId(it.mppReset, lastMppResetEvent.mppReset)
                            ) {
                                return@forEach
                            }
                        }
                        // The baseline is updated even when postMppReset rejects the reset for
                        // missing fields.
                        postMppReset(it.mppReset)
                        lastMppResetEvent = it
                    }
                }
            }
        }.onFailure { error ->
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Error while transmitting telemetry data: ${error.message}",
                    null,
                )
            }
        }
    }

    /**
     * Starting at UNKNOWN makes the first call count as a transition, which sets the baseline
     * without posting.
     */
    private var previousState = HorizonAvailabilityState.UNKNOWN_AVAILABILITY_STATE
    /**
     * Consecutive calls in previousState, counting the call that entered it.
     */
    private var previousCounter = 0
    /**
     * Stays null until the first transition, which then reports a duration of zero.
     */
    private var previousTimestamp: Long? = null

    fun reportAvailability(isResultEmpty: Boolean, positionProvided: GeoPoint?) {
        val currentTimestamp = timeProvider.currentTimeMillis()
        val currentState =
            if (isResultEmpty) {
                HorizonAvailabilityState.UNAVAILABLE
            } else {
                HorizonAvailabilityState.AVAILABLE
            }

        if (previousState == currentState) {
            previousCounter++
        } else {
            // Example: AVAILABLE at t=1000 sets the counter to 1, AVAILABLE at 1200 and 1400 raise
            // it to 3, and an empty result at 1600 yields an event with previousCounter 3 and
            // duration 600.
            val duration = previousTimestamp?.let { currentTimestamp - it } ?: 0L
            val event =
                HorizonAvailabilityEvent(
                    timestamp = currentTimestamp,
                    previousCounter = previousCounter,
                    durationMs = duration.toInt(),
                    previousState = previousState,
                    currentState = currentState,
                    activePositionWgs84 = positionProvided,
                )

            // Leaving UNKNOWN only establishes the baseline, so that transition is never posted.
            if (previousState != HorizonAvailabilityState.UNKNOWN_AVAILABILITY_STATE) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Posting telemetry data for horizon availability, ${event.toLogMessage()}",
                        null,
                    )
                }
                Telemetry.post(event)
            }

            previousState = currentState
            previousTimestamp = currentTimestamp
            previousCounter = 1
        }
    }

    private fun HorizonAvailabilityEvent.toLogMessage(): String =
        "previousState: $previousState, currentState: $currentState, duration: $durationMs, " +
            "previousCounter: $previousCounter"

    internal companion object {
        private val TAG = HorizonTelemetryTransmitter::class

        @VisibleForTesting
        internal fun haveEqualSubscriptionId(
            mppReset1: MppReset,
            mppReset2: MppReset,
        ): Boolean {
            // A reset with an id and one without count as different ids.
            if (mppReset1.hasSubscriptionId() != mppReset2.hasSubscriptionId()) return false

            if (mppReset1.hasSubscriptionId()) {
                return mppReset1.subscriptionId == mppReset2.subscriptionId
            }

            // Neither reset has an id, so they count as equal and the pair is never skipped as a
            // duplicate.
            return true
        }

        // Check if all fields except subscription_id are equal
        @VisibleForTesting
        internal fun areEqualExceptSubscriptionId(
            mppReset1: MppReset,
            mppReset2: MppReset,
        ): Boolean {
            // Presence is compared first so an unset field, which reads as its default, cannot
            // match a set field holding that default.
            if (mppReset1.hasMppResetReason() != mppReset2.hasMppResetReason()) return false
            if (mppReset1.hasRawVehiclePosition() != mppReset2.hasRawVehiclePosition()) return false
            if (mppReset1.hasMatchedVehiclePosition() != mppReset2.hasMatchedVehiclePosition()) return false
            if (mppReset1.hasRawHeadingDeg() != mppReset2.hasRawHeadingDeg()) return false
            if (mppReset1.hasMatchedHeadingDeg() != mppReset2.hasMatchedHeadingDeg()) return false
            if (mppReset1.hasHasRoute() != mppReset2.hasHasRoute()) return false
            if (mppReset1.hasIsOnRoute() != mppReset2.hasIsOnRoute()) return false

            // Presence already matches here, so each value is compared only when both resets carry
            // it; subscription_id is never compared.
            if (mppReset1.hasMppResetReason() &&
                mppReset1.mppResetReason != mppReset2.mppResetReason
            ) {
                return false
            }

            if (mppReset1.hasRawVehiclePosition() &&
                mppReset1.rawVehiclePosition != mppReset2.rawVehiclePosition
            ) {
                return false
            }

            if (mppReset1.hasMatchedVehiclePosition() &&
                mppReset1.matchedVehiclePosition != mppReset2.matchedVehiclePosition
            ) {
                return false
            }

            if (mppReset1.hasRawHeadingDeg() &&
                mppReset1.rawHeadingDeg != mppReset2.rawHeadingDeg
            ) {
                return false
            }

            if (mppReset1.hasMatchedHeadingDeg() &&
                mppReset1.matchedHeadingDeg != mppReset2.matchedHeadingDeg
            ) {
                return false
            }

            if (mppReset1.hasHasRoute() &&
                mppReset1.hasRoute != mppReset2.hasRoute
            ) {
                return false
            }

            if (mppReset1.hasIsOnRoute() &&
                mppReset1.isOnRoute != mppReset2.isOnRoute
            ) {
                return false
            }

            return true
        }
    }
}
