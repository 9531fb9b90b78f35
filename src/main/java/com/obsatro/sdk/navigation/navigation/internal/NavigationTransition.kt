/*
 * Each handled event or tick returns the next transition; onTick defaults to this.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

public interface NavigationTransition {
    public fun handle(event: InstructionEvent): NavigationTransition

    public fun onTick(delay: Duration): NavigationTransition = this
}
