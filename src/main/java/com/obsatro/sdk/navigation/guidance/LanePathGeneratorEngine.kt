package com.obsatro.sdk.navigation.guidance

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * The Lane Path Generator Engine builds [LaneGuidanceList] from [NavigationSnapshot]s.
 */
public interface LanePathGeneratorEngine : AutoCloseable {

    /**
     * Generate a [LaneGuidanceList] instance from a [NavigationSnapshot].
     *
     * @param navigationSnapshot: The [NavigationSnapshot] to generate the lane guidance from.
     * @return A [Result] containing [LaneGuidanceList] instance.
     */
    public fun generate(
        navigationSnapshot: NavigationSnapshot,
    ): Result<LaneGuidanceList, LanePathGeneratorEngineFailure>
}
