package com.obsatro.sdk.common.httpframework.bindings

/**
 * Marks HTTP framework APIs that are experimental and may be changed in the future.
 */
@RequiresOptIn(
    message = "This API is experimental and may be changed in the future.",
    level = RequiresOptIn.Level.WARNING,
)
public annotation class ExperimentalHttpApi
