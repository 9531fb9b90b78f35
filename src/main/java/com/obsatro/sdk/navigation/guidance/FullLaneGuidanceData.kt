package com.obsatro.sdk.navigation.guidance

import com.obsatro.sdk.navigation.LaneUpdateType

/**
 * Provides access to the full guidance data.
 *
 * @property laneUpdateType The type of the NavigationLaneUpdate. The type helps to determine which lanes
 * were updated, so that the view can appropriately add/remove lanes from the view.
 * @property laneGuidanceList The data of the lanes. The list of lanes is dependent on the update type.
 */
@ExperimentalGuidanceApi
public data class FullLaneGuidanceData internal constructor (
    val laneUpdateType: LaneUpdateType,
    val laneGuidanceList: LaneGuidanceList,
)
