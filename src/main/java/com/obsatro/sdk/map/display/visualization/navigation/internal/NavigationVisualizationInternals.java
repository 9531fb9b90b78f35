/*
 * Declares an empty final class with no fields or methods.
 */
package com.obsatro.sdk.map.display.visualization.navigation.internal;

public final class NavigationVisualizationInternals {
}
