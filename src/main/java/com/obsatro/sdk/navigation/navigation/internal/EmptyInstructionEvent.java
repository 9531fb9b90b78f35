/*
 * Shared singleton instruction event with zero distance and no instruction.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public final class EmptyInstructionEvent extends InstructionEvent {
    public static final EmptyInstructionEvent INSTANCE = new EmptyInstructionEvent();
}
