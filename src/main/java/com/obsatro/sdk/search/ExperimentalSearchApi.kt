package com.obsatro.sdk.search

/**
 * Marks Search API that is in the experimental phase and is not yet ready for public use.
 *
 * This feature is considered experimental and may have issues, changes, or removal in future updates.
 */
@RequiresOptIn(
    "This feature is in the experimental stage and is not yet ready for public use. " +
        "It may have issues, changes, or removal in future updates.",
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalSearchApi
