package com.obsatro.sdk.navigation

import android.content.Context

/**
 * Factory method that creates a [TomTomNavigation] instance.
 *
 * Example:
 *
 * ```
 * TomTomNavigation(
 *     context = context,
 *     providerConfiguration =  provider configuration,
 *     onlineConfiguration = online configuration,
 *     navigationConfiguration = navigation configuration
 * )
 * ```
 *
 * @param context Android context
 * @param providerConfiguration Provider configuration, which LocationProvider is used
 * @param onlineConfiguration Online configuration, with Api Key and tile store
 * @param navigationConfiguration Navigation configuration overrides
 */
fun TomTomNavigation(
    context: Context,
    providerConfiguration: ProviderConfiguration,
    onlineConfiguration: OnlineConfiguration,
    navigationConfiguration: NavigationConfiguration = NavigationConfiguration(),
): TomTomNavigation = Configuration.Online(
    context = context,
    providerConfiguration = providerConfiguration,
    navigationConfiguration = navigationConfiguration,
    apiKey = onlineConfiguration.apiKey,
    navigationTileStore = onlineConfiguration.navigationTileStore
).TomTomNavigation()
