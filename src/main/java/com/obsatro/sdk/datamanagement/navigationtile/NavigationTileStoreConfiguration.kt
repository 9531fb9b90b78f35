/*
 * Holds the settings for a navigation tile store: access key, service base URL, tile language,
 * geopolitical view, and caching and prefetching settings. The primary constructor sets the view
 * to its default, and the secondary constructor chains to it and then assigns the view. copy
 * builds fresh caching and prefetching objects and passes them, with the current view, to the
 * secondary constructor. equals, hashCode and toString give value semantics, and toString masks
 * the key. The companion object supplies the defaults and internal service endpoints.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.sdk.common.LocaleProvider
import java.net.URL
import java.util.Locale
import java.util.Objects

/**
 * Default parameter expressions run on every construction, so each instance that relies on the
 * defaults gets its own caching and prefetching objects and the device locale at that moment.
 */
class NavigationTileStoreConfiguration(
    /**
     * TomTom unique key to access consumed services. Can be acquired at
     * [https://developer.obsatro.com/](https://developer.obsatro.com/user/me/apps/create).
     */
    var apiKey: String,

    /**
     * Service base URL.
     */
    var baseUrl: URL = NAVIGATION_TILES_BASE_URL,

    /**
     * By default SDK uses the preferred locale of the device.
     * You can customize the initial value of the language used by tiles.
     */
    var initialLanguage: Locale = LocaleProvider.preferredLocale(),

    /**
     * Define what will be the caching behaviour, such as storage location or max memory limit.
     */
    var cachingConfiguration: CachingConfiguration = DEFAULT_CACHING_CONFIGURATION,

    /**
     * Define what will be the prefetching behaviour, such as prefetched area.
     */
    var prefetchingConfiguration: PrefetchingConfiguration = DEFAULT_PREFETCHING_CONFIGURATION,
) {
    /**
     * Specifies which disputed borders should be shown in the tile data.
     */
    var geopoliticalView: String = DEFAULT_GEOPOLITICAL_VIEW

    /**
     * The geopolitical view is not a primary-constructor parameter, so this overload exists to
     * accept it while keeping every other parameter and default the same.
     */
    constructor(
        apiKey: String,
        baseUrl: URL = NAVIGATION_TILES_BASE_URL,
        initialLanguage: Locale = LocaleProvider.preferredLocale(),
        geopoliticalView: String = DEFAULT_GEOPOLITICAL_VIEW,
        cachingConfiguration: CachingConfiguration = DEFAULT_CACHING_CONFIGURATION,
        prefetchingConfiguration: PrefetchingConfiguration = DEFAULT_PREFETCHING_CONFIGURATION,
    ) : this(apiKey, baseUrl, initialLanguage, cachingConfiguration, prefetchingConfiguration) {
        // This runs after the primary constructor and the property initializer, so it replaces the
        // default view with the caller's value.
        this.geopoliticalView = geopoliticalView
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-09-30.",
        replaceWith = ReplaceWith(
            "NavigationTileStoreConfiguration(apiKey, baseUrl, initialLanguage, cachingConfiguration, prefetchingConfiguration)",
        ),
    )
    /**
     * Any argument left out takes this instance's current value. The geopolitical view cannot be
     * passed here and is always taken from this instance.
     */
    fun copy(
        apiKey: String = this.apiKey,
        baseUrl: URL = this.baseUrl,
        initialLanguage: Locale = this.initialLanguage,
        cachingConfiguration: CachingConfiguration = this.cachingConfiguration,
        prefetchingConfiguration: PrefetchingConfiguration = this.prefetchingConfiguration,
    ): NavigationTileStoreConfiguration {
        // The caching and prefetching configurations are copied so the new instance does not share them.
        val copiedCachingConfiguration = CachingConfiguration(
            CacheStorageConfiguration(
                cachingConfiguration.storageConfiguration.directoryPath,
                cachingConfiguration.storageConfiguration.maxDiskSize,
            ),
            cachingConfiguration.maxMemorySize,
            cachingConfiguration.refreshPeriod,
        )
        // A null along-route area stays null. Otherwise a new AreaAlongRoute is built with the
        // same corridor width and minimum length.
        val copiedPrefetchingConfiguration = PrefetchingConfiguration(
            prefetchingConfiguration.prefetchedAreaRadius,
            prefetchingConfiguration.shouldRequestLaneTiles,
            prefetchingConfiguration.prefetchedAreaAlongRoute?.let {
                AreaAlongRoute(it.corridorWidth, it.corridorMinLength)
            },
        )
        return NavigationTileStoreConfiguration(
            apiKey = apiKey,
            baseUrl = baseUrl,
            initialLanguage = initialLanguage,
            geopoliticalView = this.geopoliticalView,
            cachingConfiguration = copiedCachingConfiguration,
            prefetchingConfiguration = copiedPrefetchingConfiguration,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationTileStoreConfiguration) return false

        // Base URLs are compared through toURI because URL.equals may resolve host names over the
        // network, while URI equality compares the parsed text. toURI throws URISyntaxException
        // for a URL that is not a valid URI. Each remaining property is compared with its own
        // equals.
        return !(apiKey != other.apiKey ||
                baseUrl.toURI() != other.baseUrl.toURI() ||
                initialLanguage != other.initialLanguage ||
                geopoliticalView != other.geopoliticalView ||
                cachingConfiguration != other.cachingConfiguration ||
                prefetchingConfiguration != other.prefetchingConfiguration)
    }

    /**
     * Objects.hash combines all six properties in the listed order.
     */
    override fun hashCode(): Int =
        Objects.hash(apiKey, baseUrl, initialLanguage, geopoliticalView, cachingConfiguration, prefetchingConfiguration)

    /**
     * The key shows only its first two characters followed by one asterisk for each remaining
     * character, so "abcdef" prints as "ab****". For a one-character key, the length minus two is
     * -1, which is coerced to 0, so "a" prints as "a" and repeat never receives a negative count.
     */
    override fun toString(): String =
        "${NavigationTileStoreConfiguration::class.simpleName}" +
                "(apiKey=${apiKey.take(2)}${"*".repeat((apiKey.length - 2).coerceAtLeast(0))}, " +
                "baseUrl=$baseUrl, initialLanguage=$initialLanguage, " +
                "cachingConfiguration=$cachingConfiguration, " +
                "prefetchingConfiguration=$prefetchingConfiguration)"

    companion object {
        /**
         * Default geopolitical view to be provided when not specified by other means.
         */
        const val DEFAULT_GEOPOLITICAL_VIEW: String = ""

        /**
         * The getter builds a new object on every read, so no two configurations receive the same
         * default instance.
         */
        val DEFAULT_CACHING_CONFIGURATION: CachingConfiguration
            get() = CachingConfiguration(storageConfiguration = CachingConfiguration.DEFAULT_CACHE_STORAGE_CONFIGURATION)

        val DEFAULT_PREFETCHING_CONFIGURATION: PrefetchingConfiguration
            get() = PrefetchingConfiguration()

        /**
         * Only this endpoint serves as a default in this class. The others are internal constants
         * for use elsewhere in the module.
         */
        internal val NAVIGATION_TILES_BASE_URL = URL("https://api.obsatro.com/navkit2navigation/1/")
        internal val NAVIGATION_TILES_TOMTOM_MAPS_PLATFORM_BASE_URL =
            URL("https://api.obsatro.com/navkit2navigation/10/")

        internal val NDS_LIVE_ORBIS_BASE_URL = URL("https://api.obsatro.com/ndslive/registry-service/hvh792/?mapid=ef76bdf4-fe5c-49dd-976b-be6480366476")
        internal val NDS_LIVE_ORBIS_LOL_URL = URL("https://api.obsatro.com/ndslive/smart-layer-service/lol/3")
        internal val NDS_LIVE_ORBIS_SOUTH_KOREA_URL = URL("https://kr-api.obsatro.com/ndslive/smart-layer-service/krc/2")
        internal val NDS_LIVE_GENESIS_BASE_URL = URL("https://api.obsatro.com/ndslive/registry-service/be880f/?mapid=a0b540bb-8bbf-45de-ad4a-92adce11eb33")
    }
}
