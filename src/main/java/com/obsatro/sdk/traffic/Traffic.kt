package com.obsatro.sdk.traffic

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LocationProvider
import java.util.Locale

/**
 * Provides traffic information.
 * Changes in traffic events are notified to the subscribed TrafficChangedListener.
 */
interface Traffic : AutoCloseable {
    /**
     * Indicates if the traffic is using the remote data source.
     */
    val isConnected: Boolean

    /**
     * @return traffic event count currently synchronized and resolved.
     */
    val trafficEventCount: Int

    /**
     * Updates [LocationProvider] used to provide device location.
     *
     * @param locationProvider to be updated.
     */
    fun updateLocationProvider(locationProvider: LocationProvider)

    /**
     * Used to inform the traffic client about the map geometry retrieved from the routing result.
     *
     * @param routes List of route geometries where each route is represented by a series of Positions (Latitude, Longitude).
     */
    fun updateRoutesForTraffic(routes: List<List<GeoPoint>>)

    /**
     * Used to update the Locale used.
     * Locale used for Messages and descriptions returned for TrafficEvents.
     *
     * @param locale language to be updated.
     */
    fun updateLocale(locale: Locale)

    /**
     * Adds a [TrafficChangedListener] to be notified about traffic events changes.
     *
     * @param listener The TrafficChangedListener to be added.
     */
    fun addTrafficChangedListener(listener: TrafficChangedListener)

    /**
     * Removes a [TrafficChangedListener] from the set of listeners registered to be
     * notified about traffic events changes.
     *
     * @param listener The TrafficChangedListener to be removed.
     */
    fun removeTrafficChangedListener(listener: TrafficChangedListener)

    /**
     * Adds a [TrafficStatusChangedListener] to be notified about traffic status changes.
     *
     * @param listener The TrafficStatusChangedListener to be added.
     */
    @ExperimentalTrafficApi
    fun addTrafficStatusChangedListener(listener: TrafficStatusChangedListener)

    /**
     * Removes a [TrafficStatusChangedListener] from the set of listeners registered to be
     * notified about traffic status changes.
     *
     * @param listener The TrafficStatusChangedListener to be removed.
     */
    @ExperimentalTrafficApi
    fun removeTrafficStatusChangedListener(listener: TrafficStatusChangedListener)

    /**
     * Traffic status.
     */
    @ExperimentalTrafficApi
    val trafficStatus: TrafficStatus

    /**
     * Returns synchronously [TrafficEventsResult] for the specified bounding box.
     *
     * @param boundingBox to retrieve traffic.
     *
     * @return A [Result].
     */
    fun getTrafficEvents(boundingBox: GeoBoundingBox): Result<TrafficEventsResult, TrafficError>

    /**
     * Returns traffic information for a specific area by the given `boundingBox` in [TrafficEventsResult] asynchronously.
     *
     * @param boundingBox to retrieve traffic.
     * @param callback The callback triggered with result or failure.
     *
     * @return A [Cancellable] which can be used to cancel the started operation.
     */
    fun getTrafficEvents(
        boundingBox: GeoBoundingBox,
        callback: TrafficEventsCallback
    ): Cancellable

    /**
     * Returns synchronously [TrafficEventDetailsResult] for the specified `trafficEventId`.
     *
     * @param trafficEventId of the traffic event.
     *
     * @return A [Result].
     */
    @ExperimentalTrafficApi
    fun getTrafficEventDetails(trafficEventId: String): Result<TrafficEventDetailsResult, TrafficError>

    /**
     * Returns traffic information for a specific `trafficEventId` in [TrafficEventDetailsResult] asynchronously.
     *
     * @param trafficEventId of the traffic event.
     * @param callback The callback triggered with result or failure.
     *
     * @return A [Cancellable] which can be used to cancel the started operation.
     */
    @ExperimentalTrafficApi
    fun getTrafficEventDetails(
        trafficEventId: String,
        callback: TrafficEventDetailsCallback
    ): Cancellable

    /**
     * Returns map-matched traffic events in a [MapMatchedTrafficEventsResult].
     *
     * @param boundingBoxes Bounding boxes to retrieve traffic for.
     * @param dataStore Provides access to the map data store.
     *
     * @return A [Result].
     */
    fun getMapMatchedTrafficEvents(
        boundingBoxes: List<GeoBoundingBox>,
        dataStore: StoreAccessProvider
    ): Result<MapMatchedTrafficEventsResult, TrafficError>
}
