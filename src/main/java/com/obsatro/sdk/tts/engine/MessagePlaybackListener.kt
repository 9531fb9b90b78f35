package com.obsatro.sdk.tts.engine

/**
 * Follows the playback of one message. Exactly one of [onDone], [onStop] and [onError] ends it.
 */
public interface MessagePlaybackListener {
    /**
     * Playback of the message started.
     */
    public fun onStart()

    /**
     * Playback was stopped before the end of the message.
     */
    public fun onStop()

    /**
     * The whole message was played.
     */
    public fun onDone()

    /**
     * The message could not be played.
     */
    public fun onError(error: TextToSpeechEngineError)
}
