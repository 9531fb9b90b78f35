package com.obsatro.sdk.telemetry

/**
 * A message produced by an [Archive] and posted by a [Transport].
 *
 * @property payload The encoded message, ready to be sent.
 */
@Suppress("ArrayInDataClass")
data class TransportMessage(
    val payload: ByteArray,
)
