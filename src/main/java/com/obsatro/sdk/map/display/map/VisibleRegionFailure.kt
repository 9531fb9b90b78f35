/*
 * Base type for visible-region failures, each carrying a readable message.
 */
package com.obsatro.sdk.map.display.map

public abstract class VisibleRegionFailure(
    public val message: String,
)
