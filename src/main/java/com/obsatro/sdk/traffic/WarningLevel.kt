/*
 * Inline wrapper over an Int code. The private constructor leaves only the four companion values,
 * with codes 1 (Informative) through 4 (DangerLevel3).
 */
package com.obsatro.sdk.traffic

/**
 * Represent a WarningLevel.
 */
@JvmInline
value class WarningLevel private constructor(private val type: Int) {
    companion object {
        val Informative = WarningLevel(1)
        val DangerLevel1 = WarningLevel(2)
        val DangerLevel2 = WarningLevel(3)
        val DangerLevel3 = WarningLevel(4)
    }

    override fun toString(): String {
        // Maps the code back to its companion name, and any other code prints "Invalid
        // WarningLevel".
        return when (this.type) {
            Informative.type -> "Informative"
            DangerLevel1.type -> "DangerLevel1"
            DangerLevel2.type -> "DangerLevel2"
            DangerLevel3.type -> "DangerLevel3"
            else -> "Invalid WarningLevel"
        }
    }
}
