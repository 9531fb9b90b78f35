package com.obsatro.sdk.maps.traffic

/**
 * How a traffic event affects the flow of traffic.
 */
public enum class EffectCode {
    TRAFFIC_UNKNOWN,
    FREE_TRAFFIC,
    HEAVY_TRAFFIC,
    SLOW_TRAFFIC,
    QUEUING_TRAFFIC,
    STATIONARY_TRAFFIC,
    NOTRAFFIC_POSSIBLE,
}
