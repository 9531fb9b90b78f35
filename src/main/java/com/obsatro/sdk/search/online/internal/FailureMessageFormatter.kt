package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Formats a [SearchFailure] for the log.
 */
internal object FailureMessageFormatter {
    /**
     * Appends the kind of [failure], its HTTP code if any, and its message to [prefix].
     */
    fun format(failure: SearchFailure, prefix: StringBuilder = StringBuilder()): String {
        prefix.append(failure::class.simpleName)
        if (failure is SearchFailure.HttpFailure) {
            prefix.append(" (HTTP ").append(failure.httpErrorCode).append(')')
        }
        return prefix.append(": ").append(failure.message).toString()
    }
}
