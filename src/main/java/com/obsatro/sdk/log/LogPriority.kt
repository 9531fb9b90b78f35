package com.obsatro.sdk.log

/**
 * Priority of an entry written by the SDK's native code, from the lowest to the highest. The
 * declaration order is the comparison order.
 */
public enum class LogPriority {
    TRACE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
