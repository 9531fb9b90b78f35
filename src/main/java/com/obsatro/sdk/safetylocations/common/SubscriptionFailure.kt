package com.obsatro.sdk.safetylocations.common

/**
 * Represents a failure during subscription.
 */
public class SubscriptionFailure(
    message: String? = null
) : SafetyLocationsFailure(
    message ?: "Subscription could not be completed."
)
