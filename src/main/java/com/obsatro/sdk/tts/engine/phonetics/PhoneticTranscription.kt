package com.obsatro.sdk.tts.engine.phonetics

import java.util.Locale

/**
 * Represents a phonetic transcription of a message.
 *
 * It contains a list of phonetic representations of the message based on supplied
 * alphabet, a list of TTS engine Locales that can handle the phonetic representation,
 * a tag identifies the message subset in the tagged message that represented by the
 * phonetic representation.
 *
 * @property transcriptions A list of phonetic representations of the message.
 *   The message can be represented by one or more transcriptions, each associated
 *   with a specific IPA alphabet.
 * @property locales A list of TtsEngine:Locale objects representing the TTS engine
 *   locales that can handle the phonetic representation. The length of this list
 *   matches the transcription list.
 * @property tag An identifier for the element represented by the phonetic transcription.
 * @property alphabet TTS prefered alphabet for the message. The actual alphabet used for
 *   each transcription is determined by the TTS engine.
 */
data class PhoneticTranscription(
    val transcriptions: List<String>,
    val locales: List<Locale>,
    val tag: String,
    val alphabet: String,
)
