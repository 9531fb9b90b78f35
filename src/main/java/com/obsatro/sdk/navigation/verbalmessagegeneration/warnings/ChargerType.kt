package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * The kind of charger at a charging stop.
 */
enum class ChargerType {
    /** A regular charger. */
    DEFAULT,

    /** A fast charger. */
    FAST,
}
