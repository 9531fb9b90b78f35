package com.obsatro.sdk.traffic.rdstmc

import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import java.util.Objects

/**
 * The description of the traffic event.
 *
 * @property eventCode Event code, in range [0, 2047].
 * @property quantifierType Quantifier type, either null or in range [0, 12].
 * @property quantifierValue Quantifier value, either null or in range [0, 255]. Must be null if quantifierType is null.
 *
 * @throws IllegalArgumentException if [eventCode] is not in range [0, 2047].
 * @throws IllegalArgumentException if [quantifierType] is not in range [0, 12].
 * @throws IllegalArgumentException if [quantifierValue] is not in range [0, 255].
 * @throws IllegalArgumentException if [quantifierType] is null and [quantifierValue] is not null.
 */
@ExperimentalTrafficApi
class RdsTmcEventDescription(
    val eventCode: Int,
    val quantifierType: Int?,
    val quantifierValue: Int?,
) {
    init {
        // 0 until 2048 is half-open, the same as 0..2047, so -1 and 2048 are both rejected.
        if (eventCode !in 0 until 2048) {
            throw IllegalArgumentException("eventCode must be in range [0, 2047]")
        }
        // A null Int is never contained in a range, so the null test is what lets an absent
        // quantifierType pass.
        if (quantifierType !in 0..12 && quantifierType != null) {
            throw IllegalArgumentException("quantifierType must be either null or in range [0, 12]")
        }
        if (quantifierValue !in 0..255 && quantifierValue != null) {
            throw IllegalArgumentException("quantifierValue must be either null or in range [0, 255]")
        }
        // A value without a type is rejected, while a type without a value is allowed.
        if (quantifierType == null && quantifierValue != null) {
            throw IllegalArgumentException("quantifierValue must not be null if quantifierType is not null")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RdsTmcEventDescription

        return eventCode == other.eventCode &&
            quantifierType == other.quantifierType &&
            quantifierValue == other.quantifierValue
    }

    /**
     * Hashes the same three fields that equals compares, so equal descriptions always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(eventCode, quantifierType, quantifierValue)

    override fun toString(): String =
        "RdsTmcEventDescription(eventCode=$eventCode, quantifierType=$quantifierType, quantifierValue=$quantifierValue)"
}
