/*
 * Wraps an unsigned integer code that names a category of data-management telemetry metric, with
 * each known category held as a companion constant. Because it is an inline value class, instances
 * compare by their wrapped value, so any MetricInfoType built from the same number equals the
 * matching constant. The constructor is public, so codes with no constant can also exist, and
 * toString still reports them.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

@JvmInline
value class MetricInfoType(val value: UInt) {
    /**
     * The when matches this against each constant by wrapped value, so any code without a branch
     * falls to else. For example, MetricInfoType(25u) prints "Unknown(value=25)". Unknown itself
     * (0) has no branch but reaches the same name through else.
     */
    override fun toString(): String =
        when (this) {
            NdsLiveTile -> "NdsLiveTile"
            MapDisplayTile -> "MapDisplayTile"
            MapDisplayNonTile -> "MapDisplayNonTile"
            MapDisplayTrafficIncidentTile -> "MapDisplayTrafficIncidentTile"
            MapDisplayTrafficFlowTile -> "MapDisplayTrafficFlowTile"
            SpeedCamTile -> "SpeedCamTile"
            HazardTile -> "HazardTile"
            NavigationTile -> "NavigationTile"
            MapDisplayMapVectorTile -> "MapDisplayMapVectorTile"
            MapDisplayHillshadeTile -> "MapDisplayHillshadeTile"
            MapDisplaySatelliteTile -> "MapDisplaySatelliteTile"
            MapDisplay3DTile -> "MapDisplay3DTile"
            NdsClassicProductCatalog -> "NdsClassicProductCatalog"
            NdsClassicUpdateCatalog -> "NdsClassicUpdateCatalog"
            NdsClassicProductData -> "NdsClassicProductData"
            NdsClassicUpdateData -> "NdsClassicUpdateData"
            Other -> "Other"
            NdsLiveRegistry -> "NdsLiveRegistry"
            NdsLiveSmartLayerDefinition -> "NdsLiveSmartLayerDefinition"
            RoutingInitialPlanning -> "RoutingInitialPlanning"
            RoutingBackToRoute -> "RoutingBackToRoute"
            RoutingUpdate -> "RoutingUpdate"
            TpegTrafficData -> "TpegTrafficData"
            else -> "Unknown"
        } + "(value=" + value.toString() + ")"

    /**
     * Codes run without gaps from 0 to 22 and then jump to 28, so 23 to 27 have no named constant.
     */
    companion object {
        val Unknown = MetricInfoType(0u)
        val NdsLiveTile = MetricInfoType(1u)
        val MapDisplayTile = MetricInfoType(2u)
        val MapDisplayNonTile = MetricInfoType(3u)
        val MapDisplayTrafficIncidentTile = MetricInfoType(4u)
        val MapDisplayTrafficFlowTile = MetricInfoType(5u)
        val SpeedCamTile = MetricInfoType(6u)
        val HazardTile = MetricInfoType(7u)
        val NavigationTile = MetricInfoType(8u)
        val MapDisplayMapVectorTile = MetricInfoType(9u)
        val MapDisplayHillshadeTile = MetricInfoType(10u)
        val MapDisplaySatelliteTile = MetricInfoType(11u)
        val MapDisplay3DTile = MetricInfoType(12u)
        val NdsClassicProductCatalog = MetricInfoType(13u)
        val NdsClassicUpdateCatalog = MetricInfoType(14u)
        val NdsClassicProductData = MetricInfoType(15u)
        val NdsClassicUpdateData = MetricInfoType(16u)
        val Other = MetricInfoType(17u)
        val NdsLiveRegistry = MetricInfoType(18u)
        val NdsLiveSmartLayerDefinition = MetricInfoType(19u)
        val RoutingInitialPlanning = MetricInfoType(20u)
        val RoutingBackToRoute = MetricInfoType(21u)
        val RoutingUpdate = MetricInfoType(22u)
        /**
         * This is the only constant outside the 0 to 22 run, and toString has a matching branch
         * for it.
         */
        val TpegTrafficData = MetricInfoType(28u)
    }
}
