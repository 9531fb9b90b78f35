/*
 * Severity level reported alongside an ErrorType in failure callbacks.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings

enum class ErrorSeverity {
    ERROR,
    FATAL,
}
