package com.obsatro.sdk.tts.engine

/**
 * Told whether a [TextToSpeechEngine] finished starting up.
 */
public interface OnEngineReadyListener {
    /**
     * The engine is ready to play messages.
     */
    public fun onReady()

    /**
     * The engine could not start.
     */
    public fun onError(error: TextToSpeechEngineError)
}
