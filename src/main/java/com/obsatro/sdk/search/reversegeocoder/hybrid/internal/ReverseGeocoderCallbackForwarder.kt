package com.obsatro.sdk.search.reversegeocoder.hybrid.internal

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse

/**
 * A callback forwarder for the alternative reverse geocoding operation.
 *
 * This callback forwards the results of the reverse geocoding operation to another callback. It implements
 * the [ReverseGeocoderCallback] interface to handle both success and failure cases.
 *
 * @property callback The callback that will receive the results of the reverse geocoding operation.
 */
internal class ReverseGeocoderCallbackForwarder(
    val callback: Callback<ReverseGeocoderResponse, SearchFailure>,
) : ReverseGeocoderCallback {

    /**
     * Called when the reverse geocoding operation fails.
     *
     * @param failure The failure that occurred during the reverse geocoding operation.
     */
    override fun onFailure(failure: SearchFailure) {
        // Forwarded as-is; this behaves like ReverseGeocoderCallbackAdapter, and the two differ in
        // which coroutine creates them.
        callback.onFailure(failure)
    }

    /**
     * Called when the reverse geocoding operation succeeds.
     *
     * @param result The result of the reverse geocoding operation.
     */
    override fun onSuccess(result: ReverseGeocoderResponse) {
        // The response is handed on untouched, so nothing in the result marks it as coming from
        // the alternative geocoder.
        callback.onSuccess(result)
    }
}
