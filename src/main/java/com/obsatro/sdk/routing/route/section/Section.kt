package com.obsatro.sdk.routing.route.section

import com.obsatro.quantity.Distance

/**
 * A part of a [com.obsatro.sdk.routing.route.Route] that has some property, such as a tunnel,
 * a toll road or traffic.
 */
public interface Section {

    /**
     * The location of the section on the route.
     */
    public val sectionLocation: SectionLocation

    /**
     * The distance from the start of the route to the start of the section.
     */
    public val routeOffset: Distance

    /**
     * The length of the section.
     */
    public val length: Distance
}
