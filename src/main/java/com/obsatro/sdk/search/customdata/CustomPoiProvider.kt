package com.obsatro.sdk.search.customdata

/**
 * Provides POIs of the application to the onboard search.
 */
public interface CustomPoiProvider {
    /**
     * The name of the provider, unique among the providers of a search.
     */
    public fun getName(): String

    /**
     * All POIs the provider holds now.
     */
    public fun getCustomPois(): Set<CustomPoi>

    /**
     * Registers [listener] to be told whenever the provider's POIs change.
     */
    public fun addCustomPoiProviderDataChangeListener(listener: CustomPoiProviderDataChangeListener)
}
