/*
 * Maps a Locale to one of six fixed DurationEstimationConfiguration tables by its language code,
 * and uses the English table for any other language. configurationFor is the only entry point and
 * does nothing beyond this lookup. Every table is a single instance held in the private companion,
 * so callers asking for the same language receive the same object. Each lookup logs the chosen
 * table, and a fallback logs one extra line before that.
 */
package com.obsatro.sdk.navigation.common

import com.obsatro.sdk.logging.logger.Logger
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

/**
 * The provider of configuration for duration estimation.
 */
internal class ConfigurationProvider {
    /**
     *
     * @param locale The locale for which the configuration will be searched.
     * @return Configuration for provided [locale] if such exists, otherwise default configuration for English.
     */
    fun configurationFor(locale: Locale): DurationEstimationConfiguration {
        // Only locale.language is compared, so region and variant are ignored: Locale("de", "AT")
        // and Locale("de", "DE") both get the German table. A locale with an empty language code,
        // such as Locale.ROOT, falls through to the default.
        val result =
            when (locale.language) {
                // The comparison is exact and case-sensitive against lowercase two-letter codes.
                // Locale stores language codes in lowercase, so a locale built with "DE" still
                // lands here.
                GERMAN_LANGUAGE -> GERMAN_CONFIGURATION
                ENGLISH_LANGUAGE -> ENGLISH_CONFIGURATION
                FRENCH_LANGUAGE -> FRENCH_CONFIGURATION
                ITALIAN_LANGUAGE -> ITALIAN_CONFIGURATION
                SPANISH_LANGUAGE -> SPANISH_CONFIGURATION
                POLISH_LANGUAGE -> POLISH_CONFIGURATION
                else -> {
                    // An unsupported language does not fail. It is logged here and then logged
                    // again below with the same result, so a fallback produces two debug lines.
                    Logger.d(TAG) { "No configuration for $locale, using default: $DEFAULT_CONFIGURATION" }
                    DEFAULT_CONFIGURATION
                }
            }
        // This runs for every call, including the fallback path.
        Logger.d(TAG) { "Configuration for $locale: $result" }
        return result
    }

    /**
     * Because the companion is private, the tables and language codes can only be reached through
     * configurationFor.
     */
    private companion object {
        private val TAG = ConfigurationProvider::class
        /**
         * These are compared against Locale.language. Adding a language needs a constant here, a
         * table below and a branch in configurationFor.
         */
        private const val ENGLISH_LANGUAGE = "en"
        private const val GERMAN_LANGUAGE = "de"
        private const val FRENCH_LANGUAGE = "fr"
        private const val ITALIAN_LANGUAGE = "it"
        private const val SPANISH_LANGUAGE = "es"
        private const val POLISH_LANGUAGE = "pl"

        /**
         * Base shift and punctuation durations are 400 ms and 100 ms in every table; only the vowel,
         * consonant, word size and integer values differ between languages.
         */
        private val ENGLISH_CONFIGURATION =
            DurationEstimationConfiguration(
                baseShift = 400.milliseconds,
                punctuationDuration = 100.milliseconds,
                vowelDuration = 80.milliseconds,
                consonantDuration = 50.milliseconds,
                wordSizeCoefficient = 10.milliseconds,
                integersConfiguration =
                    DurationEstimationConfiguration.IntegersConfiguration(
                        unitsLettersCount = 5,
                        unitsVowelsCount = 2,
                        tensLettersCount = 6,
                        tensVowelsCount = 2,
                        hundredsLettersCount = 12,
                        hundredsVowelsCount = 4,
                    ),
            )
        /**
         * This must stay below ENGLISH_CONFIGURATION, because companion properties are initialized
         * in declaration order. Since it points at the same instance, a fallback result is
         * identical to the English one.
         */
        private val DEFAULT_CONFIGURATION = ENGLISH_CONFIGURATION
        /**
         * German has the largest word size coefficient of all tables: 25 ms, against 10 to 15 ms
         * elsewhere.
         */
        private val GERMAN_CONFIGURATION =
            DurationEstimationConfiguration(
                baseShift = 400.milliseconds,
                punctuationDuration = 100.milliseconds,
                vowelDuration = 90.milliseconds,
                consonantDuration = 60.milliseconds,
                wordSizeCoefficient = 25.milliseconds,
                integersConfiguration =
                    DurationEstimationConfiguration.IntegersConfiguration(
                        unitsLettersCount = 4,
                        unitsVowelsCount = 2,
                        tensLettersCount = 5,
                        tensVowelsCount = 3,
                        hundredsLettersCount = 10,
                        hundredsVowelsCount = 4,
                    ),
            )
        /**
         * French is the only table with a 55 ms consonant duration. Its tens count of 8 letters
         * lies between the Italian 7 and the Polish 12.
         */
        private val FRENCH_CONFIGURATION =
            DurationEstimationConfiguration(
                baseShift = 400.milliseconds,
                punctuationDuration = 100.milliseconds,
                vowelDuration = 90.milliseconds,
                consonantDuration = 55.milliseconds,
                wordSizeCoefficient = 15.milliseconds,
                integersConfiguration =
                    DurationEstimationConfiguration.IntegersConfiguration(
                        unitsLettersCount = 4,
                        unitsVowelsCount = 2,
                        tensLettersCount = 8,
                        tensVowelsCount = 3,
                        hundredsLettersCount = 10,
                        hundredsVowelsCount = 5,
                    ),
            )
        /**
         * Italian has the highest vowel duration, 100 ms. Its hundreds letter count of 9 is the
         * lowest after Polish.
         */
        private val ITALIAN_CONFIGURATION =
            DurationEstimationConfiguration(
                baseShift = 400.milliseconds,
                punctuationDuration = 100.milliseconds,
                vowelDuration = 100.milliseconds,
                consonantDuration = 60.milliseconds,
                wordSizeCoefficient = 15.milliseconds,
                integersConfiguration =
                    DurationEstimationConfiguration.IntegersConfiguration(
                        unitsLettersCount = 4,
                        unitsVowelsCount = 2,
                        tensLettersCount = 7,
                        tensVowelsCount = 3,
                        hundredsLettersCount = 9,
                        hundredsVowelsCount = 4,
                    ),
            )
        /**
         * Spanish shares its vowel, consonant, word size and units values with Polish. Only the
         * tens and hundreds counts differ, for example 7 against 12 letters for tens.
         */
        private val SPANISH_CONFIGURATION =
            DurationEstimationConfiguration(
                baseShift = 400.milliseconds,
                punctuationDuration = 100.milliseconds,
                vowelDuration = 90.milliseconds,
                consonantDuration = 60.milliseconds,
                wordSizeCoefficient = 15.milliseconds,
                integersConfiguration =
                    DurationEstimationConfiguration.IntegersConfiguration(
                        unitsLettersCount = 5,
                        unitsVowelsCount = 2,
                        tensLettersCount = 7,
                        tensVowelsCount = 3,
                        hundredsLettersCount = 11,
                        hundredsVowelsCount = 5,
                    ),
            )
        /**
         * Polish is the only table whose tens counts (12 letters, 6 vowels) exceed its hundreds
         * counts (8 letters, 4 vowels).
         */
        private val POLISH_CONFIGURATION =
            DurationEstimationConfiguration(
                baseShift = 400.milliseconds,
                punctuationDuration = 100.milliseconds,
                vowelDuration = 90.milliseconds,
                consonantDuration = 60.milliseconds,
                wordSizeCoefficient = 15.milliseconds,
                integersConfiguration =
                    DurationEstimationConfiguration.IntegersConfiguration(
                        unitsLettersCount = 5,
                        unitsVowelsCount = 2,
                        tensLettersCount = 12,
                        tensVowelsCount = 6,
                        hundredsLettersCount = 8,
                        hundredsVowelsCount = 4,
                    ),
            )
    }
}
