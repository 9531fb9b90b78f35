/*
 * State-machine step: handle returns the next transition, and onTick by default keeps the current
 * one.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public interface NavigationTransition {
    NavigationTransition handle(InstructionEvent event);

    default NavigationTransition onTick(long delay) {
        return this;
    }
}
