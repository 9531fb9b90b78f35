/*
 * Lists HTTP failure kinds, each tied to a fixed integer, with NONE as zero.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.http

internal enum class ErrorCode(val value: Int) {
    NONE(0),
    UNKNOWN(1),
    CONNECTION_REFUSED(2),
    CONNECTION_RESET_BY_PEER(3),
    CONTENT_CORRUPTED(4),
    MALFORMED_MESSAGE(5),
    TIMEOUT(6)
}
