package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Represents event that {@link Route} was replanned.
 * The {@link RouteReplanEvent} provides detailed information about the reason why replanning occurred
 * and whether new route was applied or notified to the client.
 *
 * @property oldRoute Old {@link RouteInfo}.
 * @property manualRouteReplanData Manual {@link ManualRouteReplanData}.
 * @property reason Reason of replanning: {@link RouteReplanReason}.
 * @property appliedReason Indicates if route was applied in navigation: {@link RouteAppliedReason}.
 * @property timestamp Date and time of route.
 * @property replannedRouteId Identifier of replanned {@link Route}.
 * @property drivenDistance Distance driven since the user started the journey.
 * @property replannedChargingParkUuids A list of planned charging park UUIDs.
 * @property replannedRouteDataSource Data source of this route re-plan.
 * @property projectedStateOfChargeLowerThanRequired Boolean status of routes projected SOC lower than required.
 * @property computedAs Route computed using real map data or by speed patterns.
 */
data class RouteReplanEvent(
    val oldRoute: RouteInfo,
    val manualRouteReplanData: ManualRouteReplanData? = null,
    val reason: RouteReplanReason,
    val appliedReason: RouteAppliedReason,
    val timestamp: Long,
    val replannedRouteId: RouteId,
    val drivenDistance: Distance = Distance.ZERO,
    val replannedChargingParkUuids: List<String> = emptyList(),
    val replannedRouteDataSource: DataSource? = null,
    val projectedStateOfChargeLowerThanRequired: Boolean,
    val computedAs: ComputedAs,
) : Event(Consent.Anonymized)
