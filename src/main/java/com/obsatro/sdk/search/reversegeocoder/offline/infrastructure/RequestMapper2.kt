/*
 * Builds the protobuf reverse geocoder request from the options: the position's latitude and
 * longitude go into a coordinate and the locale into the language field.
 */
package com.obsatro.sdk.search.reversegeocoder.offline.infrastructure

import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.offline.proto.ReverseGeocoder

internal object RequestMapper2 {
    fun toRequest(
        options: ReverseGeocoderOptions
    ): ReverseGeocoder.Request {
        val result = ReverseGeocoder.Request.newBuilder()
        options.position.also {
            result.setCoordinate(
                ReverseGeocoder.Coordinate.newBuilder()
                    .setLatitude(it.latitude)
                    .setLongitude(it.longitude)
                    .build()
            )
        }
        // toLanguageTag gives a BCP 47 tag, for example Locale("en", "US") becomes "en-US".
        options.locale.toLanguageTag().also { result.setLanguage(it) }
        return result.build()
    }
}
