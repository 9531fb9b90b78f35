package com.obsatro.sdk.map.display.visualization.navigation.horizon.common

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot

/**
 * Interface to be notified when the horizon snapshot is updated.
 */
public fun interface HorizonSnapshotUpdatedListener {

    /**
     * Callback fired when a new horizon snapshot for the given options is available.
     */
    public fun onSnapshotUpdated(options: HorizonOptions, snapshot: HorizonSnapshot)
}
