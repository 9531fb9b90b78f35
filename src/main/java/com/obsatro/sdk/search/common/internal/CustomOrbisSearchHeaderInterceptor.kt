/*
 * Sets a fixed API version header on requests to specific Orbis endpoints and passes every other
 * request on unchanged. The intercept method scans a list of path fragments in order. The first
 * fragment found in the full URL causes the request to be rebuilt with the header, logged and sent
 * on.
 */
package com.obsatro.sdk.search.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Suppress("MemberVisibilityCanBePrivate")
internal class CustomOrbisSearchHeaderInterceptor : Interceptor {

    companion object {
        private val TAG = CustomOrbisSearchHeaderInterceptor::class
        const val HEADER_TOMTOM_API_VERSION = "TomTom-Api-Version"
        const val HEADER_TOMTOM_API_VERSION_VALUE = "1"
        /**
         * Fragments match by substring, so those ending in "/" cover any sub-path. For example, a
         * URL containing "maps/orbis/places/ev/nearby?lat=1" matches the "ev/nearby" entry.
         */
        private val ORBIS_URLS_NEEDING_HEADER = listOf(
            "maps/orbis/places/search/",
            "maps/orbis/places/autocomplete/",
            "maps/orbis/places/searchAlongRoute/",
            "maps/orbis/places/geometrySearch/",
            "maps/orbis/places/reverseGeocode/",
            "maps/orbis/places/additionalData.json",
            "maps/orbis/places/event/",
            "maps/orbis/places/place.json",
            "maps/orbis/ev/chargingAvailability.json",
            "maps/orbis/places/fuelPrice.json",
            "maps/orbis/places/parkingAvailability.json",
            "maps/orbis/places/poiCategories.json",
            "maps/orbis/places/ev/alongRoute",
            "maps/orbis/places/ev/nearby",
            "maps/orbis/places/enumerations/ev/brands",
            "maps/orbis/places/enumerations/ev/paymentapplications",
            "maps/orbis/places/ev/byId",
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        ORBIS_URLS_NEEDING_HEADER.forEach { partialOrbisUrl ->
            if (request.url.toUrl().toString().contains(partialOrbisUrl)) {
                // header() replaces any existing value of this name, so the request never carries
                // two version headers.
                request = request.newBuilder()
                    .header(HEADER_TOMTOM_API_VERSION, HEADER_TOMTOM_API_VERSION_VALUE)
                    .build()
                Logger.d(TAG) {
                    "Added TomTom-Api-Version header to the following request."
                }
                logHttpRequest(request)
                // forEach is inline, so this return leaves intercept itself: the remaining
                // fragments are skipped and proceed runs only once.
                return chain.proceed(request)
            }
        }
        return chain.proceed(request)
    }
}
