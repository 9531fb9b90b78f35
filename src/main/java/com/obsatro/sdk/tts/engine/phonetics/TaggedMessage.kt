package com.obsatro.sdk.tts.engine.phonetics

import java.util.Locale

/**
 * Represents a message that includes information about all the pieces of the message and their phonetic representation.
 *
 * It contains information about all pieces of the message and their phonetic representation
 *
 * @property message The complete message to be converted to speech.
 * @property phonetics The list of phonetic transcriptions for the message.
 *  Each [PhoneticTranscription] object in the list represents a specific tagged subset of the message
 *  and provides the phonetic representation, associated locale, and TTS tag that differs from the default.
 *  The main message is also represented as one of the elements in this list with a tag equal "" and
 *  transcription matching the complete message.
 * @property language The language in which the message should be rendered.
 *   This checks for fineness: For instance, "zh-TW" will try to match all the options starting with "zh-TW",
 *   if not match, then "zh-" and if still not found, it will return the best match for instance "en-US".
 */
data class TaggedMessage(
    val message: String,
    val phonetics: List<PhoneticTranscription>,
    val language: Locale,
)
