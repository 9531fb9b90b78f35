/*
 * Wraps a native route-planning future identified by a raw handle and exposes it as a
 * coroutine-friendly Future. get() blocks in native code until the result is available, parses the
 * returned protobuf bytes into RoutePlanningResult, and maps it to either a Route or a
 * RoutingFailure. wait and waitFor translate native integer status codes into Future.Status. close
 * frees the native object and zeroes the handle, so it should be the last call made on an
 * instance.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.directions.binding.Future
import com.obsatro.sdk.directions.binding.Future.Status
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Directions.RoutePlanningResult
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteTimestamp
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runInterruptible

/**
 * The route planning options, computedAs and computationSource are not used by the native side;
 * they are passed through to route conversion once the result arrives.
 */
class OfflinePlanningFuture(
    private var nativePointer: Long,
    private var routePlanningOptions: RoutePlanningOptions,
    private val timeProvider: SystemTimeProvider,
    private val computedAs: ComputedAs,
    private val computationSource: ComputationSource,
) : Future<Either<RoutingFailure, Route>> {

    override suspend fun get(): Either<RoutingFailure, Route> {
        val routingResultResult = runCatching {
            // The native get blocks the calling thread, so runInterruptible lets coroutine
            // cancellation interrupt that thread instead of waiting for the native call to finish.
            val computedRoute = runInterruptible {
                getNative(nativePointer)
            }
            // Any throwable from the native call or from protobuf parsing is folded into a
            // DeserializationFailure, except the cancellation runInterruptible throws.
            RoutePlanningResult.parseFrom(computedRoute)
        }.onFailure { if (it is CancellationException) throw it }

        // A parsed message goes on to mapRoutingResult; any other throwable becomes a
        // DeserializationFailure, with a fixed text when the throwable has no message.
        return routingResultResult.fold(
            onSuccess = {
                mapRoutingResult(
                    it,
                    routePlanningOptions,
                    computedAs,
                    computationSource,
                )
            },
            onFailure = {
                Either.left(
                    RoutingFailure.DeserializationFailure(
                        it.message ?: "Unknown deserialization error",
                    ),
                )
            },
        )
    }

    /**
     * Native codes map 0 to READY, 1 to TIMEOUT and 2 to CANCELLED; any other value, such as 3,
     * throws IllegalStateException.
     */
    override fun wait(): Future.Status {
        return when (waitNative(nativePointer)) {
            0 -> Future.Status.READY
            1 -> Future.Status.TIMEOUT
            2 -> Future.Status.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }
    }

    /**
     * Uses the same code mapping as wait, but the native wait is bounded by the given number of
     * milliseconds.
     */
    override fun waitFor(milliseconds: Long): Future.Status {
        return when (waitForNative(nativePointer, milliseconds)) {
            0 -> Future.Status.READY
            1 -> Future.Status.TIMEOUT
            2 -> Future.Status.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }
    }

    override fun cancel() {
        cancelNative(nativePointer)
    }

    override fun isValid(): Boolean {
        return isValidNative(nativePointer)
    }

    /**
     * Zeroing after destroy means later calls pass 0 to native code rather than the freed address.
     */
    override fun close() {
        destroy(nativePointer)
        nativePointer = 0
    }

    private fun mapRoutingResult(
        result: RoutePlanningResult,
        routePlanningOptions: RoutePlanningOptions,
        computedAs: ComputedAs,
        computationSource: ComputationSource,
    ): Either<RoutingFailure, Route> {
        // Dispatches on the oneof case of the protobuf result, so exactly one of route, error or
        // neither is read.
        return when (result.resultCase) {
            RoutePlanningResult.ResultCase.ROUTE -> {
                // Any exception thrown while building the timestamp or converting the route is
                // reported as a DeserializationFailure, not rethrown.
                runCatching {
                    // The timestamp pairs monotonic elapsed time with wall-clock time, both taken
                    // when the result is mapped rather than when the native computation ended.
                    val routeTimestamp = RouteTimestamp(
                        timeProvider.elapsedRealtime(),
                        Calendar.getInstance(),
                    )
                    val computedRoute = result.route.convertRoute(
                        routePlanningOptions = routePlanningOptions,
                        creationTimestamp = routeTimestamp,
                        computedAs = computedAs,
                        computationSource = computationSource,
                    )
                    computedRoute
                }.fold(
                    onSuccess = { converted -> Either.right(converted) },
                    onFailure = {
                        Either.left(
                            RoutingFailure.DeserializationFailure(
                                it.message ?: "Unknown deserialization failure",
                            ),
                        )
                    },
                )
            }

            RoutePlanningResult.ResultCase.ERROR -> {
                val error = result.error.convertError()
                Either.left(error)
            }

            RoutePlanningResult.ResultCase.RESULT_NOT_SET -> {
                Either.left(RoutingFailure.UnknownFailure("Result missing in proto message"))
            }

            else -> {
                // Covers any case not handled above, and yields an UnknownFailure with no message.
                Either.left(RoutingFailure.UnknownFailure())
            }
        }
    }

    companion object {
        /**
         * The companion is initialized along with the class, so the native library is loaded
         * before any external method can run.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    /**
     * Each native entry point takes the handle held in nativePointer.
     */
    private external fun destroy(nativePtr: Long)
    private external fun getNative(address: Long): ByteArray
    private external fun waitNative(address: Long): Int
    private external fun waitForNative(
        address: Long,
        milliseconds: Long,
    ): Int

    private external fun cancelNative(address: Long)
    private external fun isValidNative(address: Long): Boolean
}
