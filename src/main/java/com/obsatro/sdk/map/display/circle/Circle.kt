package com.obsatro.sdk.map.display.circle

import com.obsatro.sdk.common.UniqueId

/**
 * A circle drawn on the map.
 */
public class Circle internal constructor(
    public val id: UniqueId,
)
