/*
 * Keeps one horizon subscription per distinct HorizonOptions, held in a map from the options to
 * the provider's subscription id. subscribe and unsubscribe add and remove map entries and call
 * the provider. update derives the driving mode from a navigation snapshot and compares it with
 * the stored mode. When the mode changes, it resubscribes the affected options so their requests
 * use the new mode, which every later createSubscription call reads.
 */
package com.obsatro.sdk.navigation.horizon.subscriptionhandler

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.RouteLengthPolicy

internal class RegularSubscriptionHandler(
    private val horizonProvider: HorizonProvider,
) {

    /**
     * Lookups rely on HorizonOptions equality, and an options object counts as subscribed exactly
     * when it is a key in this map.
     */
    private val subscriptionIds = mutableMapOf<HorizonOptions, Int?>()
    private var horizonState: DrivingMode = DrivingMode.FREE_DRIVING

    private fun createSubscription(horizonOptions: HorizonOptions): Int =
        horizonProvider.subscribe(
            horizonOptions.buildSubscriptionParameters(horizonState),
            horizonOptions.extractAttributeTypes(),
        ).also { subscriptionId ->
            subscriptionIds[horizonOptions] = subscriptionId
            Logger.i(TAG) { "Subscribe to options $horizonOptions, subscriptionId: $subscriptionId" }
        }

    /**
     * A null snapshot, or one without an active route, counts as free driving.
     */
    private fun getHorizonDrivingMode(navigationSnapshot: NavigationSnapshot?): DrivingMode =
        if (navigationSnapshot?.tripSnapshot?.activeRoute != null) {
            DrivingMode.WITH_ROUTE
        } else {
            DrivingMode.FREE_DRIVING
        }

    private fun removeSubscription(horizonOptions: HorizonOptions) {
        // The provider is unsubscribed only when an id was stored, so calling this twice for the
        // same options does nothing the second time.
        subscriptionIds.remove(horizonOptions)?.also { removedSubscriptionId ->
            horizonProvider.unsubscribe(removedSubscriptionId)
            Logger.i(TAG) { "Unsubscribe from options $horizonOptions, subscriptionId: $removedSubscriptionId" }
        }
    }

    /**
     * The old subscription is dropped before the new one is created, so the provider does not hold
     * two subscriptions for the same options at once.
     */
    private fun updateSubscription(horizonOptions: HorizonOptions): Int = run {
        if (horizonOptions in subscriptionIds) {
            removeSubscription(horizonOptions)
        }
        createSubscription(horizonOptions)
    }

    fun subscribe(
        horizonOptions: HorizonOptions,
    ): Int? = if (horizonOptions !in subscriptionIds) {
        createSubscription(horizonOptions)
    } else {
        null
    }

    fun unsubscribe(horizonOptions: HorizonOptions) {
        if (horizonOptions in subscriptionIds) {
            removeSubscription(horizonOptions)
        }
    }

    fun update(
        options: List<HorizonOptions>,
        navigationSnapshot: NavigationSnapshot,
    ): Map<HorizonOptions, Int?> {
        // Example: going from FREE_DRIVING to WITH_ROUTE resubscribes each subscribed option that
        // has a non-route-length policy and returns its new id, while options never subscribed map
        // to null. Without a mode change, the current ids are returned unchanged.
        return getHorizonDrivingMode(navigationSnapshot).let { newHorizonState ->
            if (newHorizonState != horizonState) {
                Logger.i(TAG) {
                    "Navigation state is changed to $newHorizonState, " +
                            "updating horizon subscription."
                }
                // The state is stored before resubscribing so that createSubscription builds the
                // new requests with the new mode.
                horizonState = newHorizonState
                options.associateWith { horizonOption ->
                    if (horizonOption !in subscriptionIds) {
                        null
                    } else {
                        // Subscriptions with the route length policy are kept as they are
                        if (horizonOption.mainPathSearchOptions.searchDistancePolicy
                            is RouteLengthPolicy
                        ) {
                            subscriptionIds[horizonOption]
                        } else {
                            updateSubscription(horizonOption)
                        }
                    }
                }
            } else {
                options.associateWith { horizonOption ->
                    subscriptionIds[horizonOption]
                }
            }
        }
    }

    companion object {
        private const val TAG = "@Horizon"
    }
}
