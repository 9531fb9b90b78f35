package com.obsatro.sdk.search

/**
 * The Nearby Electric Vehicle (EV) search feature is in Alpha phase and is not yet ready for public use.
 * It is still undergoing the final stages of active development and testing.
 *
 * This feature is considered experimental and may have issues, changes, or removal in future updates.
 */
@RequiresOptIn(
    "This feature is in the alpha stage and is not yet ready for public use. " +
        "It is still undergoing the final stages of active development and testing. " +
        "This feature is considered experimental and may have issues, changes, or removal in future updates.",
)
/**
 * RUNTIME retention keeps the marker visible to reflection. With the default ERROR level, any use
 * that has not opted in stops compilation.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class AlphaNearbyEvSearchApi
