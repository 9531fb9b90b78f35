/*
 * Turns a geometry data request into one call on the online additional data client and converts
 * the reply into search result types. The caller's geometry ids are unwrapped to their raw values
 * and sent with the zoom level. A failed call is logged at warning level and returned as a
 * deserialization failure that carries the error message. On success, each geometry response
 * becomes a GeometryData entry, and entries that report an error are logged but still kept.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.geojson.feature.FeatureCollection
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.additionaldata.online.OnlineAdditionalDataClient
import com.obsatro.sdk.search.additionaldata.online.OnlineAdditionalDataOptions
import com.obsatro.sdk.search.additionaldata.online.OnlineAdditionalDataResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.model.geometry.GeometryData
import kotlin.reflect.KClass

/**
 * Fetches geometry data from the online additional data service.
 */
internal class GeometryDataFetcher(
    private val additionalDataClient: OnlineAdditionalDataClient,
) {
    /**
     * Makes a single request for all requested ids, so the response list follows what the service
     * returns rather than the input order or count.
     */
    fun fetchGeometryData(geometryDataOptions: GeometryDataOptions): Result<GeometryDataResponse, SearchFailure> {
        val geometryIds = geometryDataOptions.geometryIds.map { it.value }
        val geometryZoom = geometryDataOptions.geometryZoom
        val additionalDataOptions = OnlineAdditionalDataOptions(
            geometries = geometryIds,
            geometriesZoom = geometryZoom,
        )

        // The warning log records the failure's cause, not the failure itself, and is skipped
        // entirely when WARN is disabled.
        val response = additionalDataClient.request(additionalDataOptions)
        if (response.isFailure()) {
            val throwable = response.failure()
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Geometry data request failed.",
                    throwable.cause,
                )
            }
        }

        // Request errors are reported to the caller as deserialization failures.
        val searchResult: Result<OnlineAdditionalDataResponse, SearchFailure> = when (response) {
            is Result.Success -> Result.success(response.value())
            is Result.Failure -> Result.failure(
                SearchFailure.DeserializationFailure(response.failure().message ?: ""),
            )
        }

        return when (searchResult) {
            is Result.Success -> {
                // A non-empty error string on an entry only produces a log line; the entry is
                // never filtered out.
                val geometryDataList = searchResult.value().geometriesResponses.map { onlineGeometryData ->
                    if (!onlineGeometryData.error.isNullOrEmpty()) {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.WARN,
                                "Error while fetching geometry data for Id: " +
                                    "${onlineGeometryData.id}, error: ${onlineGeometryData.error}",
                                null,
                            )
                        }
                    }
                    // The geometry is cast directly to FeatureCollection with no type check
                    // beforehand.
                    GeometryData(
                        id = onlineGeometryData.id,
                        data = onlineGeometryData.geometry as FeatureCollection,
                    )
                }
                Result.success(GeometryDataResponse(geometries = geometryDataList))
            }
            is Result.Failure -> Result.failure(searchResult.failure())
        }
    }

    companion object {
        /**
         * Log tag shared by both warning messages in this class.
         */
        private val TAG: KClass<*> = GeometryDataFetcher::class
    }
}
