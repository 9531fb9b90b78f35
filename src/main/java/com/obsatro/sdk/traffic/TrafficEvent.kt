package com.obsatro.sdk.traffic

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import kotlin.time.Duration

/**
 * A traffic event, such as a jam or a closed road.
 *
 * @property id The unique identifier of the event.
 * @property category The category of the event, if known.
 * @property delay The delay the event causes, if known.
 * @property length The length of the stretch the event affects, if known.
 * @property path The geometry of the affected stretch, in driving order.
 * @property effectCode The effect of the event on the traffic flow, if known.
 * @property isOneWay Whether the affected road is one-way only.
 * @property drivingSide The driving side on the affected road.
 * @property causes The causes of the event.
 * @property roadType The type of the affected road.
 * @property roadClass The class of the affected road, if known.
 * @property roadSubclass The subclass of the affected road, if known.
 */
data class TrafficEvent(
    val id: String,
    val category: Category? = null,
    val delay: Duration? = null,
    val length: Distance? = null,
    val path: List<GeoPoint> = emptyList(),
    val effectCode: EffectCode? = null,
    val isOneWay: Boolean = false,
    val drivingSide: DrivingSide = DrivingSide.RIGHT,
    val causes: List<Cause> = emptyList(),
    val roadType: RoadType = RoadType.NoSpecial,
    val roadClass: RoadClass? = null,
    val roadSubclass: RoadSubClass? = null
)
