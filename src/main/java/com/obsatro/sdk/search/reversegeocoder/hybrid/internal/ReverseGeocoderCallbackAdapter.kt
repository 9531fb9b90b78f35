package com.obsatro.sdk.search.reversegeocoder.hybrid.internal

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse

/**
 * A class that acts as an adapter for the ReverseGeocoderCallback interface.
 *
 * This adapter allows the [callback] to be called with the appropriate results of the reverse geocoding operation.
 *
 * @property callback The callback that will receive the results of the reverse geocoding operation.
 */
internal class ReverseGeocoderCallbackAdapter(
    val callback: Callback<ReverseGeocoderResponse, SearchFailure>,
) : ReverseGeocoderCallback {

    /**
     * Called when the reverse geocoding operation fails.
     *
     * @param failure The failure that occurred during the reverse geocoding operation.
     */
    override fun onFailure(failure: SearchFailure) {
        // The failure is passed on unchanged, with no mapping or retry in this adapter.
        callback.onFailure(failure)
    }

    /**
     * Called when the reverse geocoding operation succeeds.
     *
     * @param result The result of the reverse geocoding operation.
     */
    override fun onSuccess(result: ReverseGeocoderResponse) {
        // The same response object reaches [callback], so the caller sees exactly what the primary
        // geocoder returned.
        callback.onSuccess(result)
    }
}
