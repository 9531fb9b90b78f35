package com.obsatro.sdk.routing.route.section.importantroadstretch

import com.obsatro.sdk.routing.common.ExperimentalImportantRoadStretchSectionApi

/**
 * A road number of an [ImportantRoadStretchSection].
 *
 * @property text The road number.
 */
@ExperimentalImportantRoadStretchSectionApi
public data class ImportantRoadStretchRoadNumber(val text: String)
