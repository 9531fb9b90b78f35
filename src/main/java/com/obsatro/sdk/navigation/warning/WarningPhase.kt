/*
 * Wraps an int code as a typed warning phase with three named values. toString prints those names
 * and reports any other code as an unknown phase.
 */
package com.obsatro.sdk.navigation.warning

@JvmInline
public value class WarningPhase private constructor(private val phase: Int) {

    override fun toString(): String = when (this) {
        Early -> "Early"
        Main -> "Main"
        Confirmation -> "Confirmation"
        else -> "Unknown phase: $phase"
    }

    public companion object {
        public val Early: WarningPhase = WarningPhase(0)
        public val Main: WarningPhase = WarningPhase(1)
        public val Confirmation: WarningPhase = WarningPhase(2)
    }
}
