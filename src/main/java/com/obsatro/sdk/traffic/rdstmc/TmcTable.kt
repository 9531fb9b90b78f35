package com.obsatro.sdk.traffic.rdstmc

import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import java.util.Objects

/**
 * Identifies a unique [TmcTable].
 *
 * @property countryCode The RDS-TMC country code, in range [0x01, 0x0F].
 * @property extendedCountryCode The Extended Country Code or which allocation-table is used, in range [0x01, 0xFF]. Can be null.
 * @property locationTableNumber The [locationTableNumber] which the current event refers to, in range [0x01, 0x3F].
 * @property version The version of the location table, e.g. "14.2", optional.
 *
 * @throws IllegalArgumentException if [countryCode] is not in range [0x01, 0x0F].
 * @throws IllegalArgumentException if [locationTableNumber] is not in range [0x01, 0x3F].
 * @throws IllegalArgumentException if [extendedCountryCode] is not in range [0x01, 0xFF].
 */
@ExperimentalTrafficApi
class TmcTable(
    val countryCode: Int,
    val extendedCountryCode: Int? = null,
    val locationTableNumber: Int,
    val version: String? = null,
) {
    init {
        // Checks run in this order, so when several values are invalid the countryCode message is
        // the one thrown. 0x0F is 15, so zero is rejected.
        if (countryCode !in 0x01..0x0F) {
            throw IllegalArgumentException("countryCode must be in range [0x01, 0x0F]")
        }
        // 0x3F is 63, so the number must be 1..63.
        if (locationTableNumber !in 0x01..0x3F) {
            throw IllegalArgumentException("locationTableNumber must be in range [0x01, 0x3F]")
        }
        // null lies in no range, so the extra null test keeps an absent extendedCountryCode valid;
        // 0x00 is still rejected.
        if (extendedCountryCode !in 0x01..0xFF && extendedCountryCode != null) {
            throw IllegalArgumentException("extendedCountryCode must be either null or in range [0x01, 0xFF]")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TmcTable

        // version is compared as plain text, so "14.2" and "14.20" count as different tables.
        return countryCode == other.countryCode &&
            extendedCountryCode == other.extendedCountryCode &&
            locationTableNumber == other.locationTableNumber &&
            version == other.version
    }

    override fun hashCode(): Int = Objects.hash(countryCode, extendedCountryCode, locationTableNumber, version)

    override fun toString(): String =
        "TmcTable(countryCode=$countryCode, extendedCountryCode=$extendedCountryCode, " +
            "locationTableNumber=$locationTableNumber, version=$version)"
}
