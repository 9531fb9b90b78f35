package com.obsatro.sdk.map.display.common.internal

import kotlin.time.Duration

/**
 * What a drawn traffic incident tells about itself.
 *
 * @property descriptions The descriptions of the events of the incident, in their order.
 * @property delay The extra travel time the incident causes, or `null` when unknown.
 */
internal data class TrafficIncidentMetadata(
    val descriptions: List<String>,
    val delay: Duration?,
)
