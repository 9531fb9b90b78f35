/*
 * Abstract navigation event type that adds nothing to BaseEvent.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public abstract class NavigationEvent extends BaseEvent {}
