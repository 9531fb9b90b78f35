package com.obsatro.sdk.map.display.visualization.routing.annotations

/**
 * Marks the RoutingState API as experimental.
 *
 * The RoutingState API is the only way to work with the UX routing component.
 * To opt in and leave feedback while the project is in an early stage of development
 * you will have to opt in using this annotation.
 *
 */

@Retention(value = AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This functionality is experimental and not considered stable yet. " +
        "Make sure to read the documentation before using it.",
)
/**
 * ERROR level: using the routing state API without this opt-in fails to compile, even from other
 * modules.
 */
public annotation class ExperimentalRoutingStateApi
