/*
 * Returns the wrapped future's Either result, closing the future through use even if get throws.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.Future

internal class AwaitEitherFuture(private val future: Future<Either<*, *>>) {
    suspend fun await(): Either<*, *> = future.use { result -> result.get() }
}
