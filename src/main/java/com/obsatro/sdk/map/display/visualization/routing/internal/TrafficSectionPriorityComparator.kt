/*
 * Orders traffic sections in ascending order of getPriority, as a two-argument function that can
 * be used for sorting.
 */
package com.obsatro.sdk.map.display.visualization.routing.internal

import com.obsatro.sdk.map.display.visualization.routing.util.getPriority
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection

/**
 * Compares [TrafficSection] instances by their priority.
 */
internal object TrafficSectionPriorityComparator : (TrafficSection, TrafficSection) -> Int {

    /**
     * The result is negative, zero or positive as t1's priority compares below, equal to or above
     * t2's.
     */
    override fun invoke(t1: TrafficSection, t2: TrafficSection): Int =
        t1.getPriority().compareTo(t2.getPriority())
}
