package com.obsatro.sdk.navigation

import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.datastoreselection.DataSourceSelection
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import java.util.Locale

/**
 * Represents an immutable snapshot of the navigation configuration.
 *
 * @param unitSystemType The unit system applied on desired data.
 * @param language The locale applied on desired data.
 * @param deviationReplanningMode The behaviour to apply when deviation happens.
 * @param dataSourceSelection The data source selection applied on desired data.
 * @param routeMergingFallbackMode The route merging fallback mode.
 * @param navigationMode The navigation mode.
 */
public class ConfigurationSnapshot(
    unitSystemType: UnitSystemType = UnitSystemType.default,
    public val language: Locale = Locale.ENGLISH,
    public val deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
    public val dataSourceSelection: DataSourceSelection? = null,
    public val routeMergingFallbackMode: RouteMergingFallbackMode = RouteMergingFallbackMode.DISABLED,
    public val navigationMode: NavigationMode = NavigationMode.HYBRID_ONLINE_FIRST,
) {

    /**
     * Unit system type to be applied on desired data.
     */
    public val unitSystemType: UnitSystemType = unitSystemType

    /**
     * The unit system applied on desired data.
     */
    public val unitSystem: UnitSystem = unitSystemType.unitSystem

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // A null other yields a null class and compares false here, as does any other class, so
        // the next branch only sees a ConfigurationSnapshot.
        this::class.java != other?.let { it::class.java } -> false
        // Only unitSystem, language and dataSourceSelection decide equality, so snapshots
        // differing only in replanning, merging fallback or navigation mode are equal. hashCode
        // hashes the same three fields, so both must change together.
        other is ConfigurationSnapshot ->
            unitSystem == other.unitSystem &&
                language == other.language &&
                dataSourceSelection == other.dataSourceSelection
        else -> false
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int = 31 * (
        (31 * unitSystem.hashCode()) +
            language.hashCode()
        ) + (dataSourceSelection?.hashCode() ?: 0)

    /**
     * @suppress
     */
    override fun toString(): String =
        "ConfigurationSnapshot(unitSystem=$unitSystem, language=$language, " +
            "dataSourceSelection=$dataSourceSelection)"
}
