package com.obsatro.sdk.traffic.client.infrastructure

import com.obsatro.sdk.traffic.client.RdsTmcTrafficListener
import com.obsatro.sdk.traffic.client.protos.RdstmcModel
import com.obsatro.sdk.traffic.client.protos.TrafficCommon
import com.obsatro.sdk.traffic.rdstmc.RdsTmcTrafficEvent

/**
 * Forwards RDS-TMC callbacks to the native listener identified by handle. Event data crosses the
 * boundary as one serialized RdsTmcTrafficEvents protobuf message rather than as objects.
 */
internal class NativeRdsTmcTrafficListener(
    private val handle: Long,
) : RdsTmcTrafficListener {

    override fun onReset() {
        nativeOnReset(handle)
    }

    /**
     * All events from one call go into a single message and a single native call. An unmapped
     * effect code, cause or warning level throws before the native call, so the whole batch is
     * lost, not just the event that failed.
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
            val locationBuilder = RdstmcModel.RdsTmcLocation.newBuilder()
                .setStartLocation(location.startLocation)
                .setExtent(location.extent)
            val tmcTable = location.tmcTable
            val tableBuilder = RdstmcModel.TmcTable.newBuilder()
                .setCountryCode(tmcTable.countryCode)
                .setLocationTableNumber(tmcTable.locationTableNumber)
            // Optional fields are set only when present, so they stay unset in the message instead
            // of carrying a default. The extended country code is converted with toInt() to fit
            // the message field.
            tmcTable.extendedCountryCode?.let { tableBuilder.setExtendedCountryCode(it.toInt()) }
            tmcTable.version?.let { tableBuilder.setVersion(it) }
            val locationDetailsBuilder = locationBuilder.setTmcTable(tableBuilder.build())
                .setBidirectional(location.bidirectional)
                .setPositiveDirection(location.positiveDirection)
            // toLong() drops the fractional meters, so 152.9 m is sent as 152.
            location.lengthAffected?.let {
                locationDetailsBuilder.setLengthAffectedInMeters(it.inMeters().toLong())
            }
            location.hazardDistance?.let {
                locationDetailsBuilder.setHazardDistanceInMeters(it.inMeters().toLong())
            }

            val eventWithLocationBuilder = eventBuilder.setLocation(locationDetailsBuilder.build())
            // Sent in meters per hour, so 50 km/h becomes 50000, with any fraction truncated.
            event.absoluteAverageSpeed?.let {
                eventWithLocationBuilder.setAbsoluteAverageSpeedInMetersPerHour(it.inMetersPerHour().toLong())
            }
            event.relativeAverageSpeed?.let {
                eventWithLocationBuilder.setRelativeAverageSpeedInPercent(it.inPercent())
            }
            // Only whole seconds are sent, so a delay of 90.7 s is sent as 90.
            event.delay?.let { eventWithLocationBuilder.setDelayInSeconds(it.inWholeSeconds) }
            event.effectCode?.let {
                // Only these six effect codes are accepted. Any other value throws
                // IllegalArgumentException.
                val protoEffect = when (it) {
                    com.obsatro.sdk.traffic.EffectCode.freeTraffic -> TrafficCommon.EffectCode.kFreeTraffic
                    com.obsatro.sdk.traffic.EffectCode.heavyTraffic -> TrafficCommon.EffectCode.kHeavyTraffic
                    com.obsatro.sdk.traffic.EffectCode.slowTraffic -> TrafficCommon.EffectCode.kSlowTraffic
                    com.obsatro.sdk.traffic.EffectCode.queuingTraffic -> TrafficCommon.EffectCode.kQueuingTraffic
                    com.obsatro.sdk.traffic.EffectCode.stationaryTraffic -> TrafficCommon.EffectCode.kStationaryTraffic
                    com.obsatro.sdk.traffic.EffectCode.noTrafficPossible -> TrafficCommon.EffectCode.kNoTrafficPossible
                    else -> throw IllegalArgumentException("Unexpected EffectCode type $it.")
                }
                eventWithLocationBuilder.setEffectCode(protoEffect)
            }

            // Descriptions and causes keep their list order. An empty list adds nothing.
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

            for (cause in event.causes) {
                val causeBuilder = TrafficCommon.Cause.newBuilder()
                val mainCauseBuilder = causeBuilder.setMainCause(
                    when (cause.mainCause) {
                        com.obsatro.sdk.traffic.CauseCode.trafficCongestion -> TrafficCommon.CauseCode.kTrafficCongestion
                        com.obsatro.sdk.traffic.CauseCode.accident -> TrafficCommon.CauseCode.kAccidentCauseCode
                        com.obsatro.sdk.traffic.CauseCode.roadworks -> TrafficCommon.CauseCode.kRoadworks
                        com.obsatro.sdk.traffic.CauseCode.narrowLanes -> TrafficCommon.CauseCode.kNarrowLanes
                        com.obsatro.sdk.traffic.CauseCode.impassibility -> TrafficCommon.CauseCode.kImpassibility
                        com.obsatro.sdk.traffic.CauseCode.slipperyRoad -> TrafficCommon.CauseCode.kSlipperyRoad
                        com.obsatro.sdk.traffic.CauseCode.aquaplaning -> TrafficCommon.CauseCode.kAquaplaning
                        com.obsatro.sdk.traffic.CauseCode.fire -> TrafficCommon.CauseCode.kFire
                        com.obsatro.sdk.traffic.CauseCode.hazardousDrivingConditions -> TrafficCommon.CauseCode.kHazardousDrivingConditions
                        com.obsatro.sdk.traffic.CauseCode.objectsOnTheRoad -> TrafficCommon.CauseCode.kObjectsOnTheRoad
                        com.obsatro.sdk.traffic.CauseCode.animalsOnRoadway -> TrafficCommon.CauseCode.kAnimalsOnRoadway
                        com.obsatro.sdk.traffic.CauseCode.peopleOnRoadway -> TrafficCommon.CauseCode.kPeopleOnRoadway
                        com.obsatro.sdk.traffic.CauseCode.brokenDownVehicles -> TrafficCommon.CauseCode.kBrokenDownVehicles
                        com.obsatro.sdk.traffic.CauseCode.vehicleOnWrongCarriageway -> TrafficCommon.CauseCode.kVehicleOnWrongCarriageway
                        com.obsatro.sdk.traffic.CauseCode.rescueAndRecoveryWorkInProgress -> TrafficCommon.CauseCode.kRescueAndRecoveryWorkInProgress
                        com.obsatro.sdk.traffic.CauseCode.regulatoryMeasure -> TrafficCommon.CauseCode.kRegulatoryMeasure
                        com.obsatro.sdk.traffic.CauseCode.extremeWeatherConditions -> TrafficCommon.CauseCode.kExtremeWeatherConditions
                        com.obsatro.sdk.traffic.CauseCode.visibilityReduced -> TrafficCommon.CauseCode.kVisibilityReduced
                        com.obsatro.sdk.traffic.CauseCode.precipitation -> TrafficCommon.CauseCode.kPrecipitation
                        com.obsatro.sdk.traffic.CauseCode.recklessPersons -> TrafficCommon.CauseCode.kRecklessPersons
                        com.obsatro.sdk.traffic.CauseCode.overweightWarningSystemTriggered -> TrafficCommon.CauseCode.kOverweightWarningSystemTriggered
                        com.obsatro.sdk.traffic.CauseCode.trafficRegulationsChanged -> TrafficCommon.CauseCode.kTrafficRegulationsChanged
                        com.obsatro.sdk.traffic.CauseCode.majorEvent -> TrafficCommon.CauseCode.kMajorEvent
                        com.obsatro.sdk.traffic.CauseCode.serviceNotOperating -> TrafficCommon.CauseCode.kServiceNotOperating
                        com.obsatro.sdk.traffic.CauseCode.serviceNotUsable -> TrafficCommon.CauseCode.kServiceNotUseable
                        com.obsatro.sdk.traffic.CauseCode.slowMovingVehicles -> TrafficCommon.CauseCode.kSlowMovingVehicles
                        com.obsatro.sdk.traffic.CauseCode.dangerousEndOfQueue -> TrafficCommon.CauseCode.kDangerousEndOfQueue
                        com.obsatro.sdk.traffic.CauseCode.riskOfFire -> TrafficCommon.CauseCode.kRiskOfFire
                        com.obsatro.sdk.traffic.CauseCode.timeDelay -> TrafficCommon.CauseCode.kTimeDelay
                        com.obsatro.sdk.traffic.CauseCode.policeCheckpoint -> TrafficCommon.CauseCode.kPoliceCheckpoint
                        com.obsatro.sdk.traffic.CauseCode.malfunctioningRoadsideEquipment -> TrafficCommon.CauseCode.kMalfunctioningRoadsideEquipment
                        com.obsatro.sdk.traffic.CauseCode.testMessage -> TrafficCommon.CauseCode.kTestMessage
                        com.obsatro.sdk.traffic.CauseCode.undecodableCause -> TrafficCommon.CauseCode.kUndecodableCause
                        else -> throw IllegalArgumentException(
                            "Unexpected CauseCode type ${cause.mainCause}.",
                        )
                    },
                )
                val causeWarningBuilder = mainCauseBuilder.setWarningLevel(
                    when (cause.warningLevel) {
                        com.obsatro.sdk.traffic.WarningLevel.informative -> TrafficCommon.WarningLevel.kInformative
                        com.obsatro.sdk.traffic.WarningLevel.dangerLevel1 -> TrafficCommon.WarningLevel.kDangerLevel1
                        com.obsatro.sdk.traffic.WarningLevel.dangerLevel2 -> TrafficCommon.WarningLevel.kDangerLevel2
                        com.obsatro.sdk.traffic.WarningLevel.dangerLevel3 -> TrafficCommon.WarningLevel.kDangerLevel3
                        else -> throw IllegalArgumentException(
                            "Unexpected WarningLevel type ${cause.warningLevel}.",
                        )
                    },
                )
                cause.subCause?.let {
                    causeWarningBuilder.setSubcause(it.toInt())
                }
                eventWithLocationBuilder.addCauses(causeWarningBuilder.build())
            }

            // Date.time is in milliseconds since the epoch. Integer division sends whole seconds,
            // so 12_345 ms becomes 12 s.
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

        // An empty event list still produces a message and a native call, so canceled IDs can be
        // delivered on their own.
        val trafficEventsBytes = eventsBuilder.build().toByteArray()
        nativeOnTmcEvents(
            handle,
            trafficEventsBytes,
            canceledEvents.toIntArray(),
        )
    }

    /**
     * handle is passed unchanged on every call. This class never creates or frees it.
     */
    private external fun nativeOnReset(handle: Long)

    private external fun nativeOnTmcEvents(
        handle: Long,
        trafficEventsArray: ByteArray,
        canceledEventsArray: IntArray,
    )
}
