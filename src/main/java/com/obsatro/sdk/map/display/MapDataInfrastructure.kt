package com.obsatro.sdk.map.display

import com.obsatro.sdk.map.display.map.OnlineCachePolicy
import com.obsatro.sdk.map.display.mapdatastore.common.MapDataStoreAccess

/**
 * Map data configuration holding the API key, the map data store and the online cache policy.
 * The API key is hidden in [toString].
 *
 * @property apiKey The API key used to access the map data.
 * @property dataStore The access to the map data store.
 * @property onlineCachePolicy The caching policy to be used while online.
 */
public class MapDataInfrastructure internal constructor(
    internal val apiKey: String,
    internal val dataStore: MapDataStoreAccess,
    internal val onlineCachePolicy: OnlineCachePolicy,
) {
    /**
     * Uses OnlineCachePolicy.Default when no cache policy is given.
     */
    public constructor(
        apiKey: String,
        dataStore: MapDataStoreAccess,
    ) : this(apiKey, dataStore, OnlineCachePolicy.Default)

    /**
     * Equality includes the API key, even though toString hides it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDataInfrastructure) return false

        if (apiKey != other.apiKey) return false
        if (dataStore != other.dataStore) return false
        if (onlineCachePolicy != other.onlineCachePolicy) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal instances hash equally.
        var result = apiKey.hashCode()
        result = 31 * result + dataStore.hashCode()
        result = 31 * result + onlineCachePolicy.hashCode()
        return result
    }

    override fun toString(): String = "MapDataInfrastructure(apiKey=<HIDDEN>, dataStore=$dataStore, onlineCachePolicy=$onlineCachePolicy)"

    /**
     * Always returns a new instance and leaves this one unchanged. With the default empty block,
     * the result equals the original.
     */
    public fun copy(configure: Mutable.() -> Unit = {}): MapDataInfrastructure = Mutable(this).apply(configure).let {
        MapDataInfrastructure(
            apiKey = it.apiKey,
            dataStore = it.dataStore,
            onlineCachePolicy = it.onlineCachePolicy,
        )
    }

    /**
     * Starts from the base values. The block changes only this copy.
     */
    public class Mutable internal constructor(base: MapDataInfrastructure) {
        public var apiKey: String = base.apiKey
        public var dataStore: MapDataStoreAccess = base.dataStore
        public var onlineCachePolicy: OnlineCachePolicy = base.onlineCachePolicy
    }

    public companion object {
        /**
         * Enables the MapDataInfrastructure(key, store) { ... } call form, starting from the
         * default cache policy.
         */
        public operator fun invoke(
            apiKey: String,
            dataStore: MapDataStoreAccess,
            configure: Mutable.() -> Unit = {},
        ): MapDataInfrastructure = MapDataInfrastructure(apiKey, dataStore).copy(configure)
    }
}
