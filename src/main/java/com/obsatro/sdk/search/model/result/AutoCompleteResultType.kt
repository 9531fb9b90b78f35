/*
 * Wraps a private Int code in an inline value class limited to the companion constants Category
 * (0) and Brand (1).
 */
package com.obsatro.sdk.search.model.result

@JvmInline
@Suppress("MagicNumber")
public value class AutoCompleteResultType private constructor(
    private val type: Int,
) {

    public companion object {

        public val Category: AutoCompleteResultType = AutoCompleteResultType(0)

        public val Brand: AutoCompleteResultType = AutoCompleteResultType(1)
    }
}
