package com.obsatro.sdk.map.display.visualization.common.internal

/**
 * A class that shifts a pair forward by one value.
 *
 * @param New The type of the values in the resulting pair.
 * @param Old The type of the first value in the incoming pair.
 */
internal class PairSecondMapper<New, Old> {
    /**
     * Builds a pair from the second value of the given pair and a new value.
     *
     * @param pair A pair whose second value becomes the first value of the result.
     * @param value The new value of type [New].
     * @return A pair containing the previous value and the new value.
     */
    suspend operator fun invoke(pair: Pair<Old, New>, value: New): Pair<New, New> =
        pair.second to value
}
