/*
 * Marks beta data store APIs; using one without opting in is a compile error.
 */
package com.obsatro.sdk.map.display.mapdatastore.common

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This API is in beta and subject to change. Do not use in production environments!",
)
annotation class BetaMapDataStoreApi
