package com.obsatro.sdk.logging.common

/**
 * Severity of a log entry, from the least to the most severe.
 *
 * The declaration order is the order that [Logger][com.obsatro.sdk.logging.logger.Logger] compares
 * against its threshold: an entry is written when its level is at or above the threshold.
 */
public enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,

    /**
     * A failure that should never happen, written as "what a terrible failure".
     */
    CRITICAL,
}
