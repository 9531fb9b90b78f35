package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError

/**
 * `CompositeRegionListener` allows to listen on [CompositeRegionGraph] or [CompositeRegionStatesData] changes.
 */
public interface CompositeRegionListener {
    /**
     * Triggered when [CompositeRegionGraph] has changed.
     *
     * @param graphResult updated [CompositeRegionGraph] or an error.
     * @param changedStates [CompositeRegionStatesData] object containing last changed states of [CompositeRegion]s.
     */
    public fun onCompositeRegionGraphChanged(
        graphResult: Result<CompositeRegionGraph, MapUpdateError>,
        changedStates: CompositeRegionStatesData?
    )

    /**
     * Triggered when one of [CompositeRegionState] has been changed.
     *
     * @param changedStates object containing last changed states of [CompositeRegion]s
     */
    public fun onCompositeRegionStatesChanged(changedStates: CompositeRegionStatesData)
}
