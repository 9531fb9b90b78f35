package com.obsatro.sdk.search

/**
 * The EV POI Details feature is in the experimental phase and is not yet ready for production use.
 * It is still undergoing the final stages of development and testing.
 *
 * This feature is considered experimental and may be subject to changes or removal in future versions.
 */
@RequiresOptIn(
    "This feature is in the experimental stage and is not yet ready for production. " +
        "It is still undergoing development and testing. " +
        "This feature is considered experimental and may have issues, or be subject to changes and removal in future versions.",
)
/**
 * RUNTIME retention keeps the marker visible to reflection. With the default ERROR level, any use
 * that has not opted in stops compilation.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalEvPoiDetailsApi
