/*
 * Finds a traffic jam a short drive ahead on the horizon and turns it into a spoken traffic jam
 * warning. detect takes the horizon result built with default options and keeps the street and
 * traffic event elements that fall in a window 20 to 35 seconds ahead at the current speed limit.
 * From those it picks the first jam event. It names the road from the street element covering the
 * jam's start, generates the verbal text, and sizes the trigger distance from the estimated
 * speaking time. lastJamId carries state between calls, so the same jam is not announced twice in
 * a row.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.announcement.TrafficJamAnnouncement
import com.obsatro.sdk.navigation.common.AnnouncementDistanceCalculator
import com.obsatro.sdk.navigation.common.ConfigurationProvider
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElement
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElement
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonUsesRouteTrafficFeature
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem.Companion.toGuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.TrafficEventData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.TrafficEventType
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningData
import com.obsatro.sdk.navigation.warning.Warning
import com.obsatro.sdk.navigation.warning.WarningDetector
import com.obsatro.sdk.navigation.warning.WarningPhase
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.EffectCode
import java.util.Locale

/**
 * Repeat suppression depends on lastJamId, so it only works when one instance is reused across
 * snapshots.
 */
class TrafficJamWarningDetector(verbalMessageGenerator: VerbalMessageGenerator) : WarningDetector {
    private val configurationProvider = ConfigurationProvider()
    private val durationEstimator = AnnouncementDurationEstimator()
    private val distanceCalculator = AnnouncementDistanceCalculator()
    /**
     * The generator is fetched once here, then set to a unit system and language before each
     * message it produces.
     */
    private val warningTextGenerator = verbalMessageGenerator.warningTextGenerator

    /**
     * Id of the jam last announced. Within this class it is only ever overwritten, never cleared,
     * so a jam that drops out of range and returns with the same id stays silent.
     */
    var lastJamId: String? = null

    override fun detect(
        navigationSnapshot: NavigationSnapshot,
        horizonResults: List<HorizonResult>,
    ): Warning? {
        // Only the result computed with HorizonConfig.defaultOptions is used; if none is present,
        // no warning is raised.
        val horizonResult =
            horizonResults.firstOrNull { it.options == HorizonConfig.defaultOptions }
                ?: run {
                    Logger.d(loggerClass) { "No horizon result available for the traffic jam warnings" }
                    return null
                }

        if (!horizonResult.position.isOnRoad) {
            Logger.d(loggerClass) { "The vehicle is not on the road, no traffic jam data available" }
            return null
        }

        val speedLimit =
            navigationSnapshot.locationSnapshot.locationContext.speedLimit

        val elementsAhead: List<HorizonElement> =
            horizonResult
                .snapshot
                .elementsAhead(
                    horizonResult.position,
                    HorizonConfig.defaultDistance,
                ).filter { element ->
                    val speedLimitSpeed = speedLimit?.speed
                    // This check gives the same answer for every element, so a limit below 50 km/h
                    // empties the whole list, while a limit of exactly 50 km/h passes. With no
                    // known limit the check is skipped.
                    if (speedLimitSpeed != null && speedLimitSpeed < defaultSpeed) {
                        // No traffic jam warnings on roads with a low speed limit
                        false
                    } else {
                        // Unlimited roads use 160 km/h, roads with no known limit use 50 km/h, and
                        // all others use their posted limit.
                        val speed =
                            if (speedLimit?.type == SpeedLimit.Type.Unlimited) {
                                maxSpeed
                            } else {
                                speedLimit?.speed ?: defaultSpeed
                            }
                        // Example: at the 50 km/h default, about 13.9 m/s, the window runs from
                        // about 278 m to 486 m. At 160 km/h, about 44.4 m/s, it runs from about
                        // 889 m to 1556 m.
                        val speedInMetersPerSecond = speed.inMetersPerSecond()

                        // Elements that are 20 to 35 seconds ahead at this speed
                        val (minSpeedLimit, maxSpeedLimit) =
                            Distance.meters(20 * speedInMetersPerSecond) to
                                Distance.meters(speedInMetersPerSecond * 35)

                        // Inclusive range of distances ahead of the vehicle in which an element
                        // qualifies.
                        val distanceToWarningRange = minSpeedLimit..maxSpeedLimit

                        when (element) {
                            is StreetElement -> {
                                // Offsets are measured along the horizon, so subtracting the
                                // vehicle's offset gives the distance ahead.
                                val startOffsetDistance =
                                    element.startOffset.minus(horizonResult.position.offset)
                                val endOffsetDistance =
                                    element.endOffset.minus(horizonResult.position.offset)
                                // A street is kept if it starts or ends inside the window, or
                                // starts before and ends after it, covering the whole window;
                                // these streets later supply road names.
                                distanceToWarningRange.contains(
                                    startOffsetDistance,
                                ) ||
                                    distanceToWarningRange.contains(
                                        endOffsetDistance,
                                    ) ||
                                    (
                                        startOffsetDistance < minSpeedLimit &&
                                            endOffsetDistance > maxSpeedLimit
                                    )
                            }
                            is TrafficEventElement -> {
                                // A traffic event is kept only if its start lies in the window, so
                                // a jam that began before the window is dropped even when it
                                // reaches into it.
                                distanceToWarningRange.contains(
                                    element.startOffset.minus(horizonResult.position.offset),
                                )
                            }
                            else -> {
                                // Element types other than streets and traffic events are never
                                // kept.
                                false
                            }
                        }
                    }
                }
        Logger.d(loggerClass) { "Elements ahead: $elementsAhead" }
        // Only the first event in the filtered list counts, and it must be in the Jam category
        // with one of the four jam effect codes.
        val trafficEventAhead =
            elementsAhead.filterIsInstance<TrafficEventElement>().firstOrNull { element ->
                element.trafficEvent.category == Category.Jam &&
                    element.trafficEvent.effectCode in jamEffectCodes
            }

        if (null == trafficEventAhead) {
            Logger.d(loggerClass) { "No traffic jam detected" }
            return null
        }

        val guidanceUnitSystem =
            navigationSnapshot.configurationSnapshot.unitSystem.toGuidanceUnitSystem()
        val language = navigationSnapshot.configurationSnapshot.language
        val activeRoute =
            navigationSnapshot.tripSnapshot
                ?.activeRoute

        val jamId = trafficEventAhead.trafficEvent.id
        // Suppresses a repeat of the jam announced last; the new id is recorded here, before the
        // message is generated.
        if (lastJamId == jamId) return null
        lastJamId = jamId

        // Road name and number come from the kept street whose half-open span [start, end)
        // contains the jam start. If no street matches, both become empty strings and reach the
        // message as null.
        val routeNamesElement =
            elementsAhead
                .filterIsInstance<StreetElement>()
                .firstOrNull { streetElement ->
                    streetElement.startOffset <= trafficEventAhead.startOffset &&
                        trafficEventAhead.startOffset < streetElement.endOffset
                }

        val roadNumber = routeNamesElement?.roadNumbers?.firstOrNull() ?: ""
        val roadName = routeNamesElement?.streetName ?: ""
        // Cross-road fields always come from the empty pair, so they are always null in the
        // message.
        val crossRoadName = emptyNamePair.first
        val crossRoadNumber = emptyNamePair.second

        // Delay is reported only when there is an active route and the route traffic horizon
        // feature is on; it goes into the message as whole seconds.
        val delay =
            if (activeRoute != null && FeatureToggleController.isEnabled(HorizonUsesRouteTrafficFeature)) {
                trafficEventAhead.trafficEvent.delay
            } else {
                null
            }
        val verbalMessage =
            trafficEventAhead.run {
                // The shared generator is set to this snapshot's unit system and language before
                // every message, because these can differ from call to call.
                warningTextGenerator.apply {
                    setUnitSystem(navigationSnapshot.configurationSnapshot.unitSystem)
                    setLanguage(language)
                }.generateVerbalMessage(
                    WarningData.TrafficEventWarningData(
                        TrafficEventData(
                            TrafficEventType.TRAFFIC_JAM,
                            roadNumber.toTextWithPhonetics(language),
                            roadName.toTextWithPhonetics(language),
                            crossRoadName.toTextWithPhonetics(language),
                            crossRoadNumber.toTextWithPhonetics(language),
                            null,
                            null,
                            delay?.inWholeSeconds,
                        ),
                    ),
                )
            }

        val warningId = UniqueId()
        val warningText = verbalMessage.text
        // Speaking time for the text is estimated with the configuration for the language, and the
        // distance calculator turns that time into a trigger distance on the current road.
        val warningDuration =
            durationEstimator
                .estimateDuration(
                    warningText,
                    configurationProvider.configurationFor(language),
                )
        val warningDistance =
            distanceCalculator.calculateDistance(
                navigationSnapshot.locationSnapshot.locationContext.road,
                warningDuration,
            )

        Logger.d(loggerClass) {
            "Warning text:$warningText duration:$warningDuration distance:$warningDistance"
        }
        // Without an active route, the trigger range starts at zero.
        val distanceAlongRoute =
            activeRoute?.routeProgress
                ?.distanceAlongRoute
                ?: Distance.ZERO
        // The warning sits at the jam's start offset in the Confirmation phase. It triggers from
        // the current distance along the route up to that distance plus the warning distance.
        return Warning(
            trafficEventAhead.startOffset,
            WarningPhase.Confirmation,
            TrafficJamAnnouncement(
                warningId,
                com.obsatro.sdk.navigation.announcement.VerbalMessage(
                    verbalMessage.text,
                    verbalMessage.locale,
                ),
                TriggerInfo(
                    distanceAlongRoute,
                    distanceAlongRoute + warningDistance,
                    warningDuration,
                ),
                jamId,
            ),
        )
    }

    /**
     * Null or empty text yields null, so missing names are left out of the message.
     */
    private fun String?.toTextWithPhonetics(language: Locale) =
        this?.takeIf { it.isNotEmpty() }?.let { text ->
            TextWithPhonetics(text, language)
        }

    companion object {
        private val loggerClass = TrafficJamWarningDetector::class

        val emptyNamePair = Pair("", "")
        /**
         * Effect codes that count as a jam; events in the Jam category with any other code are
         * ignored.
         */
        val jamEffectCodes =
            listOf(
                EffectCode.HeavyTraffic,
                EffectCode.SlowTraffic,
                EffectCode.QueuingTraffic,
                EffectCode.StationaryTraffic,
            )

        /**
         * Used both as the cutoff below which no warnings are made and as the fallback speed when
         * no limit is known.
         */
        private val defaultSpeed = Speed.kilometersPerHour(50)
        /**
         * Speed used to size the window on roads whose limit type is Unlimited.
         */
        private val maxSpeed = Speed.kilometersPerHour(160)
    }
}
