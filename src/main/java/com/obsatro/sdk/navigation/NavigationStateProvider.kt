package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.featuretoggle.ExperimentalNavigationStateApi

/**
 * Provides access to the navigation state.
 *
 * @param tomtomNavigation The TomTom navigation to create the [NavigationStateProvider] for.
 */
@ExperimentalNavigationStateApi
public class NavigationStateProvider private constructor(
    public val tomtomNavigation: TomTomNavigation,
) {

    /**
     * Factory through invoke, so callers write NavigationStateProvider(navigation) { ... } while
     * the constructor stays private.
     */
    public companion object {
        /**
         * Creates a new [NavigationStateProvider].
         *
         * @param tomtomNavigation The TomTom navigation to create the [NavigationStateProvider] for.
         * @param configure A lambda function for [Mutable] [NavigationStateProvider] properties to be accessed and
         * modified.
         */
        public operator fun invoke(
            tomtomNavigation: TomTomNavigation,
            configure: Mutable.() -> Unit = {},
        ): NavigationStateProvider =
            NavigationStateProvider(tomtomNavigation = tomtomNavigation).copy(configure = configure)
    }

    /**
     * Provides mutable configuration options for [NavigationStateProvider].
     */
    public class Mutable

    /**
     * Creates a copy of this [NavigationStateProvider] with the same values as the original, except for the
     * properties that are overridden in the [configure] lambda.
     *
     * @param configure The lambda function for [Mutable] [NavigationStateProvider] properties to be modified.
     * @return A new [NavigationStateProvider] instance with the modified properties.
     */
    public fun copy(configure: Mutable.() -> Unit = {}): NavigationStateProvider {
        // The configure lambda runs on a fresh Mutable instance; the result always keeps this
        // provider's tomtomNavigation.
        Mutable().configure()
        return NavigationStateProvider(tomtomNavigation = tomtomNavigation)
    }
}
