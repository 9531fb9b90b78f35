package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/** Base class representing different warning types for announcements. */
sealed class WarningData {
    /** Represents a traffic event warning with specific event data */
    data class TrafficEventWarningData(val trafficEventData: TrafficEventData) : WarningData()

    /** Represents a dynamic route guidance warning with specific data. */
    data class DynamicRouteGuidanceWarningData(
        val dynamicRouteGuidanceData: DynamicRouteGuidanceData
    ) : WarningData()

    /** Represents a charging stop warning with specific data. */
    data class ChargingStopWarningData(val chargingStopData: ChargingStopData) : WarningData()
}
