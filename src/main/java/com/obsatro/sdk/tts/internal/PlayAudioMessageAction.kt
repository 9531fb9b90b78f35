package com.obsatro.sdk.tts.internal

import com.obsatro.sdk.tts.MessageConfig
import com.obsatro.sdk.tts.engine.AudioMessage
import com.obsatro.sdk.tts.engine.MessagePlaybackListener
import com.obsatro.sdk.tts.engine.MessageTimedOutError
import com.obsatro.sdk.tts.engine.TextToSpeechEngine

/**
 * TTS Action to play an audio message [AudioMessage]
 *
 * @property audioMessage The audio message to play
 * @property playbackListener The listener to listen to the playback
 * @property config The configuration of the message
 * @property ttsEngine The text to speech engine to play the message
 * @property currentTimeProvider The provider of the current time
 */
internal data class PlayAudioMessageAction(
    private val audioMessage: AudioMessage,
    private val playbackListener: MessagePlaybackListener,
    private val config: MessageConfig,
    private val ttsEngine: TextToSpeechEngine,
    val currentTimeProvider: TtsTracker = TtsTracker(),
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
        // Age is measured from startedAtNanos. With a 5 s timeout, a task that waited 6 s reports
        // MessageTimedOutError and never plays. The error callback also calls onComplete, so the
        // queue moves on.
        if (System.nanoTime() - startedAtNanos > config.timeout.inWholeNanoseconds) {
            delegateListener.onError(MessageTimedOutError())
        } else {
            cancelled = true
        }
        // The flag is true here only when the timeout check passed.
        if (cancelled) {
            ttsEngine.playAudioMessage(
                audioMessage,
                delegateListener,
            )
        }
    }
}
