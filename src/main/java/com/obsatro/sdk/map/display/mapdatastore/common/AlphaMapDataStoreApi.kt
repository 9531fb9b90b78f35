/*
 * Marks alpha data store APIs; callers must opt in or compilation fails.
 */
package com.obsatro.sdk.map.display.mapdatastore.common

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This API is alpha and subject to change.",
)
annotation class AlphaMapDataStoreApi
