/*
 * Builds domain circles from public CircleOptions, records them in circleService.circles and hands
 * them to circleService.circleClient to be drawn; removal goes the same way in reverse. Each call
 * checks three things in order: that this controller is open, that it runs on the main thread and
 * that circleService is not closed.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.circle.Circle
import com.obsatro.sdk.map.display.circle.CircleController
import com.obsatro.sdk.map.display.circle.CircleOptions
import com.obsatro.sdk.map.display.circle.domain.CircleId
import com.obsatro.sdk.map.display.circle.domain.Circle as DomainCircle

/**
 * Adds and removes the circles of the map through [circleService]. Every call must come from the
 * main thread; after [close] they throw.
 */
internal class InternalCircleController(
    private val circleService: CircleManager,
) : CircleController, AutoCloseable {

    private var closed = false

    override fun addCircle(options: CircleOptions): Circle {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        circleService.ensureNotClosed()
        // Each call gets a fresh CircleId, and the stroke colour and width are mapped to
        // outlineColor and outlineRadius.
        val circle = DomainCircle(
            id = CircleId(),
            isClickable = options.isClickable,
            coordinate = options.coordinate,
            radius = options.radius,
            fillColor = options.fillColor,
            outlineColor = options.strokeColor,
            outlineRadius = options.strokeWidth,
            tag = options.tag,
        )
        circleService.circles.add(circle)
        circleService.circleClient.add(circle)
        // The returned handle carries only the id value.
        return Circle(circle.id.value)
    }

    /**
     * Removes the circles with [tag], or every circle when [tag] is `null`.
     */
    override fun removeCircles(tag: String?) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        circleService.ensureNotClosed()
        // filter copies the matches into a new list, so removeAll and the client calls do not walk
        // circles while it changes. For example, tag "a" with circles tagged "a", "b" and null
        // removes only the first.
        val removed = circleService.circles.filter { tag == null || it.tag == tag }
        circleService.circles.removeAll(removed)
        removed.forEach { circleService.circleClient.remove(it) }
    }

    override fun close() {
        // Only sets the flag: circleService and its circles stay as they are, and closing a second
        // time changes nothing.
        closed = true
    }

    private fun ensureOpen() {
        check(!closed) { "Instance has been closed." }
    }
}
