/*
 * Wraps a native main-route computation, addressed by a raw pointer, as a Future of
 * MainRouteResponse. get fetches serialized bytes from native code, parses them as a
 * Directions.MainRouteResponse protobuf, and maps the main route and, when present, a better route
 * through the shared mapRoutingResult. wait, waitFor, cancel and isValid forward to native calls
 * on the same pointer, and close destroys the native object and zeroes the pointer. Failures are
 * returned as Left RoutingFailure values rather than thrown, apart from coroutine cancellation.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.directions.binding.Future
import com.obsatro.sdk.directions.binding.Future.Status
import com.obsatro.sdk.directions.binding.MainRouteResponse
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.betterRouteOrNull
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
internal class OfflineMainRouteFuture(
    private var nativePointer: Long,
    private var routePlanningOptions: RoutePlanningOptions,
    private val timeProvider: SystemTimeProvider,
    private val computedAs: ComputedAs,
    private val computationSource: ComputationSource,
) : Future<MainRouteResponse> {

    /**
     * Suspends until native code delivers the response, then returns a mapped response or one
     * carrying a Left failure.
     */
    override suspend fun get(): MainRouteResponse {
        // CancellationException is rethrown because runCatching would otherwise turn coroutine
        // cancellation into a DeserializationFailure.
        val mainRouteResponseResult =
            runCatching {
                // runInterruptible lets coroutine cancellation interrupt the thread running the
                // native call; malformed bytes make parseFrom throw, which runCatching captures.
                Directions.MainRouteResponse.parseFrom(runInterruptible { getNative(nativePointer) })
            }.onFailure { if (it is CancellationException) throw it }

        return if (mainRouteResponseResult.isSuccess) {
            mapMainRouteResponse(mainRouteResponseResult.getOrThrow(), routePlanningOptions, computedAs, computationSource)
        } else {
            // When parsing fails there is no better route to report, so betterRoute is null and
            // only mainRoute carries the failure.
            MainRouteResponse(
                mainRoute = Either.left(
                    RoutingFailure.DeserializationFailure(
                        mainRouteResponseResult.exceptionOrNull()?.message
                            ?: DESERIALIZATION_ERROR_MESSAGE
                    )
                ),
                betterRoute = null,
            )
        }
    }

    /**
     * Native status codes map as 0 to READY, 1 to TIMEOUT and 2 to CANCELLED; other values throw
     * IllegalStateException.
     */
    override fun wait(): Status =
        when (waitNative(nativePointer)) {
            0 -> Status.READY
            1 -> Status.TIMEOUT
            2 -> Status.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }

    /**
     * Same mapping as wait, with the timeout in milliseconds passed to native code unchanged.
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
     * Zeroing after destroy means a second close, or any later call, hands 0 to native code.
     */
    override fun close() {
        destroy(nativePointer)
        nativePointer = 0L
    }

    /**
     * The main route is always mapped; the better route is mapped only when the protobuf reports
     * one.
     */
    private fun mapMainRouteResponse(
        mainRouteResponse: Directions.MainRouteResponse,
        routePlanningOptions: RoutePlanningOptions,
        computedAs: ComputedAs,
        computationSource: ComputationSource
    ): com.obsatro.sdk.directions.binding.MainRouteResponse =
        com.obsatro.sdk.directions.binding.MainRouteResponse(
            mainRoute = mapRoutingResult(
                mainRouteResponse.mainRoute,
                routePlanningOptions,
                computedAs,
                computationSource,
                true
            ),
            betterRoute = mainRouteResponse.betterRouteOrNull?.let {
                // A better route that fails conversion becomes a Left inside betterRoute without
                // affecting mainRoute; false marks it as not the main route.
                mapRoutingResult(
                    it,
                    routePlanningOptions,
                    computedAs,
                    computationSource,
                    false
                )
            },
        )


    /**
     * Dispatches on the set case of the protobuf result; isMainRoute is passed straight through to
     * convertRoute.
     */
    private fun mapRoutingResult(
        result: Directions.RoutePlanningResult,
        routePlanningOptions: RoutePlanningOptions,
        computedAs: ComputedAs,
        computationSource: ComputationSource,
        isMainRoute:Boolean
    ): Either<RoutingFailure, Route> = when (result.resultCase) {
        Directions.RoutePlanningResult.ResultCase.ROUTE ->
            runCatching {
                // Each call takes its own timestamp at mapping time, so the main and better routes
                // may carry slightly different timestamps.
                result.route.convertRoute(
                    routePlanningOptions,
                    RouteTimestamp(
                        timeProvider.elapsedRealtime(),
                        Calendar.getInstance()
                    ),
                    computedAs,
                    computationSource,
                    isMainRoute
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

        // A native error is turned into its RoutingFailure by convertError.
        Directions.RoutePlanningResult.ResultCase.ERROR ->
            Either.left(result.error.convertError())
        // An empty result gets a descriptive message; else handles any other case value with a
        // generic failure.
        Directions.RoutePlanningResult.ResultCase.RESULT_NOT_SET ->
            Either.left((RoutingFailure.UnknownFailure("Result missing in proto message")))


        else ->
            Either.left(
                RoutingFailure.UnknownFailure()
            )
    }

    companion object {
        init {
            // Runs when the class is initialized, loading the native library before any external
            // method can be called.
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Fallback message for exceptions whose message is null.
         */
        const val DESERIALIZATION_ERROR_MESSAGE = "Unknown deserialization failure"
    }

    /**
     * Returns the serialized MainRouteResponse that get parses.
     */
    private external fun getNative(address: Long): ByteArray

    private external fun waitNative(address: Long): Int

    private external fun waitForNative(address: Long, milliseconds: Long): Int

    private external fun cancelNative(address: Long)

    private external fun isValidNative(address: Long): Boolean

    private external fun destroy(address: Long)
}
