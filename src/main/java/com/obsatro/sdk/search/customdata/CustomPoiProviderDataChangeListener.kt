package com.obsatro.sdk.search.customdata

/**
 * Gets notified when a [CustomPoiProvider] sets new POIs.
 */
public interface CustomPoiProviderDataChangeListener {
    /**
     * Called with all POIs of the provider named [providerName].
     */
    public fun onCustomPoiSet(customPois: Set<CustomPoi>, providerName: String)
}
