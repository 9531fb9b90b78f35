package com.obsatro.sdk.routing.common

/**
 * Marks the beta-stage API of the new guidance instructions.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class BetaNewInstructionsApi
