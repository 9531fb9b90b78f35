/*
 * Wraps the kind of a telemetry search result in an Int value class; its private constructor
 * leaves outside code only the six companion constants.
 */
package com.obsatro.sdk.search.common.telemetry.fuzzy.model

/**
 * The kind of a search result, as reported to telemetry.
 */
@JvmInline
public value class ResultTypeInfo private constructor(
    public val value: Int,
) {
    /**
     * The numbers run from 0 to 5 in declaration order and are what value exposes, so renumbering
     * one changes what every reader of value sees.
     */
    public companion object {
        public val area: ResultTypeInfo = ResultTypeInfo(0)

        public val street: ResultTypeInfo = ResultTypeInfo(1)

        public val poi: ResultTypeInfo = ResultTypeInfo(2)

        public val coordinate: ResultTypeInfo = ResultTypeInfo(3)

        public val poiSuggestionBrand: ResultTypeInfo = ResultTypeInfo(4)

        public val poiSuggestionCategory: ResultTypeInfo = ResultTypeInfo(5)
    }
}
