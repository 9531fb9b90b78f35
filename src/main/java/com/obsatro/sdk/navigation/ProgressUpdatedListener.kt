package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.progress.RouteProgress

/**
 * A listener that is notified about the progress along the active route.
 */
public fun interface ProgressUpdatedListener {

    /**
     * Called when the progress along the active route has been calculated.
     *
     * @param progress The current route progress.
     */
    public fun onProgressUpdated(progress: RouteProgress)
}
