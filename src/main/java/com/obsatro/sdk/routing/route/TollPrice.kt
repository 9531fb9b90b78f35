package com.obsatro.sdk.routing.route

import com.obsatro.sdk.routing.common.BetaTollCostApi
import java.math.BigDecimal
import java.util.Currency

/**
 * Toll price in a currency crossing toll roads.
 * @property amount toll price in decimal representation.
 * @property currency code in ISO 4217 representation.
 *
 */
@BetaTollCostApi
class TollPrice(
    val amount: BigDecimal,
    val currency: Currency,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TollPrice) return false

        // compareTo ignores scale, so 1.0 and 1.00 count as equal.
        if (amount.compareTo(other.amount) != 0) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        // Strips scale so the hash agrees with compareTo-based equals: 1.0 and 1.00 both become 1.
        var result = amount.stripTrailingZeros().hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "TollPrice(" +
            "amount=$amount, " +
            "currency=$currency" +
            ")"
    }
}
