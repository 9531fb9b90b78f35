package com.obsatro.sdk.map.display.visualization.navigation.horizon.common

import com.obsatro.sdk.navigation.horizon.HorizonOptions

/**
 * Interface to be notified when the horizon is reset.
 */
public fun interface HorizonResetListener {

    /**
     * Callback fired when the horizon is reset.
     */
    public fun onHorizonReset(options: HorizonOptions)
}
