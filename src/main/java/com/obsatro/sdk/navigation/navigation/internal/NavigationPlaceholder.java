/*
 * Empty final class with no fields or methods.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public final class NavigationPlaceholder {
}
