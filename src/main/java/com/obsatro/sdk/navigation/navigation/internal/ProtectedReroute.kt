package com.obsatro.sdk.navigation.navigation.internal

/**
 * Marks the replanning API that runs under the protected reroute flow. Callers must opt in.
 */
@RequiresOptIn(
    message = "This API is internal to protected rerouting and may change without notice.",
    level = RequiresOptIn.Level.ERROR,
)
@Retention(AnnotationRetention.BINARY)
internal annotation class ProtectedReroute
