package com.obsatro.sdk.search.model.sorting

/**
 * Sort order of search results based on detour time, detour distance or detour offset.
 */
@JvmInline
public value class SortOrder(
    private val sortBy: Int,
) {
    /**
     * Equality compares the wrapped code, so ByDetourTime equals any SortOrder built from 0.
     */
    public companion object {
        /**
         * Sort by detour time.
         */
        public val ByDetourTime: SortOrder = SortOrder(0)

        /**
         * Sort by detour distance.
         */
        public val ByDetourDistance: SortOrder = SortOrder(1)

        /**
         * Sort by detour offset.
         */
        public val ByDetourOffset: SortOrder = SortOrder(2)
    }
}
