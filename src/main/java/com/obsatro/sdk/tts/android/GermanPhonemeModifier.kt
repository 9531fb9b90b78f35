package com.obsatro.sdk.tts.android

import com.obsatro.sdk.tts.android.internal.PhonemeReplacements
import com.obsatro.sdk.tts.engine.AudioMessage
import com.obsatro.sdk.tts.engine.MessageType
import java.util.LinkedList

/**
 * Looks for parts in SSML formatted AudioMessage.message
 * wrapped in lang tag with de-DE lang attribute e.g.:
 *
 * <speech>
 *  <break time="500ms"/>
 *  <prosody pitch="0.5pitch">
 *      <s><say-as interpret-as="characters">4</say-as><say-as interpret-as="characters">8</say-as>
 *          <lang xml:lang="de-DE"><phoneme alphabet="IPA" ph="kaɪtsˈbrʊk">kaɪtsˈbrʊk</phoneme></lang>
 *          <say-as interpret-as="characters">NL</say-as>
 *      </s>
 *  </prosody>
 *  </speech>
 *
 * German words which are passed to phoneme content may contain digits and even mixed combinations.
 * In such situations word parts needs to wrapped by say-as tags in order to retrieve a correct
 * message pronounced by the engine.
 *
 * For a phonemed text fragment EXAMPLE: 5984,4321,123 such as German transcribed as:
 * <lang xml:lang="de-DE"><phoneme alphabet="IPA" ph="@NT@(f2nfundf2nf)icz@NT@(tsvan)ix@NT@(dr2i)">5984,4321,123</phoneme></lang>
 *
 * an output from [GermanPhonemeModifier.invoke] will be:
 * <lang xml:lang="de-DE">
 *     <say-as interpret-as="cardinal">5984</say-as>
 *     <say-as interpret-as="characters">,</say-as>
 *     <say-as interpret-as="cardinal">4321</say-as>
 *     <say-as interpret-as="characters">,</say-as>
 *     <say-as interpret-as="cardinal">123</say-as>
 * </lang>
 */
@Suppress("RegExpRedundantEscape")
internal object GermanPhonemeModifier : AudioMessageModifier {
    /**
     * Matches only this exact attribute order and spacing. The lazy group captures the phoneme
     * content up to the first closing phoneme tag.
     */
    private val germanPhonemeRegex =
        Regex("""<lang xml:lang="de-DE"><phoneme alphabet="IPA"[^>]*>(.*?)</phoneme></lang>""")

    // Splits the target into runs of digits and non-digits and wraps each run with a say-as tag.
    fun replacePhonemeWithSayAsContent(phonemeTarget: String): String {
        val queue = LinkedList<Char>() // current run of chars of the same kind (digit or non-digit)
        var wrapContent = ""
        phonemeTarget.forEach { currentChar ->
            wrapContent += when {
                queue.isEmpty() -> ""
                // A run ends when the next char switches between digit and non-digit. The finished
                // run is emitted and a new run starts.
                queue.peek()?.isDigit() != currentChar.isDigit() -> {
                    formatCharsToSayAsString(queue).apply { queue.clear() }
                }
                else -> ""
            }
            queue.offer(currentChar)
        }

        // The last run has no following char to close it, so it is emitted here.
        if (queue.isNotEmpty()) {
            wrapContent += formatCharsToSayAsString(queue)
        }
        return """<lang xml:lang="de-DE">$wrapContent</lang>"""
    }

    private fun formatCharsToSayAsString(queue: LinkedList<Char>): String {
        var queueAsString = queue.peek()?.let { queue.joinToString("") } ?: return ""
        val firstChar = queue.peek() ?: return ""

        queueAsString = if (firstChar.isDigit()) {
            """<say-as interpret-as="cardinal">$queueAsString</say-as>"""
        } else {
            // Non-digit runs of up to two chars, such as "," or "NL", are spelled out. Longer runs
            // are left as plain text.
            if (queueAsString.length <= 2) {
                """<say-as interpret-as="characters">$queueAsString</say-as>"""
            } else {
                queueAsString
            }
        }

        return queueAsString
    }

    override operator fun invoke(audioMessage: AudioMessage) =
        if (audioMessage.messageType != MessageType.Ssml) {
            audioMessage
        } else {
            val updatedMessage =
                germanPhonemeRegex.replace(audioMessage.message, PhonemeReplacements.german)
            AudioMessage(updatedMessage, MessageType.Ssml)
        }
}
