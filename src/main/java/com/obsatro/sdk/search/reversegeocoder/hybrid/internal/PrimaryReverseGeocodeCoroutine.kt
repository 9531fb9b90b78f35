package com.obsatro.sdk.search.reversegeocoder.hybrid.internal

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse

/**
 * A suspendable operation that represents the primary reverse geocoding operation.
 *
 * @property hybridGeocoder The [HybridReverseGeocoderConfig] preparing the dependencies for this coroutine.
 * @property options The options for the reverse geocoder operation
 */
internal class PrimaryReverseGeocodeCoroutine(
    val hybridGeocoder: HybridReverseGeocoderConfig,
    val options: ReverseGeocoderOptions,
) : suspend (Callback<ReverseGeocoderResponse, SearchFailure>) -> Cancellable {

    /**
     * Invokes the operation.
     *
     * This method is called to perform the reverse geocoding operation. It utilizes the primary
     * reverse geocoder API to reverse geocode the locations and then passes the result to the provided [callback].
     *
     * @param callback The callback that will receive the results of the operation.
     * @return The value returned by the primary reverse geocoder call.
     */
    override suspend fun invoke(callback: Callback<ReverseGeocoderResponse, SearchFailure>): Cancellable =
        hybridGeocoder.primaryApi.reverseGeocode(
            options,
            ReverseGeocoderCallbackAdapter(callback),
        )
}
