package com.obsatro.sdk.tts.android

import com.obsatro.sdk.tts.android.internal.PhonemeMatchReplacer
import com.obsatro.sdk.tts.engine.AudioMessage
import com.obsatro.sdk.tts.engine.MessageType

/**
 * Rewrites en-US IPA transcriptions inside SSML messages. Plain-text messages are returned
 * unchanged.
 */
object USEnglishPhonemeModifier : AudioMessageModifier {
    // US English IPA phoneme wrapped in a language tag
    private val usEnglishPhonemeRegex = Regex("<lang xml:lang=\"en-US\"><phoneme alphabet=\"IPA\" ph=\"([^\"]*)\">.*?</phoneme></lang>")

    private val SSML_REPLACEMENTS = mapOf(
        // Character tie, removed
        "\u2040" to "",

        // Combining caron below, removed
        "\u032C" to "",

        // Combining vertical line below (syllabic consonant), replaced by a schwa
        "\u0329" to "ə",

        // Reversed open e, replaced by turned v
        "\u025C" to "ʌ")

    fun correctPhoneme(phoneme: String): String {
        var correctedPhoneme = phoneme
        SSML_REPLACEMENTS.forEach {
            correctedPhoneme = correctedPhoneme.replace(it.key, it.value)
        }
        return correctedPhoneme
    }

    override fun invoke(audioMessage: AudioMessage): AudioMessage {
        if (audioMessage.messageType == MessageType.Ssml) {
            return AudioMessage(
                audioMessage.message.replace(usEnglishPhonemeRegex, PhonemeMatchReplacer),
                MessageType.Ssml
            )
        } else {
            return audioMessage
        }
    }
}
