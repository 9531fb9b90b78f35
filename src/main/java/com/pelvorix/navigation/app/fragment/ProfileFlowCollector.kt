/*
 * Updates the vehicle label in the route overview bottom sheet each time the profile flow emits.
 */
package com.pelvorix.navigation.app.fragment

import com.pelvorix.navigation.app.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFlowCollector(
    private val fragment: RouteOverviewFragment,
) : FlowCollector<Pair<Profile, String>> {
    override suspend fun emit(value: Pair<Profile, String>) {
        // The label is read from the profile manager's current profile at the moment of each
        // emission, taking the display name of its first element.
        val vehicleText = fragment.mainViewModel.profileManager.currentProfile.first.displayName
        val fragmentBinding = fragment.binding
        val routeOverviewLayout = fragmentBinding.bottomSheetRouteOverview
        routeOverviewLayout.vehicleType.text = vehicleText
    }
}
