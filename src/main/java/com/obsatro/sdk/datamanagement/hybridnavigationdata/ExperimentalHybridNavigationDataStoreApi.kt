package com.obsatro.sdk.datamanagement.hybridnavigationdata

/**
 * This API is experimental and may be changed in the future.
 */
@RequiresOptIn(message = "This API is experimental and may be changed in the future.")
public annotation class ExperimentalHybridNavigationDataStoreApi
