package com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction

import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass

/**
 * A restriction for vehicles carrying dangerous goods.
 */
public sealed class DangerousGoodsRestrictionData {
    /**
     * Whether the current vehicle violates the restriction.
     */
    public abstract val violates: Boolean

    /**
     * A tunnel restriction by ADR tunnel category.
     *
     * @property type The restricted tunnel category.
     */
    public data class AdrTunnelRestriction(
        public val type: AdrTunnelRestrictionCode,
        override val violates: Boolean,
    ) : DangerousGoodsRestrictionData()

    /**
     * A restriction for a class of hazardous load.
     *
     * @property type The restricted hazmat class.
     */
    public data class HazardousLoad(
        public val type: HazmatClass,
        override val violates: Boolean,
    ) : DangerousGoodsRestrictionData()
}
