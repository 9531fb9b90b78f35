/*
 * Converts between the SDK's location, route and map-position types and the map matcher's protobuf
 * messages, in both directions. Requests are built from a Location (toMatchLocationRequest, via
 * toPositionInput) or from a previous MapMatchingResult (toExtrapolateLocationRequest), each with
 * the route windows attached. A MapMatcherResponse goes back through toMapMatchingResult: the best
 * and alternative matches become MatchedLocations, and predictions become GeoLocations timed
 * relative to the matched location. Map positions take the NDS path when no LockedStoreAccess is
 * given and the unified path when one is. Absent input values are sent as the negative sentinel
 * constants at the end of the file.
 */
package com.obsatro.sdk.navigation.mapmatching.common

import android.os.Bundle
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.SystemClock
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.featuretoggle.FeatureToggle
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.location.DrivingDirection
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LaneData
import com.obsatro.sdk.location.LanePositionAccuracyLevel
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.LocationProviderType
import com.obsatro.sdk.location.Provider
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.location.locationStatus
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.nds.NdsRegionId
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.navigation.LocationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.MatchedLocation
import com.obsatro.sdk.navigation.mapmatching.protos.Mapmatching
import com.obsatro.sdk.navigation.mapmatching.protos.arcReference
import com.obsatro.sdk.navigation.mapmatching.protos.coordinate
import com.obsatro.sdk.navigation.mapmatching.protos.extrapolateLocationRequest
import com.obsatro.sdk.navigation.mapmatching.protos.mapMatcherResult
import com.obsatro.sdk.navigation.mapmatching.protos.matchedPosition
import com.obsatro.sdk.routing.route.RouteId
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

// Reverse driving makes the travelled distance negative.
private fun DrivingDirection?.toSign(): Int = when (this) {
    // Any direction other than REVERSE, including a null direction, gives +1, so the distance
    // keeps its sign.
    DrivingDirection.REVERSE -> -1
    else -> 1
}

/**
 * The first argument is fixed at 0 and only the version comes from the proto; toArcInfo attaches
 * this region id to every NDS arc it builds.
 */
fun Mapmatching.MatchedPosition.toRegionId(): NdsRegionId {
    return NdsRegionId(
        0,
        this.updateRegionVersionId
    )
}

/**
 * Only options that are non-null are copied, so an unset option leaves the proto builder's default
 * value in place.
 */
fun MapMatchingConfiguration.toConfiguration(): Mapmatching.Configuration =
    Mapmatching.Configuration.newBuilder().also { configuration ->
        this@toConfiguration.matcherType?.also { configuration.matcherType = mapMatcherType(it) }
        this@toConfiguration.inputProcessorType?.also { configuration.inputProcessorType = mapInputProcessorType(it) }
        this@toConfiguration.enablePathExpansion?.also { configuration.enablePathExpansion = it }
    }.build()

/**
 * This is a one-to-one enum mapping. Because the when is used as an expression, it must stay
 * exhaustive, so a new InputProcessorType value fails to compile until it is mapped here.
 */
private fun mapInputProcessorType(inputProcessorType: InputProcessorType): Mapmatching.Configuration.InputProcessorType =
    when (inputProcessorType) {
        InputProcessorType.PATH_MATCHER -> Mapmatching.Configuration.InputProcessorType.kPathMatcherIP
        InputProcessorType.GSIP -> Mapmatching.Configuration.InputProcessorType.kGSIP
        InputProcessorType.UNKNOWN -> Mapmatching.Configuration.InputProcessorType.kUnknownIP
    }

/**
 * This one-to-one mapping is exhaustive in the same way as mapInputProcessorType.
 */
private fun mapMatcherType(matcherType: MatcherType): Mapmatching.Configuration.MatcherType = when (matcherType) {
    MatcherType.GSMM -> Mapmatching.Configuration.MatcherType.kGSMM
    MatcherType.PATH_MATCHER -> Mapmatching.Configuration.MatcherType.kPathMatcher
    MatcherType.UNKNOWN -> Mapmatching.Configuration.MatcherType.kUnknown
}

/**
 * Feeds the previous result back to the matcher, together with the ticks since that result and the
 * current route windows. drivingForward is always sent as true. The best match goes first, and the
 * alternatives follow in their existing order.
 */
@Suppress("LongParameterList")
internal fun MapMatchingResult.toExtrapolateLocationRequest(
    ticks: Long,
    routeWindows: List<RouteWindow>
): Mapmatching.ExtrapolateLocationRequest = extrapolateLocationRequest {
    lastResult = mapMatcherResult {
        val loc = this@toExtrapolateLocationRequest.matchedLocation
        type = when (loc.location.providerType) {
            // This when has no else branch, so every LocationProviderType must appear here.
            LocationProviderType.REALTIME -> Mapmatching.ResultType.kMapMatched
            LocationProviderType.SOFT_DR -> Mapmatching.ResultType.kSoftDR
        }
        // The velocity is written only when a speed is known. Otherwise the proto default stays.
        loc.location.speed?.inMetersPerSecond()?.also { estimatedVelocityMetersPerSecond = it }
        // Converts nanoseconds to milliseconds by truncation, for example 2_999_999 ns becomes 2
        // ms.
        monotonicTimeSinceBootMilliseconds = loc.location.elapsedRealtimeNanos.nanoseconds.inWholeMilliseconds
        // A null speed counts as not moving. Only a strictly positive speed sets moving to true.
        moving = loc.location.speed?.let { it > Speed.ZERO } ?: false
        drivingForward = true
        this.bestMatch = loc.toMatchedPosition()
        alternativeMatches += this@toExtrapolateLocationRequest.alternativeMatchedLocations.map { it.toMatchedPosition() }
    }
    // Each window is converted with the default feature toggle, so lane recommendations depend on
    // the global LaneLevelNavigationFeature state.
    this.routeWindows.addAll(routeWindows.map { it.toProtoRouteWindow() })
    ticksSinceLastResult = ticks
}

// A driven lane index above the invalid value means the lane is known.
fun Mapmatching.LaneData.toLaneData(): LaneData = LaneData(
    position = GeoPoint(
        latitude = this.position.latitudeDegrees,
        longitude = this.position.longitudeDegrees
    ),
    course = Angle.degrees(this.headingDegrees),
    accurateLevel = LanePositionAccuracyLevel.fromInt(
        if (laneDriven > INVALID_LANE_DRIVEN_VALUE) KNOWN_LANE_ACCURACY else UNKNOWN_LANE_ACCURACY
    )
)

/**
 * Gives each prediction's offset in milliseconds from the start time, for example 10_500 minus
 * 10_000 gives 500. A prediction older than the start gives a negative offset.
 */
private fun List<Mapmatching.Prediction>.calculatePredictionTimesDiff(startTimeMilliseconds: Long): List<Long> =
    map { it.monotonicTimeSinceBootMilliseconds - startTimeMilliseconds }

/**
 * Turns a matcher response into a MapMatchingResult. Metrics are optional: a response time is
 * reported only for map-matched results, and a process time only when mmStartTimeMonotonic is
 * given. mmResponseReceivedTimeMonotonic defaults to the clock reading at call time.
 */
internal fun Mapmatching.MapMatcherResponse.toMapMatchingResult(
    inputLocation: GeoLocation,
    timeDiffNanos: Long = 0L,
    inputFeatureToggle: FeatureToggle = FeatureToggleController,
    lockedStoreAccess: LockedStoreAccess?,
    mmStartTimeMonotonic: Long? = null,
    mmResponseReceivedTimeMonotonic: Long = SystemClock.elapsedRealtimeNanos()
): MapMatchingResult {
    // The best match and every alternative get the same result, input location, time shift and
    // store access, so they share speed, timestamps and provider type.
    val matchedLocation = this.result.bestMatch.toMatchedLocation(
        this.result,
        inputLocation,
        timeDiffNanos,
        lockedStoreAccess
    )
    val alternativeMatches = this.result.alternativeMatchesList.map {
        it.toMatchedLocation(
            this.result,
            inputLocation,
            timeDiffNanos,
            lockedStoreAccess
        )
    }
    // Offsets are measured from the result's own monotonic time, not from the input location's
    // time.
    val predictionTimesDiff = this.predictionsList.calculatePredictionTimesDiff(
        this.result.monotonicTimeSinceBootMilliseconds
    )
    // The value is in nanoseconds, for example received at 5_050_000_000 with input at
    // 5_000_000_000 gives 50_000_000 ns, which is 50 ms.
    val responseTime = if (this.result.type == Mapmatching.ResultType.kMapMatched) {
        mmResponseReceivedTimeMonotonic - inputLocation.elapsedRealtimeNanos
    } else {
        null
    }
    // Without a start time no process time is reported, and the metric stays null.
    val processTime = if (mmStartTimeMonotonic != null) {
        mmResponseReceivedTimeMonotonic - mmStartTimeMonotonic
    } else {
        null
    }
    // Prediction times are shifted from the matched location's times. An offset of 500 adds 500 ms
    // to time and 500_000_000 ns to elapsedRealtimeNanos. zip pairs each prediction with its own
    // offset, because both lists come from predictionsList.
    return MapMatchingResult(
        matchedLocation,
        inputLocation,
        this.predictionsList.zip(predictionTimesDiff).map { (prediction, timeDiffFromStart) ->
            GeoLocation(
                position = GeoPoint(
                    latitude = prediction.position.latitudeDegrees,
                    longitude = prediction.position.longitudeDegrees
                ),
                course = Angle.degrees(prediction.headingDegrees),
                speed = Speed.metersPerSecond(prediction.speedMetersPerSecond),
                time = matchedLocation.location.time + timeDiffFromStart,
                elapsedRealtimeNanos = matchedLocation.location.elapsedRealtimeNanos +
                    timeDiffFromStart.milliseconds.inWholeNanoseconds,
                providerType = matchedLocation.location.providerType,
                extras = if (inputFeatureToggle.isEnabled(LaneLevelNavigationFeature) && prediction.hasLaneData()) {
                    // Lane extras are attached only when the lane-level feature is enabled and the
                    // prediction carries lane data. In every other case extras stay null.
                    bundleWithLaneData(prediction.laneData.toLaneData())
                } else {
                    null
                }
            )
        },
        alternativeMatches,
        this.routeIdsList.map {
            // Each returned route id is converted to Long and wrapped as a RouteId, keeping the
            // response order.
            RouteId(UniqueId(it.toLong()))
        },
        MapMatchingResult.Metrics(
            responseTime?.nanoseconds,
            processTime?.nanoseconds
        )
    )
}

/**
 * toLaneData passes this level to LanePositionAccuracyLevel.fromInt when the driven lane index is
 * above INVALID_LANE_DRIVEN_VALUE.
 */
private const val KNOWN_LANE_ACCURACY = 1

/**
 * toLaneData passes this level when the driven lane index is not above INVALID_LANE_DRIVEN_VALUE.
 */
private const val UNKNOWN_LANE_ACCURACY = 0

/**
 * Readers of the prediction extras must use these exact keys. The course is stored in degrees and
 * the accuracy as its integer level.
 */
private fun bundleWithLaneData(laneData: LaneData) = Bundle().apply {
    putDouble("lanePositionLat", laneData.position.latitude)
    putDouble("lanePositionLon", laneData.position.longitude)
    putDouble("laneCourseDegrees", laneData.course.inDegrees())
    putInt("laneAccuracyLevel", laneData.accurateLevel.level)
}

/**
 * Builds a map matching result from the raw location of this snapshot, keeping only the predictions
 * that are newer than the raw location.
 */
internal fun LocationSnapshot.toFallbackMapMatchingResult(): MapMatchingResult {
    // The fallback match uses id -1, zero probability and off-road. Its direction is the raw
    // course when one exists, and otherwise the previous matched direction.
    return MapMatchingResult(
        matchedLocation = MatchedLocation(
            this.rawExtendedLocation.geoLocation,
            -1,
            Ratio.ZERO,
            false,
            this.rawExtendedLocation.attitude?.course?.value ?: this.mapMatchingResult.matchedLocation.direction
        ),
        rawLocation = this.rawExtendedLocation.geoLocation,
        locationPredictions = this.mapMatchingResult.locationPredictions.filter {
            // The comparison is strict, so a prediction with the same elapsed time as the raw
            // location is dropped.
            it.elapsedRealtimeNanos > this.rawLocation.elapsedRealtimeNanos
        }
    )
}

/**
 * Gives null when the arc key is not positive or the offset equals INVALID_DISTANCE, which is the
 * sentinel toMatchedPosition writes for positions that are neither NDS nor unified. For example,
 * arcKey 0 gives null.
 */
internal fun Mapmatching.MatchedPosition.toArcInfo(): NdsArcInfo? {
    val regionId = this.toRegionId()
    return if (this.arcKey > 0L && this.offsetOnArcMeters != INVALID_DISTANCE) {
        NdsArcInfo(
            NdsArcKey(this.arcKey.toULong()),
            Distance.ZERO,
            Distance.meters(this.offsetOnArcMeters),
            Distance.ZERO,
            Distance.ZERO,
            regionId
        )
    } else {
        null
    }
}

/**
 * Converts this location and the given route windows into a proto MatchLocationRequest.
 *
 * @param routeWindows the route windows to add to the request
 * @return the proto MatchLocationRequest
 */
internal fun Location.toMatchLocationRequest(
    routeWindows: List<RouteWindow>
): Mapmatching.MatchLocationRequest {
    // The position input is set first, then the route windows are added in list order.
    return Mapmatching.MatchLocationRequest.newBuilder().also { request ->
        request.positionInput = this@toMatchLocationRequest.toPositionInput()
        routeWindows.forEach { request.addRouteWindows(it.toProtoRouteWindow()) }
    }.build()
}

/**
 * Position, direction and map position come from the proto. Accuracy and altitude come from the
 * input location, and speed comes from the shared result. Times are the input's times shifted by
 * timeDiffNanos, for example 1_500_000 ns adds 1 ms to time (truncated) and 1_500_000 to
 * elapsedRealtimeNanos.
 */
internal fun Mapmatching.MatchedPosition.toMatchedLocation(
    result: Mapmatching.MapMatcherResult,
    inputLocation: GeoLocation,
    timeDiffNanos: Long,
    lockedStoreAccess: LockedStoreAccess?
): MatchedLocation = MatchedLocation(
    GeoLocation(
        position = GeoPoint(
            this.matchedPosition.latitudeDegrees,
            this.matchedPosition.longitudeDegrees
        ),
        accuracy = inputLocation.accuracy,
        course = Angle.degrees(this.directionDegrees),
        speed = Speed.metersPerSecond(result.estimatedVelocityMetersPerSecond),
        altitude = inputLocation.altitude,
        time = inputLocation.time + timeDiffNanos.nanoseconds.inWholeMilliseconds,
        elapsedRealtimeNanos = inputLocation.elapsedRealtimeNanos + timeDiffNanos,
        providerType = when (result.type) {
            // Every result type other than kSoftDR, including kMapMatched, is reported as
            // REALTIME.
            Mapmatching.ResultType.kSoftDR -> LocationProviderType.SOFT_DR
            else -> LocationProviderType.REALTIME
        }
    ),
    this.matchedPositionId,
    Ratio.percent(this.probability),
    this.onRoad,
    Angle.degrees(this.directionDegrees),
    this.toMapPosition(lockedStoreAccess),
    this.routeId,
    Distance.meters(this.distanceTraveledMeters)
)

/**
 * With no store access, the position is NDS, or null when toArcInfo finds no valid arc. With a
 * store access, a unified reference is built from the proto's arcReference and offset, then handed
 * to toDefaultMapPosition.
 */
internal fun Mapmatching.MatchedPosition.toMapPosition(lockedStoreAccess: LockedStoreAccess?): MapPosition? =
    when {
        lockedStoreAccess == null ->
            this.toArcInfo()?.let { NdsMapPosition(it) }
        else ->
            UnifiedMapPosition(
                GlobalMapVersionId(lockedStoreAccess.globalVersionNumber()),
                UnifiedMapReference(
                    VersionedFeatureReference(
                        this.arcReference.arcKey.toULong(),
                        this.arcReference.arcVersion.toULong()
                    ),
                    Distance.ZERO,
                    Distance.meters(this.offsetOnArcMeters),
                    Distance.ZERO,
                    Distance.ZERO
                )
            ).let { lockedStoreAccess.toDefaultMapPosition(it) }
    }

/**
 * Performs the reverse of toMatchedLocation and supplies the positions sent in extrapolation
 * requests.
 */
internal fun MatchedLocation.toMatchedPosition(): Mapmatching.MatchedPosition =
    matchedPosition {
        this.matchedPositionId = this@toMatchedPosition.id
        this.matchedPosition = coordinate {
            this.latitudeDegrees = this@toMatchedPosition.location.position.latitude
            this.longitudeDegrees = this@toMatchedPosition.location.position.longitude
        }
        // Optional values such as distance travelled, route id and course are written only when
        // present. Otherwise the proto defaults remain.
        this@toMatchedPosition.distanceTraveled?.let { this.distanceTraveledMeters = it.inMeters() }
        // The probability is truncated to whole percent.
        this.probability = this@toMatchedPosition.probability.inWholePercent().toInt()
        this.onRoad = this@toMatchedPosition.isOnRoad
        this@toMatchedPosition.routeId?.let { this.routeId = it }
        // The direction comes from the location's course, not from MatchedLocation's separate
        // direction value.
        this@toMatchedPosition.location.course?.also {
            this.directionDegrees = it.inDegrees()
        }
        // NDS positions also carry the region version, while unified positions carry an
        // arcReference with key and version. Any other position, including null, gets
        // INVALID_DISTANCE, which toArcInfo later reads back as no arc.
        when (val position = this@toMatchedPosition.mapPosition) {
            is NdsMapPosition -> {
                this.offsetOnArcMeters = position.arcInfo.arcTailOffset.inMeters()
                this.arcKey = position.arcInfo.arcKey.value.toLong()
                this.updateRegionVersionId = position.arcInfo.regionId.versionId
            }
            is UnifiedMapPosition -> {
                this.offsetOnArcMeters = position.reference.tailOffset.inMeters()
                this.arcKey = position.reference.featureReference.featureId.toLong()
                this.arcReference = arcReference {
                    this.arcKey = position.reference.featureReference.featureId.toLong()
                    this.arcVersion = position.reference.featureReference.featureVersion.toLong()
                }
            }
            else -> this.offsetOnArcMeters = INVALID_DISTANCE
        }
    }

/**
 * Convert a location to a proto PositionInput, using the invalid values for missing data.
 *
 * @return the PositionInput
 */
internal fun Location.toPositionInput(): Mapmatching.PositionInput =
    Mapmatching.PositionInput.newBuilder().also { positionInput ->
        positionInput.geoCoordinate = Mapmatching.Coordinate.newBuilder().also { coordinate ->
            coordinate.latitudeDegrees = this@toPositionInput.position.point.latitude
            coordinate.longitudeDegrees = this@toPositionInput.position.point.longitude
        }.build()
        // Each missing optional measurement is replaced by its sentinel, so the matcher always
        // receives a value.
        positionInput.accuracy = this@toPositionInput.position.horizontalError?.inMeters() ?: INVALID_ACCURACY
        positionInput.altitudeMeters = this@toPositionInput.position.altitude?.value?.inMeters() ?: INVALID_ALTITUDE
        positionInput.altitudeError = this@toPositionInput.position.altitude?.error?.inMeters() ?: INVALID_ACCURACY
        positionInput.headingDegrees = this@toPositionInput.attitude?.course?.value?.inDegrees() ?: INVALID_HEADING
        positionInput.courseError = this@toPositionInput.attitude?.course?.error?.inDegrees() ?: INVALID_ACCURACY
        positionInput.speedMetersPerSecond =
            this@toPositionInput.velocity?.speed?.value?.inMetersPerSecond() ?: INVALID_SPEED
        positionInput.speedError = this@toPositionInput.velocity?.speed?.error?.inMetersPerSecond() ?: INVALID_ACCURACY
        positionInput.speedometerReading =
            this@toPositionInput.velocity?.speedometerReading?.inMetersPerSecond() ?: INVALID_SPEED
        positionInput.utcTimestampMilliseconds = this@toPositionInput.time.utcMilliseconds
        // Monotonic time is sent in milliseconds, truncated from nanoseconds.
        positionInput.monotonicTimeSinceBootMilliseconds =
            this@toPositionInput.time.monotonicNanoseconds.nanoseconds.inWholeMilliseconds
        positionInput.quality = this@toPositionInput.toPositionInputQuality()
        positionInput.perception = Mapmatching.Perception.newBuilder().also { protoPerception ->
            protoPerception.lanesVisible = this@toPositionInput.perception?.lanesInView ?: 0
            // Without perception data, lanesVisible is 0 and laneDriven is -1, the same values as
            // INVALID_LANES_VISIBLE_VALUE and INVALID_LANE_DRIVEN_VALUE.
            protoPerception.laneDriven = this@toPositionInput.perception?.drivenLaneIndex ?: -1
        }.build()
        positionInput.distanceTravelled = this@toPositionInput.distanceTravelled?.let {
            // Reverse driving flips the sign, so 12.5 m driven in reverse is sent as -12.5. A
            // missing distance is sent as INVALID_TRAVELLED_DISTANCE.
            it.value.inMeters() * this@toPositionInput.drivingDirection.toSign()
        } ?: INVALID_TRAVELLED_DISTANCE

        positionInput.distanceTravelledError =
            this@toPositionInput.distanceTravelled?.error?.inMeters() ?: INVALID_ACCURACY
        // A pitch outside -45 to 45 degrees is sent as INVALID_PITCH, for example 50.0 becomes
        // -90.0.
        positionInput.pitch = this@toPositionInput.attitude?.pitch?.value?.inDegrees()?.validatePitch() ?: INVALID_PITCH
        positionInput.pitchError =
            this@toPositionInput.attitude?.pitch?.error?.inDegrees()?.validatePitchError() ?: INVALID_ACCURACY
        positionInput.status = this@toPositionInput.locationStatus.toInt()
    }.build()

/**
 * Both bounds are inclusive, so 45.0 is kept and 45.1 gives null. NaN fails both comparisons and
 * also gives null.
 */
private fun Double.validatePitch(): Double? {
    return when {
        PITCH_LOWER_BOUND <= this && this <= PITCH_UPPER_BOUND -> this
        else -> null
    }
}

/**
 * A negative error fails the lower bound, for example -0.5 gives null.
 */
private fun Double.validatePitchError(): Double? {
    return when {
        0.0 <= this && this <= PITCH_UPPER_BOUND -> this
        else -> null
    }
}

/**
 * The order of the checks matters. A recognized provider decides first, so Network with a known
 * speed is still kNetwork. Otherwise a known speed or course counts as GNSS, and anything else as
 * network.
 */
internal fun Location.toPositionInputQuality(): Mapmatching.PositionInput.Quality {
    return when {
        this.provider == Provider.GnssIns -> Mapmatching.PositionInput.Quality.kDR
        this.provider == Provider.Gnss -> Mapmatching.PositionInput.Quality.kGNSS
        this.provider == Provider.Network -> Mapmatching.PositionInput.Quality.kNetwork
        this.velocity?.speed != null -> Mapmatching.PositionInput.Quality.kGNSS
        this.attitude?.course != null -> Mapmatching.PositionInput.Quality.kGNSS
        else -> Mapmatching.PositionInput.Quality.kNetwork
    }
}

/**
 * Lengths and offsets are sent in meters, and route progress is sent as the distance along the
 * route.
 */
internal fun RouteWindow.toProtoRouteWindow(featureToggle: FeatureToggle = FeatureToggleController): Mapmatching.RouteWindow =
    Mapmatching.RouteWindow.newBuilder().also { routeWindow ->
        routeWindow.routeId = this@toProtoRouteWindow.routeId.toString()
        routeWindow.routeLength = this@toProtoRouteWindow.routeLength.inMeters()
        routeWindow.startOffset = this@toProtoRouteWindow.startOffset.inMeters()
        routeWindow.endOffset = this@toProtoRouteWindow.endOffset.inMeters()
        routeWindow.departureTailOffset = this@toProtoRouteWindow.departureTailOffset.inMeters()
        routeWindow.destinationHeadOffset = this@toProtoRouteWindow.destinationHeadOffset.inMeters()
        routeWindow.routeProgress = this@toProtoRouteWindow.routeProgress.distanceAlongRoute.inMeters()
        // The map version is set only when the window has one. Otherwise the proto default is
        // kept.
        this@toProtoRouteWindow.mapVersion?.also { routeWindow.mapVersion = it.toLong() }
        routeWindow.addAllArcInfos(
            this@toProtoRouteWindow.routeArcs.map { arc: RouteWindow.RouteWindowArc ->
                Mapmatching.ArcInfo.newBuilder().also { arcInfo ->
                    arcInfo.arcKey = arc.arcKey
                    arcInfo.routeOffsetMeters = arc.offset.inMeters()
                    arcInfo.arcLengthMeters = arc.length.inMeters()
                    // Only unified arcs carry a versioned arcReference. Other arcs send just the
                    // arc key.
                    if (arc is RouteWindow.UnifiedRouteWindowArc) {
                        arcInfo.arcReference = arcReference {
                            this.arcKey = arc.arcReference.featureId.toLong()
                            this.arcVersion = arc.arcReference.featureVersion.toLong()
                        }
                    }
                    // Lane recommendations are added only while the lane-level feature is enabled.
                    // Otherwise arcs carry no lane identifiers.
                    if (featureToggle.isEnabled(LaneLevelNavigationFeature)) {
                        arcInfo.addAllLaneRecommendations(
                            arc.laneIdentifiers.map { laneIdentifier ->
                                Mapmatching.LaneIdentifier.newBuilder()
                                    .setLaneGroupId(laneIdentifier.laneGroupId.value.toInt())
                                    .addAllTrackIds(laneIdentifier.trackIds.map { it.value.toInt() })
                                    .build()
                            }
                        )
                    }
                }.build()
            },
        )
    }.build()

/**
 * Sentinels for missing inputs. Most are negative values that the real quantity does not take.
 */
private const val INVALID_ACCURACY = -1.0
/**
 * Altitude can be negative, so its sentinel is a large negative value instead of -1.
 */
private const val INVALID_ALTITUDE = -20000.0
private const val INVALID_DISTANCE = -1.0
private const val INVALID_HEADING = -1.0
/**
 * The sentinel lies outside the accepted pitch range of -45 to 45 degrees, so it cannot be
 * confused with a validated pitch.
 */
private const val INVALID_PITCH = -90.0
private const val PITCH_LOWER_BOUND = -45.0
private const val PITCH_UPPER_BOUND = 45.0
private const val INVALID_SPEED = -1.0
/**
 * Travelled distance can be negative in reverse, so its sentinel is a large negative value instead
 * of -1.
 */
private const val INVALID_TRAVELLED_DISTANCE = -3600.0
private const val INVALID_LANES_VISIBLE_VALUE = 0
/**
 * toLaneData treats a driven lane index strictly greater than this value as a known lane.
 */
private const val INVALID_LANE_DRIVEN_VALUE = -1
