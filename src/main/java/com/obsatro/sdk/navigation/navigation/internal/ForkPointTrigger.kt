package com.obsatro.sdk.navigation.navigation.internal

/**
 * A better-route event tied to the fork point, announced in the guidance phase given by
 * [triggerType].
 */
internal sealed class ForkPointTrigger : NavigationEvent2() {
    abstract val triggerType: GuidancePhase
}
