/*
 * Answers traffic requests pulled from the horizon provider. Each processRequest call takes the
 * latest request, unsubscribes the pruned rectangles and subscribes the requested areas. It then
 * collects traffic objects per bounding box from the route-traffic and traffic adapters, wraps
 * them as ProjectedTrafficData and replies with a success response. Events from the Traffic
 * adapter are also recorded in trafficDataCache by event id, and getTrafficCache exposes that
 * cache. Exceptions during processing are logged and returned as false rather than thrown.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.traffic

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.UnifiedPathSegment
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.dataadapter.DataType
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataSnapshot
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.TrafficEventDataObject
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.RequestProcessor
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficSourceType
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent

/**
 * Traffic request processor of the Horizon SDK.
 *
 * @param horizonDataAdapters List of Horizon data adapters to provide traffic data.
 * @param horizonProvider Horizon provider instance for provide requests and respond responses.
 */
internal class TrafficDataRequestProcessor(
    horizonDataAdapters: List<HorizonDataAdapter>,
    horizonProvider: HorizonProvider,
) : RequestProcessor(
    horizonDataAdapters = horizonDataAdapters,
    null,
    horizonProvider = horizonProvider,
    type = HorizonProvider.DataType.TRAFFIC,
) {
    /**
     * Processor-related traffic cache.
     * Needed to keep track of what is provided.
     */
    val trafficDataCache = mutableMapOf<String, CachedTrafficData>()

    /**
     * Traffic data already provided to the client.
     * Can only be used for constant traffic objects, like TPEG traffic.
     */
    internal data class CachedTrafficData(
        val startTime: Long? = null,
        val stopTime: Long,
        val turnSpecificReferences: List<UnifiedPathSegment> = emptyList(),
        val turnSpecificMainJamId: String = "",
    )

    init {
        Logger.v(TAG) { "TrafficDataRequestProcessor created" }
    }

    private fun addTrafficDataToCache(mapMatchedTrafficEvent: MapMatchedTrafficEvent) {
        // The cache is keyed by traffic event id, so a repeated id overwrites the earlier entry;
        // only the timing and turn-specific fields are kept, not the whole event.
        trafficDataCache[mapMatchedTrafficEvent.trafficEvent.id] =
            CachedTrafficData(
                startTime = mapMatchedTrafficEvent.startTime,
                stopTime = mapMatchedTrafficEvent.stopTime,
                turnSpecificReferences = mapMatchedTrafficEvent.turnSpecificReferences,
                turnSpecificMainJamId = mapMatchedTrafficEvent.turnSpecificMainJamId,
            )
    }

    /**
     * The snapshot id is read from currentSnapshotId when the response is built, and the status is
     * always Success because failures never reach this method.
     */
    private fun createSuccessfulResponse(
        requestId: UInt,
        mapId: UInt,
        data: Map<GeoBoundingBox, List<ProjectedTrafficData>>,
    ) = TrafficDataResponse(
        snapshotId = currentSnapshotId.get().toUInt(),
        status = TrafficDataResponse.Status.Success,
        mapId = mapId,
        requestId = requestId,
        projectedTrafficData = data,
    )

    private fun requestData(trafficDataRequest: TrafficDataRequest): TrafficDataResponse {
        // Each requested box maps to its own list in request order; if the request holds the same
        // box twice, associateWith keeps one key with the last computed list.
        val data = trafficDataRequest.mapAreas.associateWith { mapArea ->
            requestTrafficEventsByRectangles(mapArea).map { resolvedObject ->
                val trafficObject = resolvedObject.dataObject as TrafficEventDataObject
                // The cast above throws if an adapter returns another object type, and
                // processRequest catches that like any other exception.
                val mapMatched = trafficObject.mapMatchedTrafficEvent
                // Only Traffic (TPEG) events are cached; route traffic is passed on without a
                // cache entry.
                if (trafficObject.dataType == DataType.Traffic) {
                    addTrafficDataToCache(mapMatched)
                }
                ProjectedTrafficData(
                    mapMatchedTrafficEvent = mapMatched,
                    sourceType = trafficObject.dataType.toTrafficSourceType(),
                    geoMapReferences = resolvedObject.geoMapReferences,
                )
            }
        }
        return createSuccessfulResponse(trafficDataRequest.requestId, trafficDataRequest.mapId, data)
    }

    private fun requestTrafficEventsByRectangles(mapArea: GeoBoundingBox): List<ResolvedDataObject> {
        // find takes the first adapter of each type; if there is none, the safe call yields null
        // and that source adds an empty list.
        val routeTraffic = horizonDataAdapters
            .find { it.type == DataType.RouteTraffic }
            ?.provide(boundingBoxes = listOf(mapArea))
        val incidentTraffic = horizonDataAdapters
            .find { it.type == DataType.Traffic }
            ?.provide(boundingBoxes = listOf(mapArea))

        // Incident objects come before route objects; for example, 2 Traffic objects and 1
        // RouteTraffic object give a list of 3 in that order.
        val provided = HorizonDataSnapshot(
            objects = (incidentTraffic?.objects ?: listOf()) +
                (routeTraffic?.objects ?: listOf()),
        )

        Logger.v(TAG) { "TrafficDataRequestProcessor provides traffic in the rectangles: ${provided.objects}" }

        return provided.objects
    }

    /**
     * Maps the data adapter [DataType] to the corresponding [TrafficSourceType],
     * so that the [ProjectedTrafficData] has the correct traffic source type.
     *
     * @throws IllegalArgumentException An unknown data type from the Data Adapters was used.
     */
    private fun DataType.toTrafficSourceType() = when (val dataType = this) {
        // Any other data type throws IllegalArgumentException, which processRequest turns into a
        // false result.
        DataType.RouteTraffic -> TrafficSourceType.ROUTE
        DataType.Traffic -> TrafficSourceType.TPEG
        else -> throw IllegalArgumentException("Unknown data type from data adapter: $dataType")
    }

    /**
     * This returns the live mutable map itself, so changes by the caller change the processor's
     * cache.
     */
    fun getTrafficCache() = trafficDataCache

    override fun processRequest(): Boolean {
        val outcome = Result.runCatching {
            // runCatching is inline, so this return leaves processRequest with false when no
            // request is pending.
            val latestRequest = horizonProvider.retrieveRequest(type) ?: return false
            if (latestRequest !is TrafficDataRequest) {
                throw IllegalArgumentException("Retrieved request is not TrafficRequest")
            }
            Logger.v(TAG) { "TrafficDataRequestProcessor requests data for rectangles: ${latestRequest.mapAreas}" }

            // Pruned rectangles are unsubscribed before the requested areas are subscribed, and
            // data is fetched only after both steps.
            val pruned = horizonProvider.retrievePrunedRectangles(type)
            unsubscribeAreas(pruned)
            subscribeAreas(latestRequest.mapAreas)

            val data = requestData(latestRequest)
            // A reply is sent only on the success path; on an exception the provider gets no
            // response.
            horizonProvider.replyDataResponse(data)

            true
        }.toEither()

        return when (outcome) {
            is Either.Left -> {
                // The Left side holds the caught throwable, and only its message is logged.
                Logger.e(TAG) { "Exception caught during processing traffic requests: ${outcome.leftValue.message}" }
                false
            }
            is Either.Right -> outcome.rightValue
        }
    }

    companion object {
        private const val TAG = "@Traffic"
    }
}
