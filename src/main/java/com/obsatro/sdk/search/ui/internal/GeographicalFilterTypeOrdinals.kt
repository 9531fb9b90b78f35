package com.obsatro.sdk.search.ui.internal

/**
 * Ordinals of the geographical filter types of the EV search options, by type code.
 */
internal object GeographicalFilterTypeOrdinals {
    /**
     * Returns the ordinal of the type with [typeCode]: 0 for 1 (circle), 1 for 2 (bounding box),
     * and -1 for any other code.
     */
    fun ordinal(typeCode: Int): Int = when (typeCode) {
        1 -> 0
        2 -> 1
        else -> -1
    }
}
