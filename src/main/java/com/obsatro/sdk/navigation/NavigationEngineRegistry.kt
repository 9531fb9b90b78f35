/*
 * Declares the set of engines a navigation session uses, each readable as a property, and lets
 * callers swap implementations through updateEngines. Every parameter of updateEngines defaults to
 * null, so a call can name only the engines it replaces. Being AutoCloseable, a registry also
 * carries a close method.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine

/**
 * Registry of engines used by the navigation SDK.
 *
 * It also gives the possibility to update the engines with new implementations.
 */
public interface NavigationEngineRegistry : AutoCloseable {

    val mapMatchingEngine: MapMatchingEngine

    val routeReplanningEngine: RouteReplanningEngine

    val guidanceEngine: GuidanceEngine

    /**
     * Nullable, so callers must handle a registry without a horizon engine.
     */
    val horizonEngine: HorizonEngine?

    val routeTrackingEngine: RouteTrackingEngine

    val routeProgressEngine: RouteProgressEngine

    val arrivalDetectionEngine: ArrivalDetectionEngine

    /**
     * Nullable like horizonEngine; the other six engine properties have non-null types.
     */
    val dataStoreMaintenanceEngine: DataStoreMaintenanceEngine?


    fun updateEngines(
        mapMatchingEngine: MapMatchingEngine? = null,
        routeReplanningEngine: RouteReplanningEngine? = null,
        guidanceEngine: GuidanceEngine? = null,
        horizonEngine: HorizonEngine? = null,
        routeTrackingEngine: RouteTrackingEngine? = null,
        routeProgressEngine: RouteProgressEngine? = null,
        arrivalDetectionEngine: ArrivalDetectionEngine? = null,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null,
    )
}
