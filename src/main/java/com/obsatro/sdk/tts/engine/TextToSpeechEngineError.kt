package com.obsatro.sdk.tts.engine

/**
 * Reason a [TextToSpeechEngine] could not start or play a message.
 */
public sealed class TextToSpeechEngineError {
    override fun toString(): String = this::class.simpleName.orEmpty()
}
