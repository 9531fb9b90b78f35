/*
 * Maps each SectionSort constant to the matching section list in Sections; because the when has no
 * else branch, any new constant needs a branch here.
 */
package com.pelvorix.navigation.app

import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.Sections

fun Sections.getAccordingToSort(sectionSort: SectionSort): List<Section> = when (sectionSort) {
    SectionSort.Tunnel -> tunnelSections
    SectionSort.LowEmissionZone -> lowEmissionZoneSections
    SectionSort.TollStreet -> tollSections
    SectionSort.UnpavedSection -> unpavedSections
    SectionSort.RestrictedSection -> vehicleRestrictedSections
}
