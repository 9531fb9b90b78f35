package com.obsatro.sdk.routing.route.section.traffic

/**
 * Class that defines the [Tec] of a traffic section.
 *
 * @property effectCode The TEC effect code of the [TrafficSection].
 * @property causes The [TrafficSection] causes list.
 */
public data class Tec(
    val effectCode: Int,
    val causes: List<Cause>,
)
