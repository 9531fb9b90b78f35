/*
 * Groups a toll's cost figures with its currency provider details.
 */
package com.pelvorix.navigation.app.manager

data class Toll(
        val costs: TollCosts,
        val currencies: TollCurrencyProvider
)
