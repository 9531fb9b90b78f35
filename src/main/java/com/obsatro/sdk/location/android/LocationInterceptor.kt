package com.obsatro.sdk.location.android

import com.obsatro.sdk.location.AlphaExtendedLocationApi
import com.obsatro.sdk.location.Location

/**
 * Intercepts and transforms locations from Android [android.location.Location] to current position.
 */
@AlphaExtendedLocationApi
interface LocationInterceptor {
    /**
     * @param originalLocation Original location from Android [android.location.Location]
     * @param locationToTransform Location from [originalLocation] to transform
     */
    fun intercept(originalLocation: android.location.Location, locationToTransform: Location): Location
}
