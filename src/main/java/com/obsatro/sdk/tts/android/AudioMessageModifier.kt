package com.obsatro.sdk.tts.android

import com.obsatro.sdk.tts.engine.AudioMessage

/**
 * A function that transform an [AudioMessage] into a new [AudioMessage] to be consumed by the
 * [AndroidTextToSpeechEngine].
 */
internal fun interface AudioMessageModifier {
    /**
     * Modifiers are chained, and each one receives the previous one's result.
     */
    operator fun invoke(audioMessage: AudioMessage): AudioMessage
}
