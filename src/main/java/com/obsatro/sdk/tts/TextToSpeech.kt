package com.obsatro.sdk.tts

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.tts.engine.AudioMessage
import com.obsatro.sdk.tts.engine.MessagePlaybackListener
import com.obsatro.sdk.tts.engine.OnEngineReadyListener
import com.obsatro.sdk.tts.engine.TextToSpeechEngine
import com.obsatro.sdk.tts.engine.phonetics.TaggedMessage
import com.obsatro.sdk.tts.internal.ActionQueue
import com.obsatro.sdk.tts.internal.BasicTtsAction
import com.obsatro.sdk.tts.internal.PlayAudioMessageAction
import com.obsatro.sdk.tts.internal.PlayTaggedMessageAction
import com.obsatro.sdk.tts.internal.TtsAction
import java.util.Locale

/**
 * TextToSpeech engine instance interface.
 * Messages are played through a queue; access to the engine is synchronized.
 *
 * @property ttsEngine Text-To-Speech engine to be used by this API.
 */
public class TextToSpeech internal constructor(
    private var ttsEngine: TextToSpeechEngine,
    private val actionFactory: TtsAction = BasicTtsAction(),
) : AutoCloseable {

    /**
     * Public callers cannot choose the action factory; it is always a new BasicTtsAction.
     */
    public constructor(ttsEngine: TextToSpeechEngine) : this(ttsEngine, BasicTtsAction())

    /**
     * Message queue of this instance.
     */
    private val messageQueue: ActionQueue = ActionQueue()

    /**
     * Flag indicating if this TextToSpeech has been closed.
     */
    private var isClosed = false

    /**
     * Lock protecting access and release of the TTS engine.
     */
    private val lock = Any()

    /**
     * Checks if this instance has not been closed and throws an exception otherwise.
     *
     * @throws IllegalStateException if instance is closed already.
     */
    private fun checkNotClosed() {
        // Throws IllegalStateException; guarded public calls check this before touching the engine
        // or queue.
        check(!isClosed) { "Instance has been closed." }
    }

    /**
     * Add a listener to be notified when the TextToSpeechEngine is ready.
     *
     * @param listener OnEngineReadyListener instance to be added.
     */
    public fun addOnEngineReadyListener(listener: OnEngineReadyListener): Unit =
        synchronized(lock) {
            checkNotClosed()
            ttsEngine.addOnEngineReadyListener(listener)
        }

    /**
     * Switches the language of speech synthesis.
     *
     * @param language Locale to be set for speech synthesis.
     */
    public fun changeLanguage(language: Locale): Unit =
        synchronized(lock) {
            checkNotClosed()
            ttsEngine.changeLanguage(language)
        }

    /**
     * Change existing Text-To-Speech engine to another one. The previous engine is closed.
     *
     * @param ttsEngine Text-To-Speech engine to be used by this API.
     */
    public fun changeTextToSpeechEngine(ttsEngine: TextToSpeechEngine): Unit =
        synchronized(lock) {
            checkNotClosed()
            // Actions already queued keep the engine captured when they were enqueued, so the
            // current message is stopped and the queue emptied before that engine is closed.
            messageQueue.clear(true)
            this.ttsEngine.close()
            this.ttsEngine = ttsEngine
        }

    /**
     * Removes messages from queue.
     *
     * @param stopCurrent When true, the currently played item is stopped as well.
     */
    public fun clearQueue(stopCurrent: Boolean): Unit =
        synchronized(lock) {
            // No closed check: this is allowed after close, and the queue is then already empty,
            // since close emptied it and enqueueing throws.
            messageQueue.clear(stopCurrent)
        }

    /**
     * Clears the queue, stopping the current message, and closes the engine.
     * Does nothing if this instance is closed already.
     */
    override fun close() {
        // Holding the lock keeps close from interleaving with enqueueing or an engine swap.
        synchronized(lock) {
            if (!isClosed) {
                // The current message is stopped and the queue emptied before the engine those
                // actions use is closed.
                messageQueue.clear(true)
                ttsEngine.close()
                // Set last, so if clearing or closing throws, a later close call runs again.
                isClosed = true
            }
        }
    }

    /**
     * @return the current language of the engine.
     */
    public fun currentLanguage(): Locale? =
        synchronized(lock) {
            // Not guarded by checkNotClosed, so this still queries the engine after close.
            ttsEngine.currentLanguage()
        }

    /**
     * Retrieves information whether the given language is available for TtsEngine.
     *
     * @return True if specified locale is supported, else false.
     */
    public fun isLanguageAvailable(language: Locale): Boolean =
        synchronized(lock) {
            ttsEngine.isLanguageAvailable(language)
        }

    /**
     * Play an AudioMessage on the TtsEngine with the specified settings.
     *
     * @param audioMessage AudioMessage to be played.
     * @param config Config object with priority
     * @param playbackListener MessagePlaybackListener for monitoring playback process.
     */
    public fun playAudioMessage(
        audioMessage: AudioMessage,
        config: MessageConfig,
        playbackListener: MessagePlaybackListener
    ): Cancellable =
        synchronized(lock) {
            checkNotClosed()
            // The action binds the engine current at enqueue time; the lock keeps a concurrent
            // engine swap from racing this.
            messageQueue.enqueue(
                PlayAudioMessageAction(audioMessage, playbackListener, config, ttsEngine)
            )
        }

    /**
     * Play an TaggedMessage on the TtsEngine with the specified settings.
     *
     * @param taggedMessage TaggedMessage to be played.
     * @param config Config object with priority.
     * @param playbackListener MessagePlaybackListener for monitoring playback process.
     */
    public fun playTaggedMessage(
        taggedMessage: TaggedMessage,
        config: MessageConfig,
        playbackListener: MessagePlaybackListener
    ): Cancellable =
        synchronized(lock) {
            checkNotClosed()
            messageQueue.enqueue(
                PlayTaggedMessageAction(taggedMessage, playbackListener, config, ttsEngine)
            )
        }

    /**
     * Removes the specified OnEngineReadyListener instance.
     *
     * @param listener of OnEngineReadyListener instance to be removed.
     */
    public fun removeOnEngineReadyListener(listener: OnEngineReadyListener): Unit =
        synchronized(lock) {
            // Removal is allowed after close and reaches the closed engine.
            ttsEngine.removeOnEngineReadyListener(listener)
        }

    /**
     * This method immediately stops the current message being played.
     */
    public fun stopMessagePlayback(): Unit =
        synchronized(lock) {
            checkNotClosed()
            ttsEngine.stopMessagePlayback()
        }
}
