/*
 * Forwards single and long clicks to the engine interaction as the raw x and y of the gesture
 * point. No conversion or hit testing happens here.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.gesture.domain.InteractionClient
import com.obsatro.sdk.map.display.gesture.domain.LongClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.SingleClickGestureEvent
import com.obsatro.sdk.maps.display.engine.Interaction

/**
 * Hands taps to the engine.
 */
internal class InteractionClientImpl(private val interaction: Interaction) : InteractionClient {
    override fun handleSingleClick(event: SingleClickGestureEvent) {
        interaction.onTap(event.point.x, event.point.y)
    }

    override fun handleLongClick(event: LongClickGestureEvent) {
        interaction.onLongPress(event.point.x, event.point.y)
    }
}
