/*
 * Base for instruction events, holding an instruction and a distance kept as a raw Distance long.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.routing.route.instruction.Instruction;

public abstract class InstructionEvent {
    public final long distance;
    public final Instruction instruction;

    public InstructionEvent() {
        // The no-argument form uses the zero Distance and a null instruction, so subclasses such
        // as EmptyInstructionEvent carry no instruction.
        this(Distance.Companion.getZERO_ZnsFY2o(), null);
    }

    public long getDistance() {
        return this.distance;
    }

    public Instruction getInstruction() {
        return this.instruction;
    }

    public InstructionEvent(long distance, Instruction instruction) {
        this.distance = distance;
        this.instruction = instruction;
    }
}
