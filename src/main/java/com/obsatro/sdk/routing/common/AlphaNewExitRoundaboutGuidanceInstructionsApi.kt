package com.obsatro.sdk.routing.common

/**
 * Marks the alpha-stage API for the new exit roundabout guidance instructions.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class AlphaNewExitRoundaboutGuidanceInstructionsApi
