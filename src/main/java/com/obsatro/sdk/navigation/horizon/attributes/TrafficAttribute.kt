package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficSourceType
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.Cause
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.RoadType
import com.obsatro.sdk.traffic.TimedSpeed

/**
 * Traffic navigation horizon attribute.
 *
 * @property source the source of traffic information
 * @property eventId the event ID
 * @property validUntil the event end time
 * @property effectCode the effect code
 * @property causes the list of traffic causes
 * @property timedSpeeds the list of timed traffic speeds
 * @property category the category of traffic
 * @property eventDelay the event delay
 * @property eventVersion the event version
 * @property formattedEventId the formatted event ID
 * @property points the list of traffic points
 * @property roadType the road type of the traffic event
 * @property drivingSide the driving side of the traffic event
 * @property isOneWay whether the road is in one direction
 */
data class TrafficAttribute(
    val source: TrafficSourceType,
    val eventId: Int,
    val validUntil: Int,
    val effectCode: EffectCode?,
    val causes: List<Cause>,
    val timedSpeeds: List<TimedSpeed>,
    val category: Category?,
    val eventDelay: Long?,
    val eventVersion: Long,
    val formattedEventId: String,
    val points: List<GeoPoint>,
    val roadType: RoadType,
    val drivingSide: DrivingSide,
    val isOneWay: Boolean,
) : Attribute
