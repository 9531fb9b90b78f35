/*
 * Checks that DoubleTapPublisher turns a double tap at screen coordinates into a
 * DoubleClickGestureEvent on the gesture messenger when the gesture is not excluded.
 */
package com.obsatro.sdk.map.display.common.internal

import android.app.Application
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.SyncEventMessenger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.DoubleClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Double taps on the map reach the gesture channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DoubleTapPublisherTest {

    @Test
    fun doubleTapIsPublishedWhileNotExcluded() {
        val gestures = SyncEventMessenger<GestureEvent>()
        val published = mutableListOf<GestureEvent>()
        // The listener records every published event in order.
        gestures.register(EventListener { published.add(it) })

        DoubleTapPublisher(gestures, ExcludedGestureChecker()).onDoubleTap(120, 340)

        // Exactly one event is expected, and its point must be the tapped coordinates (120, 340);
        // an event of another type fails the cast.
        assertEquals(listOf(Point(120, 340)), published.map { (it as DoubleClickGestureEvent).point })
    }
}
