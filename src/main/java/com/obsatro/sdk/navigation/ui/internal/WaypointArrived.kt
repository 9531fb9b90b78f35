/*
 * UI state wrapping the WaypointDetails of an arrival.
 */
package com.obsatro.sdk.navigation.ui.internal

internal data class WaypointArrived(
    val waypointDetails: WaypointDetails,
) : UiState
