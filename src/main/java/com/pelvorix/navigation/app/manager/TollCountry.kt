/*
 * Holds one country's toll price, keyed by country code, beside its converted price.
 */
package com.pelvorix.navigation.app.manager

data class TollCountry(
        val countryCode: String,
        val price: TollPrice,
        val convertedPrice: TollPrice
)
