package com.obsatro.sdk.traffic

import com.obsatro.sdk.mapreferences.unified.UnifiedPathSegment

/**
 * Map-matched traffic event.
 *
 * @property trafficEvent TrafficEvent object returned.
 * @property mapReferences A list of map references that can be used as a hint for routing.
 * @property stopTime Timestamp of stopTime.
 * @property startTime Timestamp of startTime.
 * @property turnSpecificReferences Turn references for mapReferences. If not empty, it must have
 * the same size as mapReferences.
 * @property turnSpecificMainJamId Turn specific main jam ID.
 * @property speedAndPredictions Map matched speed and predictions as a list of TimedSpeed.
 */
data class MapMatchedTrafficEvent(
    val trafficEvent: TrafficEvent,
    val mapReferences: List<UnifiedPathSegment>,
    val stopTime: Long,
    val startTime: Long? = null,
    val turnSpecificReferences: List<UnifiedPathSegment> = emptyList(),
    val turnSpecificMainJamId: String = "",
    val speedAndPredictions: List<TimedSpeed> = emptyList()
) {
    /**
     * The check runs on every construction, including copy(), so an event with mismatched
     * reference lists cannot exist.
     */
    init {
        // Throws IllegalArgumentException: 3 map references with 2 turn references is rejected,
        // while 0 turn references is always accepted.
        require(
            turnSpecificReferences.isEmpty() ||
                mapReferences.size == turnSpecificReferences.size
        )
    }
}
