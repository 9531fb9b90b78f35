package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance

/**
 * Options for the guidance engine.
 *
 * @property instructionDistanceThreshold Distance threshold between instructions.
 * @property announcementMode The announcement mode.
 */
data class GuidanceEngineOptions(
    val instructionDistanceThreshold: Distance = INSTRUCTION_DISTANCE_THRESHOLD,
    val announcementMode: AnnouncementMode = AnnouncementMode.Comprehensive,
) {
    /**
     * INSTRUCTION_DISTANCE_THRESHOLD is the value used when no threshold is given, and the factory
     * turns it into the announcer's distance computation.
     */
    companion object {

        /**
         * The default instruction distance threshold.
         */
        val INSTRUCTION_DISTANCE_THRESHOLD: Distance = Distance.meters(400)
    }
}
