package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Directions.RangeCalculationResult
import com.obsatro.sdk.routing.range.Range
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runInterruptible

/**
 * Class representing a range calculation future.
 *
 * @param address Address of future being handled.
 */
class OfflineRangeFuture(
    address: Long,
) : AutoCloseable {

    /**
     * Address representing the range being computed.
     */
    private var nativePointer = address

    /**
     * Retrieve the range from the future.
     *
     * @return The range, or failure details.
     */
    suspend fun get(): Either<RoutingFailure, Range> {
        // The native get blocks, so runInterruptible lets coroutine cancellation interrupt the
        // thread. Any throwable here, from the native call or from parsing, except the
        // cancellation itself, becomes a DeserializationFailure.
        val rangeResultResult = runCatching {
            val computedRoute = runInterruptible {
                getNative(nativePointer)
            }

            RangeCalculationResult.parseFrom(computedRoute)
        }.onFailure { if (it is CancellationException) throw it }

        return rangeResultResult.fold(
            onSuccess = {
                mapRangeResult(
                    it,
                )
            },
            onFailure = {
                Either.left(
                    RoutingFailure.DeserializationFailure(
                        it.message ?: "Unknown deserialization failure",
                    ),
                )
            },
        )
    }

    /**
     * Wait for the future to become ready.
     *
     * @return The status of the future after the wait.
     */
    fun wait(): FutureStatus {
        return when (waitNative(nativePointer)) {
            // Codes match FutureStatus.status: 0 ready, 1 timeout, 2 cancelled. Any other value
            // throws.
            0 -> FutureStatus.READY
            1 -> FutureStatus.TIMEOUT
            2 -> FutureStatus.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }
    }

    /**
     * Wait for the future to become ready or `timeout` to be reached.
     *
     * @param milliseconds The amount of time the future should wait for it to be ready.
     * @return The status of the future after the wait.
     */
    fun waitFor(milliseconds: Long): FutureStatus {
        return when (waitForNative(nativePointer, milliseconds)) {
            0 -> FutureStatus.READY
            1 -> FutureStatus.TIMEOUT
            2 -> FutureStatus.CANCELLED
            else -> throw IllegalStateException("Invalid FutureStatus enum")
        }
    }

    /**
     * Cancel the computation associated with the future.
     */
    fun cancel() {
        cancelNative(nativePointer)
    }

    /**
     * Checks if the future is valid.
     *
     * @return `true` if the future is valid (i.e the associated object still exists).
     */
    fun isValid(): Boolean {
        return isValidNative(nativePointer)
    }

    /**
     * Closes OfflineRangeFuture instance by freeing the [nativePointer] referenced object.
     */
    override fun close() {
        destroy(nativePointer)
        // Zeroing keeps the freed address out of later native calls on this instance.
        nativePointer = 0
    }

    private fun mapRangeResult(
        result: RangeCalculationResult,
    ): Either<RoutingFailure, Range> {
        return when (result.resultCase) {
            RangeCalculationResult.ResultCase.RANGE -> {
                // A failure while converting the range proto becomes a DeserializationFailure
                // rather than an exception from get.
                runCatching {
                    val range = result.range.toRange()
                    range
                }.fold(
                    onSuccess = {
                        Either.right(it)
                    },
                    onFailure = {
                        Either.left(
                            RoutingFailure.DeserializationFailure(
                                it.message ?: "Unknown deserialization failure",
                            ),
                        )
                    },
                )
            }

            RangeCalculationResult.ResultCase.ERROR -> {
                val error = result.error.convertError()
                Either.left(error)
            }

            // The native side left the result oneof empty.
            RangeCalculationResult.ResultCase.RESULT_NOT_SET -> {
                Either.left(RoutingFailure.UnknownFailure("Result missing in proto message"))
            }

            else -> {
                // Covers oneof cases added beyond RANGE and ERROR.
                Either.left(RoutingFailure.UnknownFailure("Unknown failure"))
            }
        }
    }

    private external fun destroy(nativePtr: Long)
    private external fun getNative(address: Long): ByteArray
    private external fun waitNative(address: Long): Int
    private external fun waitForNative(
        address: Long,
        milliseconds: Long,
    ): Int

    private external fun cancelNative(address: Long)
    private external fun isValidNative(address: Long): Boolean

    companion object {
        init {
            // Loads the native library when the companion is initialized, so the external methods
            // are bound before use.
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    /**
     * Each status value mirrors the integer code the wait methods map from. Keep them in step.
     */
    enum class FutureStatus(
        @Suppress("UnusedPrivateMember")
        val status: Int,
    ) {
        READY(0),
        TIMEOUT(1),
        CANCELLED(2),
    }
}
