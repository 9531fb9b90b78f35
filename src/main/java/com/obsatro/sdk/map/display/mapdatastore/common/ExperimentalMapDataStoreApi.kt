/*
 * Marks experimental data store APIs, which need explicit opt-in to compile.
 */
package com.obsatro.sdk.map.display.mapdatastore.common

@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This API is experimental. Expect breaking changes.",
)
annotation class ExperimentalMapDataStoreApi
