/*
 * Abstract navigation event type with no members of its own.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public abstract class ReplanEvent extends NavigationEvent {
}
