package com.obsatro.sdk.search

/**
 * The Search UI feature is in the experimental phase and is not yet ready for public use.
 * It is still undergoing the final stages of active development and testing.
 *
 * This feature is considered experimental and may have issues, changes, or removal in future updates.
 */

@RequiresOptIn(
    message = "This feature is in the experimental stage and is not yet ready for public use. " +
        "It is still undergoing development and testing. " +
        "This feature is considered experimental and may have issues, changes, or removal in future updates.",
    level = RequiresOptIn.Level.WARNING,
)
/**
 * Unlike the other markers in this package, the level is WARNING, so a use without opting in still
 * compiles and only reports a warning.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalSearchUiApi
