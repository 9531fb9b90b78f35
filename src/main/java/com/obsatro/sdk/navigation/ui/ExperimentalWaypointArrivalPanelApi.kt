package com.obsatro.sdk.navigation.ui

/**
 * Marks the waypoint arrival panel API of the navigation UI, which is experimental and may change or be removed.
 * A use without opting in compiles with a warning.
 */
@RequiresOptIn(
    message = "The waypoint arrival panel is experimental and may change or be removed in future updates.",
    level = RequiresOptIn.Level.WARNING,
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalWaypointArrivalPanelApi
