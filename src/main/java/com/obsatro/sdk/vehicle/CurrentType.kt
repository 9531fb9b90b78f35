/*
 * Wraps a private Int as an inline value limited to three current kinds with codes 0 to 2.
 * toString returns the constant's name, or "Unknown" for any other code.
 */
package com.obsatro.sdk.vehicle

import kotlin.jvm.JvmInline

@JvmInline
value class CurrentType private constructor(
    private val type: Int
) {
    override fun toString(): String = when (this) {
        AcSinglePhase -> AC_SINGLE_PHASE
        AcThreePhase -> AC_THREE_PHASE
        Dc -> DC
        else -> UNKNOWN
    }
    
    companion object {
        private const val AC_SINGLE_PHASE = "AcSinglePhase"
        private const val AC_THREE_PHASE = "AcThreePhase"
        private const val DC = "Dc"
        private const val UNKNOWN = "Unknown"

        val AcSinglePhase: CurrentType = CurrentType(0)
        val AcThreePhase: CurrentType = CurrentType(1)
        val Dc: CurrentType = CurrentType(2)
    }
}
