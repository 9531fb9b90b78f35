/*
 * Estimates how long a spoken announcement lasts by splitting the text into whitespace-separated
 * words and pricing each word's vowels and consonants from the configuration. Words that contain a
 * digit take the number path, which reduces them to digits and dots and asks the configuration for
 * their letter and vowel counts. Other words use their raw length and a vowel count for the fixed
 * language. Punctuation inside the text, a base shift and a per-word coefficient are then added to
 * the summed word time.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.common.DurationEstimationConfiguration
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.times
import kotlin.time.toDuration

internal class AnnouncementDurationEstimator {

    /**
     * Estimates how long it takes to speak the given text, based on the letters and vowels of its words,
     * its punctuation and its word count.
     *
     * @param plainText the text to estimate the duration for.
     * @param configuration the duration estimation configuration to use.
     * @return the estimated duration.
     */
    @Throws(IOException::class)
    fun estimateDuration(
        plainText: String,
        configuration: DurationEstimationConfiguration
    ): Duration {
        // Punctuation stays attached to its word, so a word like "left," counts the comma as a
        // letter.
        val words = plainText.split("\\s+".toRegex())
        var wordsDuration = 0L
        for (word in words) {
            // One digit is enough to send the whole word down the number path, so "3rd" is priced
            // like "3".
            val isNumber =
                word.any { char -> char.isDigit() }
            val (letters, vowels) = if (isNumber) {
                countLettersAndVowels(word, configuration)
            } else {
                // Vowels come from countVowels, so they are at least one even for a word like
                // "hmm".
                Pair(word.length, countVowels(word))
            }
            // Consonants are letters minus vowels; for "road" that is 2 vowels and 2 consonants,
            // giving 2 * vowelDuration + 2 * consonantDuration.
            val wordDuration =
                vowels * configuration.vowelDuration + (letters - vowels) * configuration.consonantDuration
            logV { "Word: $word, wordDuration: $wordDuration, vowels: $vowels, letters: $letters" }
            // Each word is cut to whole milliseconds before it is summed, so fractions of a
            // millisecond are dropped word by word.
            wordsDuration += wordDuration.inWholeMilliseconds
        }
        val wordsTotalDuration = wordsDuration.toDuration(DurationUnit.MILLISECONDS)
        // Trailing punctuation is removed first, so a closing mark is not priced: "Turn left, then
        // stop." becomes "Turn left, then stop" and counts one comma.
        val cleaned = plainText.trimEnd { it in punctuationChars }
        // A decimal point inside a number such as "2.5" also counts here, on top of the price it
        // adds on the number path.
        val punctuationCounts = cleaned.count { char -> punctuationChars.contains(char) }
        val punctuationDuration = punctuationCounts * configuration.punctuationDuration
        logV { "Punctuation duration: $punctuationDuration, base shift: ${configuration.baseShift}, words duration: $wordsTotalDuration, cleaned text: $cleaned" }
        val result = wordsTotalDuration + punctuationDuration + configuration.baseShift

        // Every split element is counted, including any empty one that the split produces.
        return result + configuration.wordSizeCoefficient * words.size
    }

    /**
     * Keeps only digits and dots, so "2.5km" is read as "2.5" and "3rd" as "3".
     */
    @Throws(IOException::class)
    private fun countLettersAndVowels(
        inputString: String,
        durationEstimationConfiguration: DurationEstimationConfiguration
    ): Pair<Int, Int> {
        val numberAndDot = inputString.filter { it.isDigit() || it == '.' }
        // Decimal numbers are split on the dot and each part is priced on its own; for "12.5" the
        // letters are 2 + 1 + 5 = 8, and the vowels are the sum of both parts' vowels plus 2.
        val result: Pair<Int, Int> = if (numberAndDot.contains('.')) {
            val substrings = numberAndDot.split('.')
            val vowels = substrings.sumOf { substring ->
                countLettersAndVowels(
                    substring,
                    durationEstimationConfiguration
                ).second
            } + 2
            val letters = substrings.sumOf { it.length } + 5
            Pair(letters, vowels)
        } else if (numberAndDot.toIntOrNull() != null) {
            durationEstimationConfiguration.letterAndVowelCountForNumber(numberAndDot)
        } else {
            // Letters are the digit and dot count, while vowels are counted on the unfiltered
            // input, so letters next to the digits can add vowels.
            Pair(numberAndDot.length, countVowels(inputString))
        }

        logV {
            "Interpreted number: $inputString, letters: ${result.first}, vowels: ${result.second}"
        }
        return result
    }

    // Counts the vowels of the configured language; always at least one.
    private fun countVowels(s: String): Int {
        // LANGUAGE is a constant, so only the branch that matches its value is taken.
        val vowelCount = when (LANGUAGE) {
            "af-ZA", "bs-BA", "ca-ES", "cs-CZ", "da-DK", "de-DE", "en-GB", "en-US", "es-ES", "es-MX",
            "et-EE", "fi-FI", "fr-CA", "fr-FR", "hr-HR", "hu-HU", "it-IT", "lt-LT", "lv-LV", "ms-MY",
            "nb-NO", "nl-NL", "pl-PL", "pt-BR", "pt-PT", "ro-RO", "sk-SK", "sl-SI", "sv-SE", "tr-TR",
            "vi-VN" -> s.count { it.lowercaseChar() in VOWELS_EN }
            "bg-BG", "ru-RU", "sr-RS", "uk-UA" -> s.count { it.lowercaseChar() in VOWELS_CYRILLIC }
            "ar-SA" -> s.count { it.lowercaseChar() in VOWELS_AR }
            "el-GR" -> s.count { it.lowercaseChar() in VOWELS_EL }
            "ja-JP" -> s.count { it in VOWELS_JA }
            "ko-KR" -> s.count { it in VOWELS_KO }
            "th-TH" -> s.count { it in VOWELS_TH }
            else -> 0
        }
        return vowelCount.coerceAtLeast(1)
    }

    /**
     * The message lambda is inlined and only evaluated when verbose logging is enabled, so the
     * string is not built otherwise.
     */
    private inline fun logV(message: () -> String) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, message(), null)
        }
    }

    companion object {
        private val logClass = AnnouncementDurationEstimator::class
        /**
         * These marks are trimmed from the end of the text and counted inside it.
         */
        private val punctuationChars = arrayOf(',', '.', '?', '!', ';', ':')
        private const val LANGUAGE = "en-US"
        private const val VOWELS_EN =
            "a\u00e1e\u00ebi\u00edoou\u00fc\u00e0e\u00e9\u00e8i\u00edo\u00f2u\u00faa\u00e5e\u00e9\u00e6i\u00f8o\u00f3ua\u00e4e\u00ebi\u00edo\u00f6u\u00fca\u00e1\u00e2\u00e4\u00e3\u00e5e\u00e9\u00ea\u00ebi\u00ed\u00ee\u00efo\u00f3\u00f4\u00f6\u00f5u\u00fa\u00fb\u00fcy\u00fd\u00ff\u00e6\u01fd\u0153a\u00e4e\u00ebi\u00edo\u00f3u\u00fcaeioua\u00e2e\u00e9\u0131io\u00f6u\u00fca\u00e4e\u00e9io\u00f6u\u00fc"
        private const val VOWELS_CYRILLIC =
            "\u0430\u0435\u0451\u0438\u0454\u0438\u043e\u0443\u044b\u044d\u044e\u044f\u044a\u0457\u0458\u0456"
        private const val VOWELS_AR = "\u0627\u0623\u0625\u0622\u0648"
        private const val VOWELS_EL =
            "\u03b1\u03ac\u03b5\u03ad\u03b7\u03ae\u03b9\u03af\u03bf\u03cc\u03c5\u03cd\u03c9\u03ce"
        private const val VOWELS_JA = "\u3042\u30a2\u3044\u30a4\u3046\u30a6\u3048\u30a8\u304a\u30aa"
        private const val VOWELS_KO = "\uc544\uc57c\uc5b4\uc5ec\uc624\uc694\uc6b0\uc720\uc774"
        private const val VOWELS_TH = "\u0e32\u0e2d\u0e34\u0e2d\u0e36\u0e2d\u0e38\u0e40\u0e41\u0e42\u0e43"
    }
}
