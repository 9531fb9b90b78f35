package com.obsatro.sdk.search.common.internal

/**
 * Marks Search API that changes how the search backend behaves. It is meant for internal use only.
 */
@RequiresOptIn(
    "This API changes the search backend behaviour and is meant for internal use only.",
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class InternalSearchBackendBehaviourApi
