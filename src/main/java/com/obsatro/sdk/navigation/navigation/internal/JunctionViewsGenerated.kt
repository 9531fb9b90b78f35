package com.obsatro.sdk.navigation.navigation.internal

/**
 * An event fired when the junction views have been generated.
 */
data class JunctionViewsGenerated(val junctionViews: List<JunctionViewInformation>) : BaseEvent()
