/*
 * Turns the callback-based conversions of MapController into suspend functions. Each wrapper
 * suspends and passes a callback that resumes the coroutine with a success or failure Result.
 * Coroutine cancellation is tied to the Cancellable returned by the controller, so cancelling the
 * caller also cancels the controller-side job.
 */
package com.obsatro.sdk.map.display.map

import android.graphics.Point
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun MapController.asyncCoordinateForPoint(point: Point): Result<GeoPoint, PointConversionFailure> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : PointConversionCallback {
            override fun onSuccess(result: GeoPoint) {
                // The empty onCancellation handler drops the result if the coroutine was cancelled
                // before the callback fired.
                continuation.resume(Result.success(result)) { }
            }

            override fun onFailure(failure: PointConversionFailure) {
                continuation.resume(Result.failure(failure)) { }
            }
        }
        val cancellable = coordinateForPoint(point, callback)
        // Cancelling the awaiting coroutine cancels the conversion job started above.
        continuation.invokeOnCancellation { cancellable.cancel() }
    }

public suspend fun MapController.asyncPointForCoordinate(coordinate: GeoPoint): Result<Point, CoordinateConversionFailure> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : CoordinateConversionCallback {
            override fun onSuccess(result: Point) {
                continuation.resume(Result.success(result)) { }
            }

            override fun onFailure(failure: CoordinateConversionFailure) {
                continuation.resume(Result.failure(failure)) { }
            }
        }
        val cancellable = pointForCoordinate(coordinate, callback)
        continuation.invokeOnCancellation { cancellable.cancel() }
    }
