/*
 * Enumerates five navigation modes, marked as experimental API.
 */
package com.obsatro.sdk.navigation

@ExperimentalNavigationSdkApi
public enum class NavigationMode {
    ONLINE_ONLY,
    HYBRID_ONLINE_FIRST,
    HYBRID_ONBOARD_FIRST,
    ONBOARD_ONLY,
    OFFROAD
}
