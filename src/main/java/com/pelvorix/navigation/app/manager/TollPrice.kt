/*
 * Pairs a numeric price amount with its currency given as a string.
 */
package com.pelvorix.navigation.app.manager

data class TollPrice(
        val price: Double,
        val currency: String
)
