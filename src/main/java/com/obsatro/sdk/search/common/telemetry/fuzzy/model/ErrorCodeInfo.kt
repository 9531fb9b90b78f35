package com.obsatro.sdk.search.common.telemetry.fuzzy.model

/**
 * Why an onboard search gave no response, as reported to telemetry.
 */
@JvmInline
public value class ErrorCodeInfo private constructor(
    public val value: Int,
) {
    public companion object {
        public val other: ErrorCodeInfo = ErrorCodeInfo(0)

        public val badInput: ErrorCodeInfo = ErrorCodeInfo(1)

        public val canceled: ErrorCodeInfo = ErrorCodeInfo(2)

        public val noOnboardFtsIndex: ErrorCodeInfo = ErrorCodeInfo(3)
    }
}
