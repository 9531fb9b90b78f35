package com.obsatro.sdk.search.common.telemetry.fuzzy.model

/**
 * The data a search ran on, as reported to telemetry.
 */
@JvmInline
public value class SourceInfo private constructor(
    public val value: Int,
) {
    public companion object {
        public val nds: SourceInfo = SourceInfo(0)

        public val customer: SourceInfo = SourceInfo(1)
    }
}
