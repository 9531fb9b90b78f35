package com.obsatro.sdk.navigation

import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation

/**
 * A listener that is notified about generated junction views.
 */
@AlphaJunctionViewApi
public fun interface JunctionViewUpdatedListener {

    /**
     * Called when junction views have been generated.
     *
     * @param junctionViews The generated junction views.
     */
    public fun onJunctionViewsGenerated(junctionViews: List<JunctionViewInformation>)
}
