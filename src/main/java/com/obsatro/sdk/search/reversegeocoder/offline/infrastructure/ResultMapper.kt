/*
 * Runs one offline reverse geocoder query and turns its protobuf result into the SDK's response or
 * failure types. The request is serialized by RequestMapper2, sent through the client's native
 * handle inside the store accessor's tryRun, and the returned bytes are parsed as a QueryResult.
 * An accessor failure, a result with no response, or a response lacking address or location each
 * lead to a distinct outcome. A full response becomes a single address-point PlaceMatch with its
 * address, position and entry points.
 */
package com.obsatro.sdk.search.reversegeocoder.offline.infrastructure

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.toEither
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.EntryType
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import com.obsatro.sdk.search.reversegeocoder.model.information.MatchType
import com.obsatro.sdk.search.reversegeocoder.model.location.PlaceMatch
import com.obsatro.sdk.search.reversegeocoder.offline.infrastructure.OnboardReverseGeocoderClient.Companion.queryHandle
import com.obsatro.sdk.search.reversegeocoder.offline.proto.ReverseGeocoder

import java.util.Locale

internal class ResultMapper(
    private val client: OnboardReverseGeocoderClient,
) {
    /**
     * Works as three Either stages: query the native client, map an accessor failure to
     * OfflineMapFailure, then map the protobuf result to a response or a SearchFailure.
     */
    fun geocode(
        reverseGeocoderOptions: ReverseGeocoderOptions,
    ): Result<ReverseGeocoderResponse, SearchFailure> {
        // The query runs inside tryRun so that it only touches the native handle while the store
        // accessor allows it; toEither turns the outcome into an Either for the steps below.
        val queryResult = client.storeAccessor.tryRun {
            client.handle.let {
                if (it == -1L) {
                    // -1 means the handle was freed by close or by the store's release callback;
                    // error throws IllegalStateException instead of passing a freed handle to
                    // native code.
                    error("Cannot interact with the Onboard Reverse Geocoder Client because it has been closed.")
                }
                client.queryHandle(
                    handle = it,
                    request = RequestMapper2.toRequest(
                        reverseGeocoderOptions,
                    ).toByteArray(),
                ).let { ReverseGeocoder.QueryResult.parseFrom(it) }
            }
        }.toEither()
        // The accessor's failure message is carried over into an OfflineMapFailure so callers only
        // see SearchFailure types.
        val mappedQueryResult: Either<SearchFailure, ReverseGeocoder.QueryResult> = when (queryResult) {
            is Either.Left -> Either.left(
                SearchFailure.OfflineMapFailure((queryResult.leftValue as MapIsNotAccessibleFailure).message)
            )
            is Either.Right -> queryResult
        }
        val response: Either<SearchFailure, ReverseGeocoderResponse> = when (mappedQueryResult) {
            is Either.Left -> mappedQueryResult
            is Either.Right -> mappedQueryResult.rightValue.let {
                // A result without a response holds an error code instead, which is handled in the
                // else branch.
                if (it.hasResponse()) {
                    Either.right(
                        when {
                            // Missing address or location gives a successful response with no
                            // places rather than a failure.
                            !it.hasResponse() or !it.response.hasAddress() or !it.response.hasLocation() ->
                                ReverseGeocoderResponse(places = emptyList())
                            else -> ReverseGeocoderResponse(
                                places = it.response.let {
                                    // The native address carries a three-letter country code; the
                                    // SDK Address also needs the two-letter one.
                                    val country = it.address.countryCode
                                    // Scans every ISO country for one whose three-letter code
                                    // matches, so "NLD" gives "NL"; no match, or an exception from
                                    // isO3Country, gives an empty string.
                                    val countryCode = runCatching {
                                        Locale.getISOCountries().find { Locale("", it).isO3Country == country }
                                    }.getOrNull() ?: ""
                                    // At most one place is returned per query, typed as an address
                                    // point with no distance.
                                    listOf(
                                        PlaceMatch(
                                            place = Place(
                                                it.location.coordinate.let { coordinate ->
                                                    GeoPoint(
                                                        latitude = coordinate.latitude,
                                                        longitude = coordinate.longitude,
                                                    )
                                                },
                                                address = it.address.let { address ->
                                                    Address(
                                                        address.houseNumber,
                                                        address.streetName,
                                                        address.municipalitySubdivisionName,
                                                        address.municipalityName,
                                                        countrySecondarySubdivision = address.subCountryName,
                                                        postalCode = address.postalCode,
                                                        countryCodeIso3 = address.countryCode,
                                                        country = address.countryName,
                                                        countryCode = countryCode,
                                                        freeformAddress = address.formattedAddress,
                                                        countrySubdivisionName = address.subCountryName,
                                                        localName = address.cityName,
                                                        countryTertiarySubdivision = address.subCountryCode,
                                                        neighborhoodName = address.neighborhoodName,
                                                    )
                                                },
                                                entryPoints = it.location.navigableCoordinatesList.mapIndexed { index, entryCoordinate ->
                                                    EntryPoint(
                                                        type = when (index) {
                                                            // Navigable coordinates are typed by their order:
                                                            // the first is Main, the second Minor. With three
                                                            // coordinates the types are Main, Minor, and Main
                                                            // again after an error log for index 2.
                                                            0 -> EntryType.Main
                                                            1 -> EntryType.Minor
                                                            else -> {
                                                                Logger.e(
                                                                    TAG,
                                                                ) { "Unrecognized EntryType index received: $index" }
                                                                // null here makes the elvis fallback below apply, so
                                                                // unknown indexes still yield an entry point, typed
                                                                // Main.
                                                                null
                                                            }
                                                        } ?: EntryType.Main,
                                                        position = entryCoordinate.let { coordinate ->
                                                            GeoPoint(
                                                                latitude = coordinate.latitude,
                                                                longitude = coordinate.longitude,
                                                            )
                                                        },
                                                    )
                                                },
                                            ),
                                            type = MatchType.AddressPoint,
                                            distanceInMeters = null,
                                        ),
                                    )
                                },
                            )
                        }
                    )
                } else {
                    // BAD_INPUT becomes BadInputFailure; NOT_FOUND, OTHER and UNRECOGNIZED each
                    // become OfflineMapFailure with a fixed message.
                    Either.left(
                        when (it.errorCode) {
                            ReverseGeocoder.ErrorCode.BAD_INPUT -> SearchFailure.BadInputFailure("Bad Input")
                            ReverseGeocoder.ErrorCode.NOT_FOUND -> SearchFailure.OfflineMapFailure("Not found")
                            ReverseGeocoder.ErrorCode.OTHER -> SearchFailure.OfflineMapFailure("Other")
                            ReverseGeocoder.ErrorCode.UNRECOGNIZED -> SearchFailure.OfflineMapFailure("Unrecognized")
                        }
                    )
                }
            }
        }
        // Converts the Either into the SDK's Result type returned to callers.
        return response.toResult()
    }

    companion object {
        /**
         * Log tag for the entry point index errors above.
         */
        private const val TAG = "ReverseGeocoder"
    }
}
