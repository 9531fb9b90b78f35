package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation

/**
 * An event fired when the junction views have been generated.
 */
data class JunctionViewsGenerated(val junctionViews: List<JunctionViewInformation>) : BaseEvent()
