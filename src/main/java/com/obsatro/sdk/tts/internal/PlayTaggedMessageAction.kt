package com.obsatro.sdk.tts.internal

import com.obsatro.sdk.tts.MessageConfig
import com.obsatro.sdk.tts.engine.MessagePlaybackListener
import com.obsatro.sdk.tts.engine.MessageTimedOutError
import com.obsatro.sdk.tts.engine.TextToSpeechEngine
import com.obsatro.sdk.tts.engine.phonetics.TaggedMessage

/**
 * TTS Action to play a tagged message [TaggedMessage]
 *
 * @property taggedMessage The tagged message to play
 * @property playbackListener The listener to listen to the playback
 * @property config The configuration of the message
 * @property ttsEngine The text to speech engine to play the message
 */
internal data class PlayTaggedMessageAction(
    private val taggedMessage: TaggedMessage,
    private val playbackListener: MessagePlaybackListener,
    private val config: MessageConfig,
    private val ttsEngine: TextToSpeechEngine,
) : TtsTask() {
    private lateinit var delegateListener: DelegatingPlaybackListener

    override fun getConfig(): MessageConfig = config

    /**
     * Stops the engine only after dispatch started playback and before an end callback reset the
     * flag.
     */
    override fun cancel() {
        if (cancelled) {
            ttsEngine.stopMessagePlayback()
        }
    }

    override fun dispatch(onComplete: () -> Unit) {
        delegateListener = DelegatingPlaybackListener(
            delegate = playbackListener,
            action = this,
            onComplete,
        )
        // Age is measured from startedAtNanos. A task queued past config.timeout reports
        // MessageTimedOutError instead of playing, and that error callback still calls onComplete.
        if (System.nanoTime() - startedAtNanos > config.timeout.inWholeNanoseconds) {
            delegateListener.onError(MessageTimedOutError())
        } else {
            cancelled = true
        }
        // The flag is true here only when the timeout check passed.
        if (cancelled) {
            ttsEngine.playTaggedMessage(
                taggedMessage,
                delegateListener,
            )
        }
    }
}
