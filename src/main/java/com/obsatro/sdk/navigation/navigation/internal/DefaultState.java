/*
 * Subclass of InstructionEvent that exposes one shared instance and adds no state.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public final class DefaultState extends InstructionEvent {

    public static final DefaultState instance = new DefaultState();
}
