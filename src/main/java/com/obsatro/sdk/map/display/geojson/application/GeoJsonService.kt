package com.obsatro.sdk.map.display.geojson.application

import com.obsatro.sdk.map.display.geojson.GeoJsonSource
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonClient
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId

/**
 * Class is responsible for managing GeoJson sources for the map instance.
 * It acts as a central storage and funnel point for adding, removing, updating GeoJson features on all map sources,
 *
 * @param client instance of client for managing GeoJson on the native side.
 * [close] function has to be called to close the class and free resources.
 */
public class GeoJsonService internal constructor(
    private val client: GeoJsonClient,
) : AutoCloseable {
    private var isClosed = false
    /**
     * Insertion order decides which source getSourceContain returns when several sources hold the
     * same feature id.
     */
    private val sources: MutableMap<GeoJsonSourceId, GeoJsonSource> = LinkedHashMap()
    /**
     * Function returns [GeoJsonSource] that corresponds to the provided sourceIdentifier.
     * If source wasn't found, a new one is created and returned.
     *
     * @param sourceId source identifier, used to find or create appropriate [GeoJsonSource] instance.
     * @return existing or created [GeoJsonSource] instance.
     */
    public fun getSource(sourceId: GeoJsonSourceId): GeoJsonSource  {
        checkNotClosed()
        // A source is created on first request and cached. Later calls with the same id return the
        // same instance and share its features.
        return sources[sourceId] ?: GeoJsonSource(sourceId, client, IS_SOURCE_PERSISTENT)
            .apply {
                sources[sourceId] = this
            }
    }

    /**
     * Function is responsible for searching the provided feature identifier in all [GeoJsonSource] instances.
     *
     * @param id feature identifier to find in all sources.
     * @return [GeoJsonSource] that contains the feature with provided identifier or null.
     */
    public fun getSourceContain(id: GeoJsonFeatureId) : GeoJsonSource? {
        checkNotClosed()
        return sources.values.firstOrNull {
            it.getFeatureContent(id) != null
        }
    }

    /**
     * Closes appropriate instance of [GeoJsonSource] and removes it from the list of known sources.
     *
     * @param sourceId source identifier used to find instance of [GeoJsonSource] that should be cleared and closed.
     */
    public fun clearSource(sourceId: GeoJsonSourceId) {
        checkNotClosed()
        // An unknown id does nothing. A removed source is closed, which clears it on the map, and
        // a later getSource with that id creates a fresh empty source.
        sources.remove(sourceId)?.close()
    }

    /**
     * Closes all [GeoJsonSource] instances and cleares all resources in this class.
     * After calling that function no other function calls on the class can be done.
     */
    public override fun close(): Unit {
        checkNotClosed()
        // Each source clears itself on the map before the cache is emptied.
        sources.values.forEach(GeoJsonSource::close)
        sources.clear()
        isClosed = true
    }

    private fun checkNotClosed(): Unit {
        check(!isClosed) { "Instance has been closed." }
    }

    public companion object {
        /**
         * Every source created by getSource receives this value.
         */
        public const val IS_SOURCE_PERSISTENT: Boolean = true
    }
}
