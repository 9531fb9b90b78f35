package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.guidance.LaneGuidance

/**
 * A listener that is notified when lane guidance starts and ends.
 */
public interface LaneGuidanceUpdatedListener {

    /**
     * Called when lane guidance has started.
     *
     * @param laneGuidance The lane guidance that started.
     */
    public fun onLaneGuidanceStarted(laneGuidance: LaneGuidance)

    /**
     * Called when lane guidance has ended.
     *
     * @param laneGuidance The lane guidance that ended.
     */
    public fun onLaneGuidanceEnded(laneGuidance: LaneGuidance)
}
