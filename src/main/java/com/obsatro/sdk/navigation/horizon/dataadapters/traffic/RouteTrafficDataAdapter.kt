/*
 * Adapts a RouteTrafficProvider to the HorizonDataAdapter interface. subscribe and unsubscribe
 * pass bounding boxes straight to the provider, and provide fetches map-matched traffic events for
 * each box and repackages them as snapshot objects. The provider's change callback is registered
 * at construction and forwards to whatever DataUpdatedListener is set at that moment, so changes
 * that arrive while no listener is set are dropped. The overloads that take a location decoder
 * throw UnsupportedOperationException.
 */
package com.obsatro.sdk.navigation.horizon.dataadapters.traffic

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataadapter.DataType
import com.obsatro.sdk.navigation.horizon.dataadapter.DataUpdatedListener
import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataSnapshot
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.TrafficEventDataObject
import com.obsatro.sdk.navigation.horizon.dataproviders.traffic.RouteTrafficChangedListener
import com.obsatro.sdk.navigation.horizon.dataproviders.traffic.RouteTrafficProvider
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent

/**
 * Implementation of [HorizonDataAdapter] for route traffic data.
 *
 * @property routeTrafficProvider The provider that supplies traffic data.
 */
internal class RouteTrafficDataAdapter(
    private val routeTrafficProvider: RouteTrafficProvider,
) : HorizonDataAdapter {

    /**
     * Null until listenToDataUpdate is called, and set back to null by stopListeningToDataUpdate.
     */
    private var dataUpdatedListener: DataUpdatedListener? = null

    /**
     * Kept in a field so the same instance is registered in init and later replaced with null in
     * close.
     */
    private val routeTrafficChangedListener = RouteTrafficChangedListener { boundingBoxes ->
        dataUpdatedListener?.onDataUpdated(boundingBoxes)
    }

    init {
        // Kotlin runs initializers in declaration order, so this block must stay below the
        // listener field or it would register null.
        routeTrafficProvider.setDataChangedListener(routeTrafficChangedListener)
    }

    /**
     * Events from all boxes are joined in input order, so an event returned for two overlapping
     * boxes appears twice; an empty box list gives an empty snapshot.
     */
    override fun provide(boundingBoxes: List<GeoBoundingBox>): HorizonDataSnapshot =
        boundingBoxes.flatMap { boundingBox ->
            routeTrafficProvider
                .getMapMatchedTrafficEvent(boundingBox)
                .trafficEvents.map {
                    // The event's map references move onto the linear geo references, and the
                    // wrapped event gets an empty list instead.
                    ResolvedDataObject(
                        dataObject = TrafficEventDataObject(
                            MapMatchedTrafficEvent(
                                trafficEvent = it.trafficEvent,
                                mapReferences = emptyList(),
                                0L,
                            ),
                            dataType = DataType.RouteTraffic,
                        ),
                        geoMapReferences = GeoMapReferences.Linear(mapReferences = it.mapReferences),
                    )
                }
        }.let {
            HorizonDataSnapshot(objects = it)
        }

    override fun provide(
        boundingBoxes: List<GeoBoundingBox>,
        locationDecoder: LocationDecoderWithPrefetching,
    ): HorizonDataSnapshot {
        throw UnsupportedOperationException("This method should not be called in RouteTrafficDataAdapter")
    }

    override fun update(locationDecoder: LocationDecoderWithPrefetching?) {
        throw UnsupportedOperationException("This method should not be called in RouteTrafficDataAdapter")
    }

    override fun subscribe(boundingBoxes: List<GeoBoundingBox>) {
        routeTrafficProvider.subscribe(boundingBoxes)
    }

    override fun unsubscribe(boundingBoxes: List<GeoBoundingBox>) {
        routeTrafficProvider.unsubscribe(boundingBoxes)
    }

    override val type: DataType
        get() = DataType.RouteTraffic

    override fun listenToDataUpdate(listener: DataUpdatedListener) {
        dataUpdatedListener = listener
    }

    override fun stopListeningToDataUpdate() {
        dataUpdatedListener = null
    }

    override fun close() {
        // Only the provider callback is removed; dataUpdatedListener stays set, but nothing calls
        // it after this.
        routeTrafficProvider.setDataChangedListener(null)
    }
}
