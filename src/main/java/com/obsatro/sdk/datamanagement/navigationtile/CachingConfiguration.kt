package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.quantity.Memory
import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import java.util.Objects
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * Configuration of caching for navigation tiles.
 *
 * @property storageConfiguration The configuration of the cache storage.
 * @property maxMemorySize The maximum size of the memory cache used. By default 50 MiB, or 300 MiB when NDS.Live is enabled.
 * @property refreshPeriod The period after which cached tiles are considered expired and are requested again.
 * By default, 30 days.
 */

class CachingConfiguration(
    storageConfiguration: CacheStorageConfiguration = CachingConfiguration.DEFAULT_CACHE_STORAGE_CONFIGURATION,
    maxMemorySize: Memory = CachingConfiguration.DEFAULT_CACHE_MEMORY_MAX_SIZE,
    refreshPeriod: Duration = CachingConfiguration.DEFAULT_TILE_REFRESH_PERIOD,
) {
    init {
        // The check runs once, at construction. Whole mebibytes are compared, so any size below 1
        // MiB counts as 0 and passes.
        require(maxMemorySize.inWholeMebibytes() >= 0) { "cacheMemoryMaxSize must be non-negative" }
    }

    var storageConfiguration = storageConfiguration

    var maxMemorySize = maxMemorySize

    var refreshPeriod = refreshPeriod

    /**
     * Creates a [CachingConfiguration]; a `null` storage configuration falls back to the default one.
     *
     * @param cacheMemoryMaxSize Maximum memory size to be used for caching
     * @param cacheStorageConfiguration [CacheStorageConfiguration] to use
     * @param tileRefreshPeriod Amount of time after which the tile is considered obsolete
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("CachingConfiguration(storageConfiguration, maxMemorySize, refreshPeriod)"),
    )
    /**
     * A null storage configuration is replaced by the default, so storageConfiguration is never
     * null.
     */
    constructor(
        cacheMemoryMaxSize: Memory = DEFAULT_CACHE_MEMORY_MAX_SIZE,
        cacheStorageConfiguration: CacheStorageConfiguration? = DEFAULT_CACHE_STORAGE_CONFIGURATION,
        tileRefreshPeriod: Duration = DEFAULT_TILE_REFRESH_PERIOD,
    ) : this(
        cacheStorageConfiguration ?: DEFAULT_CACHE_STORAGE_CONFIGURATION,
        cacheMemoryMaxSize,
        tileRefreshPeriod,
    )

    /**
     * Makes a copy of the current [CachingConfiguration] with provided updated values,
     * if the value is not provided it is copied from the current [CachingConfiguration].
     *
     * @param cacheMemoryMaxSize Updated maximum memory size to be used for caching
     * @param cacheStorageConfiguration Updated [CacheStorageConfiguration]
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-09-30.",
        replaceWith = ReplaceWith("CachingConfiguration(storageConfiguration, maxMemorySize, refreshPeriod)"),
    )
    /**
     * The current refreshPeriod is always carried over. Only memory size and storage can change
     * here.
     */
    fun copy(
        cacheMemoryMaxSize: Memory = this.maxMemorySize,
        cacheStorageConfiguration: CacheStorageConfiguration? =
            this.storageConfiguration,
    ): CachingConfiguration =
        CachingConfiguration(
            storageConfiguration = cacheStorageConfiguration?.let {
                // Only directoryPath and maxDiskSize are carried into a new
                // CacheStorageConfiguration. A null argument falls back to the default storage.
                CacheStorageConfiguration(
                    directoryPath = it.directoryPath,
                    maxDiskSize = it.maxDiskSize,
                )
            } ?: DEFAULT_CACHE_STORAGE_CONFIGURATION,
            maxMemorySize = cacheMemoryMaxSize,
            refreshPeriod = this.refreshPeriod,
        )

    /**
     * Makes a copy of the current [CachingConfiguration] with provided updated values,
     * if the value is not provided it is copied from the current [CachingConfiguration].
     *
     * @param cacheMemoryMaxSize Updated maximum memory size to be used for caching
     * @param cacheStorageConfiguration Updated [CacheStorageConfiguration]
     * @param tileRefreshPeriod Amount of time after which the tile is considered obsolete
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-09-30.",
        replaceWith = ReplaceWith("CachingConfiguration(storageConfiguration, maxMemorySize, refreshPeriod)"),
    )
    /**
     * Calls giving only the first two arguments resolve to the other copy overload, because Kotlin
     * prefers the candidate that fills in fewer defaults. This one is chosen only when
     * tileRefreshPeriod is passed.
     */
    fun copy(
        cacheMemoryMaxSize: Memory = this.maxMemorySize,
        cacheStorageConfiguration: CacheStorageConfiguration? = this.storageConfiguration,
        tileRefreshPeriod: Duration = DEFAULT_TILE_REFRESH_PERIOD,
    ): CachingConfiguration =
        CachingConfiguration(
            storageConfiguration = cacheStorageConfiguration?.let {
                CacheStorageConfiguration(
                    directoryPath = it.directoryPath,
                    maxDiskSize = it.maxDiskSize,
                )
            } ?: DEFAULT_CACHE_STORAGE_CONFIGURATION,
            maxMemorySize = cacheMemoryMaxSize,
            refreshPeriod = tileRefreshPeriod,
        )

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("maxMemorySize"),
    )
    /**
     * This is an alias with no storage of its own. Reads and writes go straight to maxMemorySize.
     */
    var cacheMemoryMaxSize: Memory
        get() = maxMemorySize
        set(value) {
            maxMemorySize = value
        }

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("refreshPeriod"),
    )
    /**
     * This is an alias with no storage of its own. Reads and writes go straight to refreshPeriod.
     */
    var tileRefreshPeriod: Duration
        get() = refreshPeriod
        set(value) {
            refreshPeriod = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachingConfiguration) return false

        return maxMemorySize == other.maxMemorySize &&
            storageConfiguration == other.storageConfiguration &&
            refreshPeriod == other.refreshPeriod
    }

    /**
     * These are the same three mutable fields that equals compares. Reassigning one changes the
     * hash, so an instance used as a map key or set element must not be changed afterwards.
     */
    override fun hashCode(): Int = Objects.hash(maxMemorySize, storageConfiguration, refreshPeriod)

    /**
     * The labels keep the older property names even though the values come from the current
     * fields.
     */
    override fun toString(): String =
        "${this::class.simpleName}(cacheMemoryMaxSize=$maxMemorySize, cacheStorageConfiguration=$storageConfiguration, tileRefreshPeriod=$refreshPeriod)"

    /** Default configuration for the caching. */
    companion object {
        internal val DEFAULT_NTS_CACHE_MEMORY_MAX_SIZE = Memory.mebibytes(50)
        val DEFAULT_NDSLIVE_CACHE_MEMORY_MAX_SIZE = Memory.mebibytes(300)

        /**
         * Returns the default cache memory maximum size.
         *
         * @return The default memory cache max size
         */
        val DEFAULT_CACHE_MEMORY_MAX_SIZE
            get() =
                if (FeatureToggleController.isEnabled(NdsLiveFeature)) {
                    // The getter runs on every access, so each default constructor argument
                    // reflects the NdsLive toggle at the moment the object is built. With it
                    // enabled the default is 300 MiB, otherwise 50 MiB.
                    DEFAULT_NDSLIVE_CACHE_MEMORY_MAX_SIZE
                } else {
                    DEFAULT_NTS_CACHE_MEMORY_MAX_SIZE
                }

        /**
         * Returns the default cache storage configuration.
         *
         * @return The default cache storage configuration
         */
        val DEFAULT_CACHE_STORAGE_CONFIGURATION
            get() = CacheStorageConfiguration()

        /**
        * The default refresh period after which cached tiles are considered expired.
        * */
        val DEFAULT_TILE_REFRESH_PERIOD = 30.days
    }
}
