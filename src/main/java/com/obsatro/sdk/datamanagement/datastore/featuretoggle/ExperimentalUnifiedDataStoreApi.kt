package com.obsatro.sdk.datamanagement.datastore.featuretoggle

/**
 * Marks the unified data store APIs, which are experimental and may be changed in the future.
 */
@RequiresOptIn(
    message = "This API is experimental and may be changed in the future.",
    level = RequiresOptIn.Level.WARNING,
)
public annotation class ExperimentalUnifiedDataStoreApi
