/*
 * Answers one pending hazard request per call. It pulls the request from the horizon provider,
 * swaps the area subscriptions, queries the first data adapter once per requested rectangle and
 * replies with the hazards found. processRequest drives these steps in order, and the decoder,
 * adapters, provider and snapshot counter all come from RequestProcessor.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.dataadapter.HazardDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.RequestProcessor

internal class HazardsRequestProcessor(
    horizonDataAdapters: List<HorizonDataAdapter>,
    locationDecoder: LocationDecoderWithPrefetching?,
    horizonProvider: HorizonProvider
) : RequestProcessor(
    horizonDataAdapters,
    locationDecoder,
    horizonProvider,
    HorizonProvider.DataType.CUSTOM,
    CustomDataType.HAZARD
) {
    init {
        Logger.v(TAG) { "HazardsRequestProcessor created with locationDecoder $locationDecoder" }
    }

    /**
     * The snapshot id is read from the shared counter when the reply is built, and the status set
     * here is always Success.
     */
    private fun createSuccessfulResponse(requestId: Int, mapId: Int, data: List<ProjectedHazard>): HazardResponse = HazardResponse(
        snapshotId = currentSnapshotId.get().toInt(),
        status = HazardResponse.Status.Success,
        mapId = mapId,
        requestId = requestId,
        hazardData = data
    )

    /**
     * Each hazard is paired with the box it was fetched for, so areas holding 3 and 0 hazards give
     * 3 entries, all with the first box. A resolved object that is not a HazardDataObject makes
     * the cast throw, and processRequest catches it.
     */
    private fun requestData(request: HazardRequest): HazardResponse {
        val hazardResources = requestHazardsByRectangles(request.mapAreas)
        val result = hazardResources.flatMap { (boundingBox, hazards) ->
            hazards.map { projHazard ->
                ProjectedHazard(
                    hazard = (projHazard.dataObject as HazardDataObject).hazard,
                    boundingBox = boundingBox,
                    geoMapReferences = projHazard.geoMapReferences
                )
            }
        }
        return createSuccessfulResponse(
            requestId = request.requestId,
            mapId = request.mapId,
            data = result
        )
    }

    /**
     * Makes one provide call per area and keys the result by that area, so equal boxes in the list
     * collapse into one entry.
     */
    private fun requestHazardsByRectangles(mapAreas: List<GeoBoundingBox>): Map<GeoBoundingBox, List<ResolvedDataObject>> {
        // With no decoder nothing is queried, yet requestData still replies Success with an empty
        // hazard list.
        if (locationDecoder == null) {
            Logger.w(TAG) { "No location decoder provided, returning an empty collection " }
            return emptyMap()
        }
        return mapAreas.associateWith { mapArea ->
            horizonDataAdapters.first().provide(
                listOf(mapArea),
                locationDecoder
            ).objects.map { projHazard -> projHazard }
        }.also {
            Logger.v(TAG) { "HazardsRequestProcessor provides hazards in the rectangles: $it" }
        }
    }

    override fun processRequest(): Boolean {
        try {
            // first() throws on an empty adapter list, and that failure lands in the catch below
            // and yields false.
            horizonDataAdapters.first().update(locationDecoder)
            // Having no pending request yields false without touching any subscriptions.
            return horizonProvider.retrieveRequest(type, CustomDataType.HAZARD)?.let { data ->
                val request = data as? HazardRequest
                    ?: throw IllegalArgumentException("Retrieved request is not HazardRequest")
                Logger.v(TAG) { "HazardsRequestProcessor requests data for rectangles: ${request.mapAreas}" }

                val subscriptionManagement = horizonProvider.retrievePrunedRectangles(
                    type,
                    CustomDataType.HAZARD
                )
                // Pruned rectangles are unsubscribed before the new areas are subscribed, and only
                // then is the reply sent.
                unsubscribeAreas(subscriptionManagement)
                subscribeAreas(request.mapAreas)
                horizonProvider.replyDataResponse(requestData(request))

                true
            } ?: false
        } catch (throwable: Throwable) {
            Logger.e(TAG) { "Exception ${throwable::class.java.simpleName} caught" +
                "during processing hazard requests: ${throwable.message}"}
        }
        return false
    }

    companion object {
        private const val TAG = "@Hazards"
    }
}
