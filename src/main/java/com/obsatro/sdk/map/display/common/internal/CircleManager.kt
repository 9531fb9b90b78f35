package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.circle.domain.Circle
import com.obsatro.sdk.map.display.circle.domain.CircleClicked
import com.obsatro.sdk.map.display.circle.domain.CircleClient
import com.obsatro.sdk.map.display.circle.domain.CircleId

/**
 * CircleManager manages a collection of circle drawings on the map.
 *
 * @property circleEnricher used to enrich rendered features of circles.
 * @property circleClient used to manage a list of circles on the map.
 * @property renderedFeatureService used to handle events from the circle layer.
 * @property eventPublisher used to publish events from the circle layer.
 */
internal class CircleManager(
    circleEnricher: CircleEnricher,
    val circleClient: CircleClient,
    renderedFeatureService: RenderedFeatureService,
    eventPublisher: EventMessenger<CircleClicked>,
) : AutoCloseable {
    val circles = mutableListOf<Circle>()
    private val closeables = CompositeAutoCloseable()
    private var closed = false

    /**
     * Both registrations are kept in closeables, so close() removes the layer handler and the
     * enricher together.
     */
    init {
        closeables.add(
            renderedFeatureService.addLayerHandler(
                "circle-shape",
                CircleShapeLayerHandler(this, eventPublisher),
            )
        )
        closeables.add(renderedFeatureService.addEnricher(circleEnricher))
    }

    /**
     * Find a circle.
     *
     * @param id id of the circle.
     * @return the circle or null when not found.
     */
    fun findCircle(id: CircleId): Circle? {
        // This throws IllegalStateException once close() has run.
        ensureNotClosed()

        // This is a linear search. If ids repeat, the first circle added wins.
        return circles.firstOrNull { it.id == id }
    }

    /**
     * Calling this again returns at once. It clears the local list first, then the client, then
     * the registrations.
     */
    override fun close() {
        if (closed) {
            return
        }

        circles.clear()
        circleClient.clear()
        closeables.close()

        // The flag is set last, so if a cleanup step throws, the instance is not marked closed.
        closed = true
    }

    fun ensureNotClosed() = check(!closed) { "Instance has been closed." }
}
