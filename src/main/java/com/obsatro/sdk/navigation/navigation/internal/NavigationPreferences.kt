/*
 * Keeps the user-facing navigation settings. It resolves the unit system type from the current
 * location's country when the type is not fixed. dataSourceSelection starts as null and is set
 * after construction.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.datastoreselection.DataSourceSelection
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import java.util.Locale

internal class NavigationPreferences(
    var preferredLanguage: Locale,
    var unitSystemType: UnitSystemType,
    val location: LocationState,
    var acceptanceMode: BetterProposalAcceptanceMode,
    var deviationReplanningMode: DeviationReplanningMode,
    var routeMergingFallbackMode: RouteMergingFallbackMode,
    val navigationMode: NavigationMode,
) {
    var dataSourceSelection: DataSourceSelection? = null
    /**
     * Resolves the unit system type used in this preferences.
     *
     * @return The resolved unit system type.
     */
    fun resolveUnitSystemType(): UnitSystemType {
        // A Fixed type is returned unchanged. Any other type depends on the country, and the
        // stored unitSystemType is never overwritten.
        return if (unitSystemType is UnitSystemType.Fixed) {
            unitSystemType
        } else {
            // Without a known country the configured type is kept.
            val countryCodeIso3 = location.locationContext?.address?.countryCodeIso3 ?: return unitSystemType
            // For example, "USA" resolves to Dynamic(US), "GBR" to Dynamic(UK), and any other
            // country such as "DEU" to Dynamic(Metric).
            return when (countryCodeIso3) {
                "PRI", "USA" -> UnitSystemType.Dynamic(UnitSystem.US)
                "GBR" -> UnitSystemType.Dynamic(UnitSystem.UK)
                else -> UnitSystemType.Dynamic(UnitSystem.Metric)
            }
        }
    }
}
