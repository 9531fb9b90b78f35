/*
 * Emits one map-inaccessible routing failure to the given back-to-route collector and suspends
 * until the collector accepts it; the message is fixed and no response is produced.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import kotlinx.coroutines.flow.FlowCollector

class MapInaccessibleFailureEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>>
    ) {
        collector.emit(
            Either.left(
                RoutingFailure.MapInaccessibleFailure("Map inaccessible")
            )
        )
    }
}
