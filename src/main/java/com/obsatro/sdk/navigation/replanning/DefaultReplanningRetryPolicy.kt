/*
 * Declares a memberless class whose empty companion object lets companion extension functions be
 * attached to it.
 */
package com.obsatro.sdk.navigation.replanning

class DefaultReplanningRetryPolicy {
    companion object
}
