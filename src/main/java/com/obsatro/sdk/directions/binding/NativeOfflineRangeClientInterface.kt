/*
 * Declares a blocking offline range calculation that may throw InterruptedException, plus
 * adaptToNewMap to switch to a new map handle, and makes the client AutoCloseable.
 */
package com.obsatro.sdk.directions.binding

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.RangeCalculationOptions
import com.obsatro.sdk.routing.range.Range

interface NativeOfflineRangeClientInterface : AutoCloseable {
    @Throws(InterruptedException::class)
    fun calculateRange(
        rangeCalculationOptions: RangeCalculationOptions,
    ): Either<RoutingFailure, Range>

    fun adaptToNewMap(newMapHandle: Long)
}
