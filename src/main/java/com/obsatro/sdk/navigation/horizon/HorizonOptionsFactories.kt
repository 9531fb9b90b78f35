/*
 * Builds a preset HorizonOptions from the caller's element types, pairing a 2 km main-path search
 * with one 100 m sub-path search and up to ten paths.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

internal val DEFAULT_MAIN_PATH_DISTANCE: Distance = Distance.kilometers(2)
internal val DEFAULT_SUB_PATH_DISTANCE: Distance = Distance.meters(100)

/**
 * Unlike HorizonOptions.DEFAULT_NUMBER_OF_PATHS (1), this is above 1 and the sub-path list is
 * non-empty, so neither init warning is logged.
 */
internal const val DEFAULT_NUMBER_OF_PATH: Int = 10

/**
 * Creates a [HorizonOptions] with the given [elementTypes] and default parameters.
 */
public fun createHorizonOptions(elementTypes: List<HorizonElementType>): HorizonOptions {
    // An empty elementTypes list fails the HorizonOptions require check with
    // IllegalArgumentException.
    return HorizonOptions(
        elementTypes = elementTypes,
        mainPathSearchOptions = MainPathSearchOptions(
            searchDistancePolicy = ExplicitDistancePolicy(
                pathSearchDistance = PathSearchDistance(maxHorizonLength = DEFAULT_MAIN_PATH_DISTANCE),
            ),
        ),
        subPathSearchOptions = listOf(
            SubPathSearchOptions(
                searchDistance = PathSearchDistance(maxHorizonLength = DEFAULT_SUB_PATH_DISTANCE),
            ),
        ),

        numberOfPaths = DEFAULT_NUMBER_OF_PATH,
    )
}
