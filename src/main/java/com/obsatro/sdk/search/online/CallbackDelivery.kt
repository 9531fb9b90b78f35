/*
 * Sends the result of each online search request to the caller's callback. Each typed function
 * below only fixes the response type of its receiver and forwards to the one private deliver. The
 * split between success and failure therefore lives in a single place, and every kind of request
 * still gets its own named entry point.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

/**
 * Hands a request's result to its callback: onSuccess with the value or onFailure with the
 * failure.
 */
private fun <T> Callback<T, SearchFailure>.deliver(result: Result<T, SearchFailure>) {
    // Exactly one callback method runs per result. value() is read only on the success branch and
    // failure() only on the other, so neither accessor is called on a result that lacks it.
    if (result.isSuccess()) onSuccess(result.value()) else onFailure(result.failure())
}

/**
 * These aliases hold no logic of their own. A new kind of request needs only another one-line
 * function like these that calls deliver with its response type.
 */
internal fun Callback<AutocompleteResponse, SearchFailure>.onAutocompleteSearchResult(
    result: Result<AutocompleteResponse, SearchFailure>,
) = deliver(result)

internal fun Callback<SearchResponse, SearchFailure>.onSearchResult(result: Result<SearchResponse, SearchFailure>) =
    deliver(result)

internal fun Callback<EvSearchResponse, SearchFailure>.onEvSearchResult(result: Result<EvSearchResponse, SearchFailure>) =
    deliver(result)

internal fun Callback<PoiCategoryResponse, SearchFailure>.onPoiCategoryResult(
    result: Result<PoiCategoryResponse, SearchFailure>,
) = deliver(result)

internal fun Callback<PoiDetailsResponse, SearchFailure>.onPoiDetailsResult(
    result: Result<PoiDetailsResponse, SearchFailure>,
) = deliver(result)

internal fun Callback<EvPoiDetailsResponse, SearchFailure>.onEvPoiDetailsResult(
    result: Result<EvPoiDetailsResponse, SearchFailure>,
) = deliver(result)

internal fun Callback<ChargePointOperatorsResponse, SearchFailure>.onChargePointOperatorsResult(
    result: Result<ChargePointOperatorsResponse, SearchFailure>,
) = deliver(result)

internal fun Callback<EMobilityServiceProvidersResponse, SearchFailure>.onEMobilityServiceProvidersResult(
    result: Result<EMobilityServiceProvidersResponse, SearchFailure>,
) = deliver(result)

internal fun Callback<GeometryDataResponse, SearchFailure>.onGeometryDataResult(
    result: Result<GeometryDataResponse, SearchFailure>,
) = deliver(result)

/**
 * A feedback request returns no payload, so on success the callback receives Unit.
 */
internal fun Callback<Unit, SearchFailure>.onFeedbackResult(result: Result<Unit, SearchFailure>) = deliver(result)
