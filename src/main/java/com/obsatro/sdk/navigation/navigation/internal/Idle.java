package com.obsatro.sdk.navigation.navigation.internal;

public final class Idle extends NavigationEvent2 {
    /**
     * Stateless singleton; equals is identity, so compare by reference or type.
     */
    public static final Idle INSTANCE = new Idle();
}
