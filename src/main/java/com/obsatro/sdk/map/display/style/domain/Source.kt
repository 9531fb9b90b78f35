/*
 * Value holding a list of tile strings and a flag for lane support.
 */
package com.obsatro.sdk.map.display.style.domain

public data class Source(
    public val tiles: List<String>,
    public val supportLanes: Boolean,
)
