/*
 * Turns the public traffic calls into changes on the traffic layers manager and forwards incident
 * taps from the gesture channel to the registered listeners. Showing or hiding flow writes
 * trafficLayersEnabled first and then asks the manager to observe the traffic layers again.
 * Showing or hiding incidents instead changes what the manager observes: incidents, or the style
 * alone. The listeners live in a copy-on-write set that the channel callback walks without the
 * main-thread check.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.traffic.TrafficController
import com.obsatro.sdk.map.display.traffic.TrafficIncident
import com.obsatro.sdk.map.display.traffic.TrafficIncidentClickListener
import com.obsatro.sdk.map.display.traffic.domain.TrafficIncidentGestureEvent
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Shows and hides the traffic layers through [trafficService] and tells the click listeners about
 * taps on traffic incidents. Every call must come from the main thread.
 */
internal class InternalTrafficController(
    private val trafficService: TrafficLayersManager,
    trafficIncidentGestureChannel: EventMessenger<TrafficIncidentGestureEvent>,
) : TrafficController {

    /**
     * Adding the same listener twice keeps one entry. Iteration uses a snapshot, so a listener
     * removed while notifyClicked runs still receives the current event.
     */
    private val clickListeners = CopyOnWriteArraySet<TrafficIncidentClickListener>()

    init {
        // Registered once at construction, and only TrafficIncidentClickEvent messages reach
        // notifyClicked.
        trafficIncidentGestureChannel.register(
            TrafficIncidentClickEvent::class.java,
            EventListener { event -> notifyClicked(event) },
        )
    }

    override fun showTrafficFlow() {
        MainThreadChecker.assertMainThread()
        trafficService.trafficLayersEnabled = true
        trafficService.observeTrafficLayers()
    }

    override fun hideTrafficFlow() {
        MainThreadChecker.assertMainThread()
        trafficService.trafficLayersEnabled = false
        trafficService.observeTrafficLayers()
    }

    override fun showTrafficIncidents() {
        MainThreadChecker.assertMainThread()
        trafficService.observeIncidents()
    }

    override fun hideTrafficIncidents() {
        MainThreadChecker.assertMainThread()
        // Incidents are hidden by switching the manager from observing incidents back to observing
        // the style alone.
        trafficService.observeStyle()
    }

    override fun addTrafficIncidentClickListener(listener: TrafficIncidentClickListener) {
        MainThreadChecker.assertMainThread()
        clickListeners.add(listener)
    }

    override fun removeTrafficIncidentClickListener(listener: TrafficIncidentClickListener) {
        MainThreadChecker.assertMainThread()
        clickListeners.remove(listener)
    }

    private fun notifyClicked(event: TrafficIncidentClickEvent) {
        // Each metadata entry becomes one TrafficIncident, and the delay is carried over
        // unchanged. For example, two description strings give two Description entries.
        val incidents = event.incidents.map { metadata ->
            TrafficIncident(metadata.descriptions.map { TrafficIncident.Description(it) }, metadata.delay)
        }
        // The list is converted once, before the loop, so every listener gets the same list and
        // tap point.
        clickListeners.forEach { it.onTrafficIncidentClicked(incidents, event.point) }
    }
}
