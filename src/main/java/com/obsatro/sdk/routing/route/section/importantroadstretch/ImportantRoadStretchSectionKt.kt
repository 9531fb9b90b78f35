@file:JvmName("ImportantRoadStretchSectionKt")

package com.obsatro.sdk.routing.route.section.importantroadstretch

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.common.ExperimentalImportantRoadStretchSectionApi
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Creates a copy of this [ImportantRoadStretchSection] but changing provided fields.
 *
 * @see ImportantRoadStretchSection
 */
@ExperimentalImportantRoadStretchSectionApi
public fun ImportantRoadStretchSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
    importantRoadStretchIndex: Int = this.importantRoadStretchIndex,
    streetName: ImportantRoadStretchStreetName? = this.streetName,
    roadNumbers: List<ImportantRoadStretchRoadNumber>? = this.roadNumbers,
): ImportantRoadStretchSection = ImportantRoadStretchSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
    importantRoadStretchIndex = importantRoadStretchIndex,
    streetName = streetName,
    roadNumbers = roadNumbers,
)
