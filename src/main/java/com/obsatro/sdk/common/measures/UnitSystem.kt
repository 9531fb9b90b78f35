package com.obsatro.sdk.common.measures

import java.util.Locale

/**
 * The system of units that distances and speeds are presented in.
 */
enum class UnitSystem {
    /**
     * Meters and kilometers.
     */
    Metric,

    /**
     * Feet and miles.
     */
    US,

    /**
     * Yards and miles.
     */
    UK,
}

/**
 * @return The unit system customary in the country of the default locale: [UnitSystem.US] for the
 * United States, Liberia and Myanmar, [UnitSystem.UK] for the United Kingdom and
 * [UnitSystem.Metric] elsewhere.
 */
fun getDefaultUnitSystem(): UnitSystem = when (Locale.getDefault().country) {
    "US", "LR", "MM" -> UnitSystem.US
    "GB" -> UnitSystem.UK
    else -> UnitSystem.Metric
}
