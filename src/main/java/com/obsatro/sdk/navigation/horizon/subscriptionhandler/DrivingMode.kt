package com.obsatro.sdk.navigation.horizon.subscriptionhandler

/**
 * @param WITH_ROUTE A navigation state while following a plan.
 * @param FREE_DRIVING A navigation state while driving without an active route.
 */
enum class DrivingMode {
    /**
     * Chosen when the navigation snapshot has an active route; it limits the search distance to
     * the route length.
     */
    WITH_ROUTE,
    FREE_DRIVING,
}
