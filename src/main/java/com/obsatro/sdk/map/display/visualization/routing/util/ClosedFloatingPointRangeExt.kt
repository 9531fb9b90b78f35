/*
 * Rejects an empty Double range with an IllegalArgumentException that names the variable.
 */
package com.obsatro.sdk.map.display.visualization.routing.util

import kotlin.ranges.ClosedFloatingPointRange

internal fun ClosedFloatingPointRange<Double>.validate(variableName: String) {
    // For example, 2.0..1.0 fails and 1.0..1.0 passes, and a NaN bound also counts as empty.
    require(!isEmpty()) {
        "Range in `$variableName` must satisfy start <= end. Start was $start and end was $endInclusive."
    }
}
