package com.obsatro.sdk.hazards.common

/**
 * Failure the subscription to an external hazard source could not be completed.
 */
public class SubscriptionFailure internal constructor(
    message: String? = null,
) : HazardsFailure(
    message
    ?: "Subscription could not be completed.",
)
