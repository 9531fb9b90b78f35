/*
 * Bundles one replanning context with the retry policy and the callback object that go with that
 * request.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy

@OptIn(ProtectedReroute::class)
internal class ReplanRequest(
    val action: ReplanningContext,
    val retryPolicy: ReplanningRetryPolicy,
    val callback: ReplanningUtils,
)
