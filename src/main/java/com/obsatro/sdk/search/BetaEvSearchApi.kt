package com.obsatro.sdk.search

/**
 * The Search feature is in beta phase,
 * it's considered stable and  this class may be changed in future major versions.
 */
@RequiresOptIn(
    "This feature is in a beta state. It's considered stable, " +
        "but this class may be changed in future major versions.",
)
/**
 * RUNTIME retention keeps the marker reflectable. The default ERROR level makes opting in
 * mandatory.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class BetaEvSearchApi
