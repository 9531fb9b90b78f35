/*
 * Stateless navigation event shared as one instance, INSTANCE.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public final class IdleEvent extends NavigationEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
