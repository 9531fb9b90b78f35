/*
 * Event carrying a changed instruction list; two events are equal exactly when their lists are
 * equal, and the hash and text form come from that list.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class InstructionsChangedEvent(
    val instructions: List<*>,
) : BaseEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructionsChangedEvent) return false

        if (instructions != other.instructions) return false

        return true
    }

    override fun hashCode(): Int = instructions.hashCode()

    override fun toString(): String = "InstructionsChanged(instructions=$instructions)"
}
