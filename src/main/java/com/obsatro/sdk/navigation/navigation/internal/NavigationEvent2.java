/*
 * Abstract base for navigation events such as Idle, Paused, Early and ConfirmChange.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public abstract class NavigationEvent2 {
}
