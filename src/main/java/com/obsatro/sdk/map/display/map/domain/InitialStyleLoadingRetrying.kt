package com.obsatro.sdk.map.display.map.domain

/**
 * Loading the first style failed with [message]; it is tried again. [attempt] counts the failed
 * attempts.
 */
internal data class InitialStyleLoadingRetrying(val message: String?, val attempt: Int) : MapEvent
