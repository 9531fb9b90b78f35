/*
 * Turns raw response text into domain response objects. decodeResponse picks a serializer from the
 * requested class, decodes with one shared Json that ignores unknown keys, and maps the JSON model
 * to the domain type. deserialize wraps that call in runCatching to give an Either, and it logs
 * any failure and converts it to a SearchFailure instead of throwing.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.online.internal.FuzzySearchResponseMapper.toSearchResponse
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json

/**
 * Holder for the [Json] instance.
 */
internal class JsonHolder {

    /**
     * [Json] object with configuration used for deserialization.
     *
     * Sets the `ignoreUnknownKeys` to `true`.
     */
    val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * Decodes [response] into the domain response of [type] through its JSON model. Throws on
     * text that does not decode, and for a type without a JSON model.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> decodeResponse(response: String, type: KClass<T>): T = when (type) {
        // The branches compare KClass values for equality. A subtype or supertype of a listed
        // class therefore falls through to the final throw.
        SearchResponse::class ->
            json.decodeFromString(FuzzySearchResponseJsonModel.serializer(), response).toSearchResponse()
        AutocompleteResponse::class ->
            json.decodeFromString(AutocompleteSearchResponseJsonModel.serializer(), response).toAutocompleteResponse()
        InternalCategoryResponse::class ->
            json.decodeFromString(CategoryResponseJsonModel.serializer(), response).toInternalCategoryResponse()
        PoiDetailsResponse::class ->
            json.decodeFromString(PoiDetailsSearchResponseJsonModel.serializer(), response).toPoiDetailsResponse()
        // Unlike the other branches, this one maps through a function on EvSearchMapper rather
        // than an extension on the model.
        EvSearchResponse::class ->
            EvSearchMapper.toEvSearchResponse(json.decodeFromString(EvSearchResponseJsonModel.serializer(), response))
        EMobilityServiceProvidersResponse::class ->
            json.decodeFromString(EMobilityServiceProvidersResponseJsonModel.serializer(), response)
                .toEMobilityServiceProvidersResponse()
        ChargePointOperatorsResponse::class ->
            json.decodeFromString(EnumerationCpoResponseJsonModel.serializer(), response).toChargePointOperatorsResponse()
        // This branch decodes the same JSON model as EvSearchResponse but maps it to POI details.
        // Its null result for an empty list becomes an exception, which deserialize reports as a
        // DeserializationFailure.
        EvPoiDetailsResponse::class ->
            json.decodeFromString(EvSearchResponseJsonModel.serializer(), response).toEvPoiDetailsResponse()
                ?: throw IllegalArgumentException("The EV POI details response holds no results.")
        else -> throw IllegalArgumentException("Not supported response type: $type")
    } as T

    /**
     * Decodes [response] like [decodeResponse]; a failure is logged with the response text and
     * becomes a [SearchFailure.DeserializationFailure].
     */
    inline fun <reified T : Any> deserialize(response: String): Either<SearchFailure, T> =
        when (val decoded = runCatching { decodeResponse(response, T::class) }.toEither()) {
            is Either.Left -> {
                // The full response text goes into the log, however large it is.
                Logger.e(kotlinClass) {
                    "Failed to deserialize response: ${decoded.leftValue.message.orEmpty()}, the search response is $response"
                }
                // An exception with no message gives an empty string here and in the log line
                // above.
                Either.left(SearchFailure.DeserializationFailure(decoded.leftValue.message.orEmpty()))
            }
            is Either.Right -> decoded
        }

    /**
     * deserialize is public and inline, and its body reads this class tag when it logs.
     */
    companion object {
        /**
         * This class is the tag handed to Logger.e by deserialize.
         */
        val kotlinClass: KClass<JsonHolder> = JsonHolder::class
    }
}
