package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Inlined to a bare Int, and equality compares only that number. Each constant therefore needs a
 * distinct value, or toString would report whichever branch matches first.
 */
@JvmInline
value class MetricEventTriggerType private constructor(val value: Int) {

    /**
     * Branch order is not numeric order, since Other (13) is checked after 14 and 15. The else
     * branch is needed only for exhaustiveness, because the private constructor builds nothing but
     * the companion constants.
     */
    override fun toString(): String = "${(
        when (this) {
            Unknown -> "Unknown"
            AroundLocation -> "AroundLocation"
            AlongRoute -> "AlongRoute"
            CacheConsistencyUpdate -> "CacheConsistencyUpdate"
            AroundDestination -> "AroundDestination"
            OnDemand -> "OnDemand"
            Manual -> "Manual"
            Recovery -> "Recovery"
            AutomaticRegionRemoval -> "AutomaticRegionRemoval"
            RecoveryQuarantine -> "RecoveryQuarantine"
            MapStructureExpansion -> "MapStructureExpansion"
            CheckForUpdate -> "CheckForUpdate"
            AutomaticUpdateAllRegions -> "AutomaticUpdateAllRegions"
            IncrementalTpegTrafficUpdate -> "IncrementalTpegTrafficUpdate"
            FullTpegTrafficUpdate -> "FullTpegTrafficUpdate"
            Other -> "Other"
            else -> "Unknown"
        })}(value=$value)"

    /**
     * Values run 0 to 15 without gaps, with Unknown at 0 for unset. Declaration order differs from
     * numeric order: Other is 13 yet precedes 14 and 15. The number alone identifies a constant,
     * so renumbering one makes every compared or printed value of that number resolve to a
     * different name.
     */
    companion object {
        /**
         * The value has not been set, by default.
         */
        val Unknown = MetricEventTriggerType(0)

        /**
         * The region preparation triggered by the movement of the user's location.
         */
        val AroundLocation = MetricEventTriggerType(1)

        /**
         * Around route automatic preparation, where region preparation is triggered when the route is calculated, and regions are prepared along it.
         */
        val AlongRoute = MetricEventTriggerType(2)

        /**
         * The automatic update of all calculated map regions in cache, triggered based on the configuration.
         */
        val CacheConsistencyUpdate = MetricEventTriggerType(3)

        /**
         * The region preparation triggered by the user location approaching the destination of the active route calculation.
         */
        val AroundDestination = MetricEventTriggerType(4)

        /**
         * The region preparation triggered on demand by different SDK components, with no user action involved.
         * Applies only to VehicleMap component.
         */
        val OnDemand = MetricEventTriggerType(5)

        /**
         * API method called by the user (e.g. region preparation).
         * Applies only to MapDownloader component.
         */
        val Manual = MetricEventTriggerType(6)

        /**
         * The repair process is triggered when it is determined that the data stored in the cache is corrupted.
         */
        val Recovery = MetricEventTriggerType(7)

        /**
         * The tile was removed from the cache as a part of automatic consistency update of the cache.
         */
        val AutomaticRegionRemoval = MetricEventTriggerType(8)

        /**
         * The recovery quarantine process is triggered when the corrupted data is moved into the quarantine folder.
         */
        val RecoveryQuarantine = MetricEventTriggerType(9)

        /**
         * The automatic update when the part of the map structure is changed based on the configuration.
         */
        val MapStructureExpansion = MetricEventTriggerType(10)

        /**
         * The checking if an update is available method was called by the user (Applies only to Routing component).
         */
        val CheckForUpdate = MetricEventTriggerType(11)

        /**
         * Automatic update of all map regions in cache based on the configuration (Applies only to Routing component).
         */
        val AutomaticUpdateAllRegions = MetricEventTriggerType(12)

        /**
         * The other type of trigger type.
         */
        val Other = MetricEventTriggerType(13)

        /**
         * Incremental TPEG traffic updates (Applies only to Routing component).
         */
        val IncrementalTpegTrafficUpdate = MetricEventTriggerType(14)

        /**
         * Full TPEG traffic updates (Applies only to Routing component).
         */
        val FullTpegTrafficUpdate = MetricEventTriggerType(15)
    }
}
