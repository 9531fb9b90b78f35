package com.obsatro.sdk.navigation.junctionview

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Provides an interface for retrieving junction views, which are generated during route guidance
 * based on a provided navigation snapshot.
 */
interface JunctionViewEngine : AutoCloseable {

    /**
     * Generates junction views based on the navigation snapshot for the current route,
     * including small images with information about location.
     *
     * @param navigationSnapshot The navigation snapshot for the current route.
     * @return The [Result] containing a list of the generated junction views or a [JunctionViewFailure]
     * if junction views generation fails.
     */
    fun generateJunctionViews(
        navigationSnapshot: NavigationSnapshot,
    ): Result<List<JunctionViewInformation>, JunctionViewFailure>
}
