/*
 * Wraps the Android platform TextToSpeech as a TextToSpeechEngine, starting the platform engine
 * asynchronously and tracking whether it is ready. When the platform engine finishes starting,
 * onInitListener applies the stored language, records the status and notifies the ready listeners.
 * Playback checks readiness, asks for audio focus, runs the message through the modifier chain and
 * speaks it under a unique request id. Utterance callbacks find the caller's listener by that id,
 * and audio focus is dropped only when the newest request ends. The lock makes the init callback,
 * listener registration and close take effect one at a time.
 */
package com.obsatro.sdk.tts.android

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Process
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import androidx.annotation.VisibleForTesting
import com.obsatro.sdk.common.LocaleProvider
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.tts.android.internal.AudioFocusRequester
import com.obsatro.sdk.tts.android.internal.Listener
import com.obsatro.sdk.tts.android.internal.RequestId
import com.obsatro.sdk.tts.android.internal.StopPlaybackAction
import com.obsatro.sdk.tts.android.internal.TaggedMessageSsmlBuilder
import com.obsatro.sdk.tts.engine.AudioFocusError
import com.obsatro.sdk.tts.engine.AudioMessage
import com.obsatro.sdk.tts.engine.EngineNotReadyError
import com.obsatro.sdk.tts.engine.MessagePlaybackListener
import com.obsatro.sdk.tts.engine.MessageSynthesisError
import com.obsatro.sdk.tts.engine.MessageType
import com.obsatro.sdk.tts.engine.NetworkConnectivityError
import com.obsatro.sdk.tts.engine.OnEngineReadyListener
import com.obsatro.sdk.tts.engine.PhoneticAlphabetNotSupportedError
import com.obsatro.sdk.tts.engine.TextToSpeechEngine
import com.obsatro.sdk.tts.engine.TextToSpeechEngineError
import com.obsatro.sdk.tts.engine.UnknownError
import com.obsatro.sdk.tts.engine.phonetics.TaggedMessage
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.ReplaceWith
import kotlin.concurrent.withLock

class AndroidTextToSpeechEngine : TextToSpeechEngine {
    /**
     * NOT_INITIALIZED holds before the init callback and again after close. Any platform state
     * other than SUCCESS maps to ERROR.
     */
    internal enum class InitializationStatus {
        NOT_INITIALIZED,
        SUCCESS,
        ERROR;

        companion object {
            fun fromTtsState(state: Int): InitializationStatus =
                if (state == TextToSpeech.SUCCESS) SUCCESS else ERROR
        }
    }

    /**
     * Incremented for each spoken message and joined with the prefix and pid, so every utterance
     * id from this instance is distinct.
     */
    private val requestIdCounter = AtomicInteger(0)
    private val requestIdPrefix =
        AndroidTextToSpeechEngine::class.qualifiedName

    private val currentPid = Process.myPid()

    private val lock: Lock = ReentrantLock()

    /**
     * Returns early once closed, so a late callback neither sets the language nor reports
     * readiness on a shut-down engine. The language is set before listeners hear onReady. The lock
     * is reentrant, so notifyInitializationStatus can take it again on the same thread.
     */
    private val onInitListener = TextToSpeech.OnInitListener {
        lock.withLock {
            if (closed) return@OnInitListener
            val initializationStatus = InitializationStatus.fromTtsState(it)
            if (initializationStatus == InitializationStatus.SUCCESS) {
                setLanguage()
            }
            notifyInitializationStatus(initializationStatus)
        }
    }

    /**
     * Written when a message is spoken and read from the utterance callbacks. Volatile makes the
     * newest id visible to whichever thread runs those callbacks.
     */
    @Volatile
    private var lastRequestId: String = ""

    private var initializationStatus = InitializationStatus.NOT_INITIALIZED

    private var closed = false

    /**
     * An entry is added per request and removed by the first done, stop or error callback for its
     * id. Each listener therefore gets at most one final callback.
     */
    private val messagePlaybackListeners = ConcurrentHashMap<RequestId, MessagePlaybackListener>()

    /**
     * Applied in list order by fold: the German modifier's output is what the US English modifier
     * receives.
     */
    private val audioMessageModifiers = listOf(
        GermanPhonemeModifier,
        USEnglishPhonemeModifier,
    )

    /**
     * Copy-on-write, so notifyInitializationStatus can iterate while listeners are added or
     * removed.
     */
    private val onEngineReadyListeners: CopyOnWriteArraySet<OnEngineReadyListener>

    private val audioManager: AudioManager
    private val audioFocusRequester: Listener
    private val tts: TextToSpeech
    private var language: Locale

    /**
     * @param context Android context for creating the engine.
     * @param language The default language to be used.
     */
    constructor(
        context: Context,
        language: Locale = LocaleProvider.preferredLocale(),
    ) {
        onEngineReadyListeners = CopyOnWriteArraySet()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The same attributes are given to both the focus requester and the platform engine, so
        // focus is requested for the same usage the speech plays under.
        val audioAttributes = createAudioAttributes()
        audioFocusRequester = AudioFocusRequester(audioManager, audioAttributes).apply {
            // Loss of audio focus is handed to a StopPlaybackAction bound to this engine.
            focusLossCallback = StopPlaybackAction(this@AndroidTextToSpeechEngine)
        }
        // Property initializers run before this body, so onInitListener already exists when passed
        // here. Its callback arrives later, once the platform engine has started.
        tts = TextToSpeech(context, onInitListener, GOOGLE_TTS_ENGINE).apply {
            setAudioAttributes(audioAttributes)
        }
        this.language = language
    }

    /**
     * Injects collaborators and a starting status for tests. No init listener is registered with
     * the supplied TextToSpeech, and the language is fixed to Locale.US.
     */
    @VisibleForTesting
    internal constructor(
        audioManager: AudioManager,
        audioFocusRequester: Listener,
        textToSpeech: TextToSpeech,
        initializationStatus: InitializationStatus,
        onEngineReadyListeners: CopyOnWriteArraySet<OnEngineReadyListener>,
    ) {
        this.audioManager = audioManager
        this.audioFocusRequester = audioFocusRequester
        this.tts = textToSpeech
        this.initializationStatus = initializationStatus
        this.onEngineReadyListeners = onEngineReadyListeners
        this.language = Locale.US
    }

    companion object {
        private const val GOOGLE_TTS_ENGINE = "com.google.android.tts"

        @JvmStatic
        val IPA_PHONETIC_ALPHABET = "ipa"
    }

    override val supportedPhoneticAlphabets: List<String> = listOf(IPA_PHONETIC_ALPHABET)

    /**
     * Adding the listener and checking the status under the same lock as
     * notifyInitializationStatus means a listener added during start-up gets onReady exactly once.
     * It comes either here or from the notification. A listener added after an ERROR status is not
     * told of the error.
     */
    override fun addOnEngineReadyListener(listener: OnEngineReadyListener) {
        lock.withLock {
            onEngineReadyListeners.addOrThrow(listener)
            if (initializationStatus == InitializationStatus.SUCCESS) {
                listener.onReady()
            }
        }
    }

    /**
     * The locale is stored so a later init callback applies it, and it is also set on the platform
     * engine right away.
     */
    override fun changeLanguage(language: Locale) {
        this.language = language
        tts.setLanguage(language)
    }

    /**
     * Does nothing once the engine has been closed, so a second call returns at once.
     */
    override fun close() {
        // The flag is set under the lock, so an init callback arriving after this point returns
        // early. The teardown below runs outside the lock.
        lock.withLock {
            if (closed) {
                return
            }
            closed = true
            initializationStatus = InitializationStatus.NOT_INITIALIZED
        }
        // Focus is released and playback stopped before shutdown, and listeners are cleared last.
        abandonAudioFocus()
        stopMessagePlayback()
        tts.shutdown()
        onEngineReadyListeners.clear()
        messagePlaybackListeners.clear()
    }

    /**
     * Null when the platform engine has no current voice.
     */
    override fun currentLanguage(): Locale? = tts.voice?.locale

    /**
     * Only NOT_INITIALIZED is rejected, so in the ERROR state the platform engine is still
     * queried. A null voice set becomes an empty set.
     */
    fun getVoices(): Result<Set<Voice>, TextToSpeechEngineError> =
        if (initializationStatus == InitializationStatus.NOT_INITIALIZED) {
            Result.failure(EngineNotReadyError())
        } else {
            Result.success(tts.voices ?: emptySet())
        }

    /**
     * Returns whether the specified language is supported.
     */
    override fun isLanguageAvailable(language: Locale): Boolean {
        // Any of the three availability codes counts as available. Codes such as LANG_MISSING_DATA
        // or LANG_NOT_SUPPORTED give false.
        val result = tts.isLanguageAvailable(language)
        return result == TextToSpeech.LANG_AVAILABLE ||
            result == TextToSpeech.LANG_COUNTRY_AVAILABLE ||
            result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE
    }

    override fun playAudioMessage(audioMessage: AudioMessage, playbackListener: MessagePlaybackListener) {
        // The status is read without the lock. Focus is requested for every message, and if it is
        // not granted nothing is spoken and the listener gets AudioFocusError.
        if (initializationStatus == InitializationStatus.SUCCESS) {
            val audioFocusResult = requestAudioFocus()
            if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                val audioMessageWithModifiers =
                    audioMessageModifiers.fold(audioMessage) { audioMessageToTransform, modifier ->
                        modifier(audioMessageToTransform)
                    }
                generateVoice(audioMessageWithModifiers, playbackListener)
            } else {
                playbackListener.onError(AudioFocusError())
            }
        } else {
            playbackListener.onError(EngineNotReadyError())
        }
    }

    /**
     * A tagged message is spoken only if every requested alphabet is supported. It is converted to
     * SSML and then follows the same path as any SSML message.
     */
    override fun playTaggedMessage(taggedMessage: TaggedMessage, playbackListener: MessagePlaybackListener) {
        if (isPhoneticAlphabetSupported(taggedMessage)) {
            val taggedMessageSsml = TaggedMessageSsmlBuilder.toSsml(taggedMessage)
            playAudioMessage(AudioMessage(taggedMessageSsml, MessageType.Ssml), playbackListener)
        } else {
            playbackListener.onError(PhoneticAlphabetNotSupportedError())
        }
    }

    override fun removeOnEngineReadyListener(listener: OnEngineReadyListener) {
        onEngineReadyListeners.remove(listener)
    }

    fun setVoice(voice: Voice): Result<Unit, TextToSpeechEngineError> =
        if (initializationStatus == InitializationStatus.NOT_INITIALIZED) {
            Result.failure(EngineNotReadyError())
        } else {
            if (tts.setVoice(voice) == TextToSpeech.SUCCESS) {
                Result.success(Unit)
            } else {
                Result.failure(UnknownError())
            }
        }

    override fun stopMessagePlayback() {
        tts.stop()
    }

    private fun abandonAudioFocus() {
        (audioFocusRequester as AudioFocusRequester).abandonFocus()
    }

    /**
     * Only the newest request releases focus. For example, if request 4 flushes request 3, onStop
     * for id "...-3" does not match lastRequestId "...-4", so focus stays held for request 4.
     */
    private fun abandonAudioFocusIfLast(requestId: String) {
        if (requestId == lastRequestId) {
            abandonAudioFocus()
        }
    }

    private fun createAudioAttributes() =
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()

    /**
     * The counter starts at 0 and is incremented before use. With pid 1234, the third request gets
     * "com.obsatro.sdk.tts.android.AndroidTextToSpeechEngine-1234-3".
     */
    private fun generateRequestId() = "$requestIdPrefix-$currentPid-${requestIdCounter.incrementAndGet()}"

    /**
     * The listener is stored before speak so the onStart for this id finds it. The progress
     * listener is replaced on each call, but it resolves listeners by id, so callbacks for earlier
     * ids still reach their own listeners.
     */
    private fun generateVoice(audioMessage: AudioMessage, playbackListener: MessagePlaybackListener) {
        lastRequestId = generateRequestId()
        messagePlaybackListeners[RequestId(lastRequestId)] = playbackListener
        tts.setOnUtteranceProgressListener(
            object : UtteranceProgressListener() {

                override fun onStart(utteranceId: String) {
                    messagePlaybackListeners[RequestId(utteranceId)]?.onStart()
                }

                override fun onDone(utteranceId: String) {
                    messagePlaybackListeners.remove(RequestId(utteranceId))?.onDone()
                    abandonAudioFocusIfLast(utteranceId)
                }

                override fun onStop(utteranceId: String, interrupted: Boolean) {
                    messagePlaybackListeners.remove(RequestId(utteranceId))?.onStop()
                    abandonAudioFocusIfLast(utteranceId)
                }

                @Deprecated(
                    "Deprecated in Android 21",
                    replaceWith = ReplaceWith("onError(utteranceId: String, errorCode: Int)"),
                )
                override fun onError(utteranceId: String) {
                    onError(utteranceId, TextToSpeech.ERROR_SYNTHESIS)
                }

                override fun onError(utteranceId: String, errorCode: Int) {
                    messagePlaybackListeners.remove(RequestId(utteranceId))?.onError(mapErrorCode(errorCode))
                    abandonAudioFocusIfLast(utteranceId)
                }
            },
        )
        // QUEUE_FLUSH drops the utterance in progress and any queued ones, which then report
        // through onStop.
        tts.speak(audioMessage.message, TextToSpeech.QUEUE_FLUSH, null, lastRequestId)
    }

    /**
     * Alphabet names are lowercased, so "IPA" matches "ipa". A message with no phonetics counts as
     * supported.
     */
    private fun isPhoneticAlphabetSupported(taggedMessage: TaggedMessage): Boolean {
        val requestedPhoneticAlphabets =
            taggedMessage.phonetics.map { positionBasedTranscription -> positionBasedTranscription.alphabet.lowercase() }
        if (requestedPhoneticAlphabets.isEmpty()) {
            return true
        }
        return requestedPhoneticAlphabets.all { it.lowercase() in supportedPhoneticAlphabets }
    }

    /**
     * Network and network-timeout codes become NetworkConnectivityError. Synthesis and service
     * codes become MessageSynthesisError, and every other code becomes UnknownError.
     */
    private fun mapErrorCode(errorCode: Int): TextToSpeechEngineError = when (errorCode) {
        TextToSpeech.ERROR_NETWORK, TextToSpeech.ERROR_NETWORK_TIMEOUT -> NetworkConnectivityError()
        TextToSpeech.ERROR_SYNTHESIS,
        TextToSpeech.ERROR_SERVICE,
        -> MessageSynthesisError()

        else -> UnknownError()
    }

    /**
     * Stores the status and then tells every registered listener. ERROR gives each listener its
     * own EngineNotReadyError.
     */
    private fun notifyInitializationStatus(initializationStatus: InitializationStatus) {
        lock.withLock {
            this.initializationStatus = initializationStatus
            when (initializationStatus) {
                InitializationStatus.SUCCESS -> {
                    onEngineReadyListeners.forEach { it.onReady() }
                }

                InitializationStatus.ERROR,
                InitializationStatus.NOT_INITIALIZED,
                -> {
                    onEngineReadyListeners.forEach { it.onError(EngineNotReadyError()) }
                }
            }
        }
    }

    /**
     * The returned code is compared by playAudioMessage against AUDIOFOCUS_REQUEST_GRANTED.
     */
    private fun requestAudioFocus() = (audioFocusRequester as AudioFocusRequester).requestFocus()

    private fun setLanguage() {
        tts.setLanguage(language)
    }
}
