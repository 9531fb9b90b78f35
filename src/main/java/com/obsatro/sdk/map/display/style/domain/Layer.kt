/*
 * Immutable value describing one style layer; id and visibility have defaults, so callers must
 * supply the other six fields.
 */
package com.obsatro.sdk.map.display.style.domain

public data class Layer(
    public val id: LayerId = LayerId(),
    public val name: String,
    public val source: String,
    public val sourceLayer: String,
    public val metadata: String,
    public val type: LayerType,
    public val isPrimitive: Boolean,
    public val isVisible: Boolean = true,
)
