/*
 * Works in two passes over one string: text tags are unwrapped, then the text is escaped and each
 * phonetic transcription replaces the first remaining occurrence of its tag, and the speak wrapper
 * carries the message language.
 */
package com.obsatro.sdk.tts.android.internal

import com.obsatro.sdk.common.ssml.SsmlHelper
import com.obsatro.sdk.tts.engine.phonetics.TaggedMessage
import java.util.Locale

/**
 * Builds an SSML document from a [TaggedMessage]: text tags are stripped and tagged words
 * with phonetic transcriptions are wrapped in language and phoneme elements.
 */
internal abstract class TaggedMessageSsmlBuilder {
    companion object {
        val textTagNames = listOf("exitNumber", "roundaboutExitNumber")

        fun toSsml(taggedMessage: TaggedMessage): String {
            var message = taggedMessage.message
            // Only the first occurrence of each text tag is unwrapped, and the lookaround match
            // yields just the content between the tags, which replaces the whole tagged span.
            textTagNames.forEach { tagName ->
                val match = "(?<=(<$tagName>))(\\w|\\d|.+?)?(?=(</$tagName>))".toRegex().find(message)
                message = match?.let { "<$tagName>(.*?)</$tagName>".toRegex().replaceFirst(message, it.value) }
                    ?: message
            }

            // we'll do all replacements on escaped xml string to avoid xml reservedWord problem
            var ssmlMessage = SsmlHelper.escapeReservedCharactersInTaggedMessageText(message)

            taggedMessage.phonetics.forEach {
                // Each transcription uses up the first remaining occurrence of its tag, because
                // the replacement drops that tag; the locale at the same index sets the language,
                // and the language is empty when that locale is absent.
                it.transcriptions.forEachIndexed { index, phonetics ->

                    val tag = it.tag
                    val matchViaTag = "(?<=(<$tag>))(\\w|\\d|.+?)?(?=(</$tag>))".toRegex()
                    val matchResult = matchViaTag.find(ssmlMessage)

                    if (matchResult != null) {
                        val reservedWordsEscapedText = SsmlHelper.escapeReservedCharactersInPhoneme(phonetics)
                        val alphabet = it.alphabet.lowercase(Locale.US)
                        val languageTag = it.locales.getOrNull(index)?.toLanguageTag().orEmpty()

                        val innerMatch = "<$tag>(.*?)</$tag>".toRegex()
                        val originalPhoneme = matchResult.value
                        val phonemeSsmlMessage =
                            "<phoneme alphabet=\"$alphabet\" ph=\"$reservedWordsEscapedText\">$originalPhoneme</phoneme>"

                        // escapeReplacement keeps $ and backslashes literal. For example,
                        // <w>Main</w> with IPA transcription meɪn and locale en-US becomes <lang
                        // xml:lang="en-US"><phoneme alphabet="ipa"
                        // ph="meɪn">Main</phoneme></lang>.
                        ssmlMessage =
                            innerMatch.replaceFirst(ssmlMessage, Regex.escapeReplacement("<lang xml:lang=\"$languageTag\">$phonemeSsmlMessage</lang>"))
                    }
                }
            }
            // The result always starts with an XML declaration followed by a version 1.1 speak
            // element.
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><speak version=\"1.1\" " +
                "xmlns=\"http://www.w3.org/2001/10/synthesis\" xml:lang=\"${taggedMessage.language.toLanguageTag()}\">" +
                ssmlMessage + "</speak>"
        }
    }
}
