/*
 * Maps each layer kind to the type string it is written as, and parses such a string back into a
 * kind.
 */
package com.obsatro.sdk.map.display.style.domain

private const val FILL_STR = "fill"
private const val LINE_STR = "line"
private const val SYMBOL_STR = "symbol"
private const val CIRCLE_STR = "circle"
private const val HEATMAP_STR = "heatmap"
private const val EXTRUSION_STR = "fill-extrusion"
private const val RASTER_STR = "raster"
private const val HILLSHADE_STR = "hillshade"
private const val BACKGROUND_STR = "background"

public enum class LayerType(public val typeName: String) {
    FILL(FILL_STR),
    LINE(LINE_STR),
    SYMBOL(SYMBOL_STR),
    CIRCLE(CIRCLE_STR),
    HEATMAP(HEATMAP_STR),
    FILL_EXTRUSION(EXTRUSION_STR),
    RASTER(RASTER_STR),
    HILLSHADE(HILLSHADE_STR),
    BACKGROUND(BACKGROUND_STR),
    /**
     * UNKNOWN is the parse fallback; parsing its own string "unknown" also returns it.
     */
    UNKNOWN("unknown"),
    ;

    public companion object {
        public fun parseString(name: String): LayerType {
            // Exact, case-sensitive match on typeName: "fill-extrusion" gives FILL_EXTRUSION,
            // while "Fill" gives UNKNOWN.
            return values().firstOrNull { it.typeName == name } ?: UNKNOWN
        }
    }
}
