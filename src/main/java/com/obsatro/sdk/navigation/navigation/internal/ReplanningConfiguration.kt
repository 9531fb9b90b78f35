package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy

/**
 * Data class holding the replanning configuration parameters including the [ReplanningRetryPolicy].
 * @property replanningRetryPolicy Defines the replanning retry policy to use.
 */
data class ReplanningConfiguration(
    val replanningRetryPolicy: ReplanningRetryPolicy,
)
