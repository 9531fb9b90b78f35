package com.obsatro.sdk.navigation

import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore

/**
 * Online configuration for the TomTom Navigation SDK.
 *
 * @param apiKey The TomTom API key.
 * @param navigationTileStore The navigation tile store.
 */
public class OnlineConfiguration(
    public val apiKey: String,
    public val navigationTileStore: NavigationTileStore,
)
