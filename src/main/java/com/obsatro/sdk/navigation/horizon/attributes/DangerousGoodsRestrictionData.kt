package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass

/**
 * A restriction for vehicles carrying dangerous goods.
 */
sealed class DangerousGoodsRestrictionData {
    /**
     * Whether the current vehicle violates the restriction.
     */
    abstract val isViolated: Boolean

    /**
     * A tunnel restriction by ADR tunnel category.
     */
    data class AdrTunnelRestriction(
        val adrTunnelRestrictionCode: AdrTunnelRestrictionCode,
        override val isViolated: Boolean,
    ) : DangerousGoodsRestrictionData()

    /**
     * A restriction for a class of hazardous load.
     */
    data class HazardousLoad(
        val hazmatClass: HazmatClass,
        override val isViolated: Boolean,
    ) : DangerousGoodsRestrictionData()
}
