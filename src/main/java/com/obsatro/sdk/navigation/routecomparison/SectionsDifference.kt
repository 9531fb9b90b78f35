package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.sdk.routing.route.section.Section

/**
 * The remaining sections of one type of two routes after their fork.
 *
 * @property firstOnlySections The sections of the first route.
 * @property secondOnlySections The sections of the second route.
 */
public data class SectionsDifference<T : Section>(
    val firstOnlySections: List<T>,
    val secondOnlySections: List<T>,
)
