/*
 * Wraps an Int in an inline value class whose private constructor limits outside code to the five
 * companion constants, numbered 0 to 4; toString names each and reports any other value as
 * unknown.
 */
package com.obsatro.sdk.navigation.guidance

/**
 * Instruction phases.
 */
@JvmInline
value class InstructionPhase private constructor(
    private val phase: Int,
) {
    override fun toString(): String =
        when (this) {
            Follow -> "Follow"
            FarAway -> "FarAway"
            Early -> "Early"
            Main -> "Main"
            Confirmation -> "Confirmation"
            else -> "Unknown phase: $phase"
        }

    companion object {
        val Follow = InstructionPhase(0)
        val FarAway = InstructionPhase(1)
        val Early = InstructionPhase(2)
        val Main = InstructionPhase(3)
        val Confirmation = InstructionPhase(4)
    }
}
