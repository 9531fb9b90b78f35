package com.obsatro.sdk.navigation.telemetry

/**
 * Why a better route proposal was removed.
 */
internal enum class BetterRouteProposalRemovedReason {
    DEVIATION,
    PASSED_FORK_POINT,
    NO_LONGER_BETTER,
}
