package com.obsatro.sdk.tts

import kotlin.time.Duration

/**
 * Playback settings of a single message.
 *
 * @property priority Priority of the message, must not be negative.
 * @property timeout Timeout of the message.
 */
public data class MessageConfig(
    public val priority: Int,
    public val timeout: Duration,
) {
    init {
        // Zero is accepted; a negative priority throws IllegalArgumentException at construction.
        require(priority >= 0) { "Priority cannot be less than 0." }
    }
}
