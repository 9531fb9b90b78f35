package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * The prefetching interface for Elastic Data Provider
 */
class Prefetcher(private var nativeObjectHandle: Long) {
    /**
     * Prepare for area(-s) to be available offline with increased zoom level to enable use of details assets when using
     * a small area
     *
     * @param areaDescriptions array of descriptions of the areas for which the caching is triggered
     */
    fun prepareCacheForAreas(areaDescriptions: Array<AreaPrefetchDescription>) {
        // The whole array goes to native code in one call. Prefetcher never releases its handle,
        // which ElasticDataProvider obtains from its own native instance.
        doPrepareCacheForAreas(nativeObjectHandle, areaDescriptions)
    }

    /**
     * Prepare for the route(s) to be available offline
     *
     * @param routeDescriptions array of descriptions of route for which the caching is triggered
     */
    fun prepareCacheForRoutes(routeDescriptions: Array<RoutePrefetchDescription>) {
        // The routes are passed on as given, in one native call, just like areas.
        doPrepareCacheForRoutes(nativeObjectHandle, routeDescriptions)
    }

    private external fun doPrepareCacheForAreas(nativeObjectHandle: Long, areaDescriptions: Array<AreaPrefetchDescription>)
    private external fun doPrepareCacheForRoutes(nativeObjectHandle: Long, routeDescriptions: Array<RoutePrefetchDescription>)
}
