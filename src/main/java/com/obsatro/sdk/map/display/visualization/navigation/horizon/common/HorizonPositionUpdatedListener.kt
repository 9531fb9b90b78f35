package com.obsatro.sdk.map.display.visualization.navigation.horizon.common

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition

/**
 * Interface to be notified when the position on the horizon is updated.
 */
public fun interface HorizonPositionUpdatedListener {

    /**
     * Callback fired when the position on the horizon for the given options changes.
     */
    public fun onPositionUpdated(options: HorizonOptions, position: HorizonPosition)
}
