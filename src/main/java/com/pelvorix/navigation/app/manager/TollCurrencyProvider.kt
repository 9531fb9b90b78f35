/*
 * Describes a currency source: date, provider, base currency and untyped exchange rate entries.
 */
package com.pelvorix.navigation.app.manager

data class TollCurrencyProvider(
        val date: String,
        val provider: String,
        val baseCurrency: String,
        val exchangeRates: List<Any>
)
