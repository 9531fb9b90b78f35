/*
 * Forwards playback events to the wrapped listener; each terminal event (stop, done, error) first
 * clears the task's cancelled flag, then calls onComplete so the owner can move on.
 */
package com.obsatro.sdk.tts.internal

import com.obsatro.sdk.tts.engine.MessagePlaybackListener
import com.obsatro.sdk.tts.engine.TextToSpeechEngineError

/**
 * Simple class responsible for wrapping the MessagePlaybackListener to add
 * logic linked with the [PlayAudioMessageAction]
 */
internal class DelegatingPlaybackListener(
    private val delegate: MessagePlaybackListener,
    private val action: TtsTask,
    private val onComplete: () -> Unit,
) : MessagePlaybackListener {
    override fun onStart() {
        delegate.onStart()
    }

    override fun onStop() {
        // Clearing the flag makes a later cancel() on this task skip stopMessagePlayback, since
        // playback has already ended.
        action.cancelled = false
        delegate.onStop()
        onComplete()
    }

    override fun onDone() {
        action.cancelled = false
        delegate.onDone()
        onComplete()
    }

    override fun onError(error: TextToSpeechEngineError) {
        action.cancelled = false
        delegate.onError(error)
        onComplete()
    }
}
