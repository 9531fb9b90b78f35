package com.obsatro.sdk.search.reversegeocoder

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * It provides functionality to reverse geocode.
 *
 * It implements the [AutoCloseable] interface.
 */
public interface ReverseGeocoder : AutoCloseable {

    /**
     * Performs a reverse geocode request using the provided [options].
     *
     * The result will be given in the provided [callback].
     *
     * @param options The options for the reverse geocode request.
     * @param callback The callback to be invoked when the result is ready.
     *
     * @return Cancellable that can be used to cancel the search operation.
     */
    public fun reverseGeocode(
        options: ReverseGeocoderOptions,
        callback: ReverseGeocoderCallback,
    ): Cancellable

    /**
     * Performs a reverse geocode request using the provided [options].
     *
     * This is the synchronous version of the [reverseGeocode] method.
     *
     * @param options The options for the reverse geocode request.
     *
     * @return The result can be a [ReverseGeocoderResponse] object or a [SearchFailure] object
     * wrapped in a [Result].
     *
     * @throws InterruptedException if the thread is interrupted while waiting for the result.
     */
    @Throws(InterruptedException::class)
    public fun reverseGeocode(options: ReverseGeocoderOptions): Result<ReverseGeocoderResponse, SearchFailure>
}
