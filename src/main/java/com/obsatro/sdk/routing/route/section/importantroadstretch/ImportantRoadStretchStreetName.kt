package com.obsatro.sdk.routing.route.section.importantroadstretch

import com.obsatro.sdk.routing.common.ExperimentalImportantRoadStretchSectionApi

/**
 * The street name of an [ImportantRoadStretchSection].
 *
 * @property text The street name.
 */
@ExperimentalImportantRoadStretchSectionApi
public data class ImportantRoadStretchStreetName(val text: String)
