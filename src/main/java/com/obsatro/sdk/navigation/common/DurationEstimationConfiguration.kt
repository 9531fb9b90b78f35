/*
 * Holds the timing constants used to estimate how long spoken text takes, plus fixed letter and
 * vowel counts that stand in for numbers, picked by how many digits the number has.
 */
package com.obsatro.sdk.navigation.common

import kotlin.time.Duration

internal data class DurationEstimationConfiguration(
    val baseShift: Duration,
    val punctuationDuration: Duration,
    val vowelDuration: Duration,
    val consonantDuration: Duration,
    val wordSizeCoefficient: Duration,
    val integersConfiguration: IntegersConfiguration
) {
    class IntegersConfiguration(
        val unitsLettersCount: Int,
        val unitsVowelsCount: Int,
        val tensLettersCount: Int,
        val tensVowelsCount: Int,
        val hundredsLettersCount: Int,
        val hundredsVowelsCount: Int,
    )

    /**
     * Chosen only by string length: "7" gives the units counts, "42" the tens counts, and any
     * longer string, such as "1500", gives the hundreds counts.
     */
    fun letterAndVowelCountForNumber(number: String) = when (number.length) {
        1 -> Pair(
            integersConfiguration.unitsLettersCount,
            integersConfiguration.unitsVowelsCount
        )

        2 -> Pair(
            integersConfiguration.tensLettersCount,
            integersConfiguration.tensVowelsCount
        )

        else -> Pair(
            integersConfiguration.hundredsLettersCount,
            integersConfiguration.hundredsVowelsCount
        )
    }
}
