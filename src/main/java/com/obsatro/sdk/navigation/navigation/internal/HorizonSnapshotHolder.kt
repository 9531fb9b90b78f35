/*
 * Holds the horizon options for location context, user requests and warnings, and keeps a
 * per-option snapshot state for the user options that starts at HorizonSnapshotState(0, 0).
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonSnapshotState

internal class HorizonSnapshotHolder(
    val locationContextHorizonOptions: HorizonOptions,
    userHorizonOptions: ArrayList<HorizonOptions>,
    val warningsHorizonOptions: List<HorizonOptions>,
) {
    val userOptions = userHorizonOptions.toMutableList()
    /**
     * This is the same list object as userOptions, so a change made through either shows in both;
     * duplicate options collapse to one key in snapshotStates.
     */
    val userOptionsCopy: MutableList<HorizonOptions> = userOptions

    val snapshotStates = userOptionsCopy.associateWith {
        HorizonSnapshotState(0, 0)
    }.toMutableMap()
}
