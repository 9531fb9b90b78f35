package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * Holds the kind of map data the current horizon engine runs on, for telemetry events.
 */
internal object HorizonMapDataSourceObject {
    @Volatile
    private var source: MapDataSource = MapDataSource.UNKNOWN

    /**
     * The kind of map data of the current horizon engine; UNKNOWN until an engine is created.
     */
    val mapDataSource: MapDataSource
        get() = source

    /**
     * Records the kind of map data of a newly created horizon engine.
     */
    fun setMapDataSource(mapDataSource: MapDataSource) {
        source = mapDataSource
    }
}
