package com.obsatro.sdk.map.display.gesture.domain

/**
 * Hands clicks to the map engine, which selects the map objects under them.
 */
internal interface InteractionClient {
    fun handleSingleClick(event: SingleClickGestureEvent)

    fun handleLongClick(event: LongClickGestureEvent)
}
