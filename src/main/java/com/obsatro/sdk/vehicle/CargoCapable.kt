package com.obsatro.sdk.vehicle

/**
 * A vehicle that can carry cargo, and therefore dangerous goods.
 */
public interface CargoCapable {

    /**
     * The classes of hazardous materials carried.
     */
    public val hazmatClasses: Set<HazmatClass>

    /**
     * The ADR tunnel restriction code of the load, or `null` if none applies.
     */
    public val adrTunnelRestrictionCode: AdrTunnelRestrictionCode?
}
