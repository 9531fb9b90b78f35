package com.obsatro.sdk.search.common.telemetry.fuzzy.model

/**
 * What the user did with a search result, as reported to telemetry.
 */
@JvmInline
public value class SearchEventType private constructor(
    public val value: Int,
) {
    public companion object {
        public val selected: SearchEventType = SearchEventType(0)

        public val accepted: SearchEventType = SearchEventType(1)
    }
}
