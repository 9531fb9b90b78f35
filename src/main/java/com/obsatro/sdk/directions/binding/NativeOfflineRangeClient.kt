/*
 * Calculates a reachable range offline by passing a serialized request to a native range client
 * and waiting on the native future it returns. The companion loads the native library when the
 * class is initialized, before any external function runs. adaptToNewMap creates a native handle
 * for each map, destroying the previous one first, and close destroys it again. calculateRange
 * therefore uses whatever handle the last adaptToNewMap created. Options become protobuf bytes,
 * and the native response carries the future's address, whose result is returned as either a
 * failure or a range.
 */
package com.obsatro.sdk.directions.binding

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.directions.binding.internal.OfflineRangeFuture
import com.obsatro.sdk.directions.binding.internal.toProto
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.options.RangeCalculationOptions
import com.obsatro.sdk.routing.range.Range
import com.obsatro.sdk.vehicle.Motorized
import kotlinx.coroutines.runBlocking

/**
 * trafficInterface is passed to create on each map change, so assigning a new value only takes
 * effect at the next adaptToNewMap.
 */
class NativeOfflineRangeClient(var trafficInterface: Long) : NativeOfflineRangeClientInterface {

    companion object {
        private val TAG = NativeOfflineRangeClient::class

        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    /**
     * The handle to the native range client, recreated whenever a new map is adapted.
     */
    private var nativeHandle: Long = 0L

    @Throws(InterruptedException::class)
    override fun calculateRange(rangeCalculationOptions: RangeCalculationOptions): Either<RoutingFailure, Range> {
        val vehicle = rangeCalculationOptions.vehicle
        // Only a Motorized vehicle with a model ID triggers the warning, and the calculation then
        // proceeds unchanged.
        if ((vehicle as? Motorized)?.modelId != null) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    """Vehicle model ID is not supported by the onboard range client. Range calculation will proceed but the results may be inaccurate.""",
                    null,
                )
            }
        }
        // Serialization, the native call and response parsing are all inside runCatching, so any
        // exception they throw becomes a DeserializationFailure carrying its message.
        return runCatching {
            val rangeCalculationRequestByteArray = rangeCalculationOptions.toProto().toByteArray()
            val rangeCalculationResponseByteArray =
                calculateRangeNative(nativeHandle, rangeCalculationRequestByteArray)
            Directions.RangeCalculationResponse.parseFrom(rangeCalculationResponseByteArray)
        }.fold(
            onSuccess = { rangeCalculationResponse ->
                val rangeResult = runBlocking {
                    val rangeFuture =
                        OfflineRangeFuture(rangeCalculationResponse.rangeFutureAddress)
                    rangeFuture.get()
                }
                when (rangeResult) {
                    is Either.Left -> rangeResult.leftValue.left()
                    is Either.Right -> rangeResult.rightValue.right()
                }
            },
            onFailure = { serializationFailure: Throwable ->
                Either.left(
                    RoutingFailure.DeserializationFailure(
                        serializationFailure.message
                            ?: "Unknown deserialization failure",
                    ),
                )
            },
        )
    }

    override fun adaptToNewMap(newMapHandle: Long) {
        // On the first call the handle is still 0L, and that value is passed to destroy as is.
        destroy(nativeHandle)
        nativeHandle = create(newMapHandle, trafficInterface)
    }

    override fun close() {
        destroy(nativeHandle)
        // Resetting to 0L keeps the destroyed address from being used again.
        nativeHandle = 0L
    }

    /**
     * Takes the map's store access handle and the traffic interface and returns the new native
     * handle.
     */
    private external fun create(ndsStoreAccess: Long, trafficInterface: Long): Long

    private external fun destroy(address: Long)

    private external fun calculateRangeNative(address: Long, request: ByteArray): ByteArray
}
