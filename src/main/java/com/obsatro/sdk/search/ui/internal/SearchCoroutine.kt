/*
 * Runs one text search for a SearchViewModel and turns the outcome into an Either of error or
 * display-ready places. Search properties come from the view model's lazy dispatcher when it holds
 * a value, and otherwise from its default properties. A radius and a position together become one
 * circular search area. Results are mapped with the properties' units and the view model's
 * distance formatter.
 */
package com.obsatro.sdk.search.ui.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.location.poi.time.OpeningHoursMode
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.model.geometry.CircleGeometry
import com.obsatro.sdk.search.ui.model.PlaceDetails
import com.obsatro.sdk.search.ui.model.toPlace
import java.util.Locale

internal class SearchCoroutine(private val viewModel: SearchViewModel, private val searchText: String) {
    suspend fun execute(): Either<Throwable, List<PlaceDetails>> {

        val searchProperties = viewModel.lazyDispatcher.value.value ?: viewModel.searchProperties
        val geometries =
            searchProperties.searchApiParameters.run {
                // Both values are needed; if either is missing no area is set, though the position
                // still feeds geoBias.
                if (radius != null && position != null)
                    setOf(CircleGeometry(position, Distance.meters(radius.toFloat())))
                else
                    emptySet()
            }
        val searchOptions =
            with(searchProperties.searchApiParameters) {
                SearchOptions(
                    query = searchText,
                    limit = limit,
                    geoBias = position,
                    searchAreas = geometries,
                    locale = language ?: Locale.getDefault(),
                    openingHoursMode = OpeningHoursMode.NextSevenDays,
                    sessionId = viewModel.searchId
                )
            }
        // search must already be set on the view model, or the !! throws NullPointerException.
        return viewModel.search!!.search(searchOptions).run {
            if (isSuccess()) {
                val placeDetails = value().results
                Either.right(
                    placeDetails.map {
                        it.toPlace(searchProperties.units, viewModel.distanceFormatter)
                    }
                )
            } else {
                // Only the failure's message is kept, so its original exception type is lost.
                Either.left(Throwable(failure().message))
            }
        }
    }
}
