/*
 * Lists five guidance phases; their ordinals follow the declaration order.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public enum GuidancePhase {
    FOLLOW,
    FAR_AWAY,
    EARLY,
    MAIN,
    CONFIRMATION
}
