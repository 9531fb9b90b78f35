package com.obsatro.sdk.tts.engine

import com.obsatro.sdk.tts.engine.phonetics.TaggedMessage
import java.util.Locale

/**
 * Speech synthesis engine that plays [AudioMessage]s and [TaggedMessage]s.
 *
 * Closing the engine releases its resources; it cannot be used afterwards.
 */
public interface TextToSpeechEngine : AutoCloseable {
    /**
     * Phonetic alphabets the engine can read in a [TaggedMessage], in lower case (e.g. "ipa").
     */
    public val supportedPhoneticAlphabets: List<String>

    /**
     * Adds a listener told when the engine is ready or failed to start.
     */
    public fun addOnEngineReadyListener(listener: OnEngineReadyListener)

    /**
     * Removes a listener added with [addOnEngineReadyListener].
     */
    public fun removeOnEngineReadyListener(listener: OnEngineReadyListener)

    /**
     * Switches the language of speech synthesis.
     */
    public fun changeLanguage(language: Locale)

    /**
     * @return the language currently used for synthesis, or null while none is set.
     */
    public fun currentLanguage(): Locale?

    /**
     * @return true if the engine can speak [language].
     */
    public fun isLanguageAvailable(language: Locale): Boolean

    /**
     * Plays [audioMessage], reporting its progress to [playbackListener].
     */
    public fun playAudioMessage(audioMessage: AudioMessage, playbackListener: MessagePlaybackListener)

    /**
     * Plays [taggedMessage], reporting its progress to [playbackListener].
     */
    public fun playTaggedMessage(taggedMessage: TaggedMessage, playbackListener: MessagePlaybackListener)

    /**
     * Stops the message being played.
     */
    public fun stopMessagePlayback()
}
