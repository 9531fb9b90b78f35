/*
 * Holds a list of toll prices, one converted price and per-country entries.
 */
package com.pelvorix.navigation.app.manager

data class TollCosts(
        val prices: List<TollPrice>,
        val convertedPrice: TollPrice,
        val countries: List<TollCountry>
)
