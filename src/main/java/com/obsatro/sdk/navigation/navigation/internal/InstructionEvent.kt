package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction

public abstract class InstructionEvent(
    /**
     * Distance carried by the event.
     */
    public val distance: Distance,
    public val instruction: Instruction?,
) {
    /**
     * Default event: zero distance and no instruction, so instruction may be null.
     */
    public constructor() : this(Distance.ZERO, null)
}
