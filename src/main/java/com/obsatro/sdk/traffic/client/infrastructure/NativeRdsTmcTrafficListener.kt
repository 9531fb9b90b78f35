/*
 * Forwards RDS-TMC traffic callbacks from the Kotlin listener interface to native code through an
 * opaque handle. A reset goes through with the handle alone. A batch of events is copied field by
 * field into protobuf builders and serialized once into a single byte array. That array, the
 * canceled event ids as an int array, and the handle are then passed to one native method.
 * Optional fields are set only when non-null, so a missing value stays unset in the message rather
 * than arriving as zero.
 */
package com.obsatro.sdk.traffic.client.infrastructure

import com.obsatro.sdk.traffic.client.RdsTmcTrafficListener
import com.obsatro.sdk.traffic.client.protos.RdstmcModel
import com.obsatro.sdk.traffic.client.protos.TrafficCommon
import com.obsatro.sdk.traffic.rdstmc.RdsTmcTrafficEvent

/**
 * The handle is fixed at construction and passed unchanged to both native calls. This class never
 * creates or releases it.
 */
internal class NativeRdsTmcTrafficListener(
    private val handle: Long,
) : RdsTmcTrafficListener {

    override fun onReset() {
        nativeOnReset(handle)
    }

    /**
     * Builds one RdsTmcTrafficEvents message that holds every event in input order. Empty lists
     * still reach native code, as an empty message and an empty array. An unmapped enum value
     * throws IllegalArgumentException before the native call, so one bad event drops the whole
     * batch, including its cancellations.
     */
    @Suppress("ComplexMethod")
    override fun onTmcEvents(
        trafficEvents: List<RdsTmcTrafficEvent>,
        canceledEvents: List<Int>,
    ) {
        val eventsBuilder = RdstmcModel.RdsTmcTrafficEvents.newBuilder()
        for (event in trafficEvents) {
            val eventBuilder = RdstmcModel.RdsTmcTrafficEvent.newBuilder()
                .setId(event.id)
            val location = event.location
            // Start location and extent are always set. The TMC table is built separately and
            // attached below.
            val locationBuilder = RdstmcModel.RdsTmcLocation.newBuilder()
                .setStartLocation(location.startLocation)
                .setExtent(location.extent)
            val tmcTable = location.tmcTable
            val tableBuilder = RdstmcModel.TmcTable.newBuilder()
                .setCountryCode(tmcTable.countryCode)
                .setLocationTableNumber(tmcTable.locationTableNumber)
            // The extended country code is converted with toInt() and the version is copied as is,
            // each only when present.
            tmcTable.extendedCountryCode?.let { tableBuilder.setExtendedCountryCode(it.toInt()) }
            tmcTable.version?.let { tableBuilder.setVersion(it) }
            // Protobuf setters return the same builder, so locationDetailsBuilder is
            // locationBuilder with the table, direction flags and optional distances added.
            val locationDetailsBuilder = locationBuilder.setTmcTable(tableBuilder.build())
                .setBidirectional(location.bidirectional)
                .setPositiveDirection(location.positiveDirection)
            location.lengthAffected?.let {
                // Lengths are sent as whole meters through inMeters().toLong(), and the hazard
                // distance below is converted the same way.
                locationDetailsBuilder.setLengthAffectedInMeters(it.inMeters().toLong())
            }
            location.hazardDistance?.let {
                locationDetailsBuilder.setHazardDistanceInMeters(it.inMeters().toLong())
            }

            val eventWithLocationBuilder = eventBuilder.setLocation(locationDetailsBuilder.build())
            event.absoluteAverageSpeed?.let {
                // The unit is meters per hour, not km/h, so 50 km/h is sent as 50000.
                eventWithLocationBuilder.setAbsoluteAverageSpeedInMetersPerHour(it.inMetersPerHour().toLong())
            }
            event.relativeAverageSpeed?.let {
                eventWithLocationBuilder.setRelativeAverageSpeedInPercent(it.inPercent())
            }
            // inWholeSeconds truncates toward zero, so a delay of 90.7 s is sent as 90.
            event.delay?.let { eventWithLocationBuilder.setDelayInSeconds(it.inWholeSeconds) }
            event.effectCode?.let {
                // Only these six effect codes have a proto counterpart. Any other value throws and
                // aborts the batch.
                val protoEffect = when (it) {
                    com.obsatro.sdk.traffic.EffectCode.FreeTraffic -> TrafficCommon.EffectCode.kFreeTraffic
                    com.obsatro.sdk.traffic.EffectCode.HeavyTraffic -> TrafficCommon.EffectCode.kHeavyTraffic
                    com.obsatro.sdk.traffic.EffectCode.SlowTraffic -> TrafficCommon.EffectCode.kSlowTraffic
                    com.obsatro.sdk.traffic.EffectCode.QueuingTraffic -> TrafficCommon.EffectCode.kQueuingTraffic
                    com.obsatro.sdk.traffic.EffectCode.StationaryTraffic -> TrafficCommon.EffectCode.kStationaryTraffic
                    com.obsatro.sdk.traffic.EffectCode.NoTrafficPossible -> TrafficCommon.EffectCode.kNoTrafficPossible
                    else -> throw IllegalArgumentException("Unexpected EffectCode type $it.")
                }
                eventWithLocationBuilder.setEffectCode(protoEffect)
            }

            // Descriptions are appended in their list order. Each one always carries its event
            // code, while the quantifier type and value are converted to Int only when present.
            for (description in event.descriptions) {
                val descriptionBuilder = RdstmcModel.RdsTmcEventDescription.newBuilder()
                    .setEventCode(description.eventCode)
                description.quantifierType?.let {
                    descriptionBuilder.setQuantifierType(it.toInt())
                }
                description.quantifierValue?.let {
                    descriptionBuilder.setQuantifierValue(it.toInt())
                }

                eventWithLocationBuilder.addDescriptions(descriptionBuilder.build())
            }

            // Each cause needs both a mapped main cause and a mapped warning level. If either
            // falls outside the branches below, an exception is thrown and the whole batch is
            // lost.
            for (cause in event.causes) {
                val causeBuilder = TrafficCommon.Cause.newBuilder()
                val mainCauseBuilder = causeBuilder.setMainCause(
                    when (cause.mainCause) {
                        com.obsatro.sdk.traffic.CauseCode.TrafficCongestion -> TrafficCommon.CauseCode.kTrafficCongestion
                        com.obsatro.sdk.traffic.CauseCode.Accident -> TrafficCommon.CauseCode.kAccidentCauseCode
                        com.obsatro.sdk.traffic.CauseCode.Roadworks -> TrafficCommon.CauseCode.kRoadworks
                        com.obsatro.sdk.traffic.CauseCode.NarrowLanes -> TrafficCommon.CauseCode.kNarrowLanes
                        com.obsatro.sdk.traffic.CauseCode.Impassibility -> TrafficCommon.CauseCode.kImpassibility
                        com.obsatro.sdk.traffic.CauseCode.SlipperyRoad -> TrafficCommon.CauseCode.kSlipperyRoad
                        com.obsatro.sdk.traffic.CauseCode.Aquaplaning -> TrafficCommon.CauseCode.kAquaplaning
                        com.obsatro.sdk.traffic.CauseCode.Fire -> TrafficCommon.CauseCode.kFire
                        com.obsatro.sdk.traffic.CauseCode.HazardousDrivingConditions -> TrafficCommon.CauseCode.kHazardousDrivingConditions
                        com.obsatro.sdk.traffic.CauseCode.ObjectsOnTheRoad -> TrafficCommon.CauseCode.kObjectsOnTheRoad
                        com.obsatro.sdk.traffic.CauseCode.AnimalsOnRoadway -> TrafficCommon.CauseCode.kAnimalsOnRoadway
                        com.obsatro.sdk.traffic.CauseCode.PeopleOnRoadway -> TrafficCommon.CauseCode.kPeopleOnRoadway
                        com.obsatro.sdk.traffic.CauseCode.BrokenDownVehicles -> TrafficCommon.CauseCode.kBrokenDownVehicles
                        com.obsatro.sdk.traffic.CauseCode.VehicleOnWrongCarriageway -> TrafficCommon.CauseCode.kVehicleOnWrongCarriageway
                        com.obsatro.sdk.traffic.CauseCode.RescueAndRecoveryWorkInProgress -> TrafficCommon.CauseCode.kRescueAndRecoveryWorkInProgress
                        com.obsatro.sdk.traffic.CauseCode.RegulatoryMeasure -> TrafficCommon.CauseCode.kRegulatoryMeasure
                        com.obsatro.sdk.traffic.CauseCode.ExtremeWeatherConditions -> TrafficCommon.CauseCode.kExtremeWeatherConditions
                        com.obsatro.sdk.traffic.CauseCode.VisibilityReduced -> TrafficCommon.CauseCode.kVisibilityReduced
                        com.obsatro.sdk.traffic.CauseCode.Precipitation -> TrafficCommon.CauseCode.kPrecipitation
                        com.obsatro.sdk.traffic.CauseCode.RecklessPersons -> TrafficCommon.CauseCode.kRecklessPersons
                        com.obsatro.sdk.traffic.CauseCode.OverweightWarningSystemTriggered -> TrafficCommon.CauseCode.kOverweightWarningSystemTriggered
                        com.obsatro.sdk.traffic.CauseCode.TrafficRegulationsChanged -> TrafficCommon.CauseCode.kTrafficRegulationsChanged
                        com.obsatro.sdk.traffic.CauseCode.MajorEvent -> TrafficCommon.CauseCode.kMajorEvent
                        com.obsatro.sdk.traffic.CauseCode.ServiceNotOperating -> TrafficCommon.CauseCode.kServiceNotOperating
                        com.obsatro.sdk.traffic.CauseCode.ServiceNotUsable -> TrafficCommon.CauseCode.kServiceNotUseable
                        com.obsatro.sdk.traffic.CauseCode.SlowMovingVehicles -> TrafficCommon.CauseCode.kSlowMovingVehicles
                        com.obsatro.sdk.traffic.CauseCode.DangerousEndOfQueue -> TrafficCommon.CauseCode.kDangerousEndOfQueue
                        com.obsatro.sdk.traffic.CauseCode.RiskOfFire -> TrafficCommon.CauseCode.kRiskOfFire
                        com.obsatro.sdk.traffic.CauseCode.TimeDelay -> TrafficCommon.CauseCode.kTimeDelay
                        com.obsatro.sdk.traffic.CauseCode.PoliceCheckpoint -> TrafficCommon.CauseCode.kPoliceCheckpoint
                        com.obsatro.sdk.traffic.CauseCode.MalfunctioningRoadsideEquipment -> TrafficCommon.CauseCode.kMalfunctioningRoadsideEquipment
                        com.obsatro.sdk.traffic.CauseCode.TestMessage -> TrafficCommon.CauseCode.kTestMessage
                        com.obsatro.sdk.traffic.CauseCode.UndecodableCause -> TrafficCommon.CauseCode.kUndecodableCause
                        else -> throw IllegalArgumentException(
                            "Unexpected CauseCode type ${cause.mainCause}.",
                        )
                    },
                )
                val causeWarningBuilder = mainCauseBuilder.setWarningLevel(
                    when (cause.warningLevel) {
                        com.obsatro.sdk.traffic.WarningLevel.Informative -> TrafficCommon.WarningLevel.kInformative
                        com.obsatro.sdk.traffic.WarningLevel.DangerLevel1 -> TrafficCommon.WarningLevel.kDangerLevel1
                        com.obsatro.sdk.traffic.WarningLevel.DangerLevel2 -> TrafficCommon.WarningLevel.kDangerLevel2
                        com.obsatro.sdk.traffic.WarningLevel.DangerLevel3 -> TrafficCommon.WarningLevel.kDangerLevel3
                        else -> throw IllegalArgumentException(
                            "Unexpected WarningLevel type ${cause.warningLevel}.",
                        )
                    },
                )
                // The subcause is optional and is converted to Int before being set.
                cause.subCause?.let {
                    causeWarningBuilder.setSubcause(it.toInt())
                }
                eventWithLocationBuilder.addCauses(causeWarningBuilder.build())
            }

            // The time value is divided by 1,000 with integer division, turning milliseconds into
            // whole seconds, so 12,999 becomes 12. Stop and expiration times follow the same rule.
            val startTime = event.startTime
            if (startTime != null) {
                eventWithLocationBuilder.setStartTime(startTime.time / 1_000)
            }
            val stopTime = event.stopTime
            if (stopTime != null) {
                eventWithLocationBuilder.setStopTime(stopTime.time / 1_000)
            }
            val expirationTime = event.expirationTime
            if (expirationTime != null) {
                eventWithLocationBuilder.setExpirationTime(expirationTime.time / 1_000)
            }
            eventsBuilder.addTrafficEvents(eventWithLocationBuilder.build())
        }

        // The message is serialized only after every event has been built. This is why a mapping
        // exception leaves native code untouched.
        val trafficEventsBytes = eventsBuilder.build().toByteArray()
        nativeOnTmcEvents(
            handle,
            trafficEventsBytes,
            canceledEvents.toIntArray(),
        )
    }

    /**
     * Implemented in native code. Both methods receive the handle given to the constructor.
     */
    private external fun nativeOnReset(handle: Long)

    private external fun nativeOnTmcEvents(
        handle: Long,
        trafficEventsArray: ByteArray,
        canceledEventsArray: IntArray,
    )
}
