/*
 * Answers safety location requests taken from a horizon provider. Each processRequest call updates
 * the first data adapter and pulls one pending request. It then drops the pruned rectangles'
 * subscriptions and subscribes the requested areas. Next it resolves objects for those areas
 * through the first adapter and the location decoder, and replies with a success response. Every
 * step runs inside runCatching, so any exception is logged and becomes false. Only the first entry
 * of horizonDataAdapters is ever used, and it must exist, or first() throws and the call returns
 * false.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.SafetyLocationDataObject
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.RequestProcessor
import com.obsatro.sdk.safetylocations.model.SafetyLocation

internal class SafetyLocationRequestProcessor(
    horizonDataAdapters: List<HorizonDataAdapter>,
    locationDecoder: LocationDecoderWithPrefetching?,
    horizonProvider: HorizonProvider
) : RequestProcessor(
    horizonDataAdapters,
    locationDecoder,
    horizonProvider,
    HorizonProvider.DataType.SAFETY_LOCATION
) {

    /**
     * A null decoder is accepted here; every later request then gets an empty data list.
     */
    init {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "SafetyLocationRequestProcessor created with locationDecoder $locationDecoder",
                null
            )
        }
    }

    /**
     * Returns true only after a reply was sent; false when nothing is pending or any step threw.
     */
    override fun processRequest(): Boolean {
        val either = runCatching {
            // The adapter is updated before the request is fetched, so it is refreshed even on
            // calls that find no pending request.
            horizonDataAdapters.first().update(locationDecoder)
            // runCatching is inline, so this return leaves processRequest directly with false and
            // skips the error-logging branch.
            val request = horizonProvider.retrieveRequest(type) ?: return false

            // A wrong request type throws IllegalArgumentException, which is caught below and
            // yields false.
            require(request is SafetyLocationRequest) { "Retrieved request is not SafetyLocationRequest" }

            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "SafetyLocationRequestProcessor requests data for rectangles: ${request.mapAreas}",
                    null
                )
            }
            // Pruned rectangles are unsubscribed before the new areas are subscribed, and both
            // happen before any data is fetched.
            unsubscribeAreas(horizonProvider.retrievePrunedRectangles(type))
            subscribeAreas(request.mapAreas)

            val response = requestData(request)

            horizonProvider.replyDataResponse(response)
            true
        }.toEither()

        // Failures are logged and turned into a plain `false` result.
        val handled = when (either) {
            is Either.Left -> {
                val throwable = either.leftValue
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Exception ${throwable.javaClass.simpleName} caught during processing safety location requests: ${throwable.message}",
                        null
                    )
                }
                // The throwable is dropped once logged; only the Left marker survives to produce
                // false.
                Either.left(Unit)
            }
            is Either.Right -> either
        }

        return when (handled) {
            is Either.Left -> false
            is Either.Right -> handled.rightValue
        }
    }

    /**
     * The snapshot id is read at response time, not when the request was retrieved, and the status
     * is always Success, even for an empty list.
     */
    private fun createSuccessfulResponse(
        requestId: UInt,
        mapId: UInt,
        data: List<ProjectedSafetyLocation>
    ): SafetyLocationResponse =
        SafetyLocationResponse(
            snapshotId = currentSnapshotId.get().toUInt(),
            requestId = requestId,
            status = SafetyLocationResponse.Status.Success,
            mapId = mapId,
            safetyLocationData = data
        )

    /**
     * The cast throws ClassCastException if the adapter returns another object kind;
     * processRequest catches it and returns false.
     */
    private fun requestData(request: SafetyLocationRequest): SafetyLocationResponse {
        val dataObjects =
            requestSafetyLocationsByRectangles(request.mapAreas).flatten().map { resolvedDataObject ->
                val safetyLocationDataObject: SafetyLocationDataObject =
                    resolvedDataObject.dataObject as SafetyLocationDataObject
                val safetyLocation: SafetyLocation = safetyLocationDataObject.safetyLocation
                val boundingBox = GeoBoundingBox.fromCoordinates(safetyLocationDataObject.coordinates)
                ProjectedSafetyLocation(
                    safetyLocation,
                    boundingBox,
                    resolvedDataObject.geoMapReferences
                )
            }

        return createSuccessfulResponse(request.requestId, request.mapId, dataObjects)
    }

    /**
     * Example: two areas whose lookup yields five objects give [[five objects]]. One provide call
     * covers all areas, and += adds that whole list as a single element, so the outer list holds
     * one entry, not one per rectangle.
     */
    private fun requestSafetyLocationsByRectangles(mapAreas: List<GeoBoundingBox>): List<List<ResolvedDataObject>> {
        val locationDecoderValue = locationDecoder
            ?: run {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "No location decoder provided, returning an empty collection ",
                        null
                    )
                }
                // Non-local return from run: with no decoder the caller still builds a Success
                // response with no data.
                return emptyList()
            }

        val rectangleSafetyLocations =
            mutableListOf<List<ResolvedDataObject>>()

        val resolvedDataObjects =
            horizonDataAdapters.first().provide(mapAreas, locationDecoderValue).objects
                .map { it }

        rectangleSafetyLocations += resolvedDataObjects
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "SafetyLocationRequestProcessor provides safety locations in the rectangles: $rectangleSafetyLocations",
                null
            )
        }

        return rectangleSafetyLocations
    }

    companion object {
        private const val TAG = "@SafetyLocations"
    }
}
