package com.obsatro.sdk.location

/**
 * Turn light indicator status
 */
@AlphaExtendedLocationApi
enum class TurnLightIndicator {

    /**
     * Indicates that all turn lights indicator status are off
     */
    OFF,

    /**
     * Indicates that the left turn light indicator is on
     */
    LEFT_ON,

    /**
     * Indicates that the right turn light indicator is on
     */
    RIGHT_ON,

    /**
     * Indicates that all turn light indicator status are on
     */
    HAZARD_ON
}
