package com.obsatro.sdk.search

/**
 * **Payment Filter Feature - Alpha phase disclaimer**\
 * The Payment Filter Feature is in the alpha stage and is not yet ready for public use.
 * It is still undergoing the final stages of active development and testing.
 *
 * The Payment Filter Feature is considered experimental and may have issues, changes, or removal in future updates.\
 */
@RequiresOptIn(
    "This feature is in the alpha stage and is not yet ready for public use. " +
        "It is still undergoing the final stages of active development and testing. " +
        "This feature is considered experimental and may have issues, changes, or removal in future updates.",
)
/**
 * RUNTIME retention keeps this marker readable through reflection. The opt-in check itself happens
 * at compile time, and since no level is given it defaults to ERROR, so any use without opting in
 * fails to compile.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class AlphaEVSearchPaymentFiltersApi
