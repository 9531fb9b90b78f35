package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot

/**
 * A listener that is notified about updates of the horizon requested with [HorizonOptions].
 */
public interface HorizonUpdatedListener {

    /**
     * Called when a new horizon snapshot is available.
     *
     * @param options The options the horizon was requested with.
     * @param snapshot The horizon snapshot.
     */
    public fun onHorizonSnapshotUpdated(options: HorizonOptions, snapshot: HorizonSnapshot)

    /**
     * Called when the position on the horizon has changed.
     *
     * @param options The options the horizon was requested with.
     * @param position The position on the horizon.
     */
    public fun onHorizonPositionUpdated(options: HorizonOptions, position: HorizonPosition)

    /**
     * Called when the horizon has been reset.
     *
     * @param options The options the horizon was requested with.
     */
    public fun onHorizonReset(options: HorizonOptions)
}
