/*
 * Wraps a native back-to-route computation, addressed by a raw pointer, as a Future of
 * NativeBackToRouteResponse. get fetches serialized bytes from native code, parses them as a
 * Directions.BackToRouteResult protobuf, then maps its route and optional stitching point index
 * into SDK types. wait, waitFor, cancel and isValid forward to native calls on the same pointer.
 * Parse and route conversion errors become RoutingFailure values instead of exceptions, except
 * coroutine cancellation, which propagates.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.directions.binding.Future
import com.obsatro.sdk.directions.binding.Future.Status
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteTimestamp
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runInterruptible

/**
 * nativePointer is a var only so that close can zero it; every native call reads its current
 * value.
 */
internal class OfflineBackToRouteFuture(
    private var nativePointer: Long,
    private var routePlanningOptions: RoutePlanningOptions,
    private val timeProvider: SystemTimeProvider,
    private val computedAs: ComputedAs,
    private val computationSource: ComputationSource,

    ) : Future<NativeBackToRouteResponse> {

    /**
     * Suspends while native code produces the result, so callers get either a mapped route or a
     * Left failure, never a parse exception.
     */
    override suspend fun get(): NativeBackToRouteResponse {
        // runCatching would also catch CancellationException; rethrowing it keeps coroutine
        // cancellation from being reported as a DeserializationFailure.
        val backToRouteResponseResult =
            runCatching {
                // runInterruptible runs the native call so that cancelling the coroutine
                // interrupts the waiting thread; parseFrom throws on malformed bytes, which
                // runCatching captures.
                Directions.BackToRouteResult.parseFrom(runInterruptible { getNative(nativePointer) })
            }.onFailure { if (it is CancellationException) throw it }

        return if (backToRouteResponseResult.isSuccess) {
            mapBackToRouteResult(
                backToRouteResponseResult.getOrThrow(),
                routePlanningOptions,
                computedAs,
                computationSource
            )
        } else {
            // No stitching point can be known when the payload could not be parsed, so it is null
            // alongside the failure.
            NativeBackToRouteResponse(
                route = Either.left((
                        RoutingFailure.DeserializationFailure(
                            backToRouteResponseResult.exceptionOrNull()?.message
                                ?: DESERIALIZATION_ERROR_MESSAGE
                        )
                        )
                    ),
                stitchingPointIndex = null
            )
        }
    }

    /**
     * Native status codes map as 0 to READY, 1 to TIMEOUT and 2 to CANCELLED; any other value
     * throws.
     */
    override fun wait(): Status =
        when (waitNative(nativePointer)) {
            0 -> Status.READY
            1 -> Status.TIMEOUT
            2 -> Status.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }

    /**
     * Same code mapping as wait, with the timeout passed to native code unchanged.
     */
    override fun waitFor(milliseconds: Long): Status =
        when (waitForNative(nativePointer, milliseconds)) {
            0 -> Status.READY
            1 -> Status.TIMEOUT
            2 -> Status.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }

    override fun cancel() {
        cancelNative(nativePointer)
    }

    override fun isValid(): Boolean = isValidNative(nativePointer)

    /**
     * After destroy the pointer is zeroed, so any later call, including a second close, passes 0
     * to native code.
     */
    override fun close() {
        destroy(nativePointer)
        nativePointer = 0L
    }


    /**
     * A protobuf getter returns its default when the field is absent, so hasStitchingPointIndex
     * distinguishes "no index" (null) from index 0.
     */
    private fun mapBackToRouteResult(
        it: Directions.BackToRouteResult,
        routePlanningOptions: RoutePlanningOptions,
        computedAs: ComputedAs,
        computationSource: ComputationSource
    ): NativeBackToRouteResponse =
        NativeBackToRouteResponse(
            route = mapRoutingResult(
                it.route,
                routePlanningOptions,
                computedAs,
                computationSource
            ),
            stitchingPointIndex = if (it.hasStitchingPointIndex()) it.stitchingPointIndex else null
        )


    /**
     * Dispatches on which case of the protobuf result is set, turning each into a Right route or a
     * Left RoutingFailure.
     */
    private fun mapRoutingResult(
        result: Directions.RoutePlanningResult,
        routePlanningOptions: RoutePlanningOptions,
        computedAs: ComputedAs,
        computationSource: ComputationSource
    ): Either<RoutingFailure, Route> = when (result.resultCase) {
        Directions.RoutePlanningResult.ResultCase.ROUTE ->
            runCatching {
                // The timestamp is taken when the result is mapped, not when native computation
                // ended; the final true is the same flag the main-route future passes for its main
                // route.
                result.route.convertRoute(
                    routePlanningOptions,
                    RouteTimestamp(
                        timeProvider.elapsedRealtime(),
                        Calendar.getInstance()
                    ),
                    computedAs,
                    computationSource,
                    true
                )
            }.toEither().let { either ->
                // A failed conversion is reported as a deserialization failure.
                when (either) {
                    is Either.Left -> Either.left(
                        RoutingFailure.DeserializationFailure(
                            either.leftValue.message ?: DESERIALIZATION_ERROR_MESSAGE
                        )
                    )
                    is Either.Right -> either
                }
            }

        // A native error is converted to its RoutingFailure through convertError.
        Directions.RoutePlanningResult.ResultCase.ERROR ->
            Either.left(result.error.convertError())
        // An empty result gets a descriptive message; the else branch covers any other case value
        // with a generic failure.
        Directions.RoutePlanningResult.ResultCase.RESULT_NOT_SET ->
            Either.left((RoutingFailure.UnknownFailure("Result missing in proto message")))


        else ->
            Either.left(
                RoutingFailure.UnknownFailure()
            )
    }


    companion object {
        init {
            // Runs once when the class is initialized, so the native library is loaded before any
            // external method is called.
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Used whenever the caught exception carries no message.
         */
        const val DESERIALIZATION_ERROR_MESSAGE = "Unknown deserialization failure"
    }

    /**
     * Returns the serialized BackToRouteResult that get parses.
     */
    private external fun getNative(future: Long): ByteArray

    private external fun waitNative(future: Long): Int

    private external fun waitForNative(future: Long, timeoutMs: Long): Int

    private external fun cancelNative(future: Long)

    private external fun isValidNative(future: Long): Boolean

    private external fun destroy(future: Long)
}
