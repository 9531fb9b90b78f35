/*
 * Models who may use a charging park as an inline value class over an Int, with four constants
 * that only the companion can create because the constructor is private.
 */
package com.obsatro.sdk.location.poi.ev

/**
 * Who may use a charging park.
 */
@JvmInline
public value class AccessType private constructor(private val value: Int) {

    /**
     * A when over a value class is not exhaustive, so the else branch is required; it returns an
     * empty string.
     */
    override fun toString(): String = when (this) {
        Public -> "Public"
        Company -> "Company"
        Restricted -> "Restricted"
        Private -> "Private"
        else -> ""
    }

    public companion object {
        public val Public: AccessType = AccessType(0)
        public val Company: AccessType = AccessType(1)
        public val Restricted: AccessType = AccessType(2)
        public val Private: AccessType = AccessType(3)
    }
}
