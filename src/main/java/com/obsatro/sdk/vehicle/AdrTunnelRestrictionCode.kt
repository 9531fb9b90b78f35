package com.obsatro.sdk.vehicle

/**
 * ADR tunnel restriction code of a load of dangerous goods. Tunnels of a category that the code
 * forbids are avoided: B is the most and E the least restrictive.
 */
public enum class AdrTunnelRestrictionCode {
    B,
    C,
    D,
    E,
}
