/*
 * Reverse geocodes a position by calling the online search service's reverseGeocode endpoint and
 * mapping the JSON addresses it returns to PlaceMatch values. Both entry points share geocode,
 * which builds the URL with toRequest, executes it through one OnlineSearchClient and decodes the
 * body. The callback variant runs geocode on an IO dispatcher limited to five requests and
 * delivers the result on the main dispatcher. close cancels pending work and closes the client,
 * and any call after that throws IllegalStateException.
 */
package com.obsatro.sdk.search.reversegeocoder.online

import android.content.Context
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.iso3CountryToOnlineGeoPoliticalView
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.Configurations
import com.obsatro.sdk.search.common.internal.LanguageConverter
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.common.internal.isISO3CountryCodeValid
import com.obsatro.sdk.search.online.internal.OnlineSearchClient
import com.obsatro.sdk.search.online.internal.RequestFactory
import com.obsatro.sdk.search.online.internal.SearchConfig
import com.obsatro.sdk.search.online.internal.SearchModelMapper
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import com.obsatro.sdk.search.reversegeocoder.model.information.AreaType
import com.obsatro.sdk.search.reversegeocoder.model.information.MatchType
import com.obsatro.sdk.search.reversegeocoder.model.location.PlaceMatch
import com.obsatro.sdk.search.reversegeocoder.online.internal.ReverseGeocoderResponseJsonModel
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Reverse geocoder that asks the online search service for the places at a position.
 */
public class OnlineReverseGeocoder internal constructor(
    private val config: SearchConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(NUMBER_OF_PARALLEL_REQUESTS),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(mainDispatcher + CoroutineName("OnlineReverseGeocoder")),
) : ReverseGeocoder {
    /**
     * One HTTP client per geocoder, built from the same config and released in close.
     */
    private val client = OnlineSearchClient(config)

    /**
     * Once true, both reverseGeocode overloads throw IllegalStateException.
     */
    private var closed = false

    private fun checkNotClosed() {
        check(!closed) { "Cannot interact with the Online Reverse Geocoder because it has been closed." }
    }

    override fun reverseGeocode(options: ReverseGeocoderOptions): Result<ReverseGeocoderResponse, SearchFailure> {
        Logger.i(TAG) { "OnlineReverseGeocoder::reverseGeocode(options=$options)" }
        checkNotClosed()
        // Blocks the calling thread for the whole network round trip.
        return geocode(options)
    }

    /**
     * Returns at once; the callback runs on the main dispatcher unless cancelled first.
     */
    override fun reverseGeocode(
        options: ReverseGeocoderOptions,
        callback: ReverseGeocoderCallback,
    ): Cancellable {
        Logger.i(TAG) { "OnlineReverseGeocoder::reverseGeocode(options=$options, callback)" }
        checkNotClosed()
        var callbackReference: ReverseGeocoderCallback? = callback
        // Only the weak reference is read inside the coroutine. The captured var keeps the
        // callback reachable until the completion handler clears it.
        val callbackWeakReference = WeakReference(callbackReference)
        val job = coroutineScope.launch {
            // If the job is cancelled during the request, withContext throws on return and no
            // callback is made.
            val response = withContext(dispatcher) { geocode(options) }
            callbackWeakReference.get()?.let {
                if (response.isSuccess()) it.onSuccess(response.value()) else it.onFailure(response.failure())
            }
        }
        job.invokeOnCompletion { callbackReference = null }
        // Cancelling stops delivery of the result. Cancelling a finished job has no effect.
        return Cancellable { job.cancel() }
    }

    override fun close() {
        Logger.i(TAG) { "OnlineReverseGeocoder::close()" }
        // Repeated close calls return early, so the client is closed only once.
        if (closed) return
        // Cancelling the scope first means no callback is delivered after close.
        coroutineScope.cancel()
        client.close()
        closed = true
    }

    private fun geocode(options: ReverseGeocoderOptions): Result<ReverseGeocoderResponse, SearchFailure> {
        val result: Either<SearchFailure, ReverseGeocoderResponse> =
            when (val response = client.executeRequest(toRequest(options), null)) {
                is Either.Left -> response
                is Either.Right -> {
                    val httpResponse = response.rightValue
                    val body = httpResponse.body
                    if (httpResponse.isSuccessful && body != null) {
                        // The body is read fully and closed before decoding, so a decode failure
                        // cannot leave it open.
                        val text = body.use { it.string() }
                        // Any exception from decoding or mapping becomes a DeserializationFailure
                        // carrying the exception's message, or an empty message when the exception
                        // has none.
                        runCatching {
                            client.responseParser.json.decodeFromString(ReverseGeocoderResponseJsonModel.serializer(), text)
                                .toReverseGeocoderResponse()
                        }.toEither { SearchFailure.DeserializationFailure(it.message.orEmpty()) }
                    } else {
                        // Used for non-2xx codes and for a successful response that has no body.
                        client.parseErrorResponse(httpResponse)
                    }
                }
            }
        // Only failures are logged here. A success produces no log line.
        if (result is Either.Left) {
            Logger.w(TAG) { "Reverse geocoding failed: ${result.leftValue.message}" }
        }
        return result.toResult()
    }

    /**
     * GET {base URL}/reverseGeocode/{latitude},{longitude}.json with the options as parameters.
     */
    private fun toRequest(options: ReverseGeocoderOptions): Request {
        val apiUrl = config.apiUrl
        val urlBuilder = HttpUrl.Builder().scheme(apiUrl.protocol).host(apiUrl.host)
        // getPort is -1 when the base URL has no explicit port, and then no port is set.
        apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }
        apiUrl.path.split("/").filter { it.isNotEmpty() }.forEach { urlBuilder.addPathSegment(it) }
        urlBuilder.addPathSegment("reverseGeocode")
        // Example: base path "/search/2" and position 52.1, 4.3 give the path segments search, 2,
        // reverseGeocode and "52.1,4.3.json". Latitude always comes first.
        urlBuilder.addPathSegment("${options.position.latitude},${options.position.longitude}.json")
        urlBuilder.addQueryParameter("key", config.apiKey)
        // Language is omitted when the locale converts to null.
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "language", LanguageConverter.convert(options.locale))
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "radius", options.radius.inWholeMeters())
        // A null heading leaves the parameter out.
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "heading", options.heading?.inDegrees())
        // Area types are mapped with toParameter and sent as entityType only when the list is not
        // empty.
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "entityType", options.areaTypes.map { it.toParameter() })
        if (options.preferClosestAccurateAddress) {
            // Sent only when preferClosestAccurateAddress is set. Otherwise the parameter is
            // absent rather than false.
            urlBuilder.addQueryParameter("returnMatchType", "true")
        }
        // The view parameter is omitted whenever the conversion of the configured geopolitical
        // view returns null.
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "view",
            iso3CountryToOnlineGeoPoliticalView(config.geopoliticalView)?.countryCode,
        )
        return RequestFactory.buildRequest(urlBuilder, Request.Builder().get())
    }

    private fun ReverseGeocoderResponseJsonModel.toReverseGeocoderResponse() = ReverseGeocoderResponse(
        addresses.map {
            // Addresses keep the order the service sent. A matchType other than "AddressPoint",
            // "HouseNumberRange" or "Street", or a null one, gives a null type. The distance is
            // passed through as received.
            PlaceMatch(
                place = Place(
                    coordinate = SearchModelMapper.toGeoPoint(it.position),
                    address = SearchModelMapper.toAddress(it.address),
                ),
                type = when (it.matchType) {
                    "AddressPoint" -> MatchType.AddressPoint
                    "HouseNumberRange" -> MatchType.HouseNumberRange
                    "Street" -> MatchType.Street
                    else -> null
                },
                distanceInMeters = it.distance,
            )
        },
    )

    /**
     * Every AreaType without its own branch is sent as "PostalCodeArea".
     */
    private fun AreaType.toParameter(): String = when (this) {
        AreaType.Country -> "Country"
        AreaType.CountrySubdivision -> "CountrySubdivision"
        AreaType.CountrySecondarySubdivision -> "CountrySecondarySubdivision"
        AreaType.CountryTertiarySubdivision -> "CountryTertiarySubdivision"
        AreaType.Municipality -> "Municipality"
        AreaType.MunicipalitySubdivision -> "MunicipalitySubdivision"
        // The sent spelling "Neighbourhood" differs from the enum name.
        AreaType.Neighborhood -> "Neighbourhood"
        else -> "PostalCodeArea"
    }

    public companion object {
        /**
         * Creates a reverse geocoder on the online search service.
         *
         * @param context Android Context.
         * @param apiKey API key.
         * @param customApiUrl Base URL of the search service, instead of the default one.
         * @param geopoliticalView ISO 3166-1 alpha-3 code of the geopolitical view, if any.
         */
        @JvmStatic
        public fun create(
            context: Context,
            apiKey: String,
            customApiUrl: URL? = null,
            geopoliticalView: String? = null,
        ): ReverseGeocoder {
            Logger.i(TAG) { "create(customApiUrl=$customApiUrl, geopoliticalView=$geopoliticalView)" }
            // The toggle controller is initialised before isEnabled is queried below.
            FeatureToggleController.initialize(context)
            // Null is allowed. An invalid code fails with IllegalArgumentException before any
            // client is built.
            require(geopoliticalView == null || isISO3CountryCodeValid(geopoliticalView)) {
                "$geopoliticalView is not a valid ISO 3166-1 alpha-3 country code"
            }
            // A custom URL takes precedence. Otherwise the map feature toggle picks between the
            // two default search URLs.
            val apiUrl = customApiUrl ?: if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                Configurations.DEFAULT_ORBIS_SEARCH_URL
            } else {
                Configurations.DEFAULT_SEARCH_URL
            }
            // No backend behaviour and no advanced options are set for reverse geocoding.
            return OnlineReverseGeocoder(SearchConfig(apiUrl, apiKey, geopoliticalView, context, null, emptyList()))
        }

        private val TAG = OnlineReverseGeocoder::class
        /**
         * Caps concurrent geocodes on the IO dispatcher. Requests beyond five wait for a free
         * slot.
         */
        private const val NUMBER_OF_PARALLEL_REQUESTS: Int = 5
    }
}
