package com.obsatro.sdk.search

/**
 * The Feedback API is in the experimental phase and is not yet ready for public use.
 * It is still undergoing the final stages of active development and testing.
 *
 * This feature is considered experimental and may have issues, changes, or removal in future updates.
 */
@RequiresOptIn(
    "This feature is in the experimental stage and is not yet ready for public use. " +
        "It is still undergoing development and testing. " +
        "This feature is considered experimental and may have issues, changes, or removal in future updates.",
)
/**
 * RUNTIME retention keeps the marker visible to reflection. With the default ERROR level, any use
 * without opting in fails compilation.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalFeedbackSearchApi
